/*
 * Click handler shared by several screens. The meaning of first, second and target depends on the
 * action, and each branch casts them back to the types it needs. Action 0 checks typed coordinates
 * and moves the ReportByMap camera, and action 1 checks the survey selection before moving a map
 * to the chosen village. Action 2 shows a gallery preview, action 3 toggles an ad's active state,
 * and any other value removes a view and asks for a refresh. The caller must pass objects of the
 * types the chosen branch casts to, or a ClassCastException is thrown on click.
 */
package in.nortavia.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.adapters.AdHolder;
import app.ui.adapters.BillingImageAdapter;
import app.ui.adapters.LandAdsAdapter;

import androidx.fragment.app.FragmentActivity;


import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import in.nortavia.R;
import in.nortavia.fragment.SurveySelectionFragment;
import in.nortavia.measure.activities.FieldAreaMeasure;
import in.nortavia.model.ImageModel;
import in.nortavia.model.LandAdsModel;
import in.nortavia.util.AppLogger;
import in.nortavia.util.RefreshCallback;

import api.ApiClient;

import in.nortavia.util.AppUtils;

import java.util.regex.Pattern;

public final class DialogActionClickListener implements View.OnClickListener {

    /**
     * Typed Object so one class can carry the different arguments each action needs.
     */
    public final Object first;
    public final Object second;
    public final Object target;
    public final int action;

