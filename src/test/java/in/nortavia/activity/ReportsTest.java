/*
 * Runs one purchase flow end to end under Robolectric. It reuses LandRecordsTest's setup and its
 * static helpers (signIn, confirmOrder, agreeToBuy, until, byText) to buy a report. It then checks
 * that the report list, the report's detail with its PDF and map, the billing statement and a
 * credit-plan purchase each reach the expected screen. Each screen is built from the Intent the
 * previous one started, because Robolectric records started activities instead of launching them.
 */
package in.nortavia.activity;

import android.content.Intent;
import android.os.Looper;

import app.ads.ui.ReportListFragment;
import in.nortavia.R;
import mapshost.MapsHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static in.nortavia.activity.LandRecordsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Reports: a bought report in the list, its detail, PDF and map. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @org.junit.Before
    public void setUp() throws Exception {
        // Runs LandRecordsTest's setup on a throwaway instance so both classes start from the same
        // environment.
        new LandRecordsTest().setUp();
    }

    @Test
    public void boughtReportIsListedAndOpensWithPdfAndMap() throws Exception {
        signIn("lila@user.example");
        // The activity that agreeToBuy returns has started the payment gateway; its Intent is
        // taken here to build the gateway by hand.
        Intent gateway = shadowOf(agreeToBuy(confirmOrder())).getNextStartedActivity();
        com.razorpay.Checkout.payNextCheckoutForTest();
        // Built from the recorded Intent so the gateway gets exactly what the order screen sent;
        // the test waits for it to finish before looking at reports.
        PaymentGatewayActivity pay = Robolectric.buildActivity(PaymentGatewayActivity.class, gateway).setup().get();
        until(pay::isFinishing);

        // Without the user's id the server refuses the list: the retry view; retry with it loads the list.
        android.content.SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("MySP", 0);
        // The id is kept so it can be put back after the refused-list case below.
        String id = sp.getString("userID", "");
        sp.edit().remove("userID").remove("emailIDD").commit();
        com.google.firebase.auth.FirebaseAuth.resetForTest();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening this entry and idling the main looper lets the land fragment attach its child
        // fragments; index 1 of them is taken as the report list.
        byText(main.getWindow().getDecorView(), main.getString(R.string.home_open_map)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReportListFragment list = (ReportListFragment) main.landFragment.getChildFragmentManager().getFragments().get(1);
        // The attached progressView is taken as the retry view being on screen after the refused
        // request.
        until(() -> list.progressView != null && list.progressView.isAttachedToWindow());
        sp.edit().putString("userID", id).commit();
        list.progressView.findViewById(R.id.helpers_error_retry).performClick();
        until(() -> list.reportList.getChildCount() == 1);
        list.reportList.getChildAt(0).performClick();
        // Robolectric only records the detail Intent; the next line builds the activity from it.
        Intent open = shadowOf(main).getNextStartedActivity();

        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class, open).setup().get();
        // 0 is View.VISIBLE, so this waits until the detail has loaded far enough to show the
        // download layout.
        until(() -> detail.downloadLayout.getVisibility() == 0);
        assertEquals("102", ((android.widget.TextView) detail.findViewById(R.id.tv_survey_number)).getText().toString());

        detail.shareLayout.performClick();
        // peek leaves the Intent queued while polling, and get on the next line removes it for the
        // check.
        until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(detail).getNextStartedActivity().getAction());

        // In this code the download layout opens MapActivity, while the share layout opened the
        // PDF viewer.
        detail.downloadLayout.performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        Robolectric.buildActivity(MapActivity.class, map).setup();
        // MapsHost.current is the map the activity created; the wait ends once at least one
        // polygon has been drawn on it.
        until(() -> MapsHost.current != null && !MapsHost.current.polygons.isEmpty());
    
        // The billing statement lists the purchase; its invoice opens.
        BillingStatment bills = Robolectric.buildActivity(BillingStatment.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = bills.findViewById(R.id.recyclerView);
        // The row exists only after the statement has loaded, so its child view is needed before
        // its PDF icon can be tapped.
        until(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.img_pdf).performClick();
        until(() -> shadowOf(bills).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(bills).getNextStartedActivity().getAction());

        // Credit plans, the third page: buying one goes through the order screen to the gateway.
        main.landFragment.viewPager.setCurrentItem(2);
        // Switching pages queues work on the main looper; idling runs it so fragment index 2 has a
        // view to search.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView plans = main.landFragment.getChildFragmentManager().getFragments().get(2).getView().findViewById(R.id.rv_plans);
        // Two plans in the adapter and at least one laid-out row, because getChildAt(0) needs a
        // view that has been bound.
        until(() -> plans.getAdapter().getItemCount() == 2 && plans.getChildCount() > 0);
        plans.getChildAt(0).findViewById(R.id.buy_button).performClick();
        // The buy button starts the order screen; agreeToBuy on that Intent returns the screen
        // that then starts the gateway, flagged as a bulk plan.
        Intent bulk = shadowOf(agreeToBuy(shadowOf(main).getNextStartedActivity())).getNextStartedActivity();
        assertTrue(bulk.getBooleanExtra("fromBulkPlan", false));
    }
}
