/*
 * Shows a broker's profile, passed in the intent as broker_model, then loads that broker's active
 * ads with action SEARCH_BY_BROKER_ACTIVE. The options menu shows add or remove depending on
 * whether the broker is shortlisted, and each choice sends a shortlist request. Replies go to
 * LandAdsLoadListener (0 for ads, 1 for removal) or to CallbackDispatcher code 7 for adding.
 * shortlistChanged goes back to the caller when the screen closes, and all three requests are kept
 * so that onDestroy can cancel them.
 */
package in.nortavia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import api.ApiClient;
import in.nortavia.util.AppUtils;
import helpers.DialogHelper;
import params.ParamsBuilder;
import com.bumptech.glide.request.RequestOptions;
import in.nortavia.R;
import in.nortavia.model.NearbuyBrokersModel;
import in.nortavia.util.ApiUrls;
import network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class ViewProfileActivity extends BaseActivity implements app.ui.adapters.AdActionCallback {

    public TextView nameView;
    public TextView locationView;
    public TextView typeView;
    public TextView messageView;
    public LinearLayout contentLayout;
    public LinearLayout contactLayout;
    public ProgressBar progressBar;
    public CircleImageView avatar;
    public ApiRequest addRequest;
    public ApiRequest removeRequest;
    public final ArrayList shortlist = new ArrayList<>();
    public NearbuyBrokersModel broker;
    public MenuItem addMenuItem;
    public MenuItem removeMenuItem;
    public ApiRequest loadRequest;
    /**
     * Starts false. onBackPressed returns it under the key is_shortlist_changed.
     */
    public boolean shortlistChanged = false;
    public final ViewProfileActivity self = this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        progressBar = findViewById(R.id.progressBar);
        // The intent must carry broker_model. Without it, broker is null and the getName call
        // below throws.
        broker = (NearbuyBrokersModel) getIntent().getSerializableExtra("broker_model");
        contentLayout = findViewById(R.id.main_content);
        messageView = findViewById(R.id.tv_empty_message);
        avatar = findViewById(R.id.avatar);
        nameView = findViewById(R.id.nameView);
        locationView = findViewById(R.id.locationView);
        typeView = findViewById(R.id.tv_user_type);
        contactLayout = findViewById(R.id.contactLayout);

        getSupportActionBar().setTitle(broker.getName());
        nameView.setText(broker.getName());
        // Example: taluka A and district B show as "A,B", with no space after the comma.
        locationView.setText(broker.getTaluka() + "," + broker.getDistrict());
        typeView.setText(broker.getUser_type());
        // Copies getMobileNo into mobileNumber1 before this broker is passed on in onAdContact.
        broker.setMobileNumber1(broker.getMobileNo());
        String url = broker.getUserImage();
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_empty);
        options.error(R.drawable.ic_error);
        // The placeholder shows while the image loads, and ic_error shows if the load fails.
        com.bumptech.glide.Glide.with(self).load(url).apply(options).into(avatar);

        // A tap on the contact layout goes through ViewProfileClickListener code 0.
        contactLayout.setOnClickListener(new ViewProfileClickListener(this, 0));

        loadBrokerDetails();
    }

    /** A tapped ad of this broker (its "seen" response recorded): its preview, with this broker. */
    @Override
    public void onAdContact(in.nortavia.model.LandAdsModel ad, String responseId) {
        // The extras are keyed by plain strings such as adaperIntent, so the spelling must match
        // exactly whatever reads them.
        Intent intent = new Intent(self, PreviewAdvertiseActivity.class);
        intent.putExtra("LandAdsModel", ad);
        intent.putExtra("responseID", responseId);
        intent.putExtra("broker_model", broker);
        intent.putExtra("adaperIntent", "another_users_ads");
        startActivity(intent);
    }

    /**
     * Selecting an ad does nothing here; only onAdContact opens one.
     */
    @Override
    public void onAdSelected(in.nortavia.model.LandAdsModel ad) {
    }

    public final void loadBrokerDetails() {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        HashMap params = ParamsBuilder.of("action", "SEARCH_BY_BROKER_ACTIVE");
        params.put("broker_id", broker.getId());
        // The reply goes to LandAdsLoadListener mode 0. The request is kept so that onDestroy can
        // cancel it.
        loadRequest = ApiClient.request(ApiUrls.ADS_URL, params, self, new LandAdsLoadListener(this, 0));
    }

    /**
     * The three error helpers differ only in the retry code passed to ViewProfileClickListener: 2
     * here, 3 for shortlist toggles and 1 for a load failure. Only showLoadFailure also hides the
     * progress bar.
     */
    public final void showLoadError(String message) {
        DialogHelper.showRetry(message, self, contentLayout, new ViewProfileClickListener(this, 2));
    }

    public final void showToggleError(String message) {
        DialogHelper.showRetry(message, self, contentLayout, new ViewProfileClickListener(this, 3));
    }

    public final void showLoadFailure(String message) {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        DialogHelper.showRetry(message, self, contentLayout, new ViewProfileClickListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button goes through the overridden onBackPressed, so it returns the same
            // result as the back key.
            onBackPressed();
        } else if (item.getItemId() == R.id.action_add) {
            addToShortlist();
        } else if (item.getItemId() == R.id.action_remove) {
            removeFromShortlist();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always returns RESULT_OK, with is_shortlist_changed carrying the flag. finish is called
     * instead of super.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("is_shortlist_changed", shortlistChanged);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.broker_profile_menu, menu);
        addMenuItem = menu.findItem(R.id.action_add);
        removeMenuItem = menu.findItem(R.id.action_remove);
        // Visibility reflects isShortListed when the menu is inflated. Because both items are
        // stored in fields, they can be toggled after a reply without rebuilding the menu.
        if (broker.isShortListed()) {
            addMenuItem.setVisible(false);
            removeMenuItem.setVisible(true);
        } else {
            addMenuItem.setVisible(true);
            removeMenuItem.setVisible(false);
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each request field stays null until its call is made, so only requests actually sent are
        // canceled.
        if (loadRequest != null) loadRequest.cancel();
        if (addRequest != null) addRequest.cancel();
        if (removeRequest != null) removeRequest.cancel();
    }

    public final void removeFromShortlist() {
        HashMap params = ParamsBuilder.of("action", "REMOVE");
        params.put("user_id", AppUtils.getUserId(self));
        params.put("broker_id", broker.getId());
        // Removal sends only the user and broker ids, and the reply goes to LandAdsLoadListener
        // mode 1.
        removeRequest = ApiClient.request(ApiUrls.BROKER_SHORT_LIST_URL, params, self, new LandAdsLoadListener(this, 1));
    }

    public final void addToShortlist() {
        HashMap params = ParamsBuilder.of("action", "ADD");
        params.put("user_id", AppUtils.getUserId(self));
        params.put("village_id", broker.getVillageID());
        params.put("village_name", broker.getVillage());
        params.put("broker_id", broker.getId());
        // Adding also sends the broker's village id and name, and CallbackDispatcher code 7
        // handles the reply.
        addRequest = ApiClient.request(ApiUrls.BROKER_SHORT_LIST_URL, params, self, new CallbackDispatcher(this, 7));
    }
}
