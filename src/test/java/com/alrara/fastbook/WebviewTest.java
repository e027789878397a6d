/*
 * Robolectric tests for the main webview activity. Each test builds a fresh activity through
 * create, start and resume, then drives it through its web view's shadow, its options menu, its
 * bar buttons and its back key. Results are read from Robolectric shadows: the last loaded URL,
 * the next started intent, the latest alert dialog, the vibrator and the log. The static helpers
 * and constants are shared with AboutTest and Start. The log checks rely on lines that the stub ad
 * and tracker classes write.
 */
package com.alrara.fastbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebviewTest {

    /**
     * These are addresses the app is expected to open. They are package-visible so AboutTest holds
     * the about screen to the same links.
     */
    static final String STORE = "https://play.google.com/store/apps/developer?id=EXAMPLE+DEVELOPER";
    static final String APP_LINK = "fb://profile/100000000000000";
    static final String LIKE_PAGE = "http://www.facebook.com/exampledevapps";

    /**
     * The controller is kept so a test can advance the lifecycle. The web field is the R.id.web
     * view that most assertions read through its shadow.
     */
    private ActivityController<webview> controller;
    private webview activity;
    private WebView web;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(webview.class).setup();
        activity = controller.get();
        web = activity.findViewById(R.id.web);
    }

    /** The options menu as the window builds it, for the activity to fill. */
    static Menu optionsMenu(Activity activity) {
        // A PopupMenu provides a real Menu without needing an action bar. onCreatePanelMenu with
        // the options-panel feature reaches the activity's onCreateOptionsMenu, and the assertion
        // requires it to return true, meaning the menu is to be shown.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
        return menu;
    }

    /** Chooses a menu item as the window does when the user taps it. */
    static boolean select(Activity activity, int id) {
        // The menu is rebuilt on each call, so the item comes from what the activity inflates now.
        // onMenuItemSelected routes to onOptionsItemSelected and returns its result. An id the
        // menu lacks makes findItem give null.
        return activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, optionsMenu(activity).findItem(id));
    }

    /** Starting an intent that no app takes now throws; only a browser for the Like page is there. */
    static void onlyBrowserInstalled() {
        // With checks on, startActivity throws ActivityNotFoundException when no registered
        // activity matches the intent. Without them, every intent is just recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The filter accepts only http view intents with the default category. An fb: link
        // therefore finds no activity, while the http like page does.
        filter.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    static long vibrated(Activity activity) {
        // Gives the duration of the last vibrate call the shadow recorded, or 0 if there was none.
        // Earlier calls are not visible.
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    private String url() {
        // Gives the last URL passed to loadUrl on the web view. A reload is counted separately and
        // does not show up here.
        return shadowOf(web).getLastLoadedUrl();
    }

    private Intent next() {
        // Pops one intent from the shadow's queue of started activities, so two calls never return
        // the same intent. It gives null once the queue is empty.
        return shadowOf(activity).getNextStartedActivity();
    }

    private AlertDialog backWithNoHistory() {
        // No history has been pushed, so back is expected to show the exit prompt.
        // getLatestAlertDialog is null if no dialog was built, and the isShowing check would then
        // fail.
        activity.onBackPressed();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // The message is compared exactly, including the double space.
        assertEquals("Do you really want to exit  App?", shadowOf(prompt).getMessage().toString());
        return prompt;
    }

    private void click(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        // Button handlers and dismissal may post work to the main looper. Idling runs that work
        // before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainScreenLoadsTheSiteWithItsSettings() {
        assertEquals("http://m.facebook.com", url());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getUseWideViewPort());
        assertTrue(web.getSettings().getLoadWithOverviewMode());
        assertEquals(0xff3b5998, shadowOf(web).getBackgroundColor());
    }

    @Test
    public void progressBarShowsBelowHundredAndHidesAtHundred() {
        ProgressBar bar = activity.findViewById(R.id.progressBar1);
        // Calling the registered chrome client directly simulates progress events. The order 100,
        // then 40, then 100 checks hiding, showing with the bar set to 40, and hiding again.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void interstitialAdIsShownOnceLoaded() {
        // This relies on the ad stub logging "shown <unit id> over <local class name>". For
        // com.alrara.fastbook.webview, the local class name is "webview".
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream()
                .anyMatch(log -> log.msg.startsWith("shown") && log.msg.endsWith("webview")));
    }

    @Test
    public void trackerFollowsStartAndStop() {
        // The tracker stub logs "activityStart com.alrara.fastbook.webview in
        // com.alrara.fastbook", so the check matches on a prefix. Before stop, only the start line
        // exists.
        assertTrue(tracked("activityStart com.alrara.fastbook.webview"));
        assertFalse(tracked("activityStop com.alrara.fastbook.webview"));
        controller.pause().stop();
        assertTrue(tracked("activityStop com.alrara.fastbook.webview"));
    }

    static boolean tracked(String prefix) {
        return ShadowLog.getLogsForTag("EasyTracker").stream().anyMatch(log -> log.msg.startsWith(prefix));
    }

    @Test
    public void loadErrorShowsTheBundledImage() throws Exception {
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Calls the registered client's error callback with a host lookup error. The activity is
        // expected to load the bundled asset instead. Decoding net.png checks that the asset
        // exists and is a valid image.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no network", "http://m.facebook.com");
        assertEquals("file:///android_asset/net.png", url());
        assertNotNull(BitmapFactory.decodeStream(activity.getAssets().open("net.png")));
    }

    @Test
    public void barButtonsLoadTheirPages() {
        int[] ids = { R.id.btn_chat, R.id.btn_event, R.id.btn_friendsr, R.id.btn_msg, R.id.btn_noti,
                R.id.btn_page, R.id.btn_home };
        // urls[i] belongs to ids[i]. Home comes last, so the loop ends on the start page.
        String[] urls = { "https://m.facebook.com/buddylist.php?", "https://www.facebook.com/events/list",
                "https://www.facebook.com/friends/", "https://m.facebook.com/messages",
                "https://m.facebook.com/notifications.php?", "https://www.facebook.com/pages",
                "http://m.facebook.com" };
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            assertEquals(urls[i], url());
        }
        // Refresh goes through reload rather than loadUrl, so it is counted on its own. A count of
        // 1 also shows that none of the bar buttons above reloaded.
        activity.findViewById(R.id.btn_refresh).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void hideAndShowSwapTheBars() {
        // isShown checks the view and all its ancestors, so hiding a parent container is enough to
        // flip these results.
        View bar = activity.findViewById(R.id.contenedor_botones);
        View restore = activity.findViewById(R.id.vis_layout);
        assertTrue(bar.isShown());
        assertFalse(restore.isShown());
        activity.findViewById(R.id.btn_hide).performClick();
        assertFalse(bar.isShown());
        assertTrue(restore.isShown());
        activity.findViewById(R.id.imageButton1).performClick();
        assertTrue(bar.isShown());
        assertFalse(restore.isShown());
    }

    @Test
    public void backWithHistoryGoesToThePreviousPage() {
        // The shadow's history now holds two entries. Back is expected to call goBack, which moves
        // the current URL to the first entry, and no dialog appears.
        shadowOf(web).pushEntryToHistory("http://m.facebook.com");
        shadowOf(web).pushEntryToHistory("https://m.facebook.com/messages");
        activity.onBackPressed();
        assertEquals("http://m.facebook.com", web.getUrl());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void exitPromptYesClosesAndOpensExitScreen() {
        // Only the outcomes are checked, not the order of the vibration, the finish and the start
        // of appad.
        click(backWithNoHistory(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(100, vibrated(activity));
        assertTrue(activity.isFinishing());
        assertEquals(appad.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void exitPromptNoOrCancelStays() {
        AlertDialog prompt = backWithNoHistory();
        click(prompt, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(100, vibrated(activity));
        assertFalse(prompt.isShowing());
        // A second prompt is built after the first was dismissed, and getLatestAlertDialog returns
        // the new one. Pressing back on the dialog cancels it, and cancelling must not finish the
        // activity or start anything either.
        prompt = backWithNoHistory();
        prompt.onBackPressed();
        assertFalse(prompt.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(next());
    }

    @Test
    public void menuItemsDoWhatTheySay() {
        Menu menu = optionsMenu(activity);
        // The activity's menu must inflate exactly 8 items, each visible and with a title that is
        // not blank.
        assertEquals(8, menu.size());
        for (int i = 0; i < menu.size(); i++) {
            assertTrue(menu.getItem(i).isVisible());
            assertFalse(menu.getItem(i).getTitle().toString().trim().isEmpty());
        }
        assertTrue(select(activity, R.id.Refresh));
        assertEquals(1, shadowOf(web).getReloadInvocations());

        assertTrue(select(activity, R.id.about));
        assertEquals(about.class.getName(), next().getComponent().getClassName());

        assertTrue(select(activity, R.id.share));
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("http://play.google.com/store/apps/details?id=com.alrara.fastbook"));

        assertTrue(select(activity, R.id.contact));
        Intent mail = next();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(Arrays.asList("developer@example.com", "developer.alt@example.com"),
                Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals("user from ffbook", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Sended From ffacebook", mail.getStringExtra(Intent.EXTRA_TEXT));

        // Unlike the other items, the return value of like is not checked, only the link it
        // starts.
        select(activity, R.id.like);
        assertEquals(APP_LINK, next().getDataString());

        assertTrue(select(activity, R.id.MoreApps));
        assertEquals(STORE, next().getDataString());

        assertTrue(select(activity, R.id.twitter));
        assertEquals("https://twitter.com/ExampleDevApps", next().getDataString());
        // Only the last vibration is visible, so this shows that twitter vibrated for 100 ms, not
        // that every item did.
        assertEquals(100, vibrated(activity));

        // R.id.yes comes from appad's layout and the activity does not handle it. Selecting it
        // must return false and start nothing.
        assertFalse(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL,
                menu.add(Menu.NONE, R.id.yes, Menu.NONE, "not in main")));
        assertNull(next());

        assertTrue(select(activity, R.id.Exit));
        assertTrue(activity.isFinishing());
        assertEquals(appad.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void likeFallsBackToTheBrowserWithoutTheApp() {
        onlyBrowserInstalled();
        select(activity, R.id.like);
        assertEquals(LIKE_PAGE, next().getDataString());
    }

    @Test
    public void exitScreenOffersTheDevelopersPage() {
        select(activity, R.id.Exit);
        // The exit intent is passed on, so appad starts just as the main screen launched it.
        appad exit = Robolectric.buildActivity(appad.class, next()).setup().get();
        assertTrue(exit.findViewById(R.id.yes).isShown());
        exit.findViewById(R.id.yes).performClick();
        assertEquals(100, vibrated(exit));
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        // Yes opens the store page but leaves the exit screen running. No then closes the screen
        // and starts nothing.
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.no).performClick();
        assertTrue(exit.isFinishing());
        assertNull(shadowOf(exit).getNextStartedActivity());
    }
}
