// Stands in for ML Kit's BarcodeScanner (barcode-scanning, not served here): decodes for real with ZXing, on the
// calling thread, and answers with a completed play-services Task: the codes found (none: an empty list), or a
// failure with MlKitException when the image cannot be read.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BarcodeScanner {
    private static final Map<DecodeHintType, Object> HINTS = Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);

    BarcodeScanner() {
    }

    public Task<List<Barcode>> process(InputImage image) {
        List<Barcode> barcodes = new ArrayList<>();
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(luminance(image)));
            barcodes.add(new Barcode(new MultiFormatReader().decode(bitmap, HINTS)));
        } catch (NotFoundException e) {
            // No code in the image: success with an empty list.
        } catch (RuntimeException e) {
            return Tasks.forException(new MlKitException("Cannot read the image: " + e.getMessage(), e));
        }
        return Tasks.forResult(barcodes);
    }

    /** A bitmap gives its ARGB pixels; an NV21 buffer gives its leading Y (luminance) plane. */
    private static LuminanceSource luminance(InputImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            return new RGBLuminanceSource(width, height, pixels);
        }
        ByteBuffer buffer = image.getByteBuffer().duplicate();
        byte[] yuv = new byte[buffer.remaining()];
        buffer.get(yuv);
        return new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
    }

    /** Nothing is held between calls, so there is nothing to release. */
    public void close() {
    }
}
