/*
 * Robolectric tests of the two ways MainActivity takes in a code: camera preview frames and a
 * picked gallery picture. Each ends in a started ScanResultActivity, with the scan's data in
 * Paper. The camera test also builds the result screen from the started intent and checks that one
 * history entry was saved. A third test checks that ScopeExecutor runs queued work only while it
 * has not been shut down.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.models.ScannerHistoryModel;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.scannerjava.ScopeExecutor;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.scannerjava.Utils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zennora.qr.code.password.scanner.wifi.scan.R;

import io.paperdb.Paper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private static final String URL = "https://example.com/menu";

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cameraFrameWithQrOpensResultAndAddsHistory() throws Exception {
        // Granted before building, because the test reads a.camera right after setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Camera.Size s = a.camera.getParameters().getPreviewSize();
        // A YUV 4:2:0 frame holds width*height luma bytes plus half as many chroma bytes; for
        // example, 640x480 gives 307200 + 153600 = 460800.
        byte[] frame = new byte[s.width * s.height * 3 / 2];
        Arrays.fill(frame, (byte) 0xFF);
        // Luma 255 with neutral chroma 128 makes a plain white frame with nothing to decode.
        Arrays.fill(frame, s.width * s.height, frame.length, (byte) 128);
        // A copy is passed, so drawing the code into frame below cannot touch the buffer handed
        // over here.
        shadowOf(a.camera).invokePreviewCallback(frame.clone());
        idle();
        assertNull(shadowOf(a).getNextStartedActivity());

        BitMatrix qr = new QRCodeWriter().encode(URL, BarcodeFormat.QR_CODE, s.height, s.height);
        // Draws a square code, height pixels wide, into the top-left of the luma plane; rows are
        // width bytes long, so pixel (x, y) sits at y*width + x.
        for (int y = 0; y < s.height; y++)
            for (int x = 0; x < s.height; x++)
                if (qr.get(x, y)) frame[y * s.width + x] = 0;
        shadowOf(a.camera).invokePreviewCallback(frame);
        idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), next.getComponent().getClassName());
        // add=true is the flag the result screen needs to save the scan to history.
        assertTrue(next.getBooleanExtra("add", false));

        ScanResultActivity r = Robolectric.buildActivity(ScanResultActivity.class, next).setup().get();
        idle();
        assertEquals("Web URL", ((TextView) r.findViewById(R.id.text_type)).getText().toString());
        assertEquals(URL, ((TextView) r.findViewById(R.id.text_data)).getText().toString());
        List<ScannerHistoryModel> history = Paper.book().read(Utils.HISTORY_LIST, new ArrayList<>());
        assertEquals(1, history.size());
        assertEquals("Web URL", history.get(0).getType());
        assertEquals(URL, history.get(0).getData());
        assertEquals(MainActivity.path.getValue().toString(), history.get(0).getPath());
    }

    @Test
    public void galleryPictureWithQrOpensResult() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        BitMatrix qr = new QRCodeWriter().encode("tel:+15551234567", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap b = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++)
            for (int x = 0; x < 240; x++) b.setPixel(x, y, qr.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        File f = new File(a.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        a.findViewById(R.id.image_gallery).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Feeds back the picked file's URI as the gallery result.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), next.getComponent().getClassName());
        // The gallery path writes the decoded type and text to the same Paper keys the result
        // screen reads.
        assertEquals("Phone", Paper.book().read("type", null));
        assertEquals("tel:+15551234567", Paper.book().read("data", null));
    }

    @Test
    public void scopeExecutorDropsWorkOnceShutDown() {
        List<Runnable> queue = new ArrayList<>();
        // Tasks go into a list instead of running, so the test decides when each one runs.
        ScopeExecutor executor = new ScopeExecutor(queue::add);
        int[] runs = {0};
        executor.execute(() -> runs[0]++);
        queue.get(0).run();
        executor.execute(() -> runs[0]++);
        executor.shutdown();
        // This task was queued before shutdown but runs after it, so its increment is skipped.
        queue.get(1).run();
        executor.execute(() -> runs[0]++);
        assertEquals(1, runs[0]);
        // The count stays 1 and the list 2: work run after shutdown does nothing, and work given
        // after shutdown is not even queued.
        assertEquals(2, queue.size());
    }
}
