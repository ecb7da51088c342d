/*
 * Asks for read access to the user's images from an activity, a fragment or both, choosing the
 * permission by OS version. Each non-null caller sends its own request with the same request code,
 * and if neither is given nothing happens.
 */
package de.alrolia.shop.use_cases

import android.Manifest
import android.os.Build
import de.alrolia.shop.view.activity.ReturnPermissionsActivity
import de.alrolia.shop.view.fragment.ReturnWithLabelsFragment

class MediaPermissionRequester {

    /**
     * The result comes back to the caller's onRequestPermissionsResult and is matched there by
     * requestCode.
     */
    fun requestMediaPermission(
        activity: ReturnPermissionsActivity? = null,
        fragment: ReturnWithLabelsFragment? = null,
        requestCode: Int,
    ) {
        // Android 13 replaced the storage permission with a media specific one
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.requestPermissions(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), requestCode)
            fragment?.requestPermissions(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), requestCode)
        } else {
            activity?.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), requestCode)
            fragment?.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), requestCode)
        }
    }
}
