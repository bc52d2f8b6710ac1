/*
 * Displays the terms page in a WebView with JavaScript turned off. The current time is added as a
 * t query value, so each load asks for a fresh copy rather than a cached one. The home button goes
 * back.
 */
package in.nortavia.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import in.nortavia.R;
import in.nortavia.util.ApiUrls;

public class TermsActivity extends BaseActivity {

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.menu_terms));

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(false);
        // Example: at 1000 ms the address ends in ?t=1000. This relies on TERMS_URL having no
        // query string of its own.
        webView.loadUrl(ApiUrls.TERMS_URL + "?t=" + System.currentTimeMillis());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
