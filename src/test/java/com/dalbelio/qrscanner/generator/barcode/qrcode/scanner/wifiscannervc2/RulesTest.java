/*
 * Pins the experiment routing rules in ExperimentToolsKt as tables. Each row string sets the
 * sequencer, the in-app show counter and four flags. The expected text is either the callback
 * text, or the callback text plus the activity started and the second it started. The Kotlin
 * callback writes "<show> <SimpleName>" into a field, and "-" means it was never called. The class
 * also covers the storage-permission check, the SharedPreferences helpers and the once-only
 * analytics events.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.InappActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.SelectLanguageActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.WelcomeActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.exp.ExperimentToolsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Passed as destinations in the order the routing functions take them.
     */
    private final Class<?> inApp = InappActivity.class, lang = SelectLanguageActivity.class, welcome = WelcomeActivity.class;
    /**
     * One plain Activity per test instance; its shadow records every intent the routing starts.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private String callback;

    /**
     * Kotlin function types called from Java must return Unit, hence Unit.INSTANCE.
     */
    private final Function2<Boolean, Class<?>, Unit> record = (show, c) -> {
        callback = show + " " + c.getSimpleName();
        return Unit.INSTANCE;
    };

    /** Sets the sequencer and counter from "SEQ first online premium counter remote" (flags 1/0). */
    private boolean[] given(String row) {
        // Fields are: 0 sequencer, 1 first, 2 online, 3 premium, 4 counter, 5 remote. The count
        // stays "3" and the callback is reset to "-". The counter is not in the returned array.
        // For example, "ONE 1 1 0 2 1" sets ONE and counter 2, and returns {true, true, false,
        // true}.
        String[] f = row.split(" ");
        ExperimentToolsKt.setSequencer(f[0]);
        ExperimentToolsKt.setSequencerCount("3");
        ExperimentToolsKt.setInAppShowTimeCounter(Long.parseLong(f[4]));
        callback = "-";
        return new boolean[]{f[1].equals("1"), f[2].equals("1"), f[3].equals("1"), f[5].equals("1")};
    }

    /** The callback, then the activity started and after how many seconds. */
    private String outcome() {
        // Polls up to nine times, idling one second between polls, so s is the number of seconds
        // waited. For example, NewMainActivity@2 started after two idles. After a hit, eight more
        // seconds must start nothing else, so a route starts at most one screen.
        for (int s = 0; s <= 8; s++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
                assertNull(shadowOf(activity).getNextStartedActivity());
                // The regex drops everything up to the last dot, leaving the simple class name.
                return callback + " ; " + next.getComponent().getShortClassName().replaceAll(".*\\.", "") + "@" + s;
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // No start within the eight seconds gives "-".
        return callback + " ; -";
    }

    @Test
    public void classAfterAdFromSplash() {
        // With count "3", counter 2 keeps ONE on InappActivity, and counter 3 moves it past to
        // SelectLanguageActivity. Remote false makes show false. An unknown sequencer "X" gives
        // true InappActivity.
        String[][] table = {
                {"ONE 1 1 0 2 1", "false InappActivity"}, {"ONE 1 1 0 3 1", "true SelectLanguageActivity"},
                {"ONE 0 1 0 3 0", "false WelcomeActivity"}, {"ONE 1 0 0 0 1", "false SelectLanguageActivity"},
                {"ONE 0 1 1 0 1", "false WelcomeActivity"},
                {"TWO 1 1 0 0 1", "true SelectLanguageActivity"}, {"TWO 0 0 0 0 1", "false WelcomeActivity"},
                {"TWO 0 1 1 0 1", "false WelcomeActivity"},
                {"ZERO 1 1 0 0 1", "true SelectLanguageActivity"}, {"ZERO 0 1 0 2 1", "true InappActivity"},
                {"ZERO 0 1 0 3 1", "true WelcomeActivity"}, {"ZERO 0 0 0 0 1", "false WelcomeActivity"},
                {"ZERO 0 1 1 0 1", "false WelcomeActivity"}, {"X 0 1 0 0 1", "true InappActivity"},
        };
        for (String[] row : table) {
            boolean[] b = given(row[0]);
            ExperimentToolsKt.classAfterAdFromSplash(b[0], b[1], b[2], b[3], inApp, lang, welcome, record);
            // The row text is the assertion message, so a failure names the row.
            assertEquals(row[0], row[1], callback);
        }
    }

    @Test
    public void navigateFromSplashToOnwards() {
        // A "-" callback means the screen was started directly, at 0, 2 or 3 seconds. Rows with a
        // callback start their screen at 7 seconds. "X" starts nothing.
        String[][] table = {
                {"ZERO 1 1 1 0 1", "- ; SelectLanguageActivity@0"}, {"ONE 0 1 1 0 1", "- ; NewMainActivity@2"},
                {"ZERO 0 1 0 2 1", "true InappActivity ; InappActivity@7"},
                {"ZERO 0 1 0 3 0", "false WelcomeActivity ; WelcomeActivity@7"},
                {"ZERO 1 0 0 0 1", "- ; SelectLanguageActivity@3"}, {"ZERO 0 0 0 0 1", "- ; WelcomeActivity@3"},
                {"ONE 1 1 0 2 1", "false InappActivity ; InappActivity@7"},
                {"ONE 0 1 0 3 1", "true WelcomeActivity ; WelcomeActivity@7"},
                {"ONE 1 0 0 0 1", "- ; SelectLanguageActivity@3"},
                {"TWO 0 1 1 0 1", "- ; NewMainActivity@2"}, {"TWO 1 1 0 0 1", "true SelectLanguageActivity ; SelectLanguageActivity@7"},
                {"TWO 0 0 0 0 1", "- ; WelcomeActivity@3"}, {"X 1 1 0 0 1", "- ; -"},
        };
        for (String[] row : table) {
            boolean[] b = given(row[0]);
            ExperimentToolsKt.navigateFromSplashToOnwards(activity, b[0], b[1], b[2], b[3], inApp, lang, welcome, record);
            assertEquals(row[0], row[1], outcome());
        }
    }

    @Test
    public void fromInAppAndLanguageOnwards() {
        // classAfterAdFromInApp is given only the first flag, yet rows with first = 1 differ by
        // sequencer: ONE gives SelectLanguageActivity, while TWO, ZERO and X give WelcomeActivity.
        String[][] inAppTable = { // navigateFromInAppToOnwards, classAfterAdFromInApp
                {"ONE 1 1 0 0 1", "true SelectLanguageActivity ; -", "SelectLanguageActivity"},
                {"ONE 0 1 0 0 0", "false WelcomeActivity ; -", "WelcomeActivity"},
                {"ONE 1 0 0 0 1", "- ; SelectLanguageActivity@0", "SelectLanguageActivity"},
                {"ONE 0 1 1 0 1", "- ; WelcomeActivity@0", "WelcomeActivity"},
                {"TWO 1 1 0 0 1", "- ; WelcomeActivity@0", "WelcomeActivity"},
                {"ZERO 1 1 0 0 1", "- ; WelcomeActivity@0", "WelcomeActivity"}, {"X 1 1 0 0 1", "- ; -", "WelcomeActivity"},
        };
        for (String[] row : inAppTable) {
            boolean[] b = given(row[0]);
            // The fifth argument is always the literal false in this table.
            ExperimentToolsKt.navigateFromInAppToOnwards(activity, b[0], b[1], b[2], false, b[3], lang, welcome, record);
            assertEquals(row[0], row[1], outcome());
            assertEquals(row[0], row[2], ExperimentToolsKt.classAfterAdFromInApp(b[0], lang, welcome).getSimpleName());
        }
        // Results here are read from the callback alone, with no polling. For "X", the callback is
        // never called, but classAfterAdFromLanguage still answers InappActivity.
        String[][] languageTable = { // navigateFromLanguageToOnwards, classAfterAdFromLanguage
                {"ZERO 0 1 0 2 1", "true InappActivity", "InappActivity"}, {"ZERO 0 1 0 3 0", "false WelcomeActivity", "WelcomeActivity"},
                {"ZERO 0 0 0 0 1", "true WelcomeActivity", "WelcomeActivity"}, {"ZERO 0 1 1 0 1", "true WelcomeActivity", "WelcomeActivity"},
                {"ONE 0 1 0 0 1", "true WelcomeActivity", "WelcomeActivity"}, {"TWO 0 1 0 0 0", "false WelcomeActivity", "WelcomeActivity"},
                {"X 0 1 0 0 1", "-", "InappActivity"},
        };
        for (String[] row : languageTable) {
            boolean[] b = given(row[0]);
            ExperimentToolsKt.navigateFromLanguageToOnwards(activity, b[1], b[2], false, b[3], inApp, welcome, record);
            assertEquals(row[0], row[1], callback);
            assertEquals(row[0], row[2], ExperimentToolsKt.classAfterAdFromLanguage(b[1], b[2], inApp, welcome).getSimpleName());
        }
        given("ZERO 0 1 0 0 1");
        // With the third boolean, false in the table, set to true, the route calls back
        // NewMainActivity with show false.
        ExperimentToolsKt.navigateFromLanguageToOnwards(activity, true, false, true, true, inApp, welcome, record);
        assertEquals("false NewMainActivity", callback);
    }

    @Test
    public void storageCheckFromAndroid13AsksForImagesOnly() {
        // Without any grant the check fails. READ_MEDIA_IMAGES alone is enough to pass it.
        assertFalse(UtilsTest.Companion.checkPermissionStorage(app));
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        assertTrue(UtilsTest.Companion.checkPermissionStorage(app));
    }

    @Test
    public void preferenceHelpersAndOnceOnlyEvents() {
        UtilsKt.saveinsharedprefs(app, "b", true);
        UtilsKt.saveinsharedprefs(app, "i", 7);
        UtilsKt.saveinsharedprefs(app, "s", "x");
        // A Long is not saved ("l" stays absent). The reads return the default for a missing key
        // and null when an int key is read with a Float default.
        UtilsKt.saveinsharedprefs(app, "l", 5L);
        SharedPreferences prefs = app.getSharedPreferences("prefs", 0);
        assertEquals(true, prefs.getBoolean("b", false));
        assertEquals(7, prefs.getInt("i", 0));
        assertEquals("x", prefs.getString("s", null));
        assertFalse(prefs.contains("l"));
        assertEquals(true, UtilsKt.getfromSharedPrefs(app, "b", false));
        assertEquals(7, UtilsKt.getfromSharedPrefs(app, "i", 0));
        assertEquals("x", UtilsKt.getfromSharedPrefs(app, "s", ""));
        assertEquals(9L, UtilsKt.getfromSharedPrefs(app, "none", 9L));
        assertEquals("d", UtilsKt.getfromSharedPrefs(app, "none", "d"));
        assertNull(UtilsKt.getfromSharedPrefs(app, "i", 1.5f));
        assertEquals(true, UtilsKt.getNullableFromSharedPrefs(app, "b"));
        UtilsKt.saveinsharedprefs(app, "b", false);
        assertEquals(false, UtilsKt.getNullableFromSharedPrefs(app, "b"));
        // getNullableFromSharedPrefs tells a stored false from a missing key, which gives null.
        assertNull(UtilsKt.getNullableFromSharedPrefs(app, "none"));

        // The first log of an event/screen pair writes "<screen>_<event>" false in "prefs". A
        // repeat of the same pair logs nothing more, while a new event logs once. The trailing
        // space in each match keeps longer event names from being counted.
        UtilsKt.fb_Events(activity, "VC_17", "Test_Screen");
        assertFalse(prefs.getBoolean("Test_Screen_VC_17", true));
        UtilsKt.fb_Events(activity, "VC_17", "Test_Screen");
        UtilsKt.fb_Events(activity, "VC_18", "Test_Screen");
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(l -> l.msg.contains("logEvent Test_Screen_VC_17 ")).count());
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(l -> l.msg.contains("logEvent Test_Screen_VC_18 ")).count());
    }
}
