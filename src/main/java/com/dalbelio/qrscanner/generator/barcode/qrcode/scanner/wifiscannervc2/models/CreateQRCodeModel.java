/*
 * Describes one kind of QR code that can be created: an int image_type, a heading and a
 * create_type string, all set in the constructor and changeable through getters and setters.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.models;

public class CreateQRCodeModel {
    public CreateQRCodeModel(int image_type, String qr_heading, String create_type) {
        this.image_type = image_type;
        this.qr_heading = qr_heading;
        this.create_type = create_type;
    }

    /**
     * Plain int with no range check, so any value is accepted.
     */
    int image_type;

    public int getImage_type() {
        return image_type;
    }

    public void setImage_type(int image_type) {
        this.image_type = image_type;
    }

    public String getQr_heading() {
        return qr_heading;
    }

    public void setQr_heading(String qr_heading) {
        this.qr_heading = qr_heading;
    }

    public String getCreate_type() {
        return create_type;
    }

    public void setCreate_type(String create_type) {
        this.create_type = create_type;
    }

    String qr_heading;
    String create_type;
}
