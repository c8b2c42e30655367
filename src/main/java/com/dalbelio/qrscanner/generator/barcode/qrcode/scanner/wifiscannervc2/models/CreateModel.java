/*
 * Plain data holder for one created QR code: its type string, the image bytes, the encoded text,
 * the CreateQRCodeModel describing its kind, and a timestamp kept as a string. The fields are
 * package-private, are filled by the constructor and changed through getter and setter pairs, and
 * nothing is validated.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.models;

public class CreateModel {
    String created_type;
    /**
     * The array reference is stored and returned as is, so a change made through either the
     * caller's array or the getter's result shows in the model.
     */
    byte[] qr_image;

    public CreateModel(String created_type, byte[] qr_image, String string_data, CreateQRCodeModel createQRModel, String timestamp) {
        this.created_type = created_type;
        this.qr_image = qr_image;
        this.string_data = string_data;
        this.createQRModel = createQRModel;
        this.timestamp = timestamp;
    }

    String string_data;
    CreateQRCodeModel createQRModel;
    String timestamp;

    public String getCreated_type() {
        return created_type;
    }

    public void setCreated_type(String created_type) {
        this.created_type = created_type;
    }

    public byte[] getQr_image() {
        return qr_image;
    }

    public void setQr_image(byte[] qr_image) {
        this.qr_image = qr_image;
    }

    public String getString_data() {
        return string_data;
    }

    public void setString_data(String string_data) {
        this.string_data = string_data;
    }

    public CreateQRCodeModel getCreateQRModel() {
        return createQRModel;
    }

    public void setCreateQRModel(CreateQRCodeModel createQRModel) {
        this.createQRModel = createQRModel;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
