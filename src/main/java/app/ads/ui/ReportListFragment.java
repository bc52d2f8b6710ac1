/*
 * Shows the user's reports in a horizontal list, filling it first from DialogHelper.getReportList
 * and then requesting a fresh list from the report API. loadReports sets loading, and the
 * ReportResponseCallback it creates is told whether cached items were already shown.
 * ReportClickListener calls loadReports again from the refresh button, and a local broadcast
 * receiver is registered for "in.nortavia.refreshreport". The view is inflated once and reused on
 * later onCreateView calls, and onDestroy unregisters the receiver.
 */
package app.ads.ui;

import android.view.animation.Animation;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.adapters.MultiTypeAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import in.nortavia.util.AppUtils;
import helpers.DialogHelper;
import in.nortavia.R;
import in.nortavia.activity.CallbackDispatcher;
import in.nortavia.util.ApiUrls;
import app.listeners.CreditsRefreshReceiver;
import app.listeners.ReportResponseCallback;
import api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

public final class ReportListFragment extends Fragment {
    public static final int defaultCode = 0;
    public FragmentActivity activity;
    public MultiTypeAdapter adapter;
    public TextView emptyText;
    /**
     * True while a request is out, and ReportClickListener won't start another then. This class
     * clears it only on the offline path.
     */
    public boolean loading;
    public TextView messageText;
    public ArrayList reports;
    public RecyclerView reportList;
    public Button retryButton;
    public RelativeLayout rootLayout;
    public RotateAnimation rotateAnimation;
    public FloatingActionButton rotateButton;
    /**
     * Kept so that a recreated view reuses the same layout, list, adapter and receiver.
     */
    public View rootView = null;
    public View progressView = null;
    public CreditsRefreshReceiver refreshReceiver = null;

    /**
     * Stores the overlay in progressView so that loadReports can remove it once cached items are
     * on screen.
     */
    public static void showProgress(ReportListFragment reportListFragment, String str) {
        reportListFragment.progressView = DialogHelper.showProgressView(reportListFragment.activity, str, reportListFragment.rootLayout, new CallbackDispatcher(reportListFragment, 12));
    }

    public final void loadReports() {
        boolean hasCachedReports;
        this.loading = true;
        // The list is replaced rather than appended to, so repeated refreshes don't duplicate
        // items; the adapter reads this same list.
        this.reports.clear();
        this.reports.addAll(DialogHelper.getReportList(this.activity));
        // hasCachedReports picks the spinning button over the progress overlay and is passed on to
        // the response callback.
        if (!this.reports.isEmpty()) {
            hasCachedReports = true;
        } else {
            hasCachedReports = false;
        }
        this.adapter.notifyDataSetChanged();
        if (AppUtils.isConnected(this.activity)) {
            // With cached items visible, progress is shown by spinning the refresh button, and any
            // progress overlay is removed; with an empty cache neither happens here.
            if (hasCachedReports) {
                RotateAnimation rotateAnimation = this.rotateAnimation;
                rotateAnimation.setDuration(1000L);
                // An infinite repeat count spins the button until clearAnimation is called.
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                this.rotateButton.startAnimation(rotateAnimation);
                View view = this.progressView;
                if (view != null) {
                    this.rootLayout.removeView(view);
                }
            }
            this.retryButton.setVisibility(View.GONE);
            this.messageText.setVisibility(View.GONE);
            // The request body holds one action parameter, and the callback receives this fragment
            // and the cache flag.
            HashMap hashMap = new HashMap();
            hashMap.put("action", "REPORT_LIST");
            ApiClient.request(ApiUrls.REPORT_URL, hashMap, this.activity, new ReportResponseCallback(6, this, hasCachedReports));
            return;
        }
        // Offline the request is skipped, so loading is cleared here and the refresh button can
        // retry once connectivity returns.
        this.loading = false;
        this.emptyText.setVisibility(View.VISIBLE);
        this.rotateButton.clearAnimation();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Runs only on the first call: finds the views, builds the adapter on the reports list,
        // loads, registers the receiver and wires the refresh button.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.frag_report_list, viewGroup, false);
            this.activity = getActivity();
            this.rootLayout = (RelativeLayout) this.rootView.findViewById(R.id.root_layout);
            this.reports = new ArrayList();
            this.emptyText = (TextView) this.rootView.findViewById(R.id.empty_list_text);
            this.messageText = (TextView) this.rootView.findViewById(R.id.message_text);
            this.rotateButton = (FloatingActionButton) this.rootView.findViewById(R.id.rotate_button);
            this.retryButton = (Button) this.rootView.findViewById(R.id.retry_btn);
            RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(R.id.ad_list);
            this.reportList = recyclerView;
            int i = 0;
            recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(this.activity, this.reports, 2);
            this.adapter = multiTypeAdapter;
            this.reportList.setAdapter(multiTypeAdapter);
            loadReports();
            // The guard keeps the receiver from being registered twice.
            if (this.refreshReceiver == null) {
                this.refreshReceiver = new CreditsRefreshReceiver(this, 9);
                IntentFilter intentFilter = new IntentFilter("in.nortavia.refreshreport");
                if (Build.VERSION.SDK_INT >= 33) {
                    LocalBroadcastManager.getInstance(this.activity).registerReceiver(this.refreshReceiver, intentFilter);
                } else {
                    LocalBroadcastManager.getInstance(this.activity).registerReceiver(this.refreshReceiver, intentFilter);
                }
            }
            this.rotateButton.setOnClickListener(new ReportClickListener(this, i));
        }
        // Runs on every call. loadReports has already run above, so when offline it has shown the
        // empty text; this hides it and shows the retry button, whose action 1 starts sign-in
        // instead of reloading.
        if (!AppUtils.isConnected(this.activity)) {
            this.emptyText.setVisibility(View.GONE);
            this.retryButton.setVisibility(View.VISIBLE);
            this.retryButton.setOnClickListener(new ReportClickListener(this, 1));
        } else {
            this.retryButton.setVisibility(View.GONE);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CreditsRefreshReceiver creditsRefreshReceiver = this.refreshReceiver;
        // Null only if onCreateView never ran; otherwise the receiver registered there is removed.
        if (creditsRefreshReceiver != null) {
            LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(creditsRefreshReceiver);
        }
    }
}
