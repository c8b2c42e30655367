/*
 * Drives QR creation under Robolectric across QRCodeActivity (type picker), QRActivity (dynamic
 * form), QRGeneratorActivity (editor) and QRBarcodeSaveActivity, then checks the results with
 * ZXing. next follows each started-activity intent and builds the expected activity from it. await
 * polls both simulated and real time, because drawing the code finishes off the main thread. Two
 * tests change process-wide state, the interstitial ad field and the default uncaught-exception
 * handler, and put it back afterwards.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.QRActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.QRBarcodeSaveActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.QRCodeActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities.QRGeneratorActivity;
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.ads.InterstitialAdsUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zennora.qr.code.password.scanner.wifi.scan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.stream.IntStream;

/** Job 11: type -> form -> editor -> saved PNG; QRActivity's empty-field rule; the editor's option taps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateQrTest {

    @Before
    public void remoteConfigFallback() {
        // QRActivity's interstitial helper reads showAddCountry, which MyApp's 7-second fallback sets.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
    }

    /** Idles the main looper while worker threads / coroutines run, up to 10 s. */
    private static <T> T await(Callable<T> result) throws Exception {
        // There are 200 rounds, each idling 20 ms of simulated time and sleeping 50 ms of real
        // time, giving about 10 s of real waiting.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            T value = result.call();
            // A value counts as ready when it is non-null and not Boolean.FALSE. A
            // Callable<Boolean> therefore waits for true, and any other type waits for non-null.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(50);
        }
        // On timeout the last result is returned as is, null or false, so the failure shows up at
        // the caller's assert.
        return result.call();
    }

    private static <A extends Activity> A next(Activity from, Class<A> type) throws Exception {
        // Takes whatever activity was started, then asserts its class. Landing on another screen
        // fails with both class names in the message.
        Intent intent = await(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the captured intent so its extras, such as "data", reach the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static QRActivity form(String type) throws Exception {
        QRCodeActivity types = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        // Any type other than "wifi" or "text" taps emailImg, which is how "email" is chosen.
        types.findViewById(type.equals("wifi") ? R.id.wifiImg : type.equals("text") ? R.id.textImg : R.id.emailImg).performClick();
        return next(types, QRActivity.class);
    }

    private static int[] pixels(Bitmap bitmap) {
        // Row-major ARGB ints, with the stride equal to the bitmap's width.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Throws a ZXing NotFoundException when no QR code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels(bitmap))))).getText();
    }

    @Test
    public void createsWifiQrSavesPngThatDecodesAndSharesIt() throws Exception {
        QRActivity form = form("wifi");
        ViewGroup fields = form.findViewById(R.id.dyanmic_layout);
        // The wifi form has three fields, which become the SSID, security and password lines of
        // the data checked below.
        assertEquals(3, fields.getChildCount());
        ((EditText) fields.getChildAt(0)).setText("HomeNet");
        ((EditText) fields.getChildAt(1)).setText("WPA");
        ((EditText) fields.getChildAt(2)).setText("s3cret");
        form.findViewById(R.id.createBtn).performClick();

        QRGeneratorActivity editor = next(form, QRGeneratorActivity.class);
        // Each field is prefixed with its label and the lines are joined with \n. The editor must
        // receive exactly this string in its "data" extra.
        String data = "WIFI SSID: HomeNet\nWEP/WPA: WPA\nPassword: s3cret";
        assertEquals(data, editor.getIntent().getStringExtra("data"));
        ImageView qr = editor.getBinding().qr;
        assertNotNull(await(qr::getDrawable));
        // A background from the list, then a blue module colour picked on the colour bar.
        RecyclerView backgrounds = editor.getBinding().bgRecycler;
        // Position 1 is a picture background, which is why the result must be a BitmapDrawable;
        // position 0 is a transparent colour, as the editor test shows.
        await(() -> backgrounds.findViewHolderForAdapterPosition(1)).itemView.performClick();
        assertTrue(editor.getBinding().qrBackground.getBackground() instanceof BitmapDrawable);
        editor.getBinding().qrColor.performClick();
        View bar = editor.getBinding().colorSeekBar;
        assertTrue(await(() -> bar.getWidth() > 0));
        float x = bar.getWidth() * 2 / 3f, y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time act as one tap on the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // The current bitmap object is kept so that await waits until a different, recoloured
        // bitmap replaces it.
        Bitmap shown = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        Bitmap recoloured = await(() -> {
            Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
            return b != shown ? b : null;
        });
        // At least one strongly blue pixel (blue above 200, red below 60) must exist, and no
        // pure-black pixel may remain, so every dark module was recoloured.
        assertTrue(IntStream.of(pixels(recoloured)).anyMatch(p -> Color.blue(p) > 200 && Color.red(p) < 60));
        assertTrue(IntStream.of(pixels(recoloured)).noneMatch(p -> p == Color.BLACK));
        editor.findViewById(R.id.next_btn).performClick();

        QRBarcodeSaveActivity save = next(editor, QRBarcodeSaveActivity.class);
        save.findViewById(R.id.save_image).performClick();
        // The saved file's path is read from the toast after the "Saved to " prefix, so that toast
        // wording is part of what this test depends on.
        File png = new File(ShadowToast.getTextOfLatestToast().substring("Saved to ".length()));
        try (FileInputStream in = new FileInputStream(png)) {
            // The saved PNG must decode back to exactly the data the form produced.
            assertEquals(data, decode(BitmapFactory.decodeStream(in)));
        }
        save.findViewById(R.id.share_image).performClick();
        // The started activity is a chooser, and the actual share intent travels inside it as
        // EXTRA_INTENT.
        Intent share = shadowOf(save).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI must be the FileProvider URI, with authority packageName + ".provider",
        // for the same file that was saved.
        assertEquals(FileProvider.getUriForFile(save, save.getPackageName() + ".provider", png), uri);
    }

    @Test
    public void createGoesOnWhileAnEarlierAdIsStillHeld() throws Exception {
        // An ad object is placed in the static field before the form opens. Create must still
        // reach the editor, and no dialog may be left showing.
        InterstitialAdsUtil.interstitialAd_internal = new FakeInterstitialAd(false);
        QRActivity form = form("text");
        ((EditText) ((ViewGroup) form.findViewById(R.id.dyanmic_layout)).getChildAt(0)).setText("hello");
        form.findViewById(R.id.createBtn).performClick();
        next(form, QRGeneratorActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The static field is cleared so later tests in the same process start without the fake
        // ad.
        InterstitialAdsUtil.interstitialAd_internal = null;
    }

    @Test
    public void anEmptyFieldStopsCreateAndLetsBackLeaveAtOnce() throws Exception {
        // Every field but the last is filled, so exactly one stays empty. The text form has a
        // single field, so for "text" the loop fills nothing.
        for (String type : new String[]{"text", "email"}) {
            QRActivity form = form(type);
            ViewGroup fields = form.findViewById(R.id.dyanmic_layout);
            for (int i = 0; i < fields.getChildCount() - 1; i++) ((EditText) fields.getChildAt(i)).setText("x");
            form.findViewById(R.id.createBtn).performClick();
            // Gives the form one simulated second to post its toast.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(type, "Please complete the fields first..!", ShadowToast.getTextOfLatestToast());
            assertNull(type, shadowOf(form).getNextStartedActivity());
            // Clears toasts so the next type's assert cannot pass on this type's message.
            ShadowToast.reset();
            form.findViewById(R.id.backbtn).performClick();
            // With a field still empty, back finishes the form directly, with no confirmation
            // dialog.
            assertTrue(type, form.isFinishing());
        }
        // With every field filled, back asks first (the discard dialog) and the form stays.
        QRActivity filled = form("text");
        ((EditText) ((ViewGroup) filled.findViewById(R.id.dyanmic_layout)).getChildAt(0)).setText("x");
        filled.findViewById(R.id.backbtn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(filled.isFinishing());
    }

    @Test
    public void editorAppliesTappedBackgroundLogoAndStyle() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRGeneratorActivity.class)
                .putExtra("data", "hello").putExtra("type", "Text");
        QRGeneratorActivity editor = Robolectric.buildActivity(QRGeneratorActivity.class, intent).setup().get();
        ImageView logo = editor.getBinding().qrLogo, qr = editor.getBinding().qr;
        assertNotNull(await(qr::getDrawable));
        RecyclerView backgrounds = editor.getBinding().bgRecycler;
        await(() -> backgrounds.findViewHolderForAdapterPosition(0)).itemView.performClick();
        // Position 0 gives a fully transparent colour: alpha 0 over white, 0x00FFFFFF.
        assertEquals(0x00FFFFFF, ((ColorDrawable) editor.getBinding().qrBackground.getBackground()).getColor());

        editor.getBinding().logo.performClick();
        RecyclerView logos = editor.getBinding().logoRecycler;
        // Logo position 2 shows an image in qrLogo; position 0 below removes the logo and sets the
        // view to GONE.
        await(() -> logos.findViewHolderForAdapterPosition(2)).itemView.performClick();
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertNotNull(logo.getDrawable());
        logos.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.GONE, logo.getVisibility());

        editor.getBinding().style.performClick();
        RecyclerView styles = editor.getBinding().qrRecycler;
        await(() -> styles.findViewHolderForAdapterPosition(1)).itemView.performClick();
        // The rounded style draws a 900 px code (the plain one is 300 px).
        assertTrue(await(() -> ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() == 900));
        // Tapping position 0 switches back to the plain style, and await waits until the 300 px
        // bitmap replaces the 900 px one.
        styles.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(await(() -> ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() == 300));
    }

    /** Opens the editor on data and taps the rounded style. */
    private static QRGeneratorActivity roundedEditor(String data) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRGeneratorActivity.class).putExtra("data", data);
        QRGeneratorActivity editor = Robolectric.buildActivity(QRGeneratorActivity.class, intent).setup().get();
        assertNotNull(await(editor.getBinding().qr::getDrawable));
        editor.getBinding().style.performClick();
        RecyclerView styles = editor.getBinding().qrRecycler;
        await(() -> styles.findViewHolderForAdapterPosition(1)).itemView.performClick();
        return editor;
    }

    /** Opens the editor on data, taps the rounded style and returns the 900 px code it draws. */
    private static Bitmap rounded(String data) throws Exception {
        ImageView qr = roundedEditor(data).getBinding().qr;
        return await(() -> {
            Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
            // The width check skips the plain 300 px bitmap that may still be shown before the
            // rounded redraw lands.
            return b.getWidth() == 900 ? b : null;
        });
    }

    @Test
    public void roundedStyleKeepsNonLatinTextAndOutlivesTextTooLongForIt() throws Exception {
        // Encoded as ISO-8859-1, each of these letters would become a question mark.
        assertFalse(rounded("Привет, 世界").sameAs(rounded("??????, ??")));

        // 2000 bytes fit the plain style's level L but not the rounded style's level H.
        Throwable[] crash = new Throwable[1];
        // Exceptions on worker threads reach the default handler rather than the test thread, so
        // it is swapped to record them in crash. A one-slot array is used because the lambda can
        // only capture effectively final variables.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // new char[2000] is 2000 '\0' chars, and replace turns each into 'x'.
            roundedEditor(new String(new char[2000]).replace('\0', 'x'));
            // Up to 20 rounds of 50 ms real sleep, about one second, stopping early once a crash
            // is recorded.
            for (int i = 0; i < 20 && crash[0] == null; i++) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertNull(crash[0]);
        } finally {
            // Restored in finally so later tests get the usual handler even if an assert above
            // fails.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
