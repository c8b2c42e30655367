/*
 * Ties the camera to the activity's lifecycle. onCreate initializes Paper, listens for surface
 * events, wires the gallery button and asks for the camera permission. Each onResume builds a
 * fresh ScanningProcessor, scans any picture waiting in pickedUri and opens the camera when
 * permitted, and onPause releases both. Whichever of startCamera and surfaceCreated runs second
 * attaches the preview display, using hasSurface and camera as the shared state.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.scannerjava.FramesMetadata;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.scannerjava.GraphicOverlays;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.scannerjava.ScanningProcessor;
import com.zennora.qr.code.password.scanner.wifi.scan.R;

import io.paperdb.Paper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The scanner screen: camera preview frames and a picture picked from the gallery are handed to
 * ScanningProcessor, which opens the result screen on the first code read.
 */
public class MainActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * The saved picture of the latest scan; ScanResultActivity observes it to add the scan to the
     * history.
     */
    public static MutableLiveData<Uri> path = new MutableLiveData<>();

    private static final int CAMERA_REQUEST_CODE = 100;
    /**
     * Tags the picker request so onActivityResult acts only on its result.
     */
    private static final int GALLERY_REQUEST_CODE = 101;

    private SurfaceHolder holder;
    /**
     * True between surfaceCreated and surfaceDestroyed; startCamera attaches the display only
     * then.
     */
    private boolean hasSurface = false;
    private GraphicOverlays graphicOverlay;
    // Set while resumed: a new processor (a new scan) on every resume, stopped on pause.
    private ScanningProcessor processor;
    /**
     * A picked picture not yet scanned; it is kept across a pause and cleared by scanPicked.
     */
    private Uri pickedUri;
    /**
     * Open only between startCamera and onPause, and null otherwise, which surfaceCreated and
     * onPause test.
     */
    Camera camera;
    private FramesMetadata frameMetadata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paper must be initialized before any Paper.book() call, which the processor makes when
        // it reads a code.
        Paper.init(this);
        setContentView(R.layout.activity_main);

        graphicOverlay = findViewById(R.id.graphic_overlay);
        holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        holder.addCallback(this);

        findViewById(R.id.image_gallery).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, GALLERY_REQUEST_CODE);
        });

        // Once granted, the camera opens in onResume.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The previous processor's scanner was closed by stop(), and a processor that has read a
        // code ignores every later image.
        processor = new ScanningProcessor(this);
        // A picture picked while paused is read before the camera's frames.
        if (pickedUri != null) {
            scanPicked();
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // Clearing the callback first keeps frames from reaching onPreviewFrame once processor
            // is set to null below.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        processor.stop();
        processor = null;
    }

    private void startCamera() {
        camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        // Set only when supported, since setParameters throws on an unsupported focus mode.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        if (Camera.getNumberOfCameras() > 0) {
            // With no cameras, info keeps its default orientation of 0.
            Camera.getCameraInfo(0, info);
        }
        // The screen is in portrait, so the preview turns by the sensor's orientation.
        camera.setDisplayOrientation(info.orientation);
        // For example, a 1280x720 preview on a sensor turned 90 degrees gives FramesMetadata(1280,
        // 720, 90), and ML Kit is told to turn each frame by 90.
        Camera.Size size = parameters.getPreviewSize();
        frameMetadata = new FramesMetadata(size.width, size.height, info.orientation);

        // Without a surface yet, the preview starts without a display and surfaceCreated sets it.
        if (hasSurface) {
            setPreviewDisplay();
        }
        // The callback is set before the preview starts, so the first frames already reach the
        // processor.
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    private void setPreviewDisplay() {
        try {
            // On failure the error is only logged and the camera stays open.
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // ByteBuffer.wrap shares the frame's array, which the processor reads again to save the
        // frame if it holds the code.
        processor.processByteBuffer(ByteBuffer.wrap(data), frameMetadata, graphicOverlay);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one returning no URI, is ignored.
        if (requestCode == GALLERY_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            pickedUri = data.getData();
            // While paused, onResume reads it with its new processor.
            if (processor != null) {
                scanPicked();
            }
        }
    }

    private void scanPicked() {
        try (InputStream in = getContentResolver().openInputStream(pickedUri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for data it cannot decode; then nothing is scanned and no
            // message shows.
            if (bitmap != null) {
                processor.processBitmap(bitmap, graphicOverlay, true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Cleared even when reading failed, so onResume does not try the same picture again.
        pickedUri = null;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        hasSurface = true;
        // The camera opened before the surface existed, so the display is attached now.
        if (camera != null) {
            setPreviewDisplay();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // A later startCamera then skips attaching the gone surface.
        hasSurface = false;
    }
}
