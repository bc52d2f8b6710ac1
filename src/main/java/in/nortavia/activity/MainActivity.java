/*
 * Runs the app's home screen: a navigation drawer of account and help options, a three-page tabbed
 * pager of listing fragments, a search view with saved history and place suggestions, and
 * shortcuts to the measuring, compass, unit converter and tutorial screens. Most state lives in
 * public fields so the helper listeners and fragments built here (given this activity as a
 * parameter) can read and change it. onCreate wires every view to this activity's onClick, then
 * runs one-off checks: an optional locale override, an upgrade prompt or banner driven by remote
 * config, the rating prompt counter, a first-launch tutorial dialog and an install-referrer
 * lookup. Login, search and language screens report back through onActivityResult, and fragments
 * that requested location permission are resumed through onRequestPermissionsResult.
 */
package in.nortavia.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.adapters.PlacesAdapter;
import app.ui.adapters.SurveyAdapter;
import app.ads.ui.AdsTabsFragment;
import app.ads.ui.LandAdsFragment;
import app.ads.ui.LandAdsTabsFragment;
import app.ads.ui.NearbySurveyFragment;
import app.ads.ui.SurveyTabsFragment;
import in.nortavia.util.AppUtils;
import helpers.DialogHelper;
import in.nortavia.R;
import in.nortavia.activity.compass.CompassHome;
import in.nortavia.activity.unitconverter.UnitConvertorActivity;
import in.nortavia.measure.activities.FieldAreaMeasure;
import in.nortavia.measure.utils.RatingDialogListener;
import in.nortavia.model.SurveyModel;
import in.nortavia.util.AppVersion;
import in.nortavia.util.DismissClickListener;
import in.nortavia.util.DispatchListener;
import app.ui.ActionClickListener;
import app.listeners.ClickDispatcher;
import api.ApiClient;
import com.android.installreferrer.api.InstallReferrerClient;
import tasks.IndexedRunnable;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Click handler for the drawer, toolbar, search bar and home shortcut views; onCreate registers
 * the activity itself as their listener, so every new clickable view also needs a case in onClick.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Refers to this activity, so code here and in the listener objects it hands itself to can use
     * one name for it.
     */
    public final MainActivity self = this;
    /**
     * Cast to NearbySurveyFragment when a survey search result or a location permission result
     * (request 1001) arrives, so it must hold that type whenever those can occur.
     */
    public androidx.fragment.app.Fragment currentFragment;
    /**
     * Cast to LandAdsFragment for district search results and for permission request 1002; it has
     * no null check, so it must be set before either arrives.
     */
    public androidx.fragment.app.Fragment fragmentPlaces;
    public CircleImageView profileImage;
    public RecyclerView historyList;
    public RecyclerView placesList;
    /**
     * In onClick, 1 loads the land search history and 2 the broker search history; in
     * hideSearchResults, 0 keeps the search panel hidden.
     */
    public int searchMode;
    public RelativeLayout searchPanel;
    public AlertDialog tutorialDialog = null;
    public TextView userEmailText;
    public TextView userNameText;
    /**
     * Set by openMapUI and cleared by onBackPressed, so Back first returns from the map pager to
     * the home scroll before doing anything else.
     */
    public boolean mapOpen = false;
    public DrawerLayout drawerLayout;
    /**
     * Looked up by the same view id as mapPager in onCreate, so both fields point at one
     * ViewPager.
     */
    public ViewPager mainPager;
    public ScrollView homeScroll;
    public ViewPager mapPager;

    /**
     * Comma-joined "village,taluka,district,state" labels from the last broker or land search
     * result, shown in the location bar.
     */
    public String villageLabel, districtLabel;
    /**
     * Backing list for the history row. onClick rebuilds it in place and hands the same list
     * object to a new SurveyAdapter each time.
     */
    public ArrayList searchHistory;

    @Keep
    private FirebaseAnalytics mFirebaseAnalytics;

    public PlacesAdapter placesAdapter;
    public static final int NO_REQUEST_CODE = 0x00;

    /**
     * Single background thread for the install-referrer lookup, so that work stays off the main
     * thread and runs one task at a time.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public TextView versionText;
    public TextView languageText;

    public LinearLayout profileLayout;
    public LinearLayout logoutLayout;
    public LinearLayout menuLogoutLayout;
    public LinearLayout billingLayout;
    public LinearLayout deleteAccountLayout;
    public LinearLayout faqLayout;
    public LinearLayout termsLayout;
    public LinearLayout emailLayout;

    public Button loginButton;

    /**
     * Shown only when the installed version is older than the remote "latest_version" but not
     * below the forced-upgrade version.
     */
    public LinearLayout updateBanner;
    public Snackbar upgradeSnackbar;

    public SurveyTabsFragment surveyFragment;
    public LandAdsTabsFragment mapFragment;
    public AdsTabsFragment landFragment;

    public TextView locationText;
    public MaterialSearchView searchView;

    /**
     * Static accessor for the analytics instance; it returns null until onCreate has passed the
     * task-root check and assigned the field.
     */
    public static FirebaseAnalytics getAnalytics(MainActivity activity) {
        return activity.mFirebaseAnalytics;
    }

    // Splits a "key=value&key=value" string into URL-decoded pairs
    public static LinkedHashMap splitQuery(String query) {
        // Any failure, such as UnsupportedEncodingException, is rethrown unchecked through
        // sneakyThrow, so callers see the original exception without a throws clause.
        try {
            LinkedHashMap map = new LinkedHashMap<>();
            // Example: "a=1&b=x%20y" gives {a=1, b=x y}. A repeated key keeps its first position
            // in the map but takes the later value.
            for (String pair : query.split("&")) {
                // Only the first "=" splits the pair, so "k=a=b" maps k to "a=b". A pair with no
                // "=" gives -1 here, and substring then throws StringIndexOutOfBoundsException; an
                // empty query gives one such pair.
                int separator = pair.indexOf("=");
                map.put(URLDecoder.decode(pair.substring(0, separator), "UTF-8"),
                        URLDecoder.decode(pair.substring(separator + 1), "UTF-8"));
            }
            return map;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this branch
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Several ids share a case because the same action is reachable from both a drawer entry and a
     * home-screen button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.google_login:
                startGoogleLogin(null);
                break;
            case R.id.ic_hamburger:
                drawerLayout.openDrawer(GravityCompat.START);
                break;

            case R.id.land_stu:
            case R.id.btn_land_records_compass:
                openCompassUI(v);
                break;

            case R.id.land_measure:
            case R.id.btn_land_records_meauring:
                openMeasureUI(v);
                break;

            case R.id.btn_unit_converter_icon:
            case R.id.btn_unit_conversion:
                openUnitConverterUI(v);
                break;

            case R.id.btn_getwaterbody_1:
                openUserGuideVideoUI(v);
                break;

            // Tapping the location bar swaps the search panel for the full search view. Only modes
            // 1 and 2 rebuild the history row; any other mode shows both lists with whatever they
            // already hold.
            case R.id.tv_current_location:
                searchPanel.setVisibility(View.GONE);
                searchView.showSearch(true);
                // The history row starts with two fixed entries ahead of the saved searches, so
                // SurveyAdapter sees positions 0 and 1 as the nearby and advanced-search choices.
                if (searchMode == 1) { // Nearby Lands
                    searchHistory.clear();
                    searchHistory.add(new SurveyModel("Nearby Land's"));
                    searchHistory.add(new SurveyModel("Advanced Search"));
                    searchHistory.addAll(AppUtils.getSearchHistory(this, "land_search_history"));
                    SurveyAdapter adapter = new SurveyAdapter();
                    adapter.context = self;
                    adapter.items = searchHistory;
                    adapter.mode = searchMode;
                    historyList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else if (searchMode == 2) { // Nearby Brokers
                    searchHistory.clear();
                    searchHistory.add(new SurveyModel("Nearby Broker's"));
                    searchHistory.add(new SurveyModel("Advanced Search"));
                    searchHistory.addAll(AppUtils.getSearchHistory(this, "broker_search_history"));
                    SurveyAdapter adapter = new SurveyAdapter();
                    adapter.context = self;
                    adapter.items = searchHistory;
                    adapter.mode = searchMode;
                    historyList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }

                // Both lists stay visible until hideSearchResults hides them again, either on Back
                // or when a search result arrives.
                historyList.setVisibility(View.VISIBLE);
                placesList.setVisibility(View.VISIBLE);
                break;

            case R.id.layout_about:
                startActivity(new Intent(this, StaticDataActivity.class)
                        .putExtra("is_about_us", true));
                break;

            case R.id.layout_language:
                // Request code 2001 makes onActivityResult restart this activity so the chosen
                // language is applied.
                startActivityForResult(new Intent(this, LanguageActivity.class), 2001);
                break;

            case R.id.option_profile:
                startActivity(new Intent(this, EditProfileActivity.class));
                break;
            case R.id.option_billing:
                startActivity(new Intent(this, BillingStatment.class));
                break;

            case R.id.option_liveSupport:
                DialogHelper.showLiveSupport(this);
                break;

            case R.id.option_feedback:
                // The recipient comes from remote config key "suggestion_email" at click time; the
                // subject is left empty.
                String[] TO = {FirebaseRemoteConfig.getInstance().getString("suggestion_email")};
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                // If no installed app handles mailto, the click does nothing instead of crashing
                // with ActivityNotFoundException.
                if (emailIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(emailIntent);
                }
                break;

            case R.id.option_termsUse:
                // Terms (and FAQ below) open only when ApiClient reports a connection; when
                // offline the tap is silently ignored. Only Terms logs an analytics event.
                if (ApiClient.isConnected(this)) {
                    startActivity(new Intent(this, TermsActivity.class));
                    logMenuSelection("menu_terms");
                }
                break;

            case R.id.option_faq:
                if (ApiClient.isConnected(this)) {
                    startActivity(new Intent(this, FAQActivity.class));
                }
                break;

            case R.id.option_contactUs:
                startActivity(new Intent(this, ContactUsActivity.class));
                break;

            case R.id.option_logOut:
                // The listener index picks the action for each button. Every dialog here uses its
                // own pair of indexes, such as 0 and 1 for logout and 2 and 3 for account
                // deletion.
                AppUtils.showDialog(this,
                        false,
                        "Logout",
                        "You will be logged out from your account " + getSharedPreferences("MySP", MODE_PRIVATE).getString("emailIDD", "") + ", then you can delete the account. Do you want to proceed?",
                        "Logout",
                        "Cancel",
                        new MainDialogClickListener(this, 0),
                        new MainDialogClickListener(this, 1)
                );
                break;

            case R.id.option_DeleteMyAccount:
                AppUtils.showDialog(this,
                        true,
                        null,
                        getResources().getString(R.string.alert_message),
                        getResources().getString(R.string.delete_acc_title),
                        getResources().getString(R.string.cancel),
                        new MainDialogClickListener(this, 2),
                        new MainDialogClickListener(this, 3)
                );
                break;

            default:
        }
    }

    /**
     * Back unwinds in a fixed order: open drawer, then open map, then open search, and only then
     * the exit confirmation with listener indexes 4 and 5.
     */
    @Override
    public final void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            if (mapOpen) {
                mapOpen = false;
                mapPager.setVisibility(View.GONE);
                homeScroll.setVisibility(View.VISIBLE);
            } else {
                if (searchView.isSearchOpen()) {
                    hideSearchResults();

                } else {
                    AppUtils.showDialog(self,
                            true,
                            null,
                            getResources().getString(R.string.exit_confirm_prompt),
                            getResources().getString(R.string.exit_confirm_title),
                            getResources().getString(R.string.cancel),
                            new MainDialogClickListener(this, 4),
                            new MainDialogClickListener(this, 5)
                    );
                }
            }
        }
    }

    /**
     * Closes the search view and hides both suggestion lists; it is called on Back and before a
     * search result is applied.
     */
    public final void hideSearchResults() {
        searchView.closeSearch();
        // The search panel comes back only in a search mode, because tab 0 (mode 0) has no
        // location search bar.
        if (searchMode != 0) searchPanel.setVisibility(View.VISIBLE);
        historyList.setVisibility(View.GONE);
        placesList.setVisibility(View.GONE);
    }

    /**
     * Setup order matters: the locale must be applied before setContentView so the inflated layout
     * uses translated strings, and views must be looked up before listeners, tabs and adapters are
     * attached.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A second instance launched on top of an existing task closes at once. This keeps a
        // single home screen, and it calls super.onCreate before returning.
        if (!isTaskRoot()) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }

        Resources resources;
        Locale locale;
        Configuration configuration;
        DisplayMetrics displayMetrics;
        int sdk;

        super.onCreate(savedInstanceState);

        // Assigned after the task-root check, so logMenuSelection and getAnalytics only work on
        // the instance that stays open.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        ApplicationInfo appInfo;
        // Reads the manifest meta-data so the Places SDK can be started with the geo API key
        // declared there.
        try {
            appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appInfo = null;
        }

        Places.initialize(this, appInfo.metaData.getString("com.google.android.geo.API_KEY"));
        // The override runs only when the "language" flag in "MySP" is true; otherwise the device
        // locale is kept.
        if (self.getSharedPreferences("MySP", MODE_PRIVATE).getBoolean("language", false)) {
            String lang = AppUtils.getLanguage(self);
            locale = new Locale(lang);
            resources = self.getResources();
            configuration = resources.getConfiguration();
            displayMetrics = resources.getDisplayMetrics();
            sdk = Build.VERSION.SDK_INT;

            configuration.setLocale(locale);
            // Above N, createConfigurationContext returns a new context that is discarded here, so
            // the resources are also updated with the new configuration.
            if (sdk > Build.VERSION_CODES.N) {
                self.getApplicationContext().createConfigurationContext(configuration);
                resources.updateConfiguration(configuration, displayMetrics);
            } else {
                resources.updateConfiguration(configuration, displayMetrics);
            }
        }

        // Ids looked up below must exist in main_activity, because each result is dereferenced
        // without a null check.
        setContentView(R.layout.main_activity);

        findViewById(R.id.progressbar_laod_ads).setVisibility(View.GONE);
        findViewById(R.id.layout_root).setVisibility(View.VISIBLE);

        // Remote config defaults are loaded before the version checks and the tutorial lookup
        // below read config values.
        AppUtils.initRemoteConfigDefaults(this);

        homeScroll = (ScrollView) findViewById(R.id.home_scroll_view);
        mapPager = (ViewPager) findViewById(R.id.main_ads_view_pager);
        searchHistory = new ArrayList<>();
        versionText = (TextView) findViewById(R.id.background_changer_mess);
        ImageView profile = (ImageView) findViewById(R.id.ic_hamburger);
        locationText = (TextView) findViewById(R.id.tv_current_location);
        searchPanel = (RelativeLayout) findViewById(R.id.search_relative_layout);
        profileImage = (CircleImageView) findViewById(R.id.imageView_LogoGmail);
        userNameText = (TextView) findViewById(R.id.textView_Login_Name);
        userEmailText = (TextView) findViewById(R.id.textView_userEmail);
        profileLayout = (LinearLayout) findViewById(R.id.option_profile);
        LinearLayout tutorialLayout = (LinearLayout) findViewById(R.id.btn_getwaterbody_1);
        billingLayout = (LinearLayout) findViewById(R.id.option_billing);
        LinearLayout liveSupport = (LinearLayout) findViewById(R.id.option_liveSupport);
        LinearLayout contactUs = (LinearLayout) findViewById(R.id.option_contactUs);
        emailLayout = (LinearLayout) findViewById(R.id.option_feedback);
        termsLayout = (LinearLayout) findViewById(R.id.option_termsUse);
        faqLayout = (LinearLayout) findViewById(R.id.option_faq);
        deleteAccountLayout = (LinearLayout) findViewById(R.id.option_DeleteMyAccount);
        logoutLayout = (LinearLayout) findViewById(R.id.option_logOut);
        LinearLayout language = (LinearLayout) findViewById(R.id.layout_language);
        LinearLayout about = (LinearLayout) findViewById(R.id.layout_about);
        menuLogoutLayout = (LinearLayout) findViewById(R.id.option_DeleteLogout);
        loginButton = (Button) findViewById(R.id.google_login);
        languageText = (TextView) findViewById(R.id.tv_language);
        updateBanner = (LinearLayout) findViewById(R.id.ll_home_hindi_ads_header);

        profile.setOnClickListener(this);
        about.setOnClickListener(this);
        language.setOnClickListener(this);
        profileLayout.setOnClickListener(this);
        tutorialLayout.setOnClickListener(this);
        billingLayout.setOnClickListener(this);
        liveSupport.setOnClickListener(this);
        contactUs.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        termsLayout.setOnClickListener(this);
        faqLayout.setOnClickListener(this);
        deleteAccountLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        menuLogoutLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        searchPanel.setOnClickListener(this);
        locationText.setOnClickListener(this);

        findViewById(R.id.btn_land_records_meauring).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_land_records_meauring).setOnClickListener(this);

        findViewById(R.id.land_measure).setOnClickListener(this);

        findViewById(R.id.btn_land_records_compass).setOnClickListener(this);
        findViewById(R.id.land_stu).setOnClickListener(this);

        findViewById(R.id.btn_unit_conversion).setOnClickListener(this);
        findViewById(R.id.btn_unit_converter_icon).setOnClickListener(this);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ((CoordinatorLayout.LayoutParams) ((AppBarLayout) findViewById(R.id.money_layout_root)).getLayoutParams()).setBehavior(new AppBarLayout.Behavior());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(getResources().getString(R.string.home_title));
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(self, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // Any language code other than "mr" or "hi" is labeled English.
        switch (AppUtils.getLanguage(self)) {
            case "mr":
                languageText.setText("Language - " + getString(R.string.Marathi));
                break;
            case "hi":
                languageText.setText("Language - " + getString(R.string.Hindi));
                break;
            default:
                languageText.setText("Language - " + getString(R.string.english));
        }

        mainPager = (ViewPager) findViewById(R.id.main_ads_view_pager);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        TabFragmentAdapter adapter = new TabFragmentAdapter(supportFragmentManager);
        landFragment = new AdsTabsFragment();
        landFragment.tabIconColors = new int[]{R.drawable.ic_land_history, R.drawable.ic_nearby_land, R.drawable.ic_auction_land};
        mapFragment = new LandAdsTabsFragment();
        surveyFragment = new SurveyTabsFragment();
        surveyFragment.tabIcons = new int[]{R.drawable.survey_no_icon, R.drawable.ic_home_history};

        // Three pages: reports (0), land ads searched by district (1) and brokers searched by
        // village (2), the positions ModeSwitchListener and openFromExtras use.
        AdsTabsFragment fragment = landFragment; // first tab
        String title = getResources().getString(R.string.nearby);

        // The first tab is added straight to the adapter's lists, while the next two use
        // addFragment; either way fragments and titles must stay index-aligned.
        adapter.fragments.add(fragment);
        adapter.titles.add(title);
        adapter.addFragment(mapFragment, getResources().getString(R.string.tab_land_ads));
        adapter.addFragment(surveyFragment, getResources().getString(R.string.tab_brokers));
        mainPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(mainPager);

        // Page changes go through ModeSwitchListener, which receives this activity and can update
        // its fields.
        mainPager.addOnPageChangeListener(new ModeSwitchListener(this, 0));

        historyList = (RecyclerView) findViewById(R.id.layout_places);
        LinearLayoutManager layoutManager = new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false);
        historyList.setLayoutManager(layoutManager);

        placesList = (RecyclerView) findViewById(R.id.recycler_places);
        // Place suggestion picks are passed back through this callback object, built with index
        // 27, which the adapter holds as its apiClient.
        ScreenCallbacks selectionCallback = new ScreenCallbacks(this, 27);
        placesAdapter = new PlacesAdapter();
        placesAdapter.items = new ArrayList<>();
        placesAdapter.context = self;
        placesAdapter.placesClient = Places.createClient(self);
        placesAdapter.apiClient = selectionCallback;
        // One autocomplete session token is created per activity instance and shared by every
        // query the adapter makes.
        placesAdapter.sessionToken = AutocompleteSessionToken.newInstance();
        placesList.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false));
        placesList.setAdapter(placesAdapter);

        // Called once per onCreate, so the rating counter counts launches of the task-root
        // instance, not resumes.
        showRatingDialog();

        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(new SearchViewListener(this));
        searchView.setOnSearchViewListener(new SearchViewListener(this));

        updateBanner.setVisibility(View.GONE);
        // Example: versionCode 40 with force_upgrade_version 42 shows a dialog that cannot be
        // cancelled and has no negative button. With force 38 and latest_version 45, the banner
        // and snackbar appear instead. With latest 40 or lower, neither appears.
        if (AppVersion.versionCode < FirebaseRemoteConfig.getInstance().getLong("force_upgrade_version")) {
            AppUtils.showDialog(self, false, getString(R.string.upgrade_app),
                    getString(R.string.make_force_update_message),
                    getString(R.string.upgrade_app_now), null,
                    new MainDialogClickListener(this, 6),
                    null);
        } else if (AppVersion.versionCode < FirebaseRemoteConfig.getInstance().getLong("latest_version")) {
            updateBanner.setVisibility(View.VISIBLE);
            String string = getResources().getString(R.string.new_update_download);
            final LinearLayout viewReference = updateBanner;
            final ClickDispatcher upgradeAction = new ClickDispatcher(this, 14);
            // -2 is Snackbar.LENGTH_INDEFINITE, so the upgrade snackbar stays until it is
            // dismissed or its action is taken.
            upgradeSnackbar = Snackbar.make(viewReference, string, -2);
            upgradeSnackbar.getView().setBackgroundColor(self.getResources().getColor(R.color.Green700));
            upgradeSnackbar.setActionTextColor(self.getResources().getColor(R.color.Grey100));
            upgradeSnackbar.setAction(self.getResources().getString(R.string.upgrade_app_now), new DispatchListener(upgradeAction, 2));
            upgradeSnackbar.show();
            // The same callback object listens to the drawer and handles banner clicks, so both
            // share its state.
            final MainSheetCallback sheetCallback = new MainSheetCallback(this);
            drawerLayout.addDrawerListener(sheetCallback);
            updateBanner.setOnClickListener(new ActionClickListener(5, this, sheetCallback));
        }
        // The refresh flag is false on launch; after a successful login, onActivityResult asks
        // again with true.
        fetchFcmToken(false);

        final String tutorialVideoId = FirebaseRemoteConfig.getInstance().getString("how_to_use_video_id");
        // The tutorial appears only while the first-time flag is still true and remote config
        // supplies a non-empty video id.
        boolean firstTime = getSharedPreferences("shared_pref", MODE_PRIVATE).getBoolean("is_first_time_open", true);
        if (firstTime && !tutorialVideoId.equals("")) {
            // The flag is cleared before the dialog is shown, so it appears at most once even if
            // the app is closed without pressing SKIP or PLAY.
            SharedPreferences.Editor editor = getSharedPreferences("shared_pref", MODE_PRIVATE).edit();
            editor.putBoolean("is_first_time_open", false);
            editor.apply();

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_first_time, null);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setNegativeButton(
                    "SKIP",
                    new MainDialogClickListener(this, 7));

            dialogBuilder.setPositiveButton(
                    "PLAY",
                    new ShareVideoClickListener(this, tutorialVideoId, 0));

            tutorialDialog = dialogBuilder.create();
            tutorialDialog.show();
        }

        // Uses activity-scoped preferences, separate from "MySP" and "shared_pref". The lookup
        // runs on the executor until that flag is stored.
        if (!getPreferences(MODE_PRIVATE).getBoolean("checkedInstallReferrer", false)) {
            final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
            executor.execute(new IndexedRunnable(12, this, referrerClient));
        }
    }

    /**
     * Only RESULT_OK results are handled; cancelled login, search or language screens leave the
     * screen unchanged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Google login result: a known user resumes any deep-link extras at once, while a
                // new user is sent to LoginActivity with the same extras and comes back under
                // 1002.
                case 1001:
                    if (data != null) {
                        boolean profileExist = data.getBooleanExtra("is_user_exist", false);

                        if (profileExist) {
                            fetchFcmToken(true);
                            openFromExtras(data.getExtras());
                        } else {
                            Intent intent = new Intent(self, LoginActivity.class);
                            if (data.getExtras() != null) {
                                intent.putExtras(data.getExtras());
                            }
                            startActivityForResult(intent, 1002);
                        }
                    }
                    break;

                // Search result. The SurveyModel is read from the extra key "date", and "fromFlag"
                // defaults to 2 when absent.
                case 3: {
                    if (data != null) {
                        hideSearchResults();
                        SurveyModel survey = (SurveyModel) data.getSerializableExtra("date");

                        int flag = data.getIntExtra("fromFlag", 2);

                        // Flag 2 targets the broker tab. The survey filter is applied only if a
                        // NearbySurveyFragment has been registered as currentFragment.
                        if (flag == 2) {
                            // Example: village "Wadi", taluka "Haveli", district "Pune", state
                            // "Maharashtra" gives "Wadi,Haveli,Pune,Maharashtra".
                            villageLabel = survey.villageName + "," + survey.talukaName + ","
                                    + survey.districtName + "," + survey.stateName;
                            setLocationText(villageLabel);
                            surveyFragment.viewPager.setCurrentItem(0);
                            if (currentFragment != null) {
                                NearbySurveyFragment surveyTarget = (NearbySurveyFragment) currentFragment;
                                surveyTarget.surveyFilter = survey;
                                surveyTarget.searchByLocation = false;
                                surveyTarget.loadSurveys();
                            }

                        } else if (flag == 1) {
                            districtLabel = survey.villageName + "," + survey.talukaName + ","
                                    + survey.districtName + "," + survey.stateName;
                            setLocationText(districtLabel);

                            ViewPager mapTabs = mapFragment.viewPager;
                            if (mapTabs != null) {
                                mapTabs.setCurrentItem(0);
                            }

                            LandAdsFragment landTarget = (LandAdsFragment) fragmentPlaces;
                            landTarget.isLatLongSearch = false;
                            landTarget.survey = survey;
                            landTarget.displayedAds.clear();
                            landTarget.loadAds();
                        }
                    }
                    break;

                }

                // Language change: the activity finishes and relaunches itself with no transition,
                // so onCreate applies the new locale.
                case 2001:
                    finish();
                    startActivity(new Intent(self, MainActivity.class));
                    overridePendingTransition(0, 0);
                    break;

                // Profile completed after login; handled the same way as an existing user under
                // 1001.
                case 1002:
                    fetchFcmToken(true);
                    openFromExtras(data.getExtras());
                    break;

                default:
            }
        }
    }

    /**
     * Request codes match the fragments that asked: 1001 resumes the survey fragment and 1002 the
     * land ads fragment.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1001) {
            NearbySurveyFragment surveyTarget = (NearbySurveyFragment) currentFragment;
            // One denied permission shows the toast and stops. An empty result array, such as an
            // interrupted request, falls through to the retry below.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    AppUtils.showToast(surveyTarget.activity, surveyTarget.getString(R.string.need_location_permission));
                    return;
                }
            }
            surveyTarget.checkLocationPermission(false);
            return;
        }
        if (requestCode == 1002) {
            LandAdsFragment landTarget = (LandAdsFragment) fragmentPlaces;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    AppUtils.showToast(landTarget.activity, landTarget.getString(R.string.need_location_permission));
                    return;
                }
            }
            landTarget.checkLocationPermission(false);
        }
    }

    /**
     * Runs on every return to the screen, so login or logout done in other activities is reflected
     * here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        versionText.setText("Version: " + AppVersion.versionCode);
        if (AppUtils.isLoggedIn(self)) {
            profileLayout.setVisibility(View.VISIBLE);
            deleteAccountLayout.setVisibility(View.VISIBLE);
            logoutLayout.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            billingLayout.setVisibility(View.VISIBLE);
            menuLogoutLayout.setVisibility(View.VISIBLE);

            String profileImageUrl = self.getSharedPreferences("MySP", MODE_PRIVATE).getString("userLoginImage", "");
            AppUtils.loadImage(self, profileImageUrl, profileImage);
            userNameText.setText(AppUtils.getUserName(self));
            userEmailText.setText(AppUtils.getUserEmail(self));
        } else {
            profileLayout.setVisibility(View.GONE);
            deleteAccountLayout.setVisibility(View.GONE);
            logoutLayout.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            billingLayout.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps this entry's space in the drawer layout when logged
            // out.
            menuLogoutLayout.setVisibility(View.INVISIBLE);
        }

        // Tab 0 has no location search, so its search panel and history row are hidden whenever
        // the screen resumes on that tab.
        if (mainPager.getCurrentItem() == 0) {
            searchPanel.setVisibility(View.GONE);
            historyList.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the ads pager in place of the home scroll; Back reverses this through mapOpen.
     */
    public void openMapUI(View v) {
        mapOpen = true;
        mapPager.setVisibility(View.VISIBLE);
        homeScroll.setVisibility(View.GONE);
        logMenuSelection("menu_7_12_on_map");
    }

    /**
     * Remote config decides at click time whether the measuring screen may use map places, and the
     * flag is passed as an extra.
     */
    public void openMeasureUI(View v) {
        boolean isMapEnabled = FirebaseRemoteConfig.getInstance().getBoolean("enable_measuremap_places");
        Intent measureIntent = new Intent(self, FieldAreaMeasure.class)
                .putExtra("enable_measuremap_places", isMapEnabled);
        startActivity(measureIntent);
        logMenuSelection("menu_measure_area");
    }

    public void openCompassUI(View v) {
        boolean isMapEnabled = FirebaseRemoteConfig.getInstance().getBoolean("enable_compassmap_places");
        Intent compassIntent = new Intent(self, CompassHome.class)
                .putExtra("enable_compassmap_places", isMapEnabled);
        startActivity(compassIntent);
        logMenuSelection("menu_compass");
    }

    public void openUnitConverterUI(View v) {
        Intent converterIntent = new Intent(self, UnitConvertorActivity.class);
        startActivity(converterIntent);
        logMenuSelection("menu_unit_converter");
    }

    /**
     * The video URL is read from remote config on each tap.
     */
    public void openUserGuideVideoUI(View v) {
        String URL = FirebaseRemoteConfig.getInstance().getString("youtube_url");
        Intent implicitIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
        startActivity(implicitIntent);
        logMenuSelection("menu_user_guide_video");
    }

    public final void setLocationText(String text) {
        locationText.setText(text);
    }

    /**
     * The share listener receives the message body, and index 8 handles Cancel.
     */
    public void shareApp(View v) {
        String body = self.getResources().getString(R.string.share_app_message);
        AppUtils.showDialog(self,
                true,
                "Message",
                body,
                getString(R.string.share_link_title),
                getString(R.string.cancel),
                new ShareVideoClickListener(this, body, 1),
                new MainDialogClickListener(this, 8)
        );
    }

    /**
     * Counts launches in "MySP" and, when due, shows the rating prompt. The counter is incremented
     * even when rating is finished or the network is down.
     */
    private void showRatingDialog() {
        int rateCount = self.getSharedPreferences("MySP", MODE_PRIVATE).getInt("rateCount", 0);
        rateCount++;
        SharedPreferences.Editor rateEditor = self.getSharedPreferences("MySP", MODE_PRIVATE).edit();
        rateEditor.putInt("rateCount", rateCount);
        rateEditor.apply();

        // Once "rating_already_done" is true, or with no network, only the counter changes.
        if (!self.getSharedPreferences("MySP", MODE_PRIVATE).getBoolean("rating_already_done", false) && ApiClient.isNetworkAvailable(self)) {
            long lastShownDataValue = self.getSharedPreferences("MySP", MODE_PRIVATE).getLong("launchDate", 0);

            // The first eligible launch stores the current time, but the local value stays 0 for
            // the rest of this call.
            if (lastShownDataValue == 0) {
                rateEditor = self.getSharedPreferences("MySP", MODE_PRIVATE).edit();
                rateEditor.putLong("launchDate", System.currentTimeMillis());
                rateEditor.apply();
            }

            int launchCount = self.getSharedPreferences("MySP", MODE_PRIVATE).getInt("rateCount", 0);

            // Ask after at least four launches and three days since the last prompt
            if (launchCount >= 4) {
                // The window is 259,200,000 ms (3 days), which fits in an int. Example: launches
                // one to three offline leave launchDate at 0, so the fourth launch online gives 0
                // + 259,200,000 ≤ now and the prompt shows at once.
                if (System.currentTimeMillis() >= lastShownDataValue + (3 * (24 * 60 * 60 * 1000))) {
                    AppUtils.showRatingPrompt(self,
                            self.getResources().getString(R.string.rating_dialog_title),
                            self.getResources().getString(R.string.rating_dialog_prompt),
                            self.getResources().getString(R.string.rate_app_text),
                            self.getResources().getString(R.string.never_button_text),
                            self.getResources().getString(R.string.later_button_text),
                            new RatingDialogListener(self, 1),
                            new DismissClickListener(0),
                            new RatingDialogListener(self, 2)
                    );

                    // After the prompt the counter restarts at 0 and launchDate becomes now, so
                    // the next prompt needs four more launches and three more days.
                    rateEditor = self.getSharedPreferences("MySP", MODE_PRIVATE).edit();
                    rateEditor.putInt("rateCount", 0);
                    rateEditor.apply();
                    rateEditor = self.getSharedPreferences("MySP", MODE_PRIVATE).edit();
                    rateEditor.putLong("launchDate", System.currentTimeMillis());
                    rateEditor.apply();
                }
            }
        }
    }

    /**
     * Asynchronous: the token arrives later in TokenUpdateListener, which receives the refresh
     * flag.
     */
    public final void fetchFcmToken(boolean refresh) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                new TokenUpdateListener(this, refresh)
        );
    }

    /**
     * The result returns to onActivityResult under 1001, carrying any extras passed here.
     */
    public final void startGoogleLogin(Bundle bundle) {
        Intent googleLoginIntent = new Intent(self, GoogleLoginActivity.class);
        if (bundle != null) {
            googleLoginIntent.putExtras(bundle);
        }
        self.startActivityForResult(googleLoginIntent, 1001);
    }

    /**
     * Resumes a deep link after login. A named activity takes priority over a named fragment, and
     * both refresh broadcasts are sent for any non-null bundle.
     */
    public final void openFromExtras(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String fragmentName = bundle.getString("open_fragment");
        String activityName = bundle.getString("open_activity");

        if (!TextUtils.isEmpty(activityName)) {
            Intent intent = new Intent();
            // The class name is resolved within this app's package, and the whole bundle is
            // forwarded to it.
            intent.setClassName(self, activityName);

            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            // Only LandAdsTabsFragment, matched by canonical name ignoring case, selects page 1;
            // other fragment names leave the tab unchanged.
            if (!TextUtils.isEmpty(fragmentName) && fragmentName.equalsIgnoreCase(LandAdsTabsFragment.class.getCanonicalName())) {
                mainPager.setCurrentItem(1);
            }
        }
        AppUtils.sendRefreshCreditsBroadcast(self);
        // Fragments registered with LocalBroadcastManager for this action reload their report
        // data.
        Intent intent = new Intent("in.nortavia.refreshreport");
        LocalBroadcastManager.getInstance(self).sendBroadcast(intent);
    }

    /**
     * Logs a standard SELECT_ITEM event whose item name is the given menu key.
     */
    public final void logMenuSelection(String selected) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, selected);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, params);
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it: the unchecked cast to T is
     * erased at runtime, so the original exception is thrown as it is.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
