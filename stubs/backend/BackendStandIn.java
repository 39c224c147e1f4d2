/*
 * Stand-in for the app's backend (the maker's server cannot be had here): a small HTTP server on a
 * loopback port, started in-process by the start command and by tests. It answers every path the
 * Retrofit interfaces of com.solneto.xbqcore declare, computed from each request: accounts, logins,
 * features, gold coins, orders, feedback, photo-repair and text-voice records. Product lists and
 * configs come from backend-data.json. It is also a billing and sign-in stand-in: no order is ever
 * reported paid, and only a test's own call (grantFeature) gives an account a feature.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendStandIn {
    private static BackendStandIn running;

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> repairOrders = new ArrayList<>();
    private final List<JsonObject> voiceTasks = new ArrayList<>();
    private long nextId = 1;

    private BackendStandIn(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                BackendStandIn.class.getResourceAsStream("backend-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on the port of the app's API_BASE_URL setting; a running one is kept. */
    public static synchronized BackendStandIn start(int port) throws IOException {
        if (running == null) {
            running = new BackendStandIn(port);
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** A test's own call: gives the account a feature until expireTime (ms), or for good when null. */
    public synchronized void grantFeature(String userName, String feature, Long expireTime) {
        JsonObject userFeature = new JsonObject();
        userFeature.addProperty("feature", feature);
        userFeature.addProperty("limitExpireTime", expireTime != null);
        userFeature.addProperty("expireTime", expireTime == null ? 0 : expireTime);
        accounts.get(userName).getAsJsonArray("userFeatures").add(userFeature);
    }

    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized List<JsonObject> orders() {
        return new ArrayList<>(orders.values());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject body = new JsonObject();
        JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        if (parsed.isJsonObject()) {
            body = parsed.getAsJsonObject();
        }
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/xbq/api/textvoice/taskfile")) {
            JsonObject task = find(voiceTasks, "taskId", body);
            send(exchange, task == null ? 404 : 200, task == null ? "" : task.get("text").getAsString());
            return;
        }
        Object result = answer(path, body, user(body));
        if (result == null) {
            send(exchange, 404, "");
        } else {
            send(exchange, 200, new Gson().toJson(result));
        }
    }

    private Object answer(String path, JsonObject body, JsonObject user) {
        String userName = str(body, "userName");
        String password = str(body, "password");
        switch (path) {
            case "/xbq/api/user/register":
                if (userName.isEmpty() || password.isEmpty()) return fail("账号或密码不能为空");
                if (accounts.containsKey(userName)) return fail("账号已存在");
                register(userName, password);
                return ok(null);
            case "/xbq/api/user/login": {
                JsonObject account = accounts.get(userName);
                if (account == null || !password.equals(str(account, "password"))) return fail("账号或密码错误");
                return ok(loginVO(account));
            }
            case "/xbq/api/user/register_login": {
                JsonObject account = accounts.get(userName);
                if (account == null) account = register(userName, password);
                if (!password.equals(str(account, "password"))) return fail("账号或密码错误");
                return ok(loginVO(account));
            }
            case "/xbq/api/product/list": {
                JsonArray products = new JsonArray();
                for (JsonElement product : data.getAsJsonArray("products")) {
                    for (JsonElement pf : product.getAsJsonObject().getAsJsonArray("productFeatures")) {
                        if (str(pf.getAsJsonObject(), "feature").equals(str(body, "feature"))) {
                            products.add(product);
                            break;
                        }
                    }
                }
                return ok(products);
            }
            case "/xbq/api/product/gold_coin_list":
                return ok(data.getAsJsonArray("goldCoinProducts"));
            case "/xbq/api/feedback/add":
                if (str(body, "content").isEmpty()) return fail("反馈内容不能为空");
                feedback.add(body);
                return ok(null);
            case "/xbq/api/textvoice/speakers":
                return ok(wrap("speakers", data.getAsJsonArray("speakers")));
            case "/xbq/api/textvoice/music_list":
                return ok(wrap("musics", data.getAsJsonArray("music")));
            case "/xbq/api/textvoice/music_group_list": {
                JsonArray groups = new JsonArray();
                for (JsonElement music : data.getAsJsonArray("music")) {
                    if (!groups.contains(music.getAsJsonObject().get("group"))) groups.add(music.getAsJsonObject().get("group"));
                }
                return ok(groups);
            }
            case "/xbq/api/textvoice/music_by_group": {
                List<JsonObject> inGroup = new ArrayList<>();
                for (JsonElement music : data.getAsJsonArray("music")) {
                    if (str(music.getAsJsonObject(), "group").equals(str(body, "group"))) inGroup.add(music.getAsJsonObject());
                }
                return ok(page(inGroup, body));
            }
            case "/xbq/api/photorepairmanage/not_process_orders": {
                List<JsonObject> open = new ArrayList<>();
                for (JsonObject order : repairOrders) {
                    if (!order.has("resultPhoto")) open.add(order);
                }
                return ok(page(open, body));
            }
            case "/xbq/api/photorepairmanage/process_repair_order": {
                JsonObject order = find(repairOrders, "orderNo", body);
                if (order == null) return fail("订单不存在");
                order.addProperty("resultPhoto", str(body, "resultPhoto"));
                return ok(null);
            }
        }
        if (user == null) {
            return fail("请先登录");
        }
        switch (path) {
            case "/xbq/api/user/features":
                return ok(user.getAsJsonArray("userFeatures"));
            case "/xbq/api/user/gold_coin":
                return ok(user.get("goldCoin"));
            case "/xbq/api/order/confirm": {
                if (findProduct(str(body, "productSku")) == null) return fail("商品不存在");
                JsonObject order = body.deepCopy();
                order.addProperty("orderNo", "SO" + (nextId++));
                order.addProperty("userName", str(user, "userName"));
                order.addProperty("payStatus", "PENDING");
                orders.put(str(order, "orderNo"), order);
                JsonObject vo = new JsonObject();
                vo.addProperty("orderNo", str(order, "orderNo"));
                vo.addProperty("paymentData", "out_trade_no=" + str(order, "orderNo") + "&product_code=" + str(body, "productSku"));
                return ok(vo);
            }
            case "/xbq/api/order/status": {
                JsonObject order = orders.get(str(body, "orderNo"));
                if (order == null) return fail("订单不存在");
                return ok(wrap("payStatus", order.get("payStatus")));
            }
            case "/xbq/api/photorepair/new_free_order": {
                JsonObject order = record(body, user);
                order.addProperty("orderNo", "PR" + (nextId++));
                repairOrders.add(order);
                return ok(order);
            }
            case "/xbq/api/photorepair/upload_photo": {
                JsonObject order = find(repairOrders, "orderNo", body);
                if (order == null) return fail("订单不存在");
                order.addProperty("photo", str(body, "photo"));
                return ok(null);
            }
            case "/xbq/api/photorepair/repair_orders":
                return ok(owned(repairOrders, user));
            case "/xbq/api/textvoice/newtask": {
                JsonObject task = record(body, user);
                task.addProperty("taskId", nextId++);
                task.addProperty("status", "DONE");
                voiceTasks.add(task);
                return ok(task);
            }
            case "/xbq/api/textvoice/taskdetail": {
                JsonObject task = find(voiceTasks, "taskId", body);
                return task == null ? fail("任务不存在") : ok(task);
            }
            case "/xbq/api/textvoice/unlocked_music_list":
                return ok(user.getAsJsonArray("unlockedMusic"));
            case "/xbq/api/textvoice/unlock_music":
                user.getAsJsonArray("unlockedMusic").add(body.get("musicId"));
                return ok(null);
        }
        return null;
    }

    private JsonObject register(String userName, String password) {
        JsonObject account = new JsonObject();
        account.addProperty("userId", nextId++);
        account.addProperty("userName", userName);
        account.addProperty("password", password);
        account.addProperty("token", UUID.randomUUID().toString());
        account.addProperty("goldCoin", 0);
        account.add("userFeatures", new JsonArray());
        account.add("unlockedMusic", new JsonArray());
        accounts.put(userName, account);
        return account;
    }

    private JsonObject loginVO(JsonObject account) {
        JsonObject vo = new JsonObject();
        for (String key : new String[]{"userId", "userName", "token", "goldCoin", "userFeatures"}) {
            vo.add(key, account.get(key));
        }
        vo.add("configs", data.get("configs"));
        return vo;
    }

    private JsonObject user(JsonObject body) {
        for (JsonObject account : accounts.values()) {
            if (str(account, "token").equals(str(body, "token"))) return account;
        }
        return null;
    }

    private JsonObject findProduct(String sku) {
        for (String list : new String[]{"products", "goldCoinProducts"}) {
            for (JsonElement product : data.getAsJsonArray(list)) {
                if (str(product.getAsJsonObject(), "sku").equals(sku)) return product.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject record(JsonObject body, JsonObject user) {
        JsonObject record = body.deepCopy();
        record.remove("token");
        record.addProperty("userName", str(user, "userName"));
        return record;
    }

    private static JsonArray owned(List<JsonObject> records, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject record : records) {
            if (str(record, "userName").equals(str(user, "userName"))) list.add(record);
        }
        return list;
    }

    private static JsonObject find(List<JsonObject> records, String key, JsonObject body) {
        for (JsonObject record : records) {
            if (str(record, key).equals(str(body, key))) return record;
        }
        return null;
    }

    private static JsonObject page(List<JsonObject> all, JsonObject body) {
        int size = body.has("pageSize") && body.get("pageSize").getAsInt() > 0 ? body.get("pageSize").getAsInt() : all.size();
        int from = Math.min(all.size(), Math.max(0, body.has("pageIndex") ? body.get("pageIndex").getAsInt() : 0) * size);
        JsonArray list = new JsonArray();
        for (JsonObject item : all.subList(from, Math.min(all.size(), from + size))) list.add(item);
        JsonObject paged = wrap("list", list);
        paged.addProperty("total", all.size());
        return paged;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> response = new HashMap<>();
        response.put("success", true);
        response.put("message", "");
        response.put("data", data);
        return response;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> response = new HashMap<>();
        response.put("success", false);
        response.put("message", message);
        return response;
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
