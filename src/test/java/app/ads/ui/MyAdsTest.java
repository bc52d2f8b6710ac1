/*
 * Robolectric tests of posting ads and of the My ads, responses and shortlist tabs, run against a
 * BackendServer that is stopped around every test. The helpers build the posting flow in layers.
 * PostAdTest fills the steps, and preview() opens PreviewAdvertiseActivity and submits. gateway()
 * runs PaymentGatewayActivity until it finishes and hands its result to the preview. publish()
 * passes each result back to the screen that started it, up to MainActivity. setUser edits the
 * server's stored users by reflection, setting credits, mobile verification and free posts used.
 * Those values decide whether a submit asks for verification, spends credits, uses a free post or
 * pays online.
 */
package app.ads.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import in.nortavia.R;
import in.nortavia.activity.MainActivity;
import in.nortavia.activity.PaymentGatewayActivity;
import in.nortavia.activity.PaymentSuccessfullActvity;
import in.nortavia.activity.PostAdsActivity;
import in.nortavia.activity.PreviewAdvertiseActivity;
import in.nortavia.model.LandAdsModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static in.nortavia.activity.SignInTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing an ad with credits; My ads, a second user's shortlist and responses, the ad's responses. */
@RunWith(RobolectricTestRunner.class)
public class MyAdsTest {

    @Before
    @After
    public void freshBackend() {
        // Stopping the server before and after each test drops the users and ads a test added.
        backend.BackendServer.start().stop();
    }

    /** Sets a field of the stand-in's stored user of this email (credits, mobile verified, free posts used). */
    static void setUser(String email, String key, Object value) throws Exception {
        // Reads the running server's private users map by reflection. Its values are Gson
        // JsonObjects.
        java.lang.reflect.Field users = backend.BackendServer.class.getDeclaredField("users");
        users.setAccessible(true);
        for (Object u : ((Map<?, ?>) users.get(backend.BackendServer.start())).values()) {
            // Every stored user with this email is changed. If no user matches, nothing changes.
            if (email.equals(((JsonObject) u).get("email").getAsString())) {
                ((JsonObject) u).add(key, new com.google.gson.Gson().toJsonTree(value));
            }
        }
    }

    /** The home screen's land-ads page on one of its tabs (0 list, 2 My ads, 3 responses, 4 shortlisted). */
    static <T extends Fragment> T adsTab(int tab, Class<T> type) throws Exception {
        MainActivity main = LandAdsTest.openHome(23.03, 72.46, 1);
        View root = main.getWindow().getDecorView();
        // viewPager stays null until the land-ads page has created its view.
        LandAdsTest.waitFor(root, () -> main.mapFragment.viewPager != null);
        main.mapFragment.viewPager.setCurrentItem(tab);
        // find() returns a fragment of the type only once it has a view, so the tab's page is
        // ready when returned.
        LandAdsTest.waitFor(root, () -> find(main, type) != null);
        return find(main, type);
    }

