/*
 * Builds and sets up the activity, then replays the taps system property in order: entries
 * containing a colon go to the page client as URLs, and the rest are resolved as view id names and
 * clicked. After setup and after every tap, print reports the page, the text and menu state, and
 * any activity the step started.
 */
package com.norvevex.twister;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts twisterActivity in Robolectric, then taps what -Dtaps names (view ids, or links tapped in
 * the page), printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        twisterActivity activity = Robolectric.buildActivity(twisterActivity.class).setup().get();
        print(activity, "start");
        String taps = System.getProperty("taps", "");
        // The isEmpty guard matters because splitting an empty string yields one empty entry,
        // which would otherwise be looked up as a view id.
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            if (tap.contains(":")) {
                WebView webView = activity.webView;
                shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, tap);
            } else {
                activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName()))
                        .performClick();
            }
            print(activity, tap);
        }
    }

    private static void print(twisterActivity activity, String step) {
        System.out.println("[" + step + "] page: " + shadowOf(activity.webView).getLastLoadedUrl()
                + " | text: \"" + activity.lastTextView.getText() + "\" shown: "
                + (activity.lastTextView.getVisibility() == View.VISIBLE)
                + " | menubtn shown: " + (activity.menuButton.getVisibility() == View.VISIBLE));
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // printed once, under the step that caused it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("    started: " + started.getAction() + " " + started.getData());
        }
    }
}
