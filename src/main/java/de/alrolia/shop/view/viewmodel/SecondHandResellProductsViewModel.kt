/*
 * Drives the screen for creating or editing a second-hand resale listing, held as one
 * CreateProductState in a flow. loadProductData fetches lookup lists from SecondHandRepository and
 * builds a UserDataLoaded state. The update methods either replace that state by copy or change
 * the Compose MutableState fields inside it, and most of them recompute the submit flag through
 * computeSubmitEnabled. calculatePrice fills three suggested price cards, while a typed price is
 * kept separately in priceState. On submit or draft save, createModel rotates and uploads local
 * images, caps the image counts and builds the SHCreateProductModel. A failed upload leaves an
 * Error state, and the create or edit step then returns without calling the repository.
 */
package de.alrolia.shop.view.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.compose.foundation.text.x_2
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.CardItem
import model.ProductImage
import de.alrolia.shop.R
import de.alrolia.shop.common.PriceFormatter
import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.model.interactor.SecondHandRepository
import de.alrolia.shop.model.response.common.ColorRowModel
import de.alrolia.shop.model.response.product.SHCreateProductModel
import de.alrolia.shop.model.response.product.SecondHandSize
import de.alrolia.shop.model.utils.isHttpUrl
import de.alrolia.shop.model.utils.parsePrice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import utils.common.SimpleDateFormatUtils
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar

