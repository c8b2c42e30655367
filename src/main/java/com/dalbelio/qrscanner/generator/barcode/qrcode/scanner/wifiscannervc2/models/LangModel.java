package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.models;

/**
 * One language row: its display name, the locale key stored and applied when chosen, whether it
 * is selected, and its flag drawable.
 */
public class LangModel {
    String name;
    String key;
    boolean selected;
    int flag;

    public LangModel(String name, String key, boolean selected, int flag) {
        this.name = name;
        this.key = key;
        this.selected = selected;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
