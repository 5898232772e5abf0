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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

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
    private final HttpServer http;

    public StubServer(int port) throws IOException {
        state = JsonParser.parseString(new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        SettingRoutes.register(this);
        AccountRoutes.register(this);
        WelfareRoutes.register(this);
        StartRoutes.register(this);
        ReaderRoutes.register(this);
        ScreenRoutes.register(this);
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

    public void stop() {
        http.stop(0);
    }

    public void on(String path, Route route) {
        routes.put(path, route);
    }

    private static File seedFile() {
        return new File(System.getProperty("stub.seed", "stubs/server/seed.json"));
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        Route route = routes.get(exchange.getRequestURI().getPath());
        try {
            if (route == null) {
                throw new Refusal(404, "no such path");
            }
            JsonObject params = JsonParser.parseString(read(exchange.getRequestBody())).getAsJsonObject();
            Object data;
            synchronized (state) {
                data = route.answer(new Call(this, params));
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
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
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
