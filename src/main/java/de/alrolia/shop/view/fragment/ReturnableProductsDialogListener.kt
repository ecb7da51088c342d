/*
 * Handles a tap in the photo-source dialog for one photo slot of the returns completion fragment.
 * The tapped entry is matched by its label against string resources. The camera entry starts image
 * capture into a new file through FileProvider (request 234). The library entry starts a picker
 * (request 235), or asks for storage permission first (request 236). Cancel dismisses the dialog.
 * The slot index and the camera Uri are left on the fragment as pendingPhotoSlot and
 * pendingCameraUri.
 */
package de.alrolia.shop.view.fragment

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.core.content.ContextCompat
import de.alrolia.shop.R
import timber.log.Timber
import java.io.File
import java.io.IOException

class ReturnableProductsDialogListener(
    private val fragment: ReturnableProductsCompletionFragment,
    private val selectedIndex: Int,
    private val items: Array<CharSequence>,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // This runs before any branch, so even a cancel tap overwrites the pending slot.
        fragment.pendingPhotoSlot = selectedIndex
        when {
            // The item text is compared with the localized string, so the dialog items must be
            // built from these same resources. A label that matches none of the three does
            // nothing.
            items[i] == fragment.getString(R.string.returns_take_photo) -> {
                val activity = fragment.requireActivity()
                val packageManager = activity.packageManager
                // On a device without a camera, or with no app that handles ACTION_IMAGE_CAPTURE,
                // the tap does nothing and gives no feedback.
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    if (takePictureIntent.resolveActivity(packageManager) != null) {
                        var photoFile: File? = null
                        try {
                            // An IOException is only logged here. photoFile then stays null and
                            // the camera is not started.
                            photoFile = fragment.createImageFile()
                        } catch (ex: IOException) {
                            Timber.e(ex)
                        }
                        if (photoFile != null) {
                            // The content Uri from the app's FileProvider authority is passed as
                            // EXTRA_OUTPUT, so the camera app writes the full-size image into that
                            // file instead of returning a thumbnail.
                            val priorityUri =
                                FileProvider.getUriForFile(activity, "de.alrolia.shop.provider", photoFile)
                            fragment.pendingCameraUri = priorityUri
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, priorityUri)
                            fragment.startActivityForResult(takePictureIntent, 234)
                        }
                    }
                }
            }
            items[i] == fragment.getString(R.string.returns_choose_library) -> {
                // Either grant counts: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before it.
                var hasStoragePermission = ContextCompat.checkSelfPermission(
                    fragment.requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    fragment.requireActivity(),
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED
                // When neither permission is granted, only the permission request is sent. The
                // picker is not opened from this call.
                if (!hasStoragePermission) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        fragment.requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ),
                            236
                        )
                    } else {
                        fragment.requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ),
                            236
                        )
                    }
                    hasStoragePermission = false
                }
                if (hasStoragePermission) {
                    val pickPhotoIntent = Intent(Intent.ACTION_PICK, null)
                    pickPhotoIntent.type = "image/*"
                    pickPhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    fragment.startActivityForResult(pickPhotoIntent, 235)
                }
            }
            // Only the cancel entry dismisses the dialog explicitly here.
            items[i] == fragment.getString(R.string.cancel) -> {
                di.dismiss()
            }
        }
    }
}
