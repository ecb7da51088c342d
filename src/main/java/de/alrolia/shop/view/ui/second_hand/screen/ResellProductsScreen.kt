/*
 * Renders the Compose form for listing a bought product for resale. The form covers the photo
 * area, the title, the category, the brand, the size, the condition, gender, age group and "my
 * home is" choices, a description link, the price, shipping, the two carrier terms texts and the
 * preview, submit and delete buttons. ResellProductsScreen reads a loaded
 * CreateProductState.UserDataLoaded and hands each section its slice of that state. User actions
 * come back through callbacks, which ResellProductsScreen fills with action objects wired to the
 * view model or the NavController. The only state these composables own is remembered UI flags
 * (dialog visibility, button enablement, text layout), which are lost when their composable leaves
 * composition.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import model.CardItem
import model.ProductImage
import de.alrolia.shop.R
import de.alrolia.shop.model.response.common.ColorRowModel
import de.alrolia.shop.view.fragment.ActionToBrandsDialog
import de.alrolia.shop.view.fragment.ActionToDescriptionDialog
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.common.BorderButton
import de.alrolia.shop.view.ui.common.GenericDialog
import de.alrolia.shop.view.ui.common.GenericDialogMessageModel
import de.alrolia.shop.view.ui.common.ImageComponent
import de.alrolia.shop.view.ui.common.MainColorButton
import de.alrolia.shop.view.ui.common.RoundedCornerCard
import de.alrolia.shop.view.ui.common.VerticalRoundedCornerCardRow
import de.alrolia.shop.view.ui.draganddrop.DropTarget
import de.alrolia.shop.view.ui.draganddrop.LongPressDraggableCopy
import de.alrolia.shop.view.viewmodel.CreateProductState
import de.alrolia.shop.view.viewmodel.SearchState
import de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.collectAsState
import de.alrolia.shop.view.ui.common.ErrorDialog
import de.alrolia.shop.view.ui.second_hand.product.ShippingRow
import de.alrolia.shop.view.viewmodel.DialogState

/**
 * Big placeholder for the main image slot. It wraps everything in a DropTarget, so an uploaded
 * image dragged from elsewhere can be dropped here. The content lambda recomposes with the current
 * drag flag and the dragged item, so the colours and the drop report follow the drag as it
 * happens.
 */
