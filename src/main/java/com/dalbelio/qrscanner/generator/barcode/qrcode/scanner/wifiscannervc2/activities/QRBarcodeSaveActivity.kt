package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.activities

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.UtilsTest
import com.zennora.qr.code.password.scanner.wifi.scan.R
import com.zennora.qr.code.password.scanner.wifi.scan.databinding.ActivityQrbarcodeSaveBinding
import java.io.File
import java.io.FileOutputStream

/**
 * Shows the code made in QRGeneratorActivity (handed over in QRGeneratorActivity.bitmap) with its
 * type and data, saves it as a PNG in the app's output folder and shares it as an image.
 */
class QRBarcodeSaveActivity : AppCompatActivity() {
    private lateinit var binding: ActivityQrbarcodeSaveBinding
    private var savedFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrbarcodeSaveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.img.setImageBitmap(QRGeneratorActivity.bitmap)
        binding.typeImg.setImageResource(intent.getIntExtra("icon", R.drawable.website_link_ic))
        binding.typeText.text = intent.getStringExtra("heading")
        binding.data.text = intent.getStringExtra("data")

        binding.backBtn.setOnClickListener { finish() }
        binding.homeBtn.setOnClickListener {
            val intent = Intent(this, NewMainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
        binding.saveImage.setOnClickListener {
            saveImage()?.let {
                Toast.makeText(this, "Saved to ${it.absolutePath}", Toast.LENGTH_LONG).show()
            }
        }
        // Shares the last saved file, saving one first if none was saved yet.
        binding.shareImage.setOnClickListener {
            val file = savedFile ?: saveImage() ?: return@setOnClickListener
            val share = Intent(Intent.ACTION_SEND)
            share.type = "image/png"
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "$packageName.provider", file))
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(share, "Share To:"))
        }
    }

    /**
     * Writes the picture as a new PNG in UtilsTest.getOutputDirectory. Returns null when no picture
     * was handed over.
     */
    private fun saveImage(): File? {
        val bitmap: Bitmap = QRGeneratorActivity.bitmap ?: return null
        val file = File(
            UtilsTest.getOutputDirectory(this),
            "${intent.getStringExtra("type")}_${System.currentTimeMillis()}.png"
        )
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        savedFile = file
        return file
    }
}
