/*
 * Turns the loader's numeric error codes into user-facing text taken from string resources. A
 * caller's own message is used only for codes outside the four named ones, and even then only when
 * it is non-empty.
 */
package com.renvolio.secure.installagent.utils.loader;

import android.content.Context;
import android.text.TextUtils;

import com.renvolio.secure.installagent.R;

public class ErrorMessages {

    public static final int ERROR_NETWORK = 100;

    public static final int ERROR_JSON = 101;

    public static final int ERROR_USER = 102;

    public static final int ERROR_UNKNOWN = 104;

    /**
     * For example, 102 yields R.string.error_user whatever customMessage holds, 1001 with "denied"
     * yields "denied", and 1001 with null or "" yields the unknown-error text.
     */
    public static String getErrorMessage(Context context, int errorCode, String customMessage) {
        String message;
        switch (errorCode) {
            case ERROR_NETWORK:
                message = context.getString(R.string.error_network);
                break;

            case ERROR_JSON:
                message = context.getString(R.string.error_json);
                break;

            case ERROR_USER:
                message = context.getString(R.string.error_user);
                break;

            case ERROR_UNKNOWN:
                message = context.getString(R.string.error_unknown);
                break;

            default:
                if (TextUtils.isEmpty(customMessage)) {
                    message = context.getString(R.string.error_unknown);
                } else {
                    message = customMessage;
                }
        }
        return message;
    }
}
