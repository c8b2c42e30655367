/*
 * Robolectric tests that drive the settings screen and the share screen by clicking views. They
 * then check what was stored in Paper or in shared preferences, which intents were started, and
 * which toasts or dialogs appeared. Several tests rebuild ScanSettingActivity or ShareViewActivity
 * partway through, to prove that a new instance reads back the state the first one wrote, so each
 * test depends on the order of its own steps.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.*;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.scannerjava.Utils;
import com.zennora.qr.code.password.scanner.wifi.scan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private ScanSettingActivity settings;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so each test begins with a
        // showing settings screen.
        settings = Robolectric.buildActivity(ScanSettingActivity.class).setup().get();
    }

    @Test
    public void switchesAreStoredAndRestored() {
        String[] keys = {Utils.Vib_setting, Utils.Sound_setting, Utils.Save_his_setting};
        int[] rows = {R.id.vibration, R.id.sound, R.id.show_history};
        for (int i = 0; i < 3; i++) {
            // With a fallback of false, this passes only if true is actually stored for the switch
            // before any click.
            assertTrue(Paper.book().read(keys[i], false));
            settings.findViewById(rows[i]).performClick();
            // The fallback is now true, so passing proves the click wrote false; the key serves as
            // the failure message.
            assertFalse(keys[i], Paper.book().read(keys[i], true));
        }
        // A second click turns sound back on, leaving vibration off, sound on and history off.
        settings.findViewById(R.id.sound).performClick();
        assertTrue(Paper.book().read(Utils.Sound_setting, false));

        // A new instance must show the stored values rather than defaults.
        settings = Robolectric.buildActivity(ScanSettingActivity.class).setup().get();
        assertFalse(((CheckBox) settings.findViewById(R.id.vibSwitch)).isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.soundSwitch)).isChecked());
        settings.findViewById(R.id.vibration).performClick();
        assertTrue(Paper.book().read(Utils.Vib_setting, false));
        // History is still false, so creating the screen again did not rewrite it.
        assertFalse(Paper.book().read(Utils.Save_his_setting, true));
    }

    @Test
    public void otherRows() {
        settings.findViewById(R.id.share).performClick();
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + settings.getPackageName()));
        settings.findViewById(R.id.privacy_policy).performClick();
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().startsWith("https://"));
        settings.findViewById(R.id.pro_btn).performClick();
        Intent premium = shadowOf(settings).getNextStartedActivity();
        assertEquals(InappActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("main", premium.getStringExtra("inapp_type"));

        // commit() writes at once, so the instance built next already sees the purchase flag.
        settings.getSharedPreferences("prefs", 0).edit().putBoolean("purchase", true).commit();
        settings = Robolectric.buildActivity(ScanSettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.drawer_layout).getVisibility());
        settings.findViewById(R.id.pro_btn).performClick();
        // With the flag set, the same button now gives this toast.
        assertEquals("Already Premium", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateUsFiveStarsToStoreFewerToFeedback() {
        Intent market = HomeTest.market(settings);
        HomeTest.installed(settings, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        settings.findViewById(R.id.rate_us).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView button = HomeTest.rate(dialog, 4);
        // Four stars turn the dialog's button into FEEDBACK.
        assertEquals("FEEDBACK", button.getText().toString());
        button.performClick();
        assertFalse(dialog.isShowing());
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals("mailto", mail.getData().getScheme());
        // The feedback path also stores false under show_rate_us.
        assertFalse(settings.getSharedPreferences("kotlinsharedpreference", 0).getBoolean("show_rate_us", true));

        settings.findViewById(R.id.rate_us).performClick();
        HomeTest.rate(ShadowDialog.getLatestDialog(), 5).performClick();
        // Five stars start an intent with the same data as the store intent from HomeTest.market.
        assertEquals(market.getData(), shadowOf(settings).getNextStartedActivity().getData());
    }

    @Test
    public void shareScreenSharesTheGivenTextOnce() {
        Paper.book().write("sharee_data", "WIFI:S:home;;");
        ShareViewActivity share = Robolectric.buildActivity(ShareViewActivity.class).setup().get();
        EditText text = share.findViewById(R.id.text_data);
        assertEquals("WIFI:S:home;;", text.getText().toString());
        text.append(" edited");
        // The text sent is the edited field, not the value read from Paper.
        share.findViewById(R.id.confirm_button).performClick();
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("WIFI:S:home;; edited", send.getStringExtra(Intent.EXTRA_TEXT));
        share.findViewById(R.id.back_ic).performClick();
        assertTrue(share.isFinishing());

        share = Robolectric.buildActivity(ShareViewActivity.class).setup().get();
        // Opened again, the screen no longer shows the earlier text but one ending in the store
        // link, so the stored value serves a single opening.
        assertTrue(((EditText) share.findViewById(R.id.text_data)).getText().toString().endsWith("id=" + share.getPackageName()));
    }
}
