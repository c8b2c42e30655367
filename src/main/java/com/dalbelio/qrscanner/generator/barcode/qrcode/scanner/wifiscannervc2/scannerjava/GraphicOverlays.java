package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.scannerjava;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The transparent view laid over the camera preview; the processors receive it with each frame.
 */
public class GraphicOverlays extends View {
    public GraphicOverlays(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
