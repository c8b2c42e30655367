/*
 * Holds one scan history entry: type and data strings, a star flag, the ML Kit Barcode it came
 * from, a path and a timestamp string. All of them are set by the constructor and can be changed
 * through setters.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.models;

import com.google.mlkit.vision.barcode.common.Barcode;

public class ScannerHistoryModel {
    String type;

    public ScannerHistoryModel(String type, String data, Boolean star, Barcode barcode, String path, String timestamp) {
        this.type = type;
        this.data = data;
        this.star = star;
        this.barcode = barcode;
        this.path = path;
        this.timestamp = timestamp;
    }

    public String getType() {
        return type;
    }

    /**
     * The false initializer is overwritten by the constructor, so star holds whatever the caller
     * passes, including null, and unboxing getStar() must allow for that.
     */
    Boolean star = false;

    public Boolean getStar() {
        return star;
    }

    public void setStar(Boolean star) {
        this.star = star;
    }

    public void setType(String type) {
        this.type = type;
    }

    String data;
    /**
     * The Barcode object itself is kept, not a copy of its fields.
     */
    Barcode barcode;
    String path;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Barcode getBarcode() {
        return barcode;
    }

    public void setBarcode(Barcode barcode) {
        this.barcode = barcode;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    String timestamp;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
