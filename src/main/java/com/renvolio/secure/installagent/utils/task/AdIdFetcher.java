/*
 * Fetches the advertising id on a new background thread as soon as the object is constructed. It
 * passes the id to the callback on that same thread, not on the main thread.
 */
package com.renvolio.secure.installagent.utils.task;

import android.content.Context;

import logging.Logger;

public class AdIdFetcher {

    private final Context context;

    private final AdIdCallback callback;

    public AdIdFetcher(Context context, AdIdCallback callback) {
        this.context = context;
        this.callback = callback;

        startFetch();
    }

    /**
     * Returns null if any step throws, including a missing Play Store or a call from the main
     * thread; the exception is only printed.
     */
    private String fetchAdId() {
        String adId = null;
        try {
            AdvertisingIdClient.AdIdInfo adIdInfo = AdvertisingIdClient.getAdInfo(context);
            adId = adIdInfo.getAdvertisingId();
            Logger.info(AdIdFetcher.class.getSimpleName(), "limited=" + adIdInfo.isLimited());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adId;
    }

    private void startFetch() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With a null callback the thread ends without fetching anything.
                if (callback != null) {
                    callback.onAdIdFetched(fetchAdId());
                }
            }
        }).start();
    }
}
