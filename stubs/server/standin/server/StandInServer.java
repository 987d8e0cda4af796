// Stand-in for every server the ShowAndTell app calls (its API, registry, RxSling, reports, OTP, FAQ/update files, vDetail, CloudConvert).
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * One HTTP listener for every path the app calls; all state lives in memory. Start it with
 * {@link #start(int)} (tests) or {@link #main(String[])} (the README's start command).
 */
public final class StandInServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Handlers by exact path; keys ending in '/' match every path below them. */
    static final Map<String, Route> ROUTES = new HashMap<>();
    /** Lifetimes of issued tokens, in seconds; tests may shorten them. */
    public static int accessSeconds = 3600, refreshSeconds = 7 * 24 * 3600;

    private static HttpServer http;
    static ScheduledExecutorService later;

    static {
        Api.register();
        Sling.register();
        Convert.register();
    }

    private StandInServer() {
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stand-in server running at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8089));
    }

    /**
     * Starts the server on the port (0 picks a free one) and returns its base URL. The settings
     * showandtell.server and showandtell.mq.host are set to this machine when not set yet.
     */
    public static synchronized String start(int port) throws IOException {
        if (http == null) {
            System.setProperty("java.awt.headless", "true");
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            http.createContext("/", StandInServer::exchange);
            http.setExecutor(Executors.newCachedThreadPool());
            later = Executors.newSingleThreadScheduledExecutor();
            http.start();
            if (System.getProperty("showandtell.server", "").isEmpty())
                System.setProperty("showandtell.server", baseUrl());
            if (System.getProperty("showandtell.mq.host", "").isEmpty())
                System.setProperty("showandtell.mq.host", "localhost");
        }
        return baseUrl();
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
            later.shutdownNow();
            Mq.close();
            http = null;
        }
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Forgets every user, token, show-and-tell, upload and message; the FAQ and update documents stay. */
    public static synchronized void reset() {
        synchronized (Api.class) {
            Api.USERS.clear();
            Api.TOKENS.clear();
            Api.SHOWS.clear();
            Api.PENDING.clear();
            Sling.TEMPLATES.clear();
            Sling.DETAILS.clear();
            Convert.DOWNLOADS.clear();
            Mq.MESSAGES.clear();
        }
    }

    /** Stored users by lower-case e-mail. */
    public static Map<String, Api.User> users() {
        return Api.USERS;
    }

    /** Stored show-and-tells by id (the allocation id, also the short URL's last segment). */
    public static Map<String, Api.Snt> shows() {
        return Api.SHOWS;
    }

    /** Issued tokens by access token. */
    public static Map<String, Api.Token> tokens() {
        return Api.TOKENS;
    }

    /** The served /update_android.json document (AppUpdateInfo's fields); edit it to test update rules. */
    public static JsonObject updateInfo() {
        return Api.UPDATE;
    }

    /** The served FAQ entries ({id, question, answer}). */
    public static JsonArray faqs() {
        return Api.FAQS;
    }

    /** Every message published to RabbitMQ, oldest first. */
    public static List<String> mqMessages() {
        return Mq.MESSAGES;
    }

    /** vDetail records made by createSntDetails. */
    public static List<JsonObject> vDetails() {
        return Sling.DETAILS;
    }

    interface Route {
        Reply run(Req r) throws Exception;
    }

    /** An answer that ends the request at once, e.g. a refused token. */
    static final class Fail extends RuntimeException {
        final Reply reply;

        Fail(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static Reply json(int status, Object o) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static Reply text(int status, String type, String s) {
        return new Reply(status, type + "; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    /** A map that keeps the order of the given key/value pairs; null values are left out of JSON. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static final class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    /** One request: query, form, multipart and JSON-body fields all read through p(). */
    static final class Req {
        final HttpExchange x;
        final String method, path, base;
        final byte[] body;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, Part> files = new HashMap<>();
        JsonObject json = new JsonObject();

        Req(HttpExchange x) throws IOException {
            this.x = x;
            method = x.getRequestMethod();
            path = x.getRequestURI().getPath();
            String host = x.getRequestHeaders().getFirst("Host");
            base = host != null ? "http://" + host : baseUrl();
            body = readAll(x.getRequestBody());
            form(x.getRequestURI().getRawQuery());
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/form-data"))
                multipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            else if (text.startsWith("{")) {
                json = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet())
                    if (e.getValue().isJsonPrimitive())
                        add(e.getKey(), e.getValue().getAsString());
            } else if (type.startsWith("application/x-www-form-urlencoded"))
                form(text);
        }

        private void add(String key, String value) {
            params.computeIfAbsent(key.replaceAll("\\[\\d*]$", ""), k -> new ArrayList<>()).add(value);
        }

        private void form(String s) {
            if (s == null || s.isEmpty())
                return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                add(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private void multipart(String boundary) {
            byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, mark, 0);
            while (at >= 0) {
                int start = at + mark.length + 2, headEnd = indexOf(body, "\r\n\r\n".getBytes(), start);
                int next = indexOf(body, mark, start);
                if (headEnd < 0 || next < 0)
                    break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attribute(head, "name"), filename = attribute(head, "filename");
                if (filename != null)
                    files.put(name, new Part(filename, data));
                else if (name != null)
                    add(name, new String(data, StandardCharsets.UTF_8));
                at = next;
            }
        }

        private static String attribute(String head, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        /** The first value sent under the name, or "" when none was. */
        String p(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        List<String> list(String name) {
            return params.getOrDefault(name, Collections.emptyList());
        }

        String header(String name) {
            String v = x.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        /** The Authorization header (or query parameter) without any "Bearer " prefix. */
        String token() {
            String t = header("Authorization").isEmpty() ? p("Authorization") : header("Authorization");
            return t.regionMatches(true, 0, "Bearer ", 0, 7) ? t.substring(7).trim() : t.trim();
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++)
                if (data[i + j] != what[j])
                    continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static Route route(String path) {
        Route r = ROUTES.get(path);
        String best = "";
        if (r == null)
            for (String key : ROUTES.keySet())
                if (key.endsWith("/") && path.startsWith(key) && key.length() > best.length())
                    best = key;
        return r != null ? r : ROUTES.get(best);
    }

    private static void exchange(HttpExchange x) throws IOException {
        Reply reply;
        try {
            Route route = route(x.getRequestURI().getPath());
            Req req = new Req(x);
            if (route == null)
                reply = json(404, m("code", "404", "details", "No such path: " + req.path));
            else
                synchronized (Api.class) {
                    reply = route.run(req);
                }
        } catch (Fail f) {
            reply = f.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, m("code", "500", "details", String.valueOf(e)));
        }
        x.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach((k, v) -> x.getResponseHeaders().set(k, v));
        x.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Runs the task a moment after the current answer has gone out, as a real back end would. */
    static void afterReply(Runnable task) {
        later.schedule(task, 300, TimeUnit.MILLISECONDS);
    }
}
