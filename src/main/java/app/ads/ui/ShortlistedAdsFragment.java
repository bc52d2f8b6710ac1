/*
 * Shows the ads the user has shortlisted and reloads them on every resume. loadShortlisted clears
 * the list, cancels any pending request and sends SHORTLISTED_LIST_BY_USER_ID with a
 * ShortlistedCallback that fills shortlistedAds and updates the adapter. The pull-to-refresh
 * gesture is passed through a method reference to a CallbackDispatcher made with code 11.
 * Contacting an ad opens its preview, marked as another user's ad.
 */
package app.ads.ui;

import in.nortavia.R;

import android.content.Intent;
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

import api.ApiClient;
import network.ApiRequest;
import app.ui.adapters.AdActionCallback;
import app.ui.adapters.LandAdsAdapter;

import in.nortavia.activity.CallbackDispatcher;
import in.nortavia.activity.PreviewAdvertiseActivity;
import in.nortavia.model.LandAdsModel;
import in.nortavia.util.ApiUrls;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class ShortlistedAdsFragment extends androidx.fragment.app.Fragment implements AdActionCallback 
{
    public static final int DEFAULT_TAB = 0;
    public androidx.fragment.app.FragmentActivity hostActivity;
    /**
     * The adapter is given this list, and ShortlistedCallback fills it in place, so it must stay
     * the same object.
     */
    public ArrayList shortlistedAds;
    public ApiRequest  request;
    public LandAdsAdapter  adapter;
    public View  rootView, retryView;
    public RelativeLayout  container;
    public TextView  emptyText;
    public SwipeRefreshLayout  swipeRefresh;
    public ProgressBar  progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Views and the adapter are created only once; later calls return the cached root view.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_shortlisted_ads, container, false);
            hostActivity = getActivity();
            emptyText = (TextView)rootView.findViewById(R.id.tv_empty_message);
            progressBar = (ProgressBar)rootView.findViewById(R.id.progress);
            this.container = (RelativeLayout)rootView.findViewById(R.id.container);
            swipeRefresh = (SwipeRefreshLayout)rootView.findViewById(R.id.swiperefresh);
            swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.new_yellow));
            // The method reference satisfies the listener interface with that dispatcher's
            // onReload.
            swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 11)::onReload);
            shortlistedAds = new ArrayList();
            RecyclerView recyclerview = (RecyclerView)rootView.findViewById(R.id.shortlisted_recycler);
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new LandAdsAdapter(hostActivity, shortlistedAds, this);
            recyclerview.setAdapter(adapter);
        }
        return rootView;
    }

    public final void loadShortlisted() {
        if (retryView != null) {
            container.removeView(retryView);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        shortlistedAds.clear();
        // Notifying right after clearing removes the old rows while the new request is running.
        adapter.notifyDataSetChanged();
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "SHORTLISTED_LIST_BY_USER_ID");
        // Any previous request is cancelled before a new one replaces the stored one.
        if (request != null) {
            request.cancel();
        }
        // The new request replaces the stored one so onDestroy cancels the latest.
        request = ApiClient.send(ApiUrls.ADS_RESPONSE_ALT_URL, map, hostActivity, new ShortlistedCallback(this));
    }

    @Override
    public void onAdContact(LandAdsModel ad, String requestId) {
        // Opens the preview with the ad, the given requestId as responseID, a null broker model
        // and the another_users_ads marker; no result is awaited.
        Intent intent = new Intent(hostActivity, PreviewAdvertiseActivity.class);
        intent.putExtra("LandAdsModel", ad);
        intent.putExtra("responseID", requestId);
        intent.putExtra("broker_model", (Serializable) null);
        intent.putExtra("adaperIntent", "another_users_ads");
        startActivity(intent);
    }

    @Override
    public void onAdSelected(LandAdsModel ad) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a late response from reaching a destroyed fragment.
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including the first, reloads the whole list.
        loadShortlisted();
    }

    public static void stopRefreshing(ShortlistedAdsFragment fragment) {
        // The spinner is stopped only if it is showing, so extra calls do nothing.
        SwipeRefreshLayout refreshLayout = fragment.swipeRefresh;
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            fragment.swipeRefresh.setRefreshing(false);
        }
    }
}
