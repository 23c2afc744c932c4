// Stand-in for the app's backend (its hosts can't be reached from here), for the tests and the
// start command. A small HTTP proxy on 127.0.0.1: the JVM's http(s).proxyHost/proxyPort settings
// point the app's requests at it, whatever host they name, and for https it answers CONNECT and
// speaks TLS with the certificate the build makes (target/backend.p12). It serves every endpoint
// the app calls from catalogue.json beside this file, keeps in memory what the app sends (new ids
// are assigned, the online count follows the chat subscriptions), always answers billing as
// unpaid, and serves the image and media URLs the catalogue names as generated files.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Accepts loopback connections on one daemon thread and serves each on a pooled worker, one
 * request per connection before the socket closes. A CONNECT gets a 200 line, then the same socket
 * is wrapped as the server side of TLS and one inner request is read from it. answer then routes
 * by path: /service.asmx/ names are logged into received and resolved by endpoint, which falls
 * back to the catalogue entry of that name or gives a 404, while image and audio paths get bytes
 * generated from the path's hash. The id counters and subscriptions change under the instance
 * lock, and the catalogue changes under its own monitor.
 */
public class Backend {

    public static final String KEYSTORE = "target/backend.p12";
    public static final String PASSWORD = "backend";
    private static final String D_NULL = "{\"d\":null}";

    private final JsonObject catalogue;
    private final ServerSocket server;
    private final ExecutorService workers = Executors.newCachedThreadPool();
    private final SSLContext tls;
    /** What the app sent, endpoint by endpoint, each request's query or body fields. */
    private final Map<String, List<Map<String, String>>> received = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Set<String> chatMembers = Collections.synchronizedSet(new LinkedHashSet<>());
    /** The user of each subscription id. */
    private final Map<String, String> subscriptions = Collections.synchronizedMap(new LinkedHashMap<>());
    private int nextUserId = 1001;
    private int nextPlaylistId = 601;
    private int nextSubscriptionId = 5001;

