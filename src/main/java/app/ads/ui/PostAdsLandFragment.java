/*
 * Builds the land location step of the post-ad flow: cascading state, district, taluka and village
 * spinners plus a land-type spinner, backed by the LandAdsModel that PostAdsActivity holds.
 * onCreateView inflates the layout once, fills the type spinner and starts the state request. The
 * static helpers take the fragment explicitly. The load helpers show the shared progress dialog,
 * clear any retry view and store their ApiRequest so onDestroy can cancel it. The fill helpers
 * bind a list to a spinner through a fresh adapter and a LocationSelectionListener tagged with a
 * level code. showRetry swaps the form for a retry view.
 */
package app.ads.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.adapters.ItemListAdapter;
import in.nortavia.R;
import in.nortavia.activity.ActivityCallbacks;
import in.nortavia.activity.PostAdsActivity;
import in.nortavia.model.ItemListModel;
import in.nortavia.model.LandAdsModel;
import in.nortavia.util.ApiUrls;
import in.nortavia.util.ValidationUtils;
import app.listeners.ClickDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import api.ApiClient;
import callbacks.MergedCallback;
import taluka.TalukaCallback;
import helpers.DialogHelper;
import village.VillageCallback;
import network.ApiRequest;
import params.ParamsBuilder;
import callbacks.ResultCallback;
import app.ui.SpinnerSelectListener;

public final class PostAdsLandFragment extends Fragment {

    /**
     * Used both as the default type-spinner position and as the zero left, right and bottom
     * margins in setMarginDp.
     */
    public static final int INITIAL_INDEX = 0;

    /**
     * Shared by all helpers: the load helpers show it, while fillVillageSpinner and showRetry
     * dismiss it.
     */
    public ProgressDialog progressDialog;
    /**
     * The retry view added by showRetry. It is non-null only while that view is on screen, and
     * removeLoadingView resets it to null.
     */
    public View calLoadingView;
    public FragmentActivity context;
    /**
     * Spinner item lists, created once in onCreateView. calType holds a prompt at index 0 followed
     * by the three land types.
     */
    public ArrayList calState;
    public ArrayList calDistrict;
    public ArrayList calTaluka;
    public ArrayList calVillage;
    public ArrayList calType;
    /**
     * The same object reference as the host PostAdsActivity's landAd field, not a separate model.
     */
    public LandAdsModel calLandAdsModels;
    public View calRootView;
    public Spinner calStateSp;
    public Spinner calDistricttSp;
    public Spinner calTalukaSp;
    public Spinner calVillageSp;
    public Spinner calTypeSp;
    public View calState_layout;
    public View calDistrict_layout;
    public View calType_layout;
    public View calTaluka_layout;
    public View calVillage_layout;
    public TextView calState_txt;
    public TextView calType_txt;
    public TextView calDistrict_txt;
    public TextView calTaluka_txt;
    public TextView calVillage_txt;
    public ScrollView scrollView;
    public RelativeLayout calMainLayout;
    /**
     * Handles for requests in flight, kept so onDestroy can cancel them. apiRequest_category holds
     * the state request and apiRequest_subcategory the district request.
     */
    public ApiRequest calVillageCall;
    public ApiRequest calTalukaCall;
    public ApiRequest apiRequest_category;
    public ApiRequest apiRequest_subcategory;

    /**
     * Does nothing when no retry view is shown, which is why every load helper can call it
     * unconditionally before a new request.
     */
    public final void removeLoadingView() {
        View loaderView = this.calLoadingView;
        if (loaderView != null) {
            this.calMainLayout.removeView(loaderView);
            this.calLoadingView = null;
        }
    }

    /**
     * Binds items to the district spinner through a new adapter, preselects position select and
     * attaches a LocationSelectionListener built with code 2. The taluka fill uses 3 and the
     * village fill uses 0.
     */
    public static void fillDistrictSpinner(PostAdsLandFragment fragment, ArrayList items, int select) {
        ItemListAdapter districtAdapter = new ItemListAdapter(fragment.context, items);
        fragment.calDistricttSp.setAdapter(districtAdapter);
        fragment.calDistricttSp.setSelection(select);
        fragment.calDistricttSp.setOnItemSelectedListener(new LocationSelectionListener(fragment, items, 2));
    }

    public static void fillTalukaSpinner(PostAdsLandFragment fragment, ArrayList items, int select) {
        ItemListAdapter talukaAdapter = new ItemListAdapter(fragment.context, items);
        fragment.calTalukaSp.setAdapter(talukaAdapter);
        fragment.calTalukaSp.setSelection(select);
        fragment.calTalukaSp.setOnItemSelectedListener(new LocationSelectionListener(fragment, items, 3));
    }

