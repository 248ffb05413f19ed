/*
 * Receives the fetched advertising id, which is null when fetching failed.
 */
package com.renvolio.secure.installagent.utils.task;

public interface AdIdCallback {

    void onAdIdFetched(String adId);
}
