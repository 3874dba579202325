// Stand-in for the app's back end (not available): a small loopback HTTP server with in-memory state.
package standin.server;

/*
 * How a route file adds its routes (GameRoutes, AccountRoutes, SignInRoutes; called at start):
 *
 *   static void register(StandInServer s) {
 *       s.route("/ndk/AGQL", req -> {                      // path = the KEY's address, see Config
 *           JsonObject info = req.info();                    // "info" field decrypted with CSK, parsed
 *           String user = req.field("user_id");              // multipart / urlencoded / query field
 *           Store.User u = s.store.user(user);               // plain or encrypted id; synchronize on s.store
 *           return StandInServer.obj("value", "1", "ulot", s.encrypt("x"));   // -> JSON (Gson)
 *       });
 *   }
 *
 * A handler returns a String (sent as it is), a byte[] (sent with req.type), or any other object
 * (sent as JSON through Gson: Map, List, JsonElement, ...). null answers 404. A route matches its
 * exact path or, failing that, is the longest route the path starts with (e.g. "/api/AGL" also
 * answers "/api/AGL12"; req.rest() is "12"). Addresses: /ndk/<KEY> for the root CONSTANTS
 * (TestNDK.getNDKString), /api/<KEY> for game_platform CONSTANTS (getAPIString).
 */

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {
    /** The stand-in AES key, 16 bytes (CryptoHandler uses CSK.getBytes() as an AES key). */
    public static final String CSK = "standin-key-0001";
    public static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();

    public interface Handler { Object handle(Req req) throws Exception; }

    public final Store store = Store.seeded();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private static StandInServer current;
    /** A test's switch: requests to this path answer 503, as a back end that is down would. */
    public volatile String down;

    /** Starts the server on a free loopback port and writes the settings TestNDK's stand-in reads. */
    public static synchronized StandInServer start() throws Exception {
        if (current != null) return current;
        StandInServer s = new StandInServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newCachedThreadPool());
        Routes.register(s);
        GameRoutes.register(s);
        AccountRoutes.register(s);
        SignInRoutes.register(s);
        s.http.start();
        Config.write(s.base());
        current = s;
        return s;
    }

    public static synchronized void stop() {
        if (current != null) current.http.stop(0);
        current = null;
    }

    public int port() { return http.getAddress().getPort(); }

    /** http://127.0.0.1:port (no slash at the end) */
    public String base() { return "http://127.0.0.1:" + port(); }

    public void route(String path, Handler h) { routes.put(path, h); }

    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** As the app's CryptoHandler: AES (ECB, PKCS5) with CSK, Base64 without line breaks. */
    public static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CSK.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** null when the text is not something encrypt() made. */
    public static String decrypt(String data) {
        if (data == null) return null;
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CSK.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) { return null; }
    }

    /** One request: its path, headers and form fields (multipart, urlencoded and query string). */
    public static final class Req {
        public final String path;
        public String rest = "";
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** Content type of a byte[] answer. */
        public String type = "application/octet-stream";
        final HttpExchange ex;

        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            path = ex.getRequestURI().getPath();
            form(ex.getRequestURI().getRawQuery());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
            else form(new String(body, StandardCharsets.UTF_8));
        }

        public String field(String name) { return fields.get(name); }

        public String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        /** The path after the matched route (e.g. the game id after /api/AGL). */
        public String rest() { return rest; }

        /** The "info" field decrypted with CSK and parsed; an empty object when absent. */
        public JsonObject info() {
            String plain = decrypt(field("info"));
            return plain == null ? new JsonObject() : new JsonParser().parse(plain).getAsJsonObject();
        }

        /** A string member of info(), or null. */
        public String info(String key) {
            JsonObject o = info();
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String p : s.split("&")) {
                int eq = p.indexOf('=');
                if (eq > 0) fields.put(dec(p.substring(0, eq)), dec(p.substring(eq + 1)));
            }
        }

        private static String dec(String s) {
            try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
        }

        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, head));
                if (!m.find()) continue;
                String v = part.substring(head + 4);
                if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
                v = new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                // Retrofit's Gson converter sends each @PartMap String as a JSON string ("...")
                if (part.substring(0, head).contains("application/json")) v = new JsonParser().parse(v).getAsString();
                fields.put(m.group(1), v);
            }
        }
    }

    private void serve(HttpExchange ex) throws java.io.IOException {
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req req = new Req(ex, readAll(ex.getRequestBody()));
            Handler h = routes.get(req.path);
            if (h == null) {
                String best = null;
                for (String r : routes.keySet())
                    if (req.path.startsWith(r) && (best == null || r.length() > best.length())) best = r;
                if (best != null) { h = routes.get(best); req.rest = req.path.substring(best.length()); }
            }
            Object answer = h == null || req.path.equals(down) ? null : h.handle(req);
            if (answer == null) { code = req.path.equals(down) ? 503 : 404; out = "{}".getBytes(StandardCharsets.UTF_8); }
            else if (answer instanceof byte[]) { out = (byte[]) answer; type = req.type; }
            else out = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }
}
