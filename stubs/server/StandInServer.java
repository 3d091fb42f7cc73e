// Stand-in for the app's server, which is not here: the JDK's HTTP server on this machine's loopback, with
// users, tokens, collections and enrollments held in memory and the jobs, articles, carousel and sections read
// from data.json beside it. Every answer is computed from that state. POST /<api tag> with a JSON body and the
// header "token"; replies are {"code":0,"msg":"","data":...}, any other code with msg on an error.
package server;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StandInServer {
    static class User {
        final String token = UUID.randomUUID().toString();
        final List<Integer> collected = new ArrayList<>();
        final Map<Integer, String> enrolled = new LinkedHashMap<>();
    }

    static class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<Integer, JsonObject> jobs = new LinkedHashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final HttpServer http;

    public StandInServer(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement job : data.getAsJsonArray("jobs")) {
            jobs.put(job.getAsJsonObject().get("id").getAsInt(), job.getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            String path = exchange.getRequestURI().getPath();
            JsonObject body = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            User user = usersByToken.get(exchange.getRequestHeaders().getFirst("token"));
            reply.add("data", answer(path.substring(path.lastIndexOf('/') + 1), body, user));
            reply.addProperty("code", 0);
            reply.addProperty("msg", "");
        } catch (Fail fail) {
            reply.addProperty("code", fail.code);
            reply.addProperty("msg", fail.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", 400);
            reply.addProperty("msg", "bad request: " + e);
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String tag, JsonObject body, User user) throws Fail {
        switch (tag) {
            case "getHomeData": {
                JsonObject home = new JsonObject();
                home.add("carousel", data.get("carousel"));
                home.add("section", data.get("section"));
                return home;
            }
            case "getBusinessList":
                return page(new ArrayList<>(jobs.keySet()), body, user);
            case "getHistoryBusinessList": {
                User owner = required(user);
                int type = body.get("type").getAsInt();
                return page(new ArrayList<>(type == 1 ? owner.collected : owner.enrolled.keySet()), body, owner);
            }
            case "getArticle": {
                JsonElement content = data.getAsJsonObject("articles").get(body.get("type").getAsString());
                if (content == null) {
                    throw new Fail(404, "没有这篇文章");
                }
                JsonObject article = new JsonObject();
                article.add("content", content);
                return article;
            }
            case "getCollectionEnrollCount": {
                User owner = required(user);
                JsonObject count = new JsonObject();
                count.addProperty("collectionCount", owner.collected.size());
                count.addProperty("enrollCount", owner.enrolled.size());
                return count;
            }
            case "login": {
                String phone = body.has("phone") ? body.get("phone").getAsString().trim() : "";
                if (phone.isEmpty()) {
                    throw new Fail(1, "请输入手机号");
                }
                User login = usersByPhone.computeIfAbsent(phone, p -> new User());
                usersByToken.put(login.token, login);
                return gson.toJsonTree(login.token);
            }
            case "collect": {
                User owner = required(user);
                Integer id = job(body);
                if (!owner.collected.remove(id)) {
                    owner.collected.add(id);
                }
                return gson.toJsonTree(owner.collected.contains(id) ? 2 : 1);
            }
            case "enroll": {
                User owner = required(user);
                Integer id = job(body);
                if (owner.enrolled.containsKey(id)) {
                    throw new Fail(3, "您已报名此职位");
                }
                owner.enrolled.put(id, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                return gson.toJsonTree(owner.enrolled.get(id));
            }
            default:
                throw new Fail(404, "unknown call " + tag);
        }
    }

    private static User required(User user) throws Fail {
        if (user == null) {
            throw new Fail(401, "请先登录");
        }
        return user;
    }

    private Integer job(JsonObject body) throws Fail {
        int id = body.get("id").getAsInt();
        if (!jobs.containsKey(id)) {
            throw new Fail(404, "职位不存在");
        }
        return id;
    }

    /** One page (1-based) of the jobs with these ids, each with the user's collection state and enroll time. */
    private JsonObject page(List<Integer> ids, JsonObject body, User user) {
        int page = body.get("page").getAsInt(), pageSize = body.get("pageSize").getAsInt();
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < Math.min(ids.size(), page * pageSize); i++) {
            JsonObject job = jobs.get(ids.get(i)).deepCopy();
            job.addProperty("collection", user != null && user.collected.contains(ids.get(i)) ? 2 : 1);
            if (user != null && user.enrolled.containsKey(ids.get(i))) {
                job.addProperty("enrollTime", user.enrolled.get(ids.get(i)));
            }
            items.add(job);
        }
        JsonObject list = new JsonObject();
        list.add("items", items);
        return list;
    }
}
