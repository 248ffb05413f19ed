/*
 * Checks how ErrorMessages turns an error code plus an optional server message into display text.
 */
package com.renvolio.secure.installagent.utils.loader;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.renvolio.secure.installagent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErrorMessagesTest {

    @Test
    public void mapsCodesToResourcesOrServerMessage() {
        Context context = RuntimeEnvironment.getApplication();
        String unknown = context.getString(R.string.error_unknown);
        // ERROR_NETWORK ignores the given message "x" and gives its fixed connection text.
        assertEquals("The server could not be reached. Check your connection and try again.",
                ErrorMessages.getErrorMessage(context, ErrorMessages.ERROR_NETWORK, "x"));
        assertEquals(context.getString(R.string.error_json),
                ErrorMessages.getErrorMessage(context, ErrorMessages.ERROR_JSON, null));
        assertEquals(context.getString(R.string.error_user),
                ErrorMessages.getErrorMessage(context, ErrorMessages.ERROR_USER, null));
        // ERROR_UNKNOWN also ignores its message.
        assertEquals(unknown, ErrorMessages.getErrorMessage(context, ErrorMessages.ERROR_UNKNOWN, "x"));
        // Any other code, here 1001, shows the server message as it stands.
        assertEquals("Missing param: inv_hash",
                ErrorMessages.getErrorMessage(context, 1001, "Missing param: inv_hash"));
        // With an empty message, the same unlisted code falls back to the unknown-error text.
        assertEquals(unknown, ErrorMessages.getErrorMessage(context, 1001, ""));
    }
}
