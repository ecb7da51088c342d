/*
 * Defines a skeleton of one order box as composable lambda values, with every visible element
 * hidden behind an Accompanist placeholder. Each placeholder is always shown: it fills in the main
 * background colour, has 4dp rounded corners and fades to the C0C0C0 highlight colour. The Text,
 * Image and Button elements under the placeholders are still laid out. Their strings, sizes and
 * paddings therefore set the shape and size of each grey block. The box is laid out as a header
 * row, a centred line, two item placeholders with dividers, and a button.
 */
package de.alrolia.shop.my_sales.ui.component.placeholder

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import com.google.accompanist.placeholder.placeholder
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.typography as Typography

// The button stays empty; only its placeholder background is shown.
internal val buttonContent: @Composable RowScope.() -> Unit = {}

/**
 * A lambda stored in a value rather than a named function. Its outer Column spaces its children
 * 16dp apart, centres them horizontally and leaves 12dp below the last one.
 */
internal val orderBoxPlaceholder: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header row pushes the two-line text block to the start edge and the 24dp icon to the
        // end edge with SpaceBetween. It has 12dp padding on the start, top and end sides only.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 12.dp, end = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(verticalArrangement = Arrangement.Center) {
                // The first header line pairs a bold label with a value, 2dp apart, and keeps 4dp
                // above the date line.
                Row(
                    modifier = Modifier.padding(bottom = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // The label comes from a real string resource. Its rendered width decides how
                    // wide this grey block is, even though the text itself stays covered.
                    Text(
                        text = stringResource(id = R.string.sales_order_number),
                        modifier = Modifier.placeholder(
                            visible = true,
                            color = colorResource(id = R.color.main_background),
                            shape = RoundedCornerShape(4.dp),
                            highlight = PlaceholderHighlight.fade(
                                highlightColor = colorResource(id = R.color.color_C0C0C0)
                            ),
                        ),
                        color = colorResource(id = R.color.black_333333),
                        style = Typography.body1.copy(fontWeight = FontWeight.Bold)
                    )
                    // The fixed text "some text" only gives the value block a width. No real data
                    // appears in the skeleton.
                    Text(
                        text = "some text",
                        modifier = Modifier.placeholder(
                            visible = true,
                            color = colorResource(id = R.color.main_background),
                            shape = RoundedCornerShape(4.dp),
                            highlight = PlaceholderHighlight.fade(
                                highlightColor = colorResource(id = R.color.color_C0C0C0)
                            ),
                        ),
                        color = colorResource(id = R.color.black_333333),
                        style = Typography.body1.copy(fontWeight = FontWeight.Normal)
                    )
                }
                // The second header line uses the same bold-label and normal-value pattern as the
                // first, but with 3dp spacing instead of 2dp.
                Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
                    Text(
                        text = stringResource(id = R.string.sales_order_date),
                        modifier = Modifier.placeholder(
                            visible = true,
                            color = colorResource(id = R.color.main_background),
                            shape = RoundedCornerShape(4.dp),
                            highlight = PlaceholderHighlight.fade(
                                highlightColor = colorResource(id = R.color.color_C0C0C0)
                            ),
                        ),
                        color = colorResource(id = R.color.black_333333),
                        style = Typography.body1.copy(fontWeight = FontWeight.Bold)
                    )
                    Text(
                        text = "some text",
                        modifier = Modifier.placeholder(
                            visible = true,
                            color = colorResource(id = R.color.main_background),
                            shape = RoundedCornerShape(4.dp),
                            highlight = PlaceholderHighlight.fade(
                                highlightColor = colorResource(id = R.color.color_C0C0C0)
                            ),
                        ),
                        color = colorResource(id = R.color.black_333333),
                        style = Typography.body1.copy(fontWeight = FontWeight.Normal)
                    )
                }
            }
            // The 24dp size fixes the icon block to a square. The tint and the empty content
            // description have no visible effect while the placeholder covers the image.
            Image(
                painter = painterResource(id = R.drawable.bg_placeholder),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .placeholder(
                        visible = true,
                        color = colorResource(id = R.color.main_background),
                        shape = RoundedCornerShape(4.dp),
                        highlight = PlaceholderHighlight.fade(
                            highlightColor = colorResource(id = R.color.color_C0C0C0)
                        ),
                    ),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.black_333333))
            )
        }
        // The 4dp padding comes before the placeholder, so this full-width block is inset by 4dp
        // on every side. The block is one text line high.
        Text(
            text = "some text",
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp)
                .placeholder(
                    visible = true,
                    color = colorResource(id = R.color.main_background),
                    shape = RoundedCornerShape(4.dp),
                    highlight = PlaceholderHighlight.fade(
                        highlightColor = colorResource(id = R.color.color_C0C0C0)
                    ),
                ),
            color = colorResource(id = R.color.black_333333),
            textAlign = TextAlign.Center,
            style = Typography.body1.copy(fontWeight = FontWeight.Normal)
        )
        // The range 1..2 is inclusive, so two item placeholders are drawn. Each is followed by a
        // divider inset 12dp on both sides, which means a divider also sits directly above the
        // button.
        for (i in 1..2) {
            OrderBoxItemPlaceholder()
            Divider(Modifier.fillMaxWidth().padding(horizontal = 12.dp))
        }
        // The button is 48dp tall and inset 12dp on both sides, and clicking it does nothing. The
        // clip comes before the placeholder, so the grey fill is cut to 10dp corners and not to
        // the placeholder's own 4dp shape.
        Button(
            onClick = {},
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 12.dp)
                .clip(RoundedCornerShape(10.dp))
                .placeholder(
                    visible = true,
                    color = colorResource(id = R.color.main_background),
                    shape = RoundedCornerShape(4.dp),
                    highlight = PlaceholderHighlight.fade(
                        highlightColor = colorResource(id = R.color.color_C0C0C0)
                    ),
                ),
            content = buttonContent
        )
    }
}
