/*
 * Retrofit endpoint that fetches the ad model list from a URL given by the caller; the Domain-Name
 * header tags the request with the adDomain key.
 */
package com.misaza.adlib.net;

import com.misaza.adlib.gdt.model.ADModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface AdModelApi {
    @Headers({
            "Domain-Name: adDomain",
    })
    @GET
    Observable<List<ADModel>> fetchAdModels(@Url String path );
}
