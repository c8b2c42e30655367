/*
 * Lets the user style a QR code for the text passed in the "data" extra, then hands a snapshot of
 * the styled result to QRBarcodeSaveActivity. Four tabs (background, code color, logo, style) each
 * toggle their own panel and close the others, and boolean flags record which panel is open. Seek
 * bar colors are stored while the bar moves and applied when the finger lifts. They go either to
 * the code, which is then re-rendered in the current style, or to the qrBackground view as a solid
 * color or a left-right gradient. Each render encodes with ZXing on an IO coroutine, cancels the
 * previous one through renderJob, and posts its bitmap to binding.qr on the main thread.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.AdsClass
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.adapter.LogoAdapter
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.fb_Events
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.versionKey
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.getfromSharedPrefs
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.isNetworkAvailable
import com.divyanshu.colorseekbar.ColorSeekBar
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import com.zennora.qr.code.password.scanner.wifi.scan.R
import com.zennora.qr.code.password.scanner.wifi.scan.databinding.ActivityQrgeneratorBinding
import java.util.HashMap
import java.util.Hashtable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QRGeneratorActivity : AppCompatActivity() {
    companion object {
        /**
         * Snapshot of qrBackground made by the Next button and replaced on every tap; kept in the
         * companion so it outlives this activity instance.
         */
        var bitmap: Bitmap? = null
    }
    lateinit var binding: ActivityQrgeneratorBinding
    /**
     * Text to encode, read once in onCreate. Because it is built with a string template, a missing
     * "data" extra becomes the text null rather than failing.
     */
    lateinit var data: String
    /**
     * qrColor starts at 0. RGB_565 has no alpha channel, so modules render black until a color is
     * picked.
     */
    var qrColor: Int =0
    /**
     * Open/closed flags for the logo and style panels. Each tab handler clears the other tabs'
     * flags and flips its own, so at most one of the four is true at a time.
     */
    private var isLogoChecked: Boolean = false
    private var isStyleChecked: Boolean = false
    /**
     * Layout managers are kept as fields so the tab handlers can scroll their list back to the
     * first item.
     */
    private lateinit var bgviewmanager: RecyclerView.LayoutManager
    private var bgviewadapter: RecyclerView.Adapter<*>? = null
    private lateinit var logoviewmanager: RecyclerView.LayoutManager
    private var logoviewadapter: RecyclerView.Adapter<*>? = null
    private lateinit var qrviewmanager: RecyclerView.LayoutManager
    private var qrviewadapter: RecyclerView.Adapter<*>? = null
    /**
     * Starts false even though onCreate shows the background panel, so the first Background tap
     * keeps the panel open and only the second tap closes it.
     */
    private var isBgChecked: Boolean = false
    private var isColorsChecked: Boolean = false
    /**
     * Decides what a seek bar release colors. It becomes true when the Colors tab is tapped and
     * false when the Background tab is tapped; the logo and style tabs leave it unchanged.
     */
    private var isQR: Boolean = false
    /**
     * Latest color reported by the first seek bar; held here and applied only when the finger
     * lifts.
     */
    private var newColor: Int = 0
    /**
     * Set by the single-color and gradient buttons. On release, true paints a solid background and
     * false rebuilds the gradient.
     */
    private var isSingleColor: Boolean = false
    /**
     * Index of the last style chosen (0 plain, 1 rounded, 2 dotted), matching getQrstyles, so a
     * color change re-renders in the same style.
     */
    private var style_checker = 0
    /** The render under way. A newer render cancels it, so an older bitmap never replaces a newer one. */
    private var renderJob: Job? = null

    /**
     * Gradient ends: color 1 comes from the first seek bar and sits on the right, color 2 from the
     * second bar on the left. The start value 0xFFFFFF has a zero alpha byte, so as an ARGB color
     * it is transparent white.
     */
    private var bgGradColor1: Int = 0xFFFFFF
    private var bgGradColor2: Int = 0xFFFFFF



    /**
     * Inflates the layout, shows the background panel as the first tab, wires the three lists and
     * every button and seek bar, reads the extras and draws the first plain render.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrgeneratorBinding.inflate(layoutInflater)
        setContentView(binding.root)
         // Reports the screen name through fb_Events together with versionKey.
         fb_Events(this,
             versionKey,"QR_Editor_Screen")

        // Start state: white background, with the background list shown and its tab highlighted.
        binding.qrBackground.setBackgroundColor(Color.WHITE)
        binding.bgRecycler.visibility = View.VISIBLE
        binding.bgColorImg.setImageResource(R.drawable.background_on_min)
        binding.bgColorText.setTextColor(ContextCompat.getColor(this, R.color.primary_color))

        // Snapshot at the view's current size. createBitmap throws if width or height is zero, so
        // this works only once qrBackground has been laid out.
        binding.nextBtn.setOnClickListener {

            val viewbitmap = Bitmap.createBitmap(
                binding.qrBackground.width,
                binding.qrBackground.height, Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(viewbitmap)
            // The background drawable is painted first, then the view and its children are drawn
            // onto the same canvas.
            binding.qrBackground.background.draw(canvas)
            binding.qrBackground.draw(canvas)

            // Set before the intent is built, so the companion bitmap already holds this snapshot
            // when the intent is sent.
            bitmap = viewbitmap
            val intent = Intent(this, QRBarcodeSaveActivity::class.java)
            intent.putExtra("type", "qr")
            intent.putExtra("data", data)
            // The icon and heading passed on are the same extras this screen used for its own
            // header, with the same default icon.
            intent.putExtra("icon", this.intent.getIntExtra("drawable", R.drawable.website_link_ic))
            intent.putExtra("heading", this.intent.getStringExtra("type"))
            // Without a stored purchase flag and with a network available, the intent goes to
            // AdsClass.interstitialloader instead of being started here; otherwise it starts
            // directly.
            if (!(this@QRGeneratorActivity.getfromSharedPrefs("purchase", false) as Boolean)  &&this.isNetworkAvailable()) { AdsClass.interstitialloader(this@QRGeneratorActivity, intent)} else { startActivity(intent)}
        }

        // One horizontal list per panel: background samples, logos and styles.
        bgviewmanager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        logoviewmanager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        qrviewmanager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        binding.bgRecycler.layoutManager = bgviewmanager
        binding.logoRecycler.layoutManager = logoviewmanager
        binding.qrRecycler.layoutManager = qrviewmanager
        // Position 0 clears the background. Any other position loads the full-size drawable at the
        // same index of getBackgrounds, so tapping sample 3 shows qr_bg3. Both lists hold 15
        // entries in the same order, which keeps this lookup in range.
        bgviewadapter = LogoAdapter(this, getBackgroundsSamples(), true) {
            if (it == 0) {
                binding.qrBackground.setBackgroundColor(0xFFFFFF)
            } else {
                binding.qrBackground.setBackgroundResource(getBackgrounds()[it])
            }
        }

        // Position 0 hides the logo view. Other positions show the same drawable as the list item,
        // found by rebuilding getLogos and indexing into it.
        logoviewadapter = LogoAdapter(this, getLogos(), false) {
            if (it == 0) {
                binding.qrLogo.visibility = View.GONE
            } else {
                binding.qrLogo.setImageResource(getLogos()[it])
                binding.qrLogo.visibility = View.VISIBLE
            }
        }

        // Position 0 is the plain 300 px render, 1 the rounded dots and 2 the 900 px dotted
        // render. style_checker is saved after the call so later color changes reuse this style.
        qrviewadapter = LogoAdapter(this, getQrstyles(), false) {
            when (it) {
                0 -> {

                    generator(1)
                }
                1 -> {
                    // roundedQRGenerator returns as soon as its coroutine is launched, so encoding
                    // failures are logged by that coroutine's own handler rather than here.
                    try {
                        roundedQRGenerator()
                    } catch (e: Exception) {
                        Log.d("RoundedQRException", e.toString())

                    }
                }
                2 -> generator(3)
            }
            style_checker = it

        }


        // setHasFixedSize tells RecyclerView that the list's own size does not change with its
        // contents.
        binding.bgRecycler.setHasFixedSize(true)
        binding.bgRecycler.layoutManager = bgviewmanager
        binding.bgRecycler.adapter = bgviewadapter

        binding.logoRecycler.setHasFixedSize(true)
        binding.logoRecycler.layoutManager = logoviewmanager
        binding.logoRecycler.adapter = logoviewadapter

        binding.qrRecycler.setHasFixedSize(true)
        binding.qrRecycler.layoutManager = qrviewmanager
        binding.qrRecycler.adapter = qrviewadapter

        // The header icon and title come from the launching intent's "drawable" and "type" extras.
        binding.img.setImageResource(this.intent.getIntExtra("drawable", R.drawable.website_link_ic))
        binding.type.text = this.intent.getStringExtra("type")
        // Must be assigned before the first render below, which reads data on its worker thread.
        data = "${this.intent.getStringExtra("data")}"

        // The first render uses the plain style, matching style_checker's start value of 0.
        generator(1)

        // No color: closes the chooser row and the sample list and clears the background.
        binding.bgNoColorImg.setOnClickListener {
            binding.bgColorsLl.visibility = View.GONE
            binding.bgRecycler.visibility = View.GONE
            binding.qrBackground.setBackgroundColor(0xFFFFFF)
        }
        // Single color: only the first bar is shown, and releasing it paints a solid background.
        binding.bgSingleColorImg.setOnClickListener {
            isSingleColor = true
            binding.bgColorsLl.visibility = View.GONE
            binding.bgRecycler.visibility = View.GONE
            binding.colorSeekbarLayout.visibility = View.VISIBLE
            binding.colorSeekBar2.visibility = View.GONE
        }
        // Gradient: both bars are shown. The second bar redraws the gradient as it moves; the
        // first applies on release.
        binding.bgGradientColorImg.setOnClickListener {
            isSingleColor = false
            binding.bgColorsLl.visibility = View.GONE
            binding.colorSeekbarLayout.visibility = View.VISIBLE
            binding.colorSeekBar2.visibility = View.VISIBLE
        }


        // Background tab: toggles its list and highlight, resets isQR so the seek bar colors the
        // background, and closes and greys the other three panels.
        binding.bgColor.setOnClickListener {
            isColorsChecked = false
            isLogoChecked = false
            isStyleChecked = false
            if (isBgChecked) {
                binding.bgRecycler.visibility = View.GONE
                binding.bgColorImg.setImageResource(R.drawable.background_min)
                binding.bgColorText.setTextColor(ContextCompat.getColor(this, R.color.grey))
                isBgChecked = false
            } else {
                binding.bgRecycler.visibility = View.VISIBLE
                bgviewmanager.scrollToPosition(0)
                binding.bgColorImg.setImageResource(R.drawable.background_on_min)
                binding.bgColorText.setTextColor(ContextCompat.getColor(this, R.color.primary_color))
                isBgChecked = true
            }
            isQR = false
            binding.qrRecycler.visibility = View.GONE
            binding.logoRecycler.visibility = View.GONE
            binding.colorSeekbarLayout.visibility = View.GONE
            binding.qrColorImg.setImageResource(R.drawable.colors_min)
            binding.qrColorText.setTextColor(ContextCompat.getColor(this, R.color.grey))
            binding.logoImg.setImageResource(R.drawable.logo_min)
            binding.logoText.setTextColor(ContextCompat.getColor(this, R.color.grey))
            binding.styleImg.setImageResource(R.drawable.style_min)
            binding.styleText.setTextColor(ContextCompat.getColor(this, R.color.grey))
        }

        // Colors tab: toggles the seek bar panel and sets isQR so a release recolors the code. The
        // gradient bar is hidden because the code takes a single color.
        binding.qrColor.setOnClickListener {
            isBgChecked = false
            isLogoChecked = false
            isStyleChecked = false
            isQR = true
            if (isColorsChecked) {
                binding.colorSeekbarLayout.visibility = View.GONE
                binding.qrColorImg.setImageResource(R.drawable.colors_min)
                binding.qrColorText.setTextColor(ContextCompat.getColor(this, R.color.grey))
                isColorsChecked = false
            } else {
                binding.colorSeekbarLayout.visibility = View.VISIBLE
                binding.qrColorImg.setImageResource(R.drawable.colors_on_min)
                binding.qrColorText.setTextColor(ContextCompat.getColor(this, R.color.primary_color))
                isColorsChecked = true
            }
            binding.qrRecycler.visibility = View.GONE
            binding.bgRecycler.visibility = View.GONE
            binding.logoRecycler.visibility = View.GONE
            binding.colorSeekBar2.visibility = View.GONE

            binding.bgColorImg.setImageResource(R.drawable.background_min)
            binding.bgColorText.setTextColor(ContextCompat.getColor(this, R.color.grey))
            binding.logoImg.setImageResource(R.drawable.logo_min)
            binding.logoText.setTextColor(ContextCompat.getColor(this, R.color.grey))
            binding.styleImg.setImageResource(R.drawable.style_min)
            binding.styleText.setTextColor(ContextCompat.getColor(this, R.color.grey))
        }

        //default zone
        binding.colorSeekBar.setOnTouchListener { _: View, event: MotionEvent ->

            if (event.action == MotionEvent.ACTION_UP) {
                // Only a finger release reaches here, so a drag applies one color at the end
                // rather than one on every move.
                if (isQR) {
                    // generator reads qrColor for dark modules.
                    qrColor = newColor
                    // The rounded style reads its color from roundedBgSetter, so that is set
                    // before the render starts.
                    binding.roundedBgSetter.setBackgroundColor(newColor)
                    // Re-renders in the style last chosen. For example, style_checker 2 redraws
                    // the dotted 900 px code in the new color.
                    when (style_checker) {
                        0 -> generator(1)
                        1 -> roundedQRGenerator()
                        2 -> generator(3)
                    }

                } else {

                    // Stored as gradient color 1 even in single-color mode, so a later gradient
                    // keeps it as its right end.
                    bgGradColor1 = newColor
                    if (isSingleColor) {
                        binding.qrBackground.setBackgroundColor(bgGradColor1)

                    } else {
                        // LEFT_RIGHT with (color 2, color 1) puts the second bar's color on the
                        // left, fading to the first bar's color on the right. A corner radius of 0
                        // keeps the corners square.
                        val gd: GradientDrawable = GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            intArrayOf(bgGradColor2, bgGradColor1)
                        )
                        gd.cornerRadius = 0F
                        binding.qrBackground.background = gd

                    }
                }

            }

            // Returning false leaves the touch unconsumed, so the seek bar still handles the drag
            // itself.
            return@setOnTouchListener false


        }


        // Only records the color; nothing is redrawn until the touch listener sees the release.
        binding.colorSeekBar.setOnColorChangeListener(object : ColorSeekBar.OnColorChangeListener {
            override fun onColorChangeListener(color: Int) {
                newColor = color

            }
        })

        //gradient zone
        binding.colorSeekBar2.setOnColorChangeListener(object :
            ColorSeekBar.OnColorChangeListener {
            // Unlike the first bar, this bar rebuilds the gradient on every change, using the last
            // released first-bar color.
            override fun onColorChangeListener(color: Int) {
                bgGradColor2 = color

                val gd: GradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(bgGradColor2, bgGradColor1)
                )
                gd.cornerRadius = 0F
                binding.qrBackground.background = gd


            }
        })

        /// Logos
        binding.logo.setOnClickListener {
            // Logo tab: clears the other tab flags, toggles the logo list and highlight, hides the
            // other panels and returns the list to its first item.
            isBgChecked = false
            isColorsChecked = false
            isStyleChecked = false
            if (isLogoChecked) {
                binding.logoRecycler.visibility = View.GONE
                binding.logoImg.setImageResource(R.drawable.logo_min)
                binding.logoText.setTextColor(ContextCompat.getColor(this, R.color.grey))
                isLogoChecked = false
            } else {
                binding.logoRecycler.visibility = View.VISIBLE
                binding.logoImg.setImageResource(R.drawable.logo_on_min)
                binding.logoText.setTextColor(ContextCompat.getColor(this, R.color.primary_color))
                isLogoChecked = true
            }
            binding.bgRecycler.visibility = View.GONE
            binding.colorSeekbarLayout.visibility = View.GONE
            binding.qrRecycler.visibility = View.GONE
            logoviewmanager.scrollToPosition(0)
            binding.qrColorImg.setImageResource(R.drawable.colors_min)
            binding.qrColorText.setTextColor(ContextCompat.getColor(this, R.color.grey))
            binding.bgColorImg.setImageResource(R.drawable.background_min)
            binding.bgColorText.setTextColor(ContextCompat.getColor(this, R.color.grey))
            binding.styleImg.setImageResource(R.drawable.style_min)
            binding.styleText.setTextColor(ContextCompat.getColor(this, R.color.grey))

        }
        /// Styles
        binding.style.setOnClickListener {
            // Style tab: the same toggle pattern for the style list; isQR is left unchanged.
            isBgChecked = false
            isColorsChecked = false
            isLogoChecked = false
            if (isStyleChecked) {
                binding.qrRecycler.visibility = View.GONE
                binding.styleImg.setImageResource(R.drawable.style_min)
                binding.styleText.setTextColor(ContextCompat.getColor(this, R.color.grey))
                isStyleChecked = false
            } else {
                binding.qrRecycler.visibility = View.VISIBLE
                binding.styleImg.setImageResource(R.drawable.style_on_min)
                binding.styleText.setTextColor(ContextCompat.getColor(this, R.color.primary_color))
                isStyleChecked = true
            }
            binding.bgRecycler.visibility = View.GONE
            binding.colorSeekbarLayout.visibility = View.GONE
            binding.logoRecycler.visibility = View.GONE
            qrviewmanager.scrollToPosition(0)
            binding.qrColorImg.setImageResource(R.drawable.colors_min)
            binding.qrColorText.setTextColor(ContextCompat.getColor(this, R.color.grey))
            binding.logoImg.setImageResource(R.drawable.logo_min)
            binding.logoText.setTextColor(ContextCompat.getColor(this, R.color.grey))
            binding.bgColorImg.setImageResource(R.drawable.background_min)
            binding.bgColorText.setTextColor(ContextCompat.getColor(this, R.color.grey))

        }



        binding.backBtn.setOnClickListener { onBackPressed() }


    }

    /**
     * Renders the plain (times 1, 300 px) or dotted (times 3, 900 px) code into binding.qr.
     * QRCodeWriter scales the matrix up to at least the requested size. The loops then copy one
     * pixel in every "times" along each axis onto a white RGB_565 bitmap, coloring dark pixels
     * with qrColor.
     */
    private fun generator( times: Int) {
        val hints = Hashtable<EncodeHintType, Any>()
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        // A margin of 1 keeps a one-module quiet zone around the symbol.
        hints[EncodeHintType.MARGIN] = 1
        val qrCodeWriter = QRCodeWriter()
        // times 1 gives 300 px and times 3 gives 900 px per side.
        val size = times * 300
        // Cancelling the previous job before launching means only the newest render can reach the
        // main-thread update.
        renderJob?.cancel()
        renderJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                val bitMatrix = qrCodeWriter.encode(
                    this@QRGeneratorActivity.data, BarcodeFormat.QR_CODE, size, size, hints
                )
                val bitMatrixWidth = bitMatrix.width
                val bitMatrixHeight = bitMatrix.height
                val bmp = Bitmap.createBitmap(
                    bitMatrixWidth,
                    bitMatrixHeight,
                    Bitmap.Config.RGB_565
                )

                val canvas = Canvas(bmp)
                // Filled white first, because the loops below may leave pixels untouched.
                canvas.drawColor(Color.WHITE)

                // Stepping by "times" leaves the skipped pixels white, giving the dotted style
                for (x in 0 until bitMatrixWidth step times) {
                    for (y in 0 until bitMatrixHeight step times) {
                        // With times 3, pixels (0,0), (0,3), (3,0) and so on are set, about one in
                        // nine. Each module therefore shows as a grid of dots.
                        bmp.setPixel(
                            x,
                            y,
                            if (bitMatrix.get(x, y)) qrColor else Color.WHITE
                            /// Here add the color
                        )
                    }
                }
                // The bitmap is built on the IO thread; only setImageBitmap runs on the main
                // thread.
                withContext(Dispatchers.Main) {
                    binding.qr.setImageBitmap(bmp)
                }
            } catch (e: Exception) {
                // Any encode failure, such as data too long for a symbol, is logged and the
                // previous image stays. A render cancelled by a newer one also ends up here.
                Log.d("QRGen", e.toString())

            }
        }

    }

    /**
     * Renders the rounded style: each dark module becomes a filled circle on a transparent 900x900
     * bitmap, and the three finder patterns are replaced by concentric circles. It encodes at
     * level H directly through Encoder, which gives one matrix cell per module rather than per
     * pixel.
     */
    private fun roundedQRGenerator() {
        renderJob?.cancel()
        // Data too long for level H fails here on the worker; it is logged and the previous image
        // stays.
        renderJob = CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> Log.d("RoundedQRException", e.toString()) }) {
            val hintMap = HashMap<EncodeHintType, Any>()
            hintMap[EncodeHintType.CHARACTER_SET] = "UTF-8"
            hintMap[EncodeHintType.MARGIN] = 1
            val qrCodeMatrix =
                Encoder.encode(data, ErrorCorrectionLevel.H, hintMap).matrix ?: throw IllegalStateException()
            val qrWidth = qrCodeMatrix.getWidth()
            val qrHeight = qrCodeMatrix.getHeight()

            // Adjust output resolution
            val paddedWidth = qrWidth + 4
            // Adds two modules of padding per side. For a 25-module code: padded 29, output 900,
            // multiple 900 / 29 = 31 px per module.
            val paddedHeight = qrHeight + 4
            // coerceAtLeast keeps the output at least as large as the padded size, so multiple is
            // never below 1.
            val outputWidth = 900.coerceAtLeast(paddedWidth)
            val outputHeight = 900.coerceAtLeast(paddedHeight)

            // The smaller of the two ratios is used so modules stay square.
            val multiple = (outputWidth / paddedWidth).coerceAtMost(outputHeight / paddedHeight)

            // Centers the code. In the 25-module example: (900 - 25 * 31) / 2 = 62 px on each
            // side.
            val offsetX = (outputWidth - qrWidth * multiple) / 2
            val offsetY = (outputHeight - qrHeight * multiple) / 2

            // 0.7 of a module, 21 px when multiple is 31. Dots use 0.6 of this as their radius,
            // about 12.6 px, so a 25 px circle in a 31 px cell leaves gaps between neighbours.
            val dotSize = (multiple * 0.7f).toInt()
            val bitmap = Bitmap.createBitmap(
                900, 900,
                Bitmap.Config.ARGB_8888
            )
            // ARGB_8888, so areas without circles stay transparent and whatever lies behind
            // binding.qr shows through, unlike the white plain render.
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.style = Paint.Style.FILL
            paint.color = Color.TRANSPARENT // Start with transparent
            paint.isAntiAlias = true

            canvas.drawRect(0f, 0f, 900f, 900f, paint)
            // Falls back to black when roundedBgSetter has no plain color background. Dots and
            // finders both take their color from this view, not from qrColor.
            paint.color = binding.roundedBgSetter.background.let { if (it is ColorDrawable) it.color else Color.BLACK }

            // The outer x is the row and the inner y the column, so cell [y, x] reads column y of
            // row x.
            for (x in 0 until qrHeight) {
                for (y in 0 until qrWidth) {
                    // Skips three corner areas that drawFinderPatternCircleStyle1 covers: rows and
                    // columns 0 to 7 at top-left, columns from width minus 7 in rows 0 to 7, and
                    // rows from height minus 7 in columns 0 to 7.
                    if (qrCodeMatrix[y, x].toInt() == 1
                        && !(y <= 7 && x <= 7)
                        && !(y >= qrCodeMatrix.width - 7 && x <= 7)
                        && !(y <= 7 && x >= qrCodeMatrix.height - 7)
                    ) {
                        // Each circle is centered on its module's grid point. For example, column
                        // 2, row 10 lands at (62 + 2 * 31, 62 + 10 * 31) = (124, 372).
                        canvas.drawCircle(
                            (offsetX + y * multiple).toFloat(), (offsetY + x * multiple).toFloat(),
                            dotSize * 0.6f, paint
                        )
                    }
                }
            }

             //circle changing
            val baseCircleSize = (multiple * 7) / 1.8f
            // Top-left finder. With the example numbers, baseCircleSize is 31 * 7 / 1.8 ≈ 120.6,
            // and the center is 62 + 120.6 / 1.5 ≈ 142.4 on both axes.
            drawFinderPatternCircleStyle1(
                canvas, (offsetX).toFloat(), (offsetY).toFloat(),
                baseCircleSize, paint
            )

            // Top-right finder, shifted right by dotSize plus qrWidth - 7 modules: 62 + 21 + 18 *
            // 31 = 641, before the same center offset is added.
            drawFinderPatternCircleStyle1(
                canvas, (offsetX + dotSize + (qrWidth - 7) * multiple).toFloat(),
                (offsetY).toFloat(), baseCircleSize, paint
            )


            // Bottom-left finder, shifted down by the same amount.
            drawFinderPatternCircleStyle1(
                canvas, (offsetX).toFloat(),
                (offsetY + dotSize + (qrHeight - 7) * multiple).toFloat(), baseCircleSize, paint
            )

            // Only the view update runs on the main thread.
            withContext(Dispatchers.Main) {
                binding.qr.setImageBitmap(bitmap)
            }
        }
    }
    /**
     * Draws one finder as three concentric circles centered at (x + scale / 1.5, y + scale / 1.5):
     * radius scale in the roundedBgSetter color, 5/7 of scale in white, then 3/7 of scale in that
     * color again. With scale 120.6 the radii are about 120.6, 86.1 and 51.7. The passed paint is
     * left holding the code color.
     */
    private fun drawFinderPatternCircleStyle1(
        canvas: Canvas, x: Float, y: Float,
        scale: Float, paint: Paint
    ) {
        val outsideCircleRadius = 5 * scale / 7
        val insideCircleRadius = 3 * scale / 7

        // Get the background color from roundedBgSetter
        val bgColor = binding.roundedBgSetter.background.let { it as? ColorDrawable }?.color ?: Color.BLACK

        paint.color = bgColor // Use the background color for the outer circle
        canvas.drawCircle(x + (scale / 1.5f), y + (scale / 1.5f), scale, paint)

        paint.color = Color.WHITE // Keep white for the middle circle
        canvas.drawCircle(x + (scale / 1.5f), y + (scale / 1.5f), outsideCircleRadius, paint)

        paint.color = bgColor // Use the background color for the inner circle
        canvas.drawCircle(x + (scale / 1.5f), y + (scale / 1.5f), insideCircleRadius, paint)
    }



    /**
     * Thumbnails for the background list, chosen by the stored purchase flag. Both branches hold
     * 15 entries in the same order. The purchased branch swaps six of them (4, 7, 8, 10, 11, 12)
     * for their _p drawables, so list positions still match getBackgrounds.
     */
    private fun getBackgroundsSamples(): ArrayList<Int> {
        var bgslist = ArrayList<Int>()
        val isPurchased = this@QRGeneratorActivity.getfromSharedPrefs("purchase", false) as Boolean

        if (isPurchased == false) {

            bgslist.add(R.drawable.no_color_min)
            bgslist.add(R.drawable.qr_bg1_min)
            bgslist.add(R.drawable.qr_bg2_min)
            bgslist.add(R.drawable.qr_bg3_min)
            bgslist.add(R.drawable.qr_bg4_min)
            bgslist.add(R.drawable.qr_bg5_min)
            bgslist.add(R.drawable.qr_bg6_min)
            bgslist.add(R.drawable.qr_bg7_min)
            bgslist.add(R.drawable.qr_bg8_min)
            bgslist.add(R.drawable.qr_bg9_min)
            bgslist.add(R.drawable.qr_bg10_min)
            bgslist.add(R.drawable.qr_bg11_min)
            bgslist.add(R.drawable.qr_bg12_min)
            bgslist.add(R.drawable.qr_bg13_min)
            bgslist.add(R.drawable.qr_bg14_min)


        } else {
            bgslist.add(R.drawable.no_color_min)
            bgslist.add(R.drawable.qr_bg1_min)
            bgslist.add(R.drawable.qr_bg2_min)
            bgslist.add(R.drawable.qr_bg3_min)
            bgslist.add(R.drawable.qr_bg4_min_p)
            bgslist.add(R.drawable.qr_bg5_min)
            bgslist.add(R.drawable.qr_bg6_min)
            bgslist.add(R.drawable.qr_bg7_min_p)
            bgslist.add(R.drawable.qr_bg8_min_p)
            bgslist.add(R.drawable.qr_bg9_min)
            bgslist.add(R.drawable.qr_bg10_min_p)
            bgslist.add(R.drawable.qr_bg11_min_p)
            bgslist.add(R.drawable.qr_bg12_min_p)
            bgslist.add(R.drawable.qr_bg13_min)
            bgslist.add(R.drawable.qr_bg14_min)
        }
        return bgslist
    }


    /**
     * Full-size backgrounds, indexed by list position. Entry 0 is a color value rather than a
     * drawable and only keeps the positions aligned; the click handler treats position 0
     * separately and never passes it to setBackgroundResource.
     */
    private fun getBackgrounds(): ArrayList<Int> {
        var bgslist = ArrayList<Int>()

        bgslist.add(0xFFFFFF)
        bgslist.add(R.drawable.qr_bg1)
        bgslist.add(R.drawable.qr_bg2)
        bgslist.add(R.drawable.qr_bg3)
        bgslist.add(R.drawable.qr_bg4)
        bgslist.add(R.drawable.qr_bg5)
        bgslist.add(R.drawable.qr_bg6)
        bgslist.add(R.drawable.qr_bg7)
        bgslist.add(R.drawable.qr_bg8)
        bgslist.add(R.drawable.qr_bg9)
        bgslist.add(R.drawable.qr_bg10)
        bgslist.add(R.drawable.qr_bg11)
        bgslist.add(R.drawable.qr_bg12)
        bgslist.add(R.drawable.qr_bg13)
        bgslist.add(R.drawable.qr_bg14)

        return bgslist
    }

    /**
     * Logo choices: position 0 means none, and positions 1 to 8 are shown unchanged both in the
     * list and over the code.
     */
    private fun getLogos(): ArrayList<Int> {
        var logos = ArrayList<Int>()

        logos.add(R.drawable.no_color_min)

        logos.add(R.drawable.fb_min)
        logos.add(R.drawable.whatsapp_min1)
        logos.add(R.drawable.linkedin_min)
        logos.add(R.drawable.insta_min)
        logos.add(R.drawable.pint_min)
        logos.add(R.drawable.snapchat_min)
        logos.add(R.drawable.twitter_ic)
        logos.add(R.drawable.youtube_min1)
        return logos
    }

    /**
     * Three entries whose positions 0, 1 and 2 are the style codes used by the style list and by
     * the seek bar release.
     */
    private fun getQrstyles(): ArrayList<Int> {
        var qrstyles = ArrayList<Int>()

        qrstyles.add(R.drawable.no_color_min)

        qrstyles.add(R.drawable.style1)
        qrstyles.add(R.drawable.style2)

        return qrstyles
    }

}
