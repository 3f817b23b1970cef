// Stand-in for the app's backend (not the real server): a small working replacement on the JDK's
// HttpServer, for runs and tests on this machine only.
package gwtserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * Serves the app's POST /gwt/... endpoints: unpacks the envelope {"object": base64(JSON), "sign":
 * md5hex(object + randomKey)}, checks the sign and the bearer token that login issued, and hands the
 * params to the handler of the path. Each area of the app registers its handlers in a class of its
 * own (UserApi, CommonApi, FileApi, ...) through {@link #route}. GET serves stored files at the
 * relative paths that the replies name, and the pages made from the records ({@link #page}).
 */
public class GwtServer {
    static final String OK = "0000";
    static final String FAIL = "9999";
    /** Result of a request whose token is unknown, expired or replaced; its msg makes the app log out. */
    static final String SESSION_FAIL = "1001";
    static final Gson GSON = new Gson();
    /** A session ends when it has not been used for this long. */
    static final long SESSION_IDLE_MS = 12 * 3600 * 1000L;

    /** The work of one endpoint: returns the reply object (see Call.ok / Call.fail). */
    public interface Handler {
        Object handle(Call c) throws Exception;
    }

    private static class Route {
        Handler handler;
        boolean needToken, signed;
    }

    final Store store;
    /** The notices' routes, set when they register. */
    NoticeApi notices;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    /** Pages made from the records at each GET, by path (no leading slash). */
    private final Map<String, Function<Store, byte[]>> pages = new HashMap<>();

    private GwtServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port), seeded from seed.json. */
    public static GwtServer start(int port) throws Exception {
        return start(port, "stubs/server/data/seed.json");
    }

    /** As start(port); seedFile is read when seed.json is not on the class path. */
    public static GwtServer start(int port, String seedFile) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final GwtServer server = new GwtServer(http, Store.load(seedFile));
        UserApi.register(server);
        CommonApi.register(server);
        FileApi.register(server);
        AttachmentApi.register(server);
        MessageApi.register(server);
        ApprovalApi.register(server);
        WebsiteApi.register(server);
        NoticeApi.register(server);
        ContactApi.register(server);
        AnnouncementApi.register(server);
        CourseApi.register(server);
        DutyApi.register(server);
        PersonnelApi.register(server);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                server.serve(ex);
            }
        });
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code last sent to the phone (null if none), for tests. */
    public synchronized String lastSmsCode(String phone) {
        return store.smsCodes.get(phone);
    }

    /** Ends the user's sessions as if they had been unused too long, for tests of a forced logout. */
    public synchronized void expireSessions(String phone) {
        for (Store.Session s : store.sessions.values()) {
            if (s.userId.equals(store.userByName(phone).userId)) {
                s.lastUsed -= SESSION_IDLE_MS + 1;
            }
        }
    }

    /** Sets the tiles (appUnique codes) that the user may use, as an administrator does. */
    public synchronized void grantApps(String phone, String... appUniques) {
        store.userByName(phone).apps = new ArrayList<>(Arrays.asList(appUniques));
    }

    /** Makes the QR code uuid that the PC login page shows, for tests of scanning it. */
    public synchronized String newPcLogin() {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        store.pcLogins.put(uuid, "waiting");
        return uuid;
    }

    /** State of a PC login: "waiting", "scanned:<userId>", "sure:<userId>", "cancel", or null. */
    public synchronized String pcLoginState(String uuid) {
        return store.pcLogins.get(uuid);
    }

    /** Delivers a new item of the group appId to the message tab of the user with this phone, for tests. */
    public synchronized void receive(String phone, String appId, String title) {
        store.receive(store.userByName(phone).userId, appId, title);
    }

    /** Moves the sending of the notices with this title back by ms, as if sent that much earlier, for tests of changing them. */
    public synchronized void backdateNotice(String title, long ms) {
        notices.backdate(title, ms);
    }

    /** Marks the published version as a forced update ("Y") or not ("N"), for tests of the update check. */
    public synchronized void setForcedUpdate(String forcedUpdate) {
        store.appVersion.forcedUpdate = forcedUpdate;
    }

    /** Adds an endpoint that needs a valid token and a signed envelope. */
    void route(String path, Handler handler) {
        route(path, true, true, handler);
    }

    void route(String path, boolean needToken, boolean signed, Handler handler) {
        Route r = new Route();
        r.handler = handler;
        r.needToken = needToken;
        r.signed = signed;
        routes.put(path, r);
    }

    /** Adds a page that GET serves at the path, made from the records when it is asked for. */
    void page(String path, Function<Store, byte[]> maker) {
        pages.put(path, maker);
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                String path = URLDecoder.decode(ex.getRequestURI().getRawPath().substring(1), "UTF-8");
                byte[] bytes = pages.containsKey(path) ? pages.get(path).apply(store) : store.files.get(path);
                if (bytes == null) {
                    send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(path);
                    send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
                }
                return;
            }
            reply(ex, dispatch(ex));
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, Call.fail("服务器内部错误: " + e));
        } finally {
            ex.close();
        }
    }

    private Object dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        Route r = routes.get(path);
        if (r == null) {
            return Call.fail("接口不存在: " + path);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        Store.Session s = token == null ? null : store.sessions.get(token);
        String problem = sessionProblem(s);
        if (r.needToken && problem != null) {
            return Call.map("result", SESSION_FAIL, "msg", problem, "data", Call.map());
        }
        if (problem == null) {
            s.lastUsed = System.currentTimeMillis();
        }
        byte[] body = readAll(ex.getRequestBody());
        JsonObject params = new JsonObject();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        boolean multipart = type != null && type.startsWith("multipart/");
        if (!multipart && body.length > 0) {
            JsonObject envelope = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            if (envelope != null && envelope.has("object")) {
                String object = envelope.get("object").getAsString();
                if (r.signed) {
                    // The app signs with the randomKey that it keeps from its last login, "null" without one.
                    String key = s == null ? "null" : s.randomKey;
                    String sign = envelope.has("sign") ? envelope.get("sign").getAsString() : "";
                    if (!sign.equalsIgnoreCase(md5(object + key))) {
                        return Call.fail("签名校验失败");
                    }
                }
                String json = new String(Base64.getMimeDecoder().decode(object), StandardCharsets.UTF_8);
                JsonObject decoded = GSON.fromJson(json, JsonObject.class);
                params = decoded == null ? params : decoded;
            }
        }
        Call c = new Call(this, params, query(ex.getRequestURI().getRawQuery()), problem == null ? s : null);
        if (multipart) {
            FileApi.parse(type, body, c);
        }
        return r.handler.handle(c);
    }

    /** Why the session can't be used (the text the app reacts to), null when it can. */
    private String sessionProblem(Store.Session s) {
        if (s == null) {
            return "用户身份验证失败,请重新登录";
        }
        if (s.endedBecause == null && System.currentTimeMillis() - s.lastUsed > SESSION_IDLE_MS) {
            s.endedBecause = "token过期,请重新登录";
        }
        return s.endedBecause;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, Object reply) throws IOException {
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the server on the given loopback port (default 8090) and blocks. */
    public static void main(String[] args) throws Exception {
        GwtServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("gwtserver (stand-in backend) listening at " + server.baseUrl());
        Thread.currentThread().join();
    }
}
