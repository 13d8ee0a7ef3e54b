package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.ToIntFunction;

/**
 * Stand-in for the app's API server: the paths under /restful/app/... that the Retrofit interfaces
 * in com.obrirel.cangqu.protocol.service name. It listens on 127.0.0.1, keeps its data in memory
 * (Store) and answers form-encoded POSTs (and GETs) with JSON in the shape of each path's response
 * class: resultCode 0 and a message on success, a non-zero resultCode and a Chinese message
 * otherwise. The app encrypts request bodies (AES): before sign-in with the key that the "session"
 * query carries under the server's RSA key (its own pair, handed to the app through the system
 * property cangqu.server.key; see Crypto), after sign-in with the session's userSecret. No
 * "etype" header is sent, so the app reads the answers as plain JSON, except for a request whose
 * session ended (etype 3, resultCode -1), which the app answers by signing out. The signed-in
 * user is found by the "cqkey"
 * header (the userKey that login hands out). Catalogue data that only the server makes comes from
 * data.json beside this file (see Store).
 * <p>
 * Each path is one handler method in an area class (UserPaths, AdvertPaths, ...), entered into the
 * path table by that class's addTo. Besides the API it answers GET /standin/sms?phone=... with the
 * last SMS code sent to a number, the payment page that PaymentPaths points at, and the pictures
 * that the storage stand-in wrote (GET /oss/&lt;bucket&gt;/&lt;object key&gt;).
 */
public class ApiServer {

    /** System property that the app (utils/ConfigUtil) reads the server address from. */
    public static final String SERVER_PROPERTY = "cangqu.server";

    /** Path of the page that payment requests are posted to; it never completes a payment. */
    static final String PAYMENT_PAGE = "/standin/payment";

    private static final String SMS_PATH = "/standin/sms";
    private static final String OSS_PREFIX = "/oss/";

    /** One path's work: reads the request and returns the reply body. */
    interface Handler {
        JsonObject handle(Request request);
    }

    private final Map<String, Handler> handlers = new HashMap<String, Handler>();
    private final Store store;
    private final Crypto crypto = new Crypto();
    private ServerSocket server;
    private ExecutorService executor;
    private String url;

    private ApiServer(Store store) {
        this.store = store;
        UserPaths.addTo(this);
        AdvertPaths.addTo(this);
        OssPaths.addTo(this);
        FollowPaths.addTo(this);
        LabelPaths.addTo(this);
        ThingsPaths.addTo(this);
        PaymentPaths.addTo(this);
        FriendPaths.addTo(this);
        BlacklistPaths.addTo(this);
        FundPaths.addTo(this);
        ShopPaths.addTo(this);
        PublishPaths.addTo(this);
        ComposePaths.addTo(this);
        MessagePaths.addTo(this);
        DiscoveryPaths.addTo(this);
        QuestionPaths.addTo(this);
        IdentifyPaths.addTo(this);
        MinePaths.addTo(this);
    }

    /**
     * Starts a server on the port that the system property cangqu.server already names (the build
     * reserves a free one for the tests), else on a free port, and points the app at it.
     */
    public static ApiServer start() {
        String preset = System.getProperty(SERVER_PROPERTY);
        if (preset != null && preset.startsWith("http://127.0.0.1:")) {
            return start(Integer.parseInt(preset.substring("http://127.0.0.1:".length())));
        }
        return start(0);
    }