@Composable
fun AddImageComponent(
    onAddMoreClicked: () -> Unit = {},
    onImageDrop: (ProductImage.UploadedImage) -> Unit = {},
) {
    DropTarget<ProductImage.UploadedImage>(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(0.8f)
    ) { isDragging, imageItem ->
        // Report an image dropped onto this target
        if (isDragging && imageItem != null) {
            // This call sits in the composable content of the target, not in an event handler, so
            // it runs again on every recomposition while a drag hovers with a non-null item.
            onImageDrop(imageItem)
        }

        // Gives drop feedback: the area turns the main colour while a drag is over it and is gray
        // otherwise.
        val backgroundColor = if (isDragging) {
            colorResource(R.color.main)
        } else {
            colorResource(R.color.colorGray)
        }

        Column(
            modifier =
                Modifier
                    .height(335.dp)
                    .fillMaxWidth()
                    .background(backgroundColor),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Pill-shaped "add photo" control. The interaction source is remembered so the bounded
            // ripple keeps its state across recompositions, and a tap only forwards to
            // onAddMoreClicked.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier =
                    Modifier
                        .background(
                            colorResource(R.color.main),
                            shape = RoundedCornerShape(6.dp),
                        )
                        .clickable(
                            indication = rememberRipple(bounded = true),
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = { onAddMoreClicked() },
                        ),
            ) {
                Text(
                    text = stringResource(R.string.add_photo),
                    modifier = Modifier.padding(start = 6.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                    color = colorResource(R.color.white),
                    style = AppTypography.typography.body1,
                    fontSize = 14.sp,
                )
            }
            // Two centred hint lines under the pill: one asks for at least one photo and one
            // mentions drag and drop. Both use the same gray colour and 14sp body style.
            Text(
                text = stringResource(R.string.please_add_at_least_one_photo),
                modifier =
                    Modifier
                        .padding(
                            start = 20.dp,
                            top = 12.dp,
                            end = 20.dp,
                            bottom = 0.dp,
                        ),
                color = colorResource(R.color.black_777777),
                style = AppTypography.typography.body1,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.drag_and_drop_image),
                modifier =
                    Modifier
                        .padding(
                            start = 20.dp,
                            top = 16.dp,
                            end = 20.dp,
                            bottom = 0.dp,
                        ),
                color = colorResource(R.color.black_777777),
                style = AppTypography.typography.body1,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Heading plus a multi-select card row for age groups. Each tapped CardItem is forwarded as is;
 * when the callback is null, taps are ignored.
 */
@Composable
fun AgeGroups(
    list: List<CardItem>,
    onCustomButtonClick: ((CardItem) -> Unit)?,
) {
    Text(
        text = stringResource(R.string.age_group),
        modifier = Modifier.padding(start = 11.dp, top = 12.dp),
        color = colorResource(R.color.black_333333),
        style = AppTypography.typography.h3,
        fontSize = 14.sp,
    )
    VerticalRoundedCornerCardRow(
        modifier = Modifier.padding(start = 11.dp, top = 8.dp),
        isMultiSelect = true,
        itemList = list,
        onCardClicked = { items -> onCustomButtonClick?.invoke(items) },
    )
}

/**
 * 43dp bar under the main image showing the picked colour. Taps on the 50dp icon area call
 * onEditColorClicked, while the text itself is not clickable.
 */
@Composable
fun BottomImageDescription(
    onEditColorClicked: () -> Unit = {},
    pickedColor: ColorRowModel,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(43.dp)
                .background(colorResource(R.color.color_white_f2f2f2)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val editColorModifier =
            Modifier
                .width(50.dp)
                .padding(
                    start = 9.dp,
                    end = 8.dp,
                ).clickable { onEditColorClicked() }
        // Without a picked colour a pen icon is shown, otherwise the colour's own drawable
        val painter =
            if (pickedColor.colorResId == 0) {
                painterResource(R.drawable.ic_pen_black_background)
            } else {
                // A non-zero colorResId is loaded as a drawable from the current context, and
                // rememberDrawablePainter keeps the resulting painter across recompositions.
                rememberDrawablePainter(
                    ContextCompat.getDrawable(LocalContext.current, pickedColor.colorResId),
                )
            }
        Image(
            painter = painter,
            contentDescription = "Edit color icon",
            modifier = editColorModifier,
        )
        // An empty name falls back to the prompt text, so the bar is never blank.
        Text(
            text = if (pickedColor.name.isEmpty()) "Please select a color" else pickedColor.name,
            color = colorResource(R.color.black),
            style = AppTypography.typography.body1,
        )
    }
}

/**
 * Preview and submit buttons share the row equally (weight 1f each), and areButtonsEnabled drives
 * both their enabled flag and their colours. Below them, the delete link appears only when the
 * view model's current state is a loaded edit screen.
 */
@Composable
fun BottomPageButtons(
    viewModel: SecondHandResellProductsViewModel,
    areButtonsEnabled: Boolean,
    onPreviewClicked: () -> Unit,
    onSubmitClick: () -> Unit,
) {
    Row(
        Modifier
            .padding(start = 11.dp, top = 24.dp, end = 11.dp),
    ) {
        OutlinedButton(
            modifier = Modifier.weight(1f),
            border =
                BorderStroke(
                    1.dp,
                    colorResource(if (!areButtonsEnabled) R.color.black_777777 else R.color.black_333333),
                ),
            shape = RoundedCornerShape(10),
            onClick = { onPreviewClicked() },
            enabled = areButtonsEnabled,
        ) {
            Text(
                text = stringResource(R.string.show_preview),
                color = colorResource(if (!areButtonsEnabled) R.color.black_777777 else R.color.black_333333),
                style = AppTypography.typography.body1,
            )
        }
        // Submit is both disabled through enabled and guarded inside onClick, so the submit
        // callback only runs while areButtonsEnabled is true.
        Button(
            modifier = Modifier.weight(1f).padding(start = 8.dp),
            enabled = areButtonsEnabled,
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            colors =
                ButtonDefaults.buttonColors(
                    backgroundColor =
                        colorResource(if (!areButtonsEnabled) R.color.main_transparent_60 else R.color.main),
                ),
            onClick = { if (areButtonsEnabled) onSubmitClick() },
        ) {
            Text(text = stringResource(R.string.submit))
        }
    }

    // Any uiState other than UserDataLoaded makes the safe cast yield null, and the whole delete
    // section is then skipped.
    val userData = viewModel.uiState.value as? CreateProductState.UserDataLoaded
    if (userData != null) {
        if (userData.isEditScreen) {
            // The flag lives only while this edit-screen branch is composed. If the branch leaves
            // composition, the flag is dropped and starts again at false.
            var showDeleteDialog by remember {
                mutableStateOf(false)
            }

            if (showDeleteDialog) {
                // Accepting only calls deleteProduct and leaves the flag alone. Declining flips
                // the flag back to false, which hides the dialog.
                GenericDialog(
                    model =
                        GenericDialogMessageModel(
                            title = stringResource(R.string.delete_product_title),
                            titleSize = 18,
                            subtitle = stringResource(R.string.delete_product_description),
                            subtitleSize = 16,
                            acceptText = stringResource(R.string.delete_product_dialog_button),
                            declineText = stringResource(R.string.cancel),
                        ),
                    onAccept = { viewModel.deleteProduct() },
                    onDecline = { showDeleteDialog = !showDeleteDialog },
                )
            }

            // Red centred link. Tapping it flips the flag from false to true and opens the
            // confirmation dialog above.
            Text(
                text = stringResource(R.string.delete_this_item),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 11.dp,
                            top = 36.dp,
                            end = 11.dp,
                            bottom = 8.dp,
                        )
                        .clickable { showDeleteDialog = !showDeleteDialog },
                color = colorResource(R.color.color_red_c10707),
                style = AppTypography.typography.body1,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Outlined, transparent card showing the brand name. A tap navigates to the brands dialog with the
 * current text. The caller's modifier is applied to the inner Text only, while the card keeps its
 * own fixed side padding.
 */
@Composable
fun BrandBox(
    navController: NavController,
    modifier: Modifier,
    text: String,
) {
    Card(
        modifier =
            Modifier
                .padding(
                    start = 11.dp,
                    end = 11.dp,
                )
                .clickable {
                    // The destination receives the displayed text, so it can start from the brand
                    // that is currently shown.
                    navController.navigate(ActionToBrandsDialog(text))
                },
        backgroundColor = Color.Transparent,
        border = BorderStroke(1.dp, colorResource(R.color.black_777777)),
        elevation = 0.dp,
    ) {
        Text(
            text = text,
            modifier =
                modifier.padding(
                    top = 16.dp,
                    bottom = 16.dp,
                ),
            textAlign = TextAlign.Center,
            style = AppTypography.typography.body1,
        )
    }
}

/**
 * Fills the price row's left slot according to the price calculation state. It is a RowScope
 * extension so that weight(weight) can size it inside the caller's Row. Each shown branch is 44dp
 * high. Any other SearchState renders nothing, so the slot then takes no space.
 */
@Composable
fun RowScope.CalculateButton(
    weight: Float = 1f,
    calculateButtonState: SearchState,
    prices: List<CardItem>,
    onCalculateButtonClick: () -> Unit,
    onPriceSuggestionClick: (CardItem) -> Unit,
) {
    when (calculateButtonState) {
        // In the Empty state, a white spinner sits inside a main-coloured rounded box the size of
        // the button.
        SearchState.Empty -> {
            Row(
                modifier =
                    Modifier
                        .weight(weight)
                        .height(44.dp)
                        .background(colorResource(R.color.main), shape = RoundedCornerShape(6.dp))
                        .padding(8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.progressSemantics().size(24.dp),
                    color = colorResource(R.color.white),
                    strokeWidth = 3.dp,
                )
            }
        }

        // In the Searching state, the slot shows a horizontal list of price suggestions spaced 8dp
        // apart, one entry per element of prices.
        SearchState.Searching -> {
            LazyRow(
                modifier =
                    Modifier
                        .weight(weight)
                        .height(44.dp)
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each suggestion is a selectable card; picking one deselects the others. An empty price list
                // leaves the slot blank while in Searching.
                items(prices.size) { CalculateButtonItemContent(prices, prices, onPriceSuggestionClick)(this, it) }
            }
        }

        // In the Idle state, the slot shows the calculate button with a counter-clockwise arrow
        // icon. A tap calls onCalculateButtonClick.
        SearchState.Idle -> {
            MainColorButton(
                modifier =
                    Modifier
                        .weight(weight)
                        .height(44.dp),
                textModifier = Modifier.padding(horizontal = 6.dp, vertical = 8.dp),
                text = stringResource(R.string.calculate),
                textStyle = AppTypography.typography.h2.copy(fontWeight = FontWeight.Medium),
                endIconId = R.drawable.ic_arrow_counterclockwise,
                onButtonCLick = { onCalculateButtonClick() },
            )
        }

        else -> {}
    }
}

/**
 * Read-only category display with a heading and the category name in the main colour. An empty
 * name shows the prompt instead. The Column is the Row's only weighted child, so weight(86f) lets
 * it take the full width.
 */
@Composable
fun CategoryComponent(category: String = "") {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(86f)) {
            Text(
                text = stringResource(R.string.category),
                modifier =
                    Modifier.padding(
                        start = 11.dp,
                        top = 11.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    ),
                style = AppTypography.typography.h3,
                fontSize = 14.sp,
            )
            Text(
                text = category.ifEmpty { "Please choose a category" },
                modifier =
                    Modifier.padding(
                        start = 11.dp,
                        top = 8.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    ),
                color = colorResource(R.color.main),
                style = AppTypography.typography.body1,
                fontSize = 14.sp,
            )
        }
    }
}

/**
 * One sentence with a single underlined, tagged phrase. A tap looks up the string annotations at
 * the tapped character. If the first one found carries firstTag, onLinkClicked receives the terms
 * link and true.
 */
@Composable
fun DeutschePostText(onLinkClicked: (link: String, goingForward: Boolean) -> Unit) {
    val firstTag = "FIRST_TAG"
    val firstLink = "https://www.deutschepost.de/dam/jcr:f67a116a-d81f-4ba1-bdc0-619b584fc02e/dp-internetmarke-agb-052022.pdf"

    val annotatedString =
        buildAnnotatedString {
            // Plain appended text carries no annotation, so a tap on it finds nothing and does
            // nothing.
            append("Mit Klick auf Artikel erstellen bestätige ich, die Deutsche Post ")

            // The underline span covers only the text appended inside this block.
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                pushStringAnnotation(firstTag, "Allgemeinen Geschäftsbedingungen")
                append("Allgemeinen Geschäftsbedingungen")
            }

            append(" gelesen zu haben und akzeptiere diese.")
        }

    // ClickableText reports the character offset that was tapped. getStringAnnotations(offset,
    // offset) returns the annotations covering that single position, and only the first one is
    // checked.
    ClickableText(
        text = annotatedString,
        style =
            AppTypography.typography.body1.copy(
                color = colorResource(R.color.black_333333),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            ),
        onClick = { offset ->
            annotatedString.getStringAnnotations(offset, offset)
                .firstOrNull()
                ?.let { annotation ->
                    if (annotation.tag == firstTag) {
                        // For this text, the link is always reported with goingForward set to
                        // true.
                        onLinkClicked(firstLink, true)
                    }
                }
        },
    )
}

/**
 * Heading plus a multi-select card row for genders. It has the same shape as AgeGroups, and a null
 * callback means taps are ignored.
 */
@Composable
fun GenderRow(
    genders: List<CardItem>,
    onCustomButtonClick: ((CardItem) -> Unit)?,
) {
    Text(
        text = stringResource(R.string.gender),
        modifier =
            Modifier.padding(
                start = 11.dp,
                top = 12.dp,
            ),
        color = colorResource(R.color.black_333333),
        style = AppTypography.typography.h3,
        fontSize = 14.sp,
    )
    VerticalRoundedCornerCardRow(
        modifier = Modifier.padding(start = 11.dp, top = 8.dp),
        isMultiSelect = true,
        itemList = genders,
        onCardClicked = { items -> onCustomButtonClick?.invoke(items) },
    )
}

/**
 * Same pattern as DeutschePostText, but with two tagged, underlined phrases joined by plain text.
 * Each tag is checked on its own and maps to its own link.
 */
@Composable
fun HermesText(onLinkClicked: (link: String, goingForward: Boolean) -> Unit) {
    val firstTag = "FIRST_TAG"
    val firstLink =
        "https://www.myhermes.de/agb/"

    val secondTag = "SECOND_TAG"
    val secondLink = "https://marketplaces.hermesworld.com/datenschutz"

    val annotatedString =
        buildAnnotatedString {
            append("Mit Klick auf Artikel erstellen bestätige ich, die Hermes ")

            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                pushStringAnnotation(firstTag, "Allgemeinen Geschäftsbedingungen")
                append("Allgemeinen Geschäftsbedingungen")
            }

            append(" und ")

            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                pushStringAnnotation(tag = secondTag, annotation = "Datenschutzbedingungen")
                append("Datenschutzbedingungen")
            }

            append(" gelesen zu haben und akzeptiere diese.")
        }

    ClickableText(
        text = annotatedString,
        style =
            AppTypography.typography.body1.copy(
                color = colorResource(R.color.black_333333),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            ),
        onClick = { offset ->
            annotatedString.getStringAnnotations(offset, offset).firstOrNull()
                ?.let { annotation ->
                    if (annotation.tag == firstTag) {
                        // The first phrase reports its link with goingForward false, while the
                        // second phrase below passes true.
                        onLinkClicked(firstLink, false)
                    }
                    if (annotation.tag == secondTag) {
                        // The privacy link is reported with goingForward true.
                        onLinkClicked(secondLink, true)
                    }
                }
        },
    )
}

/**
 * Main image card (weight 73) next to a thumbnail column (weight 27). The main slot shows an
 * AddImageComponent or an ImageComponent, depending on the displayed image model and on how many
 * user images exist. The colour bar always sits under the main slot, and every callback is
 * forwarded unchanged to the child that triggers it.
 */
@Composable
fun ImageRowWithPreview(
    state: CreateProductState.UserDataLoaded,
    onAddMoreClicked: () -> Unit = {},
    onDeleteClick: ((ProductImage.UploadedImage) -> Unit)? = null,
    onRotateImageClick: ((ProductImage.UploadedImage) -> Unit)? = null,
    onEditColorClicked: (() -> Unit)? = null,
    onImageDrop: (ProductImage.UploadedImage) -> Unit = {},
    editImageResId: ColorRowModel,
) {
    // remember keeps the holder taken from the first state this composable saw. Later state
    // objects passed in do not replace it, but reading .value still picks up changes made to that
    // same holder.
    val displayedItem = remember { state.displayedImageModel }

    Row(
        modifier =
            Modifier
                .background(Color.Transparent),
    ) {
        Card(
            modifier = Modifier.weight(73f).padding(start = 16.dp),
            shape = RoundedCornerShape(20.dp),
        ) {
            Column {
                // The choice for the main slot: the explicit placeholder shows the add view, an
                // uploaded image is shown directly, and any other value depends on the user image
                // count.
                when (displayedItem.value) {
                    ProductImage.AddImagePlaceholder -> {
                        AddImageComponent(
                            onAddMoreClicked = { onAddMoreClicked() },
                            onImageDrop = { onImageDrop(it) },
                        )
                    }

                    is ProductImage.UploadedImage -> {
                        // In this branch, displayedItem.value is an UploadedImage, so the safe
                        // cast always succeeds here.
                        ImageComponent(
                            image = displayedItem.value as? ProductImage.UploadedImage,
                            modifier = Modifier.height(335.dp).fillMaxWidth(),
                            onImageDrop = { onImageDrop(it) },
                        )
                    }

                    else -> {
                        // The first entries are the original product images, so a user image exists only beyond them
                        if (state.productData.getUserImages(displayedItem.value).size >
                            state.productData.originalProductImages.size + 1
                        ) {
                            // The size check above ensures the entry right after the original
                            // images always exists. With 2 original images, for example, the list
                            // needs 4 or more entries before this branch is taken. If that entry is
                            // not an UploadedImage, the safe cast yields null.
                            ImageComponent(
                                image = state.productData.getUserImages(displayedItem.value)[state.productData.originalProductImages.size] as? ProductImage.UploadedImage,
                                modifier = Modifier.height(335.dp).fillMaxWidth(),
                                onImageDrop = { onImageDrop(it) },
                            )
                        } else {
                            // If there are too few user images beyond the original ones, the main
                            // slot offers adding a photo instead.
                            AddImageComponent(
                                onAddMoreClicked = { onAddMoreClicked() },
                                onImageDrop = { onImageDrop(it) },
                            )
                        }
                    }
                }

                // The colour bar follows whichever main content was chosen above. A null
                // onEditColorClicked makes its taps do nothing.
                BottomImageDescription(
                    onEditColorClicked = { onEditColorClicked?.invoke() },
                    pickedColor = editImageResId,
                )
            }
        }

        // The column is 378dp high, which is the 335dp main image plus the 43dp colour bar, so
        // both sides line up.
        LazyColumn(modifier = Modifier.weight(27f).height(378.dp).fillMaxWidth()) {
            // The list is computed once per composition of the column content and drives both the
            // item count and the item type checks.
            val userImages = state.productData.getUserImages(displayedItem.value)
            // Each uploaded entry becomes a thumbnail followed by a clickable bin icon. Any other
            // entry becomes a small add slot.
            items(userImages) { imageItem ->
                if (imageItem is ProductImage.UploadedImage) {
                    ImageComponent(
                        image = imageItem,
                        modifier = Modifier,
                        onImageDrop = { onRotateImageClick?.invoke(it) },
                    )
                    // The bin under the thumbnail removes the photo through onDeleteClick.
                    Image(painterResource(R.drawable.ic_delete_trashcan), "delete icon", Modifier.clickable { onDeleteClick?.invoke(imageItem) })
                } else {
                    // The small slot uses the same add callback as the big placeholder.
                    SmallAddNewImageComponent(onAddMoreClicked = onAddMoreClicked)
                }
            }
        }
    }
}

/**
 * Heading plus a multi-select card row for the home attributes. The callback defaults to null, and
 * ResellProductsScreen passes none, so taps there reach no callback.
 */
@Composable
fun MyHomeIsRow(
    conditions: List<CardItem>,
    onCustomButtonClick: ((CardItem) -> Unit)? = null,
) {
    Text(
        text = stringResource(R.string.my_home_is),
        modifier =
            Modifier.padding(
                start = 11.dp,
                top = 12.dp,
            ),
        color = colorResource(R.color.black_333333),
        style = AppTypography.typography.h3,
        fontSize = 14.sp,
    )
    VerticalRoundedCornerCardRow(
        modifier = Modifier.padding(start = 11.dp, top = 8.dp),
        isMultiSelect = true,
        itemList = conditions,
        onCardClicked = { items -> onCustomButtonClick?.invoke(items) },
    )
}

/**
 * Price section. On a new listing it shows a line with the purchase date and price. Below that
 * comes a row with the calculate slot and a custom price button. A customPrice of 0.00 means no
 * custom price is set. It decides the button label and colours, and whether
 * setCustomButtonSelected runs on the edit screen.
 */
@Composable
fun PriceRow(
    state: CreateProductState.UserDataLoaded,
    customPrice: Double = 0.00,
    calculateButtonState: SearchState,
    formattedPrice: String,
    onCalculateButtonClick: () -> Unit = {},
    onCustomButtonClick: () -> Unit = {},
    setCustomButtonSelected: () -> Unit = {},
    onPriceSuggestionClick: (CardItem) -> Unit = {},
    ) {
    Text(
        text = stringResource(R.string.set_a_price_for_your_product),
        modifier =
            Modifier.padding(
                start = 11.dp,
                top = 12.dp,
                end = 0.dp,
                bottom = 0.dp,
            ),
        color = colorResource(R.color.black_333333),
        style = AppTypography.typography.h3,
        fontSize = 14.sp,
    )

    // Only new listings show the "bought on … for …" line, which is filled with orderDateFormatted
    // and the caller-formatted price.
    if (state.isEditScreen.not()) {
        Text(
            text =
                stringResource(
                    R.string.bought_on_date_for_price,
                    state.productData.orderDateFormatted,
                    formattedPrice,
                ),
            modifier =
                Modifier.padding(
                    start = 11.dp,
                    top = 4.dp,
                ),
            color = colorResource(R.color.black_777777),
            style = AppTypography.typography.body1,
            fontSize = 14.sp,
        )
    } else if(customPrice != 0.00 ){
        // This call happens during composition, so it runs again on every recomposition while the
        // edit screen has a non-zero custom price.
        setCustomButtonSelected()
    }

    Row(
        modifier =
            Modifier
                .padding(horizontal = 11.dp, vertical = 8.dp)
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The two children split the row width, after the 8dp spacing, in weights 0.55 and 0.37.
        CalculateButton(
            weight = 0.55f,
            calculateButtonState = calculateButtonState,
            prices = state.prices,
            onCalculateButtonClick = onCalculateButtonClick,
            onPriceSuggestionClick = onPriceSuggestionClick,
        )

        // A set custom price is formatted with two decimals and a comma separator. For example,
        // 7.5 becomes "7.50 €" and then "7,50 €". With 0.00, the button shows the generic custom
        // label.
        val validPrice =
            if (customPrice != 0.00) {
                String.format("%.2f %s", customPrice, "€").replace(".", ",")
            } else {
                stringResource(R.string.sh_custom)
            }

        // A set price switches the button to main-coloured text on the light main background.
        // Otherwise it shows dark text on white. A tap always calls onCustomButtonClick.
        BorderButton(
            modifier = Modifier.weight(0.37f),
            textModifier = Modifier.padding(horizontal = 3.dp, vertical = 12.dp),
            text = validPrice,
            textStyle = AppTypography.typography.h2,
            color =
                if (customPrice != 0.00) {
                colorResource(R.color.main)
            } else {
                colorResource(R.color.black_333333)
            },
            backgroundColor =
                if (customPrice != 0.00) {
                colorResource(R.color.main_f0ffe4)
            } else { colorResource(R.color.white)
            },
            endIconId = R.drawable.icon_edit,
            onClick = { onCustomButtonClick() },
        )
    }
}

/**
 * Heading with a help icon that calls onOpenDialog, followed by a card row of conditions. No
 * isMultiSelect argument is passed, so the row's default selection mode applies.
 */
@Composable
fun ProductConditionRow(
    conditions: List<CardItem>,
    onCustomButtonClick: ((CardItem) -> Unit)? = null,
    onOpenDialog: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .padding(
                    start = 11.dp,
                    top = 12.dp,
                ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.condition),
            modifier =
                Modifier.padding(
                    end = 4.dp,
                ),
            color = colorResource(R.color.black_333333),
            style = AppTypography.typography.h3,
            fontSize = 14.sp,
        )

        Image(
            painter = painterResource(R.drawable.ic_circle_help),
            contentDescription = "",
            modifier = Modifier.clickable { onOpenDialog() },
        )
    }
    VerticalRoundedCornerCardRow(
        modifier = Modifier.padding(start = 11.dp, top = 8.dp),
        itemList = conditions,
        onCardClicked = { items -> onCustomButtonClick?.invoke(items) },
    )
}

