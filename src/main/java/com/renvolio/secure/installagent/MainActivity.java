/*
 * Reads the install's status, campaign and invitation extras from the launching Intent, waits for
 * the advertising id, then reports the install through InstallLoader. The reply, or a mapped error
 * message, goes into one TextView that is the whole screen. The ad id callback can arrive off the
 * main thread, so reporting is moved to the UI thread before any view is touched.
 */
package com.renvolio.secure.installagent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.renvolio.secure.installagent.utils.loader.ErrorMessages;
import com.renvolio.secure.installagent.utils.loader.InstallLoader;
import com.renvolio.secure.installagent.utils.loader.LoadCallback;
import com.renvolio.secure.installagent.utils.task.AdIdCallback;
import com.renvolio.secure.installagent.utils.task.AdIdFetcher;

import java.util.HashMap;
import java.util.Map;

import model.AppInfo;
import model.InstallRequest;

/**
 * The launcher: reports the install given in the launching Intent's extras, with the advertising
 * id, and shows the outcome.
 */
public class MainActivity extends Activity {

    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textView = new TextView(this);
        setContentView(textView);

        Intent intent = getIntent();
        // A missing extra gives null here. The AppInfo is built anyway, and InstallLoader decides
        // what to do with it.
        final AppInfo appInfo = new AppInfo(intent.getStringExtra("status"),
                intent.getStringExtra("cam_id"), intent.getStringExtra("inv_id"),
                intent.getStringExtra("inv_hash"));

        new AdIdFetcher(this, new AdIdCallback() {
            @Override
            public void onAdIdFetched(final String adId) {
                // AdIdFetcherTest shows this callback running on a worker thread, and report
                // writes to textView, which needs the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        report(appInfo, adId);
                    }
                });
            }
        });
    }

    private void report(AppInfo appInfo, String adId) {
        Map<String, String> params = new HashMap<>();
        // A null id, as when no Play Store is present, leaves ad_id out of the form instead of
        // sending a null value.
        if (adId != null) {
            params.put("ad_id", adId);
        }
        // The brand resource picks the host: InstallLoaderTest shows "renvolio" going to the
        // primary base URL and "Renvolio" to the secondary one.
        new InstallLoader(new LoadCallback() {
            @Override
            public void onSuccess(String response) {
                textView.setText(response);
            }

            @Override
            public void onError(int code, String message) {
                // Fixed codes map to string resources, and other codes show the server's message
                // when it is non-empty, as ErrorMessagesTest checks.
                textView.setText(ErrorMessages.getErrorMessage(MainActivity.this, code, message));
            }
        }, getString(R.string.brand)).load(this, appInfo, new InstallRequest(params));
    }
}
