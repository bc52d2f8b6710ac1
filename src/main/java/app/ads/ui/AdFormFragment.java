/*
 * Drives one screen in two shapes chosen by mode. In DEFAULT_MODE it shows a horizontal list of
 * bulk plans, loaded through ApiClient, with swipe refresh, a credits broadcast receiver and a
 * message view that replaces the list. In any other mode it shows the ad form, fills it from the
 * host PostAdsActivity's landAd and attaches listener objects that handle edits. The same
 * Object-typed fields hold different views or objects in each mode, so each access casts to the
 * type that mode stored. Each layout is inflated once and reused on later onCreateView calls.
 */
package app.ads.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.nortavia.R;
import in.nortavia.activity.ActivityCallbacks;
import in.nortavia.activity.PostAdsActivity;
import in.nortavia.model.ItemListModel;
import in.nortavia.model.LandAdsModel;
import in.nortavia.util.ApiUrls;
import in.nortavia.util.AppUtils;

import helpers.DialogHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import api.ApiClient;
import app.listeners.CreditsRefreshReceiver;
import app.ui.adapters.MultiTypeAdapter;
import network.ApiRequest;
import app.ui.SpinnerSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment with two modes: {@code DEFAULT_MODE} lists the bulk credit plans with
 * swipe refresh, any other mode shows the post-ad form (amount, description, area,
 * river/road touch and area unit).
 */
public final class AdFormFragment extends Fragment {

    /**
     * Mode value for the plan list; the no-argument constructor uses it, and every other value is
     * treated as the form.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Set at construction and kept across re-creation through the saved state, so one instance
     * never switches between the plan list and the form.
     */
    public int mode;
    public FragmentActivity activity;
    /**
     * Credits TextView in the plan list; amount EditText in the form, which updateRate casts to
     * EditText.
     */
    public TextView amountInput;
    /**
     * In the plan list, the CreditsRefreshReceiver, registered once and unregistered in onDestroy;
     * in the form, the area EditText.
     */
    public Object areaInput;
    /**
     * Backing list shared with the plan adapter and cleared in place by loadBulkPlans; in the
     * form, the area unit Spinner.
     */
    public Object items;
    public View actionView;
    /**
     * RelativeLayout that hosts the message view in the plan list; river-touch CheckBox in the
     * form.
     */
    public View container;
    public TextView rateText;
    /**
     * In the plan list, the message view added by fetchData, which loadBulkPlans removes before
     * reloading; in the form, the inflated form root whose null check stops a second inflation.
     */
    public View formView;
    /**
     * MultiTypeAdapter in the plan list; in the form, the host's LandAdsModel, which updateRate
     * reads the area unit from.
     */
    public Object model;
    /**
     * SwipeRefreshLayout in the plan list, disabled while loading or showing a message;
     * description EditText in the form.
     */
    public View primaryView;
    /**
     * Plan-list root, reused on later onCreateView calls; in the form, the list of area unit
     * entries behind the spinner.
     */
    public Object rootView;
    /**
     * Pending ApiRequest from loadBulkPlans, cancelled in onDestroy; road-touch CheckBox in the
     * form.
     */
    public Object roadCheckBox;

    public AdFormFragment() {
        this(DEFAULT_MODE);
    }

    public AdFormFragment(int mode) {
        this.mode = mode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-creation goes through the no-argument constructor, which sets DEFAULT_MODE, so the
        // saved mode is restored here; the current value is used when the key is absent.
        if (savedInstanceState != null)
            mode = savedInstanceState.getInt("mode", mode);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mode", mode);
    }

