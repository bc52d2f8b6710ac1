/*
 * Opens the account deletion web page in a WebView with JavaScript enabled, passing the email from
 * the intent as a URL-encoded query parameter.
 */
package in.nortavia.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import in.nortavia.R;
import in.nortavia.util.ApiUrls;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DeleteAccountActivity extends BaseActivity {


    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The activity must be started with extras; when the email key is missing, the value is an
        // empty string.
        String email = getIntent().getExtras().getString("email","");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_delete_account);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle(getResources().getString(R.string.txt_delete_account));
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        String encodedEmail;
        try {
            encodedEmail = URLEncoder.encode(email, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encodedEmail = null;
        }
        // The current time in the t parameter makes each load's URL distinct.
        webView.loadUrl(ApiUrls.DELETE_ACCOUNT_URL+"?t="+System.currentTimeMillis()+"&email="+ encodedEmail);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(menuItem);
    }
}
