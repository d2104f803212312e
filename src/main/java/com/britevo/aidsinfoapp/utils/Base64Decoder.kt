/*
 * Converts bitmaps to and from Base64 text. encodeImage compresses the bitmap to JPEG at quality
 * 100 and Base64-encodes the bytes, and decodeImage reverses both steps.
 */
package com.britevo.aidsinfoapp.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

fun encodeImage(bitmap: Bitmap): String {
    val baos = ByteArrayOutputStream()
    // JPEG is lossy even at quality 100 and has no alpha channel, so a decoded bitmap does not
    // exactly match the original pixels.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
    val b = baos.toByteArray()
    return Base64.encodeToString(b, Base64.DEFAULT)
}

fun decodeImage(bitmap: String): Bitmap {
    // A flag of 0 is Base64.DEFAULT, the same flag the encoder uses.
    val imageBytes = Base64.decode(bitmap, 0)
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
}
