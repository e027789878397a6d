/*
 * Robolectric tests for the about activity. It is reached as a user reaches it, through the main
 * webview screen's menu, so every test also covers that menu route. Each control is clicked and
 * the intent it starts is compared with fixed addresses and texts, several of them kept in
 * WebviewTest. WebviewTest also supplies the vibration, tracker-log and browser-only helpers used
 * here.
 */
package com.alrara.fastbook;

import static com.alrara.fastbook.WebviewTest.vibrated;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * The controller is kept so a test can drive later lifecycle steps such as pause and stop. The
     * activity field is the instance it built.
     */
    private ActivityController<about> controller;
    private about activity;

    /** Opens the About screen the way a user does: from the main screen's menu. */
    @Before
    public void open() {
        webview main = Robolectric.buildActivity(webview.class).setup().get();
        WebviewTest.select(main, R.id.about);
        // The intent the main screen recorded is handed to buildActivity, so about gets the same
        // extras a real launch would give it. setup runs create, start and resume.
        controller = Robolectric.buildActivity(about.class, shadowOf(main).getNextStartedActivity()).setup();
        activity = controller.get();
    }

    private Intent click(int id) {
        // isShown fails the test if the control or any of its parents is hidden. The started
        // intent is popped from the shadow's queue, so each click sees only its own intent, or
        // null if it started none.
        assertTrue(activity.findViewById(id).isShown());
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void controlsStartWhatTheySay() {
        Intent mail = click(R.id.mail);
        assertFalse(((TextView) activity.findViewById(R.id.mail)).getText().toString().isEmpty());
        // vibrated gives the length of the last vibrate call, so 100 here means the mail click
        // vibrated for 100 ms.
        assertEquals(100, vibrated(activity));
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(Arrays.asList("developer@example.com", "developer.alt@example.com"),
                Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals("user from fastfacebook", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Sended From fastfacebook", mail.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals("https://twitter.com/ExampleDevApps", click(R.id.twitter).getDataString());
        assertEquals("http://www.devapps.example", click(R.id.web).getDataString());
        assertEquals(WebviewTest.APP_LINK, click(R.id.like).getDataString());
        assertEquals("market://details?id=com.alrara.fastbook", click(R.id.play).getDataString());
        assertEquals(WebviewTest.STORE, click(R.id.logo).getDataString());
        assertEquals(WebviewTest.STORE, click(R.id.copyrite).getDataString());

        Intent chooser = click(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share click wraps its send intent in a chooser, so the wrapped intent is read back
        // from EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("http://play.google.com/store/apps/details?id=com.alrara.fastbook"));
    }

    @Test
    public void likeFallsBackToTheBrowserWithoutTheApp() {
        // Only an http browser is registered and activity checks are on, so the app link for like
        // has no taker. The screen is expected to open the web page instead.
        WebviewTest.onlyBrowserInstalled();
        assertEquals(WebviewTest.LIKE_PAGE, click(R.id.like).getDataString());
    }

    @Test
    public void trackerFollowsStartAndStop() {
        assertTrue(WebviewTest.tracked("activityStart com.alrara.fastbook.about"));
        // The controller drives the lifecycle in order, so pause comes before stop. Stop is what
        // makes the tracker write its activityStop line.
        controller.pause().stop();
        assertTrue(WebviewTest.tracked("activityStop com.alrara.fastbook.about"));
    }
}
