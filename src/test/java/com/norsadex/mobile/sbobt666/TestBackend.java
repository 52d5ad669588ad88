/*
 * Runs one HTTPS server for Robolectric tests that answers paths under /apiBet/ from what a test
 * set, and records the body and User-Agent of each request for the test to read. Each test calls
 * reset first: the first call starts the server and every call clears the three maps. The maps are
 * static and shared between the test thread and the server's handler threads, so they are
 * concurrent maps. settle and until run the main looper so that the work the app posts there after
 * a response runs on the test thread.
 */
package com.norsadex.mobile.sbobt666;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import com.norsadex.mobile.sbobt666.network.APIUtils;
import com.norsadex.mobile.sbobt666.network.RetrofitClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;

/**
 * The backend for tests: an HTTPS server on backend.example (127.0.0.1:443 through the hosts file,
 * with the key that the JVM is given) that answers each path as the test set it, and drops the
 * connection of a path it has no answer for.
 */
public class TestBackend {
    private static HttpsServer server;
    /**
     * Keyed by the path after /apiBet/, so /apiBet/user/login is stored as "user/login".
     */
    private static final Map<String, byte[]> answers = new ConcurrentHashMap<>();
    private static final Map<String, String> requests = new ConcurrentHashMap<>();
    private static final Map<String, String> agents = new ConcurrentHashMap<>();

    /** Starts the server once, and forgets the answers and requests of earlier tests. */
    public static void reset() throws Exception {
        if (server == null) {
            // A backlog of 0 lets the system pick its default queue length.
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
            server.createContext("/apiBet/", TestBackend::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        // The server outlives each test; only what tests set or saw is cleared.
        answers.clear();
        requests.clear();
        agents.clear();
    }

    /** The JSON that the path answers, written with ' for "; an empty one is an HTTP 500. */
    public static void answer(String path, String json) {
        // For example "{'status':true}" is sent as {"status":true}, so a JSON string in it cannot
        // hold an apostrophe; "" gives an empty byte array and so the 500.
        answer(path, json.replace('\'', '"').getBytes(UTF_8));
    }

    public static void answer(String path, byte[] body) {
        answers.put(path, body);
    }

    /** The body of the last request to that path, or null when none came. */
    public static String request(String path) {
        return requests.get(path);
    }

    /** The User-Agent of the last request to that path. */
    public static String agent(String path) {
        return agents.get(path);
    }

    /** Synchronized, so that a test holding TestBackend.class keeps the app's calls under way. */
    private static synchronized void handle(HttpExchange exchange) throws IOException {
        // getPath leaves out any query string, so only the path picks the answer.
        String path = exchange.getRequestURI().getPath().substring("/apiBet/".length());
        requests.put(path, new String(exchange.getRequestBody().readAllBytes(), UTF_8));
        agents.put(path, exchange.getRequestHeaders().getFirst("User-Agent"));
        byte[] body = answers.get(path);
        if (body != null) {
            // A length of 0 here means a body of unknown length rather than none, so an empty
            // answer goes out as a 500 with an empty body.
            exchange.sendResponseHeaders(body.length == 0 ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
        }
        // If no headers were sent, closing ends the connection without a status, and the client
        // gets an I/O failure.
        exchange.close();
    }

    /** Runs the main looper until the app has no backend call under way. */
    public static void settle() {
        // Counts running calls on the dispatcher of the client that RetrofitClient.getClient gives
        // for BASE_URL, taken as an OkHttpClient.
        OkHttpClient client = (OkHttpClient) RetrofitClient.getClient(APIUtils.BASE_URL).callFactory();
        // Idling may run a callback that starts another call, so the count is checked again after
        // each idle.
        do {
            until(() -> client.dispatcher().runningCallsCount() == 0);
            shadowOf(getMainLooper()).idle();
        } while (client.dispatcher().runningCallsCount() > 0);
    }

    /** Runs the main looper until done holds, for 10 s at most. */
    public static void until(BooleanSupplier done) {
        // Checks done after every idle and sleeps 10 ms between rounds, which gives the server and
        // network threads time to move on.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // The AssertionError fails the test that waited.
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
