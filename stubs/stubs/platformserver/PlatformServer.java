/*
 * STAND-IN for the platform server, which is not part of this build. A small HTTP server on
 * 127.0.0.1 at the port of the URL the manifest setting gives. It answers JSON
 * {code, msg, data}: user/channel checks ctoken and cuid and derives the openid, timestamp and
 * sign; pay/order gives each order a new id; role/submit checks the role id. It keeps the last
 * role data it took, so a run can show it.
 */
package stubs.platformserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanlevio.platfrom.crash.crashutils.MD5Util;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class PlatformServer {
    private static final String SECRET = "platform-stand-in-secret";

    private final HttpServer server;
    private final AtomicLong orders = new AtomicLong();
    public volatile JsonObject lastRoleData;

    private interface Route {
        Map<String, Object> answer(JsonObject request);
    }

    public PlatformServer(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        String base = uri.getPath();
        route(base + "user/channel", new Route() {
            @Override
            public Map<String, Object> answer(JsonObject request) {
                String ctoken = text(request, "ctoken");
                String cuid = text(request, "cuid");
                if (ctoken.isEmpty() || !cuid.matches("\\d+")) {
                    return reply(401, "bad ctoken or cuid", null);
                }
                Map<String, Object> data = new HashMap<>();
                String openid = MD5Util.getMD5String("openid:" + cuid).substring(0, 16);
                String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                data.put("openid", openid);
                data.put("timestamp", timestamp);
                data.put("sign", MD5Util.getMD5String(openid + timestamp + ctoken + SECRET));
                return reply(200, "ok", data);
            }
        });
        route(base + "pay/order", new Route() {
            @Override
            public Map<String, Object> answer(JsonObject request) {
                if (text(request, "openid").isEmpty()) {
                    return reply(400, "no openid", null);
                }
                Map<String, Object> data = new HashMap<>();
                data.put("orderId", "YZX" + System.currentTimeMillis() + "-" + orders.incrementAndGet());
                return reply(200, "ok", data);
            }
        });
        route(base + "role/submit", new Route() {
            @Override
            public Map<String, Object> answer(JsonObject request) {
                if (text(request, "roleid").isEmpty()) {
                    return reply(400, "no role id", null);
                }
                lastRoleData = request;
                return reply(200, "ok", null);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void route(String path, final Route route) {
        server.createContext(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                byte[] reply = new Gson().toJson(route.answer(JsonParser.parseString(body).getAsJsonObject()))
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, reply.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            }
        });
    }

    private static String text(JsonObject request, String key) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Map<String, Object> reply(int code, String msg, Map<String, Object> data) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }
}