class SecondHandResellProductsViewModel(
    val secondHandRepository: SecondHandRepository,
    private val priceFormatter: PriceFormatter,
    private val appContext: Context
) : ViewModel() {

    /**
     * Starts as Loading until loadProductData succeeds; every other method acts only once the
     * value is UserDataLoaded.
     */
    private val _uiState = MutableStateFlow<CreateProductState>(CreateProductState.Loading)
    /**
     * Exposes the same flow instance, so callers can also write to it.
     */
    val uiState: MutableStateFlow<CreateProductState> = _uiState

    /**
     * Moves to Empty while a price suggestion is requested, to Searching once the cards are
     * filled, and back to Idle on a number-parse failure.
     */
    val priceCalcState = MutableStateFlow<SearchState>(SearchState.Idle)
    /**
     * Holds the price typed in by the user. 0.0 means none, and any selected suggestion card takes
     * precedence in getSelectedPrice.
     */
    private val priceState = mutableStateOf(0.0)
    /**
     * Dialogs for validation and server errors are pushed here as DialogState.Error.
     */
    val validationState = MutableStateFlow<DialogState>(DialogState.Dismissed)

    /**
     * Works on a snapshot of the loaded state and does image handling and network calls on the IO
     * dispatcher. Failures are only logged, so the UI state is left as it was.
     */
    fun onSubmitButtonClicked(context: Context) {
        viewModelScope.launch {
            val state = _uiState.value as? CreateProductState.UserDataLoaded ?: return@launch

            try {
                withContext(Dispatchers.IO) {
                    val productModel = createModel(state, context, false)
                    if (state.isEditScreen) {
                        editProduct(productModel)
                    } else {
                        createProduct(productModel)
                    }
                }
            } catch (e: Exception) {
                Timber.tag("SecondHandResellProductsViewModel")
                Timber.e(e)
            }
        }
    }

    /**
     * Appends the photo with rotation 0. If only the placeholder is showing, the new photo also
     * becomes the main image.
     */
    fun addPhoto(uri: Uri?) {
        viewModelScope.launch {
            val state = _uiState.value as? CreateProductState.UserDataLoaded ?: return@launch

            if (state.displayedImageModel.value == ProductImage.AddImagePlaceholder) {
                state.displayedImageModel.value = ProductImage.UploadedImage(uri.toString())
            }
            _uiState.value = state.copy(
                productData = state.productData.copy(
                    userProductImagesUris = state.productData.userProductImagesUris + (uri.toString() to 0f)
                )
            ).apply {
                // The apply block runs before the assignment, so isFormComplete reads the previous
                // state. The fields it checks are not changed by this copy.
                isButtonEnabled.value =
                    (_uiState.value as? CreateProductState.UserDataLoaded)?.let { isFormComplete(it) } ?: false
            }
            // Clears any photo URI still waiting to be handled once it has been added.
            pendingPhotoUri = null
        }
    }

    fun removePhoto(uriOrUrl: String) {
        viewModelScope.launch {
            val state = _uiState.value as? CreateProductState.UserDataLoaded ?: return@launch

            // If the removed photo is the main image, the main image becomes null rather than the
            // placeholder.
            if (state.displayedImageModel.value is ProductImage.UploadedImage &&
                (state.displayedImageModel.value as ProductImage.UploadedImage).uriOrUrl == uriOrUrl
            ) {
                state.displayedImageModel.value = null
            }

            val newState = state.copy(
                productData = state.productData.copy(
                    userProductImagesUris = state.productData.userProductImagesUris.filter {
                        // This removes every entry with this identifier, whatever its rotation.
                        it.first != uriOrUrl
                    }
                )
            )
            // Unlike computeSubmitEnabled, this checks only the local URI list, not server images,
            // for emptiness. The form-complete part still reads the state from before the removal.
            newState.isButtonEnabled.value = run {
                val currentLoaded = _uiState.value as? CreateProductState.UserDataLoaded
                val formComplete = currentLoaded?.let { isFormComplete(it) } ?: false
                formComplete && newState.productData.userProductImagesUris.isNotEmpty()
            }
            _uiState.value = newState

            // Only local photos clear pendingPhotoUri; removing a server URL leaves it as it is.
            if (!uriOrUrl.isHttpUrl) {
                pendingPhotoUri = null
            }
        }
    }

    /**
     * Stores the image's new rotation against each entry with the same identifier. If that image
     * is the main one, the main image is replaced so it carries the new rotation. The actual
     * bitmap rotation happens only later, in extractImageUrlOrUri.
     */
    fun rotatePhoto(image: ProductImage.UploadedImage) {
        val imageIdentifier = image.uriOrUrl
        viewModelScope.launch {
            val state = _uiState.value as? CreateProductState.UserDataLoaded ?: return@launch

            if (state.displayedImageModel.value is ProductImage.UploadedImage &&
                (state.displayedImageModel.value as ProductImage.UploadedImage).uriOrUrl == imageIdentifier
            ) {
                state.displayedImageModel.value = image
            }

            _uiState.value = state.copy(
                productData = state.productData.copy(
                    userProductImagesUris = state.productData.userProductImagesUris.map { pair ->
                        if (pair.first == imageIdentifier) {
                            imageIdentifier to image.rotation
                        } else {
                            pair
                        }
                    }
                )
            )
        }
    }

    /**
     * Null, the placeholder and any other non-uploaded image are ignored.
     */
    fun setMainImage(image: ProductImage?) {
        viewModelScope.launch {
            val state = _uiState.value as? CreateProductState.UserDataLoaded ?: return@launch

            if (image != null && image is ProductImage.UploadedImage) {
                state.displayedImageModel.value = image
                state.isButtonEnabled.value = computeSubmitEnabled()
            }
        }
    }

    /**
     * Always emits an Error dialog. The message names the first missing item in this order:
     * images, condition, price, gender. If all are present the message is empty, and the size is
     * not checked here.
     */
    fun validateForm() {
        validationState.update {
            val title = appContext.getString(R.string.not_all_fields_are_filled)
            val message = (_uiState.value as? CreateProductState.UserDataLoaded)?.let { state ->
                when {
                    hasNoImages() -> appContext.getString(R.string.please_add_image)
                    state.conditions.none { it.isSelected.value } -> appContext.getString(R.string.please_select_condition)
                    getSelectedPrice(state) == 0.0 -> appContext.getString(R.string.please_select_price)
                    state.genders.none { it.isSelected.value } -> appContext.getString(R.string.please_select_gender)
                    else -> ""
                }
            }.orEmpty()

            DialogState.Error(title, message)
        }
    }

    fun updateButtonState() {
        viewModelScope.launch {
            val state = _uiState.value as? CreateProductState.UserDataLoaded ?: return@launch
            state.isButtonEnabled.value = computeSubmitEnabled()
        }
    }

    /**
     * Changes the colour in place through its MutableState, so no new state object is emitted.
     */
    fun updateColor(colorModel: ColorRowModel) {
        viewModelScope.launch {
            val state = _uiState.value as? CreateProductState.UserDataLoaded ?: return@launch
            state.pickedColor.value = colorModel
        }
    }

    /**
     * Choosing a custom price deselects every suggestion card in place and stores the value capped
     * at 9999.99; for example, 12000.0 is stored as 9999.99. Clearing it sets priceState back to
     * 0.0 and keeps the cards as they are.
     */
    fun updatePrice(selected: Boolean, stableValue: Double) {
        val state = _uiState.value as? CreateProductState.UserDataLoaded ?: return
        val newPrices = if (selected) {
            priceState.value = if (stableValue > 9999.99) 9999.99 else stableValue
            state.prices.map { price ->
                price.also { it.isSelected.value = false }
            }
        } else {
            priceState.value = 0.0
            state.prices
        }
        val newState = state.copy(
            prices = newPrices
        )
        // Reads the state from before the assignment, but the cards are the same objects that were
        // just changed and priceState is already updated, so the result covers this change.
        newState.isButtonEnabled.value = computeSubmitEnabled()
        _uiState.value = newState
    }

    /**
     * Cleared after a photo is added or a local photo is removed.
     */
    var pendingPhotoUri: Uri? = null

    fun updateSelectedOption(shippingOption: ShippingOption) {
        viewModelScope.launch {
            val state = _uiState.value as? CreateProductState.UserDataLoaded ?: return@launch
            _uiState.value = state.copy(selectedShippingOption = shippingOption)
        }
    }

    /**
     * Replaces the whole size object and sets its unit to "eur". The submit flag is computed from
     * the state before this copy.
     */
    fun updateSize(size: String) {
        viewModelScope.launch {
            val state = _uiState.value as? CreateProductState.UserDataLoaded ?: return@launch
            state.isButtonEnabled.value = computeSubmitEnabled()
            _uiState.value = state.copy(
                productData = state.productData.copy(
                    size = SecondHandSize(size, "eur")
                )
            )
        }
    }

    /**
     * Sets the title of the size card in place and marks it selected, which is what isFormComplete
     * checks. Other fields of the product size are kept through copy.
     */
    fun updateProductSize(size: String) {
        viewModelScope.launch {
            val state = _uiState.value as? CreateProductState.UserDataLoaded ?: return@launch
            val sizeCard = state.size
            sizeCard.title = size
            sizeCard.isSelected.value = true

            state.isButtonEnabled.value = computeSubmitEnabled()
            _uiState.value = state.copy(
                productData = state.productData.copy(
                    size = state.productData.size.copy(size = size)
                )
            )
        }
    }

    fun updateTitle(title: String) {
        viewModelScope.launch {
            val state = _uiState.value as? CreateProductState.UserDataLoaded ?: return@launch
            val newState = state.copy(
                productData = state.productData.copy(
                    name = title
                )
            )
            newState.isButtonEnabled.value = computeSubmitEnabled()
            _uiState.value = newState
        }
    }

    /**
     * Checks for a selected condition before launching, because that id is sent with the request.
     * Without one, only a dialog is shown.
     */
    fun calculatePrice() {
        val hasCondition = (_uiState.value as? CreateProductState.UserDataLoaded)
            ?.conditions?.any { it.isSelected.value } == true
        if (!hasCondition) {
            validationState.update {
                DialogState.Error(appContext.getString(R.string.please_select_condition))
            }
            return
        }

        viewModelScope.launch {
            priceCalcState.value = SearchState.Empty
            val state = _uiState.value as? CreateProductState.UserDataLoaded ?: return@launch

            try {
                // The edit screen bases the suggestion on the current price, and a new listing
                // bases it on the original price. A missing condition is sent as 0. Brand and
                // category must parse as Int, otherwise the NumberFormatException handler below
                // resets priceCalcState. The date is today in year-month-day form, formatted with
                // Locale.US.
                val response = secondHandRepository.getSuggestedPrice(
                    if (state.isEditScreen) state.productData.price else state.productData.originalPrice,
                    state.conditions.firstOrNull { it.isSelected.value }?.id?.toInt() ?: 0,
                    state.productData.brand.toInt(),
                    state.productData.category.toInt(),
                    SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(Calendar.getInstance().time)
                )

                // Each card's title is the formatter output and is what getSelectedPrice later
                // parses. The value is the raw amount followed by " €". If the state is no longer
                // UserDataLoaded, it is left unchanged.
                _uiState.update {
                    (it as? CreateProductState.UserDataLoaded)?.copy(
                        prices = listOf(
                            CardItem(
                                title = priceFormatter.formatPrice(response.lowPrice, "EUR"),
                                value = "${response.lowPrice} €"
                            ),
                            CardItem(
                                title = priceFormatter.formatPrice(response.mediumPrice, "EUR"),
                                value = "${response.mediumPrice} €"
                            ),
                            CardItem(
                                title = priceFormatter.formatPrice(response.highPrice, "EUR"),
                                value = "${response.highPrice} €"
                            )
                        )
                    ) ?: it
                }
                priceCalcState.value = SearchState.Searching
            } catch (e: BusinessException) {
                validationState.update {
                    DialogState.Error(appContext.getString(e.messageResourceId))
                }
            } catch (e: NumberFormatException) {
                Timber.tag("SecondHandResellProductsViewModel::calculatePrice")
                Timber.e(e)
                priceCalcState.value = SearchState.Idle
            }
        }
    }

    /**
     * Builds the final image URL list in order, main image first and then the rest in stored
     * order. Server URLs are kept as they are. Local images are rotated if needed, uploaded and
     * replaced by the returned URL. Uploads that return null are dropped, and temporary rotated
     * copies are deleted after upload.
     */
    private suspend fun getListOfUserImages(
        state: CreateProductState.UserDataLoaded,
        context: Context
    ): List<String> {
        val imagesToUpload = mutableListOf<String>()

        var remaining = state.productData.userProductImagesUris
        val displayed = state.displayedImageModel.value
        if (displayed is ProductImage.UploadedImage) {
            // The main image goes first and is left out of the remaining images
            val raw = extractImageUrlOrUri(displayed.uriOrUrl, displayed.rotation)
            if (raw.isHttpUrl) {
                imagesToUpload.add(raw)
            } else {
                uploadLocalImage(raw, context)?.let { uploadedUrl ->
                    imagesToUpload.add(uploadedUrl)
                }
                deleteRotatedCopy(raw, displayed.uriOrUrl)
            }
            // Removes the first pair that matches both the identifier and the rotation.
            // rotatePhoto keeps both in step, so the main image is not uploaded twice.
            remaining = remaining - (displayed.uriOrUrl to displayed.rotation)
        }

        return coroutineScope {
            // Runs sequentially, appending to the same mutable list that already holds the main
            // image.
            remaining.fold(imagesToUpload) { list, (uriOrUrl, rot) ->
                val raw = extractImageUrlOrUri(uriOrUrl, rot)
                if (raw.isHttpUrl) {
                    list.add(raw)
                    list
                } else {
                    val uploadedUrl = uploadLocalImage(raw, context)
                    deleteRotatedCopy(raw, uriOrUrl)
                    if (uploadedUrl != null) {
                        list.add(uploadedUrl)
                        list
                    } else {
                        list
                    }
                }
            }
        }
    }

    /**
     * Sends an edit only on the edit screen when the passed model has the same variantUuid;
     * otherwise a new draft is created. Unlike onSubmitButtonClicked, this runs on
     * viewModelScope's default dispatcher.
     */
    fun saveAsDraft(model: SHCreateProductModel?, context: Context) {
        viewModelScope.launch {
            try {
                val state = _uiState.value as? CreateProductState.UserDataLoaded ?: return@launch

                if (state.isEditScreen && state.productData.variantUuid == model?.variantUuid) {
                    editProduct(createModel(state, context, true))
                } else {
                    createProduct(createModel(state, context, true))
                }
            } catch (e: NumberFormatException) {
                Timber.tag("SecondHandResellProductsViewModel::saveAsDraft")
                Timber.e(e)
                // A NumberFormatException here surfaces as an "Invalid price" dialog, while other
                // exceptions are only logged.
                validationState.update { DialogState.Error("Invalid price") }
            } catch (e: Exception) {
                Timber.tag("SecondHandResellProductsViewModel::saveAsDraft")
                Timber.e(e)
            }
        }
    }

    fun deleteProduct() {
        viewModelScope.launch {
            val state = _uiState.value as? CreateProductState.UserDataLoaded ?: return@launch
            try {
                val productUuid = state.productData.productUuid
                // Without a product UUID no request is made, but the state still moves to
                // ProjectDeletedOrEdited(false).
                if (productUuid != null) {
                    secondHandRepository.deleteProduct(productUuid)
                }
                _uiState.value = CreateProductState.ProjectDeletedOrEdited(false)
            } catch (e: BusinessException) {
                _uiState.value = CreateProductState.Error(appContext.getString(e.messageResourceId))
                Timber.tag("SecondHandResellProductsViewModel")
                Timber.e(e)
            }
        }
    }

    /**
     * True only when the state is loaded, the form is complete and at least one image exists.
     */
    fun computeSubmitEnabled(): Boolean {
        val state = _uiState.value as? CreateProductState.UserDataLoaded
        return state != null && isFormComplete(state) && !hasNoImages()
    }

    private fun hasNoImages(): Boolean {
        // With no loaded state this counts as having no images.
        val s = _uiState.value as? CreateProductState.UserDataLoaded ?: return true
        val productData = s.productData

        // On the edit screen this is true only when both server images and local URIs are empty.
        // On a new listing, only local URIs count.
        val hasServerImages = if (s.isEditScreen) {
            productData.userProductImages.isEmpty() && productData.userProductImagesUris.isEmpty()
        } else {
            productData.userProductImagesUris.isEmpty()
        }

        return hasServerImages
    }

    /**
     * Requires a condition, at least one gender, a selected size card, and either a selected price
     * card or a non-zero custom price.
     */
    private fun isFormComplete(s: CreateProductState.UserDataLoaded): Boolean {
        if (s.conditions.none { it.isSelected.value }) return false
        if (s.genders.none { it.isSelected.value }) return false
        if (!s.size.isSelected.value) return false
        if (s.prices.none { it.isSelected.value } && getPriceValue() == 0.0) return false
        return true
    }

    /* ===============================
       Loader
       =============================== */

    fun loadProductData(data: SHCreateProductModel, isEditScreen: Boolean) {
        // Lookups run one after another. Any BusinessException ends in an Error state with its
        // message, and any other exception ends in a generic load error.
        viewModelScope.launch {
            try {
                val conditions = secondHandRepository.getConditions().data.map {
                    CardItem(
                        title = it.name,
                        isSelected = mutableStateOf(it.id == data.condition),
                        id = it.id,
                        value = it.alias
                    )
                }

                // Genders allow multiple selection. One is preselected when the model lists it by
                // name or alias, and its title is shown with a capitalised first letter.
                val genders = secondHandRepository.getGenders().data.map {
                    CardItem(
                        title = it.name.replaceFirstChar { c -> c.uppercase() },
                        isSelected = mutableStateOf(
                            data.genders.contains(it.name) || data.genders.contains(it.alias)
                        ),
                        isMultiSelect = true,
                        value = it.alias
                    )
                }

                // Only the age groups already present in the model are kept.
                val ageGroups = secondHandRepository.getAgeGroups().data.map {
                    CardItem(
                        title = it.name,
                        isSelected = mutableStateOf(
                            data.ageGroups.contains(it.name) || data.ageGroups.contains(it.alias)
                        ),
                        isMultiSelect = true,
                        value = it.alias
                    )
                }.filter { it.isSelected.value }

                // The edit screen already holds the brand id. A new listing maps the incoming
                // brand to its originId, or to an empty string if the lookup finds none.
                val brand = if (isEditScreen) data.brand else {
                    secondHandRepository.getBrandsByOriginId(data.brand).data.firstOrNull()?.originId.orEmpty()
                }

                val brandName = data.brandName.ifEmpty {
                    secondHandRepository.getBrandsByOriginId(data.brand).data.firstOrNull()?.name.orEmpty()
                }

                val category = secondHandRepository.getCategory(data.category).name

                val size = CardItem(
                    iconId = R.drawable.icon_edit,
                    title = data.size.size,
                    isIconVisible = true,
                    isSelected = mutableStateOf(true),
                    value = data.size.size
                )

                // Both household options start selected on a new listing. createModel later finds
                // them again by these same title strings.
                val myHomeIs = listOf(
                    CardItem(
                        title = appContext.getString(R.string.animal_free),
                        isSelected = mutableStateOf(!isEditScreen || data.animalfreeHousehold),
                        isMultiSelect = true,
                        value = appContext.getString(R.string.animal_free)
                    ),
                    CardItem(
                        title = appContext.getString(R.string.smoke_free),
                        isSelected = mutableStateOf(!isEditScreen || data.smokefreeHousehold),
                        isMultiSelect = true,
                        value = appContext.getString(R.string.smoke_free)
                    )
                )

                val shippingOptions = secondHandRepository.getShippingOptions()
                // An empty option id picks the first shipping option; otherwise the option with
                // that id is required. If the list is empty or no option matches, first throws and
                // the load ends in the error state.
                val selectedShipping = when {
                    data.shippingOption.isEmpty() ->
                        shippingOptions.data?.first()?.mapShippingOptions()

                    else ->
                        shippingOptions.data
                            ?.first { it.id == data.shippingOption }
                            ?.mapShippingOptions()
                }

                // Keeps at most five original product images.
                val firstSecond = data.originalProductImages.take(5)

                if (isEditScreen) {
                    // Only the edit screen seeds the custom price, so an existing listing starts
                    // with a price and passes isFormComplete's price check.
                    priceState.value = data.price
                }

                val productData = data.copy(
                    brand = brand,
                    brandName = brandName,
                    originalProductImages = firstSecond,
                    shippingOption = selectedShipping?.id.orEmpty(),
                    orderDate = if (isEditScreen) "" else SimpleDateFormatUtils.toDisplayDate(
                        data.orderDate
                    ),
                    categoryName = category
                )

                // The first server image becomes the main image; without one, the add-image
                // placeholder is shown.
                val displayedImageModel = if (data.userProductImages.isNotEmpty()) {
                    mutableStateOf<ProductImage?>(ProductImage.UploadedImage(data.userProductImages.first()))
                } else {
                    mutableStateOf<ProductImage?>(ProductImage.AddImagePlaceholder)
                }

                _uiState.value = CreateProductState.UserDataLoaded(
                    productData = productData,
                    conditions = conditions,
                    myHomeIs = myHomeIs,
                    genders = genders,
                    ageGroups = ageGroups,
                    size = size,
                    prices = emptyList(),
                    pickedColor = mutableStateOf(toColorRowModel(data, isEditScreen)),
                    isEditScreen = isEditScreen,
                    displayedImageModel = displayedImageModel,
                    selectedShippingOption = selectedShipping ?: ShippingOption(),
                    shippingOptions = ShippingOptionsModel(shippingOptions.data ?: emptyList())
                ).apply {
                    // The edit screen starts with the submit button enabled; a new listing uses
                    // computeSubmitEnabled.
                    isButtonEnabled.value = if (!isEditScreen) computeSubmitEnabled() else true
                }

            } catch (e: BusinessException) {
                _uiState.value = CreateProductState.Error(appContext.getString(e.messageResourceId))
            } catch (e: Exception) {
                Timber.e(e)
                _uiState.value =
                    CreateProductState.Error("Failed to load product details!")
            }
        }
    }

    /**
     * Without colours, the edit screen defaults to black and a new listing gets empty values and
     * drawable 0.
     */
    fun toColorRowModel(data: SHCreateProductModel, isEditScreen: Boolean): ColorRowModel {
        if (data.colors.isEmpty()) {
            return ColorRowModel(
                if (isEditScreen) "Black" else "",
                if (isEditScreen) "black" else "",
                if (isEditScreen) R.drawable.ic_color_black else 0
            )
        }

        val context = appContext
        // The two arrays must be in the same order, because a match in color_id is used as an
        // index into color_name.
        val colorIds = context.resources.getStringArray(R.array.color_id)
        val colorNames = context.resources.getStringArray(R.array.color_name)
        val colorId = data.colors.first()

        // Falls back to the id when it is missing from the color arrays
        val colorName = try {
            // Matching ignores case. A missing id gives index -1, which throws and is handled
            // below.
            colorNames[colorIds.indexOfFirst { it.equals(colorId, ignoreCase = true) }]
        } catch (e: Exception) {
            colorId
        }

        return ColorRowModel(colorName, colorId, x_2.d0(colorId))
    }

    fun getPriceValue(): Double {
        return priceState.value
    }

    /**
     * A selected suggestion card wins. Its formatted title has " €" removed before parsePrice;
     * otherwise the custom price is returned.
     */
    private fun getSelectedPrice(state: CreateProductState.UserDataLoaded): Double {
        val selectedTitle = state.prices.firstOrNull { it.isSelected.value }?.title
        if (selectedTitle != null) {
            return selectedTitle.replace(" €", "").parsePrice()
        }
        return getPriceValue()
    }

    private suspend fun createModel(
        state: CreateProductState.UserDataLoaded,
        context: Context,
        draft: Boolean
    ): SHCreateProductModel {
        val userImages = getListOfUserImages(state, context)
        // At most six user images are sent.
        val images = userImages.take(6)

        return state.productData.copy(
            ageGroups = state.ageGroups.filter { it.isSelected.value }.map { it.value },
            animalfreeHousehold = state.myHomeIs.first { it.title == appContext.getString(R.string.animal_free) }.isSelected.value,
            _careInstructionSymbols = state.productData.careInstructions,
            colors = listOf(state.pickedColor.value?.colorId.orEmpty()),
            condition = state.conditions.firstOrNull { it.isSelected.value }?.id.orEmpty(),
            description = state.productData.description,
            draft = draft,
            genders = state.genders.filter { it.isSelected.value }.map { it.value },
            materialComponents = state.productData.materialComponents,
            originalProductImages = state.productData.originalProductImages.take(
                8 - images.size
            ),
            price = getSelectedPrice(state),
            shippingOption = state.selectedShippingOption.id,
            smokefreeHousehold = state.myHomeIs.first { it.title == appContext.getString(R.string.smoke_free) }.isSelected.value,
            userProductImages = images,
            variantUuid = if (state.isEditScreen) state.productData.productUuid.orEmpty() else state.productData.variantUuid
        )
    }

    /**
     * Only local images with a non-zero rotation are changed. They are decoded, rotated with
     * filtering, and written as a JPEG at quality 100 to a new file in the cache directory, and
     * that file's URI is returned. If decoding fails, the original string is returned.
     */
    private suspend fun extractImageUrlOrUri(uriOrUrl: String, rotation: Float): String =
        withContext(Dispatchers.IO) {
            var urlUri = uriOrUrl
            if (!uriOrUrl.isHttpUrl && rotation != 0f) {
                // Local images are re-encoded with the chosen rotation applied
                val source = appContext.contentResolver.openInputStream(Uri.parse(uriOrUrl))
                    ?.use { BitmapFactory.decodeStream(it) }
                if (source != null) {
                    val matrix = Matrix().apply { postRotate(rotation) }
                    val rotated = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
                    val file = File.createTempFile("image", ".jpg", appContext.cacheDir)
                    FileOutputStream(file).use { rotated.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                    urlUri = Uri.fromFile(file).toString()
                }
            }
            urlUri
        }

    /**
     * Copies the content into a temporary file named after the MIME subtype; for example,
     * "image/jpeg" gives ".jpeg". It then uploads the file and returns its URL. A
     * BusinessException sets the Error state and returns null, and createProduct and editProduct
     * check for that state before saving.
     */
    private suspend fun uploadLocalImage(uriString: String, context: Context): String? {
        val uri = Uri.parse(uriString) ?: return null
        val contentResolver = context.contentResolver
        val file =
            File.createTempFile(
                "image",
                ".${contentResolver.getType(uri).orEmpty().split("/").last()}"
            )
        return try {
            FileOutputStream(file).use { fileOutputStream ->
                contentResolver.openInputStream(uri)?.use {
                    it.copyTo(fileOutputStream)
                }
            }

            // The finally block deletes the temp file, whether or not the upload succeeded.
            secondHandRepository.uploadProductImage(file).url
        } catch (e: BusinessException) {
            _uiState.value = CreateProductState.Error(appContext.getString(e.messageResourceId))
            null
        } finally {
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * Deletes only a copy made by extractImageUrlOrUri; when no rotation copy was made, the two
     * strings are equal and nothing is deleted.
     */
    private fun deleteRotatedCopy(raw: String, original: String) {
        if (raw != original) {
            Uri.parse(raw).path?.let { File(it).delete() }
        }
    }

    private suspend fun createProduct(productModel: SHCreateProductModel) {
        try {
            // An Error state set by a failed image upload during createModel stops the save here.
            if (_uiState.value is CreateProductState.Error) return
            secondHandRepository.createNewProduct(productModel)
            _uiState.value = CreateProductState.Idle
        } catch (e: BusinessException) {
            _uiState.value = CreateProductState.Error(appContext.getString(e.messageResourceId))
        }
    }

    private suspend fun editProduct(productModel: SHCreateProductModel) {
        try {
            if (_uiState.value is CreateProductState.Error) return
            secondHandRepository.editProduct(productModel)
            // Carries the draft flag so the screen can tell a draft save from a publish.
            _uiState.value = CreateProductState.ProjectDeletedOrEdited(productModel.draft)
        } catch (e: BusinessException) {
            _uiState.value = CreateProductState.Error(appContext.getString(e.messageResourceId))
        }
    }
}
