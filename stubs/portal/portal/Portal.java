// Stand-in for the organization's web portal (https://portal.example/api/, http://portal.example/)
// and its image host (http://app-host.example/), which can't be reached here. A small HTTP server on
// this machine; the app's own URLs reach it through the JVM's proxy settings (http.proxyHost and
// https.proxyHost=127.0.0.1, http.proxyPort=its port, https.proxyPort=its tunnel's port). Its HTTPS
// side uses the key in javax.net.ssl.trustStore, which the build makes for portal.example; like a
// portal that takes tokens over HTTPS alone, it refuses a token sent over plain HTTP. Its data lives
// in memory, loaded from stubs/portal/seed.json.
package portal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves the app's portal and image-host calls from JSON data held in memory. A plain HTTP server
 * and an HTTPS server share one handler, and a loopback socket answers proxy CONNECT requests by
 * relaying the encrypted bytes to the HTTPS side. Each call's path selects a route registered by
 * the API classes: the part after /api/, or else the host plus the path. When no route matches
 * exactly, the path up to its last slash is tried instead. Route results become JSON unless they
 * are a raw Answer, and a Failure becomes its status with a msg. Routes run one at a time under
 * the portal's lock, and reset reloads the seed and drops every session.
 */
public class Portal {
    public static final Path SEED = Path.of("stubs/portal/seed.json");
    private static Portal running;

    /** A route's answer: the status and the body, JSON or raw bytes. */
    public static class Answer {
        final int status;
        final String type;
        final byte[] body;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    public interface Route {
        Object handle(Request request);
    }

    /** One call: its parameters from the query, a form or multipart fields, its files and JSON body. */
    public class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JsonElement json;

        Request(String path) {
            this.path = path;
        }

        public String param(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) throw new Failure(422, name + " is required");
            return value;
        }

        /** The signed-in user that the call's token belongs to. */
        public JsonObject user() {
            JsonObject user = sessions.get(params.get("token"));
            if (user == null) throw new Failure(401, "Unauthenticated");
            return user;
        }
    }

    /** Ends a call with an error status and a "msg". */
    public static class Failure extends RuntimeException {
        final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public final Gson gson = new Gson();
    public JsonObject data;
    final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;
    private final HttpsServer secure;
    private final ServerSocket tunnel;

    public Portal(int port, int tunnelPort) throws IOException {
        reset();
        Accounts.register(this);
        ReportsApi.register(this);
        IssuesApi.register(this);
        FieldWork.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(tls()));
        secure.createContext("/", this::serve);
        secure.start();
        tunnel = new ServerSocket(tunnelPort, 50, InetAddress.getLoopbackAddress());
        new Thread(this::acceptTunnels).start();
    }

    /** TLS with the key for portal.example that the JVM's trust store holds. */
    private static SSLContext tls() throws IOException {
        try (InputStream in = Files.newInputStream(Path.of(System.getProperty("javax.net.ssl.trustStore")))) {
            char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
            java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Answers each proxy CONNECT, then relays its bytes to and from the HTTPS side. */
    private void acceptTunnels() {
        while (true) {
            try {
                Socket client = tunnel.accept();
                new Thread(() -> {
                    try {
                        InputStream in = client.getInputStream();
                        int last = 0, c;
                        while ((c = in.read()) >= 0 && !(c == '\n' && last == '\n')) {
                            if (c != '\r') last = c;
                        }
                        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                        Socket portal = new Socket(InetAddress.getLoopbackAddress(), secure.getAddress().getPort());
                        new Thread(() -> relay(portal, client)).start();
                        relay(client, portal);
                    } catch (IOException e) {
                        relay(client, client); // closes it
                    }
                }).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Copies one way until either side ends, then closes both. */
    private static void relay(Socket from, Socket to) {
        try (from; to) {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
            // the other side closed
        }
    }

    /** The portal of this JVM, started on the ports of the system properties portal.port and https.proxyPort. */
    public static synchronized Portal get() throws IOException {
        if (running == null) running = new Portal(Integer.getInteger("portal.port", 18080), Integer.getInteger("https.proxyPort", 18443));
        return running;
    }

    /** Back to the seed's data, with nobody signed in. */
    public synchronized void reset() throws IOException {
        data = new JsonParser().parse(Files.readString(SEED)).getAsJsonObject();
        sessions.clear();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public String signIn(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The first object of a seed list whose field has the value. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** The objects of the list whose field has the value; all of them when field is null. */
    public static JsonArray where(JsonArray list, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (field == null || o.has(field) && o.get(field).getAsString().equals(value)) found.add(o);
        }
        return found;
    }

    public static Answer file(String type, byte[] body) {
        return new Answer(200, type, body);
    }

    public static JsonObject msg(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", text);
        return o;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestURI().getHost() != null ? exchange.getRequestURI().getHost()
                : exchange.getRequestHeaders().getFirst("Host");
        String path = exchange.getRequestURI().getPath();
        String key = path.startsWith("/api/") ? path.substring(5) : host + path;
        Request request = new Request(key);
        parse(request, exchange);
        Answer answer;
        synchronized (this) {
            Route route = routes.get(key);
            if (route == null && key.contains("/")) route = routes.get(key.substring(0, key.lastIndexOf('/') + 1));
            try {
                if (route == null) throw new Failure(404, "Not found");
                if (request.params.containsKey("token") && !(exchange instanceof HttpsExchange)) throw new Failure(403, "HTTPS required");
                Object result = route.handle(request);
                answer = result instanceof Answer ? (Answer) result
                        : new Answer(200, "application/json", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
            } catch (Failure f) {
                answer = new Answer(f.status, "application/json", gson.toJson(msg(f.getMessage())).getBytes(StandardCharsets.UTF_8));
            }
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private void parse(Request request, HttpExchange exchange) throws IOException {
        decodeForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("multipart/")) {
            decodeMultipart(body, "--" + type.substring(type.indexOf("boundary=") + 9), request);
        } else {
            request.json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        }
    }

    private static void decodeForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void decodeMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (headers.contains("filename=")) {
                request.files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                request.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    public static void main(String[] args) throws IOException {
        get();
        System.out.println("Portal stand-in on 127.0.0.1:" + Integer.getInteger("portal.port", 18080)
                + ", its HTTPS tunnel on 127.0.0.1:" + Integer.getInteger("https.proxyPort", 18443));
    }
}
