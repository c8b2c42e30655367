package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.scannerjava;

/**
 * Paper keys shared by the scanner, result, history, settings and QR screens. The history list is
 * an ArrayList of ScannerHistoryModel; the settings are Booleans.
 */
public class Utils {
    public static final String HISTORY_LIST = "history_list";
    public static final String Save_his_setting = "save_history_setting";
    public static final String Vib_setting = "vibration_setting";
    public static final String Sound_setting = "sound_setting";
    public static final String Clip_setting = "clipboard_setting";
    public static final String Web_setting = "web_setting";
}
