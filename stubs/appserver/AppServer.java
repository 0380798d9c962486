/* Stand-in for the app maker's server (account, quota and info API of com.minotia.emptyproject's
   SQMCommonApiService, the switch of PetApiService and the advert list of com.thl.thl_advertlibrary), which is
   not available here. A small HTTP server on the JDK's com.sun.net.httpserver, bound to the loopback address
   only. It answers from its data file (server-data.json beside this file) and from what it was told since it
   started (users created at login, their sessions, orders, feedback); nothing is kept after it stops.
   Every answer is the envelope {"code":200,"success":true,"msg":"","data":...}; code 200 = success.
   Start: java -cp <gson jar> stubs/appserver/AppServer.java [port (default 8866)] [data file]
   Tests: AppServer.start(0) (a free port), then getPort(). */
package appserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppServer {
    public static final int DEFAULT_PORT = 8866;
    public static final String DEFAULT_DATA_FILE = "stubs/appserver/server-data.json";

    static final int CODE_OK = 200;
    static final int CODE_BAD_REQUEST = 40000;
    static final int CODE_NOT_LOGGED_IN = 40010;
    static final int CODE_NO_SUCH_GOODS = 40011;
    static final int CODE_NO_UPDATE = 40018;
    static final int CODE_NO_SUCH_DICTIONARY = 40020;
    static final int CODE_NOT_CONFIGURED = 40024;
    static final int CODE_NOT_FOUND = 404;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final HttpServer httpServer;
    private final ExecutorService executor;

    // State since start; guarded by "this".
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private int nextUserId = 1;
    private long nextOrderNo = 1;

    private AppServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 16);
        executor = Executors.newFixedThreadPool(4);
        httpServer.setExecutor(executor);
        httpServer.createContext("/", this::handle);
    }

    /**
     * Starts the server on the loopback address with the default data file; port 0 takes a free
     * port (see getPort).
     */
    public static AppServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("appserver.data", DEFAULT_DATA_FILE)));
    }

    public static AppServer start(int port, Path dataFile) throws IOException {
        AppServer server = new AppServer(port, dataFile);
        server.httpServer.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        AppServer server = start(port, dataFile);
        System.out.println("App server stand-in on http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getPort() + "/ (data " + dataFile + ")");
    }

    public int getPort() {
        return httpServer.getAddress().getPort();
    }

    public void stop() {
        httpServer.stop(0);
        executor.shutdownNow();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            JsonObject reply;
            if ("GET".equals(exchange.getRequestMethod())) {
                reply = handleGet(path, queryParams(exchange.getRequestURI().getRawQuery()));
            } else if ("POST".equals(exchange.getRequestMethod())) {
                reply = handlePost(path, exchange.getRequestBody().readAllBytes());
            } else {
                reply = error(CODE_BAD_REQUEST, "不支持的请求方式");
            }
            send(exchange, reply);
        } catch (RuntimeException e) {
            send(exchange, error(CODE_BAD_REQUEST, "请求无效"));
        } finally {
            exchange.close();
        }
    }

    private JsonObject handleGet(String path, Map<String, String> query) {
        switch (path) {
            case "advert/list":
                return ok(data.has("adverts") ? data.get("adverts").deepCopy() : new JsonArray());
            case "getSwitch":
                return getSwitch(query.get("key"));
            case "getUpdateVerison":
                return getUpdateVerison(query);
            default:
                return error(CODE_NOT_FOUND, "没有这个接口：" + path);
        }
    }

    /**
     * The app posts {"cipher":200,"noAes":1,"content":{...}} (BaseReq, unencrypted); content holds
     * the common fields (token, userId, deviceId, code = version code, ...) and the call's own.
     */
    private JsonObject handlePost(String path, byte[] body) {
        JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement contentElement = request.get("content");
        if (contentElement == null || !contentElement.isJsonObject()) {
            return error(CODE_BAD_REQUEST, "只支持明文请求");
        }
        JsonObject content = contentElement.getAsJsonObject();
        switch (path) {
            case "appStart":
                return appStart(content);
            case "login":
                return login(content);
            case "logOut":
                return logOut(content);
            case "getDictionary":
                return getDictionary(content);
            case "getPackageStatus":
                return ok(data.has("packageStatus") ? data.get("packageStatus") : new JsonPrimitive(false));
            case "getAllGoods":
                return ok(goodsList());
            case "createWxOrderInfo":
                return createOrder(content, true);
            case "createAliPayOrderInfo":
                return createOrder(content, false);
            case "getAppUpdateInfo":
                return getAppUpdateInfo(content);
            case "getCustomerServiceInfo":
                return configured("customerService");
            case "getShareInfo":
                return configured("shareInfo");
            case "sendFeedBackMessage":
                return sendFeedBackMessage(content);
            default:
                return error(CODE_NOT_FOUND, "没有这个接口：" + path);
        }
    }

    private static Map<String, String> queryParams(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private void send(HttpExchange exchange, JsonObject reply) throws IOException {
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject ok(JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", CODE_OK);
        reply.addProperty("success", true);
        reply.addProperty("msg", "");
        reply.add("data", payload == null ? JsonNull.INSTANCE : payload);
        return reply;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("success", false);
        reply.addProperty("msg", msg);
        reply.add("data", JsonNull.INSTANCE);
        return reply;
    }

    // ---------------------------------------------------------------- calls

    /**
     * The user of the request's token, or a guest (id 0) when the token names no session.
     */
    private synchronized JsonObject appStart(JsonObject content) {
        JsonObject user = userOfToken(string(content, "token"));
        if (user == null) {
            return ok(guest(content));
        }
        if (!string(content, "deviceId").isEmpty()) {
            user.addProperty("deviceId", string(content, "deviceId"));
        }
        return ok(userReply(user, string(content, "token")));
    }

    /**
     * Finds the user by mobile (phone login) or openid (QQ/WeChat), or creates one, and opens a new
     * session: the reply carries its token.
     */
    private synchronized JsonObject login(JsonObject content) {
        String mobile = string(content, "mobile");
        String openid = string(content, "openid");
        if (mobile.isEmpty() && openid.isEmpty()) {
            return error(CODE_BAD_REQUEST, "缺少手机号或openid");
        }
        JsonObject user = null;
        for (JsonObject u : users) {
            if (!mobile.isEmpty() ? mobile.equals(string(u, "mobile")) : openid.equals(string(u, "openid"))) {
                user = u;
                break;
            }
        }
        if (user == null) {
            user = new JsonObject();
            int id = nextUserId++;
            user.addProperty("id", id);
            user.addProperty("mobile", mobile);
            user.addProperty("openid", openid);
            user.addProperty("userType", content.has("userType") ? content.get("userType").getAsInt() : 0);
            user.addProperty("nickname", "用户" + id);
            user.addProperty("avatar", "");
            users.add(user);
        }
        if (!string(content, "nickname").isEmpty()) {
            user.addProperty("nickname", string(content, "nickname"));
        }
        if (!string(content, "avatar").isEmpty()) {
            user.addProperty("avatar", string(content, "avatar"));
        }
        user.addProperty("deviceId", string(content, "deviceId"));
        String token = newToken();
        sessions.put(token, user.get("id").getAsInt());
        return ok(userReply(user, token));
    }

    /**
     * Ends the request's session and answers a guest. With "ids" (close account) the session's own
     * user is deleted together with all its sessions.
     */
    private synchronized JsonObject logOut(JsonObject content) {
        String token = string(content, "token");
        JsonObject user = userOfToken(token);
        if (content.has("ids") && content.get("ids").isJsonArray()) {
            if (user == null) {
                return error(CODE_NOT_LOGGED_IN, "请先登录");
            }
            int ownId = user.get("id").getAsInt();
            users.remove(user);
            sessions.values().removeIf(userId -> userId == ownId);
        } else if (user != null) {
            sessions.remove(token);
        }
        return ok(guest(content));
    }

    private JsonObject getDictionary(JsonObject content) {
        String code = string(content, "dictionaryCode");
        JsonObject dictionary = data.has("dictionary") ? data.getAsJsonObject("dictionary") : new JsonObject();
        if (!dictionary.has(code)) {
            return error(CODE_NO_SUCH_DICTIONARY, "没有这个字典：" + code);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("dictionaryCode", code);
        reply.addProperty("dictionaryValue", dictionary.get(code).getAsString());
        return ok(reply);
    }

    private JsonObject getSwitch(String key) {
        JsonObject switches = data.has("switches") ? data.getAsJsonObject("switches") : new JsonObject();
        if (key == null || !switches.has(key)) {
            return error(CODE_NOT_CONFIGURED, "没有这个开关");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("key", key);
        reply.addProperty("value", switches.get(key).getAsString());
        return ok(reply);
    }

    private JsonArray goodsList() {
        return data.has("goods") ? data.getAsJsonArray("goods").deepCopy() : new JsonArray();
    }

    /**
     * Creates an unpaid order of the logged-in user for the goods. Nothing here pays it; a user is
     * VIP only through a paid order (see userReply).
     */
    private synchronized JsonObject createOrder(JsonObject content, boolean weChat) {
        JsonObject user = userOfToken(string(content, "token"));
        if (user == null) {
            return error(CODE_NOT_LOGGED_IN, "请先登录");
        }
        JsonObject goods = null;
        for (JsonElement g : goodsList()) {
            if (content.has("goodsId") && g.getAsJsonObject().get("id").getAsInt() == content.get("goodsId").getAsInt()) {
                goods = g.getAsJsonObject();
            }
        }
        if (goods == null) {
            return error(CODE_NO_SUCH_GOODS, "商品不存在");
        }
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (nextOrderNo++);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("userId", user.get("id").getAsInt());
        order.addProperty("goodsId", goods.get("id").getAsInt());
        order.addProperty("payClient", weChat ? "WeChat" : "AliPay");
        order.addProperty("amount", goods.get("disPrice").getAsDouble());
        order.addProperty("days", goods.has("days") ? goods.get("days").getAsInt() : 0);
        order.addProperty("createTime", System.currentTimeMillis());
        order.addProperty("paid", false);
        orders.add(order);
        if (weChat) {
            JsonObject wxPay = data.has("wxPay") ? data.getAsJsonObject("wxPay") : new JsonObject();
            JsonObject reply = new JsonObject();
            reply.addProperty("orderNo", orderNo);
            reply.addProperty("appId", string(wxPay, "appId"));
            reply.addProperty("partnerId", string(wxPay, "partnerId"));
            // prepayId and sign stay empty here. A WeChat Pay app payment needs a prepay id issued
            // by WeChat Pay and a signature over these fields, so the app can build its pay
            // request from this reply but cannot open a real payment with it.
            reply.addProperty("prepayId", "");
            reply.addProperty("packageValue", "Sign=WXPay");
            reply.addProperty("nonceStr", newToken().substring(0, 16));
            reply.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            reply.addProperty("sign", "");
            return ok(reply);
        }
        // This order string carries only the trade number, amount and title. An Alipay app payment
        // string also needs the app id, the method and a signature over the parameters, so the
        // Alipay SDK cannot complete a payment from this reply.
        return ok(new JsonPrimitive("out_trade_no=" + orderNo
                + "&total_amount=" + goods.get("disPrice").getAsString()
                + "&subject=" + string(goods, "title")));
    }

    /**
     * Compares the app's version code ("code" of the request) with the data file's version: an
     * app at or above it gets 40018 (no update).
     */
    private JsonObject getAppUpdateInfo(JsonObject content) {
        if (!data.has("appVersion")) {
            return error(CODE_NOT_CONFIGURED, "没有配置版本信息");
        }
        JsonObject version = data.getAsJsonObject("appVersion").deepCopy();
        long appCode = content.has("code") ? content.get("code").getAsLong() : 0;
        if (appCode >= version.get("versionSn").getAsLong()) {
            return error(CODE_NO_UPDATE, "已经是最新版本");
        }
        version.addProperty("needUpdate", true);
        return ok(version);
    }

    /**
     * The update check of the kluas_update library: the same answer as getAppUpdateInfo for the
     * version code in the query, with the message under "info", where that library reads it.
     */
    private JsonObject getUpdateVerison(Map<String, String> query) {
        JsonObject content = new JsonObject();
        content.addProperty("code", query.getOrDefault("code", "0"));
        JsonObject reply = getAppUpdateInfo(content);
        reply.add("info", reply.remove("msg"));
        return reply;
    }

    private JsonObject configured(String key) {
        if (!data.has(key) || !data.get(key).isJsonObject()) {
            return error(CODE_NOT_CONFIGURED, "暂未配置");
        }
        return ok(data.get(key).deepCopy());
    }

    private synchronized JsonObject sendFeedBackMessage(JsonObject content) {
        if (string(content, "message").isEmpty()) {
            return error(CODE_BAD_REQUEST, "反馈内容不能为空");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", content.has("userId") ? content.get("userId").getAsInt() : 0);
        entry.addProperty("userName", string(content, "userName"));
        entry.addProperty("contact", string(content, "contact"));
        entry.addProperty("message", string(content, "message"));
        entry.addProperty("time", System.currentTimeMillis());
        feedback.add(entry);
        return ok(null);
    }

    // ---------------------------------------------------------------- users

    private JsonObject userOfToken(String token) {
        Integer userId = token.isEmpty() ? null : sessions.get(token);
        if (userId == null) {
            return null;
        }
        for (JsonObject u : users) {
            if (u.get("id").getAsInt() == userId) {
                return u;
            }
        }
        return null;
    }

    private JsonObject guest(JsonObject content) {
        JsonObject reply = new JsonObject();
        reply.addProperty("id", 0);
        reply.addProperty("token", "");
        reply.addProperty("nickname", "");
        reply.addProperty("avatar", "");
        reply.addProperty("mobile", "");
        reply.addProperty("userType", 0);
        reply.addProperty("isVip", false);
        reply.addProperty("vipExpireDate", "");
        reply.addProperty("deviceId", string(content, "deviceId"));
        return reply;
    }

    /**
     * The user as the app reads it. isVip holds while a paid order of the user runs (paid time
     * plus the goods' days); vipExpireDate is the latest end.
     */
    private JsonObject userReply(JsonObject user, String token) {
        int id = user.get("id").getAsInt();
        long expire = 0;
        for (JsonObject order : orders) {
            if (order.get("userId").getAsInt() == id && order.has("paid") && order.get("paid").getAsBoolean()
                    && order.has("payTime")) {
                long end = order.get("payTime").getAsLong() + order.get("days").getAsLong() * 24L * 3600L * 1000L;
                expire = Math.max(expire, end);
            }
        }
        boolean vip = expire > System.currentTimeMillis();
        JsonObject reply = new JsonObject();
        reply.addProperty("id", id);
        reply.addProperty("token", token);
        reply.addProperty("nickname", string(user, "nickname"));
        reply.addProperty("avatar", string(user, "avatar"));
        reply.addProperty("mobile", string(user, "mobile"));
        reply.addProperty("userType", user.get("userType").getAsInt());
        reply.addProperty("isVip", vip);
        reply.addProperty("vipExpireDate", vip ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(expire)) : "");
        reply.addProperty("deviceId", string(user, "deviceId"));
        return reply;
    }

    private String newToken() {
        return new UUID(random.nextLong(), random.nextLong()).toString().replace("-", "");
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
