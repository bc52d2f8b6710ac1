/*
 * Robolectric tests that drive PostAdsActivity through its pages and the screens it starts, then
 * check what it stores and shows. The helpers build on one another. open builds the activity and
 * waits for continuebtn, and choose and position select spinner rows by name. fillSteps uses them
 * to end on page 2, where the preview and draft tests begin. Child screens are built from the
 * intent the parent started, and their result is handed back with receiveResult, so each hop runs
 * in order by hand. freshBackend calls start and then stop on BackendServer before and after every
 * test.
 */
package app.ads.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import in.nortavia.R;
import in.nortavia.activity.GalleryActivity;
import in.nortavia.activity.LandDescriptionActivity;
import in.nortavia.activity.PostAdsActivity;
import in.nortavia.activity.PreviewAdvertiseActivity;
import in.nortavia.activity.ProfileTest;
import in.nortavia.activity.TemplatesListActivity;
import in.nortavia.model.ItemListModel;
import in.nortavia.model.LandAdsModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static in.nortavia.activity.SignInTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posting an ad from the land-ads page's "post" tab: each step's own checks, photos, templates, drafts. */
@RunWith(RobolectricTestRunner.class)
public class PostAdTest {

    /**
     * fillSteps passes step two with this text, and the preview test checks it is shown; the
     * shorter "Too short" is refused on step two.
     */
    static final String DESCRIPTION = "Two acre farm with a well, near the Bopal road.";

    /**
     * Carrying both annotations makes this run around each test, not just before it.
     */
    @Before
    @After
    public void freshBackend() {
        backend.BackendServer.start().stop();
    }

    /**
     * setup() takes the activity through create, start and resume. The wait then ends only once
     * findViewById finds continuebtn, so callers can use the first page's views at once.
     */
    static PostAdsActivity open(Intent intent) throws Exception {
        PostAdsActivity post = Robolectric.buildActivity(PostAdsActivity.class, intent).setup().get();
        LandAdsTest.waitFor(post.getWindow().getDecorView(), () -> post.findViewById(R.id.continuebtn) != null);
        return post;
    }

    /** Picks the named row of a shown spinner; the spinner then shows it. */
    static void choose(Spinner spinner, String name) throws Exception {
        // The wait ends only at a position above 0. A name missing from the adapter (-1) keeps it
        // waiting, and so does a name in row 0.
        LandAdsTest.waitFor(spinner.getRootView(), () -> position(spinner, name) > 0);
        assertTrue(spinner.isShown());
        spinner.setSelection(position(spinner, name));
        // Idling the main looper runs the selection's posted work before the shown row is read
        // back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name, ProfileTest.shownRow(spinner, R.id.itemTextView));
    }

