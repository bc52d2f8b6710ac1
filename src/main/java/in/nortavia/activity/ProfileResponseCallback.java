/*
 * Handles server replies for the edit-profile screen, with mode choosing the request: mode 0 fills
 * the district list, mode 1 fills all five village lists from one response, and any other mode
 * loads the whole user profile. List responses are JSON arrays of objects whose "i" is the id and
 * "v" the name, and each list starts with a placeholder so the spinners can preselect the user's
 * saved choice. Profile loading parses the user, shows it, then saves key fields to local storage.
 * Errors and network failures show a message whose text and error routine depend on mode.
 */
package in.nortavia.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;

import in.nortavia.util.AppUtils;
import in.nortavia.R;
import in.nortavia.model.ItemListModel;
import in.nortavia.model.UserModel;
import network.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileResponseCallback implements ApiCallback {

    public final int mode;
    public final EditProfileActivity activity;

    public ProfileResponseCallback(EditProfileActivity activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        switch (mode) {
            case 0:
                // Clearing first makes a repeated response replace the list instead of appending
                // to it, and keeps the placeholder at position 0.
                activity.districtList.clear();
                activity.districtList.add(new ItemListModel("0", activity.getResources().getString(R.string.select_land_district_lbl)));
                int index = 0;
                try {
                    JSONArray jsonarray = new JSONArray(response);
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonobject = jsonarray.getJSONObject(i);
                        ItemListModel itemsData = new ItemListModel();
                        itemsData.setId(jsonobject.getString("i"));
                        itemsData.setName(jsonobject.getString("v"));
                        activity.districtList.add(itemsData);
                        // The placeholder shifts every item by one, so a match at array index i
                        // sits at list position i+1; for district_id "12" and ids ["7","12"] the
                        // match is at i=1, giving index 2. With no match index stays 0, the
                        // placeholder, and with duplicate ids the last match wins.
                        if (activity.user.district_id.equals(itemsData.getId())) {
                            index = i+1;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Mode 0 errors pass requestCamera to showLoadingError, the same value onError
                    // and onNetworkError pass for this mode.
                    EditProfileActivity.showLoadingError(activity, activity.getResources().getString(R.string.internet_failed_dialog_message), activity.requestCamera);
                }
                // the spinner is filled even when parsing failed part way
                activity.fillStateSpinner(index, activity.districtList);
                break;
            case 1:
                // All five village lists are reset to their own placeholders before parsing, so
                // each one starts with a single entry.
                activity.village1List.clear();
                activity.village1List.add(new ItemListModel("0", activity.getResources().getString(R.string.select_village_lbl)));
                activity.village2List.clear();
                activity.village2List.add(new ItemListModel("0", activity.getResources().getString(R.string.select_village2_lbl)));
                activity.village3List.clear();
                activity.village3List.add(new ItemListModel("0", activity.getResources().getString(R.string.select_village3_lbl)));
                activity.village4List.clear();
                activity.village4List.add(new ItemListModel("0", activity.getResources().getString(R.string.select_village4_lbl)));
                activity.village5List.clear();
                activity.village5List.add(new ItemListModel("0", activity.getResources().getString(R.string.select_village5_lbl)));
                int index1 = 0;
                int index2 = 0;
                int index3 = 0;
                int index4 = 0;
                int index5 = 0;
                try {
                    JSONArray jsonarray = new JSONArray(response);
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonobject = jsonarray.getJSONObject(i);
                        ItemListModel itemsData = new ItemListModel();
                        itemsData.setId(jsonobject.getString("i"));
                        itemsData.setName(jsonobject.getString("v"));
                        // The same item object is added to all five lists, so the lists share
                        // their entries and differ only in their placeholder.
                        activity.village1List.add(itemsData);
                        activity.village2List.add(itemsData);
                        activity.village3List.add(itemsData);
                        activity.village4List.add(itemsData);
                        activity.village5List.add(itemsData);
                        // Each village slot keeps its own index, computed like the district index;
                        // for example, if village_id_3 matches array index 0, index3 becomes 1.
                        if (activity.user.village_id_1.equals(itemsData.getId())) {
                            index1 = i+1;
                        }
                        if (activity.user.village_id_2.equals(itemsData.getId())) {
                            index2 = i+1;
                        }
                        if (activity.user.village_id_3.equals(itemsData.getId())) {
                            index3 = i+1;
                        }
                        if (activity.user.village_id_4.equals(itemsData.getId())) {
                            index4 = i+1;
                        }
                        if (activity.user.village_id_5.equals(itemsData.getId())) {
                            index5 = i+1;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EditProfileActivity.showLoadingError(activity, activity.getResources().getString(R.string.internet_failed_dialog_message), activity.requestOtp);
                }
                // The spinners are filled even after a parse failure, each with whatever entries
                // were added before the failure, and each slot preselects its own index.
                activity.fillTalukaSpinner(index1, activity.village1List);
                activity.fillVillage1Spinner(index2, activity.village2List);
                activity.fillVillage2Spinner(index3, activity.village3List);
                activity.fillVillage3Spinner(index4, activity.village4List);
                activity.fillVillage4Spinner(index5, activity.village5List);
                break;
            default:
                try {
                    // The retry button is made visible before parsing, so it shows whether or not
                    // the profile parses.
                    activity.retryButton.setVisibility(View.VISIBLE);
                    // Parsing twice gives two separate objects, so later changes to user do not
                    // change originalUser.
                    activity.user = (UserModel) new Gson().fromJson(response, UserModel.class);
                    activity.originalUser = (UserModel) new Gson().fromJson(response, UserModel.class);
                    EditProfileActivity.populateFields(activity);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (activity.progressBar != null) {
                        activity.progressBar.setVisibility(View.GONE);
                    }
                    EditProfileActivity.showFetchError(activity, activity.getResources().getString(R.string.internet_failed_dialog_message));
                    // Returning here skips the local save below, so nothing from a failed parse is
                    // stored.
                    return;
                }
                EditProfileActivity self = activity.self;
                try {
                    // These saves run only after populateFields completed without an exception; a
                    // failure in any of them stops the rest and shows the fetch error.
                    AppUtils.saveUserId(self, activity.user.id);
                    AppUtils.saveUserName(self, activity.user.full_name);
                    AppUtils.saveUserType(self, activity.user.user_type);
                    AppUtils.saveMobileNumber(self, activity.user.mobile_number);
                    AppUtils.saveImageUrl(self, activity.user.image_url);
                    String updateDateTime = activity.user.update_date_time;
                    // Both values go into the private preferences file MySP under
                    // userProfileUpdateDate and credits; apply writes them in the background
                    // without blocking.
                    SharedPreferences.Editor editor = self.getSharedPreferences("MySP", Context.MODE_PRIVATE).edit();
                    editor.putString("userProfileUpdateDate", updateDateTime);
                    editor.apply();
                    int creditBalance = activity.user.credit_balance;
                    SharedPreferences.Editor creditsEditor = self.getSharedPreferences("MySP", Context.MODE_PRIVATE).edit();
                    creditsEditor.putInt("credits", creditBalance);
                    creditsEditor.apply();
                    // The progress bar is hidden on success here and on every failure path, and
                    // each of those calls is guarded against a null progress bar.
                    if (activity.progressBar != null) {
                        activity.progressBar.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (activity.progressBar != null) {
                        activity.progressBar.setVisibility(View.GONE);
                    }
                    EditProfileActivity.showFetchError(activity, activity.getResources().getString(R.string.internet_failed_dialog_message));
                }
        }
    }

    @Override
    public void onError() {
        // Server errors use the generic failure message and network failures use the network
        // message; otherwise both follow the same split as onResponse, with the list modes showing
        // a loading error and the profile mode hiding the progress bar and showing a fetch error.
        switch (mode) {
            case 0:
                EditProfileActivity.showLoadingError(activity, activity.getResources().getString(R.string.internet_failed_dialog_message), activity.requestCamera);
                break;
            case 1:
                EditProfileActivity.showLoadingError(activity, activity.getResources().getString(R.string.internet_failed_dialog_message), activity.requestOtp);
                break;
            default:
                if (activity.progressBar != null) {
                    activity.progressBar.setVisibility(View.GONE);
                }
                EditProfileActivity.showFetchError(activity, activity.getResources().getString(R.string.internet_failed_dialog_message));
                break;
        }
    }

    @Override
    public void onNetworkError() {
        switch (mode) {
            case 0:
                EditProfileActivity.showLoadingError(activity, activity.getResources().getString(R.string.network_failed_dialog_message), activity.requestCamera);
                break;
            case 1:
                EditProfileActivity.showLoadingError(activity, activity.getResources().getString(R.string.network_failed_dialog_message), activity.requestOtp);
                break;
            default:
                if (activity.progressBar != null) {
                    activity.progressBar.setVisibility(View.GONE);
                }
                EditProfileActivity.showFetchError(activity, activity.getResources().getString(R.string.network_failed_dialog_message));
                break;
        }
    }
}
