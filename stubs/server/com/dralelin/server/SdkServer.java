/*
 * Stand-in for the SDK server that com.dralelin.sdk talks to (its address is sdk_server in
 * aimi_config.properties): a plain server on this machine, started in-process by GameRun and the
 * tests. Not the real server's code.
 *   POST /login  form userId, platformUserId, platformId, timestamp, sign, authtype: refuses a
 *                missing or empty field; answers the user, a new token and the channel id.
 *   POST /order  form amount, productid, sign (and the role's fields): refuses a missing or empty
 *                amount, product or sign; answers a new order id.
 * Each answer is JSON with "code": 0 for success, 1 for a refusal with a "msg".
 */
package com.dralelin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SdkServer {

    private static final String[] LOGIN_FIELDS = {"userId", "platformUserId", "platformId", "timestamp", "sign", "authtype"};
    private static final String[] ORDER_FIELDS = {"amount", "productid", "sign"};

    private static HttpServer server;

    /** Starts the server at the address given (http://host:port), once per process. */
    public static synchronized void start(String address) throws IOException {
        if (server != null) {
            return;
        }
        URI uri = URI.create(address);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/login", exchange -> {
            Map<String, String> form = form(exchange);
            String refused = missing(form, LOGIN_FIELDS);
            send(exchange, refused != null ? refusal(refused) : ok("username", form.get("userId"),
                    "token", UUID.randomUUID().toString().replace("-", ""), "channelid", form.get("platformId")));
        });
        server.createContext("/order", exchange -> {
            Map<String, String> form = form(exchange);
            String refused = missing(form, ORDER_FIELDS);
            send(exchange, refused != null ? refusal(refused) : ok("orderid", UUID.randomUUID().toString().replace("-", "")));
        });
        server.start();
    }

    private static String missing(Map<String, String> form, String[] fields) {
        for (String field : fields) {
            String value = form.get(field);
            if (value == null || value.isEmpty()) {
                return field;
            }
        }
        return null;
    }

    /** {"code":0} with the names and values given in pairs. */
    private static String ok(String... pairs) {
        StringBuilder json = new StringBuilder("{\"code\":0");
        for (int i = 0; i < pairs.length; i += 2) {
            json.append(',').append(JSONObject.quote(pairs[i])).append(':').append(JSONObject.quote(pairs[i + 1]));
        }
        return json.append('}').toString();
    }

    private static String refusal(String field) {
        return "{\"code\":1,\"msg\":" + JSONObject.quote("missing " + field) + "}";
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, String answer) throws IOException {
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
