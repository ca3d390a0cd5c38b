package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import java.io.ByteArrayOutputStream
import java.security.MessageDigest

/** A drawable as an upload sends it: its bitmap, that bitmap as JPEG in base64, and the JPEG's SHA-256. */
data class BitmapBase64Hash(val bitmap: Bitmap, val base64: String, val hash: String)

/** The sample documents of the test-ID screen are drawables; this turns one into an upload's proof. */
fun Context.drawableToBitmapBase64Hash(@DrawableRes drawable: Int): BitmapBase64Hash {
    val bitmap = ContextCompat.getDrawable(this, drawable)!!.toBitmap()
    val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    val hash = MessageDigest.getInstance("SHA-256").digest(jpeg).joinToString("") { "%02x".format(it) }
    return BitmapBase64Hash(bitmap, Base64.encodeToString(jpeg, Base64.NO_WRAP), hash)
}
