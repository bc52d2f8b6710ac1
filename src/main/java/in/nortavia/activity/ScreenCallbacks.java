package in.nortavia.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import com.google.android.gms.maps.GoogleMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import in.nortavia.R;
import in.nortavia.model.ItemListModel;
import in.nortavia.util.AppUtils;
import in.nortavia.util.RefreshCallback;
import network.ApiCallback;
import reflect.TypeVariableScope;

/**
 * Callbacks of several screens, chosen by kind: 23 the state list of AdvancedSearchActivity,
 * 24 the billing statement's retry, 25 ConfirmOrderActivity's plan details, 26 LoginActivity's
 * mobile number update, 27 a screen handed on in {@link #target} (MainActivity to the place list's
 * fetch callback, MapActivity to TitleInfoWindowStub), 28 the map's fit-bounds camera once the map
 * has loaded; 9 a type table for ClientDelegate's type resolution.
 */
public class ScreenCallbacks implements ApiCallback, RefreshCallback, GoogleMap.OnMapLoadedCallback {

    /**
     * Null when built from the kind alone. Every kind except 9 casts it, so those kinds need the
     * two-argument constructor.
     */
    public final Object target;
    /**
     * Picks the branch in each callback. A kind with no branch there ignores that callback.
     */
    public final int kind;

    public ScreenCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public ScreenCallbacks(int kind) {
        this(null, kind);
    }

    /**
     * Kind 9: the type a variable stands for; a fresh table binds no variables, so each stands for
     * itself.
     */
    public Type resolveVariable(TypeVariable variable, TypeVariableScope forDependants) {
        return variable;
    }

    @Override
    public final void onResponse(String response) {
        // Only kinds 23, 25 and 26 handle replies. Other kinds do nothing.
        switch (kind) {
            case 23: {
                AdvancedSearchActivity activity = (AdvancedSearchActivity) target;
                // Cleared first so a second reply replaces the list instead of adding to it. The
                // header then sits at index 0.
                activity.states.clear();
                activity.states.add(new ItemListModel("", activity.getResources().getString(R.string.select_state)));
                // The first entry is the header item, so a stored state id selects index + 1.
                int selected = 0;
                try {
                    JSONArray array = new JSONArray(response);
                    for (int index = 0; index < array.length(); index++) {
                        JSONObject object = array.getJSONObject(index);
                        // Each element needs "i" and "v". A missing key throws, which shows the
                        // error overlay and leaves the spinner unchanged, with the entries read so
                        // far still in states.
                        ItemListModel item = new ItemListModel(object.getString("i"), object.getString("v"));
                        activity.states.add(item);
                        // With several matches the last one wins. With no match the header stays
                        // selected.
                        if (activity.surveyModel != null && item.getId().equals(activity.surveyModel.stateId)) {
                            selected = index + 1;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AdvancedSearchActivity.showResultOverlay(activity, activity.getResources().getString(R.string.error_msg), 1, null, null, null);
                    return;
                }
                // The states go on the first spinner with the state action (1); the setup methods
                // take the lower levels (districts 2, talukas 3, villages 0).
                activity.searchTypeSpinner.setAdapter(new app.ui.adapters.ItemListAdapter(activity.selfRef, activity.states));
                activity.searchTypeSpinner.setSelection(selected);
                activity.searchTypeSpinner.setOnItemSelectedListener(new in.nortavia.activity.AdvancedSearchSpinnerListener(activity, activity.states, 1));
                return;
            }
            case 25: {
                ConfirmOrderActivity activity = (ConfirmOrderActivity) target;
                // Kept so a restore can rebuild the plans without asking again.
                activity.orderDetailsResponse = response;
                activity.parseOrderDetails(response, false);
                return;
            }
            case 26: {
                LoginActivity activity = (LoginActivity) target;
                // Hidden before parsing so the progress goes away on every outcome.
                activity.hideProgress();
                try {
                    JSONObject object = new JSONObject(response);
                    // Status "0" (any case) means refused: the message is shown and the screen
                    // stays open. Any other reply, even one without status, counts as success.
                    if (object.has("status") && object.getString("status").equalsIgnoreCase("0")) {
                        AppUtils.showMessage(activity.selfRef, object.getString("msg"));
                        return;
                    }
                    // Read from the field when the reply arrives, so an edit made while waiting is
                    // what gets saved.
                    String mobile = activity.mobileInput.getText().toString().trim();
                    AppUtils.saveMobileNumber(activity.selfRef, mobile);
                    Intent intent = new Intent();
                    intent.putExtra("mobile_number", mobile);
                    // The caller receives the number in the "mobile_number" extra.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.showToast(activity.getResources().getString(R.string.error_msg));
                }
                return;
            }
            default:
        }
    }

    @Override
    public final void onError() {
        switch (kind) {
            case 23: {
                AdvancedSearchActivity activity = (AdvancedSearchActivity) target;
                AdvancedSearchActivity.showResultOverlay(activity, activity.getResources().getString(R.string.error_msg), 1, null, null, null);
                return;
            }
            case 25: {
                ConfirmOrderActivity activity = (ConfirmOrderActivity) target;
                activity.showError(activity.getResources().getString(R.string.error_msg));
                return;
            }
            case 26: {
                LoginActivity activity = (LoginActivity) target;
                // Hidden on every path, as in onResponse.
                activity.hideProgress();
                activity.showToast(activity.getResources().getString(R.string.error_msg));
                return;
            }
            default:
        }
    }

    @Override
    public final void onNetworkError() {
        // Same kinds as onError, but with the no-connection message.
        switch (kind) {
            case 23: {
                AdvancedSearchActivity activity = (AdvancedSearchActivity) target;
                AdvancedSearchActivity.showResultOverlay(activity, activity.getResources().getString(R.string.no_internet_connection), 1, null, null, null);
                return;
            }
            case 25: {
                ConfirmOrderActivity activity = (ConfirmOrderActivity) target;
                activity.showError(activity.getResources().getString(R.string.no_internet_connection));
                return;
            }
            case 26: {
                LoginActivity activity = (LoginActivity) target;
                activity.hideProgress();
                activity.showToast(activity.getResources().getString(R.string.no_internet_connection));
                return;
            }
            default:
        }
    }

    /**
     * Ignores kind: any instance used as a RefreshCallback must hold a BillingStatment.
     */
    @Override
    public final void onRefresh() {
        // Kind 24: the error view's retry asks for the statement again.
        ((BillingStatment) target).loadStatements();
    }

    /**
     * Ignores kind: target must be a MapButtonClickListener whose activity holds map and
     * cameraUpdate.
     */
    @Override
    public final void onMapLoaded() {
        // Kind 28: the fit-bounds camera waits until the map has its size.
        MapActivity activity = ((MapButtonClickListener) target).activity;
        activity.map.animateCamera(activity.cameraUpdate);
    }
}
