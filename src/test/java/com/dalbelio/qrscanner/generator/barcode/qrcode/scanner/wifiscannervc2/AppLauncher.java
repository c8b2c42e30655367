/*
 * Runs a chain of up to ten activities. Each one is built from the previous screen's started
 * intent and idled in one-second simulated steps until it starts another activity or thirty
 * seconds pass. After each screen, print walks the decor view depth-first and writes every visible
 * text, plus a showing dialog's texts. The fixed w411dp-h891dp qualifiers give the decor view a
 * definite size, so the final draw into a bitmap has non-zero dimensions.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric the way Android starts it (not run with the tests; see README):
 * the manifest's InitializationProvider, MyApp, then the launcher activity, or the activity named
 * by -Dlaunch=<class>. It follows each screen the app opens until one waits for the user, prints
 * each screen's texts and saves the last one as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        // Set up first so that anything registered with androidx Startup is initialized before any
        // activity is built.
        Robolectric.setupContentProvider(InitializationProvider.class);
        android.content.Context app = RuntimeEnvironment.getApplication();
        // An empty property selects the package's launcher intent. A name without a dot is
        // resolved under this class's package plus ".activities."; for example,
        // -Dlaunch=QRActivity becomes that package's activities.QRActivity.
        String name = System.getProperty("launch", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name.contains(".") ? name : getClass().getPackage().getName() + ".activities." + name);
        Activity activity = null;
        // Stops after ten screens or as soon as a screen started nothing the loop can follow.
        for (int screens = 0; intent != null && screens < 10; screens++) {
            // setup() takes the activity through create, start and resume and makes it visible
            // before the looper is idled.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            intent = null;
            // Up to thirty one-second steps. A screen that moves on after three simulated seconds
            // is left after the third step, and the next loop pass builds the activity it started.
            for (int second = 0; second < 30 && intent == null; second++) {
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                intent = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog is printed only while it is still showing.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("-- dialog");
                print(dialog.getWindow().getDecorView());
            }
            // An intent with no component, such as an implicit share or view intent, cannot be
            // turned into a class here, so it is printed and the chain ends.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("-> " + intent);
                intent = null;
            }
        }
        View root = activity.getWindow().getDecorView();
        // ARGB_8888 at the decor view's full laid-out size, so the PNG matches what was shown.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty EditText prints its hint in brackets instead, so empty form fields still
            // show up in the output.
            if (text.length() == 0 && view instanceof EditText) text = "[" + ((EditText) view).getHint() + "]";
            if (text != null && text.length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
