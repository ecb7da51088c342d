/*
 * Renders a bordered, tappable section for a second-hand product preview whose header toggles an
 * animated body below it. The type argument picks the body: the product's description text, its
 * material components or its care instructions. Expansion and the description's line clamp are
 * remembered local state, so each instance opens and closes on its own and starts collapsed. While
 * the description section is open, a rounded card at the bottom switches the text between six
 * lines and unlimited lines.
 */
package de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import model.CardItem
import de.alrolia.shop.R
import de.alrolia.shop.model.response.product.SHCreateProductModel
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.common.RoundedCornerCard
import de.alrolia.shop.view.ui.second_hand.screen.component.CareInstructions
import de.alrolia.shop.view.ui.second_hand.screen.component.MaterialComponentRow

/**
 * title is a string resource id resolved for the header, and data supplies whichever field the
 * type selects.
 */
@Composable
fun CollapsibleShComponent(
    title: Int,
    data: SHCreateProductModel,
    type: CollapsibleShComponentType
) {
    // Tapping the header flips this, and it also drives the header color, the icon, the body's
    // visibility and the surface's bottom padding.
    val isExpanded = remember { mutableStateOf(false) }
    // The description starts clamped to a few lines; the card below the surface toggles it
    val isShowLess = remember { mutableStateOf(true) }
    // The transition is remembered so the same object is reused across recompositions; the body
    // grows downward from its top edge over 300 ms.
    val enterTransition = remember {
        expandVertically(
            animationSpec = tween(durationMillis = 300),
            expandFrom = Alignment.Top
        )
    }
    val minLines = 6
    // For example, while isShowLess is true a long description stops after six lines with an
    // ellipsis; after the toggle, Int.MAX_VALUE lifts the limit.
    val lines = if (isShowLess.value) {
        minLines
    } else {
        Int.MAX_VALUE
    }

    // A Box is used so the more/less card can be aligned to the bottom center, on top of the
    // surface.
    Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        // When expanded, the 22 dp bottom padding leaves space below the border, which the
        // bottom-aligned toggle card extends into.
        Surface(
            modifier = Modifier
                .padding(bottom = if (isExpanded.value) 22.dp else 0.dp),
            shape = RoundedCornerShape(0),
            color = colorResource(R.color.white),
            border = BorderStroke(1.dp, colorResource(R.color.color_gray_cccccc)),
            elevation = 0.dp
        ) {
            Column(horizontalAlignment = Alignment.Start) {
                // The whole header row is the click target, not just the icon.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                        .padding(start = 8.dp)
                        .clickable {
                            isExpanded.value = !isExpanded.value
                        }
                ) {
                    Text(
                        text = stringResource(title),
                        modifier = Modifier.align(Alignment.CenterStart),
                        color = if (isExpanded.value) colorResource(R.color.main) else colorResource(
                            R.color.black_333333
                        ),
                        fontSize = 14.sp,
                        style = AppTypography.typography.header,
                    )
                    // The icon is a minus in the main color when open and a plus in black when
                    // closed, matching the title's color change.
                    Image(
                        painter = painterResource(id = if (isExpanded.value) R.drawable.ic_minus_main else R.drawable.ic_plus_black),
                        contentDescription = "plus icon",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 8.dp)
                    )
                }
                // The divider and the body appear together, and only the enter transition is
                // customized.
                AnimatedVisibility(
                    visible = isExpanded.value,
                    enter = enterTransition,
                ) {
                    Divider(
                        modifier = Modifier
                            .padding(horizontal = 6.dp)
                            .fillMaxWidth(),
                        color = colorResource(R.color.color_gray_bfbfbf)
                    )
                    // Each enum constant has its own branch, so a new constant would need a branch
                    // here to show a body.
                    when (type) {
                        CollapsibleShComponentType.Description -> {
                            // animateContentSize animates the height change when maxLines switches
                            // between 6 and unlimited.
                            Text(
                                text = data.description,
                                modifier = Modifier
                                    .padding(horizontal = 8.dp)
                                    .padding(bottom = 28.dp)
                                    .animateContentSize(
                                        animationSpec = tween(
                                            durationMillis = 300,
                                            easing = LinearOutSlowInEasing
                                        )
                                    ),
                                color = colorResource(R.color.black_333333),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = lines,
                                style = AppTypography.typography.body
                            )
                        }
                        CollapsibleShComponentType.Material -> {
                            Column(
                                modifier = Modifier
                                    .padding(horizontal = 8.dp)
                                    .padding(bottom = 28.dp)
                                    .animateContentSize(
                                        animationSpec = tween(
                                            durationMillis = 300,
                                            easing = LinearOutSlowInEasing
                                        )
                                    ),
                                horizontalAlignment = Alignment.Start
                            ) {
                                // A null materials list is passed as an empty list so the row
                                // still composes.
                                MaterialComponentRow(data.materialComponents ?: listOf(), false)
                            }
                        }
                        // This branch uses the same padding and size animation as the material
                        // branch.
                        CollapsibleShComponentType.CareInstruction -> {
                            Column(
                                modifier = Modifier
                                    .padding(horizontal = 8.dp)
                                    .padding(bottom = 28.dp)
                                    .animateContentSize(
                                        animationSpec = tween(
                                            durationMillis = 300,
                                            easing = LinearOutSlowInEasing
                                        )
                                    ),
                                horizontalAlignment = Alignment.Start
                            ) {
                                CareInstructions(data.careInstructions, true)
                            }
                        }
                    }
                }
            }
        }
        // The toggle card exists only for the open description section. isShowLess keeps its value
        // while the section is closed, so reopening it shows the last chosen length.
        if (isExpanded.value && type == CollapsibleShComponentType.Description) {
            // The label uses the more_info resource while clamped and less_info when unclamped,
            // and the trailing click lambda flips isShowLess.
            RoundedCornerCard(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(top = 40.dp),
                model = CardItem(
                    title = if (isShowLess.value) stringResource(R.string.more_info) else stringResource(
                        R.string.less_info
                    )
                )
            ) { isShowLess.value = !isShowLess.value }
        }
    }
}
