/*
 * Checks twisterActivity under Robolectric: the WebView setup at start, the six text buttons and
 * the menu button that hides the text again, how the page client routes http and market links by
 * their per parameter, and how a file picked through the chrome client reaches the page. JUnit
 * makes a new test instance per method, so the field initialisers give every test a freshly set-up
 * activity.
 */
package com.norvevex.twister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.racinggames.goodguidecity.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class TwisterActivityTest {

    private final twisterActivity activity = Robolectric.buildActivity(twisterActivity.class).setup().get();
    private final WebView webView = activity.findViewById(R.id.mainWebView);
    private final View text = activity.findViewById(R.id.lastTextView);
    private final View menu = activity.findViewById(R.id.menubtn);

    @Test
    public void startLoadsDecodedUrlWithJavaScriptAndPageClient() {
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof PageWebViewClient);
        // Setup alone must have loaded the start page, and the text view starts hidden until a
        // button is pressed.
        assertEquals("http://localhost/", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, text.getVisibility());
    }

    @Test
    public void eachButtonShowsItsText() {
        int[] buttons = {R.id.frstText, R.id.scndText, R.id.thrdText, R.id.fourText, R.id.fiveText, R.id.sixText};
        int[] texts = {R.string.frst_text, R.string.scnd_text, R.string.thrd_text, R.string.four_text,
                R.string.five_text, R.string.six_text};
        // Buttons and string resources are paired by index, so both arrays must keep the same
        // order and length; each click must also reveal the menu button.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(activity.getString(texts[i]), activity.lastTextView.getText().toString());
            assertEquals(View.VISIBLE, text.getVisibility());
            assertEquals(View.VISIBLE, menu.getVisibility());
        }
    }

    @Test
    public void menuHidesTextAndItself() {
        activity.findViewById(R.id.frstText).performClick();
        menu.performClick();
        assertEquals(View.INVISIBLE, text.getVisibility());
        assertEquals(View.INVISIBLE, menu.getVisibility());
    }

    @Test
    public void linksLoadHereLeaveForMarketOrAreDropped() {
        ShadowWebView shadow = shadowOf(webView);
        ShadowActivity shadowActivity = shadowOf(activity);
        WebViewClient client = shadow.getWebViewClient();

        // A per value of nolo is loaded in this WebView, and the call reports the link as handled.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://localhost/a?per=nolo"));
        assertEquals("http://localhost/a?per=nolo", shadow.getLastLoadedUrl());
        // Another per value is also consumed but neither loaded nor handed to another activity, so
        // the last URL stays at /a.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://localhost/b?per=else"));
        assertEquals("http://localhost/a?per=nolo", shadow.getLastLoadedUrl());
        assertNull(shadowActivity.getNextStartedActivity());
        // A link without per loads here; its return value is not checked.
        client.shouldOverrideUrlLoading(webView, "http://localhost/c");
        assertEquals("http://localhost/c", shadow.getLastLoadedUrl());

        // market links leave as an ACTION_VIEW intent carrying the exact URI, whatever their per
        // value.
        for (String market : Arrays.asList("market://details?id=x", "market://details?id=x&per=nolo")) {
            client.shouldOverrideUrlLoading(webView, market);
            Intent started = shadowActivity.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse(market), started.getData());
        }
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://localhost/d?per=no"));
        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents that
        // no activity resolves, so these market calls must still return true without throwing and
        // leave the page at /c.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=x"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=x&per=nolo"));
        assertEquals("http://localhost/c", shadow.getLastLoadedUrl());
    }

    @Test
    public void pickedFileReachesThePageOnce() {
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        List<Uri> received = new ArrayList<>();
        ValueCallback<Uri> callback = received::add;
        Uri picked = Uri.parse("content://files/1");

        // The three-argument openFileChooser must start a chooser for result with request code 1,
        // wrapping an ACTION_GET_CONTENT intent in EXTRA_INTENT.
        chrome.openFileChooser(callback, "", "");
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        Intent picker = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(picked));

        chrome.openFileChooser(callback, "", "");
        // A cancelled pick delivers null, and the OK result after it must deliver nothing, because
        // a callback receives at most one value; hence the list holds picked, then null.
        activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(Arrays.asList(picked, null), received);
    }
}
