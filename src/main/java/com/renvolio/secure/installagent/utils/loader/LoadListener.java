/*
 * Receives ApiRequest's raw response body, or an error code and message.
 */
package com.renvolio.secure.installagent.utils.loader;

public interface LoadListener {

    void onSuccess(String response);

    void onError(int error, String message);
}