    static <T extends Fragment> T find(MainActivity main, Class<T> type) {
        for (Fragment f : main.mapFragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** My ads as the page shows them on its tab (0 approved, 1 pending or rejected, 2 drafts). */
    static MyAdsFragment myAds(int tab) throws Exception {
        MyAdsFragment mine = adsTab(2, MyAdsFragment.class);
        // Waits for the load to finish before switching tabs, so that the selected tab filters
        // loaded ads.
        LandAdsTest.waitFor(mine.rootView, () -> !mine.loading);
        mine.tabLayout.getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        return mine;
    }

    static List<LandAdsModel> myAds() throws Exception {
        // Copies allAds into a new list after showing the approved tab.
        return new ArrayList<LandAdsModel>(myAds(0).allAds);
    }

    static void waitForAlert(android.app.Activity on, String message) throws Exception {
        // Matches the latest alert's message exactly. String.valueOf turns a missing message into
        // "null" rather than throwing.
        LandAdsTest.waitFor(on.getWindow().getDecorView(), () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    static String read(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (java.io.IOException e) {
            // A failed read returns an empty string, so polling callers keep waiting instead of
            // throwing.
            return "";
        }
    }

    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the three steps, previews and submits; returns the preview. */
    static PreviewAdvertiseActivity preview() throws Exception {
        return preview(PostAdTest.fillSteps());
    }

    static PreviewAdvertiseActivity preview(PostAdsActivity post) throws Exception {
        PostAdTest.pickPhoto(post);
        tap(post.findViewById(R.id.bt_preview_ad));
        Intent open = shadowOf(post).getNextStartedActivity();
        PreviewAdvertiseActivity preview = Robolectric.buildActivity(PreviewAdvertiseActivity.class, open).setup().get();
        // Waits until the submit button is visible and requiredCredits is positive before tapping
        // it.
        LandAdsTest.waitFor(preview.scrollView, () -> preview.submitButton.getVisibility() == View.VISIBLE && preview.requiredCredits > 0);
        tap(preview.submitButton);
        return preview;
    }

    /** Runs the payment screen the preview opened and hands its result back; returns the result. */
    static Intent gateway(PreviewAdvertiseActivity preview, Intent pay) throws Exception {
        PaymentGatewayActivity gateway = Robolectric.buildActivity(PaymentGatewayActivity.class, pay).setup().get();
        // The gateway finishes itself when it is done, so isFinishing marks the end of its work.
        LandAdsTest.waitFor(gateway.progressContainer, gateway::isFinishing);
        // Delivers the gateway's result code and intent to the preview, under the intent that
        // opened the gateway.
        shadowOf(preview).receiveResult(pay, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        return shadowOf(gateway).getResultIntent();
    }

    /**
     * Publishes an ad at Bopal for this (signed-in) seller from the land-ads page's post tab, paying
     * 99 of 100 credits; returns the home screen, back on My ads.
     */
    static MainActivity publish(String email) throws Exception {
        // A verified mobile, a used free post and 100 credits make the 99-credit price payable
        // from the balance.
        setUser(email, "is_mobile_verify", true);
        setUser(email, "free_posts_used", 1);
        setUser(email, "credit_balance", 100);
        MainActivity main = LandAdsTest.openHome(23.03, 72.46, 1);
        LandAdsTest.waitFor(main.getWindow().getDecorView(), () -> main.mapFragment.viewPager != null);
        // Selecting tab 1 starts PostAdsActivity. Its intent is kept so the result can be returned
        // against it.
        main.mapFragment.viewPager.setCurrentItem(1);
        Intent start = shadowOf(main).getNextStartedActivity();
        PostAdsActivity post = PostAdTest.fillSteps(start);
        PreviewAdvertiseActivity preview = preview(post);
        // The button label is the submit text, the 99 price and the credit label, which shows the
        // credit path is taken.
        assertEquals(preview.getString(R.string.text_submit) + " - 99 " + preview.getString(R.string.text_cred), preview.submitButton.getText().toString());
        Intent pay = shadowOf(preview).getNextStartedActivity();
        assertTrue(pay.getBooleanExtra("intent_post_with_credit", false));
        gateway(preview, pay);
        // Results travel back along the chain, from preview to post and then from post to main,
        // each under the intent that started that screen.
        shadowOf(post).receiveResult(preview.getIntent(), shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        shadowOf(main).receiveResult(start, shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());
        // Main then opens the payment-success screen and moves its pager to tab 2, My ads.
        assertEquals(PaymentSuccessfullActvity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, main.mapFragment.viewPager.getCurrentItem());
        return main;
    }

    @Test
    public void anUnverifiedMobileIsAskedToVerifyBeforePosting() throws Exception {
        LandAdsTest.signIn("seller@user.example");
        PreviewAdvertiseActivity preview = preview();
        // Without is_mobile_verify, submitting raises this alert.
        assertEquals("Please verify your mobile number", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The number is stored before confirming. The OTP screen's intent must then carry it.
        preview.getSharedPreferences("MySP", 0).edit().putString("mobileNO", "9812345678").commit();
        confirm();
        Intent otp = shadowOf(preview).getNextStartedActivity();
        assertEquals("in.nortavia.activity.OTPVerificationActivity", otp.getComponent().getClassName());
        assertEquals("9812345678", otp.getStringExtra("userNumber")); // the number the code is sent to
    }

    @Test
    public void publishedWithCreditsShowsInMyAdsAndOnceApprovedToOthersUntilDeactivated() throws Exception {
        String seller = LandAdsTest.signIn("seller@user.example");
        MyAdsFragment mine = publish("seller@user.example").mapFragment.adsFragment;
        String price = read(backend.BackendServer.start().url("getplan?action=GET_ADS_PRICE&user_id=" + seller));
        // 100 minus 99 leaves 1. Passing the reply as the message prints it if the check fails.
        assertTrue(price, price.contains("\"credit_balance\":1,"));
        LandAdsTest.waitFor(mine.rootView, () -> !mine.loading && mine.filteredAds.size() == 1); // the Pending tab
        // After publishing, My ads opens on tab 1, the pending or rejected ads.
        assertEquals(1, mine.selectedTab);
        LandAdsModel ad = (LandAdsModel) mine.filteredAds.get(0);
        assertEquals("PENDING", ad.getStatus());
        // Reviewing the ad with null lets buyers see it beside the seeded one, 2 ads in all.
        backend.BackendServer.start().reviewAd(ad.getId(), null);
        LandAdsTest.signIn("buyer@user.example");
        assertEquals(2, LandAdsTest.openAdsAt(23.03, 72.46).displayedAds.size());
        LandAdsTest.signIn("seller@user.example");
        MyAdsFragment approved = myAds(0);
        RecyclerView list = approved.recyclerView;
        LandAdsTest.waitFor(list, () -> list.getChildCount() == 1);
        // The active icon deactivates the ad. Once it is inactive, buyers see only the seeded ad.
        list.getChildAt(0).findViewById(R.id.activeIcon).performClick();
        LandAdsTest.waitFor(list, () -> !((LandAdsModel) approved.filteredAds.get(0)).getIsActive());
        LandAdsTest.signIn("buyer@user.example");
        assertEquals(1, LandAdsTest.openAdsAt(23.03, 72.46).displayedAds.size());
    }

    @Test
    public void tooFewCreditsPayOnlineAndOnlyAPaidCheckoutPublishes() throws Exception {
        LandAdsTest.signIn("seller@user.example");
        setUser("seller@user.example", "is_mobile_verify", true);
        setUser("seller@user.example", "free_posts_used", 1);
        PreviewAdvertiseActivity preview = preview();
        // Without credits, the button offers to pay 99 rupees.
        assertEquals(preview.getString(R.string.text_paynbuy) + " - \u20b9 99", preview.submitButton.getText().toString());
        // The first checkout is unpaid, so the gateway reports failure and the preview stays open.
        assertFalse(gateway(preview, shadowOf(preview).getNextStartedActivity()).getBooleanExtra("intent_is_payment_success", true));
        assertFalse(preview.isFinishing()); // the gateway stand-in answered unpaid
        // Makes the next checkout succeed, so the second submit pays.
        com.razorpay.Checkout.payNextCheckoutForTest();
        tap(preview.submitButton);
        assertTrue(gateway(preview, shadowOf(preview).getNextStartedActivity()).getBooleanExtra("intent_is_payment_success", false));
        assertTrue(preview.isFinishing());
        assertEquals("PENDING", myAds().get(0).getStatus());
    }

    @Test
    public void theFirstAdIsAFreePost() throws Exception {
        LandAdsTest.signIn("seller@user.example");
        setUser("seller@user.example", "is_mobile_verify", true);
        PreviewAdvertiseActivity preview = preview(); // 2 credits: the pay button, but no checkout opens
        // The free post completes without payment, and the ad lands in My ads as pending.
        assertTrue(gateway(preview, shadowOf(preview).getNextStartedActivity()).getBooleanExtra("intent_is_payment_success", false));
        assertEquals("PENDING", myAds().get(0).getStatus());
    }

    @Test
    public void aBuyersShortlistAndResponseShowInTheirListsAndTheAdsResponses() throws Exception {
        String buyer = LandAdsTest.signIn("buyer@user.example");
        LandAdsFragment ads = adsTab(0, LandAdsFragment.class);
        LandAdsTest.waitFor(ads.recyclerView, () -> ads.recyclerView.getChildCount() == 1);
        ads.recyclerView.getChildAt(0).findViewById(R.id.mainLayoutAds).performClick();
        LandAdsTest.waitFor(ads.recyclerView, () -> shadowOf(ads.activity).peekNextStartedActivity() != null);
        PreviewAdvertiseActivity preview = Robolectric.buildActivity(PreviewAdvertiseActivity.class,
                shadowOf(ads.activity).getNextStartedActivity()).setup().get();
        // The wait below gives the outcome of this menu click: the unshortlist item shows and the
        // broker has loaded.
        shadowOf(preview).clickMenuItem(2131361845);
        LandAdsTest.waitFor(preview.scrollView, () -> preview.unshortlistMenuItem.isVisible() && preview.broker != null);
        tap(preview.imageLayout); // calls the owner: the response becomes "contacted"
        assertEquals(Intent.ACTION_DIAL, shadowOf(preview).getNextStartedActivity().getAction());
        String mine = backend.BackendServer.start().url("ads_response?action=LIST_BY_USER_ID&user_id=" + buyer);
        // The contacted mode reaches the server later, so the buyer's response list is polled.
        LandAdsTest.waitFor(preview.scrollView, () -> read(mine).contains("\"response_mode\":\"contacted\""));
        MyResponsesFragment responses = adsTab(3, MyResponsesFragment.class);
        LandAdsTest.waitFor(responses.rootView, () -> responses.progressBar.getVisibility() == View.GONE);
        ((com.google.android.material.tabs.TabLayout) responses.rootView.findViewById(2131362537)).getTabAt(1).select();
        assertEquals(1, responses.filteredResponses.size());
        ShortlistedAdsFragment shortlisted = adsTab(4, ShortlistedAdsFragment.class);
        LandAdsTest.waitFor(shortlisted.rootView, () -> shortlisted.progressBar.getVisibility() == View.GONE);
        // The buyer's shortlist holds the ad with id "1".
        assertEquals("1", ((LandAdsModel) shortlisted.shortlistedAds.get(0)).getId());
        // Opened from the shortlist, the preview loads the ad's owner, whom its call button dials.
        RecyclerView rows = shortlisted.rootView.findViewById(2131362388);
        LandAdsTest.waitFor(rows, () -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.mainLayoutAds).performClick();
        LandAdsTest.waitFor(rows, () -> shadowOf(shortlisted.getActivity()).peekNextStartedActivity() != null);
        PreviewAdvertiseActivity listed = Robolectric.buildActivity(PreviewAdvertiseActivity.class,
                shadowOf(shortlisted.getActivity()).getNextStartedActivity()).setup().get();
        LandAdsTest.waitFor(listed.scrollView, () -> listed.broker != null);
        assertEquals("Ramesh Patel", listed.broker.getName());
        assertEquals("Farm land near Bopal lake", listed.descriptionView.getText().toString());
        // The ad's owner sees the buyer among the ad's responses.
        LandAdsTest.signIn("ramesh@broker.example");
        MyAdsFragment owner = myAds(0);
        LandAdsTest.waitFor(owner.recyclerView, () -> owner.recyclerView.getChildCount() == 1);
        owner.recyclerView.getChildAt(0).findViewById(R.id.mainLayoutAds).performClick();
        PreviewAdvertiseActivity own = Robolectric.buildActivity(PreviewAdvertiseActivity.class,
                shadowOf(owner.getActivity()).getNextStartedActivity()).setup().get();
        // tempList holds the responses loaded for the owner's ad. The buyer signed in under the
        // name Tester.
        LandAdsTest.waitFor(own.scrollView, () -> own.tempList.size() == 1);
        assertEquals("Tester", ((in.nortavia.model.AdsResponseModel) own.tempList.get(0)).getName());
    }
}
