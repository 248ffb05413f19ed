/*
 * Receives InstallLoader's final result: a server string, or an error code and message.
 */
package com.renvolio.secure.installagent.utils.loader;

public interface LoadCallback {

    void onSuccess(String response);

    void onError(int code, String message);
}
