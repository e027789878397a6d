/*
 * Finds the launcher activity through the package manager's launch intent and builds it through
 * create, start, resume and visible. It then drains the main looper so that posted work runs
 * before anything is read. It walks the window's view tree, prints the menu that
 * WebviewTest.optionsMenu builds, and draws the decor view into a bitmap saved as PNG. Native
 * graphics mode is what makes the drawing produce real pixels.
 */
package com.alrara.fastbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone's launcher does, under Robolectric (the host here): prints what its
 * first screen shows and saves a picture of it to target/screen.png. Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // and the next line would then throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        System.out.println("Screen: " + activity.getTitle() + " (" + launcher.getSimpleName() + ")");
        View decor = activity.getWindow().getDecorView();
        print(decor);
        Menu menu = WebviewTest.optionsMenu(activity);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("  menu: " + menu.getItem(i).getTitle());
        }

        // The decor view has a size only after visible() has attached and laid it out. A width or
        // height of zero makes createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // FileOutputStream does not create folders, so target must already exist. The quality
        // argument of 100 has no effect for lossless PNG.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }

    /** Prints each control with an id that shows, and what it holds. */
    private static void print(View view) {
        // A hidden view also hides everything under it, so returning here skips its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // A positive id whose top byte is 0x7f belongs to the app's own resources: 0x7f0a0012 >>>
        // 24 gives 0x7f. Framework ids (0x01 in the top byte) and views with no id (-1) are not
        // printed, but their children are still walked.
        if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
            String name = view.getResources().getResourceEntryName(view.getId());
            String what = view.getClass().getSimpleName();
            if (view instanceof WebView) {
                what += " " + ((WebView) view).getUrl();
            } else if (view instanceof TextView) {
                what += " \"" + ((TextView) view).getText() + "\"";
            } else if (view instanceof ImageView) {
                what += " " + ((ImageView) view).getDrawable().getIntrinsicWidth() + "x"
                        + ((ImageView) view).getDrawable().getIntrinsicHeight();
            }
            System.out.println("  " + name + ": " + what);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
