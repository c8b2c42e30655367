// Stands in for ML Kit's Barcode (com.google.mlkit barcode-scanning, not served here). It is made from a ZXing
// decode result: raw and display value, format, value type and the typed fields all come from ZXing's own
// result parsing (ResultParser). Typed getters return null for the fields of other value types.
package com.google.mlkit.vision.barcode.common;

import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Unlike ML Kit's Barcode, which the scanner builds and which has no public constructor, this one
 * is made from a ZXing Result, and it gives no raw bytes, bounding box, corner points or driver's
 * licence; the typed classes below keep only some of ML Kit's fields.
 */
public class Barcode {
    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_CODE_39 = 2;
    public static final int FORMAT_CODE_93 = 4;
    public static final int FORMAT_CODABAR = 8;
    public static final int FORMAT_DATA_MATRIX = 16;
    public static final int FORMAT_EAN_13 = 32;
    public static final int FORMAT_EAN_8 = 64;
    public static final int FORMAT_ITF = 128;
    public static final int FORMAT_QR_CODE = 256;
    public static final int FORMAT_UPC_A = 512;
    public static final int FORMAT_UPC_E = 1024;
    public static final int FORMAT_PDF417 = 2048;
    public static final int FORMAT_AZTEC = 4096;

    public static final int TYPE_CONTACT_INFO = 1;
    public static final int TYPE_EMAIL = 2;
    public static final int TYPE_ISBN = 3;
    public static final int TYPE_PHONE = 4;
    public static final int TYPE_PRODUCT = 5;
    public static final int TYPE_SMS = 6;
    public static final int TYPE_TEXT = 7;
    public static final int TYPE_URL = 8;
    public static final int TYPE_WIFI = 9;
    public static final int TYPE_GEO = 10;
    public static final int TYPE_CALENDAR_EVENT = 11;

    private final String rawValue;
    private final String displayValue;
    private final int format;
    private int valueType = TYPE_TEXT;
    private UrlBookmark url;
    private Sms sms;
    private Email email;
    private GeoPoint geoPoint;
    private ContactInfo contactInfo;
    private Phone phone;
    private CalendarEvent calendarEvent;
    private WiFi wifi;

    public Barcode(Result result) {
        ParsedResult parsed = ResultParser.parseResult(result);
        rawValue = result.getText();
        displayValue = parsed.getDisplayResult();
        format = format(result);
        switch (parsed.getType()) {
            case URI:
                valueType = TYPE_URL;
                url = new UrlBookmark(((URIParsedResult) parsed).getURI());
                break;
            case EMAIL_ADDRESS:
                EmailAddressParsedResult e = (EmailAddressParsedResult) parsed;
                valueType = TYPE_EMAIL;
                email = new Email(first(e.getTos()), e.getSubject(), e.getBody());
                break;
            case SMS:
                SMSParsedResult s = (SMSParsedResult) parsed;
                valueType = TYPE_SMS;
                sms = new Sms(first(s.getNumbers()), s.getBody());
                break;
            case TEL:
                valueType = TYPE_PHONE;
                phone = new Phone(((TelParsedResult) parsed).getNumber(), null);
                break;
            case GEO:
                GeoParsedResult g = (GeoParsedResult) parsed;
                valueType = TYPE_GEO;
                geoPoint = new GeoPoint(g.getLatitude(), g.getLongitude());
                break;
            case ADDRESSBOOK:
                valueType = TYPE_CONTACT_INFO;
                contactInfo = new ContactInfo((AddressBookParsedResult) parsed);
                break;
            case CALENDAR:
                CalendarParsedResult c = (CalendarParsedResult) parsed;
                valueType = TYPE_CALENDAR_EVENT;
                calendarEvent = new CalendarEvent(c.getSummary(), c.getDescription(), c.getLocation(),
                        CalendarDateTime.of(c.getStartTimestamp()), CalendarDateTime.of(c.getEndTimestamp()));
                break;
            case WIFI:
                valueType = TYPE_WIFI;
                wifi = new WiFi((WifiParsedResult) parsed);
                break;
            case ISBN:
                valueType = TYPE_ISBN;
                break;
            case PRODUCT:
                valueType = TYPE_PRODUCT;
                break;
            default:
                break;
        }
    }

    private static int format(Result result) {
        switch (result.getBarcodeFormat()) {
            case CODE_128: return FORMAT_CODE_128;
            case CODE_39: return FORMAT_CODE_39;
            case CODE_93: return FORMAT_CODE_93;
            case CODABAR: return FORMAT_CODABAR;
            case DATA_MATRIX: return FORMAT_DATA_MATRIX;
            case EAN_13: return FORMAT_EAN_13;
            case EAN_8: return FORMAT_EAN_8;
            case ITF: return FORMAT_ITF;
            case QR_CODE: return FORMAT_QR_CODE;
            case UPC_A: return FORMAT_UPC_A;
            case UPC_E: return FORMAT_UPC_E;
            case PDF_417: return FORMAT_PDF417;
            case AZTEC: return FORMAT_AZTEC;
            default: return FORMAT_UNKNOWN;
        }
    }

