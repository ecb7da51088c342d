/*
 * Holds a composable lambda that draws one product-card skeleton: an image area above a brand line
 * and a name line. Each piece is masked with placeholder(true, ...) in the main background colour,
 * with a fade highlight toward the C0C0C0 colour. The card therefore always shows the loading
 * state, and the literal texts and drawable only set the block sizes. It is a value of type
 * @Composable () -> Unit rather than a function, so callers can pass it around as content and
 * invoke it inside any composable scope.
 */
package de.alrolia.shop.premium_campaigns.ui.components.placeholder

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import com.google.accompanist.placeholder.placeholder
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

val productItemPlaceholderLambda: @Composable () -> Unit = {
    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {

            // contentDescription is null, so accessibility services treat this image as
            // decorative. The width fills the card and heightIn caps the block at 225.dp. With
            // ContentScale.FillWidth the drawable is scaled to the full width. If the scaled
            // height passes 225.dp, the image is clipped to its bounds and the visible part is
            // centred by the Center alignment.
            Image(
                painter = painterResource(R.drawable.placeholder_light),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 225.dp)
                    .placeholder(
                        true,
                        color = colorResource(R.color.main_background),
                        shape = RoundedCornerShape(4.dp),
                        highlight = PlaceholderHighlight.fade(highlightColor = colorResource(R.color.color_C0C0C0))
                    ),
                contentScale = ContentScale.FillWidth,
                alignment = Alignment.Center
            )
        }

        // spacedBy(2.dp) puts a gap between every pair of children, spacers included. The brand
        // block therefore starts 8 + 2 = 10.dp below the image, and the name block sits 2 + 8 + 2
        // = 12.dp below the brand block.
        Column(
            modifier = Modifier
                .padding(bottom = 8.dp, start = 5.dp, end = 5.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Spacer(modifier = Modifier.height(8.dp))

            // maxLines = 1 keeps this block to exactly one line of the 14.sp bold style, so its
            // height stays fixed.
            Text(
                text = "Brand",
                modifier = Modifier
                    .placeholder(
                        true,
                        colorResource(R.color.main_background),
                        RoundedCornerShape(4.dp),
                        highlight = PlaceholderHighlight.fade(highlightColor = colorResource(R.color.color_C0C0C0))
                    ),
                style = AppTypography.typography.body1.copy(
                    color = colorResource(R.color.black_333333),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                ),
                maxLines = 1
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The 12.sp medium style makes this block shorter than the brand block above it. One
            // line with Ellipsis keeps it to a single row even if the text were wider than the
            // card.
            Text(
                text = "Name",
                modifier = Modifier
                    .placeholder(
                        true,
                        color = colorResource(R.color.main_background),
                        shape = RoundedCornerShape(4.dp),
                        highlight = PlaceholderHighlight.fade(highlightColor = colorResource(R.color.color_C0C0C0))
                    ),
                style = AppTypography.typography.body1.copy(
                    color = colorResource(R.color.black_333333),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                ),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
