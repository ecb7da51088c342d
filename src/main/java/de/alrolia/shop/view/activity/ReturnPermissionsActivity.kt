/*
 * Shows a screen asking for photo access, and hides the prompt once access is held. onCreate
 * inflates the layout, checks that the four required views exist, builds the binding, then wires
 * the close and allow buttons. The allow button starts a permission request, and the answer comes
 * back through onRequestPermissionsResult under the same request code. hidePermissionViews is the
 * shared step: it runs at start-up when storage or media-image read access is already granted, and
 * again after a granted request.
 */
package de.alrolia.shop.view.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View.GONE
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import de.alrolia.shop.R
import de.alrolia.shop.use_cases.MediaPermissionRequester
import app.ui.binding.ActivityReturnPermissionsBinding

class ReturnPermissionsActivity : ReturnPermissionsActivityBase() {

    /**
     * Assigned only in onCreate once all views are found; calling hidePermissionViews before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityReturnPermissionsBinding

    lateinit var mediaPermissionRequester: MediaPermissionRequester

    /**
     * Hides the title, description and allow button but leaves the close button, so the user can
     * still leave the screen.
     */
    fun hidePermissionViews() {
        binding.permissionTitle.visibility = GONE
        binding.permissionDescription.visibility = GONE
        binding.allowAccess.visibility = GONE
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_return_permissions, null, false)
        // missingId is advanced before each lookup, so the exception names the first missing view;
        // e.g. if close is absent, missingId already holds R.id.close when the throw runs.
        var missingId = R.id.allowAccess
        val allowAccess = ViewBindings.findChildViewById<android.view.View>(view, R.id.allowAccess) as Button?
        if (allowAccess != null) {
            missingId = R.id.close
            val close = ViewBindings.findChildViewById<android.view.View>(view, R.id.close) as ImageView?
            if (close != null) {
                missingId = R.id.permissionDescription
                val permissionDescription = ViewBindings.findChildViewById<android.view.View>(view, R.id.permissionDescription) as TextView?
                if (permissionDescription != null) {
                    missingId = R.id.permissionTitle
                    val permissionTitle = ViewBindings.findChildViewById<android.view.View>(view, R.id.permissionTitle) as TextView?
                    if (permissionTitle != null) {
                        val layout = view as LinearLayout
                        binding = ActivityReturnPermissionsBinding(
                            layout,
                            allowAccess,
                            close,
                            permissionDescription,
                            permissionTitle
                        )
                        setContentView(layout)

                        // Either permission counts, because READ_EXTERNAL_STORAGE covers images
                        // below API 33 while READ_MEDIA_IMAGES covers them from API 33 on.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                        ) {
                            hidePermissionViews()
                        }

                        binding.close.setOnClickListener {
                            finish()
                        }

                        binding.allowAccess.setOnClickListener {
                            // On API 33 (TIRAMISU) and later only READ_MEDIA_IMAGES is requested,
                            // below it READ_EXTERNAL_STORAGE. Both use 3456 so
                            // onRequestPermissionsResult can match the answer.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                ActivityCompat.requestPermissions(
                                    this,
                                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                                    3456
                                )
                            } else {
                                ActivityCompat.requestPermissions(
                                    this,
                                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                    3456
                                )
                            }
                        }
                        // Returning here skips the throw below, which is reached only when one of
                        // the lookups returned null.
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 3456) {
            // One permission is requested per call, so index 0 is its result. An empty array, as
            // when the request is cancelled, leaves the prompt shown.
            if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hidePermissionViews()
            }
        }
        // Other request codes fall through unchanged to the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
