package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server (the real one can't be had). Plain JDK HTTP server: state in memory,
 * seeded from seed.json beside this file; each path the app calls answers from that state in the
 * app's envelope {"code":0,"msg":"","data":{...}}. Start: java server.StubServer [port] (default 8686).
 */
public class StubServer {

    public static final int DEFAULT_PORT = 8686;

    /** What a path does with a call; its return value becomes "data". */
    public interface Route {
        Object answer(Call call) throws Refusal;
    }

    public final JsonObject state;
    public final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> pages = new HashSet<>();
    private final HttpServer http;

    public StubServer(int port) throws IOException {
        state = JsonParser.parseString(new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        SettingRoutes.register(this);
        AccountRoutes.register(this);
        WelfareRoutes.register(this);
        StartRoutes.register(this);
        ReaderRoutes.register(this);
        ScreenRoutes.register(this);
        PageRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("stub server at " + server.url());
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    /** A copy of the item whose field, a path on this server, becomes its whole url; an item without the field is copied as it is. */
    public JsonObject linked(JsonObject item, String field) {
        JsonObject copy = item.deepCopy();
        if (item.has(field)) {
            copy.addProperty(field, url() + item.get(field).getAsString());
        }
        return copy;
    }

    public void stop() {
        http.stop(0);
    }

    public void on(String path, Route route) {
        routes.put(path, route);
    }

    /** A path answered with the HTML page its route returns (from the query's parameters) in place of the envelope. */
    public void page(String path, Route route) {
        on(path, route);
        pages.add(path);
    }

    private static File seedFile() {
        return new File(System.getProperty("stub.seed", "stubs/server/seed.json"));
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        String path = exchange.getRequestURI().getPath();
        Route route = routes.get(path);
        try {
            if (route == null) {
                throw new Refusal(404, "no such path");
            }
            JsonObject params = JsonParser.parseString(read(exchange.getRequestBody())).getAsJsonObject();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] keyValue = pair.split("=", 2);
                params.addProperty(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
            Object data;
            synchronized (state) {
                data = route.answer(new Call(this, params));
            }
            if (pages.contains(path)) {
                send(exchange, "text/html", data.toString());
                return;
            }
            reply.addProperty("code", 0);
            reply.addProperty("msg", "");
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        } catch (Refusal refusal) {
            reply.addProperty("code", refusal.code);
            reply.addProperty("msg", refusal.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", 500);
            reply.addProperty("msg", String.valueOf(e));
        }
        send(exchange, "application/json", reply.toString());
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        String text = bytes.toString("UTF-8");
        return text.isEmpty() ? "{}" : text;
    }
}
