/*
 * Declares what a frame processor offers: taking a frame as a ByteBuffer with FramesMetadata, as a
 * Bitmap with a boolean flag, or as a CameraX ImageProxy, each drawn against GraphicOverlays, plus
 * stop().
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.scannerjava;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.common.MlKitException;

import java.nio.ByteBuffer;

public interface VisionImageProcessors {
    void processByteBuffer(ByteBuffer data, FramesMetadata frameMetadata, GraphicOverlays graphicOverlay) throws MlKitException;

    void processBitmap(Bitmap bitmap, GraphicOverlays graphicOverlay, boolean flag);

    void processImageProxy(ImageProxy image, GraphicOverlays graphicOverlay) throws MlKitException;

    void stop();
}
