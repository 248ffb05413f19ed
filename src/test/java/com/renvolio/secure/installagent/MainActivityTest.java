/*
 * Runs MainActivity end to end under Robolectric against the local InstallServer and a registered
 * Play ad id service, and checks what the screen finally shows. Each test points the primary base
 * URL property at a fresh server and stops it afterwards. launch builds the Intent with fixed
 * campaign and invitation extras and waits for the TextView to get text.
 */
package com.renvolio.secure.installagent;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.DeviceLauncher;
import stubs.InstallServer;
import stubs.PlayAdIdService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private InstallServer server;

    private PlayAdIdService adService;

    @Before
    public void setUp() throws Exception {
        server = new InstallServer();
        // Set before launch so the activity's requests reach this server.
        System.setProperty("installagent.primaryBaseUrl", server.baseUrl());
        adService = new PlayAdIdService();
        // Registering makes the ad id lookup succeed, so the form should carry adService.adId.
        adService.register(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CharSequence launch(String status) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("status", status).putExtra("cam_id", "c7")
                .putExtra("inv_id", "i42").putExtra("inv_hash", "h9");
        return DeviceLauncher.showUntilText(Robolectric.buildActivity(MainActivity.class, intent));
    }

    @Test
    public void tryShowsActionUrlAndSendsAdId() throws Exception {
        // Status "try" posts to /action.do, whose reply holds an action_url built from c7 and i42,
        // and the activity shows that URL.
        assertEquals(server.baseUrl() + "install?cam_id=c7&inv_id=i42", launch("try").toString());
        assertEquals(adService.adId, server.lastParams.get("ad_id"));
    }

    @Test
    public void unknownStatusShowsUnknownError() throws Exception {
        // An unrecognised status such as "done" ends in the unknown-error resource text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_unknown),
                launch("done").toString());
    }
}