/**
 * Fixed heading and hint text, then a link that opens the description dialog for the whole
 * productData.
 */
@Composable
fun ProductDescription(
    state: CreateProductState.UserDataLoaded,
    navController: NavController,
) {
    Text(
        text = stringResource(R.string.product_description),
        modifier =
            Modifier.padding(
                start = 11.dp,
                top = 12.dp,
                end = 0.dp,
                bottom = 0.dp,
            ),
        color = colorResource(R.color.black_333333),
        style = AppTypography.typography.h3,
        fontSize = 14.sp,
    )
    Text(
        text = stringResource(R.string.resell_product_details),
        modifier =
            Modifier.padding(
                start = 11.dp,
                top = 4.dp,
            ),
        color = colorResource(R.color.color_gray_848484),
        style = AppTypography.typography.body1,
        fontSize = 14.sp,
    )
    Text(
        text = stringResource(R.string.see_product_details),
        modifier =
            Modifier
                .padding(
                    start = 11.dp,
                ).clickable {
                    // productData is taken at tap time from the state this composition received,
                    // so the dialog gets the data that was current when it was last drawn.
                    val dataModel = state.productData
                    navController.navigate(ActionToDescriptionDialog(dataModel))
                },
        color = colorResource(R.color.main),
        style = AppTypography.linkTypography.body1,
        fontSize = 14.sp,
    )
}

