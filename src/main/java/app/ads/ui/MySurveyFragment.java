/*
 * Lists entries fetched with action GETLIST from the broker short-list endpoint for the current
 * user id. onCreateView builds the view once and starts the first load. Pull-to-refresh and reload
 * both call loadList again through SurveyListRefreshListener. Replies go to a CallbackDispatcher
 * with mode 9, and the pending request is kept so that onDestroy can cancel it.
 */
package app.ads.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.nortavia.R;
import in.nortavia.activity.CallbackDispatcher;

import params.ParamsBuilder;
import in.nortavia.util.AppUtils;
import api.ApiClient;
import in.nortavia.util.ApiUrls;
import network.ApiRequest;
import app.ui.adapters.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class MySurveyFragment extends Fragment {

    public View rootView;
    public FragmentActivity activity;
    public LinearLayout contentLayout;
    public RelativeLayout filterContainer;
    public TextView emptyText;
    public View noDataView;
    public ProgressBar progressBar;
    public MultiTypeAdapter adapter;
    /**
     * A raw list shared by reference with the adapter, so clearing it and calling
     * notifyDataSetChanged empties the visible list.
     */
    public ArrayList adList;
    public SwipeRefreshLayout refreshLayout;
    public ApiRequest request;

    /**
     * Each call discards the current rows before requesting new ones, so the screen stays empty
     * until a reply fills the list.
     */
    public final void loadList() {
        adList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The no-data placeholder is detached from contentLayout so it does not stay on screen
        // during the new load.
        if (noDataView != null) {
            contentLayout.removeView(noDataView);
        }

        HashMap params = ParamsBuilder.of("action", "GETLIST");
        params.put("user_id", AppUtils.getUserId(activity));

        // The returned request replaces any earlier one in the field, so onDestroy cancels only
        // the latest.
        request = ApiClient.send(ApiUrls.BROKER_SHORT_LIST_URL, params, activity,
                new CallbackDispatcher(this, 9));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_survey, container, false);
            activity = getActivity();
            contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_container);
            filterContainer = (RelativeLayout) rootView.findViewById(R.id.layout_filter);
            progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
            emptyText = (TextView) rootView.findViewById(R.id.txt_empty_paid);
            // adList must exist before the adapter is built and before loadList runs, since
            // loadList clears it.
            adList = new ArrayList<>();

            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.new_yellow));
            SurveyListRefreshListener retryListener = new SurveyListRefreshListener(this);
            refreshLayout.setOnRefreshListener(retryListener);

            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new MultiTypeAdapter(activity, adList, 1);
            recyclerView.setAdapter(adapter);

            loadList();
        }
        return rootView;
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
    }
}
