// Stand-in for the SDK's server behind ApiUrls: a JDK HttpServer on 127.0.0.1 at a free port. It answers
// every ApiUrls path: the ad session with the ad configuration of the posted cyAppId (adconfig.json beside
// this file), the others with JSON built from the request. A bad signature on a signed path, bad JSON, an
// unknown app or an unknown path gets an HTTP error. It prints each request and keeps it, with the answer's status, for tests.
package standin;

import com.peldevik.sdk.entity.ApiUrls;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class ApiServer {
    private static final List<String> SIGNED = Arrays.asList("/rpt/reportAdvInfo", "/redenv/submitTicketAction",
            "/bpenv/submitBNorAction", "/redenv/submitCqgAction", "/pocket/transfer");
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    public final List<String> requests = new ArrayList<>();
    private final HttpServer server;
    private final JSONObject adConfig;

    public ApiServer() throws IOException, JSONException {
        try (InputStream in = ApiServer.class.getResourceAsStream("adconfig.json")) {
            adConfig = new JSONObject(new String(read(in), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // points every ApiUrls address at this server, keeping its path
    public void pointApiUrls() throws IllegalAccessException {
        for (Field field : ApiUrls.class.getFields()) {
            if (field.getName().endsWith("Url")) {
                field.set(null, baseUrl() + URI.create((String) field.get(null)).getPath());
            }
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
        System.out.println("server <- " + exchange.getRequestMethod() + " " + path + " " + body);
        int status = 200;
        String answer;
        try {
            JSONObject request = new JSONObject(body);
            if (!isKnown(path)) {
                status = 404;
                answer = "{\"code\":404,\"msg\":\"no such api\"}";
            } else if (SIGNED.contains(path) && !sign(request).equals(request.optString("sign"))) {
                status = 403;
                answer = "{\"code\":403,\"msg\":\"bad sign\"}";
            } else if (path.equals("/adv/initAdvSession")) {
                JSONObject config = adConfig.optJSONObject(request.optString("cyAppId"));
                status = config == null ? 404 : 200;
                answer = config == null ? "{\"code\":404,\"msg\":\"no ads for this app\"}" : config.toString();
            } else {
                answer = answer(path, request).toString();
            }
        } catch (JSONException e) {
            status = 400;
            answer = "{\"code\":400,\"msg\":\"bad json\"}";
        }
        System.out.println("server -> " + status + " " + answer);
        synchronized (requests) {
            requests.add(status + " " + path + " " + body);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean isKnown(String path) throws IOException {
        try {
            for (Field field : ApiUrls.class.getFields()) {
                if (field.getName().endsWith("Url") && URI.create((String) field.get(null)).getPath().equals(path)) {
                    return true;
                }
            }
        } catch (IllegalAccessException e) {
            throw new IOException(e);
        }
        return false;
    }

    private static JSONObject answer(String path, JSONObject request) throws JSONException {
        JSONObject answer = new JSONObject().put("code", 0).put("msg", "ok").put("api", path);
        answer.put("userId", request.optString("userId"));
        if (path.endsWith("/getRate")) {
            // a rate that follows the user: an integer from 50 to 99
            answer.put("rate", 50 + Math.floorMod(request.optString("userId").hashCode(), 50));
        } else if (path.endsWith("/transfer")) {
            answer.put("tradeNo", request.optString("tradeNo")).put("feeKey", request.optString("feeKey"));
        } else if (path.endsWith("/submitNormalAction") || path.endsWith("/submitBNorAction")) {
            answer.put("idx", request.optInt("idx"));
        }
        return answer;
    }

    // the signature the server expects: the fields but sign, sorted by name, as name=value&, then the key, MD5 in lower-case hex
    private static String sign(JSONObject request) throws JSONException {
        TreeMap<String, Object> fields = new TreeMap<>();
        for (Iterator<String> keys = request.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!key.equals("sign")) {
                fields.put(key, request.get(key));
            }
        }
        StringBuilder builder = new StringBuilder();
        for (String key : fields.keySet()) {
            builder.append(key).append('=').append(fields.get(key)).append('&');
        }
        builder.append("key=").append(SIGN_KEY);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(builder.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
