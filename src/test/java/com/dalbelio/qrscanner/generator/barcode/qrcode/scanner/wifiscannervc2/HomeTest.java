/*
 * Drives the home screen NewMainActivity. Buttons and drawer items are clicked and the next
 * started Intent is checked. Rating and exit dialogs are given synthetic touches on their star
 * bar. Ad paths are forced through MyApp's static click counter and held ad, AdsClass's dismiss
 * time and the two SplashActivity ad slots. setUp turns the country flag off and builds a fresh
 * home, so a test sees ads only if it sets the flag itself. rate, installed and market are static
 * package-level helpers.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.*;
import com.zennora.qr.code.password.scanner.wifi.scan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private NewMainActivity home;

    /** Touches a rating dialog's stars on the given star (0: the left edge) and returns its rating button. */
    static TextView rate(Dialog dialog, int stars) {
        // Idling first lets the dialog lay out, so bar.getWidth() is no longer zero.
        shadowOf(Looper.getMainLooper()).idle();
        View bar = dialog.findViewById(R.id.simpleRatingBar);
        // The touch lands at x = width × (stars − 0.5) / 5, the middle of that star. For a width
        // of 500 and stars = 3, that is 500 × 2.5 / 5 = 250, the centre of the third star. stars =
        // 0 is clamped to x = 0, the left edge. Only ACTION_DOWN is sent.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() * Math.max(0, stars - 0.5f) / 5, 1, 0));
        return dialog.findViewById(R.id.rating_btn);
    }

    /** Lets an app on the device answer the intent (the store, a mail app). */
    static Intent installed(Activity activity, Intent intent) {
        // Registers a resolver for exactly this intent in the shadow package manager, so resolving
        // it finds an app.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
        return intent;
    }

    static Intent market(Activity activity) {
        // Store intent for the app's own package id, registered so the 5-star path can resolve it.
        return installed(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    @Before
    public void setUp() {
        UtilsTest.Companion.getShowAddCountry_data().setValue(false);
        home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
    }

    private Intent click(int id) {
        home.findViewById(id).performClick();
        // Idling runs work posted after the click, such as ad callbacks, before the started intent
        // is read. getNextStartedActivity also takes the intent off the queue, so each click sees
        // only its own start.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    private void opens(Class<?> screen, int id) {
        // If nothing was started, click returns null and this throws instead of failing an
        // assertion.
        assertEquals(screen.getName(), click(id).getComponent().getClassName());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        opens(MainActivity.class, R.id.scan_wifi);
        opens(MainActivity.class, R.id.product_scan);
        opens(QRCodeActivity.class, R.id.create_qr);
        opens(ScanHistoryActivity.class, R.id.show_history);
        opens(ScanSettingActivity.class, R.id.setting);
        Intent premium = click(R.id.btn_premium);
        assertEquals(InappActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("main", premium.getStringExtra("inapp_type"));

        // Ads on and the third tap: the interstitial answers "no fill" and the screen still opens.
        UtilsTest.Companion.getShowAddCountry_data().setValue(true);
        // A count of 2 makes this tap the third. The test expects the counter to be back at 0
        // after the ad attempt.
        MyApp.clickCount = 2;
        AdsClass.Companion.setLastAdDismissTime(0);
        opens(QRCodeActivity.class, R.id.create_qr);
        assertEquals(0, (int) MyApp.clickCount);
    }

    @Test
    public void adsThatCannotShowOrThatCloseStillOpenTheScreen() {
        UtilsTest.Companion.getShowAddCountry_data().setValue(true);
        // A splash ad that fails to show still lets MainActivity open, and the slot is null
        // afterwards.
        SplashActivity.Companion.setInterstitialAd_splash(new FakeInterstitialAd(true));
        opens(MainActivity.class, R.id.scan_wifi);
        assertNull(SplashActivity.Companion.getInterstitialAd_splash());
        // The same check for the splash_first slot, this time on the history button.
        SplashActivity.Companion.setInterstitialAd_splash_first(new FakeInterstitialAd(true));
        opens(ScanHistoryActivity.class, R.id.show_history);
        assertNull(SplashActivity.Companion.getInterstitialAd_splash_first());

        // An ad held from an earlier load is shown on the third tap; closing it opens the screen.
        FakeInterstitialAd held = new FakeInterstitialAd(false);
        MyApp.interstitialAd = held;
        MyApp.clickCount = 2;
        AdsClass.Companion.setLastAdDismissTime(0);
        opens(QRCodeActivity.class, R.id.create_qr);
        // The held ad was shown exactly once. Its dismissal is posted to the main looper, and
        // click()'s idle runs it, which opens QRCodeActivity.
        assertEquals(1, held.shows);
        assertEquals(0, (int) MyApp.clickCount);
    }

    @Test
    public void feedbackWithoutAMailAppClosesTheRatingDialog() {
        // checkActivities(true) makes startActivity throw for an intent nothing resolves. No mail
        // app is registered, so the feedback launch cannot succeed. The dialog must still close,
        // and show_rate_us must be written false in "kotlinsharedpreference".
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.nav_rateus).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        rate(rating, 3).performClick();
        assertFalse(rating.isShowing());
        assertFalse(home.getSharedPreferences("kotlinsharedpreference", 0).getBoolean("show_rate_us", true));
    }

    @Test
    public void drawerItems() {
        View drawer = home.findViewById(R.id.custom_drawer);
        home.findViewById(R.id.menu_ic).performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        opens(SelectLanguageActivity.class, R.id.nav_language);
        opens(ScanSettingActivity.class, R.id.nav_setting);
        opens(InappActivity.class, R.id.nav_manage_subscription);
        opens(InappActivity.class, R.id.pro_drawer);
        // Privacy opens a view intent whose data is an https address.
        assertTrue(click(R.id.nav_privacy).getDataString().startsWith("https://"));
        // Share goes through a chooser. The real send intent is its EXTRA_INTENT, whose text ends
        // with the app's store id.
        Intent send = click(R.id.nav_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + home.getPackageName()));
        // The store intent is registered before rating, so the 5-star click starts an intent with
        // the same data.
        Intent market = market(home);
        home.findViewById(R.id.nav_rateus).performClick();
        rate(ShadowDialog.getLatestDialog(), 5).performClick();
        assertEquals(market.getData(), shadowOf(home).getNextStartedActivity().getData());

        home.findViewById(R.id.close_drawer).performClick();
        assertEquals(View.GONE, drawer.getVisibility());
        // Back while the drawer is open only closes the drawer. The latest dialog is still the
        // earlier rating dialog, now closed.
        home.findViewById(R.id.menu_ic).performClick();
        home.onBackPressed();
        assertEquals(View.GONE, drawer.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // no exit dialog while the drawer was open

        // commit() writes synchronously, so the rebuilt home reads the purchase flag. The premium
        // button is hidden and the subscription item changes its label and target.
        home.getSharedPreferences("prefs", 0).edit().putBoolean("purchase", true).commit();
        home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.btn_premium).getVisibility());
        assertEquals("Manage Subscription", ((TextView) home.findViewById(R.id.nav_manage_subscription_tv)).getText().toString());
        assertEquals("https://play.google.com/store/account/subscriptions", click(R.id.nav_manage_subscription).getDataString());
    }

    @Test
    public void exitDialogAndItsRating() {
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // "No" closes the exit dialog and leaves the activity running.
        exit.findViewById(R.id.no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        View buttons = exit.findViewById(R.id.exit_btn_main);
        // Five stars turns the button into "RATE US" and hides the exit buttons. A touch at the
        // left edge (0) brings them back.
        assertEquals("RATE US", rate(exit, 5).getText().toString());
        assertEquals(View.GONE, buttons.getVisibility());
        rate(exit, 0);
        assertEquals(View.VISIBLE, buttons.getVisibility());
        // Four stars sends feedback through a chooser whose send intent has a mailto selector, and
        // the dialog closes.
        rate(exit, 4).performClick();
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", send.getSelector().getData().getScheme());
        assertFalse(exit.isShowing());

        home.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        // After one rating, the next exit dialog hides its rating layout. "Yes" finishes home.
        assertEquals(View.GONE, exit.findViewById(R.id.exit_rate_us_layout).getVisibility());
        exit.findViewById(R.id.yes).performClick();
        assertTrue(home.isFinishing());
    }
}
