package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's backend server, which can't be had: a small HTTP server on loopback that
 * answers each request path with the JSON the data file gives for it; a path it does not name
 * is served from the folder files/ beside the data file (pictures), else 404.
 * The data file is one JSON object, path -> answer, e.g. {"/api/config/ad": {"code": "0", ...}};
 * the default is stubs/backend.json. The app's manifest points BASEURL and HTMLBASEURL here, and
 * stubs/hosts sends the fixed host api.example to 127.0.0.1, port 2018.
 *
 *   java -cp ... backend.BackendServer [data.json] [port]
 */
public class BackendServer {
    public static final int PORT = 2018;

    private final HttpServer server;

    public BackendServer(String dataFile, int port) throws IOException {
        JsonObject answers;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            answers = new JsonParser().parse(reader).getAsJsonObject();
        }
        Path files = Paths.get(dataFile).toAbsolutePath().resolveSibling("files").normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            JsonElement answer = answers.get(exchange.getRequestURI().getPath());
            Path file = files.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (answer == null && file.startsWith(files) && Files.isRegularFile(file)) {
                byte[] bytes = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            byte[] body = (answer == null ? "{\"code\":\"404\",\"msg\":\"not found\"}" : answer.toString())
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        String dataFile = args.length > 0 ? args[0] : "stubs/backend.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : PORT;
        new BackendServer(dataFile, port).start();
        System.out.println("backend stand-in on 127.0.0.1:" + port + " answering from " + dataFile);
    }
}
