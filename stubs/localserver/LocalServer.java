// Stand-in for the app's servers, whose hosts are not in the sources (https://api.example stands
// for them): a small HTTP server on this machine, started by a test or a run with start(port).
// Clients that see the system property "schedule.server" (e.g. http://127.0.0.1:PORT) send their
// requests here instead. It keeps what it is sent in memory and answers as the app's requests
// expect: the older app's schedule sync, register and version check, and (WidgetApi) the widgets'
// data.
package localserver;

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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LocalServer {
    public static final String OK = "000000";
    public static final String BAD_REQUEST = "000001";
    public static final String USER_EXISTS = "000002";
    public static final String TOKEN_EXPIRED = "000007";

    private static HttpServer server;
    /** Accounts made by register: user name to password. */
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, Schedules> schedules = new HashMap<>();
    private static String newestVersionName = "1.0";
    private static int newestVersionCode = 1;
    private static byte[] newestApk;

    /** One user's schedules: the version of the latest change, and each plan by its id. */
    private static class Schedules {
        int version;
        long lastPlanId;
        final Map<Long, JsonObject> plans = new LinkedHashMap<>();
    }

    /** Starts serving on 127.0.0.1 and returns the port (a free one when port is 0). */
    public static synchronized int start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", LocalServer::handle);
        server.createContext("/schedule/webapi/", WidgetApi::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Serves on the port the setting schedule.server.port gives (8080 when unset) until the process ends. */
    public static void main(String[] args) throws IOException {
        int port = start(Integer.getInteger("schedule.server.port", 8080));
        System.out.println("local server: http://127.0.0.1:" + port);
    }

    /** Stops serving and forgets everything it was sent. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        passwords.clear();
        schedules.clear();
        WidgetApi.clear();
    }

    /** Makes a release the newest one: the version check names it and its file is served. */
    public static synchronized void publish(String versionName, int versionCode, byte[] apk) {
        newestVersionName = versionName;
        newestVersionCode = versionCode;
        newestApk = apk;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int status = 200;
        synchronized (LocalServer.class) {
            if (path.startsWith("/schedule/download/") && newestApk != null) {
                body = newestApk;
            } else {
                JsonObject request = null;
                try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    JsonElement json = JsonParser.parseReader(reader);
                    request = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    request = new JsonObject();
                }
                JsonObject response;
                if (path.equals("/schedule/schedule/bsubmit.do")) {
                    response = sync(request);
                } else if (path.equals("/schedule/user/register.do")) {
                    response = register(request);
                } else if (path.equals("/schedule/sys/sversion.do")) {
                    response = reply(OK);
                    response.addProperty("versionName", newestVersionName);
                    response.addProperty("downloadUrl", "http://127.0.0.1:" + server.getAddress().getPort()
                            + "/schedule/download/" + newestVersionCode + ".apk");
                } else {
                    response = null;
                    status = 404;
                }
                body = response == null ? new byte[0] : new Gson().toJson(response).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject reply(String returnCode) {
        JsonObject response = new JsonObject();
        response.addProperty("returnCode", returnCode);
        response.addProperty("systemTime", System.currentTimeMillis());
        response.addProperty("versionCode", newestVersionCode);
        return response;
    }

    static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject register(JsonObject request) {
        String username = text(request, "username");
        String password = text(request, "password");
        if (username.isEmpty() || password.isEmpty()) {
            return reply(BAD_REQUEST);
        }
        if (passwords.containsKey(username)) {
            return reply(USER_EXISTS);
        }
        passwords.put(username, password);
        return reply(OK);
    }

    /**
     * A version the server never gave is refused. A client behind the server's version first gets what changed since its version (operResult
     * 1) and sends its own changes next time; a client up to date has its changes stored (2, with
     * the plan id of each sent local id), or hears that nothing changed (3).
     */
    private static JsonObject sync(JsonObject request) {
        String username = text(request, "username");
        if (username.isEmpty()) {
            return reply(BAD_REQUEST);
        }
        if (text(request, "token").isEmpty()) {
            return reply(TOKEN_EXPIRED);
        }
        Schedules user = schedules.computeIfAbsent(username, name -> new Schedules());
        int clientVersion = request.has("pversion") ? request.get("pversion").getAsInt() : 0;
        JsonArray sent = request.has("list") && request.get("list").isJsonArray()
                ? request.getAsJsonArray("list") : new JsonArray();
        JsonObject response = reply(OK);
        JsonArray list = new JsonArray();
        if (clientVersion > user.version) {
            return reply(BAD_REQUEST);
        }
        if (clientVersion < user.version) {
            for (JsonObject plan : user.plans.values()) {
                if (plan.get("version").getAsInt() > clientVersion) {
                    list.add(plan);
                }
            }
            response.addProperty("operResult", 1);
        } else if (sent.size() > 0) {
            user.version++;
            for (JsonElement element : sent) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                int operType = item.get("operType").getAsInt();
                long planId = item.has("planId") ? item.get("planId").getAsLong() : 0;
                if (operType == 1 || planId == 0) {
                    planId = ++user.lastPlanId;
                }
                JsonObject plan = user.plans.containsKey(planId) ? user.plans.get(planId) : item;
                if (operType == 3) {
                    plan.addProperty("isDeleted", "Y");
                } else {
                    plan = item;
                    plan.addProperty("isDeleted", "N");
                }
                plan.addProperty("planId", planId);
                plan.addProperty("version", user.version);
                plan.remove("operType");
                user.plans.put(planId, plan);
                JsonObject stored = new JsonObject();
                stored.addProperty("localId", item.get("localId").getAsInt());
                stored.addProperty("planId", planId);
                list.add(stored);
            }
            response.addProperty("operResult", 2);
        } else {
            response.addProperty("operResult", 3);
        }
        response.addProperty("pversion", user.version);
        response.add("list", list);
        return response;
    }
}
