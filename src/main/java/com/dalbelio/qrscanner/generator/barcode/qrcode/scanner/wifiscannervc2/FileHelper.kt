/*
 * Appends text to a named file in the app's external documents directory and creates the file if
 * it is missing; I/O errors are printed, not thrown.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileHelper {

    fun appendToFile(context: Context, text: String, fileName: String) {
        var fileOutputStream: FileOutputStream? = null

        try {
            val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), fileName)
            // The true flag opens the file in append mode, so earlier content is kept; toByteArray
            // encodes the text as UTF-8.
            fileOutputStream = FileOutputStream(file, true)
            fileOutputStream.write(text.toByteArray())
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // The close runs in finally even after a failed write; the stream is still null if
            // opening failed.
            try {
                fileOutputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
