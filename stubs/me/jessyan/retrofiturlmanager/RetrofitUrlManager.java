/*
 * Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager), which no registry serves:
 * an OkHttp interceptor that sends a request carrying the header "Domain-Name: X" to the URL put
 * for X. In advanced mode the path of the base URL is replaced by the path of that URL.
 */
package me.jessyan.retrofiturlmanager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    public static final String DOMAIN_NAME_HEADER = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));
    private volatile HttpUrl baseUrl;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public void startAdvancedModel(String baseUrl) {
        this.baseUrl = HttpUrl.get(baseUrl);
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    private Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME_HEADER);
        if (domainName == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME_HEADER);
        HttpUrl domain = domains.get(domainName);
        if (domain == null) {
            return builder.build();
        }
        List<String> path = new ArrayList<>(request.url().encodedPathSegments());
        // This stub drops leading request segments only where they match the base URL's, unlike
        // the library, which drops as many leading segments as the base URL has.
        if (baseUrl != null) {
            for (String segment : baseUrl.encodedPathSegments()) {
                if (!segment.isEmpty() && !path.isEmpty() && path.get(0).equals(segment)) {
                    path.remove(0);
                }
            }
        }
        HttpUrl.Builder url = request.url().newBuilder()
                .scheme(domain.scheme()).host(domain.host()).port(domain.port())
                .encodedPath("/");
        List<String> segments = new ArrayList<>(domain.encodedPathSegments());
        segments.addAll(path);
        for (String segment : segments) {
            if (!segment.isEmpty()) {
                url.addEncodedPathSegment(segment);
            }
        }
        if (!path.isEmpty() && path.get(path.size() - 1).isEmpty()) {
            url.addEncodedPathSegment("");
        }
        return builder.url(url.build()).build();
    }
}
