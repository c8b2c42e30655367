/*
 * An immutable value built once per camera start in MainActivity and passed with every preview
 * frame, so ScanningProcessor can tell ML Kit the NV21 buffer's size and rotation.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.scannerjava;

/**
 * Size and rotation (degrees) of one camera preview frame.
 */
public class FramesMetadata {
    private final int width;
    private final int height;
    private final int rotation;

    public FramesMetadata(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }
}