    private Backend() throws Exception {
        try (InputStream in = Backend.class.getResourceAsStream("catalogue.json")) {
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /**
     * Starts a stand-in and points the JVM's proxy settings at it.
     */
    public static Backend start() throws Exception {
        Backend backend = new Backend();
        String port = "" + backend.server.getLocalPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        Thread acceptor = new Thread(backend::accept, "backend");
        acceptor.setDaemon(true);
        acceptor.start();
        return backend;
    }

    /**
     * Stops answering; the proxy settings still name the closed port, so requests fail.
     */
    public void stop() throws IOException {
        server.close();
        workers.shutdownNow();
    }

    /**
     * Replaces what an endpoint serves from the catalogue, as the backend's editors would.
     */
    public void setData(String endpoint, String json) {
        synchronized (catalogue) {
            catalogue.add(endpoint, JsonParser.parseString(json));
        }
    }

    public List<Map<String, String>> received(String endpoint) {
        synchronized (received) {
            return new ArrayList<>(received.getOrDefault(endpoint, Collections.emptyList()));
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                workers.execute(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            Request request = Request.read(s.getInputStream());
            if (request == null) {
                return;
            }
            if (request.method.equals("CONNECT")) {
                OutputStream out = s.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                String host = request.target.substring(0, request.target.indexOf(':'));
                try (SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(s, host, s.getPort(), true)) {
                    secure.setUseClientMode(false);
                    Request inner = Request.read(secure.getInputStream());
                    if (inner != null) {
                        answer(inner, secure.getOutputStream());
                    }
                }
            } else {
                answer(request, s.getOutputStream());
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private void answer(Request request, OutputStream out) throws IOException {
        String path = URI.create(request.target).getPath();
        String type = "application/json; charset=utf-8";
        byte[] body;
        if (path.startsWith("/service.asmx/")) {
            String endpoint = path.substring("/service.asmx/".length());
            Map<String, String> fields = request.fields();
            synchronized (received) {
                received.computeIfAbsent(endpoint, k -> new ArrayList<>()).add(fields);
            }
            String text = endpoint(endpoint, fields);
            if (text == null) {
                respond(out, "404 Not Found", "text/plain", ("No endpoint " + endpoint).getBytes(StandardCharsets.UTF_8));
                return;
            }
            body = text.getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith(".png") || path.endsWith(".jpg")) {
            type = "image/png";
            body = image(path);
        } else if (path.endsWith(".mp3") || path.endsWith(".mp4")) {
            type = path.endsWith(".mp4") ? "video/mp4" : "audio/mpeg";
            body = tone(path);
        } else {
            respond(out, "404 Not Found", "text/plain", path.getBytes(StandardCharsets.UTF_8));
            return;
        }
        respond(out, "200 OK", type, body);
    }

    private String endpoint(String name, Map<String, String> fields) {
        switch (name) {
            case "AddUser":
                synchronized (this) {
                    return "\"result\":" + nextUserId++ + D_NULL;
                }
            case "CreateUserPlayList":
                synchronized (this) {
                    return "PlaylistId:" + nextPlaylistId++ + D_NULL;
                }
            case "SendReferral":
                return "IsSent:1";
            case "SubscribeUser":
            case "VerifyUser":
            case "CheckUserSub":
                return unpaid(fields);
            case "SubUser":
                chatMembers.add(fields.get("userId"));
                return D_NULL;
            case "UnSubUser":
                chatMembers.remove(fields.get("userId"));
                return D_NULL;
            case "GetOnlineCount":
                return (catalogue.getAsJsonObject("GetOnlineUsers").getAsJsonArray("Users").size() + chatMembers.size()) + D_NULL;
            case "GetOnlineUsers":
                return onlineUsers();
            case "SyncData":
            case "SendGroupMsg":
            case "SubmitSubsFeedback":
            case "Bookartist":
            case "AddToken":
                return D_NULL;
            default:
                synchronized (catalogue) {
                    JsonElement data = catalogue.get(name);
                    return data == null ? null : data.toString();
                }
        }
    }

    /**
     * Every subscription stays unpaid. SubscribeUser opens one for its user when it has none;
     * VerifyUser and CheckUserSub answer for the user of the subscription they name.
     */
    private synchronized String unpaid(Map<String, String> fields) {
        String subscription = fields.getOrDefault("subId", fields.getOrDefault("SubscriptionId", "0"));
        if (!subscriptions.containsKey(subscription) && fields.containsKey("userId")) {
            subscription = "" + nextSubscriptionId++;
            subscriptions.put(subscription, fields.get("userId"));
        }
        JsonObject response = new JsonObject();
        response.addProperty("userId", subscriptions.getOrDefault(subscription, ""));
        response.addProperty("Ischarged", "0");
        response.addProperty("SubscriptionId", subscription);
        response.addProperty("msgar", "لم يتم تفعيل الاشتراك");
        response.addProperty("msgen", "The subscription is not active");
        JsonObject bill = new JsonObject();
        bill.add("Response", response);
        return bill.toString();
    }

    private String onlineUsers() {
        JsonObject answer = catalogue.getAsJsonObject("GetOnlineUsers").deepCopy();
        JsonArray users = answer.getAsJsonArray("Users");
        synchronized (chatMembers) {
            for (String member : chatMembers) {
                JsonObject user = new JsonObject();
                user.addProperty("DisplayName", displayName(member));
                user.addProperty("flag", "/flags/eg.png");
                user.addProperty("ImgURL", "http://media.badawi.example/images/user" + member + ".png");
                user.addProperty("Lastseen", "");
                user.addProperty("UserID", member);
                users.add(user);
            }
        }
        return answer.toString();
    }

    private String displayName(String userId) {
        String name = userId;
        for (Map<String, String> user : received("AddUser")) {
            if (userId != null && userId.equals(user.get("userId"))) {
                name = user.get("Name");
            }
        }
        return name;
    }

    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /**
     * A second of a sine tone as 8-bit mono WAV, its pitch taken from the path.
     */
    private static byte[] tone(String path) {
        int rate = 8000;
        byte[] wav = new byte[44 + rate];
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeAscii(header, "RIFF");
        writeInt(header, 36 + rate);
        writeAscii(header, "WAVEfmt ");
        writeInt(header, 16);
        writeShort(header, 1);
        writeShort(header, 1);
        writeInt(header, rate);
        writeInt(header, rate);
        writeShort(header, 1);
        writeShort(header, 8);
        writeAscii(header, "data");
        writeInt(header, rate);
        System.arraycopy(header.toByteArray(), 0, wav, 0, 44);
        double pitch = 220 + (path.hashCode() & 0xff);
        for (int i = 0; i < rate; i++) {
            wav[44 + i] = (byte) (128 + 100 * Math.sin(2 * Math.PI * pitch * i / rate));
        }
        return wav;
    }

    private static void writeAscii(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.US_ASCII));
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        writeShort(out, value & 0xffff);
        writeShort(out, value >>> 16);
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value & 0xff);
        out.write((value >>> 8) & 0xff);
    }

    private static void respond(OutputStream out, String status, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /**
     * One HTTP request: its method, target, headers and body.
     */
    private static final class Request {
        String method;
        String target;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];

        static Request read(InputStream in) throws IOException {
            String line = line(in);
            if (line == null || line.isEmpty()) {
                return null;
            }
            Request request = new Request();
            String[] parts = line.split(" ");
            request.method = parts[0];
            request.target = parts[1];
            for (String header = line(in); header != null && !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                request.headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
            }
            int length = Integer.parseInt(request.headers.getOrDefault("content-length", "0"));
            request.body = in.readNBytes(length);
            return request;
        }

        private static String line(InputStream in) throws IOException {
            StringBuilder line = new StringBuilder();
            for (int c = in.read(); c != -1; c = in.read()) {
                if (c == '\n') {
                    return line.toString().replace("\r", "");
                }
                line.append((char) c);
            }
            return line.length() == 0 ? null : line.toString();
        }

        /**
         * The query's parameters, then the fields of a JSON body (a string field that holds JSON,
         * such as SyncData's, is kept as that JSON text).
         */
        Map<String, String> fields() {
            Map<String, String> fields = new LinkedHashMap<>();
            String query = URI.create(target).getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    fields.put(decode(key), decode(value));
                }
            }
            if (body.length > 0) {
                JsonObject json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
            return fields;
        }

        private static String decode(String text) {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        }
    }
}
