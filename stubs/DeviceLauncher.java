/*
 * Stand-in for the phone: launches MainActivity inside Robolectric with the extras given as
 * system properties (-Dstatus, -Dcam_id, -Dinv_id, -Dinv_hash), against the install server and
 * Play services stand-ins, and prints what the screen shows.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvolio.secure.installagent.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DeviceLauncher {

    @Test
    public void launch() throws Exception {
        InstallServer server = new InstallServer();
        System.setProperty("installagent.primaryBaseUrl", server.baseUrl());
        new PlayAdIdService().register(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        for (String extra : new String[]{"status", "cam_id", "inv_id", "inv_hash"}) {
            intent.putExtra(extra, System.getProperty(extra));
        }
        System.out.println("Screen: " + showUntilText(Robolectric.buildActivity(MainActivity.class, intent)));
        server.stop();
    }

    /** Starts the activity and idles the main looper until its TextView shows text, for 20 s at most. */
    public static CharSequence showUntilText(ActivityController<MainActivity> controller)
            throws InterruptedException {
        ViewGroup content = controller.setup().get().findViewById(android.R.id.content);
        TextView view = (TextView) content.getChildAt(0);
        long deadline = System.currentTimeMillis() + 20000;
        while (view.getText().length() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return view.getText();
    }
}
