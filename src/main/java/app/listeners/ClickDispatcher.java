/*
 * Routes click events from many unrelated screens through one View.OnClickListener class. Each
 * instance pairs a target object with an integer type fixed at construction. onClick switches on
 * that type, casts the target to the matching class and runs that screen's action, such as
 * toggling a drawer, sending dialog button messages, checking location fields before returning a
 * result, switching the app language or moving the cursor in an OTP field. The dispatcher keeps no
 * state besides that pair, so whatever a click changes lives in the target. Any type outside 0 to
 * 26 falls to the OTP text box branch.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.textfield.TextInputLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import in.nortavia.R;
import in.nortavia.activity.AdvancedSearchActivity;
import in.nortavia.activity.BlockUserActivity;
import in.nortavia.activity.ConfirmOrderActivity;
import in.nortavia.activity.ConfirmOrderExitListener;
import in.nortavia.activity.EditProfileActivity;
import in.nortavia.activity.FirstFragment;
import in.nortavia.activity.GalleryActivity;
import in.nortavia.activity.LanguageActivity;
import in.nortavia.activity.MainActivity;
import in.nortavia.measure.activities.FieldAreaMeasure;
import in.nortavia.activity.OTPVerificationActivity;
import in.nortavia.activity.OtpClickListener;
import in.nortavia.activity.PaymentGatewayActivity;
import in.nortavia.activity.PaymentSuccessfullActvity;
import in.nortavia.activity.PostAdsActivity;
import in.nortavia.activity.SecondFragment;
import in.nortavia.activity.SplashScreenActivity;
import in.nortavia.activity.TemplatesListActivity;
import in.nortavia.activity.UserProfileActivity;
import in.nortavia.activity.unitconverter.UnitConvertorActivity;
import in.nortavia.util.OtpEditText;

import app.ads.ui.NearbySurveyFragment;
import app.ads.ui.PostAdsLandFragment;
import app.measurement.TaskRunnable;
import androidx.appcompat.view.menu.MenuItemImpl;

import in.nortavia.util.AppUtils;
import helpers.DialogHelper;

import controls.ControlPanel;
import dialogs.DialogHost;
import com.google.android.material.internal.NavigationMenuPresenter;
import network.Triple;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. It also decides which class target must be, since each
     * branch casts it without checking.
     */
    public final int type;
    /**
     * Receives the click's effect. A target whose class does not match its type's branch fails
     * with ClassCastException on the first click.
     */
    public final Object target;

    /**
     * Nothing is validated here, so a wrong pair only shows up when the view is clicked.
     */
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends in return, so no case falls through into the next.
        switch (type) {
            case 0:
                // 8388611 is Gravity.START
                DrawerLayout drawerLayout = ((DrawerToggle) target).drawerLayout;
                // Lock mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED and 2 is
                // LOCK_MODE_LOCKED_OPEN.
                int lockMode = drawerLayout.getDrawerLockMode(8388611);
                // A visible drawer is closed unless it is locked open, and a hidden one is opened
                // unless it is locked closed. Trace: with the drawer visible and lockMode 2 the
                // first test fails, then lockMode != 1 holds, so openDrawer is called.
                if (drawerLayout.isDrawerVisible(8388611) && lockMode != 2) {
                    // closeDrawer throws when no drawer has that gravity.
                    drawerLayout.closeDrawer(8388611);
                } else if (lockMode != 1) {
                    drawerLayout.openDrawer(8388611);
                }
                return;
            case 1:
                DialogButtonController controller = (DialogButtonController) target;
                // Stays null when the clicked view is none of the three buttons or when that
                // button's message is unset. In that case only the dismiss message is sent.
                Message message = null;
                if (view == controller.positiveButton) {
                    Message m = controller.positiveMessage;
                    if (m != null) {
                        // Message.obtain(m) sends a copy, because a sent message is recycled after
                        // delivery and the stored one must stay usable for later clicks.
                        message = Message.obtain(m);
                    }
                } else if (view == controller.negativeButton) {
                    Message m = controller.negativeMessage;
                    if (m != null) {
                        message = Message.obtain(m);
                    }
                } else if (view == controller.neutralButton) {
                    Message m = controller.neutralMessage;
                    if (m != null) {
                        message = Message.obtain(m);
                    }
                }

                if (message != null) {
                    // The button's own message goes out before the dismiss request below.
                    message.sendToTarget();
                }
                // Dismisses the dialog once the button has been handled
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            case 2:
                Toolbar toolbar = (Toolbar) target;
                // Holds the toolbar only while it has an expanded action view, otherwise null, so
                // a click with nothing expanded does nothing.
                Toolbar presenter = toolbar.hasExpandedActionView() ? toolbar : null;
                Toolbar expandedItem = presenter;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            case 3:
                ((ControlPanel) target).handleClick();
                return;
            case 4:
                DialogHost dialogHost = (DialogHost) target;
                // Dismisses through the host's dialog field; the clicked view is not looked at.
                dialogHost.dialog.dismiss();
                return;
            case 5:
                // Unlike the other branches this one casts the clicked view itself, so this type
                // must only be attached to navigation menu item views.
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                NavigationMenuPresenter navigationPresenter = (NavigationMenuPresenter) target;
                // Adapter updates are suspended while the item action runs and checked state
                // changes, then resumed before updateMenuView so the menu is rebuilt once.
                navigationPresenter.setUpdateSuspended(true);
                MenuItemImpl itemData = navigationMenuItemView.getItemData();
                // The item's own action, which its menu's performItemAction runs.
                boolean performItemAction = itemData != null && itemData.invoke();
                // Only a checkable item whose action reports success becomes checked.
                if (itemData != null && itemData.isCheckable() && performItemAction) {
                    navigationPresenter.setCheckedItem(itemData);

                }
                navigationPresenter.setUpdateSuspended(false);
                navigationPresenter.updateMenuView(false);
                return;
            case 6:
                TextInputLayout textInputLayout = (TextInputLayout) target;
                // Flips whether the password text is shown.
                textInputLayout.passwordVisibilityToggleRequested(false);

                return;
            case 7:
                MaterialSearchView msv = (MaterialSearchView) target;
                // Each test compares the view's id against the search view's own layout ids. A
                // view with none of these ids is ignored.
                if (view.getId() == com.miguelcatalan.materialsearchview.R.id.action_up_btn) {
                    msv.closeSearch();
                } else if (view.getId() == com.miguelcatalan.materialsearchview.R.id.action_voice_btn) {
                    // Asks the recognizer for a single result using the web search language model.
                    Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
                    i.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
                    Context context = msv.getContext();
                    // Only an Activity can start the recognizer for a result, so from any other
                    // context the voice button does nothing. The result comes back to that
                    // activity's onActivityResult with request code 9999.
                    if (context instanceof Activity) {
                        ((Activity) context).startActivityForResult(i, 9999);
                    }
                } else if (view.getId() == com.miguelcatalan.materialsearchview.R.id.action_empty_btn) {
                    // The false flag clears the query without submitting it.
                    msv.setQuery(null, false);
                } else if (view.getId() == com.miguelcatalan.materialsearchview.R.id.searchTextView) {
                    // Tapping the text field shows the suggestion list again.
                    msv.showSuggestions();
                } else if (view.getId() == com.miguelcatalan.materialsearchview.R.id.transparent_view) {
                    msv.closeSearch();
                }
                return;
            case 8:

                final AdvancedSearchActivity advancedSearchActivity = (AdvancedSearchActivity) target;
                // Fields are checked in the order state, district, taluka, village. The first
                // empty one shows a toast naming it and the search stops there. TextUtils.isEmpty
                // treats null and "" the same.
                if (TextUtils.isEmpty(advancedSearchActivity.surveyModel.stateId)) {
                    Toast.makeText(advancedSearchActivity.selfRef, advancedSearchActivity.getResources().getString(R.string.please_select_field) +
                            " " + advancedSearchActivity.getResources().getString(R.string.select_state), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(advancedSearchActivity.surveyModel.districtId)) {
                    Toast.makeText(advancedSearchActivity.selfRef, advancedSearchActivity.getResources().getString(R.string.please_select_field) +
                            " " + advancedSearchActivity.getResources().getString(R.string.district), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(advancedSearchActivity.surveyModel.talukaId)) {
                    Toast.makeText(advancedSearchActivity.selfRef, advancedSearchActivity.getResources().getString(R.string.please_select_field) +
                            " " + advancedSearchActivity.getResources().getString(R.string.taluka), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(advancedSearchActivity.surveyModel.villageId)) {
                    Toast.makeText(advancedSearchActivity.selfRef, advancedSearchActivity.getResources().getString(R.string.please_select_field) +
                            " " + advancedSearchActivity.getResources().getString(R.string.village), Toast.LENGTH_SHORT).show();
                } else {

                    // Secondary mode is tested first, so if both flags are set only the land
                    // history is saved. With neither flag set no history is written, but the
                    // result is still returned.
                    if (advancedSearchActivity.isSecondaryMode) {
                        in.nortavia.util.AppUtils.saveSearchHistory(advancedSearchActivity.selfRef, advancedSearchActivity.surveyModel, "land_search_history");
                    } else if (advancedSearchActivity.isPrimaryMode) {
                        in.nortavia.util.AppUtils.saveSearchHistory(advancedSearchActivity.selfRef, advancedSearchActivity.surveyModel, "broker_search_history");
                    }

                    Intent intent = new Intent();
                    // The caller reads the chosen survey model back under the "date" key and the
                    // source flag under "fromFlag".
                    intent.putExtra("fromFlag", advancedSearchActivity.sourceFlag);
                    intent.putExtra("date", advancedSearchActivity.surveyModel);
                    advancedSearchActivity.setResult(Activity.RESULT_OK, intent);
                    advancedSearchActivity.finish();
                }
                return;
            case 9:
                ((BlockUserActivity) target).onBackPressed();
                return;
            case 10:
                final Triple buttonCallback = (Triple) target;
                ((ConfirmOrderActivity) buttonCallback.c).closeButton.setVisibility(View.GONE);
                // The dialog's OK action is a ConfirmOrderExitListener of type 2 bound to this
                // same activity.
                AppUtils.showAlertDialog(((ConfirmOrderActivity) buttonCallback.c).owner, false, null, ((ConfirmOrderActivity) buttonCallback.c).getString(R.string.order_cancel_message),
                        ((ConfirmOrderActivity) buttonCallback.c).getString(R.string.ok), null, new ConfirmOrderExitListener(((ConfirmOrderActivity) buttonCallback.c), 2), null);
                ((ConfirmOrderActivity) buttonCallback.c).isLoading = true;
                // A null request means none was started, so there is nothing to cancel.
                if (((ConfirmOrderActivity) buttonCallback.c).paymentRequest != null) {
                    if (!((ConfirmOrderActivity) buttonCallback.c).paymentRequest.isCanceled()) {
                        ((ConfirmOrderActivity) buttonCallback.c).paymentRequest.cancel();
                    }
                }
                return;


            case 11:
                NavHostFragment.findNavController((FirstFragment) target).navigate(R.id.action_FirstFragment_to_SecondFragment);
                return;

            case 12:
                ((GalleryActivity) target).onBackPressed();
                return;

            case 13:
                LanguageActivity languageActivity = (LanguageActivity) target;
                // The checked radio button selects the language code: en-us, hi or mr. With none
                // checked no language is set, but the flag below is still saved.
                if (languageActivity.languageGroup.getCheckedRadioButtonId() == R.id.rd_language_en) {

                    AppUtils.setLanguage(languageActivity.selfRef, "en-us");

                } else if (languageActivity.languageGroup.getCheckedRadioButtonId() == R.id.rd_language_hi) {

                    AppUtils.setLanguage(languageActivity.selfRef, "hi");

                } else if (languageActivity.languageGroup.getCheckedRadioButtonId() == R.id.rd_language_mr) {

                    AppUtils.setLanguage(languageActivity.selfRef, "mr");


                }

                // The extra tells whether this screen was opened at startup. If so it launches
                // MainActivity itself; otherwise it returns RESULT_OK to the screen that started
                // it.
                if (languageActivity.getIntent().getBooleanExtra("start_main_activity", false)) {
                    Intent intent = new Intent(languageActivity.selfRef, MainActivity.class);

                    SharedPreferences sp = languageActivity.selfRef.getSharedPreferences("MySP",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    // Records in the private "MySP" preferences that a language has been chosen.
                    // apply writes to disk in the background, so the click is not blocked.
                    editor.putBoolean("language", true);
                    editor.apply();
                    // Started before finish so the new screen takes this one's place.
                    languageActivity.startActivity(intent);
                    languageActivity.finish();
                } else {
                    Intent returnIntent = new Intent();
                    SharedPreferences sp = languageActivity.selfRef.getSharedPreferences("MySP",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("language", true);
                    editor.apply();
                    languageActivity.setResult(Activity.RESULT_OK, returnIntent);
                    languageActivity.finish();
                }

                return;
            case 14:
                DialogHelper.showDialog(((MainActivity) target).self);

                return;
            case 15:
                ((FieldAreaMeasure) target).showNameDialog(4);
                return;
            case 16:
                ((OtpClickListener) target).activity.verifyOtp();
                return;
            case 17:
                OTPVerificationActivity otpVerificationActivity = ((OtpClickListener) target).activity;
                otpVerificationActivity.sendVerificationCode();
                return;
            case 18:
                ((PaymentGatewayActivity) target).requestTransactionId();
                return;
            case 19:
                PaymentSuccessfullActvity paymentSuccessfullActvity = (PaymentSuccessfullActvity) target;
                // Finishes only when the screen was opened after posting an ad or buying a bulk
                // plan; in any other case the click leaves the screen open.
                if (paymentSuccessfullActvity.fromAdPosted) {
                    paymentSuccessfullActvity.finish();
                } else if (paymentSuccessfullActvity.fromBulkPlan) {
                    paymentSuccessfullActvity.finish();
                }
                return;
            case 20:
                NavHostFragment.findNavController((SecondFragment) target).navigate(R.id.action_SecondFragment_to_FirstFragment);
                return;
            case 21:
                // Unwraps target twice: a TaskRunnable whose target is a ProgressUpdateTask, whose
                // owner is the splash activity. A new ProgressUpdateTask of type 27 for that
                // activity then runs on its own thread, off the main thread.
                ProgressUpdateTask thread = new ProgressUpdateTask(((SplashScreenActivity)((ProgressUpdateTask)((TaskRunnable)target).target).owner), 27);
                new Thread(thread).start();
                return;
            case 22:

                ((TemplatesListActivity) target).loadTemplates();
                return;
            case 23:
                UserProfileActivity userProfileActivity = (UserProfileActivity) target;
                // Request code 4 lets the profile screen recognise the edit screen's result in
                // onActivityResult.
                userProfileActivity.startActivityForResult(new Intent(userProfileActivity.self, EditProfileActivity.class), 4);
                return;
            case 24:
                ((UnitConvertorActivity) target).onBackPressed();
                return;
            case 25:
                ((NearbySurveyFragment) target).checkLocationPermission(true);
                return;
            case 26:
                PostAdsLandFragment postAdsLandFragment = (PostAdsLandFragment) target;
                // Follows the same pattern as the search screen: land type, state, district,
                // taluka and village are checked in order, and the first empty one is reported in
                // a message.
                if (TextUtils.isEmpty(postAdsLandFragment.calLandAdsModels.getLandType())) {
                    AppUtils.showMessage(postAdsLandFragment.context, postAdsLandFragment.context.getResources().getString(R.string.please_select_field) + " " + postAdsLandFragment.context.getResources().getString(R.string.land_type_label));
                } else if (TextUtils.isEmpty(postAdsLandFragment.calLandAdsModels.getStateID())) {
                    AppUtils.showMessage(postAdsLandFragment.context, postAdsLandFragment.context.getResources().getString(R.string.please_select_field) + " " + postAdsLandFragment.context.getResources().getString(R.string.select_state));
                } else if (TextUtils.isEmpty(postAdsLandFragment.calLandAdsModels.getDistrictID())) {
                    AppUtils.showMessage(postAdsLandFragment.context, postAdsLandFragment.context.getResources().getString(R.string.please_select_field) + " " + postAdsLandFragment.context.getResources().getString(R.string.district));
                } else if (TextUtils.isEmpty(postAdsLandFragment.calLandAdsModels.getTalukaID())) {
                    AppUtils.showMessage(postAdsLandFragment.context, postAdsLandFragment.context.getResources().getString(R.string.please_select_field) + " " + postAdsLandFragment.context.getResources().getString(R.string.taluka));
                } else if (TextUtils.isEmpty(postAdsLandFragment.calLandAdsModels.getVillageID())) {
                    AppUtils.showMessage(postAdsLandFragment.context, postAdsLandFragment.context.getResources().getString(R.string.please_select_field) + " " + postAdsLandFragment.context.getResources().getString(R.string.village));
                } else {
                    ((PostAdsActivity) postAdsLandFragment.context).viewPager.setCurrentItem(1);
                }
                return;
            default:
                // Reached by every type not listed above, including any negative value.
                OtpEditText otpTxtBox = (OtpEditText) target;
                // Moves the cursor to the end of the entered text; for example, with 3 characters
                // typed the selection goes to position 3.
                otpTxtBox.setSelection(otpTxtBox.getText().length());

                // The same view is then passed to the box's own listener if one is set; a null
                // listener just ends the handling.
                View.OnClickListener clickListener = otpTxtBox.clickListener;
                if (clickListener == null) {
                    return;
                } else {
                    clickListener.onClick(view);
                    return;
                }
        }
    }
}
