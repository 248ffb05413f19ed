/*
 * Checks how AdIdFetcher delivers the advertising id. With PlayAdIdService registered, it passes
 * the service's id on a thread other than the main one. Without it, it passes null.
 * AdvertisingIdClient.getAdInfo refuses calls from the main thread. The fetch helper records the
 * id and the calling thread, and idles the main looper until the latch opens.
 */
package com.renvolio.secure.installagent.utils.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.PlayAdIdService;

@RunWith(RobolectricTestRunner.class)
public class AdIdFetcherTest {

    private final String[] adId = new String[1];

    private final Thread[] callbackThread = new Thread[1];

    /** Fetches and idles the main looper, which delivers the service connection, until the callback. */
    private void fetch() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        new AdIdFetcher(RuntimeEnvironment.getApplication(), new AdIdCallback() {
            @Override
            public void onAdIdFetched(String id) {
                adId[0] = id;
                callbackThread[0] = Thread.currentThread();
                done.countDown();
            }
        });
        // Up to 1000 waits of 10 ms, about ten seconds, before the count check fails the test.
        for (int i = 0; i < 1000 && !done.await(10, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, done.getCount());
    }

    @Test
    public void deliversServiceIdOnWorkerThread() throws Exception {
        PlayAdIdService service = new PlayAdIdService();
        service.register(RuntimeEnvironment.getApplication());
        fetch();
        assertEquals(service.adId, adId[0]);
        // The callback runs off the main thread, which is why MainActivity moves its work back
        // with runOnUiThread.
        assertNotSame(Looper.getMainLooper().getThread(), callbackThread[0]);
    }

    @Test
    public void withoutPlayStoreDeliversNull() throws Exception {
        fetch();
        // This test installs no Play Store package and binds no service, so the fetcher hands over
        // null.
        assertNull(adId[0]);
    }

    @Test(expected = IllegalStateException.class)
    public void getAdInfoRefusesMainThread() throws Exception {
        // Robolectric runs the test on its main thread, so a direct call here must throw
        // IllegalStateException.
        AdvertisingIdClient.getAdInfo(RuntimeEnvironment.getApplication());
    }
}
