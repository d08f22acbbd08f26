/*
 * Runs HttpProcess and GetDataFromServer against a small in-process HTTP server on the loopback
 * address, and against a port nobody listens on. Each test pins one behaviour: the body a call
 * returns, its failure value ("-1" or empty), how often it retries, and that GetDataFromServer
 * reports on the main thread with its request number and closes its wait dialog.
 */
package com.app.network;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.app.TestServer;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * Shared by all tests of the class; started once in startServer and stopped in stopServer.
     */
    private static HttpServer server;
    private static String base, dead;
    /**
     * Counts hits on /empty so the retry test can check how many requests were made. The test
     * resets it before use.
     */
    private static final AtomicInteger emptyHits = new AtomicInteger();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/lines", exchange -> reply(exchange, "first\nsecond\n"));
        server.createContext("/empty", exchange -> {
            emptyHits.incrementAndGet();
            reply(exchange, "");
        });
        // Echoes the method and the body, so a test sees both how a helper sent its request and
        // what it sent.
        server.createContext("/echo", exchange -> reply(exchange, exchange.getRequestMethod() + ":"
                + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Binding a socket and then closing it yields a port with nothing listening, so requests
        // to dead fail to connect.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            dead = "http://127.0.0.1:" + closed.getLocalPort();
        }
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // For HttpServer a length of 0 means a chunked reply, while -1 means no body, so an empty
        // string goes out as an empty response.
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static List<NameValuePair> pairs() {
        // A fresh mutable list on each call. The space in "x y" shows the form encoding, which the
        // echo returns as x+y.
        return new ArrayList<>(Arrays.asList(new BasicNameValuePair("a", "1"), new BasicNameValuePair("b", "x y")));
    }

    @Test
    public void getDataJoinsLinesAndGivesMinusOneOnFailure() {
        // getData drops line breaks: the two lines come back joined as firstsecond.
        assertEquals("firstsecond", HttpProcess.getData(base + "/lines"));
        assertEquals("-1", HttpProcess.getData(dead + "/lines"));
    }

    @Test
    public void postDataOnServerGetsRetryingAnEmptyBodyThreeTimesAtMost() throws Exception {
        // postDataOnServer keeps the line breaks, unlike getData.
        assertEquals("first\nsecond\n", HttpProcess.postDataOnServer(base + "/lines"));
        emptyHits.set(0);
        // An empty body is retried. The server sees exactly three requests, and the empty string
        // is returned after the last one.
        assertEquals("", HttpProcess.postDataOnServer(base + "/empty"));
        assertEquals(3, emptyHits.get());
        assertEquals("-1", HttpProcess.postDataOnServer(dead + "/lines"));
    }

    @Test
    public void rawPostGivesBodyOrEmptyOnFailure() {
        assertEquals("POST:hello", HttpProcess.postDataOnServer(base + "/echo", "hello".getBytes(StandardCharsets.UTF_8)));
        // The byte-array overload fails with an empty string, not "-1".
        assertEquals("", HttpProcess.postDataOnServer(dead + "/echo", new byte[] {1}));
    }

    @Test
    public void formPostSendsPairsAndGivesMinusOneWhenBothTriesFail() {
        assertEquals("POST:a=1&b=x+y", HttpProcess.postDataOnServerPOST(base + "/echo", pairs()));
        assertEquals("-1", HttpProcess.postDataOnServerPOST(dead + "/echo", pairs()));
    }

    @Test
    public void getDataFromServerReportsBodyOnMainThreadWithItsNumber() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        // Records the number, the body and whether the call ran on the main looper.
        AsyncTaskCompleteListener<String> listener = (result, number) ->
                results.add(number + " " + result + " " + (Looper.myLooper() == Looper.getMainLooper()));

        // With true, a wait dialog shows at once and is closed by the time the result arrives. A
        // null pair list makes the request a GET, so the echo shows "GET:".
        new GetDataFromServer(listener, 7).getJsonFromServer(activity, base + "/echo", null, true);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        TestServer.waitFor(() -> results.size() == 1);
        assertFalse(wait.isShowing());
        assertEquals("7 GET: true", results.get(0));

        // A non-null pair list switches to a form POST.
        new GetDataFromServer(listener, 8).getJsonFromServer(activity, base + "/echo", new ArrayList<>(pairs()), false);
        TestServer.waitFor(() -> results.size() == 2);
        assertEquals("8 POST:a=1&b=x+y true", results.get(1));

        new GetDataFromServer(listener, 9).getJsonFromServer(activity, dead + "/echo", null, false);
        // A malformed URL ends the same way as an unreachable host: "-1", delivered on the main
        // thread.
        new GetDataFromServer(listener, 10).getJsonFromServer(activity, "not a url", null, false);
        TestServer.waitFor(() -> results.size() == 4);
        // containsAll is used because the two requests may finish in either order.
        assertTrue(results.containsAll(Arrays.asList("9 -1 true", "10 -1 true")));
    }

    @Test
    public void twoRequestsFromOneInstanceEachKeepTheirOwnSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        // One instance starts two overlapping requests. Each keeps its own URL, pairs and dialog
        // flag, and the first request's dialog still closes.
        GetDataFromServer requests = new GetDataFromServer((result, number) -> results.add(result), 1);
        requests.getJsonFromServer(activity, base + "/lines", null, true);
        Dialog wait = ShadowDialog.getLatestDialog();
        requests.getJsonFromServer(activity, base + "/echo", new ArrayList<>(pairs()), false);
        TestServer.waitFor(() -> results.size() == 2);
        assertTrue(results.containsAll(Arrays.asList("firstsecond", "POST:a=1&b=x+y")));
        assertFalse("the first request's dialog closes", wait.isShowing());
    }
}
