/*
 * Stand-in for the app's backend (network/APIService at APIUtils.BASE_URL), which can't be had
 * here: a JDK HTTPS server on 127.0.0.1:443, with the key that the JVM is given
 * (stubs/backend/backend.p12), that answers every call of APIService. Its lists come from
 * stubs/backend/data.json; the users who log in, the registrations and the event guesses it is
 * sent are kept in memory while it runs.
 */
package backend;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

public class BackendStub {
    private static final String ROOT = "/apiBet/";
    private static final Path FOLDER = Paths.get("stubs", "backend");

    private final JsonObject data;
    private final Set<String> users = ConcurrentHashMap.newKeySet();
    private final Map<String, Map<String, String>> registrations = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> guesses = new ConcurrentHashMap<>();

    private BackendStub() throws IOException {
        try (Reader reader = Files.newBufferedReader(FOLDER.resolve("data.json"), UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** Serves on 127.0.0.1:443 from a thread of its own until the JVM ends. */
    public static void start() throws Exception {
        BackendStub backend = new BackendStub();
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext(ROOT, backend::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(ROOT.length()).split("/");
        Map<String, String> form = readForm(exchange);
        JsonObject answer;
        if (path[0].equals("img") && path.length == 2) {
            send(exchange, 200, "image/png", Files.readAllBytes(FOLDER.resolve(path[1])));
            return;
        } else if (path[0].equals("user") && path[1].equals("login")) {
            answer = store(form, null, "nohp");
            if (answer.get("status").getAsBoolean()) {
                users.add(form.get("nohp"));
            }
        } else if (path[0].equals("registrasi") && path[1].equals("add")) {
            answer = store(form, registrations, "nama", "bank", "whatsapp", "norek", "id_user");
        } else if (path[0].equals("event") && path[1].equals("joinEvent")) {
            answer = store(form, guesses, "tebakan", "whatsapp", "id_user", "ip_address");
        } else if (path[0].equals("hasil_bola") && path[1].equals("getDetailData") && path.length == 3) {
            JsonArray found = new JsonArray();
            for (JsonElement item : news(exchange)) {
                if (item.getAsJsonObject().get("id_hasil").getAsString().equals(path[2])) {
                    found.add(item);
                }
            }
            answer = list(found);
        } else if (path[0].equals("hasil_bola") && path[1].equals("allData")) {
            answer = list(news(exchange));
        } else if (path[0].equals("event") && path[1].equals("allData") && path.length == 4) {
            JsonArray events = data.getAsJsonArray("event").deepCopy();
            for (JsonElement event : events) {
                event.getAsJsonObject().addProperty("is_join", guesses.containsKey(path[2]));
            }
            answer = list(events);
        } else if (path.length == 2 && data.has(path[0])
                && (path[1].equals("allData") || path[1].equals("getAllData"))) {
            answer = list(data.getAsJsonArray(path[0]));
        } else {
            send(exchange, 404, "application/json", "{}".getBytes(UTF_8));
            return;
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(UTF_8));
    }

    /** The news items, each img made an address of this server. */
    private JsonArray news(HttpExchange exchange) {
        JsonArray news = data.getAsJsonArray("hasil_bola").deepCopy();
        String base = "https://" + exchange.getRequestHeaders().getFirst("Host") + ROOT + "img/";
        for (JsonElement item : news) {
            JsonObject model = item.getAsJsonObject();
            model.addProperty("img", base + model.get("img").getAsString());
        }
        return news;
    }

    /** Stores the form under its id_user when every field is given; status false otherwise. */
    private static JsonObject store(Map<String, String> form, Map<String, Map<String, String>> into,
                                    String... fields) {
        for (String field : fields) {
            String value = form.get(field);
            if (value == null || value.trim().isEmpty()) {
                return answer(false, field + " kosong", new JsonArray());
            }
        }
        if (into != null) {
            into.put(form.get("id_user"), form);
        }
        return answer(true, "Berhasil", new JsonArray());
    }

    private static JsonObject list(JsonArray items) {
        return items.size() == 0 ? answer(false, "Data kosong", items) : answer(true, "Berhasil", items);
    }

    private static JsonObject answer(boolean status, String message, JsonArray detail) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        answer.add("detail", detail);
        return answer;
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
