/*
 * Shows the control for saving a QR image, asking for the storage write permission first only on
 * Android versions below R (API 30). There, the Accompanist permission state decides what appears:
 * the download button once the permission is granted, or otherwise an explanation text and a
 * button that requests the permission. On R and newer the download button is shown straight away.
 * The caller's onSaveQRImage is wired only to the download button, never to the permission
 * request.
 */
package de.alrolia.shop.my_sales.ui.component

import android.Manifest
import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.common.AlroliaPrimaryButton

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun DownloadImageButton(
    onSaveQRImage: () -> Unit
) {
    // SDK_INT never changes while the process runs, so this branch stays the same on every
    // recomposition. That keeps the rememberPermissionState call below in a stable position.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        val storagePermissionState =
            rememberPermissionState(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Every status other than Granted, whether or not a rationale should be shown, falls
        // through to the request branch.
        if (storagePermissionState.status == PermissionStatus.Granted) {
            AlroliaPrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onButtonClick = onSaveQRImage,
                border = BorderStroke(width = 2.dp, color = colorResource(R.color.main))
            ) {
                Text(text = stringResource(R.string.download_qr_code))
            }
        } else {
            val permissionText = stringResource(R.string.reason_storage_permission)

            Text(
                text = permissionText,
                style = AppTypography.j.copy(
                    color = colorResource(R.color.black_333333),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier.padding(bottom = 4.dp),
            )
            AlroliaPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                onButtonClick = { storagePermissionState.launchPermissionRequest() }
            ) {
                Text(text = stringResource(R.string.grant_storage_permission))
            }
        }
    } else {
        // No permission is requested on R and newer, so saving is offered directly.
        AlroliaPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onButtonClick = onSaveQRImage,
            border = BorderStroke(width = 2.dp, color = colorResource(R.color.main))
        ) {
            Text(text = stringResource(R.string.download_qr_code))
        }
    }
}
