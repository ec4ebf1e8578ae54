/*
 * Stand-in for the vendor backend (the PHP controllers that RestCall posts to), which can't be had
 * here. A small HTTP server on the JDK's com.sun.net.httpserver, bound to loopback only. Each
 * controller file registers its actions by PHP path and marker field; a request's action is the
 * first of its fields that names one, as the real controllers pick it. Data lives in memory,
 * seeded at start, and every write changes it.
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VendorBackend {
    /** The seeded vendor: registered user id, parent service provider id and language id. */
    public static final String VENDOR_USER_ID = "101";
    public static final String VENDOR_PARENT_ID = "11";
    public static final String LANGUAGE_ID = "1";

    private final HttpServer server;
    private final Map<String, Map<String, Function<Request, Object>>> actions = new HashMap<>();
    private final Map<String, String> pages = new HashMap<>();
    private final Gson gson = new Gson();

    private VendorBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        RestaurantController.install(this);
        RegistrationController.install(this);
        TeamController.install(this);
        MemberController.install(this);
        server.start();
    }

    /** Starts a freshly seeded backend on the port (0: any free one). */
    public static VendorBackend start(int port) throws IOException {
        return new VendorBackend(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers the action that a POST to path carrying the marker field runs. */
    public void on(String path, String marker, Function<Request, Object> action) {
        actions.computeIfAbsent(path, p -> new HashMap<>()).put(marker, action);
    }

    /** Serves an HTML page on GET, such as an invoice. */
    public void page(String path, String html) {
        pages.put(path, html);
    }

    /** A reply with status "200", the message and the given key, value pairs. */
    public static Map<String, Object> ok(String message, Object... keyValues) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "200");
        reply.put("message", message);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            reply.put((String) keyValues[i], keyValues[i + 1]);
        }
        return reply;
    }

    /** A reply with status "201" and the message: an unknown id or nothing to list. */
    public static Map<String, Object> fail(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "201");
        reply.put("message", message);
        return reply;
    }

    /** A data row of the given key, value pairs, in order. */
    public static Map<String, String> row(String... keyValues) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            row.put(keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    /** ok with the list under key, or fail with the message when the list is empty. */
    public static Map<String, Object> list(String key, List<?> items, String emptyMessage) {
        return items.isEmpty() ? fail(emptyMessage) : ok("Success", key, items);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = exchange.getRequestBody().readAllBytes();
        int code = 404;
        String reply = "{\"status\":\"404\",\"message\":\"Not found\"}";
        String type = "application/json";
        if ("GET".equals(exchange.getRequestMethod()) && pages.containsKey(path)) {
            code = 200;
            reply = pages.get(path);
            type = "text/html";
        } else if ("POST".equals(exchange.getRequestMethod()) && actions.containsKey(path)) {
            Request request = new Request(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            Function<Request, Object> action = null;
            for (String name : request.fields.keySet()) {
                action = actions.get(path).get(name);
                if (action != null) {
                    break;
                }
            }
            if (action != null) {
                synchronized (this) {
                    reply = gson.toJson(action.apply(request));
                }
                code = 200;
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A POST's fields in the order sent, from a form-urlencoded or a multipart body. */
    public static final class Request {
        final Map<String, String> fields = new LinkedHashMap<>();

        Request(String contentType, byte[] body) {
            if (contentType == null) {
                return;
            }
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (contentType.startsWith("multipart/") && boundary.find()) {
                parseMultipart(body, ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1));
            } else {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        fields.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
        }

        private static String decode(String text) {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        }

        private void parseMultipart(byte[] body, byte[] boundary) {
            int start = indexOf(body, boundary, 0);
            while (start >= 0) {
                int headersStart = start + boundary.length + 2;
                int next = indexOf(body, boundary, headersStart);
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                if (next < 0 || headersEnd < 0 || headersEnd > next) {
                    return;
                }
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    fields.put(name.group(1), new String(body, headersEnd + 4,
                            Math.max(0, next - 2 - (headersEnd + 4)), StandardCharsets.UTF_8));
                }
                start = next;
            }
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        /** The field's value, or "" when it was not sent. */
        public String text(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }
    }
}
