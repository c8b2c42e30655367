/*
 * Follows the launch path: the splash with its consent and remote-config waits, the language
 * choice, the welcome and intro pages, the AppNotFound screen, app-open ads on return to the
 * foreground, and the splash's unit-to-milliseconds conversion. freshProcess resets the static
 * country flag to null, the sequencer to "ONE" with count "3", and the from-home flag before each
 * test. Time moves only through ShadowLooper.idleMainLooper, so delayed posts fire in order as the
 * clock is advanced.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.AppNotFoundActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.InappActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.IntorApp1;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.IntroApp2;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.IntroApp3;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.NewMainActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.SelectLanguageActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.SplashActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.WelcomeActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.exp.ExperimentToolsKt;
import com.zennora.qr.code.password.scanner.wifi.scan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        // Null is the no-answer-yet state. The first test depends on it to reach MyApp's fallback.
        UtilsTest.Companion.getShowAddCountry_data().setValue(null);
        ExperimentToolsKt.setSequencer("ONE");
        ExperimentToolsKt.setSequencerCount("3");
        MyApp.isFromMainActivity = false;
    }

    private static Intent next(Activity activity, int id) {
        // Returns the intent the click started and takes it off the queue, or null if nothing
        // started.
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchGoesThroughConsentToPremiumScreen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Built with the real launcher intent, so the splash sees an ordinary launch.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);   // remote config fails: MyApp's fallback answers
        // The fallback fills the response flag with true, and consent is recorded as done
        // (showPrivacy false).
        assertEquals(true, UtilsTest.Companion.getShowAddCountryResponse_data().getValue());
        assertFalse(app.getSharedPreferences("prefs", 0).getBoolean("showPrivacy", true));
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);   // the splash ad answers no fill
        assertEquals(InappActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCachedSplashAdThatCannotShowIsDroppedAndTheSplashLeadsOn() {
        // Not a first run and privacy already accepted, with sequencer ZERO, so the splash goes
        // straight to its cached ad.
        app.getSharedPreferences("PREFERENCE", 0).edit().putBoolean("isFirstRun", false).commit();
        app.getSharedPreferences("prefs", 0).edit().putBoolean("showPrivacy", false).commit();
        ExperimentToolsKt.setSequencer("ZERO");
        FakeInterstitialAd ad = new FakeInterstitialAd(true);
        SplashActivity.Companion.setInterstitialAd_splash(ad);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Set after the build, so the answer arrives while the splash is waiting. Within one
        // second the failing ad is tried once, its slot is cleared and the splash finishes.
        UtilsTest.Companion.getShowAddCountry_data().setValue(true);   // remote config answers
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, ad.shows);
        assertNull(SplashActivity.Companion.getInterstitialAd_splash());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void chosenLanguageIsStoredAppliedAndWelcomeOpens() {
        SelectLanguageActivity screen = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyc);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();   // French
        // The tick stores the choice in the default preferences and in "settings"/My_Language,
        // changes the default Locale and opens WelcomeActivity.
        Intent intent = next(screen, R.id.tickBtn);
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(app).getString("selected_lang", null));
        assertEquals("fr", app.getSharedPreferences("settings", 0).getString("My_Language", null));
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void storedLanguageIsReappliedAndUnknownOneBlocksTick() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("selected_lang", "xx").commit();
        SelectLanguageActivity screen = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        // "xx" matches no list entry, so nothing is selected: the tick starts nothing and shows a
        // toast.
        assertNull(next(screen, R.id.tickBtn));
        assertEquals("Please Select language", ShadowToast.getTextOfLatestToast());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("selected_lang", "de").commit();
        // A stored "de" is applied while the screen is created, with no tick.
        Robolectric.buildActivity(SelectLanguageActivity.class).setup();
        assertEquals("de", Locale.getDefault().getLanguage());
    }

    @Test
    public void welcomeConfirmEndsFirstRunAndOpensHome() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Confirm opens home with CLEAR_TOP, writes isFirstRun false in "PREFERENCE" and finishes.
        Intent intent = next(welcome, R.id.confirm_button);
        assertEquals(NewMainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(app.getSharedPreferences("PREFERENCE", 0).getBoolean("isFirstRun", true));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void introPagesLeadToPremiumScreen() {
        Intent intent = next(Robolectric.buildActivity(IntorApp1.class).setup().get(), R.id.next_btn);
        assertEquals(IntroApp2.class.getName(), intent.getComponent().getClassName());
        // Each page is built from the intent the previous page started, as the system would
        // deliver it.
        intent = next(Robolectric.buildActivity(IntroApp2.class, intent).setup().get(), R.id.next_btn);
        assertEquals(IntroApp3.class.getName(), intent.getComponent().getClassName());
        IntroApp3 last = Robolectric.buildActivity(IntroApp3.class, intent).setup().get();
        // The last page ends the first run and opens the premium screen instead of home.
        intent = next(last, R.id.next_btn);
        assertEquals(InappActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(app.getSharedPreferences("PREFERENCE", 0).getBoolean("isFirstRun", true));
        assertTrue(last.isFinishing());
    }

    @Test
    public void thirdPartyInstallRoutesToAppNotFoundAndItsButtonsWork() {
        // Sets this app's recorded installer before the splash is built. With the flag false, the
        // splash starts AppNotFoundActivity during setup itself, with no looper idle.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        UtilsTest.Companion.getShowAddCountry_data().setValue(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppNotFoundActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        AppNotFoundActivity screen = Robolectric.buildActivity(AppNotFoundActivity.class, intent).setup().get();
        // The update button opens the store details address for the app's own id, and the cross
        // button finishes the screen.
        Intent store = next(screen, R.id.btnUpdate);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        screen.findViewById(R.id.btn_cross).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void returnToForegroundLoadsAppOpenAdOnlyWhenCountryFlagIsTrue() {
        MyApp.opener = true;
        // opener is true and an activity has been resumed, so onMoveToForeground has a current
        // activity to work with.
        Robolectric.buildActivity(IntorApp1.class).setup();   // MyApp records it as the current activity
        MyApp myApp = (MyApp) app;

        UtilsTest.Companion.getShowAddCountry_data().setValue(false);
        myApp.onMoveToForeground();
        ShadowLooper.idleMainLooper();
        // With the flag false, no load is attempted, so AppOpenAdManager logs nothing.
        assertTrue(ShadowLog.getLogsForTag("AppOpenAdManager").isEmpty());

        UtilsTest.Companion.getShowAddCountry_data().setValue(true);
        myApp.onMoveToForeground();
        ShadowLooper.idleMainLooper();   // the ads stand-in answers no fill, which the manager logs
        assertTrue(ShadowLog.getLogsForTag("AppOpenAdManager").stream().anyMatch(l -> "No fill.".equals(l.msg)));
    }

    @Test
    public void toMillisUsesFixedUnitLengths() {
        // get() without setup() only constructs the activity; no lifecycle runs, which is enough
        // to call toMillis.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        long day = 24L * 60 * 60 * 1000;
        // Units are fixed lengths matched without regard to case: a year is 365 days, a month 30
        // days (2 → 60 days), and a week 7 days (2 → 14 × 86,400,000 = 1,209,600,000). An
        // unmatched unit such as "hours" gives 0.
        assertEquals(365 * day, splash.toMillis(1, "years"));
        assertEquals(60 * day, splash.toMillis(2, "Months"));
        assertEquals(1_209_600_000L, splash.toMillis(2, "WEEKS"));
        assertEquals(3 * day, splash.toMillis(3, "days"));
        assertEquals(0L, splash.toMillis(5, "hours"));
    }
}