    /**
     * Scans the ItemListAdapter's items in order and returns the first index whose ItemListModel
     * name matches. It returns -1 if there is no adapter or no match, and the casts fail for any
     * other adapter or item type.
     */
    static int position(Spinner spinner, String name) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (name.equals(((ItemListModel) ((app.ui.adapters.ItemListAdapter) spinner.getAdapter()).items.get(i)).name)) {
                return i;
            }
        }
        return -1;
    }

    /** Step 1 (Agriculture at Bopal) and step 2 (amount, area, description), ending on the photos step. */
    static PostAdsActivity fillSteps() throws Exception {
        // The PostNewAds extra set to true is what every new-ad test opens with.
        return fillSteps(new Intent().putExtra("PostNewAds", true));
    }

    static PostAdsActivity fillSteps(Intent intent) throws Exception {
        PostAdsActivity post = open(intent);
        // The first fragment in the manager is taken as the land page.
        PostAdsLandFragment land = (PostAdsLandFragment) post.getSupportFragmentManager().getFragments().get(0);
        // The spinners are filled from type down to village, and choose waits for each name to
        // reach its adapter before picking it.
        choose(land.calTypeSp, "Agriculture");
        choose(land.calStateSp, "Gujarat");
        choose(land.calDistricttSp, "Ahmedabad");
        choose(land.calTalukaSp, "Daskroi");
        choose(land.calVillageSp, "Bopal");
        tap(post.findViewById(R.id.continuebtn));
        // Continue must move the pager to page 1, the amount, area and description page.
        assertEquals(1, post.viewPager.getCurrentItem());
        // After btnNext appears, etInput1 gets 4000000 (the draft test later reads it back as the
        // amount) and etInput2 gets 2.
        LandAdsTest.waitFor(post.getWindow().getDecorView(), () -> post.findViewById(R.id.btnNext) != null);
        ((EditText) post.findViewById(R.id.etInput1)).setText("4000000");
        ((EditText) post.findViewById(R.id.etInput2)).setText("2");
        describe(post, DESCRIPTION);
        tap(post.findViewById(R.id.btnNext));
        assertEquals(2, post.viewPager.getCurrentItem());
        // The preview button appearing marks the photos page, where fillSteps hands control back.
        LandAdsTest.waitFor(post.getWindow().getDecorView(), () -> post.findViewById(R.id.bt_preview_ad) != null);
        return post;
    }

    /** Writes the description in its editor, which the description field opens. */
    static void describe(PostAdsActivity post, String text) {
        // A click on the description field starts the editor instead of taking typed text, so the
        // started intent is fetched and used to build the editor.
        post.findViewById(R.id.etInput7).performClick();
        Intent edit = shadowOf(post).getNextStartedActivity();
        LandDescriptionActivity editor = Robolectric.buildActivity(LandDescriptionActivity.class, edit).setup().get();
        editor.descriptionInput.setText(text);
        editor.findViewById(R.id.save).performClick();
        // Replaying the editor's saved result code and intent against the same intent feeds
        // PostAdsActivity's result handling.
        shadowOf(post).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** Picks a photo for slot 1 from the gallery, as the picker dialog's gallery row does. */
    static void pickPhoto(PostAdsActivity post) {
        // Slot 1 opens a picker dialog, and its gallery row must start an ACTION_PICK intent.
        post.findViewById(R.id.photo_view_1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_gallery).performClick();
        Intent pick = shadowOf(post).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 30 ARGB bitmap, compressed at quality 100, gives real PNG bytes to decode.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Reads of this URI through the activity's resolver get a new stream over those bytes each
        // time. The URI only has to match the one in the result below.
        shadowOf(post.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // Idling lets the work posted after the pick finish before the test reads the slot and
        // landAd.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stepOneStopsAtTheFirstEmptyField() throws Exception {
        LandAdsTest.signIn("seller@user.example");
        PostAdsActivity post = open(new Intent().putExtra("PostNewAds", true));
        PostAdsLandFragment land = (PostAdsLandFragment) post.getSupportFragmentManager().getFragments().get(0);
        // Clicking with nothing chosen must toast two strings joined by a space.
        post.findViewById(R.id.continuebtn).performClick();
        assertEquals(post.getString(2131952110) + " " + post.getString(2131951956), ShadowToast.getTextOfLatestToast());
        // Once row 1 of the type spinner is chosen, the second part of the toast changes, while
        // the pager stays on page 0.
        land.calTypeSp.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        post.findViewById(R.id.continuebtn).performClick();
        assertEquals(post.getString(2131952110) + " " + post.getString(2131952201), ShadowToast.getTextOfLatestToast());
        assertEquals(0, post.viewPager.getCurrentItem());
    }

    @Test
    public void theContactInfoFormComesBackWhenTheScreenIsRecreated() {
        ActivityController<PostAdsActivity> screen = Robolectric.buildActivity(PostAdsActivity.class,
                new Intent().putExtra("PostNewAds", true)).setup();
        // recreate() destroys the activity and builds it again. The cast then checks that the
        // second fragment is still an AdFormFragment, and that its mode reads 1.
        screen.recreate();
        assertEquals(1, ((AdFormFragment) screen.get().getSupportFragmentManager().getFragments().get(1)).mode);
    }

    @Test
    public void stepTwoChecksFieldsAndTakesADescriptionTemplate() throws Exception {
        LandAdsTest.signIn("seller@user.example");
        PostAdsActivity post = fillSteps();
        // The pager is moved straight back to page 1, since fillSteps ended on page 2.
        post.viewPager.setCurrentItem(1);
        describe(post, "Too short");
        post.findViewById(R.id.btnNext).performClick();
        // A description as short as "Too short" gets this toast and keeps the pager on page 1.
        assertEquals(post.getString(R.string.demo_info_message), ShadowToast.getTextOfLatestToast());
        assertEquals(1, post.viewPager.getCurrentItem());
        // The description editor, its template list, and back into the form.
        EditText description = post.findViewById(R.id.etInput7);
        description.performClick();
        Intent edit = shadowOf(post).getNextStartedActivity();
        LandDescriptionActivity editor = Robolectric.buildActivity(LandDescriptionActivity.class, edit).setup().get();
        // The editor opens holding the text that was already saved.
        assertEquals("Too short", editor.descriptionInput.getText().toString());
        editor.findViewById(R.id.langSelect).performClick();
        Intent list = shadowOf(editor).getNextStartedActivity();
        TemplatesListActivity templates = Robolectric.buildActivity(TemplatesListActivity.class, list).setup().get();
        RecyclerView rows = templates.recyclerView;
        // The wait lets the template rows bind, and exactly two are expected.
        LandAdsTest.waitFor(rows, () -> rows.getChildCount() > 0);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Clicking the first card sets the template list's result. It is replayed into the editor,
        // saved, and replayed into the post screen.
        rows.getChildAt(0).findViewById(R.id.card_view).performClick();
        shadowOf(editor).receiveResult(list, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        editor.findViewById(R.id.save).performClick();
        shadowOf(post).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("Fertile farm land with a clear title, close to the village road.", description.getText().toString());
        // The field and landAd's description must agree after the round trip.
        assertEquals(description.getText().toString(), post.landAd.getLandDescription());
    }

    @Test
    public void photoFromTheGalleryIsKeptAsBase64AndPreviewNeedsIt() throws Exception {
        LandAdsTest.signIn("seller@user.example");
        PostAdsActivity post = fillSteps();
        post.findViewById(R.id.bt_preview_ad).performClick();
        // Previewing before any photo is picked gives a toast of two strings joined by a space.
        assertEquals(post.getString(R.string.advetizment) + " " + post.getString(R.string.image), ShadowToast.getTextOfLatestToast());
        pickPhoto(post);
        assertEquals(View.VISIBLE, post.findViewById(R.id.remove_photo1).getVisibility());
        // Flag 0 is Base64 DEFAULT. landAd's image must decode to at least one byte.
        assertTrue(android.util.Base64.decode(post.landAd.getImage(), 0).length > 0);
        post.findViewById(R.id.bt_preview_ad).performClick();
        Intent preview = shadowOf(post).getNextStartedActivity();
        // The preview intent marks a new ad with "adaperIntent" and carries landAd with the same
        // Base64 image.
        assertEquals("newAds", preview.getStringExtra("adaperIntent"));
        assertEquals(post.landAd.getImage(), ((LandAdsModel) preview.getSerializableExtra("LandAdsModel")).getImage());
        // The preview's photo opens the gallery, whose strip shows it full size.
        PreviewAdvertiseActivity shown = Robolectric.buildActivity(PreviewAdvertiseActivity.class, preview).setup().get();
        // A new ad's preview shows its details and, once the price is in, the submit button, not the owner and contact parts.
        LandAdsTest.waitFor(shown.getWindow().getDecorView(), shown.submitButton::isShown);
        assertTrue(shown.amountView.isShown() && shown.submitButton.isShown() && !shown.nameView.isShown());
        assertEquals(DESCRIPTION, shown.descriptionView.getText().toString());
        assertTrue(shown.descriptionView.isShown());
        // Tapping the view with this id starts the gallery from the preview's photo.
        tap(shown.findViewById(2131362106));
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, shadowOf(shown).getNextStartedActivity()).setup().get();
        // The title is the photo count, 1 here, followed by the photo string.
        assertEquals("1 " + gallery.getString(R.string.photo), gallery.getSupportActionBar().getTitle().toString());
        RecyclerView strip = gallery.findViewById(R.id.recycler_view);
        LandAdsTest.waitFor(strip, () -> strip.getChildCount() == 1);
        strip.getChildAt(0).findViewById(R.id.banner_img).performClick();
        assertEquals(View.VISIBLE, gallery.previewView.getVisibility());
    }

    @Test
    public void leavingSavesADraftWhichCanBeRemoved() throws Exception {
        LandAdsTest.signIn("seller@user.example");
        PostAdsActivity post = fillSteps();
        // Back is pressed from page 0, after which two dialogs are confirmed in turn. The second
        // is the alert whose message the wait matches.
        post.viewPager.setCurrentItem(0);
        post.onBackPressed();
        MyAdsTest.confirm();
        MyAdsTest.waitForAlert(post, post.getString(2131951666));
        MyAdsTest.confirm();
        // The result intent handed back must flag the draft with is_draft_success.
        assertTrue(shadowOf(post).getResultIntent().getBooleanExtra("is_draft_success", false));
        // In My ads' drafts, opened, edited from the preview's button and deleted from the editor's menu.
        MyAdsFragment drafts = MyAdsTest.myAds(2);
        LandAdsTest.waitFor(drafts.recyclerView, () -> drafts.recyclerView.getChildCount() == 1);
        // The draft keeps the amount entered on step two.
        assertEquals("4000000", ((LandAdsModel) drafts.filteredAds.get(0)).getAmount());
        drafts.recyclerView.getChildAt(0).findViewById(R.id.mainLayoutAds).performClick();
        PreviewAdvertiseActivity preview = Robolectric.buildActivity(PreviewAdvertiseActivity.class,
                shadowOf(drafts.getActivity()).getNextStartedActivity()).setup().get();
        // The preview's fab starts an edit intent, which is opened as a new PostAdsActivity.
        preview.fab.performClick();
        Intent edit = shadowOf(preview).getNextStartedActivity();
        PostAdsActivity again = open(edit);
        shadowOf(again).clickMenuItem(R.id.action_delete);
        MyAdsTest.confirm();
        // Deleting from the menu and confirming must finish the activity, and its result is then
        // replayed to the preview.
        LandAdsTest.waitFor(again.getWindow().getDecorView(), again::isFinishing);
        shadowOf(preview).receiveResult(edit, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertTrue(shadowOf(preview).getResultIntent().getBooleanExtra("intent_should_refresh", false));
        // After the delete, the preview asks for a refresh and My ads has no ads left.
        assertTrue(MyAdsTest.myAds().isEmpty());
    }
}
