// Stand-in for the game's fusion server; see README.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.UTF_8;

public class FusionServer {
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    public static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** riskTipsCfg mode for accounts without a phone (2: binding is compulsory). */
    public static volatile int riskMode = 1;
    private static final Map<String, String> users = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    private static final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private static HttpServer server;

    public static synchronized void start(String baseUrl) throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(baseUrl).getPort()), 0);
            server.createContext("/", FusionServer::handle);
            server.start();
        }
    }

    private static void handle(HttpExchange exchange) {
        String action = exchange.getRequestURI().getPath().replaceAll(".*/", "");
        Map<String, String> params = new TreeMap<>();
        try (exchange) {
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", UTF_8));
            }
            requests.add(action + " " + params);
            byte[] reply = answer(action, params).getBytes(UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String answer(String action, Map<String, String> p) throws Exception {
        String token = p.getOrDefault("authtoken", p.getOrDefault("token", "")), phone = p.get("phone") + "";
        String password = p.getOrDefault("password", ""), userId = "u" + (users.size() + 1000);
        Map<String, String> order = orders.get(p.getOrDefault("order_id", p.get("cpOrderNumber") + ""));
        switch (action) {
            case "config":
                return ok("regAutoPwdCfg", 1);
            case "login_check":
            case "phone_login_auth":
                if (token.isEmpty()) {
                    return fail("token is empty");
                }
                boolean first = users.putIfAbsent(action + token, userId) == null;
                if (action.equals("phone_login_auth")) {
                    return session(users.get(action + token), false);
                }
                return ok("user_id", users.get(action + token), "ext", json("type", first ? "registerAndLogin" : "login"));
            case "register":
                if (password.length() < 6) {
                    return fail("密码至少6位");
                }
                if (users.putIfAbsent("name:" + p.get("user_name"), userId) != null) {
                    return fail("账号已存在");
                }
                return session(userId, true);
            case "send_code":
                if (!phone.matches("1\\d{10}")) {
                    return fail("手机号格式错误");
                }
                codes.put(phone, String.format("%06d", new Random().nextInt(1000000)));
                return ok();
            case "bind_phone":
                return codes.remove(phone, p.get("code")) ? ok() : fail("验证码错误");
            case "create_order":
                int amount = Integer.parseInt(p.getOrDefault("total_price", "0"));
                if (amount <= 0) {
                    return fail("total_price must be positive");
                }
                String orderId = "NAF" + UUID.randomUUID().toString().substring(0, 8);
                String signature = Integer.toHexString((p.get("appId") + "&" + orderId + "&" + amount).hashCode());
                orders.put(orderId, new ConcurrentHashMap<>(Map.of("amount", "" + amount, "signature", signature)));
                return ok("order_id", orderId, "ext", json("orderAmount", "" + amount, "extInfo", orderId, "signature", signature));
            case "vivo_notify.php":
                if (order == null || !order.get("signature").equals(p.get("signature")) || !order.get("amount").equals(p.get("orderAmount"))) {
                    return "fail";
                }
                order.put("paid_at", String.format("%tF %<tT", new Date()));
                orders.put(p.get("orderNumber"), order);
                return "success";
            case "check_order":
                return ok("notify_status", orders.containsKey(p.get("trans_no") + "") ? "1" : "0");
            case "order_status":
                if (order == null || !order.containsKey("paid_at")) {
                    return ok("status", false);
                }
                int fen = Integer.parseInt(order.get("amount"));
                return ok("status", true, "amount", "" + fen, "type", "vivo", "equal_date", order.get("paid_at"),
                        "money", String.format("%d.%02d", fen / 100, fen % 100));
            case "vip_info":
                return ok("role_id", p.get("role_id"), "vip_level", Integer.parseInt(p.getOrDefault("role_level", "0")) / 10);
            case "like":
                return ok("role_id", p.get("role_id"), "like_count", counts.merge(p.get("server_id") + "/" + p.get("role_id"), 1, Integer::sum));
            default:
                return ok();
        }
    }

    private static String session(String userId, boolean noPhone) throws Exception {
        return ok("data", json("user_id", userId, "session_id", UUID.randomUUID(), "riskTipsCfg", noPhone ? json("mode", riskMode) : null));
    }

    private static String ok(Object... keysAndValues) throws Exception {
        return json(keysAndValues).put("code", 0).toString();
    }

    private static String fail(String msg) throws Exception {
        return json("code", 1, "msg", msg).toString();
    }

    private static JSONObject json(Object... keysAndValues) throws Exception {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return json;
    }
}