    /**
     * Unlike the district and taluka fills, this one also ends the loading state. It dismisses the
     * dialog, removes any retry view and makes the scroll view visible again, undoing what
     * showRetry hid.
     */
    public static void fillVillageSpinner(PostAdsLandFragment fragment, ArrayList items, int select) {
        Dialog dialog = fragment.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        fragment.removeLoadingView();
        fragment.scrollView.setVisibility(View.VISIBLE);
        ItemListAdapter villageAdapter = new ItemListAdapter(fragment.context, items);
        fragment.calVillageSp.setAdapter(villageAdapter);
        fragment.calVillageSp.setSelection(select);
        fragment.calVillageSp.setOnItemSelectedListener(new LocationSelectionListener(fragment, items, 0));
    }

    /**
     * Posts state_id and district_id to the taluka endpoint and passes both ids to a
     * TalukaCallback built with code 21. The handle goes into calTalukaCall.
     */
    public static void loadTalukas(PostAdsLandFragment fragment, String stateId, String districtId) {
        fragment.removeLoadingView();
        Dialog dialog = fragment.progressDialog;
        if (dialog != null) {
            dialog.show();
        }
        String url = ApiUrls.TALUKA_URL;
        java.util.HashMap params = new java.util.HashMap();
        params.put("state_id", stateId);
        params.put("district_id", districtId);
        fragment.calTalukaCall = ApiClient.request(url, params, fragment.context, new TalukaCallback(21, fragment, stateId, districtId));
    }

    /**
     * Replaces the progress dialog with a retry view inside calMainLayout and hides the form.
     * INVISIBLE keeps the form's space in the layout. The ResultCallback behind the retry view is
     * built with type, the three ids and code 2.
     */
    public static void showRetry(PostAdsLandFragment fragment, String message, final int type, final String stateId, final String districtId, final String talukaId) {
        Dialog dialog = fragment.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        fragment.scrollView.setVisibility(View.INVISIBLE);
        fragment.calLoadingView = DialogHelper.showRetryView(fragment.context, message, fragment.calMainLayout, new ResultCallback(fragment, type, stateId, districtId, talukaId, 2));
    }

    /**
     * Unlike the taluka and village loads, this one builds its single-entry parameter map through
     * ParamsBuilder and stores its handle in apiRequest_subcategory. Its MergedCallback is built
     * with code 20 and the state id.
     */
    public static void loadDistricts(PostAdsLandFragment fragment, String stateId) {
        fragment.removeLoadingView();
        Dialog dialog = fragment.progressDialog;
        if (dialog != null) {
            dialog.show();
        }
        String url = ApiUrls.DISTRICT_URL;
        java.util.HashMap params = ParamsBuilder.of("state_id", stateId);
        fragment.apiRequest_subcategory = ApiClient.request(url, params, fragment.context, new MergedCallback(20, fragment, stateId));
    }

    /**
     * Sends all three parent ids to the village endpoint. Its VillageCallback is built with code
     * 25 and the same ids, and the handle goes into calVillageCall.
     */
    public static void loadVillages(PostAdsLandFragment fragment, String stateId, String districtId, String talukaId) {
        fragment.removeLoadingView();
        Dialog dialog = fragment.progressDialog;
        if (dialog != null) {
            dialog.show();
        }
        String url = ApiUrls.VILLAGE_URL;
        java.util.HashMap params = new java.util.HashMap();
        params.put("state_id", stateId);
        params.put("district_id", districtId);
        params.put("taluka_id", talukaId);
        fragment.calVillageCall = ApiClient.request(url, params, fragment.context, new VillageCallback(25, fragment, stateId, districtId, talukaId));
    }

