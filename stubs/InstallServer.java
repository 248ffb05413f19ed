/*
 * Stand-in for the app's install server, which cannot be had here: a small HTTP server on
 * 127.0.0.1 that answers POST /action.do and /complete.do from the form the app sends.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class InstallServer {

    private final HttpServer server;

    /** The form of the last request, for whoever checks what arrived. */
    public volatile Map<String, String> lastParams;

    public InstallServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/action.do", new Handler(true));
        server.createContext("/complete.do", new Handler(false));
        server.start();
    }

    /** The base URL the app's setting takes, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private class Handler implements HttpHandler {

        private final boolean isAction;

        Handler(boolean isAction) {
            this.isAction = isAction;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            Map<String, String> params = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            lastParams = params;
            byte[] reply = reply(params).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        }

        private JSONObject reply(Map<String, String> params) {
            JSONObject json = new JSONObject();
            try {
                for (String key : new String[]{"cam_id", "inv_id", "inv_hash"}) {
                    String value = params.get(key);
                    if (value == null || value.isEmpty()) {
                        return json.put("code", 1001).put("msg", "Missing param: " + key);
                    }
                }
                json.put("code", 1000);
                if (isAction) {
                    json.put("action_url", baseUrl() + "install?cam_id=" + params.get("cam_id")
                            + "&inv_id=" + params.get("inv_id"));
                } else {
                    json.put("msg", "Install of campaign " + params.get("cam_id")
                            + " completed for invitation " + params.get("inv_id"));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return json;
        }
    }
}
