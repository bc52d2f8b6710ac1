/*
 * Handles server replies for the edit-profile screen, with the action chosen at construction: 0
 * for the state list, 1 for the taluka list, and any other value for the profile update. The two
 * list replies are parsed from JSON arrays of objects with keys "i" and "v". Each list starts with
 * a placeholder whose id is "0", and the position of the user's saved id is picked for selection.
 * A successful update writes several values to SharedPreferences and replaces both user copies. A
 * failed list load goes to showLoadingError. A failed update dismisses progress and shows a
 * snackbar whose retry calls submitUpdate again through EditProfileClickListener action 3.
 */
package in.nortavia.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import app.ui.adapters.ItemListAdapter;

import network.ApiCallback;

import com.google.gson.Gson;

import in.nortavia.R;
import in.nortavia.model.ItemListModel;
import in.nortavia.model.UserModel;
import in.nortavia.util.RefreshCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import in.nortavia.util.AppUtils;
import helpers.DialogHelper;

public class EditProfileLoadListener implements ApiCallback, RefreshCallback {
    // 0: state list, 1: taluka list, otherwise: profile update request
    public final int action;
    public final EditProfileActivity activity;

    public EditProfileLoadListener(EditProfileActivity editProfileActivity, int i) {
        this.action = i;
        this.activity = editProfileActivity;
    }

    @Override
    public void onError() {
        // Uses the same action split as onResponse, but shows the generic error text.
        int action = this.action;
        EditProfileActivity editProfileActivity = this.activity;
        String string;
        int editProfileClickListener;
        switch (action) {
            case 0:
                string = editProfileActivity.getResources().getString(R.string.sorry_something_wrong);
                // For the state list, showLoadingError gets the activity's requestGallery value as
                // its int argument; the taluka list uses requestPermission.
                editProfileClickListener = editProfileActivity.requestGallery;
                EditProfileActivity.showLoadingError(editProfileActivity, string, editProfileClickListener);
                return;
            case 1:
                string = editProfileActivity.getResources().getString(R.string.sorry_something_wrong);
                editProfileClickListener = editProfileActivity.requestPermission;
                EditProfileActivity.showLoadingError(editProfileActivity, string, editProfileClickListener);
                return;

            default:
                int i = EditProfileActivity.defaultRequestCode;
                // Progress is dismissed before the retry snackbar appears. Tapping retry runs
                // action 3, which calls submitUpdate.
                editProfileActivity.dismissProgress();
                DialogHelper.showRetrySnackbar(editProfileActivity.getResources().getString(R.string.sorry_something_wrong), editProfileActivity, editProfileActivity.scrollContainer, new EditProfileClickListener(editProfileActivity, 3));

        }
    }

    @Override
    public void onRefresh() {
        // Reloads the profile whatever the action, because the refresh path ignores the field.
        this.activity.loadProfile();
    }

