/*
 * Shows a billing statement screen as a horizontal list of statement images, backed by an adapter
 * that is filled from a server request. onCreate wires the views and the adapter, then calls
 * loadStatements. loadStatements posts an empty parameter map to the billing statement URL, with a
 * BillingStatementCallback as the callback. Errors are shown through the static showError, and the
 * next loadStatements removes that error view before it tries again. The pending request is
 * cancelled in onDestroy.
 */
package in.nortavia.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.BillingImageAdapter;
import api.ApiClient;
import in.nortavia.R;
import in.nortavia.util.ApiUrls;
import in.nortavia.util.FileDownloader;
import network.ApiRequest;
import helpers.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class BillingStatment extends BaseActivity {
    public ProgressBar progressBar;
    public RelativeLayout rootLayout;
    public final BillingStatment owner = this;
    public FileDownloader helper;
    public ApiRequest request;
    public View messageView;
    public BillingImageAdapter adapter;
    /**
     * The same list instance is handed to the adapter in onCreate, so the field is final and the
     * list must be changed in place, not replaced.
     */
    public final ArrayList items = new ArrayList<>();
    public TextView titleText;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Takes the screen as a parameter and stores the returned error view on it, so the next
     * loadStatements can remove that view before retrying.
     */
    public static void showError(BillingStatment billingStatment, String message) {
        billingStatment.messageView = DialogHelper.showErrorView(billingStatment.owner, message, billingStatment.rootLayout,
                new ScreenCallbacks(billingStatment, 24));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_billing_statement);
        helper = new FileDownloader(owner);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle(getResources().getString(R.string.menu_billing_statement));

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        titleText = (TextView) findViewById(R.id.title);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The layout is horizontal and not reversed, so the statement images scroll sideways from
        // the start.
        recyclerView.setLayoutManager(new LinearLayoutManager(owner, LinearLayoutManager.HORIZONTAL, false));
        adapter = new BillingImageAdapter(owner, items, new BillingStatementCallback(this), 0);
        recyclerView.setAdapter(adapter);

        loadStatements();
    }

    public final void loadStatements() {
        progressBar.setVisibility(View.VISIBLE);
        // Removes an earlier error view so repeated attempts do not stack error views on the root
        // layout.
        if (messageView != null) {
            rootLayout.removeView(messageView);
        }
        // The statement request sends no parameters; the map stays empty.
        HashMap postData = new HashMap<>();

        request = ApiClient.sendRequest(ApiUrls.BILLING_STATEMENT_URL, postData, getApplicationContext(), new BillingStatementCallback(this));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The request exists only after loadStatements has run; this cancels it when one was sent.
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
