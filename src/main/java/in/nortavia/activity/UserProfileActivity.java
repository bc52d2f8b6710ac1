/*
 * Shows a user profile fetched from the server with action VIEW. loadProfile hides the content,
 * shows the spinner, removes any earlier retry view and sends the request with ActivityCallbacks
 * code 3. showError hides the content and stores a retry view built with CallbackDispatcher code
 * 6. The profile is reloaded when a screen started under request code 4 returns RESULT_OK, and the
 * pending request is canceled on destroy.
 */
package in.nortavia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import api.ApiClient;
import helpers.DialogHelper;
import params.ParamsBuilder;
import in.nortavia.R;
import in.nortavia.model.UserModel;
import in.nortavia.util.ApiUrls;
import app.listeners.ClickDispatcher;
import network.ApiRequest;

import java.util.HashMap;

public class UserProfileActivity extends BaseActivity {

    public ScrollView scrollView;
    public CircleImageView avatar;
    public TextView nameView;
    public TextView mobileView;
    public TextView editButton;
    public TextView emailView;
    public TextView districtView;
    public TextView talukaView;
    public TextView villageView;
    public TextView typeView;
    public TextView ageView;
    public TextView sinceView;
    public TextView statusView;
    public TextView ratingView;
    public TextView actionView;
    public LinearLayout detailsLayout;
    public ProgressBar progressBar;
    public RelativeLayout container;
    /**
     * This is the retry view added by showError. It is kept so that loadProfile can remove it
     * before reloading.
     */
    public View loadingView;
    public UserModel user;
    public ApiRequest request;
    public final UserProfileActivity self = this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.user_profile));

        progressBar = findViewById(R.id.progressBar);
        container = findViewById(R.id.root_container);
        scrollView = findViewById(R.id.main_content);
        avatar = findViewById(R.id.avatar);
        nameView = findViewById(R.id.nameView);
        // These fields are bound by id, and the ids do not match the field names: mobileView uses
        // tv_user_type and typeView uses tv_billing_address. The two label views are looked up but
        // not kept.
        mobileView = findViewById(R.id.tv_user_type);
        editButton = findViewById(R.id.editButton);
        TextView firstLabel = findViewById(R.id.tv_label_one);
        emailView = findViewById(R.id.emailView);
        districtView = findViewById(R.id.districtView);
        TextView secondLabel = findViewById(R.id.tv_label_two);
        talukaView = findViewById(R.id.talukaView);
        villageView = findViewById(R.id.villageView);
        typeView = findViewById(R.id.tv_billing_address);
        ageView = findViewById(R.id.ageView);
        sinceView = findViewById(R.id.sinceView);
        statusView = findViewById(R.id.statusView);
        ratingView = findViewById(R.id.ratingView);
        detailsLayout = findViewById(R.id.detailsLayout);
        actionView = findViewById(R.id.actionView);

        // Edit button clicks go through ClickDispatcher code 23.
        editButton.setOnClickListener(new ClickDispatcher(this, 23));
        loadProfile();
    }

    public final void loadProfile() {
        scrollView.setVisibility(View.GONE);
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        // container is touched only when loadingView is set, and that happens only in showError,
        // after onCreate has found the container.
        if (loadingView != null) container.removeView(loadingView);
        HashMap params = ParamsBuilder.of("action", "VIEW");
        // Stored so that onDestroy can cancel it. Each reload replaces the reference.
        request = ApiClient.request(ApiUrls.USER_URL, params, this, new ActivityCallbacks(this, 3));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload only when the screen started under request code 4 returns RESULT_OK. Any other
        // result keeps the current view.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            loadProfile();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This static form takes the activity explicitly. INVISIBLE keeps the scroll view's space in
     * the layout, unlike the GONE used in loadProfile.
     */
    public static void showError(UserProfileActivity activity, String message) {
        activity.scrollView.setVisibility(View.INVISIBLE);
        activity.loadingView = DialogHelper.showRetryView(activity, message, activity.container, new CallbackDispatcher(activity, 6));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.cancel();
        }
    }
}