/**
 * Heading plus a single card for the size. A tap forwards the card's model, and a null callback
 * ignores it.
 */
@Composable
fun ProductSize(
    size: CardItem,
    onCustomButtonClick: ((CardItem) -> Unit)?,
) {
    Text(
        text = stringResource(R.string.product_size),
        modifier =
            Modifier.padding(
                start = 11.dp,
                top = 12.dp,
            ),
        color = colorResource(R.color.black_333333),
        style = AppTypography.typography.h3,
        fontSize = 14.sp,
    )
    RoundedCornerCard(
        modifier = Modifier.padding(start = 11.dp, top = 8.dp),
        model = size,
        onClick = { item -> onCustomButtonClick?.invoke(item) },
    )
}

/**
 * Assembles the full resell form from top to bottom in one scrolling column. It owns three
 * remembered flags: the add-photo limit dialog, the condition info dialog and button enablement.
 * It also collects two view model flows: the price calculation state and the validation state.
 * Each section gets its callback from a dedicated action object built from the view model, the
 * NavController, the state or a flag.
 */
@Composable
fun ResellProductsScreen(
    state: CreateProductState.UserDataLoaded,
    viewModel: SecondHandResellProductsViewModel,
    navController: NavController,
    onLinkClicked: (link: String, goingForward: Boolean) -> Unit,
) {
    // The whole column sits inside LongPressDraggableCopy, so the drop target in the image row and
    // the thumbnails are inside its drag area.
    LongPressDraggableCopy {
        // Not lazy: every section is composed at once. The remembered scroll state keeps the
        // position across recompositions.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // The photo row with its colour bar: add (the pick-image dialog, at most six), delete, rotate, drop as main image.
            val showAddMoreErrorDialog = remember { mutableStateOf(false) }
            // Arguments bind by position: add, delete, rotate, edit colour and image drop. Without
            // a picked colour, the fallback model has resource id 0, so the colour bar shows the
            // pen icon and the prompt.
            ImageRowWithPreview(state, AddImageAction(showAddMoreErrorDialog, navController, state), RemovePhotoAction(viewModel),
                RotatePhotoAction(viewModel), OpenPickColorAction(navController), SetMainImageAction(viewModel), state.pickedColor.value ?: ColorRowModel("", "", 0))
            // The same flag is handed to AddImageAction and to the dismiss action, so either can
            // open or close this dialog.
            if (showAddMoreErrorDialog.value) {
                ErrorDialog(stringResource(R.string.add_photo), stringResource(R.string.at_most_six_photos), HideAddMoreErrorAction(showAddMoreErrorDialog))
            }
            // The title row shows the product name. A tap triggers the title action with the
            // localized heading and the current name.
            TextWithDottedLine(state.productData.name, OpenTitleDialogAction(navController, stringResource(R.string.title), state.productData.name))
            CategoryComponent(state.productData.categoryName)
            // A plain Modifier is passed, so the brand text gets only BrandBox's own vertical
            // padding.
            BrandBox(navController, Modifier, state.productData.brandName)
            // The size card opens the size screen (the loaded card does not carry that flag itself).
            ProductSize(state.size.copy(opensSizeDialog = true), SizeSelectedAction(navController, state, state.productData.size.size, viewModel))
            val showInfoDialog = remember { mutableStateOf(false) }
            // The info dialog flag is shared by the help icon and by the dialog's dismiss action
            // through ToggleInfoDialog.
            ProductConditionRow(state.conditions, UpdateButtonStateOnSelect(viewModel), ToggleInfoDialog(showInfoDialog))
            if (showInfoDialog.value) {
                // The message lists one condition title per line. For example, titles "New" and
                // "Used" give "New\nUsed", and a null title becomes an empty line.
                ErrorDialog(stringResource(R.string.condition), state.conditions.joinToString("\n") { it.title.orEmpty() }, ToggleInfoDialog(showInfoDialog))
            }
            // Genders use UpdateButtonStateOnChange, while conditions and age groups use
            // UpdateButtonStateOnSelect.
            GenderRow(state.genders, UpdateButtonStateOnChange(viewModel))
            AgeGroups(state.ageGroups, UpdateButtonStateOnSelect(viewModel))
            // No callback is passed, so taps on these cards reach no callback here.
            MyHomeIsRow(state.myHomeIs)
            ProductDescription(state, navController)
            // collectAsState subscribes to the flow, and each new emission recomposes this screen
            // and updates the calculate slot.
            val calculateButtonState by viewModel.priceCalcState.collectAsState()
            // The remaining arguments bind by position: calculate, custom button,
            // setCustomButtonSelected and price suggestion click. The original price is formatted
            // the same way as the custom price, so 12.5 becomes "12,50 €".
            PriceRow(state, viewModel.getPriceValue(), calculateButtonState, String.format("%.2f €", state.productData.originalPrice).replace(".", ","),
                RecalculatePriceAction(viewModel),
                OpenPriceInputDialogAction(navController, stringResource(R.string.set_a_price_for_your_product), "", stringResource(R.string.price)),
                UpdatePriceAction(viewModel), ResetPriceAction(viewModel))
            // Shipping row with the selected option and the full option list from the loaded
            // state, indented like the other sections.
            ShippingRow(Modifier.padding(start = 11.dp, top = 12.dp, end = 11.dp), navController, state.selectedShippingOption, state.shippingOptions, true)
            // A refused submit or preview names the first missing field.
            val validation by viewModel.validationState.collectAsState()
            (validation as? DialogState.Error)?.let { ErrorDialog(it.title, it.message, DismissValidationAction(viewModel)) }
            // Both carrier texts report their link clicks through the same caller-supplied
            // onLinkClicked.
            DeutschePostText(onLinkClicked)
            HermesText(onLinkClicked)
            // The form's buttons: submit refuses (validateForm) while required fields are empty.
            val context = LocalContext.current
            // Starts as true and survives recompositions. The same holder is given to the submit
            // action, and any write to it recolours and enables or disables both buttons on the
            // next recomposition.
            val buttonsEnabled = remember { mutableStateOf(true) }
            // The preview and submit actions receive the current Android context along with the
            // state and the view model.
            BottomPageButtons(viewModel, buttonsEnabled.value, ResellPreviewClickAction(state, viewModel, context),
                SubmitOrValidateAction(state, true, viewModel, context, {}, buttonsEnabled))
        }
    }
}

