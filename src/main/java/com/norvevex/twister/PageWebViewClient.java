/*
 * Routes each link the WebView tries to follow. market: URLs go to another app through an
 * ACTION_VIEW intent, and other URLs load in the same WebView. Returning true stops WebView from
 * loading anything by itself. A URL holding "per=" is followed only when the text after its first
 * "per=" starts with "nolo".
 */
package com.norvevex.twister;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageWebViewClient extends WebViewClient {

    final twisterActivity activity;

    PageWebViewClient(twisterActivity activity) {
        this.activity = activity;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // split drops trailing empty strings, so a URL ending in "per=" gives one element and is
        // handled like a URL without it.
        String[] allUrl = url.split("per=");
        if (allUrl.length > 1) {
            // min keeps the substring in range: "per=no" gives "no", which fails the check, and
            // the link is dropped.
            String per = allUrl[1].substring(0, Math.min(4, allUrl[1].length()));
            if (per.equals("nolo")) {
                view.setVisibility(View.VISIBLE);
                String[] urlParts = url.split(":");
                if (urlParts[0].equals("market")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app on the device takes market: links; the link is dropped.
                    }
                } else {
                    view.loadUrl(url);
                }
            }
        } else {

            String[] urlParts = url.split(":");
            view.setVisibility(View.VISIBLE);
            if (urlParts[0].equals("market")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app on the device takes market: links; the link is dropped.
                }
            } else {
                view.loadUrl(url);
            }
        }
        return true;
    }
}
