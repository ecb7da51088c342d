package de.alrolia.shop.view.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

class SecondHandResellProductsViewModel(private val appContext: Context) : ViewModel() {

    suspend fun extractImageUrlOrUri(urlUri: String, rotationAngle: Float): String {
        return withContext(Dispatchers.IO) {
            // A zero angle, an unreadable source or a failed save all return the input string
            // unchanged.
            if (rotationAngle == 0f) return@withContext urlUri
            val bitmap = loadBitmap(urlUri) ?: return@withContext urlUri
            rotateAndSave(bitmap, rotationAngle) ?: urlUri
        }
    }

    private fun loadBitmap(urlUri: String): Bitmap? {
        // Early exit for non-URL/URI strings
        if (!Uri.parse(urlUri).isHierarchical && URL(urlUri).protocol == null) return null

        return try {
            val stream = when {
                // Only http and https go over the network; other strings need a content or file
                // scheme, else no bitmap.
                urlUri.startsWith("http://") || urlUri.startsWith("https://") ->
                    FirebasePerfUrlConnection.openStream(URL(urlUri))
                else -> {
                    val uri = Uri.parse(urlUri)
                    when (uri.scheme) {
                        "content" -> appContext.contentResolver.openInputStream(uri)
                        "file" -> FileInputStream(uri.path)
                        else -> null
                    }
                }
            }

            stream?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun rotateAndSave(bitmap: Bitmap, rotationAngle: Float): String? {
        val matrix = Matrix().apply { postRotate(rotationAngle) }
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        // Pad the rotated image to a 3:4 aspect ratio
        val (outW, outH) = if (rotated.height * 3 > rotated.width * 4) {
            // Taller than 3:4, so keep the height and widen: 600x1000 becomes 750x1000.
            val h = rotated.height
            3 * h / 4 to h
        } else {
            // Otherwise keep the width and add height: 1200x800 becomes 1200x1600; integer
            // division rounds down.
            rotated.width to 4 * rotated.width / 3
        }

        val output = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888)
        Canvas(output).apply {
            // Fill white first: the new bitmap starts transparent and JPEG stores no alpha.
            drawRect(0f, 0f, outW.toFloat(), outH.toFloat(), Paint().apply { color = Color.WHITE })
            drawBitmap(
                rotated,
                (outW - rotated.width) / 2f,
                (outH - rotated.height) / 2f,
                null
            )
        }

        // Fixed name: every call overwrites the same cache file, so earlier returned URIs show the
        // newest image.
        val file = File(appContext.cacheDir, "rotated_image.jpg")
        return try {
            FileOutputStream(file).use { output.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            Uri.fromFile(file).toString()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
