/*
 * Stand-in for the app maker's servers, which cannot be reached from here: a small HTTP server
 * on this machine. It serves the files of one folder by name (the ad configuration files, the web
 * pages) and stores each feedback sent to v1.0/createFeedback as one JSON line in
 * feedback.jsonl in that folder, answering in the app's BaseResponse shape.
 * Run: java -cp target/classes localserver.LocalServer <folder> [port]
 */
package localserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LocalServer {
    private static final String FEEDBACK = "/v1.0/createFeedback";
    private final File folder;
    private final HttpServer server;

    private LocalServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static LocalServer start(File folder, int port) throws IOException {
        return new LocalServer(folder, port);
    }

    public static void main(String[] args) throws IOException {
        LocalServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("serving " + args[0] + " at " + server.url());
    }

    /** The address the app is pointed at, ending with a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public File feedbackFile() {
        return new File(folder, "feedback.jsonl");
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith(FEEDBACK)) {
            Map<String, String> feedback = query(exchange.getRequestURI().getRawQuery());
            Files.write(feedbackFile().toPath(), (new Gson().toJson(feedback) + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            reply(exchange, 200, "application/json", "{\"retcode\":\"0000\",\"retdesc\":\"ok\",\"data\":null,\"total\":0}"
                    .getBytes(StandardCharsets.UTF_8));
            return;
        }
        File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
        if (!file.isFile()) {
            reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = file.getName().endsWith(".json") ? "application/json"
                : file.getName().endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        reply(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static Map<String, String> query(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> values = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                values.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return values;
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
