/*
 * Draws a loading skeleton for one order row: an image slot and two text lines on the left, and a
 * price label and value on the right. Each of the five elements carries an Accompanist placeholder
 * with visible fixed to true, using the same background colour, 4 dp corners and shimmer highlight
 * resource. The shimmer therefore always covers the real text and image, which only decide how
 * large each grey block is.
 */
package de.alrolia.shop.my_sales.ui.component.placeholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun OrderBoxItemPlaceholder() {

    // SpaceBetween pushes the two inner rows to opposite edges. fillMaxWidth fixes the width
    // before size runs, so the requested 100 dp width is coerced to the full width and only the
    // 100 dp height takes effect. The 12 dp horizontal padding then insets both groups.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .size(width = 100.dp, height = 100.dp)
            .padding(horizontal = 12.dp)
    ) {
        // Left group: the image slot followed by the two stacked text lines.
        Row {
            // The same drawable is passed as placeholder and as error, so the slot shows identical
            // content whether loading is pending or has failed. fillMaxHeight makes it as tall as
            // the row, and the shimmer is drawn over it.
            AsyncImage(
                model = "",
                contentDescription = null,
                placeholder = painterResource(R.drawable.placeholder_light),
                error = painterResource(R.drawable.placeholder_light),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .fillMaxHeight()
                    .placeholder(
                        visible = true,
                        color = colorResource(id = R.color.main_background),
                        shape = RoundedCornerShape(4.dp),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = colorResource(
                                id = R.color.color_C0C0C0
                            )
                        )
                    )
            )
            // The 5 dp start and end padding separate the text from the image and from the price
            // group. The 8 dp bottom padding keeps the two lines off the row's lower edge.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = 0.dp, start = 5.dp, end = 5.dp, bottom = 8.dp)
            ) {
                // The fixed sample text only sizes the shimmer block. Because padding is applied
                // before the placeholder, the 8 dp bottom gap stays outside the shimmer and shows
                // as space between the two bars.
                Text(
                    text = "some text for placeholder",
                    style = AppTypography.typography.body1.copy(
                        color = colorResource(id = R.color.black_333333),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .placeholder(
                            visible = true,
                            color = colorResource(id = R.color.main_background),
                            shape = RoundedCornerShape(4.dp),
                            highlight = PlaceholderHighlight.shimmer(
                                highlightColor = colorResource(
                                    id = R.color.color_C0C0C0
                                )
                            )
                        ),
                    maxLines = 1
                )
                // Uses a smaller 12 sp light style, so its shimmer bar is shorter in height than
                // the first line. maxLines 1 with ellipsis keeps it to a single bar if the width
                // runs short.
                Text(
                    text = "some text for placeholder",
                    style = AppTypography.typography.body1.copy(
                        color = colorResource(id = R.color.black_333333),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Light
                    ),
                    modifier = Modifier
                        .placeholder(
                            visible = true,
                            color = colorResource(id = R.color.main_background),
                            shape = RoundedCornerShape(4.dp),
                            highlight = PlaceholderHighlight.shimmer(
                                highlightColor = colorResource(
                                    id = R.color.color_C0C0C0
                                )
                            )
                        ),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // Right group: the price label and its value sit side by side.
        Row {
            // The localized price string sets this block's width, so its length changes between
            // languages. The end padding comes before the placeholder, which leaves a 4 dp
            // unshimmered gap before the value block.
            Text(
                text = stringResource(id = R.string.price),
                style = AppTypography.typography.h2.copy(fontWeight = FontWeight.Bold),
                color = colorResource(id = R.color.black_333333),
                modifier = Modifier
                    .padding(end = 4.dp)
                    .placeholder(
                        visible = true,
                        color = colorResource(id = R.color.main_background),
                        shape = RoundedCornerShape(4.dp),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = colorResource(
                                id = R.color.color_C0C0C0
                            )
                        )
                    ),
                textAlign = TextAlign.Center
            )
            // The short sample word keeps the value block narrow. Bold versus normal weight makes
            // this block slightly narrower than the label would be at the same length.
            Text(
                text = "some",
                style = AppTypography.typography.h2.copy(fontWeight = FontWeight.Normal),
                color = colorResource(id = R.color.black_333333),
                modifier = Modifier
                    .placeholder(
                        visible = true,
                        color = colorResource(id = R.color.main_background),
                        shape = RoundedCornerShape(4.dp),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = colorResource(
                                id = R.color.color_C0C0C0
                            )
                        )
                    ),
                textAlign = TextAlign.Center
            )
        }
    }
}