    /**
     * Stores callback as first, callback2 as second and obj as target. Its argument order differs
     * from the other constructor, which takes target first.
     */
    public DialogActionClickListener(KeyEvent.Callback callback, KeyEvent.Callback callback2, Object obj, int i) {
        this.action = i;
        this.first = callback;
        this.second = callback2;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // For action 0, first and second are the latitude and longitude fields and target
                // is the ReportByMap screen.
                TextView latTextView = (TextView) first;
                TextView lonTextView = (TextView) second;
                String lat = latTextView.getText().toString().trim();
                Pattern p = AppLogger.COORDINATE_PATTERN;
                // Latitude is checked before longitude, so only the first failing field is
                // reported.
                if (!p.matcher(lat).find()) {
                    ReportByMap activity = (ReportByMap) target;
                    AppUtils.showMessage(activity.activity, activity.getString(R.string.valid_lat));
                } else if (!p.matcher(lonTextView.getText().toString().trim()).find()) {
                    ReportByMap activity = (ReportByMap) target;
                    AppUtils.showMessage(activity.activity, activity.getString(R.string.valid_lon));
                } else {
                    // Both texts are trimmed again and parsed. The dialog is dismissed only after
                    // a pair passes both pattern checks.
                    LatLng latLng = new LatLng(Double.parseDouble(latTextView.getText().toString().trim()), Double.parseDouble(lonTextView.getText().toString().trim()));
                    ReportByMap activity = (ReportByMap) target;
                    ReportByMap.animateCameraTo(activity, latLng.latitude, latLng.longitude);
                    activity.infoDialog.dismiss();
                }
                break;
            }
            case 1: {
                // For action 1, first is the hosting activity, second is the dialog to close and
                // target is a CallbackDispatcher.
                FragmentActivity fragmentActivity = (FragmentActivity) first;
                Dialog dialog = (Dialog) second;
                // The fragment is looked up by its container id, and its selection holds the
                // chosen location ids.
                SurveySelectionFragment fragment = (SurveySelectionFragment) fragmentActivity.getSupportFragmentManager().findFragmentById(R.id.fme_dashboard_details);
                // Levels are checked in cascade order and the toast names the first empty one. For
                // example, a state with an empty districtId shows please_select_first followed by
                // select_districts.
                if (TextUtils.isEmpty(fragment.selection.stateId)) {
                    AppUtils.showToast(fragment.activity, fragment.activity.getResources().getString(R.string.please_select_first) + " " + fragment.activity.getResources().getString(R.string.select_state));
                    return;
                } else if (TextUtils.isEmpty(fragment.selection.districtId)) {
                    AppUtils.showToast(fragment.activity, fragment.activity.getResources().getString(R.string.please_select_first) + " " + fragment.activity.getResources().getString(R.string.select_districts));
                    return;
                } else if (TextUtils.isEmpty(fragment.selection.talukaId)) {
                    AppUtils.showToast(fragment.activity, fragment.activity.getResources().getString(R.string.please_select_first) + " " + fragment.activity.getResources().getString(R.string.select_taluka));
                    return;
                } else if (TextUtils.isEmpty(fragment.selection.villageId)) {
                    AppUtils.showToast(fragment.activity, fragment.activity.getResources().getString(R.string.please_select_first) + " " + fragment.activity.getResources().getString(R.string.select_village));
                    return;
                } else if ((!TextUtils.isEmpty(fragment.selection.surveyNo) || fragment.isFilterHidden)) {
                    dialog.dismiss();
                    LatLng latLng = new LatLng(fragment.selection.villageLat, fragment.selection.villageLon);
                    CallbackDispatcher dispatcher = (CallbackDispatcher) target;
                    int type = dispatcher.type;
                    double lat = latLng.latitude;
                    double lon = latLng.longitude;
                    // Type 3 means the dispatcher's target is a ReportByMapClickListener, as built
                    // by that listener's action 2. Any other type treats the target as
                    // FieldAreaMeasure.
                    if (type != 3) {
                        FieldAreaMeasure activity = (FieldAreaMeasure) dispatcher.target;
                        // The camera zooms to level 17 only once the map is ready. Before that,
                        // only the "Please wait.." toast is shown.
                        if (activity.mapReady) {
                            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 17.0f);
                            activity.googleMap.animateCamera(update);
                            return;
                        }
                        AppUtils.showToast(activity, "Please wait..");
                        return;
                    }
                    ReportByMapClickListener reloadListener2 = (ReportByMapClickListener) dispatcher.target;
                    ReportByMap.animateCameraTo(reloadListener2.activity, lat, lon);
                    return;
                } else {
                    AppUtils.showToast(fragment.activity, fragment.activity.getResources().getString(R.string.please_select_first) + " " + fragment.activity.getResources().getString(R.string.filter_label));
                    return;
                }
            }
            case 2: {
                // For action 2, first is the image model, second is a one-element Drawable array
                // and target is a BillingImageAdapter whose listener is a GalleryActivity.
                ImageModel imageModel = (ImageModel) first;
                if (imageModel.getStatus().equals(ImageModel.IS_DRAWABLE)) {
                    GalleryActivity activity = (GalleryActivity) ((BillingImageAdapter) target).listener;
                    activity.previewView.setVisibility(View.VISIBLE);
                    activity.previewView.setImageBitmap(imageModel.getImageBitmap());
                    return;
                } else {
                    // The array is read at click time, so a drawable stored in it after this
                    // listener was built is used. A null entry shows nothing.
                    Drawable drawable = ((Drawable[]) second)[0];
                    if (drawable != null) {
                        GalleryActivity activity = (GalleryActivity) ((BillingImageAdapter) target).listener;
                        activity.previewView.setVisibility(View.VISIBLE);
                        activity.previewView.setImageDrawable(drawable);
                        return;
                    }
                    return;
                }
            }
            case 3: {
                // For action 3, target is the adapter, first is the row holder and second is the
                // ad model.
                LandAdsAdapter adapter = (LandAdsAdapter) target;
                if (ApiClient.isNetworkAvailable(adapter.context)) {
                    AdHolder holder = (AdHolder) first;
                    LandAdsModel model = (LandAdsModel) second;
                    // The icon's constant state is compared with the ic_active and ic_inactive
                    // resources to tell which icon is showing. Active flips to inactive with
                    // false, and inactive flips to active with true. Any other drawable leaves
                    // everything unchanged.
                    if (holder.activeIcon.getDrawable().getConstantState() == adapter.context.getResources().getDrawable(R.drawable.ic_active).getConstantState()) {
                        int temp = R.drawable.ic_inactive;
                        LandAdsAdapter.updateActiveStatus(temp, holder, adapter, model, false);
                        return;
                    } else if (holder.activeIcon.getDrawable().getConstantState() == adapter.context.getResources().getDrawable(R.drawable.ic_inactive).getConstantState()) {
                        int temp = R.drawable.ic_active;
                        LandAdsAdapter.updateActiveStatus(temp, holder, adapter, model, true);
                        return;
                    }
                    return;
                }
                // With no network, only a check-connection toast is shown.
                Context context = adapter.context;
                AppUtils.showToast(context, context.getResources().getString(R.string.check_connection));
                return;
            }
            default: {
                // For the default action, first is the parent layout, second is the child view and
                // target is a RefreshCallback. The view is removed before onRefresh runs.
                RelativeLayout relativeLayout = (RelativeLayout) first;
                View view1 = (View) second;
                relativeLayout.removeView(view1);
                ((RefreshCallback) target).onRefresh();
                return;
            }
        }
    }

    // Takes the target first; callers cast their arguments to Object to pick this overload.
    public DialogActionClickListener(Object target, Object first, Object second, int action) {
        // Stores target, first and second in the fields of the same names.
        this.action = action;
        this.target = target;
        this.first = first;
        this.second = second;
    }
}
