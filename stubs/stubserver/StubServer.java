/*
 * A plain stand-in for the app's back end (the oa, his, life, auth and shop services), not the
 * real server. It runs on 127.0.0.1 for tests and the start command; the app reaches it through
 * the JVM's proxy settings (setJvmProxy), so requests arrive in proxy form with absolute URIs
 * naming the app's hosts. Requests are routed by path alone, whatever the host.
 *
 * Records live in memory, seeded from seed.json beside this file (organs, users, the menu tree,
 * customers, products, dictionary codes). Accounts answers login and the organ list; every other
 * endpoint is a line in Routes (path -> table + action). Replies use the app's envelope
 * {code, msg, data}: 1 = success, 1403 = token unknown or logged out, anything else = failure.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** Path under which uploaded files are served back (any host). */
    static final String UPLOAD_PATH = "/upload/";

    private final HttpServer http;
    final Store store;
    final Accounts accounts;
    final Routes routes;
    final MessagesApi messages;
    final MineApi mine;
    final PerformanceApi performance;
    final WorkApi work;
    final AttendanceApi attendance;
    final StaffApi staff;
    final HospitalApi hospital;
    final LifeApi life;

    private StubServer(JsonObject seed, int port) throws IOException {
        store = new Store(seed);
        accounts = new Accounts(store, seed);
        routes = new Routes(store);
        messages = new MessagesApi(store, accounts);
        mine = new MineApi(store);
        performance = new PerformanceApi(store, accounts);
        work = new WorkApi(store, accounts);
        attendance = new AttendanceApi(store);
        staff = new StaffApi(store);
        hospital = new HospitalApi(store, accounts);
        life = new LifeApi(store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Back to the seed's records, as if just started. */
    public void reset() {
        store.reset();
    }

    /** Starts a server seeded from seed.json on a free port of 127.0.0.1. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    /** Starts a server seeded from seed.json on the given port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(readSeed(), port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** A copy of the records now held in a table (users, organs, and whatever the app saved). */
    public List<JsonObject> records(String table) {
        return store.copyOf(table);
    }

    /**
     * Sends the JVM's plain-HTTP traffic (OkHttp uses the default ProxySelector) to 127.0.0.1:port,
     * localhost names included.
     */
    public static void setJvmProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "");
    }


    // ---- seed ----

    private static JsonObject readSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            File file = new File(System.getProperty("user.dir"), "stubs/stubserver/seed.json");
            if (!file.isFile()) {
                throw new IOException("seed.json not on the class path and not at " + file);
            }
            in = new FileInputStream(file);
        }
        try {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            in.close();
        }
    }

    // ---- HTTP ----

    /** One request as the handlers see it: path, the text fields from query and body, the files. */
    static final class Request {
        String method;
        String host;
        String path;
        String token;
        final Map<String, String> params = new LinkedHashMap<>();
        final List<FilePart> files = new ArrayList<>();

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    static final class FilePart {
        String field;
        String fileName;
        String contentType;
        byte[] bytes;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = parse(exchange);
            if ("GET".equals(request.method) && request.path.startsWith(UPLOAD_PATH)) {
                serveUpload(exchange, request);
                return;
            }
            JsonObject reply = dispatch(request);
            send(exchange, 200, "application/json;charset=UTF-8",
                    GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 200, "application/json;charset=UTF-8",
                    GSON.toJson(reply(0, "服务器错误: " + e, null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JsonObject dispatch(Request request) {
        // A token that is sent must be one handed out by login and not logged out; login and the
        // organ list take none.
        if (!request.token.isEmpty() && !accounts.isValidToken(request.token) && !Accounts.isOpen(request.path)) {
            return reply(Accounts.TOKEN_EXPIRED, "登录已过期，请重新登录", null);
        }
        JsonObject reply = accounts.handle(request);
        if (reply == null) {
            reply = messages.handle(request);
        }
        if (reply == null) {
            reply = mine.handle(request);
        }
        if (reply == null) {
            reply = performance.handle(request);
        }
        if (reply == null) {
            reply = work.handle(request);
        }
        if (reply == null) {
            reply = attendance.handle(request);
        }
        if (reply == null) {
            reply = staff.handle(request);
        }
        if (reply == null) {
            reply = hospital.handle(request);
        }
        if (reply == null) {
            reply = life.handle(request);
        }
        if (reply == null) {
            reply = routes.handle(request);
        }
        if (reply != null) {
            return reply;
        }
        System.err.println("[stubserver] no route for " + request.method + " " + request.path);
        return reply(404, "接口未实现: " + request.path, null);
    }

    static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        return reply;
    }

    static JsonObject ok(JsonElement data) {
        return reply(1, "操作成功", data);
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        URI uri = exchange.getRequestURI();
        // Proxy form carries the host in the URI; origin form in the Host header.
        request.host = uri.getHost() != null ? uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "")
                : exchange.getRequestHeaders().getFirst("Host");
        String path = uri.getPath() == null ? "/" : uri.getPath().replaceAll("/{2,}", "/");
        request.path = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        parseForm(uri.getRawQuery(), request.params);

        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, contentType, request);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        String token = request.params.get("token");
        if (token == null || token.isEmpty()) {
            token = exchange.getRequestHeaders().getFirst("token");
        }
        request.token = token == null ? "" : token;
        return request;
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** multipart/form-data: text parts become params, parts with a filename become files. */
    private static void parseMultipart(byte[] body, String contentType, Request request) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.startsWith("boundary=")) {
                boundary = piece.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2); // CRLF before the next delimiter
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (fileName != null) {
                FilePart file = new FilePart();
                file.field = name;
                file.fileName = fileName;
                file.contentType = partContentType(headers);
                file.bytes = new byte[contentEnd - contentStart];
                System.arraycopy(body, contentStart, file.bytes, 0, file.bytes.length);
                request.files.add(file);
            } else if (name != null) {
                request.params.put(name, new String(body, contentStart, contentEnd - contentStart, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String headerValue(String headers, String attribute) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String piece : line.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(attribute + "=")) {
                    String value = piece.substring(attribute.length() + 1);
                    return value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2
                            ? value.substring(1, value.length() - 1) : value;
                }
            }
        }
        return null;
    }

    private static String partContentType(String headers) {
        for (String line : headers.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-type:")) {
                return line.substring("content-type:".length()).trim();
            }
        }
        return "application/octet-stream";
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void serveUpload(HttpExchange exchange, Request request) throws IOException {
        // /upload/<id>/<file name>
        String rest = request.path.substring(UPLOAD_PATH.length());
        int slash = rest.indexOf('/');
        String id = slash < 0 ? rest : rest.substring(0, slash);
        byte[] bytes = routes.uploadedBytes(id);
        if (bytes == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject record = store.find(Routes.UPLOAD_TABLE, "id", id);
        String type = record != null && record.has("contentType") ? record.get("contentType").getAsString()
                : "application/octet-stream";
        send(exchange, 200, type, bytes);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
