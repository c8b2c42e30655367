/*
 * Checks the premium screen InappActivity: its price label and buy button, and how the close
 * button's side and destination follow the experiment settings. It also checks how
 * onPurchasesUpdated turns billing results into the "purchase" flag in "prefs". setUp pins the
 * sequencer to "ONE" with count "3", the close button to the left, and not-from-home, because the
 * screen reads these static values when it is built.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.InappActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.SelectLanguageActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.SplashActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.exp.ExperimentToolsKt;
import com.zennora.qr.code.password.scanner.wifi.scan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class InappActivityTest {
    @Before
    public void setUp() {
        ExperimentToolsKt.setSequencer("ONE");
        ExperimentToolsKt.setSequencerCount("3");
        ExperimentToolsKt.setInAppCloseRight(false);
        MyApp.isFromMainActivity = false;
    }

    private InappActivity open() {
        InappActivity activity = Robolectric.buildActivity(InappActivity.class).setup().get();
        // Idling after setup runs work posted during creation before any view is checked.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The same "prefs"/"purchase" key that HomeTest writes to make home behave as bought.
     */
    private static boolean purchased(Context c) {
        return c.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("purchase", false);
    }

    @Test
    public void unpaidBuyIsRefusedAndCloseGoesOn() {
        InappActivity activity = open();
        assertEquals("Premium Plan", ((TextView) activity.findViewById(R.id.yearlyprice)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buy_now).getVisibility());

        // In the test environment, buying shows the "Cannot Remove ads" toast, opens no dialog and
        // leaves the flag false.
        activity.findViewById(R.id.buy_now).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Cannot Remove ads", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(purchased(activity));

        assertEquals(View.GONE, activity.findViewById(R.id.limitedd_right).getVisibility());
        // performClick returns true only if a listener is attached. The left close button starts
        // SelectLanguageActivity, raises the show counter from 0 to 1 and finishes.
        assertTrue(activity.findViewById(R.id.limitedd_left).performClick());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectLanguageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ExperimentToolsKt.getInAppShowTimeCounter());
        assertTrue(activity.isFinishing());

        // bClose puts the close button on the right; opened from home, close only finishes.
        ExperimentToolsKt.setInAppCloseRight(true);
        // With the close button on the right and the screen opened from home, closing finishes
        // without starting anything.
        MyApp.isFromMainActivity = true;
        activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.limitedd_left).getVisibility());
        activity.findViewById(R.id.limitedd_right).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void paidByTestCodeStoresPurchaseFlag() throws Exception {
        InappActivity activity = open();
        // Purchase JSON for product MyApp.inAppKey with purchaseState 1, which the billing library
        // reads as purchased, plus acknowledged true.
        Purchase purchase = new Purchase("{\"productId\":\"" + MyApp.inAppKey + "\",\"purchaseState\":1,\"acknowledged\":true}", "sig");

        // Response code 3 is BILLING_UNAVAILABLE in the billing library, so only a toast follows
        // and the flag stays false.
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(3).build(), Collections.singletonList(purchase));
        assertFalse(purchased(activity));
        assertEquals("Billing Unavailable..!", ShadowToast.getTextOfLatestToast());

        // Code 0 (OK) stores the flag, shows a success toast and opens a dialog whose restart_btn
        // starts SplashActivity.
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(purchase));
        assertTrue(purchased(activity));
        assertEquals("Successfully Remove ads", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.restart_btn).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
