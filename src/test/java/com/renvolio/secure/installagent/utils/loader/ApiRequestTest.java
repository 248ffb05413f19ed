/*
 * Checks that ApiRequest tags what it sends with "c" and that cancelling that tag stops delivery.
 * A StringRequest to the local server records anything that reaches either listener. After cancel,
 * the main looper is idled for about half a second, and an empty list shows that neither a
 * response nor an error came through.
 */
package com.renvolio.secure.installagent.utils.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.InstallServer;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    @Test
    public void cancelDropsQueuedRequestTaggedC() throws Exception {
        InstallServer server = new InstallServer();
        final List<Object> delivered = new ArrayList<>();
        Context context = RuntimeEnvironment.getApplication();
        StringRequest request = new StringRequest(Request.Method.POST, server.baseUrl() + "action.do",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        delivered.add(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                delivered.add(error);
            }
        });
        ApiRequest apiRequest = new ApiRequest(context, true, null);
        apiRequest.sendRequest(context, request);
        // The tag comes from sendRequest, not from the test, and it is what cancel looks requests
        // up by.
        assertEquals("c", request.getTag());
        apiRequest.cancel(context, "c");
        // Volley does not call the listeners of a cancelled request, even if the server has
        // already answered.
        assertTrue(request.isCanceled());
        // Fifty rounds of idling with 10 ms sleeps give the dispatcher time to finish, so a late
        // delivery would show up in the list.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(delivered.isEmpty());
        server.stop();
    }
}