    @Override
    public void onResponse(String str) {
        int action = this.action;
        EditProfileActivity editProfileActivity;
        ArrayList arrayList;
        switch (action) {
            case 0:
                editProfileActivity = this.activity;
                // The list is cleared and the placeholder goes in at index 0, so the server item
                // at array index i2 ends up at list position i2 + 1.
                editProfileActivity.stateList.clear();
                editProfileActivity.stateList.add(new ItemListModel("0", editProfileActivity.getResources().getString(R.string.select_state)));
                int i = 0;
                try {
                    JSONArray jSONArray = new JSONArray(str);
                    int i2 = 0;
                    while (i2 < jSONArray.length()) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i2);
                        ItemListModel itemListModel = new ItemListModel();
                        itemListModel.setId(jSONObject.getString("i"));
                        itemListModel.setName(jSONObject.getString("v"));
                        editProfileActivity.stateList.add(itemListModel);
                        // True only when the user's state_id is non-empty and equals this item's
                        // id. Example: with state_id "12" at array index 2, the selection becomes
                        // 3. With no match or an empty id, the selection stays 0, the placeholder.
                        // If ids repeat, the last match wins.
                        if (!(TextUtils.isEmpty(editProfileActivity.user.state_id) || !editProfileActivity.user.state_id.equals(itemListModel.getId()))) {
                            i = i2 + 1;
                        }
                        i2++;
                    }
                } catch (JSONException e) {
                    // The error is shown, but the code below still runs, so the spinner shows the
                    // placeholder plus any items added before the bad entry.
                    e.printStackTrace();
                    EditProfileActivity.showLoadingError(editProfileActivity, editProfileActivity.getResources().getString(R.string.sorry_something_wrong), editProfileActivity.requestGallery);
                }
                arrayList = editProfileActivity.stateList;
                // The state list is shown in accountTypeSpinner, using the name as the code has
                // it.
                ItemListAdapter itemListAdapter = new ItemListAdapter(editProfileActivity.self, arrayList);
                editProfileActivity.accountTypeSpinner.setAdapter(itemListAdapter);
                editProfileActivity.accountTypeSpinner.setSelection(i);
                // The listener gets the same list object as the adapter, with mode 0.
                editProfileActivity.accountTypeSpinner.setOnItemSelectedListener(new LocationSpinnerListener(editProfileActivity, arrayList, 0));
                return;
            case 1:
                editProfileActivity = this.activity;
                int i3 = 0;
                try {
                    // Here the clear and the placeholder sit inside the try. The selection rule
                    // matches the state case: a match at array index i4 selects i4 + 1.
                    editProfileActivity.talukaList.clear();
                    editProfileActivity.talukaList.add(new ItemListModel("0", editProfileActivity.getResources().getString(R.string.select_taluka)));
                    JSONArray jSONArray2 = new JSONArray(str);
                    i3 = 0;
                    for (int i4 = 0; i4 < jSONArray2.length(); i4++) {
                        JSONObject jSONObject2 = jSONArray2.getJSONObject(i4);
                        ItemListModel itemListModel2 = new ItemListModel();
                        itemListModel2.setId(jSONObject2.getString("i"));
                        itemListModel2.setName(jSONObject2.getString("v"));
                        editProfileActivity.talukaList.add(itemListModel2);
                        if (!TextUtils.isEmpty(editProfileActivity.user.taluka_id) && editProfileActivity.user.taluka_id.equals(itemListModel2.getId())) {
                            i3 = i4 + 1;
                        }
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    EditProfileActivity.showLoadingError(editProfileActivity, editProfileActivity.getResources().getString(R.string.sorry_something_wrong), editProfileActivity.requestPermission);
                }
                // Runs even after a parse error, passing whatever is in talukaList and the chosen
                // index, which defaults to 0.
                editProfileActivity.fillDistrictSpinner(i3, editProfileActivity.talukaList);
                return;
            default:
                editProfileActivity = this.activity;
                int i7 = EditProfileActivity.defaultRequestCode;
                try {
                    JSONObject jSONObject3 = new JSONObject(str);
                    if (jSONObject3.getString("status").equalsIgnoreCase("1")) {
                        AppUtils.saveFullName(editProfileActivity, editProfileActivity.fullNameField.getText().toString().trim());
                        str = editProfileActivity.alternateField.getText().toString().trim();
                        // The trimmed alternate number is stored under "alternateNO" in the
                        // private "MySP" preferences; str is reused to hold it.
                        SharedPreferences.Editor editor = editProfileActivity.getSharedPreferences("MySP", Context.MODE_PRIVATE).edit();
                        editor.putString("alternateNO", str);
                        editor.apply();
                        AppUtils.showToast(editProfileActivity.self, editProfileActivity.getResources().getString(R.string.profile_updated_successfully));
                        editProfileActivity.shouldFinishWithResult = true;
                        // Parsing the same JSON twice gives two separate Gson objects, so later
                        // edits to user do not change originalUser.
                        editProfileActivity.user = (UserModel) new Gson().fromJson(jSONObject3.getString("user"), UserModel.class);
                        editProfileActivity.originalUser = (UserModel) new Gson().fromJson(jSONObject3.getString("user"), UserModel.class);
                        // The local image file is deleted once the update is accepted, and the
                        // field is cleared so a later update does not reuse or delete it again.
                        if (editProfileActivity.imageUri != null) {
                            AppUtils.deleteUriFile(editProfileActivity.imageUri);
                            editProfileActivity.imageUri = null;
                        }
                        AppUtils.saveFullName(editProfileActivity.self, editProfileActivity.user.full_name);
                        AppUtils.saveUserType(editProfileActivity.self, editProfileActivity.user.user_type);
                        AppUtils.saveMobileNumber(editProfileActivity.self, editProfileActivity.user.mobile_number);
                        AppUtils.saveImageUrl(editProfileActivity.self, editProfileActivity.user.image_url);
                        int i8 = EditProfileActivity.defaultRequestCode;
                        // The server's update_date_time is stored under "userProfileUpdateDate" in
                        // the same preferences file.
                        str = editProfileActivity.user.update_date_time;
                        editor = editProfileActivity.self.getSharedPreferences("MySP", Context.MODE_PRIVATE).edit();
                        editor.putString("userProfileUpdateDate", str);
                        editor.apply();
                    } else if (jSONObject3.getString("status").equalsIgnoreCase("0")) {
                        AppUtils.showToast(editProfileActivity.self, editProfileActivity.getResources().getString(R.string.id_already_exists));
                    } else {
                        AppUtils.showToast(editProfileActivity.self, editProfileActivity.getResources().getString(R.string.sorry_something_wrong));
                    }
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    // A malformed reply gets the same retry snackbar as onError. Progress is
                    // dismissed after the try in every outcome.
                    DialogHelper.showRetrySnackbar(editProfileActivity.getResources().getString(R.string.sorry_something_wrong), editProfileActivity, editProfileActivity.scrollContainer, new EditProfileClickListener(editProfileActivity, 3));
                }
                editProfileActivity.dismissProgress();
                return;
        }
    }

    @Override
    public void onNetworkError() {
        // Mirrors onError but uses the network error text.
        int action = this.action;
        EditProfileActivity editProfileActivity = this.activity;
        String string;
        int editProfileClickListener;
        switch (action) {
            case 0:
                string = editProfileActivity.getResources().getString(R.string.networkerror);
                editProfileClickListener = editProfileActivity.requestGallery;
                EditProfileActivity.showLoadingError(editProfileActivity, string, editProfileClickListener);
                return;
            case 1:
                string = editProfileActivity.getResources().getString(R.string.networkerror);
                editProfileClickListener = editProfileActivity.requestPermission;
                EditProfileActivity.showLoadingError(editProfileActivity, string, editProfileClickListener);
                return;

            default:
                int i = EditProfileActivity.defaultRequestCode;
                editProfileActivity.dismissProgress();
                DialogHelper.showRetrySnackbar(editProfileActivity.getResources().getString(R.string.networkerror), editProfileActivity, editProfileActivity.scrollContainer, new EditProfileClickListener(editProfileActivity, 3));

        }
    }
}
