/*
 * Shows the report-an-issue web page in a WebView with JavaScript turned off, under an action bar
 * whose up arrow acts as back.
 */
package in.nortavia.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import in.nortavia.R;
import in.nortavia.util.ApiUrls;

public class ReportIssueActivity extends BaseActivity {

    public WebView webView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_report_issue);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.report_an_issue));
        webView = (WebView) findViewById(R.id.wv_report_issue);
        webView.getSettings().setJavaScriptEnabled(false);
        // The current time in milliseconds is appended as "t", so each open requests a different
        // URL and a cached copy of the page is not reused.
        webView.loadUrl(ApiUrls.REPORT_ISSUE_URL + "?t=" + System.currentTimeMillis());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
