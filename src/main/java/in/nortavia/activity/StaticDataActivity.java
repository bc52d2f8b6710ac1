/*
 * Shows a static text page. When the "is_about_us" extra is true it sets the About Us title and
 * text; otherwise the layout's defaults stay. The up arrow goes back.
 */
package in.nortavia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import in.nortavia.R;

public class StaticDataActivity extends BaseActivity {
    public TextView contentText;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_static_data);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        contentText = (TextView) findViewById(R.id.tv_static_content);
        Intent intent = getIntent();
        // A missing extra reads as false, so the About Us content appears only when a caller sets
        // the extra explicitly.
        boolean isAboutUs = intent.getBooleanExtra("is_about_us", false);
        if (isAboutUs) {
            getSupportActionBar().setTitle(getResources().getString(R.string.about_us));
            contentText.setText(R.string.about_us_desc);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home item is handled as a back press, and the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
