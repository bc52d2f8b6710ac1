/*
 * One click handler serves many screens. The kind code picks a branch in onClick, and first and
 * second carry the objects that branch casts them to, so each creator must pair a kind with
 * matching object types or the cast fails at click time. Most branches launch an activity, dial a
 * number, set an activity result or dismiss a dialog. The invoice branch also checks local storage
 * and may start a download. Any unmatched kind, negative or above 16, falls to the recent-location
 * branch.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ads.ui.EmptyStateFragment;
import callbacks.MergedCallback;
import app.ads.ui.DialogClickListener;
import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.appcompat.view.ActionMode;
import com.google.android.material.snackbar.Snackbar;
import app.ui.adapters.BillingImageAdapter;
import app.ui.adapters.MultiTypeAdapter;
import app.ui.adapters.ResponseAdapter;
import in.nortavia.util.AppUtils;

import in.nortavia.activity.BillingStatment;
import in.nortavia.activity.BillingStatementCallback;
import in.nortavia.activity.ConfirmOrderActivity;
import in.nortavia.activity.ContactUsActivity;
import in.nortavia.activity.MainActivity;
import in.nortavia.activity.PostAdsActivity;
import in.nortavia.activity.PreviewAdvertiseActivity;
import in.nortavia.activity.ReportDetailActivity;
import in.nortavia.activity.TemplatesListActivity;
import in.nortavia.activity.ViewProfileActivity;
import in.nortavia.activity.compass.CompassHome;
import in.nortavia.measure.modelclasses.RecentLocation;
import in.nortavia.measure.utils.RecentLocationAdapter;
import in.nortavia.model.AdsResponseModel;
import in.nortavia.model.Billing;
import in.nortavia.model.LandResponseModel;
import in.nortavia.model.NearbuyBrokersModel;
import in.nortavia.model.PlanModel;
import in.nortavia.model.ReportListModel;
import in.nortavia.model.TemplatesModel;
import in.nortavia.util.ApiUrls;
import in.nortavia.util.AppLogger;
import in.nortavia.util.FileDownloader;

import java.io.File;
import java.util.regex.Pattern;

public final class ActionClickListener implements View.OnClickListener {

	public final Object first;

	public final Object second;

	/**
	 * Fixed for the listener's life, so one instance always performs the same action.
	 */
	public final int kind;

	public ActionClickListener(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	/**
	 * Kind 1 builds a synthetic item with id android.R.id.home carrying the holder's title, and a
	 * click reports that item to the window callback.
	 */
	public ActionClickListener(MenuCallbackHolder you) {
		kind = 1;
		first = you;
		second = new ActionMenuItem(you.view.getContext(), 0, android.R.id.home, 0, 0, you.title);
	}

	/**
	 * Kind 2 stores the intent in first and the context in second, the reverse of the parameter
	 * order.
	 */
	public ActionClickListener(Context context, Intent intent) {
		kind = 2;
		second = context;
		first = intent;
	}

	@Override
	public void onClick(View v) {
		switch (kind) {

		case 0:
			((ActionMode) second).finish();
			break;

		case 1:
			final MenuCallbackHolder you = (MenuCallbackHolder) first;
			// The click is dropped unless a window callback exists and the menu has been prepared.
			if (you.windowCallback != null && you.menuPrepared) {
				you.windowCallback.onMenuItemSelected(0, (ActionMenuItem) second);
			}
			break;

		case 2:
			// A missing handler for the intent is logged rather than thrown.
			try {
				((Context) second).startActivity((Intent) first);
			} catch (ActivityNotFoundException e) {
				final String tag = "DeferredLifecycleHelper";
				Log.e(tag, "Failed to start resolution intent", e);
			}
			break;

		// Kind 3 forwards the click to the wrapped listener, then dismisses the snackbar.
		case 3:
			((View.OnClickListener) second).onClick(v);
			((Snackbar) first).dismiss();
			break;

		// ContactUsActivity
		case 4:
			final Pattern em_learings = AppLogger.emailPattern;
			final String s = (String) second;
			Intent intent = new Intent();
			final ContactUsActivity cua = (ContactUsActivity) first;
			// The email pattern may match anywhere in the text, and a match opens a mail composer
			// with the trimmed address. Otherwise, text of 7 to 16 characters that is not all
			// letters is dialled untrimmed: "9876543210" dials, while "abcdefgh" (letters only)
			// and "12345" (5 characters) do nothing.
			if (em_learings.matcher(s).find()) {
				intent.setAction(Intent.ACTION_SENDTO);
				intent.setData(Uri.parse("mailto:" + s.trim()));
				cua.startActivity(intent);
			} else if (!Pattern.matches("[a-zA-Z]+", s)
					&& s.length() > 6 && s.length() <= 16) {
				intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:" + s));
				cua.startActivity(intent);
			}
			break;

		// MainActivity
		case 5:
			final MainActivity ma = (MainActivity) first;
			final DrawerLayout.DrawerListener bsc = (DrawerLayout.DrawerListener) second;
			final DrawerLayout drawerLayout = ma.drawerLayout;
			// The drawer listener may be null. The banner is hidden and the upgrade snackbar
			// dismissed either way.
			if (bsc != null) {
				drawerLayout.removeDrawerListener(bsc);
			}
			ma.updateBanner.setVisibility(View.GONE);
			final Snackbar snackbar = ma.upgradeSnackbar;
			if (snackbar != null) {
				snackbar.dismiss();
			}
			break;

		case 6:
			((PreviewAdvertiseActivity) first).updateAd((String) second);
			break;

		// Compass
		case 7:
			((Dialog) second).dismiss();
			((CompassHome) first).finish();
			break;

		case 8:
			// Kind 8 prepends +91 to the trimmed mobile number and opens the dialer, which needs
			// no call permission.
			Intent callIntent = new Intent(
					Intent.ACTION_DIAL,
					Uri.fromParts(
							"tel",
							"+91" + ((AdsResponseModel) second)
									.getMobileNumber().trim(),
							null));
			((MultiTypeAdapter) first).context
					.startActivity(callIntent);
			break;

		// BillingStatement: open the invoice if it was downloaded before,
		// otherwise download it
		case 9:
			final BillingStatementCallback billingCallback = (BillingStatementCallback) ((BillingImageAdapter) first).listener;
			final String pdf = ((Billing) second).pdf;
			final BillingStatment statement = billingCallback.activity;
			// The name is built from the last path segment of pdf, so pdf "docs/77" gives a name
			// ending in "77.pdf". A pdf with no slash is used whole, because lastIndexOf returns
			// -1.
			final String invoiceName = "Invoice_Plotbook_"
					+ pdf.substring(pdf.lastIndexOf('/') + 1) + ".pdf";
			final FileDownloader downloader = statement.helper;
			File invoiceFile = null;
			final File invoiceDir = new File(
					AppUtils.getDownloadDir(downloader.context));
			if (invoiceDir.exists()) {
				final File[] files = invoiceDir.listFiles();
				for (int i = 0; i < files.length; i++) {
					// The match is by prefix, so a stored file whose name extends the invoice name
					// still counts as downloaded and is opened.
					if (files[i].getName().startsWith(invoiceName)) {
						invoiceFile = files[i];
						break;
					}
				}
			}
			final BillingStatment context = statement.owner;
			// When nothing is found, a progress dialog appears that back presses and outside
			// touches don't close, with a Cancel button. The file is then downloaded under the
			// same name the lookup searches for, so once it is saved a later click opens it.
			if (invoiceFile == null) {
				final ProgressDialog dialog = new ProgressDialog(context);
				dialog.setMessage("Downloading Invoice");
				dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				dialog.setIndeterminate(true);
				dialog.setCancelable(false);
				dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
						new DialogClickListener(statement, 1));
				dialog.setProgress(0);
				dialog.show();
				final File target = new File(
						AppUtils.getDownloadDir(context), invoiceName);
				final String url = ApiUrls.invoiceUrl + "?invoice_id=" + pdf;
				statement.helper.download(url, target, true,
						new MergedCallback(13, statement, dialog));
			} else {
				AppUtils.openFile(invoiceFile, context);
			}
			break;

		case 10:
			final MultiTypeAdapter bia = (MultiTypeAdapter) first;
			// Logged-in users go straight to order confirmation. Otherwise the same extras, plus
			// the target's class name, are handed to startGoogleLogin in a bundle.
			if (AppUtils.isLoggedIn(
					(Activity) bia.context)) {
				final Intent in = new Intent(
						(Activity) bia.context,
						ConfirmOrderActivity.class);
				in.putExtra("fromBulkPlan", true);
				in.putExtra("bulk_plan_model", (PlanModel) second);
				((Activity) bia.context)
						.startActivity(in);
			} else {
				final Bundle bundle = new Bundle();
				bundle.putBoolean("fromBulkPlan", true);
				bundle.putSerializable("bulk_plan_model",
						(PlanModel) second);
				bundle.putString("open_activity",
						ConfirmOrderActivity.class
								.getCanonicalName());
				((MainActivity) bia
						.context)
						.startGoogleLogin(bundle);
			}
			break;

		case 11:
			callIntent = new Intent(
					Intent.ACTION_DIAL,
					Uri.fromParts(
							"tel",
							"+91" + ((LandResponseModel) second)
									.getNumber().trim(),
							null));
			((ResponseAdapter) first).context
					.startActivity(callIntent);
			break;

		case 12:
			final MultiTypeAdapter lrl = (MultiTypeAdapter) first;
			// Opens the broker profile with startActivityForResult and request code 1010, so the
			// result returns to the adapter's activity.
			final Intent intentView = new Intent(
					lrl.context,
					ViewProfileActivity.class);
			intentView.putExtra(
					"broker_model",
					(NearbuyBrokersModel) second);
			((Activity) lrl.context)
					.startActivityForResult(intentView, 1010);
			break;

		case 13:
			final MultiTypeAdapter lra = (MultiTypeAdapter) first;
			final Intent intent1 = new Intent(
					lra.context,
					ReportDetailActivity.class);
			intent1.putExtra("report_model",
					(ReportListModel) second);
			intent1.putExtra("viewReport", true);
			lra.context.startActivity(intent1);
			break;

		case 14:
			final Intent templateIntent = new Intent();
			// Kind 14 hands the template text back to the caller with result code 9 and closes the
			// template list.
			templateIntent.putExtra(
					"landDiscriptionDATA",
					((TemplatesModel) second)
							.getTemplateData());
			((TemplatesListActivity) ((MultiTypeAdapter) first)
					.context).setResult(9,
					templateIntent);
			((TemplatesListActivity) ((MultiTypeAdapter) first)
					.context)
					.finish();
			break;

		case 15:
			final Activity activity = (Activity) second;
			// Without a login, startGoogleLogin receives a null bundle instead of any extras.
			if (AppUtils.isLoggedIn(activity)) {
				final Intent intent2 = new Intent(activity,
						PostAdsActivity.class);
				((EmptyStateFragment) first)
						.startActivity(intent2);
			} else {
				((MainActivity) activity).startGoogleLogin(null);
			}
			break;

		case 16:
			((Dialog) second).dismiss();
			break;

		// RecentLocationAdapter
		default:
			// Here second is a RecentLocation whose lat and lng strings are parsed as doubles. If
			// parsing or any later step throws, the exception is caught, no result is set and the
			// activity stays open.
			try {
				final Intent resultIntent = new Intent();
				resultIntent.putExtra("address",
						((RecentLocation) second).address);
				resultIntent.putExtra(
						"lat",
						Double.parseDouble(((RecentLocation) second).lat));
				resultIntent.putExtra(
						"lng",
						Double.parseDouble(((RecentLocation) second).lng));
				((RecentLocationAdapter) first).activity
						.setResult(Activity.RESULT_OK, resultIntent);
				((RecentLocationAdapter) first).activity.finish();
			} catch (Exception e) {
			}
			break;

		}
	}

}
