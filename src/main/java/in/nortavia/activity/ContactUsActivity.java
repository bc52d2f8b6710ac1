/*
 * Builds the contact page from the remote-config string under contact_us, which must hold a JSON
 * object. Each key becomes a label and its value a tappable row, added in the order
 * JSONObject.keys yields them. Any parse or view error is caught and printed, and only the rows
 * added before the error remain, so a malformed config gives no rows at all.
 */
package in.nortavia.activity;

import in.nortavia.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.ui.ActionClickListener;

import java.util.Iterator;

import org.json.JSONObject;

public class ContactUsActivity extends BaseActivity {
    public LinearLayout contactContainer;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_contact_us);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.contact_us));
        contactContainer = (LinearLayout) findViewById(R.id.layout_contact_container);
        String contactUs = FirebaseRemoteConfig.getInstance().getString("contact_us");
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
        try {
            JSONObject jSONObject = new JSONObject(contactUs);
            jSONObject.toString();
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                String string = jSONObject.getString(next);
                // Inflated with no parent and then added to the container, so the row takes its
                // layout parameters from the container.
                View inflate = layoutInflater.inflate(R.layout.item_contact_us, null);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_contact_key);
                TextView textView2 = (TextView) inflate.findViewById(R.id.tv_contact_value);
                textView.setText(next);
                textView2.setText(string);
                // The value text, not the key, is passed to the click listener, so a tap passes on
                // the raw contact value.
                textView2.setOnClickListener(new ActionClickListener(4, this, string));
                contactContainer.addView(inflate);
            }
            contactContainer.refreshDrawableState();
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Selecting this menu id goes back through onBackPressed.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