    /**
     * Cancels each of the four stored requests whose handle is set; a handle that is still null is
     * skipped.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ApiRequest firstRequest = this.apiRequest_category;
        if (firstRequest != null) {
            firstRequest.cancel();
        }
        ApiRequest secondRequest = this.apiRequest_subcategory;
        if (secondRequest != null) {
            secondRequest.cancel();
        }
        ApiRequest thirdRequest = this.calTalukaCall;
        if (thirdRequest != null) {
            thirdRequest.cancel();
        }
        ApiRequest fourthRequest = this.calVillageCall;
        if (fourthRequest != null) {
            fourthRequest.cancel();
        }
    }

    /**
     * Sets only the top margin, converting dp to pixels with rounding. For example, 5 dp at
     * density 2.0 gives (int)(10 + 0.5) = 10 px, and at density 1.5 gives (int)(7.5 + 0.5) = 8 px.
     * The cast requires the text view to sit in a RelativeLayout.
     */
    public static void setMarginDp(PostAdsLandFragment fragment, TextView textView, int marginDp) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        Context context = fragment.context;
        // Reading the field makes sure the utility class is initialized
        Pattern pattern = ValidationUtils.PATTERN;
        params.setMargins(INITIAL_INDEX, (int) (marginDp * context.getResources().getDisplayMetrics().density + 0.5), INITIAL_INDEX, INITIAL_INDEX);
        textView.setLayoutParams(params);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, setup and the state request run only on the first call. Later calls return
        // the cached root view without reloading anything.
        if (this.calRootView == null) {
            this.calRootView = inflater.inflate(R.layout.fragment_poststep2, container, false);
            this.context = getActivity();
            this.calState = new ArrayList();
            this.calDistrict = new ArrayList();
            this.calTaluka = new ArrayList();
            this.calVillage = new ArrayList();
            this.calType = new ArrayList();
            // The cast requires the host activity to be a PostAdsActivity.
            this.calLandAdsModels = ((PostAdsActivity) this.context).landAd;

            // Not cancellable, so the user cannot dismiss it while the state list loads. It is
            // shown here and again just before the request is made.
            this.progressDialog = new ProgressDialog(this.context);
            this.progressDialog.setCancelable(false);
            this.progressDialog.setMessage(getResources().getString(R.string.progress_loading));
            this.progressDialog.show();

            this.scrollView = (ScrollView) this.calRootView.findViewById(R.id.scroll);
            this.calMainLayout = (RelativeLayout) this.calRootView.findViewById(R.id.mainlayout);
            this.calState_layout = this.calRootView.findViewById(R.id.state_sp_layout);
            this.calDistrict_layout = this.calRootView.findViewById(R.id.district_sp_layout);
            this.calType_layout = this.calRootView.findViewById(R.id.type_sp_layout);
            this.calTaluka_layout = this.calRootView.findViewById(R.id.taluk_sp_layout);
            this.calVillage_layout = this.calRootView.findViewById(R.id.village_sp_layout);
            this.calStateSp = (Spinner) this.calRootView.findViewById(R.id.state_sp);
            this.calDistricttSp = (Spinner) this.calRootView.findViewById(R.id.district_sp);
            this.calTalukaSp = (Spinner) this.calRootView.findViewById(R.id.taluk_sp);
            this.calVillageSp = (Spinner) this.calRootView.findViewById(R.id.village_sp);
            this.calTypeSp = (Spinner) this.calRootView.findViewById(R.id.type_sp);
            this.calState_txt = (TextView) this.calRootView.findViewById(R.id.state_txt);
            this.calType_txt = (TextView) this.calRootView.findViewById(R.id.type_txt);
            this.calDistrict_txt = (TextView) this.calRootView.findViewById(R.id.district_txt);
            this.calVillage_txt = (TextView) this.calRootView.findViewById(R.id.village_txt);
            this.calTaluka_txt = (TextView) this.calRootView.findViewById(R.id.taluka_txt);

            ((Button) this.calRootView.findViewById(R.id.continuebtn)).setOnClickListener(new ClickDispatcher(this, 26));

            // Index 0 is the select-type prompt. For the real entries, the third constructor
            // argument is the value compared with the model's land type below.
            this.calType.clear();
            this.calType.add(new ItemListModel(getResources().getString(R.string.select_type)));
            this.calType.add(new ItemListModel((String) null, getResources().getString(R.string.agriculture), "Agriculture"));
            this.calType.add(new ItemListModel((String) null, getResources().getString(R.string.non_agriculture), "Non-Agriculture"));
            this.calType.add(new ItemListModel((String) null, getResources().getString(R.string.industrial), "Industrial"));

            // Restores a saved land type by scanning from index 1 and keeping the last match. For
            // example, a land type of "Industrial" selects position 3, while a null or unknown
            // land type stays at 0.
            int selectTypeValue = INITIAL_INDEX;
            for (int i = 1; i < this.calType.size(); i++) {
                if (this.calLandAdsModels.getLandType() != null && ((ItemListModel) this.calType.get(i)).getValue().equals(this.calLandAdsModels.getLandType())) {
                    selectTypeValue = i;
                }
            }

            ItemListAdapter typeAdapter = new ItemListAdapter(this.context, this.calType);
            this.calTypeSp.setAdapter(typeAdapter);
            this.calTypeSp.setSelection(selectTypeValue);
            this.calTypeSp.setOnItemSelectedListener(new SpinnerSelectListener(this, 3));

            Dialog dialog = this.progressDialog;
            if (dialog != null) {
                dialog.show();
            }

            // Clears any leftover retry view before the first request. The state response goes to
            // ActivityCallbacks with code 9, and its handle is stored in apiRequest_category so
            // onDestroy can cancel it.
            removeLoadingView();
            this.apiRequest_category = ApiClient.request(ApiUrls.STATE_URL, new java.util.HashMap(), this.context, new ActivityCallbacks(this, 9));
        }
        return this.calRootView;
    }
}
