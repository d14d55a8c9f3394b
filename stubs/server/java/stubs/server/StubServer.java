/*
 * Stand-in for the app's REST backend (https://www.music-app.example/api/v5/, the Retrofit
 * interface com.lorvinix.lorvinix.model.APIEndpointInterface) and for the hosts that some classes
 * call by direct URL: the privacy policy (app/ui/PrivacyPolicyFetcher.kt), the update log
 * (app/update/AppConfig.kt, FetchThread.java), the GELF log sink (app/core/GraylogReporter.kt)
 * and the song files that app/support/Mp3Downloader.kt downloads. The real server can't be had.
 * It runs on the JDK's HttpServer at 127.0.0.1 on a free port, keeps its state in memory, and
 * starts from stubs/server/data/seed.json. The app reaches it through the system property
 * lorvinix.api.base (see app/core/ApiHost.kt).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Starts the stand-in and turns HTTP exchanges into {@link Req} objects for the route table. */
public final class StubServer {

    /** The path under which the API lives, as in the app's base URL. */
    static final String API = "/api/v5/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private StubServer() {
    }

    /** Starts a fresh server with the seed state and returns its API base URL. */
    public static String start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String origin = "http://127.0.0.1:" + http.getAddress().getPort();
        Store store = new Store(origin);
        Api api = new Api(store);
        http.createContext("/", exchange -> serve(exchange, api, store));
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return origin + API;
    }

    /** Starts the stand-in and prints its base URL, for -Dlorvinix.api.base. */
    public static void main(String[] args) throws Exception {
        System.out.println(start());
        Thread.currentThread().join();
    }

    private static void serve(HttpExchange ex, Api api, Store store) throws IOException {
        int status;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req req = Req.from(ex, store);
            Object result;
            synchronized (store) {
                result = api.handle(req);
            }
            if (result instanceof Bytes b) {
                status = 200;
                out = b.data;
                type = b.type;
            } else {
                status = result == null ? 204 : ("POST".equals(req.method) && req.created ? 201 : 200);
                out = result == null ? new byte[0] : GSON.toJson(store.absolute((JsonElement) result)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            JsonObject err = new JsonObject();
            err.addProperty("code", f.code);
            err.addProperty("message", f.getMessage());
            out = GSON.toJson(err).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            JsonObject err = new JsonObject();
            err.addProperty("code", 500000);
            err.addProperty("message", String.valueOf(e));
            out = GSON.toJson(err).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, status == 204 || "HEAD".equals(ex.getRequestMethod()) ? -1 : out.length);
        if (status != 204) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    /** A non-JSON answer: audio, images, the HLS index. */
    record Bytes(String type, byte[] data) {
    }

    /** An error answer: HTTP status, the numeric error code and message of the error body. */
    static final class Fail extends RuntimeException {
        final int status;
        final int code;

        Fail(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One parsed request: method, path below the API root, query, form or multipart fields, JSON body. */
    static final class Req {
        String method;
        String path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, List<String>> form = new LinkedHashMap<>();
        /** Uploaded files by part name, kept as media URLs. */
        final Map<String, String> files = new LinkedHashMap<>();
        JsonElement body;
        String[] args = new String[0];
        /** The signed-in user's id, or null. */
        String me;
        boolean created;

        static Req from(HttpExchange ex, Store store) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawPath();
            r.path = raw.startsWith(API) ? raw.substring(API.length()) : raw;
            parseForm(ex.getRequestURI().getRawQuery(), r.query);
            byte[] data = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(data, StandardCharsets.UTF_8), r.form);
            } else if (ct.startsWith("multipart/")) {
                parseMultipart(data, ct, r, store);
            } else if (ct.contains("json") && data.length > 0) {
                r.body = JsonParser.parseString(new String(data, StandardCharsets.UTF_8));
            } else if (data.length > 0) {
                r.files.put("body", store.upload(ct, data, "bin"));
            }
            String token = null;
            for (String t : ex.getRequestHeaders().getOrDefault("X-TOKEN", List.of())) {
                if (!t.isEmpty()) token = t;
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (token == null && auth != null) token = auth.replaceFirst("^\\w+\\s+", "");
            r.me = store.userForToken(token);
            return r;
        }

        /** A query parameter, a form field or a multipart text field, first value. */
        String p(String name) {
            List<String> v = query.containsKey(name) ? query.get(name) : form.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> all(String name) {
            List<String> v = new ArrayList<>(query.getOrDefault(name, List.of()));
            v.addAll(form.getOrDefault(name, List.of()));
            return v;
        }

        int num(String name, int fallback) {
            String v = p(name);
            try {
                return v == null ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** A flag parameter: null when absent. */
        Boolean flag(String name) {
            String v = p(name);
            return v == null ? null : "true".equalsIgnoreCase(v) || "1".equals(v);
        }

        String arg(int i) {
            return args[i];
        }

        /** The signed-in user, or a 401 error answer. */
        String user() {
            if (me == null) throw new Fail(401, 101004, "Please sign in first.");
            return me;
        }

        private static void parseForm(String s, Map<String, List<String>> into) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
        private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

        private static void parseMultipart(byte[] data, String ct, Req r, Store store) {
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
            if (!bm.find()) return;
            String text = new String(data, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + Pattern.quote(bm.group(1)))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                Matcher n = NAME.matcher(headers);
                if (!n.find()) continue;
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                Matcher f = FILE.matcher(headers);
                if (f.find()) {
                    Matcher t = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
                    String name = f.group(1);
                    String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "bin";
                    r.files.put(n.group(1), store.upload(t.find() ? t.group(1) : "application/octet-stream", bytes, ext));
                } else {
                    r.form.computeIfAbsent(n.group(1), x -> new ArrayList<>()).add(new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
