/*
 * Click handler for ReportByMap's controls. It covers going back, a manual latitude and longitude
 * dialog, a location dialog and sending the selected point as a survey lookup, with a map-type
 * popup for any other action. The dialogs and the progress dialog are built once, stored on the
 * activity and reused on later clicks. The lookup posts lat, lon and action BY_LAT_LON to
 * SURVEY_URL, and ReportByMapCallback handles the reply and dismisses the progress dialog.
 */
package in.nortavia.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import in.nortavia.R;
import in.nortavia.util.ApiUrls;

import api.ApiClient;

import java.util.HashMap;

public final class ReportByMapClickListener implements View.OnClickListener {

    public final int action;
    public final ReportByMap activity;

    public ReportByMapClickListener(ReportByMap activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                ReportByMap map = activity;
                // Built only on the first click. Later clicks show the same dialog again, so typed
                // values stay in its fields.
                if (map.infoDialog == null) {
                    map.infoDialog = new Dialog(map.activity);
                    map.infoDialog.setContentView(R.layout.add_lat_lon_dialog);
                    Button submitBtn = map.infoDialog.findViewById(R.id.btn_submit);
                    TextView latTextView = map.infoDialog.findViewById(R.id.LatitudeEditText);
                    TextView lonTextView = map.infoDialog.findViewById(R.id.LongitudeEditText);
                    latTextView.setText(latTextView.getText());
                    lonTextView.setText(lonTextView.getText());
                    // The Object casts pick the constructor that takes target first, so map
                    // becomes target and the two fields become first and second, as action 0
                    // expects.
                    submitBtn.setOnClickListener(new DialogActionClickListener((Object) map, (Object) latTextView, (Object) lonTextView, 0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(map.infoDialog.getWindow().getAttributes());
                    // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values, so the dialog
                    // spans the width and wraps its content. The attributes are applied after
                    // show().
                    layoutParams.width = -1;
                    layoutParams.height = -2;
                    map.infoDialog.show();
                    map.infoDialog.getWindow().setAttributes(layoutParams);
                }
                map.infoDialog.show();
                break;
            case 2:
                ReportByMap map1 = activity;
                // Type 3 makes DialogActionClickListener action 1 move the camera through this
                // listener's activity instead of a FieldAreaMeasure.
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 3);
                if (map1.gpsDialog == null) {
                    map1.gpsDialog = new Dialog(map1.activity);
                    // gpsDialog ends up holding the dialog returned by showLocationDialog.
                    map1.gpsDialog = ReportByMap.showLocationDialog(map1.activity, callbackDispatcher);
                }
                map1.gpsDialog.show();
                break;
            case 3:
                ReportByMap reportByMap = activity;
                // With no selected point the click does nothing and shows no message.
                if (reportByMap.selectedLatLng != null) {
                    Dialog progress = reportByMap.progressDialog;
                    Context context = reportByMap.activity;
                    if (progress == null) {
                        String msg = reportByMap.getResources().getString(R.string.request_send);
                        // Cannot be cancelled by the user. Only ReportByMapCallback closes it.
                        ProgressDialog p = new ProgressDialog(context, R.style.Theme_Day_NoActionBar);
                        p.setCancelable(false);
                        p.setMessage(msg);
                        reportByMap.progressDialog = p;
                    }
                    reportByMap.progressDialog.show();
                    HashMap<String, String> params = new HashMap<>();
                    // String concatenation uses Java's double text form, so a latitude of 18.52 is
                    // sent as "18.52".
                    params.put("lat", "" + reportByMap.selectedLatLng.latitude);
                    params.put("lon", "" + reportByMap.selectedLatLng.longitude);
                    params.put("action", "BY_LAT_LON");
                    ApiClient.sendRequest(ApiUrls.SURVEY_URL, params, context, new ReportByMapCallback(reportByMap));
                }
                break;
            default:
                View anchor = activity.findViewById(R.id.fab_map_type);
                PopupMenu popup = new PopupMenu(activity.activity, anchor);
                popup.getMenuInflater().inflate(R.menu.map_type_menu, popup.getMenu());
                // mapType is used as the menu item index, so it must be below the menu's item
                // count. The current type is shown checked.
                popup.getMenu().getItem(activity.mapType).setChecked(true);
                popup.setOnMenuItemClickListener(new MapTypeMenuListener(activity, 1));
                popup.show();
                break;
        }
    }
}
