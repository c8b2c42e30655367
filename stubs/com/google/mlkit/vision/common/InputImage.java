// Stands in for ML Kit's InputImage (com.google.mlkit vision common, not served here): holds a bitmap or an
// NV21 byte buffer for the barcode scanner stand-in.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class InputImage {
    public static final int IMAGE_FORMAT_NV21 = 17;

    private final Bitmap bitmap;
    private final ByteBuffer byteBuffer;
    private final int width;
    private final int height;

    // The rotation is not kept: ZXing finds QR codes (and, trying harder, 1D codes) in any orientation.
    private InputImage(Bitmap bitmap, ByteBuffer byteBuffer, int width, int height) {
        this.bitmap = bitmap;
        this.byteBuffer = byteBuffer;
        this.width = width;
        this.height = height;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, null, bitmap.getWidth(), bitmap.getHeight());
    }

    public static InputImage fromByteBuffer(ByteBuffer byteBuffer, int width, int height, int rotationDegrees, int format) {
        return new InputImage(null, byteBuffer, width, height);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    public ByteBuffer getByteBuffer() {
        return byteBuffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
