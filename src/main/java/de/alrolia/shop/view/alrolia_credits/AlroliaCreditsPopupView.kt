/*
 * Shows a centered, vertically stacked credits popup made of an uppercased headline, a bold title,
 * a full-width image, a subtitle, a description paragraph and an underlined link. All the text
 * uses one color resource and a 22.sp line height, and differs only in size, weight and base
 * style. The link is the only interactive element, and it passes taps to the caller's callback, so
 * the hosting screen decides what "more info" opens. The file-level suppression lets calls marked
 * with error-level deprecation compile.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.alrolia.shop.view.alrolia_credits

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun AlroliaCreditsPopupView(onMoreInfoButtonPressed:()-> Unit) {

    // The typography is read once per composition, so every Text below copies from the same base
    // styles.
    val typography = AppTypography.typography

    // The text is uppercased in code, so the string resource can stay in mixed case; Kotlin's
    // uppercase() applies locale-independent rules.
    val title = stringResource(id = R.string.alrolia_credits_new_new)
        .uppercase()

    // wrapContentHeight makes the column only as tall as its children and centers it when the
    // parent offers more height. The 15.dp horizontal padding keeps wrapped text off the popup
    // edges.
    Column(
        modifier = Modifier
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The headline uses a 24.sp font with a 22.sp line height, so wrapped lines sit closer
        // together than the glyph size.
        Text(
            text = title,
            style = typography.body1.copy(
                color = colorResource(R.color.black_333333),
                fontSize = 24.sp,
                lineHeight = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            ),
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(id = R.string.alrolia_credits_title),
            style = typography.body1.copy(
                color = colorResource(R.color.black_333333),
                fontSize = 16.sp,
                lineHeight = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            ),
        )

        // fillMaxWidth with ContentScale.Fit scales the image to the column width and keeps its
        // aspect ratio, so its height follows the drawable's proportions.
        Image(
            painter = painterResource(id = R.drawable.alrolia_credits_popup_image_png),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit,
        )

        // The spacing runs 16.dp after the headline, nothing before the image, 28.dp on both sides
        // of the subtitle and 20.dp before the link.
        Spacer(modifier = Modifier.height(28.dp))
        Text(
            text = stringResource(id = R.string.alrolia_credits_subtitle),
            style = typography.body1.copy(
                color = colorResource(R.color.black_333333),
                fontSize = 16.sp,
                lineHeight = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            ),
        )
        Spacer(modifier = Modifier.height(28.dp))
        Text(
            text = stringResource(id = R.string.alrolia_credits_description),
            style = typography.body2.copy(
                color = colorResource(R.color.black_333333),
                fontSize = 14.sp,
                lineHeight = 22.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            ),
        )
        Spacer(modifier = Modifier.height(20.dp))

        // remember keeps one interaction source across recompositions, so the ripple state
        // survives redraws. The bounded ripple stays inside the text's bounds. The callback is
        // passed through directly, so every tap invokes it.
        Text(
            text = stringResource(id = R.string.secondhand_product_informations_title),
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = true),
                onClick = onMoreInfoButtonPressed,
            ),
            textDecoration = TextDecoration.Underline,
            style = typography.body2.copy(
                color = colorResource(R.color.main),
                fontSize = 14.sp,
                lineHeight = 22.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            ),
        )
    }
}
