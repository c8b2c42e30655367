package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.scannerjava;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.Toast;

import androidx.camera.core.ImageProxy;

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.MyApp;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.UtilsTest;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.MainActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.ScanResultActivity;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.function.Consumer;

/**
 * Reads barcodes from camera frames and pictures. One frame is decoded at a time and frames
 * arriving meanwhile are dropped. The first code read ends the scan: the frame is saved, the
 * result is written to Paper and ScanResultActivity is opened. A new processor starts a new scan.
 */
public class ScanningProcessor implements VisionImageProcessors {

    /**
     * Dismissed by ScanResultActivity once its interstitial is done.
     */
    public static Dialog progressDialog;

    private final Activity activity;
    private final BarcodeScanner barcodeScanner = BarcodeScanning.getClient();
    // Results are handed over on the main thread and dropped once stop() has been called.
    private final ScopeExecutor executor = new ScopeExecutor(TaskExecutors.MAIN_THREAD);
    private boolean isProcessing = false;
    private boolean isDone = false;

    public ScanningProcessor(Activity activity) {
        this.activity = activity;
        progressDialog = new Dialog(activity);
    }

    @Override
    public void processByteBuffer(ByteBuffer data, FramesMetadata frameMetadata, GraphicOverlays graphicOverlay) {
        int width = frameMetadata.getWidth();
        int height = frameMetadata.getHeight();
        // data must wrap an NV21 array, as the camera's preview callback gives.
        detectInImage(InputImage.fromByteBuffer(data, width, height, frameMetadata.getRotation(), InputImage.IMAGE_FORMAT_NV21), false,
                out -> new YuvImage(data.array(), ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, out));
    }

    /**
     * flag is true for a picture the user picked; a picture with no code is then reported.
     */
    @Override
    public void processBitmap(Bitmap bitmap, GraphicOverlays graphicOverlay, boolean flag) {
        detectInImage(InputImage.fromBitmap(bitmap, 0), flag, out -> bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out));
    }

    @Override
    public void processImageProxy(ImageProxy image, GraphicOverlays graphicOverlay) {
        Bitmap bitmap = UtilsTest.Companion.imageProxyToBitmap(activity, image);
        if (bitmap != null) {
            processBitmap(bitmap, graphicOverlay, false);
        }
    }

    @Override
    public void stop() {
        executor.shutdown();
        barcodeScanner.close();
    }

    private void detectInImage(InputImage image, boolean picked, Consumer<OutputStream> saveFrame) {
        if (isProcessing || isDone) {
            return;
        }
        isProcessing = true;
        barcodeScanner.process(image)
                .addOnSuccessListener(executor, barcodes -> {
                    isProcessing = false;
                    if (!barcodes.isEmpty()) {
                        isDone = true;
                        onCodeRead(barcodes.get(0), saveFrame);
                    } else if (picked) {
                        Toast.makeText(activity, "No QR code found", Toast.LENGTH_SHORT).show();
                    }
                })
                .addOnFailureListener(executor, e -> isProcessing = false);
    }

    private void onCodeRead(Barcode barcode, Consumer<OutputStream> saveFrame) {
        File file = new File(UtilsTest.Companion.getOutputDirectory(activity), System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            saveFrame.accept(out);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Paper.book().write("type", typeLabel(barcode.getValueType()));
        Paper.book().write("data", barcode.getRawValue());
        Paper.book().write("barcode", barcode);
        // ScanResultActivity reads the format as a String.
        Paper.book().write("format", String.valueOf(barcode.getFormat()));
        Paper.book().write("history", false);
        MyApp.resultInterstitial = true;

        // Both settings are on until the settings screen turns them off.
        if (Paper.book().read(Utils.Vib_setting, true)) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(200);
            }
        }
        if (Paper.book().read(Utils.Sound_setting, true)) {
            ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            new Handler(Looper.getMainLooper()).postDelayed(toneGenerator::release, 300);
        }

        // Set before the result screen starts, so its observer receives this scan's picture.
        MainActivity.path.setValue(Uri.fromFile(file));
        Intent intent = new Intent(activity, ScanResultActivity.class);
        intent.putExtra("add", true);
        activity.startActivity(intent);
    }

    /**
     * The labels ScanResultActivity compares. ISBN, product and unknown codes are shown as text.
     */
    private static String typeLabel(int valueType) {
        switch (valueType) {
            case Barcode.TYPE_CONTACT_INFO:
                return "Contact";
            case Barcode.TYPE_EMAIL:
                return "Email";
            case Barcode.TYPE_PHONE:
                return "Phone";
            case Barcode.TYPE_SMS:
                return "SMS";
            case Barcode.TYPE_URL:
                return "Web URL";
            case Barcode.TYPE_WIFI:
                return "Wifi";
            case Barcode.TYPE_GEO:
                return "Geo point";
            case Barcode.TYPE_CALENDAR_EVENT:
                return "Calender Event";
            default:
                return "Text";
        }
    }
}