    private static String first(String[] values) {
        return values == null || values.length == 0 ? null : values[0];
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public int getFormat() {
        return format;
    }

    public int getValueType() {
        return valueType;
    }

    public UrlBookmark getUrl() {
        return url;
    }

    public Sms getSms() {
        return sms;
    }

    public Email getEmail() {
        return email;
    }

    public GeoPoint getGeoPoint() {
        return geoPoint;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public Phone getPhone() {
        return phone;
    }

    public CalendarEvent getCalendarEvent() {
        return calendarEvent;
    }

    public WiFi getWifi() {
        return wifi;
    }

    public static class UrlBookmark {
        private final String url;

        UrlBookmark(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class Sms {
        private final String phoneNumber;
        private final String message;

        Sms(String phoneNumber, String message) {
            this.phoneNumber = phoneNumber;
            this.message = message;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class Email {
        private final String address;
        private final String subject;
        private final String body;

        Email(String address, String subject, String body) {
            this.address = address;
            this.subject = subject;
            this.body = body;
        }

        public String getAddress() {
            return address;
        }

        public String getSubject() {
            return subject;
        }

        public String getBody() {
            return body;
        }
    }

    public static class GeoPoint {
        private final double lat;
        private final double lng;

        GeoPoint(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    public static class Phone {
        public static final int TYPE_UNKNOWN = 0;
        public static final int TYPE_WORK = 1;
        public static final int TYPE_HOME = 2;
        public static final int TYPE_FAX = 3;
        public static final int TYPE_MOBILE = 4;

        private final String number;
        private final int type;

        /** zxingType is ZXing's phone type label, e.g. "WORK", "HOME", "FAX", "CELL" (or null). */
        Phone(String number, String zxingType) {
            String t = zxingType == null ? "" : zxingType.toUpperCase();
            this.number = number;
            this.type = t.contains("FAX") ? TYPE_FAX : t.contains("CELL") || t.contains("MOBILE") ? TYPE_MOBILE
                    : t.contains("WORK") ? TYPE_WORK : t.contains("HOME") ? TYPE_HOME : TYPE_UNKNOWN;
        }

        public String getNumber() {
            return number;
        }

        public int getType() {
            return type;
        }
    }

    public static class PersonName {
        private final String formattedName;

        PersonName(String formattedName) {
            this.formattedName = formattedName;
        }

        public String getFormattedName() {
            return formattedName;
        }
    }

    /**
     * ML Kit's Address also has a type; here each ZXing address becomes one Address whose lines
     * are that text split at newlines.
     */
    public static class Address {
        private final String[] addressLines;

        Address(String address) {
            this.addressLines = address.split("\n");
        }

        public String[] getAddressLines() {
            return addressLines;
        }
    }

    public static class ContactInfo {
        private final PersonName name;
        private final String organization;
        private final List<Phone> phones = new ArrayList<>();
        private final List<Address> addresses = new ArrayList<>();
        private final List<Email> emails = new ArrayList<>();

        ContactInfo(AddressBookParsedResult card) {
            name = new PersonName(first(card.getNames()));
            organization = card.getOrg();
            String[] numbers = card.getPhoneNumbers();
            String[] types = card.getPhoneTypes();
            for (int i = 0; numbers != null && i < numbers.length; i++) {
                phones.add(new Phone(numbers[i], types != null && i < types.length ? types[i] : null));
            }
            String[] lines = card.getAddresses();
            for (int i = 0; lines != null && i < lines.length; i++) {
                addresses.add(new Address(lines[i]));
            }
            String[] mails = card.getEmails();
            for (int i = 0; mails != null && i < mails.length; i++) {
                emails.add(new Email(mails[i], null, null));
            }
        }

        public PersonName getName() {
            return name;
        }

        public String getOrganization() {
            return organization;
        }

        public List<Phone> getPhones() {
            return phones;
        }

        public List<Address> getAddresses() {
            return addresses;
        }

        public List<Email> getEmails() {
            return emails;
        }
    }

    /** A date and time in the device's time zone; the month runs from 1 to 12, as ML Kit gives it. */
    public static class CalendarDateTime {
        private final int year, month, day, hours, minutes;

        private CalendarDateTime(Calendar c) {
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DAY_OF_MONTH);
            hours = c.get(Calendar.HOUR_OF_DAY);
            minutes = c.get(Calendar.MINUTE);
        }

        /** ZXing gives a negative timestamp for a missing time (e.g. an event with no end). */
        static CalendarDateTime of(long millis) {
            if (millis < 0) {
                return null;
            }
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(millis);
            return new CalendarDateTime(c);
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        public int getHours() {
            return hours;
        }

        public int getMinutes() {
            return minutes;
        }
    }

    public static class CalendarEvent {
        private final String summary;
        private final String description;
        private final String location;
        private final CalendarDateTime start;
        private final CalendarDateTime end;

        CalendarEvent(String summary, String description, String location, CalendarDateTime start, CalendarDateTime end) {
            this.summary = summary;
            this.description = description;
            this.location = location;
            this.start = start;
            this.end = end;
        }

        public String getSummary() {
            return summary;
        }

        public String getDescription() {
            return description;
        }

        public String getLocation() {
            return location;
        }

        /** ZXing's calendar parsing reads no status, so there is none to give. */
        public String getStatus() {
            return null;
        }

        public CalendarDateTime getStart() {
            return start;
        }

        public CalendarDateTime getEnd() {
            return end;
        }
    }

    public static class WiFi {
        private final String password;

        WiFi(WifiParsedResult w) {
            password = w.getPassword();
        }

        public String getPassword() {
            return password;
        }
    }
}