/**
 * 90dp thumbnail-sized slot with a camera icon and a small label. Tapping anywhere on it calls
 * onAddMoreClicked.
 */
@Composable
fun SmallAddNewImageComponent(onAddMoreClicked: () -> Unit = {}) {
    Card(
        modifier =
            Modifier
                .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                .height(90.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = 0.dp,
    ) {
        Column(
            modifier =
                Modifier
                    .background(colorResource(R.color.colorGray))
                    .clickable(
                        indication = rememberRipple(bounded = true),
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = { onAddMoreClicked() },
                    ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_camera_black),
                contentDescription = "small add new image icon",
            )
            Text(
                text = stringResource(R.string.add_photo),
                modifier =
                    Modifier.padding(
                        start = 6.dp,
                        end = 6.dp,
                    ),
                style = AppTypography.typography.body1,
                fontSize = 11.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Tappable title with a dashed underline and an edit icon. The underline is drawn from the text's
 * measured layout, so it matches the rendered width.
 */
@Composable
fun TextWithDottedLine(
    title: String,
    onClick: () -> Unit = {},
) {
    // Filled by onTextLayout after the first layout. Until then, drawBehind finds null and draws
    // no line. The state write then triggers a redraw with the line.
    var layout by remember { mutableStateOf<TextLayoutResult?>(null) }

    BoxWithConstraints {
        Row(
            modifier =
                Modifier
                    .padding(start = 11.dp)
                    .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Width is capped at 300dp, so long titles wrap. The line is drawn at the bottom edge
            // of the full layout box, under the last line.
            Text(
                modifier =
                    Modifier
                        .widthIn(min = 0.dp, max = 300.dp)
                        .drawBehind {
                            // Dotted underline along the laid out text
                            layout?.let { textLayout ->
                                val y = textLayout.size.height.toFloat()
                                // 1dp stroke with 2dp dashes and 2dp gaps. For example, at a
                                // density of 2 that gives a 2px stroke with 4px dashes and 4px
                                // gaps.
                                drawLine(
                                    color = Color.Gray,
                                    start = Offset(0f, y),
                                    end = Offset(textLayout.size.width.toFloat(), y),
                                    strokeWidth = 1.dp.toPx(),
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(2.dp.toPx(), 2.dp.toPx())),
                                )
                            }
                        },
                text = title,
                style = AppTypography.typography.h3,
                onTextLayout = { layout = it },
            )

            // The icon is not clickable itself; the tap handler sits on the whole row around the
            // text and the icon.
            Image(
                modifier =
                    Modifier
                        .padding(start = 12.dp),
                painter = painterResource(R.drawable.icon_edit),
                contentDescription = "edit_icon",
            )
        }
    }
}
