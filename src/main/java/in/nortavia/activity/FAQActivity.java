/*
 * Shows the FAQ web page in a WebView with JavaScript disabled, adding the current time as the t
 * query parameter so each load requests a distinct URL.
 */
package in.nortavia.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import in.nortavia.R;
import in.nortavia.util.ApiUrls;

public class FAQActivity extends BaseActivity {

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_faq);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle(getResources().getString(R.string.txt_faq));

        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.loadUrl(ApiUrls.FAQ_URL+"?t="+System.currentTimeMillis());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home item returns through onBackPressed.
        if (menuItem.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(menuItem);
    }
}
