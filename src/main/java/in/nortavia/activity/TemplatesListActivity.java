/*
 * Shows templates from the server in a horizontal list. onCreate builds the views and a
 * non-cancelable progress dialog, then calls loadTemplates, which sends the request with
 * CallbackDispatcher code 5; the reply is handled in that dispatcher. showError hides the
 * container and offers a retry through ClickDispatcher code 22. The pending request is canceled
 * when the screen is destroyed.
 */
package in.nortavia.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;
import helpers.DialogHelper;
import in.nortavia.R;
import in.nortavia.util.ApiUrls;
import app.listeners.ClickDispatcher;
import network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class TemplatesListActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public TextView emptyView;
    public ProgressDialog progressDialog;
    public RelativeLayout container;
    public ApiRequest request;
    public ArrayList items;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_templates_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.templates));

        // Created before loadTemplates shows it. Because it is not cancelable, the user cannot
        // dismiss it while loading.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        container = findViewById(R.id.main_container);
        emptyView = findViewById(R.id.tv_empty_message);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // items is created before loadTemplates runs, so it already exists when the request is
        // sent.
        items = new ArrayList<>();
        loadTemplates();
    }

    public final void loadTemplates() {
        progressDialog.setMessage(getResources().getString(R.string.msg_authenticate));
        progressDialog.show();
        HashMap params = new HashMap<>();
        // An empty parameter map is sent. The request is kept so that onDestroy can cancel it.
        request = ApiClient.request(ApiUrls.TEMPLATE_URL, params, this, new CallbackDispatcher(this, 5));
    }

    public final void showError(String message) {
        container.setVisibility(View.GONE);
        // The retry dialog is placed in the same container that was just hidden.
        DialogHelper.showRetry(message, this, container, new ClickDispatcher(this, 22));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null only if onCreate never reached loadTemplates.
        if (request != null) {
            request.cancel();
        }
    }
}
