/*
 * Lists the user's own ads under three status tabs: approved, pending plus rejected, and drafts.
 * loadAds sends a MY_ADS request with an AdsResponseHandler as callback, and that handler also
 * serves as the swipe-to-refresh listener. Fetched ads sit in allAds, and applyTabFilter copies
 * the ones for selectedTab into filteredAds, which backs the list adapter. A local broadcast
 * receiver is kept registered while the fragment lives, and onDestroy cancels the request and
 * unregisters it. Opening an ad starts a preview for result, and a success or refresh result
 * reloads the list.
 */
package app.ads.ui;

import in.nortavia.R;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import helpers.DialogHelper;
import api.ApiClient;
import app.listeners.CreditsRefreshReceiver;
import network.ApiRequest;
import tabs.TabSelectionListener;
import app.ui.adapters.AdActionCallback;
import app.ui.adapters.LandAdsAdapter;

import com.google.android.material.tabs.TabLayout;

import in.nortavia.activity.CallbackDispatcher;
import in.nortavia.activity.PaymentSuccessfullActvity;
import in.nortavia.activity.PreviewAdvertiseActivity;
import in.nortavia.model.LandAdsModel;
import in.nortavia.util.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;

public final class MyAdsFragment extends androidx.fragment.app.Fragment implements AdActionCallback
{
    public static final int DEFAULT_TAB = 0;
    public androidx.fragment.app.FragmentActivity hostActivity;
    public RelativeLayout container;
    public View retryView, rootView;
    public TextView emptyText;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public LandAdsAdapter adapter;
    /**
     * allAds holds every fetched ad; filteredAds is refilled in place and handed to the adapter,
     * so the same list object must stay in use.
     */
    public ArrayList allAds, filteredAds;
    public ApiRequest currentRequest;
    /**
     * 0 is approved, 1 is pending plus rejected and 2 is drafts; applyTabFilter ignores any other
     * value and leaves the list as it was.
     */
    public int selectedTab;
    public CreditsRefreshReceiver adPostedReceiver;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * While true, loadAds returns at once, so a second request cannot overlap one in flight;
     * loadAds only sets it.
     */
    public boolean loading;
    public TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Views, tabs and the first load are set up only once per instance; only the receiver
        // registration below runs on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_ads, container, false);
            hostActivity = getActivity();
            this.container = (RelativeLayout) rootView.findViewById(R.id.container);
            progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
            emptyText = (TextView) rootView.findViewById(R.id.tv_empty_message);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.my_ads_recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
            swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.new_yellow));
            swipeRefresh.setOnRefreshListener(new AdsResponseHandler(this));
            tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);

            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(getString(R.string.tab_approved));
            tabLayout.addTab(tab);

            tab = tabLayout.newTab();
            tab.setText(getResources().getString(R.string.tab_pending));
            tabLayout.addTab(tab);

            tab = tabLayout.newTab();
            tab.setText(getResources().getString(R.string.tab_drafts));
            tabLayout.addTab(tab);

            tabLayout.addOnTabSelectedListener(new TabSelectionListener(this, 3));
            // The first load starts as soon as the view is built, not in onResume.
            loadAds();
        }
        // The receiver is registered on every onCreateView, replacing the one from the previous
        // view, and the last one is unregistered in onDestroy.
        if (adPostedReceiver != null) {
            LocalBroadcastManager.getInstance(hostActivity).unregisterReceiver(adPostedReceiver);
        }
        adPostedReceiver = new CreditsRefreshReceiver(this, 7);
        // Only broadcasts with this exact action string reach the receiver.
        IntentFilter intentfilter = new IntentFilter("in.nortavia.surveymap.myads");
        if (android.os.Build.VERSION.SDK_INT >= 33)
        {
            LocalBroadcastManager.getInstance(hostActivity).registerReceiver(adPostedReceiver, intentfilter);
        } else
        {
            LocalBroadcastManager.getInstance(hostActivity).registerReceiver(adPostedReceiver, intentfilter);
        }
        return rootView;
    }

    public final void loadAds() {
        if (!loading) {
            // Swipe refresh is switched off so a pull cannot start a second load while this one
            // runs.
            swipeRefresh.setEnabled(false);
            loading = true;
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (retryView != null) {
                // A retry snackbar left from a failed load is removed before trying again.
                container.removeView(retryView);
            }
            // The old ads are dropped before sending, so the list starts empty for this request.
            allAds.clear();
            HashMap<String, String> map = new HashMap<>();
            map.put("action", "MY_ADS");
            // The request is kept so onDestroy can cancel it.
            currentRequest = ApiClient.send(ApiUrls.ADS_URL, map, hostActivity, new AdsResponseHandler(this));
        }
    }

    /**
     * Keeps each ad whose status equals either status string, ignoring case; passing the same
     * string twice selects one status. For example ("PENDING", 1, "REJECTED") keeps ads with
     * status "pending" or "Rejected" and, if none match, shows the no-pending message.
     */
    public final void showFilteredAds(String firstStatus, int tabIndex, String secondStatus) {
        final ArrayList<LandAdsModel> data = this.filteredAds;
        data.clear();
        for (LandAdsModel ad : (ArrayList<LandAdsModel>) allAds) {
            if (ad.getStatus().equalsIgnoreCase(firstStatus) || ad.getStatus().equalsIgnoreCase(secondStatus)) {
                data.add(ad);
            }
        }
        // The adapter is created on the first filter call and only notified on later ones.
        if (adapter == null) {
            adapter = new LandAdsAdapter(hostActivity, data, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // tabIndex 0 picks the approved message, 1 the pending message and any other value the
        // drafts message.
        String resourceText = tabIndex == 0 ? getResources().getString(R.string.no_approved_ads) : (tabIndex == 1 ? getResources().getString(R.string.no_pending_ads) : getResources().getString(R.string.no_draft_ads));
        if (data.isEmpty()) {
            emptyText.setText(resourceText);
            emptyText.setVisibility(View.VISIBLE);
            // The list is left empty and the message shown; the early return skips hiding it.
            return;
        }
        emptyText.setVisibility(View.GONE);
    }

    @Override
    public void onAdContact(LandAdsModel ad, String requestId) {
    }

    /**
     * Opens the preview with the ad, an empty responseID and the myADS marker; code 1003 lets
     * onActivityResult tell this result apart.
     */
    @Override
    public void onAdSelected(LandAdsModel ad) {
        Intent intent = new Intent(hostActivity, PreviewAdvertiseActivity.class);
        intent.putExtra("LandAdsModel", ad);
        intent.putExtra("responseID", "");
        intent.putExtra("adaperIntent", "myADS");
        startActivityForResult(intent, 1003);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying data is handled; a successful post wins over the refresh
        // flag.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK && data != null) {
            boolean adPostSuccess = data.getBooleanExtra("intent_is_ad_post_success", false);
            boolean shouldRefresh = data.getBooleanExtra("intent_should_refresh", false);
            if (adPostSuccess) {
                // A freshly posted ad is listed under the second tab
                if (tabLayout != null) {
                    // The tab indicator moves to index 1 and selectedTab is set before reloading,
                    // so the new list is filtered for that tab.
                    tabLayout.setScrollPosition(1, 0.0f, true, true);
                    selectedTab = 1;
                    loadAds();
                }
                // The payment screen opens after a successful post even when tabLayout is null and
                // no reload happened.
                Intent paymentIntent = new Intent(hostActivity, PaymentSuccessfullActvity.class);
                paymentIntent.putExtra("fromAdPosted", true);
                startActivity(paymentIntent);
            } else if (shouldRefresh) {
                loadAds();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a late response from touching views of a fragment that is gone.
        if (currentRequest != null) {
            currentRequest.cancel();
        }
        if (adPostedReceiver != null) {
            LocalBroadcastManager.getInstance(hostActivity).unregisterReceiver(adPostedReceiver);
        }
    }

    public static void applyTabFilter(MyAdsFragment fragment) {
        if (fragment.selectedTab == 0) {
            fragment.showFilteredAds("APPROVED", 0, "APPROVED");
        } else if (fragment.selectedTab == 1) {
            // The second tab lists both pending and rejected ads
            fragment.showFilteredAds("PENDING", 1, "REJECTED");
        } else if (fragment.selectedTab == 2) {
            fragment.showFilteredAds("DRAFT", 2, "DRAFT");
        }
    }

    /**
     * The spinner is cleared only if it is showing.
     */
    public static void stopRefreshing(MyAdsFragment fragment) {
        SwipeRefreshLayout refreshLayout = fragment.swipeRefresh;
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            fragment.swipeRefresh.setRefreshing(false);
        }
    }

    public static void showErrorSnackbar(MyAdsFragment fragment, String message) {
        // The returned view is kept in retryView so the next loadAds removes it; the snackbar
        // action goes to a CallbackDispatcher with code 10.
        fragment.retryView = DialogHelper.showSnackbar(fragment.hostActivity, message, fragment.container, new CallbackDispatcher(fragment, 10));
    }
}
