/*
 * Tests the scan-history screen. Each test writes a list of history entries to the Paper store
 * under Utils.HISTORY_LIST, builds ScanHistoryActivity, and drives it by clicking its rows and
 * buttons. Results are read back from the same Paper book, from the next started activity, and
 * from view visibility and counter text. The steps must run in this order: open() stores the data
 * before the activity is built, and row() idles the main looper so the RecyclerView has bound its
 * holders before one is looked up.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.*;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.models.ScannerHistoryModel;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.scannerjava.Utils;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.zennora.qr.code.password.scanner.wifi.scan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Only this file, the first entry's picture, is ever created. Deleting entry "one" can
     * therefore be checked by the file disappearing.
     */
    private final File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "scan0.png");

    /** Stores the entries (the first with a picture file) and opens the history screen. */
    private ScanHistoryActivity open(String... data) throws Exception {
        // Keeps the country flag false before the screen is built. HomeTest's own comment treats
        // true as ads on.
        UtilsTest.Companion.getShowAddCountry_data().setValue(false);
        picture.createNewFile();
        ArrayList<ScannerHistoryModel> list = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            // Entry i points at scanI.png in the files directory. For four entries, only scan0.png
            // exists; scan1.png to scan3.png are never created.
            String path = Uri.fromFile(new File(picture.getParent(), "scan" + i + ".png")).toString();
            // The barcode comes from a ZXing Result with no raw bytes or points. listAndOpenEntry
            // still expects the WIFI: text to come back with value type TYPE_WIFI.
            Barcode barcode = new Barcode(new Result(data[i], null, null, BarcodeFormat.QR_CODE));
            list.add(new ScannerHistoryModel("Text", data[i], false, barcode, path, "01/1/2027 10:00 AM"));
        }
        // The write replaces whatever list was stored under the key, so the screen sees exactly
        // these entries.
        Paper.book().write(Utils.HISTORY_LIST, list);
        // setup() runs create, start and resume, so the screen reads the list that was just
        // written.
        return Robolectric.buildActivity(ScanHistoryActivity.class).setup().get();
    }

    private static View row(Activity history, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not yet laid out,
        // which would throw here. Idling first lets pending layout run.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) history.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static ArrayList<String> stored() {
        ArrayList<String> data = new ArrayList<>();
        // Keeps the stored order, so comparing against Arrays.asList also checks order. If nothing
        // is stored under the key, read returns the null default and the loop throws.
        for (ScannerHistoryModel model : Paper.book().<ArrayList<ScannerHistoryModel>>read(Utils.HISTORY_LIST, null)) {
            data.add(model.getData());
        }
        return data;
    }

    private static void confirmDelete() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // In the delete dialog, restart_btn is the confirm button. Both confirm paths expect it to
        // close the dialog.
        dialog.findViewById(R.id.restart_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listAndOpenEntry() throws Exception {
        ScanHistoryActivity history = open("https://example.com/a", "WIFI:S:home;T:WPA;P:secret;;");
        // The row's timestamp view is asserted to show the scanned data, not the date.
        assertEquals("https://example.com/a", ((TextView) row(history, 0).findViewById(R.id.timestamp)).getText().toString());
        row(history, 1).performClick();
        assertEquals(ScanResultActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        // Opening a row leaves "data", "barcode" and "history"=true in the Paper book for
        // ScanResultActivity.
        assertEquals("WIFI:S:home;T:WPA;P:secret;;", Paper.book().read("data", ""));
        assertEquals(Barcode.TYPE_WIFI, Paper.book().<Barcode>read("barcode", null).getValueType());
        assertTrue(Paper.book().read("history", false));
    }

    @Test
    public void selectAndDelete() throws Exception {
        ScanHistoryActivity history = open("one", "two", "three", "four");
        View bar = history.findViewById(R.id.layout);
        TextView counter = history.findViewById(R.id.deletion_counter);
        // A long click starts selection mode and shows the bar. Row 0 plus row 2 makes two
        // selected, hence "2".
        row(history, 0).performLongClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        row(history, 2).performClick();
        assertEquals("2", counter.getText().toString());

        history.findViewById(R.id.delete).performClick();
        // Cancelling the dialog deletes nothing, so all four entries remain.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertEquals(4, stored().size());
        history.findViewById(R.id.delete).performClick();
        confirmDelete();
        // Removing "one" and "three" leaves the other two in their stored order, deletes scan0.png
        // and hides the bar.
        assertEquals(Arrays.asList("two", "four"), stored());
        assertFalse(picture.exists());
        assertEquals(View.GONE, bar.getVisibility());

        // With two entries left, select-all gives "2". cancel_deletion hides the bar and resets
        // the counter to "0" without deleting.
        row(history, 0).performLongClick();
        ((CheckBox) history.findViewById(R.id.checkbox_select_all)).setChecked(true);
        assertEquals("2", counter.getText().toString());
        history.findViewById(R.id.cancel_deletion).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals("0", counter.getText().toString());

        // The per-row delete button on row 1 ("four") uses the same confirm dialog and removes
        // only that entry.
        row(history, 1).findViewById(R.id.delete_btn).performClick();
        confirmDelete();
        assertEquals(Arrays.asList("two"), stored());
    }

    @Test
    public void emptyHistory() throws Exception {
        // With no arguments, an empty list is stored. The screen swaps the list for
        // no_files_layout, and scan_now starts MainActivity and finishes the history screen.
        ScanHistoryActivity history = open();
        assertEquals(View.VISIBLE, history.findViewById(R.id.no_files_layout).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.rw_scrollview).getVisibility());
        history.findViewById(R.id.scan_now).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        assertTrue(history.isFinishing());
    }
}