    /**
     * Starts a server on the given port (0: a free one) and points the app at it.
     */
    public static ApiServer start(int port) {
        ApiServer apiServer = new ApiServer(Store.load());
        try {
            apiServer.listen(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in API server: " + e.getMessage(), e);
        }
        System.setProperty(SERVER_PROPERTY, apiServer.url);
        System.setProperty(Crypto.KEY_PROPERTY, apiServer.crypto.publicKey());
        return apiServer;
    }

    private void listen(int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "standin-api");
            thread.setDaemon(true);
            return thread;
        });
        Exchange.serve(server, executor, this::exchange);
        url = "http://127.0.0.1:" + server.getLocalPort();
    }

    /**
     * Stops the server; the cangqu.server property is cleared if it still names this server.
     */
    public void stop() {
        if (server != null) {
            try {
                server.close();
            } catch (IOException e) {
                // already closed
            }
            executor.shutdownNow();
            server = null;
        }
        if (url != null && url.equals(System.getProperty(SERVER_PROPERTY))) {
            System.clearProperty(SERVER_PROPERTY);
        }
    }

    /** The base address, e.g. "http://127.0.0.1:8080". */
    public String url() {
        return url;
    }

    /**
     * The last SMS code sent to phone (registration or password reset), or null if none was.
     */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Store.SmsCode code = store.smsCodes.get(phone);
            return code == null ? null : code.code;
        }
    }

    /**
     * Ends every sign-in session, as a sign-in on another device would: the next request with an
     * ended session's key is answered with etype 3 and resultCode -1.
     */
    public void endSessions() {
        synchronized (store) {
            store.sessions.clear();
        }
    }

    /**
     * Puts in the startup advert that /restful/app/cqp/ad/startup answers, as the JSON of an
     * AdvertisementVO ({"title", "imageUrl", "linkUrl", "duration" in ms, "canSkip"}); null
     * removes it, and the path then answers without an ad.
     */
    public void setAdvert(String advertJson) {
        JsonObject advert = advertJson == null ? null : new JsonParser().parse(advertJson).getAsJsonObject();
        synchronized (store) {
            store.advert = advert;
        }
    }

    /**
     * For tests only, standing in for the payment service: completes the payment order of the
     * page parameter req (PaymentRequestParamVO.getReq) that the app was handed; value is the
     * amount for a recharge or withdrawal and the new number for a phone change.
     */
    public void completePayment(String req, String value) {
        synchronized (store) {
            FundPaths.complete(store, req, value, null);
        }
    }

    /** For tests only: completes the card binding order of req with the card the page took. */
    public void completeCardBinding(String req, String bankName, String cardNumber) {
        JsonObject card = new JsonObject();
        card.addProperty("bankName", bankName);
        card.addProperty("cardNumber", cardNumber);
        synchronized (store) {
            FundPaths.complete(store, req, null, card);
        }
    }

    /** Enters a path into the table. */
    void route(String path, Handler handler) {
        handlers.put(path, handler);
    }

    // ================================ replies ================================

    /** A success reply without data. */
    static JsonObject ok(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("resultCode", 0);
        reply.addProperty("message", message);
        return reply;
    }

    /** A success reply carrying resultMap. */
    static JsonObject ok(String message, JsonObject resultMap) {
        JsonObject reply = ok(message);
        reply.add("resultMap", resultMap);
        return reply;
    }

    static JsonObject failure(int resultCode, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("resultCode", resultCode);
        reply.addProperty("message", message);
        return reply;
    }

    /**
     * A resultMap {dataList, minId} of up to pageSize objects whose id field is below the request's
     * minId ("" for none), taken in the order given, newest first; minId is the last one's id, ""
     * on an empty page.
     */
    static JsonObject page(Request request, List<JsonObject> newestFirst, String idField, int pageSize) {
        Integer minId = request.intParam("minId");
        JsonArray list = new JsonArray();
        String last = "";
        for (JsonObject object : newestFirst) {
            int id = object.get(idField).getAsInt();
            if (list.size() < pageSize && (minId == null || id < minId)) {
                list.add(object);
                last = String.valueOf(id);
            }
        }
        JsonObject map = new JsonObject();
        map.add("dataList", list);
        map.addProperty("minId", last);
        return map;
    }

    /**
     * A resultMap {listKey, minId} of up to pageSize items whose id is below the request's minId,
     * taken in the order given, newest first; minId is the last one's id when the page is full, ""
     * when the list ends on it.
     */
    static <T> JsonObject fullPage(Request request, List<T> newestFirst, ToIntFunction<T> id,
                                   Function<T, JsonObject> json, String listKey, int pageSize) {
        Integer cursor = request.intParam("minId");
        JsonArray list = new JsonArray();
        String minId = "";
        for (T item : newestFirst) {
            if (cursor != null && id.applyAsInt(item) >= cursor) {
                continue;
            }
            list.add(json.apply(item));
            if (list.size() >= pageSize) {
                minId = String.valueOf(id.applyAsInt(item));
                break;
            }
        }
        JsonObject map = new JsonObject();
        map.add(listKey, list);
        map.addProperty("minId", minId);
        return map;
    }

    // ================================ HTTP ================================

    private void exchange(Exchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equals(method) && !"GET".equals(method)) {
                send(exchange, 405, "text/plain; charset=UTF-8", "method not allowed");
                return;
            }
            Map<String, String> params = new LinkedHashMap<String, String>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String userKey = exchange.getRequestHeaders().getFirst("cqkey");
            userKey = userKey == null || userKey.trim().isEmpty() ? null : userKey.trim();
            String key;
            synchronized (store) {
                key = store.bodyKey(userKey);
            }
            // A key that names no session: that session ended.
            boolean ended = userKey != null && key == null;
            if (key == null) {
                key = crypto.sessionKey(params.get("session"));
            }
            String plain = key == null || body.isEmpty() ? null : Crypto.decrypt(body, key);
            parseForm(plain != null ? plain : body, params);
            params.remove("session");
            params.remove("cqt");

            if (SMS_PATH.equals(path)) {
                String code = lastSmsCode(params.get("phone"));
                if (code == null) {
                    send(exchange, 404, "text/plain; charset=UTF-8", "没有发给该号码的验证码\n");
                } else {
                    send(exchange, 200, "text/plain; charset=UTF-8", code + "\n");
                }
                return;
            }
            if (PAYMENT_PAGE.equals(path)) {
                send(exchange, 200, "text/html; charset=UTF-8", PaymentPaths.page());
                return;
            }
            if (path.startsWith(OSS_PREFIX)) {
                sendStoredPicture(exchange, path);
                return;
            }

            Handler handler = handlers.get(path);
            if (handler == null) {
                System.err.println("standin.api: no handler for " + path);
                sendJson(exchange, 404, failure(1, "接口不存在"));
                return;
            }
            if (ended) {
                // A session that ended (signed in elsewhere, or this server restarted): the app's
                // etype 3 check signs the user out.
                exchange.getResponseHeaders().put("etype", "3");
                sendJson(exchange, 200, failure(-1, "登录已失效，请重新登录"));
                return;
            }
            Request request = new Request(path, url, params, exchange.getRequestHeaders(), store);
            JsonObject reply;
            synchronized (store) {
                try {
                    reply = handler.handle(request);
                } catch (ApiException e) {
                    reply = failure(e.resultCode, e.getMessage());
                }
            }
            sendJson(exchange, 200, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(exchange, 500, failure(1, "服务器错误"));
        } finally {
            exchange.close();
        }
    }

    /**
     * Serves a file that the storage stand-in (com.alibaba.sdk.android.oss.OSSService) wrote:
     * /oss/&lt;bucket&gt;/&lt;object key&gt; is the file &lt;object key&gt; under cangqu.oss.dir. An image
     * processing suffix ("@...") after the key is dropped.
     */
    private void sendStoredPicture(Exchange exchange, String path) throws IOException {
        String rest = path.substring(OSS_PREFIX.length());
        int slash = rest.indexOf('/');
        String key = slash < 0 ? "" : rest.substring(slash + 1);
        int at = key.indexOf('@');
        if (at >= 0) {
            key = key.substring(0, at);
        }
        File root = new File(System.getProperty("cangqu.oss.dir",
                new File(System.getProperty("java.io.tmpdir"), "cangqu-oss").getPath()));
        File file = new File(root, key);
        if (key.isEmpty() || ("/" + key + "/").contains("/../") || !file.isFile()) {
            send(exchange, 404, "text/plain; charset=UTF-8", "not found\n");
            return;
        }
        String type = Files.probeContentType(file.toPath());
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().put("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static void sendJson(Exchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json; charset=UTF-8", body.toString());
    }

    private static void send(Exchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().put("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /**
     * Adds the name=value pairs of a form-encoded text (UTF-8) to params. Text that is not form
     * encoding (e.g. the encrypted empty body of a POST without fields) adds nothing useful and
     * breaks nothing.
     */
    private static void parseForm(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            if (equals <= 0) {
                continue;
            }
            try {
                params.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            } catch (IllegalArgumentException | UnsupportedEncodingException e) {
                // not form encoding: skipped
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    /**
     * Starts the server on the port given as the first argument (or a free one) and prints its
     * address; it runs until the process is stopped.
     */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ApiServer apiServer = start(port);
        System.out.println("Stand-in API server at " + apiServer.url());
        System.out.println("SMS codes: " + apiServer.url() + SMS_PATH + "?phone=<number>");
    }
}