    /**
     * Shows the price per area unit when both amount and area are filled in.
     */
    public static void updateRate(AdFormFragment fragment) {
        // The rate is amount divided by area, shown to two decimals: amount 1500 and area 4 give
        // 375.00 after the label and unit. Text that Double.parseDouble rejects, such as a lone
        // ".", throws into the catch, which hides the rate but leaves its old text.
        try {
            if (!TextUtils.isEmpty(((EditText) fragment.amountInput).getText().toString().trim())
                    && !TextUtils.isEmpty(((EditText) fragment.areaInput).getText().toString().trim())) {
                fragment.rateText.setVisibility(View.VISIBLE);
                String amount = ((EditText) fragment.amountInput).getText().toString().trim();
                String area = ((EditText) fragment.areaInput).getText().toString().trim();
                fragment.rateText.setText(fragment.getResources().getString(R.string.rate_per) + " "
                        + ((LandAdsModel) fragment.model).getAreaUnitToDisplay() + " "
                        + String.format("%.2f", Double.valueOf(Double.parseDouble(amount) / Double.parseDouble(area))));
            } else {
                // A blank input after trimming clears and hides the rate instead of dividing.
                fragment.rateText.setText("");
                fragment.rateText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            fragment.rateText.setVisibility(View.GONE);
        }
    }

    /**
     * Turns off swipe refresh while the message view is shown and keeps that view in formView so
     * the next loadBulkPlans can remove it from the container.
     */
    public static void fetchData(AdFormFragment fragment, String message) {
        ((SwipeRefreshLayout) fragment.primaryView).setEnabled(false);
        fragment.formView = DialogHelper.showMessageView(fragment.activity, message,
                (RelativeLayout) fragment.container, new MyAdsCallback(fragment));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        switch (mode) {

            case DEFAULT_MODE: {
                // Inflates and wires the list only the first time; a later call returns the same
                // rootView without loading the plans again.
                if (rootView == null) {
                    rootView = inflater.inflate(R.layout.fragment_my_ads_new, container, false);
                    activity = getActivity();
                    // Locate the ProgressBar view
                    actionView = (ProgressBar) ((View) rootView).findViewById(R.id.pbHeaderProgress);
                    amountInput = ((View) rootView).findViewById(R.id.credits_tv);
                    items = new ArrayList();
                    this.container = (RelativeLayout) ((View) rootView).findViewById(R.id.RL);
                    rateText = ((View) rootView).findViewById(R.id.tv_rate);
                    RecyclerView recyclerView = ((View) rootView).findViewById(R.id.rv_plans);

                    // Set layout manager to position the items
                    LinearLayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(llm);

                    // The adapter holds the items list itself, so loadBulkPlans refreshes the
                    // screen by clearing that list and notifying the adapter kept in model.
                    MultiTypeAdapter adapter = new MultiTypeAdapter(activity, (List) items, 4);
                    model = adapter;
                    recyclerView.setAdapter(adapter);

                    SwipeRefreshLayout swipeRefreshLayout = ((View) rootView).findViewById(R.id.swipe_refresh_layout);
                    primaryView = swipeRefreshLayout;
                    // Configure the refreshing colors
                    swipeRefreshLayout.setColorSchemeColors(activity.getResources().getColor(R.color.yellow_main));
                    // Setup refresh listener which triggers new data loading
                    ((SwipeRefreshLayout) primaryView).setOnRefreshListener(
                            new MyAdsCallback(this));
                    // Runs after primaryView holds the swipe layout, because loadBulkPlans
                    // disables it through that field.
                    loadBulkPlans();
                }
                // Checked apart from the view so that the receiver is registered once per instance
                // even when rootView is reused.
                if ((CreditsRefreshReceiver) areaInput == null) {
                    areaInput = new CreditsRefreshReceiver(this, 8);
                    IntentFilter iff = new IntentFilter("in.nortavia.refrescredits");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        LocalBroadcastManager.getInstance(activity).registerReceiver(
                                (CreditsRefreshReceiver) areaInput, iff);
                    else
                        LocalBroadcastManager.getInstance(activity).registerReceiver(
                                (CreditsRefreshReceiver) areaInput, iff);
                }
                return (View) rootView;
            }

            default: {
                // Inflated once; later calls return the same view with the values the user already
                // entered.
                if (formView == null) {
                    formView = inflater.inflate(R.layout.fragment_post_ads1, container, false);
                    activity = getActivity();
                    // The host must be a PostAdsActivity; its landAd is the model the form reads
                    // from here and the listeners write into.
                    model = ((PostAdsActivity) activity).landAd;
                    rootView = new ArrayList();
                    actionView = (Button) formView.findViewById(R.id.btnNext);
                    rateText = (TextView) formView.findViewById(R.id.txtResult);
                    items = (Spinner) formView.findViewById(R.id.spinner1);
                    amountInput = (EditText) formView.findViewById(R.id.etInput1);
                    primaryView = (EditText) formView.findViewById(R.id.etInput7);
                    roadCheckBox = (CheckBox) formView.findViewById(R.id.cbCheckBox1);
                    this.container = (CheckBox) formView.findViewById(R.id.cbCheckBox2);
                    areaInput = (EditText) formView.findViewById(R.id.etInput2);
                    if (!TextUtils.isEmpty(((LandAdsModel) model).getAmount())) {
                        ((EditText) amountInput).setText(((LandAdsModel) model).getAmount());

                    }
                    if (!TextUtils.isEmpty(((LandAdsModel) model).getLandDescription())) {
                        ((EditText) primaryView).setText(((LandAdsModel) model).getLandDescription());
                        ((EditText) primaryView).setSelection(((EditText) primaryView).getText().toString().length());
                    }

                    // A true flag checks its box; otherwise false is written back to the model and
                    // the box stays unchecked.
                    if (((LandAdsModel) model).getRiverTouch())
                        ((CheckBox) this.container).setChecked(true);
                    else
                        ((LandAdsModel) model).setRiverTouch(false);
                    if (((LandAdsModel) model).getRoadTouch())
                        ((CheckBox) roadCheckBox).setChecked(true);
                    else
                        ((LandAdsModel) model).setRoadTouch(false);

                    if (!TextUtils.isEmpty(((LandAdsModel) model).getArea())) {
                        ((EditText) areaInput).setText(((LandAdsModel) model).getArea());
                    }


                    ((Button) actionView).setOnClickListener(
                            new PostAdsClickListener(this, 0));
                    ((EditText) primaryView).setOnClickListener(
                            new PostAdsClickListener(this, 1));
                    ((CheckBox) roadCheckBox).setOnCheckedChangeListener(
                            new RoadRiverCheckListener(this, 0));
                    ((CheckBox) this.container).setOnCheckedChangeListener(
                            new RoadRiverCheckListener(this, 1));
                    ((EditText) amountInput).addTextChangedListener(
                            new LandAmountTextWatcher(this, 0));
                    ((EditText) areaInput).addTextChangedListener(
                            new LandAmountTextWatcher(this, 1));
                    ((ArrayList) rootView).clear();
                    // Names and AppUtils.AREA_UNITS are paired by index, so AREA_UNITS needs at
                    // least as many entries as the string array; the list was cleared first so it
                    // holds one entry per name.
                    String[] areaNames = getResources().getStringArray(R.array.area_arrays);
                    String[] values = AppUtils.AREA_UNITS;

                    for (int i = 0; i < areaNames.length; i++) {

                        ItemListModel itemListModel = new ItemListModel(null, areaNames[i], values[i]);
                        ((ArrayList) rootView).add(itemListModel);
                    }
                    // Picks the entry whose value matches the model's area unit, ignoring case;
                    // with no unit or no match it stays at 0, and with several matches the last
                    // wins. For example, a unit equal to entry 2's value gives position 2.
                    int spinnerPosition = 0;
                    for (int i = 0; i < ((ArrayList) rootView).size(); i++) {
                        if (((LandAdsModel) model).getAreaUnit() != null
                                && ((ItemListModel) ((ArrayList) rootView).get(i)).getValue().equalsIgnoreCase(((LandAdsModel) model).getAreaUnit())) {

                            spinnerPosition = i;
                        }
                    }

                    ArrayAdapter accountsAdapter = new ArrayAdapter<>(activity, R.layout.custom_textview, R.id.tv_textview, (ArrayList) rootView);

                    accountsAdapter.setDropDownViewResource(R.layout.custom_dropdown_textview);
                    ((Spinner) items).setAdapter(accountsAdapter);
                    ((Spinner) items).setSelection(spinnerPosition);
                    ((Spinner) items).setOnItemSelectedListener(
                            new SpinnerSelectListener(this, 4));
                }
                return formView;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Only the plan list owns a receiver and a request; in the form, areaInput and
        // roadCheckBox hold an EditText and a CheckBox.
        switch (mode) {
            case DEFAULT_MODE:
                super.onDestroy();
                if ((CreditsRefreshReceiver) areaInput != null)
                    LocalBroadcastManager.getInstance(activity).unregisterReceiver(
                            (CreditsRefreshReceiver) areaInput);
                if ((ApiRequest) roadCheckBox != null)
                    ((ApiRequest) roadCheckBox).cancel();
                break;
            default:
                super.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only mode 1 takes the description returned for request code 8, storing it in the model
        // and the description field; every other mode just passes the result on.
        switch (mode) {
            case 1:
                super.onActivityResult(requestCode, resultCode, data);
                if (requestCode == 8 && data != null) {
                    ((LandAdsModel) model).setLandDescription(data.getStringExtra("landDiscriptionDATA"));
                    ((EditText) primaryView).setText(data.getStringExtra("landDiscriptionDATA"));
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Before each request it turns swipe refresh off, shows progress and removes any message view
     * from fetchData. It also empties items and notifies the adapter so that stale plans vanish.
     * The GET_BULK_PLAN request handle is kept in roadCheckBox so that onDestroy can cancel it.
     */
    public final void loadBulkPlans() {
        ((SwipeRefreshLayout) primaryView).setEnabled(false);
        if ((ProgressBar) actionView != null)
            ((ProgressBar) actionView).setVisibility(View.VISIBLE);
        try {
            if (formView != null)
                ((RelativeLayout) container).removeView(formView);
        } catch (Exception e) {
            // the message view may already be gone
        }
        ((List) items).clear();
        ((MultiTypeAdapter) model).notifyDataSetChanged();
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "GET_BULK_PLAN");
        roadCheckBox = ApiClient.request(
                ApiUrls.PLAN_URL, params, activity, new ActivityCallbacks(this, 8));
    }
}
