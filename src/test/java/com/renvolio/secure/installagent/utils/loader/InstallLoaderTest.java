/*
 * Exercises InstallLoader against the local InstallServer, with the primary and secondary base
 * URLs set as system properties. setUp starts and stops one server to get a port nothing listens
 * on, then points the secondary URL there. A request sent to the wrong host therefore fails
 * instead of succeeding by chance. The load helper runs a load and idles the main looper until the
 * callback fills a one-slot array. It writes successes as "ok:response" and errors as "code:msg",
 * so each test compares one string.
 */
package com.renvolio.secure.installagent.utils.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.NetworkDispatcher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import model.AppInfo;
import model.InstallRequest;
import stubs.InstallServer;

@RunWith(RobolectricTestRunner.class)
public class InstallLoaderTest {

    private InstallServer server;

    private String deadUrl;

    @Before
    public void setUp() throws Exception {
        // Stopping this server at once leaves a URL with no listener, used as an unreachable host.
        InstallServer dead = new InstallServer();
        deadUrl = dead.baseUrl();
        dead.stop();
        server = new InstallServer();
        System.setProperty("installagent.primaryBaseUrl", server.baseUrl());
        System.setProperty("installagent.secondaryBaseUrl", deadUrl);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Loads and idles the main looper until the callback arrives: "ok:response" or "code:msg". */
    private String load(String brand, AppInfo appInfo, InstallRequest request) throws Exception {
        // A one-element array lets the anonymous callback hand its result back to this method.
        final String[] result = new String[1];
        new InstallLoader(new LoadCallback() {
            @Override
            public void onSuccess(String response) {
                result[0] = "ok:" + response;
            }

            @Override
            public void onError(int code, String message) {
                result[0] = code + ":" + message;
            }
        }, brand).load(RuntimeEnvironment.getApplication(), appInfo, request);
        // Ten seconds bounds the wait. A callback that never comes leaves null, which fails the
        // assertion instead of hanging the test.
        long deadline = System.currentTimeMillis() + 10000;
        while (result[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result[0];
    }

    private static InstallRequest request() {
        Map<String, String> params = new HashMap<>();
        params.put("ad_id", "ad-1");
        return new InstallRequest(params);
    }

    @Test
    public void tryReportsActionUrlWithAllParams() throws Exception {
        // Status "try" posts to /action.do, and the loader passes the reply's action_url to
        // onSuccess.
        assertEquals("ok:" + server.baseUrl() + "install?cam_id=c7&inv_id=i42",
                load("renvolio", new AppInfo("try", "c7", "i42", "h9"), request()));
        // The form carries AppInfo's three fields next to the request's own ad_id.
        assertEquals("c7", server.lastParams.get("cam_id"));
        assertEquals("i42", server.lastParams.get("inv_id"));
        assertEquals("h9", server.lastParams.get("inv_hash"));
        assertEquals("ad-1", server.lastParams.get("ad_id"));
    }

    @Test
    public void repeatedLoadsStartNoNewDispatchers() throws Exception {
        load("renvolio", new AppInfo("try", "c7", "i42", "h9"), request());
        // Counting Volley NetworkDispatcher threads after one load and again after a second shows
        // the second load starts no more of them.
        int dispatchers = dispatcherThreads();
        load("renvolio", new AppInfo("suc", "c7", "i42", "h9"), request());
        assertEquals(dispatchers, dispatcherThreads());
    }

    private static int dispatcherThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof NetworkDispatcher) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void sucReportsServerMsg() throws Exception {
        // Status "suc" posts to /complete.do and reports the server's msg field.
        assertEquals("ok:Install of campaign c7 completed for invitation i42",
                load("renvolio", new AppInfo("suc", "c7", "i42", "h9"), request()));
    }

    @Test
    public void otherBrandSendsToSecondaryHost() throws Exception {
        // With the hosts swapped, success can only come from the secondary URL, which proves the
        // brand "Renvolio" is sent there.
        System.setProperty("installagent.primaryBaseUrl", deadUrl);
        System.setProperty("installagent.secondaryBaseUrl", server.baseUrl());
        assertEquals("ok:Install of campaign c7 completed for invitation i42",
                load("Renvolio", new AppInfo("suc", "c7", "i42", "h9"), request()));
    }

    @Test
    public void serverCodeComesWithServerMsg() throws Exception {
        // An empty inv_hash makes the server answer code 1001, which the loader passes on with its
        // msg.
        assertEquals("1001:Missing param: inv_hash",
                load("renvolio", new AppInfo("try", "c7", "i42", ""), request()));
    }

    @Test
    public void unreadableReplyAndTransportFailureBecomeCodes() throws Exception {
        HttpServer notJson = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        notJson.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                // This 200 reply "ok" is not JSON, and the loader reports it as ERROR_JSON with a
                // null message.
                exchange.sendResponseHeaders(200, 2);
                exchange.getResponseBody().write("ok".getBytes());
                exchange.close();
            }
        });
        notJson.start();
        System.setProperty("installagent.primaryBaseUrl",
                "http://127.0.0.1:" + notJson.getAddress().getPort() + "/");
        assertEquals(ErrorMessages.ERROR_JSON + ":null",
                load("renvolio", new AppInfo("try", "c7", "i42", "h9"), request()));
        notJson.stop(0);

        System.setProperty("installagent.primaryBaseUrl", deadUrl);
        // An unreachable host gives ERROR_NETWORK, also with no message.
        assertEquals(ErrorMessages.ERROR_NETWORK + ":null",
                load("renvolio", new AppInfo("try", "c7", "i42", "h9"), request()));
    }

    @Test
    public void unknownStatusAndMissingInfoSendNothing() throws Exception {
        // An unknown status and a null AppInfo both fail before any request is sent, so the server
        // never records params.
        assertEquals(ErrorMessages.ERROR_UNKNOWN + ":null",
                load("renvolio", new AppInfo("done", "c7", "i42", "h9"), request()));
        assertEquals(ErrorMessages.ERROR_USER + ":null", load("renvolio", null, request()));
        assertNull(server.lastParams);
    }
}
