/*
 * Renders a fixed-size QR code image followed by four numbered shipping steps, each a bold heading
 * with one or more explanatory lines taken from string resources. The function emits its children
 * without a wrapping layout of its own, so their stacking, spacing between them and any scrolling
 * come from the layout the caller places it in. The bitmap arrives already built from the caller.
 * The only interaction, saving the QR image, is handed straight to DownloadImageButton as
 * onSaveQRImage. No state is held or remembered here.
 */
package de.alrolia.shop.my_sales.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun HermesShippingDetailsComponent(
    bitmapImage: ImageBitmap,
    onSaveQRImage: () -> Unit
) {

    // Drawn at a fixed 300 dp square whatever the bitmap's pixel size. A null contentDescription
    // gives accessibility services no label for it, so it is treated as decorative.
    Image(
        bitmap = bitmapImage,
        contentDescription = null,
        modifier = Modifier.size(300.dp),
    )
    // Step numbers are prefixed in code rather than in the string resources, so moving or
    // inserting a step means renumbering these literals by hand.
    Text(
        "1. " + stringResource(R.string.download_qr_code),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        style = AppTypography.b.copy(
            color = colorResource(R.color.black_333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Start
        ),
    )
    // The save callback is forwarded unchanged; this composable never invokes it itself and sees
    // no result from it.
    DownloadImageButton(
        onSaveQRImage
    )
    // The 4 dp top padding separates this line from the button above. Later body lines have no
    // padding of their own and rely on the next heading's 16 dp top padding to space the steps
    // apart.
    Text(
        stringResource(R.string.hermes_text_1),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        style = AppTypography.b.copy(
            color = colorResource(R.color.black_333333),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start
        )
    )
    // All headings share one style: 16 sp ExtraBold, left-aligned. Body lines are SemiBold at 16
    // sp, except this step-one line and the step-two subtext, which use 14 sp.
    Text(
        "2. " + stringResource(R.string.pack_your_order),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        style = AppTypography.b.copy(
            color = colorResource(R.color.black_333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Start
        ),
    )
    Text(
        stringResource(R.string.hermes_text_2),
        modifier = Modifier.fillMaxWidth(),
        style = AppTypography.b.copy(
            color = colorResource(R.color.black_333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start
        )
    )
    // The second step is the only one with two body lines; this smaller 14 sp line follows the
    // main 16 sp explanation.
    Text(
        stringResource(R.string.hermes_subtext_2),
        modifier = Modifier.fillMaxWidth(),
        style = AppTypography.b.copy(
            color = colorResource(R.color.black_333333),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start
        )
    )
    Text(
        "3. " + stringResource(R.string.drop_off_your_package),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        style = AppTypography.b.copy(
            color = colorResource(R.color.black_333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Start
        ),
    )
    Text(
        stringResource(R.string.hermes_text_3),
        modifier = Modifier.fillMaxWidth(),
        style = AppTypography.b.copy(
            color = colorResource(R.color.black_333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start
        )
    )
    Text(
        "4. " + stringResource(R.string.get_your_money),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        style = AppTypography.b.copy(
            color = colorResource(R.color.black_333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Start
        ),
    )
    Text(
        stringResource(R.string.hermes_text_4),
        modifier = Modifier.fillMaxWidth(),
        style = AppTypography.b.copy(
            color = colorResource(R.color.black_333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start
        )
    )
}
