/*
 * Robolectric tests of the scan result screen, which is fed through Paper. open() encodes text as
 * a QR image, decodes it back with ZXing, writes the type, text, barcode and format under the keys
 * the screen reads, then builds ScanResultActivity and checks the shown type and text. act() taps
 * the action button and polls for the intent that background work starts. The tests cover the
 * intent for each content type, the toast when no app can handle an action, a history file that
 * cannot be read, and copy and share.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.SearchManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.widget.TextView;

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.scannerjava.Utils;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zennora.qr.code.password.scanner.wifi.scan.R;

import io.paperdb.Paper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    /** Writes what the scanner writes for a decoded QR code of text and opens the result screen. */
    private static ScanResultActivity open(String type, String text) throws Exception {
        // Every call encodes and then decodes an image, so the stored barcode comes from a real
        // ZXing decode rather than hand-set fields.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] px = new int[200 * 200];
        // Pixels run row by row: i = 201 gives x = 1, y = 1; set modules become opaque black and
        // the rest opaque white.
        for (int i = 0; i < px.length; i++) px[i] = m.get(i % 200, i / 200) ? 0xFF000000 : 0xFFFFFFFF;
        Barcode barcode = new Barcode(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, px)))));
        // Paper needs a context before writing; setup below then reads these keys.
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().write("type", type);
        Paper.book().write("data", text);
        Paper.book().write("barcode", barcode);
        Paper.book().write("format", String.valueOf(barcode.getFormat()));
        Paper.book().write("history", false);
        ScanResultActivity a = Robolectric.buildActivity(ScanResultActivity.class).setup().get();
        // Runs the work the screen posted to the main thread before the text views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(type, ((TextView) a.findViewById(R.id.text_type)).getText().toString());
        assertEquals(text, ((TextView) a.findViewById(R.id.text_data)).getText().toString());
        return a;
    }

    /** Taps the action button; its work runs on a background thread and starts the intent on the main thread. */
    private static Intent act(String type, String text) throws Exception {
        ScanResultActivity a = open(type, text);
        a.findViewById(R.id.dynamicBox).performClick();
        // Up to 200 rounds of 10 ms, about two seconds in all: each round runs main-thread posts,
        // then looks for a started intent.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(a).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(10);
        }
        throw new AssertionError("no activity started for " + type);
    }

    @Test
    public void actionButtonStartsTheIntentOfEachType() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // One made-up activity is registered for VIEW and DIAL on http, https and tel, and for
        // WEB_SEARCH, so package manager queries for those intents find a handler.
        ComponentName handler = new ComponentName("org.example.apps", "org.example.apps.Handler");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(handler);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addAction(Intent.ACTION_DIAL);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("http");
        view.addDataScheme("https");
        view.addDataScheme("tel");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(handler, view);
        IntentFilter search = new IntentFilter(Intent.ACTION_WEB_SEARCH);
        search.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(handler, search);

        Intent i = act("Web URL", "example.com/menu");
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("http://example.com/menu", i.getDataString());
        i = act("Phone", "tel:+15551234567");
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        assertEquals("tel:+15551234567", i.getDataString());
        i = act("SMS", "smsto:+15551234567:see you");
        // The smsto text is split: the number goes into an sms: URI and the rest into sms_body.
        assertEquals("sms:+15551234567", i.getDataString());
        assertEquals("see you", i.getStringExtra("sms_body"));
        // The email intent is wrapped, so the test unwraps EXTRA_INTENT before reading TO and SUB.
        i = act("Email", "MATMSG:TO:ann@example.com;SUB:Hi;BODY:Hello;;").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("ann@example.com", i.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Hi", i.getStringExtra(Intent.EXTRA_SUBJECT));
        i = act("Geo point", "geo:12.5,77.25");
        // The point is repeated as a query labelled Navigation, with zoom 16.
        assertEquals("geo:12.5,77.25?q=12.5,77.25(Navigation)&z=16", i.getDataString());
        i = act("Contact", "MECARD:N:Ann Lee;TEL:+15551234567;EMAIL:ann@example.com;ADR:1 Main St;ORG:Acme;;");
        assertEquals(Intent.ACTION_INSERT, i.getAction());
        assertEquals("Ann Lee", i.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("+15551234567", i.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("ann@example.com", i.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        assertEquals("1 Main St", i.getStringExtra(ContactsContract.Intents.Insert.POSTAL));
        i = act("Calender Event", "BEGIN:VEVENT\nSUMMARY:Review\nDTSTART:20270305T100000\nDTEND:20270305T110000\nEND:VEVENT");
        assertEquals("Review", i.getStringExtra(CalendarContract.Events.TITLE));
        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis(i.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // DTSTART 20270305T100000 must give March 5; the hour is not checked.
        assertEquals(Calendar.MARCH, begin.get(Calendar.MONTH));
        assertEquals(5, begin.get(Calendar.DAY_OF_MONTH));
        i = act("Text", "plain words");
        // The Text type starts a web search with the text as its query.
        assertEquals(Intent.ACTION_WEB_SEARCH, i.getAction());
        assertEquals("plain words", i.getStringExtra(SearchManager.QUERY));

        // CHANGE_WIFI_STATE is a normal permission: Android grants it at install when the manifest asks for it.
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.CHANGE_WIFI_STATE));
        // The shadow application is told the permission is held before the Wifi action runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CHANGE_WIFI_STATE);
        i = act("Wifi", "WIFI:S:HomeNet;T:WPA;P:secret123;;");
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, i.getAction());
        // The Wifi action copies the password to the clipboard and opens the network picker.
        assertEquals("secret123", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anActionNoAppOnTheDeviceHandlesIsToldNotCrashed() throws Exception {
        // With activity checking on, starting an intent that no registered activity handles
        // throws, and this test registers no handler for geo.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open("Geo point", "geo:12.5,77.25").findViewById(R.id.dynamicBox).performClick();
        // Polls as in act(), stopping as soon as any toast appears.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("No app available for this action.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewScanLeavesAnUnreadableHistoryAsItIs() throws Exception {
        open("Text", "plain words");
        // Paper keeps each key as a .pt file under io.paperdb in the files folder; three arbitrary
        // bytes make this one unreadable.
        File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "io.paperdb/" + Utils.HISTORY_LIST + ".pt");
        Files.write(stored.toPath(), new byte[]{1, 2, 3});
        // The new screen is given a path and add=true, the inputs of a camera scan, and is then
        // destroyed.
        MainActivity.path.setValue(Uri.parse("file:///scan.jpg"));
        Robolectric.buildActivity(ScanResultActivity.class, new Intent().putExtra("add", true)).setup().destroy();
        // The unreadable history must be left byte for byte, not replaced by a list holding only
        // the new scan.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(stored.toPath()));
    }

    @Test
    public void copyAndShare() throws Exception {
        ScanResultActivity a = open("Text", "plain words");
        a.findViewById(R.id.copyBtn).performClick();
        assertEquals("plain words", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        a.findViewById(R.id.shareBtn).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareViewActivity.class.getName(), next.getComponent().getClassName());
        // Share writes the text to sharee_data for ShareViewActivity; only its ending is checked,
        // so a prefix is allowed.
        String shared = Paper.book().read("sharee_data", null);
        assertNotNull(shared);
        assertTrue(shared.endsWith("plain words"));
    }
}
