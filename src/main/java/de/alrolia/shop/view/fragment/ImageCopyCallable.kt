/*
 * Copies the image behind a content Uri into the app cache as a scaled JPEG and returns that file.
 * call() does blocking I/O, as a Callable that suits a background thread. The fragment has to be
 * attached, because requireContext is used to reach the cache dir and the content resolver.
 */
package de.alrolia.shop.view.fragment

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import rx.internal.util.ScalarSynchronousObservable
import utils.BitmapUtils.decodeScaledBitmap
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Callable

class ImageCopyCallable(private val fragment: ReturnableProductsCompletionFragment, val uri: Uri) : Callable<File> {
  override fun call(): File {
    val targetContext: Context = fragment.requireContext()
    var bitmap: Bitmap? = null
    var imageFileDescriptor: ParcelFileDescriptor? = null
    val compressFormat = Bitmap.CompressFormat.JPEG
    val resolver = targetContext.contentResolver
     var fos:FileOutputStream?=null
      val segmentName = uri.lastPathSegment?.let { File(it).name }
      // The target path is cacheDir/images/c_ followed by the last path segment of the Uri, and a
      // null segment yields the name c_null.
      val fileName = "${targetContext.cacheDir.path}${File.separator}images${File.separator}c_${segmentName}"
      val mydir: File = File(fileName).parentFile
      if (!mydir.exists()) {
        mydir.mkdirs()
      }
    try {
        // The output file is created before the Uri is opened. If openFileDescriptor returns null,
        // nothing is written and this empty file is still returned.
        fos=FileOutputStream(fileName)
        imageFileDescriptor = resolver.openFileDescriptor(uri, "r")
        if (imageFileDescriptor != null) {
          bitmap = decodeScaledBitmap(imageFileDescriptor.fileDescriptor)
          // Quality 90 out of 100; decodeScaledBitmap may return a smaller bitmap than the source.
          bitmap!!.compress(compressFormat, 90, fos)
        }
    } catch (e: Throwable) {
      // release whatever was opened before the failure, then rethrow unchanged
      fos?.flush()
      fos?.close()
      bitmap?.recycle()
      imageFileDescriptor?.close()
      throw e
    }
    fos.flush()
    fos.close()
    // The success path releases stream, bitmap and descriptor in the same order as the failure
    // path.
    bitmap?.recycle()
    imageFileDescriptor?.close()
    return File(fileName)
  }
}
