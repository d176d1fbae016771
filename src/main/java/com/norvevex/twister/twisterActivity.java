/*
 * Sets up the screen: a JavaScript-enabled WebView that loads a URL built from string resources,
 * six buttons that each put their own text into a shared text view, and a menu button that hides
 * it again. The listener classes reach the package-private fields lastTextView and menuButton
 * directly. PageWebViewClient uses this activity to start market: intents. Page file uploads go
 * through uploadCallback: the chrome client stores it and starts a picker with request code 1, and
 * onActivityResult hands back the chosen Uri.
 */
package com.norvevex.twister;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.racinggames.goodguidecity.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class twisterActivity extends Activity {
    WebView webView;
    Button frstTextButton;
    Button scndTextButton;
    Button thrdTextButton;
    Button fourTextButton;
    Button fiveTextButton;
    Button sixTextButton;
    Button menuButton;
    TextView lastTextView;
    /**
     * Pending callback from a page's file input; null when no pick is outstanding, and cleared
     * after each answer so it is answered at most once.
     */
    private ValueCallback<Uri> uploadCallback;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1) {
            if (null == uploadCallback) return;
            // A cancelled pick or a missing intent reports null, so the page learns that no file
            // was chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            uploadCallback.onReceiveValue(result);
            uploadCallback = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        webView = findViewById(R.id.mainWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PageWebViewClient(this));
        // A page's file input keeps its callback and opens a picker; onActivityResult answers it.
        webView.setWebChromeClient(new WebChromeClient() {
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadCallback = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                // Request code 1 must match the check in onActivityResult, or the callback is
                // never answered.
                startActivityForResult(Intent.createChooser(intent, null), 1);
            }
        });
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        String prot = getString(R.string.load_prot);
        String postfix = getString(R.string.load_postfix);
        // The URL is load_prot + load_osnova + load_postfix in that order; changing any of the
        // three resources changes the loaded address.
        String url = prot + getString(R.string.load_osnova) + postfix;

        try {
            // Decoding turns %xx escapes and '+' into characters, so the resources may hold a
            // percent-encoded URL.
            String decodedUrl = URLDecoder.decode(url, "UTF-8");
            webView.loadUrl(decodedUrl);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a required charset in Java, so this is not expected to run; if it did, no
            // page would load.
            e.printStackTrace();
        }

        frstTextButton = findViewById(R.id.frstText);
        scndTextButton = findViewById(R.id.scndText);
        thrdTextButton = findViewById(R.id.thrdText);
        fourTextButton = findViewById(R.id.fourText);
        fiveTextButton = findViewById(R.id.fiveText);
        sixTextButton = findViewById(R.id.sixText);
        menuButton = findViewById(R.id.menubtn);
        // Each view must be found before setOnClickListener below; the listeners read lastTextView
        // and menuButton at click time.
        lastTextView = findViewById(R.id.lastTextView);


        FirstTextClickListener firstTextClickListener = new FirstTextClickListener(this);
        frstTextButton.setOnClickListener(firstTextClickListener);

        SecondTextClickListener secondTextClickListener = new SecondTextClickListener(this);
        scndTextButton.setOnClickListener(secondTextClickListener);

        ThirdTextClickListener thirdTextClickListener = new ThirdTextClickListener(this);
        thrdTextButton.setOnClickListener(thirdTextClickListener);

        FourthTextClickListener fourthTextClickListener = new FourthTextClickListener(this);
        fourTextButton.setOnClickListener(fourthTextClickListener);

        FifthTextClickListener fifthTextClickListener = new FifthTextClickListener(this);
        fiveTextButton.setOnClickListener(fifthTextClickListener);

        SixthTextClickListener sixthTextClickListener = new SixthTextClickListener(this);
        sixTextButton.setOnClickListener(sixthTextClickListener);

        HideTextClickListener hideTextClickListener = new HideTextClickListener(this);
        // The menu button's listener hides both views again, closing whatever text one of the six
        // buttons showed.
        menuButton.setOnClickListener(hideTextClickListener);

    }
}
