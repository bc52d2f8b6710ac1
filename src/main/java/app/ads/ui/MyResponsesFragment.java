/*
 * Lists the responses other users made to the user's ads, with tabs for all, contacted and seen.
 * loadResponses cancels any earlier request and sends LIST_BY_USER_ID with a MyResponsesCallback,
 * which fills allResponses and calls applyTabFilter. filterResponses copies the matching entries
 * into filteredResponses, the same list the ResponseAdapter shows, and notifies it. onResume
 * reloads each time the fragment comes back, and onDestroy cancels the pending request.
 */
package app.ads.ui;

import in.nortavia.R;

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

import com.google.android.material.tabs.TabLayout;

import in.nortavia.activity.ActivityCallbacks;
import in.nortavia.model.LandResponseModel;
import in.nortavia.util.ApiUrls;

import helpers.DialogHelper;
import api.ApiClient;
import network.ApiRequest;
import tabs.TabSelectionListener;
import app.ui.adapters.ResponseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class MyResponsesFragment extends androidx.fragment.app.Fragment
{
    
    public static final int DEFAULT_TAB = 0;
    public androidx.fragment.app.FragmentActivity  hostActivity;
    public RelativeLayout  container;
    public RecyclerView  recyclerView;
    /**
     * allResponses holds every fetched response; filteredResponses is the adapter's item list and
     * must stay the same object, since filterResponses refills it in place.
     */
    public ArrayList  allResponses, filteredResponses;
    public View  rootView, retryView;
    public int  selectedTab;
    public ProgressBar  progressBar;
    public ResponseAdapter  adapter;
    public SwipeRefreshLayout  swipeRefresh;
    public TextView  emptyText;
    public ApiRequest  request;

    public MyResponsesFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Views, lists, adapter and tabs are built once; a later call returns the cached root
        // view.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_my_responses, container, false);
            hostActivity = getActivity();
            emptyText = (TextView)rootView.findViewById(R.id.tv_empty_message);
            progressBar = (ProgressBar)rootView.findViewById(R.id.progress);
            this.container = (RelativeLayout)rootView.findViewById(R.id.container);
            swipeRefresh = (SwipeRefreshLayout)rootView.findViewById(R.id.swiperefresh);
            swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.new_yellow));
            swipeRefresh.setOnRefreshListener(new MyResponsesCallback(this));
            // The lists are created here, so loadResponses and the callback need onCreateView to
            // have run first.
            allResponses = new ArrayList();
            filteredResponses = new ArrayList();
            recyclerView = (RecyclerView)rootView.findViewById(R.id.my_responses_recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            ResponseAdapter responseAdapter = new ResponseAdapter();
            responseAdapter.context = hostActivity;
            // The adapter is given the filtered list itself, so filling that list and notifying
            // updates the screen.
            responseAdapter.items = filteredResponses;
            adapter = responseAdapter;
            recyclerView.setAdapter(responseAdapter);
            TabLayout tabLayout = (TabLayout)rootView.findViewById(R.id.tabs);

            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(getResources().getString(R.string.tab_all));
            tabLayout.addTab(tab);

            tab = tabLayout.newTab();
            tab.setText(getResources().getString(R.string.tab_contacted));
            tabLayout.addTab(tab);

            tab = tabLayout.newTab();
            tab.setText(getResources().getString(R.string.tab_seen));
            tabLayout.addTab(tab);

            // The listener is attached after the three tabs are added; it gets this fragment and
            // code 4.
            tabLayout.addOnTabSelectedListener(new TabSelectionListener(this, 4));
        }
        return rootView;
    }

    /**
     * Each resume or refresh cancels any earlier request, sends a new one and overwrites
     * the request field.
     */
    public final void loadResponses() {
        if (request != null) {
            request.cancel();
        }
        // Swipe refresh stays off until MyResponsesCallback finishes a full parse.
        swipeRefresh.setEnabled(false);
        if (retryView != null) {
            // A retry snackbar from an earlier failure is removed before reloading.
            container.removeView(retryView);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The list is emptied before sending, because the callback appends to it.
        allResponses.clear();
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "LIST_BY_USER_ID");
        request = ApiClient.send(ApiUrls.ADS_RESPONSE_URL, map, hostActivity, new MyResponsesCallback(MyResponsesFragment.this));
    }

    /**
     * Despite its name, selectedTab here is the response mode to match, compared ignoring case.
     * For example (2, "contacted") keeps entries whose mode is "Contacted".
     */
    public final void filterResponses(int tab, String selectedTab) {
        filteredResponses.clear();
        // Tab 1 shows every response, the others filter by response mode
        if (tab != 1) {
            for (LandResponseModel response : (ArrayList<LandResponseModel>) allResponses) {
                if (response.getMode().equalsIgnoreCase(selectedTab)) {
                    filteredResponses.add(response);
                }
            }
        } else {
            filteredResponses.addAll(allResponses);
        }
        // The adapter is notified on both branches, even when nothing matched.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first display, starts a fresh load.
        loadResponses();
    }

    public static void showErrorSnackbar(MyResponsesFragment fragment, String message) {
        // The returned view is kept so the next load removes it; its action goes to
        // ActivityCallbacks with code 7.
        fragment.retryView = DialogHelper.showSnackbar(fragment.hostActivity, message, fragment.container, new ActivityCallbacks(fragment, 7));
    }

    /**
     * Tab index 0 maps to filter code 1 (all), index 1 to contacted and index 2 to seen; other
     * indexes leave the list unchanged.
     */
    public static void applyTabFilter(MyResponsesFragment fragment, int tab) {
        if(tab == 0)
            fragment.filterResponses(1, "");
        else if(tab == 1)
            fragment.filterResponses(2, "contacted");
        else if(tab == 2)
            fragment.filterResponses(3, "seen");
    }
}
