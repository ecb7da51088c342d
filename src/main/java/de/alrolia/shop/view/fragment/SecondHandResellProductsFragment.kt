/*
 * Hosts the Compose screen for creating or editing a second-hand resell listing and feeds it the
 * results of other screens and pickers. onCreate seeds the view model from navigation arguments.
 * onCreateView then registers fragment-result listeners that pass brand, size, shipping, price,
 * title, color and image-source choices to the view model, and it returns a ComposeView. Photos
 * travel from the gallery or camera through the crop contract into viewModel.addPhoto.
 * pendingPhotoUri on the view model carries the camera target between the launch and the crop
 * step.
 */
package de.alrolia.shop.view.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import timber.log.Timber
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import de.alrolia.shop.model.response.common.ColorRowModel
import de.alrolia.shop.model.response.common.GenericModel
import de.alrolia.shop.model.utils.parsePrice
import de.alrolia.shop.view.activity.SecondHandActivity
import de.alrolia.shop.view.dialog.OptionPicked
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import de.alrolia.shop.view.ui.second_hand.screen.ResellProductSecondHandScreen
import de.alrolia.shop.view.viewmodel.CreateProductState
import de.alrolia.shop.view.viewmodel.DialogState
import de.alrolia.shop.view.viewmodel.SearchState
import de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel
import de.alrolia.shop.view.viewmodel.ShippingOption
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.update

/**
 * The view model it uses is fragment-scoped. The navigator it uses comes from field injection.
 */
class SecondHandResellProductsFragment : HiltSecondHandResellBase() {

    /**
     * On success, the cropped uri becomes both the pending uri and a new photo. On error, the
     * result is only logged, so no photo is added and earlier state stays unchanged.
     */
    private val cropImage =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.error == null) {
                viewModel.pendingPhotoUri = result.uriContent
                viewModel.addPhoto(result.uriContent)
            } else {
                Timber.d("error: ${result.error}")
            }
        }

    /**
     * The crop frame is locked at width:height 3:4, so a 300 px wide crop is 400 px tall.
     */
    private val cropOptions = CropImageOptions(
        fixAspectRatio = true,
        aspectRatioX = 3,
        aspectRatioY = 4,
    )

    /**
     * If the picker is cancelled, result.data is null and nothing happens. Otherwise the chosen
     * uri goes straight to cropping.
     */
    private val pickImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.let { uri ->
                val contractOptions = CropImageContractOptions(
                    uri = uri,
                    cropImageOptions = cropOptions,
                )
                cropImage.launch(contractOptions)
            }
        }

    /**
     * TakePicture writes into the uri passed at launch and reports true once saved. The crop
     * therefore reads pendingPhotoUri, which must still hold that same uri. Keeping it on the view
     * model lets it outlive the fragment while the camera runs.
     */
    private val takePhoto =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { granted ->
            if (granted) {
                val contractOptions = CropImageContractOptions(
                    uri = viewModel.pendingPhotoUri,
                    cropImageOptions = cropOptions,
                )
                cropImage.launch(contractOptions)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Product data is loaded only when arguments exist and productData is non-null. Otherwise
        // the screen starts with the view model's own initial state.
        arguments?.let { bundle ->
            val fragmentArgs = SecondHandResellProductsFragmentArgs.fromBundle(bundle)
            fragmentArgs.productData?.let { product ->
                viewModel.loadProductData(product, fragmentArgs.isEditScreen)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A picked brand is written only while the state is UserDataLoaded. In any other state the
        // pick is dropped.
        setFragmentResultListener("BRANDS_TAG") { _, bundle ->
            if (bundle.containsKey("BRANDS_TAG")) {
                bundle.getSerializable("BRANDS_TAG")?.let { genericModel ->
                    (genericModel as? GenericModel)?.apply {
                        val currentState = viewModel.uiState.value
                        if (currentState is CreateProductState.UserDataLoaded) {
                            viewModel.uiState.value = currentState.copy(
                                productData = currentState.productData.copy(
                                    brand = this.originId,
                                    brandName = this.name,
                                ),
                            )
                        }
                        // This runs for every valid GenericModel, even when the brand was not
                        // written above.
                        viewModel.priceCalcState.value = SearchState.Idle
                    }
                }
            }
        }

        setFragmentResultListener("SIZE_TAG") { _, bundle ->
            if (bundle.containsKey("SIZE_TAG")) {
                bundle.getString("SIZE_TAG")?.let {
                    viewModel.updateProductSize(it)
                }
            }
        }

        setFragmentResultListener("picked_shipper") { _, bundle ->
            if (bundle.containsKey("picked_shipper")) {
                bundle.getSerializable("picked_shipper")?.let {
                    (it as? ShippingOption)?.let { option ->
                        viewModel.updateSelectedOption(option)
                    }
                }
            }
        }

        // An empty string is ignored, leaving the current price as it is.
        setFragmentResultListener("PRICE_KEY") { _, bundle ->
            if (bundle.containsKey("PRICE_KEY")) {
                bundle.getString("PRICE_KEY")?.let {
                    if (it.isNotEmpty()) {
                        val price = try {
                            it.parsePrice()
                        } catch (ex: NumberFormatException) {
                            // Timber.tag applies only to the next log call on this thread, which
                            // here is the error below.
                            Timber.tag("SecondHandResellProductsViewModel::saveAsDraft")
                            Timber.e(ex)
                            // On a parse failure the listener shows an error dialog state and
                            // returns early, so updatePrice is skipped.
                            viewModel.validationState.update {
                                DialogState.Error(
                                    message = "Invalid price",
                                )
                            }
                            return@setFragmentResultListener
                        }
                        viewModel.updatePrice(true, price)
                    }
                }
            }
        }

        setFragmentResultListener("TITLE_KEY") { _, bundle ->
            if (bundle.containsKey("TITLE_KEY")) {
                bundle.getString("TITLE_KEY")?.let {
                    // Only the empty string is rejected, so a whitespace-only title still passes.
                    if (it.isNotEmpty()) {
                        viewModel.updateTitle(it)
                    }
                }
            }
        }

        setFragmentResultListener("PICKED_COLOR_TAG") { _, bundle ->
            if (bundle.containsKey("PICKED_COLOR_TAG")) {
                bundle.getSerializable("PICKED_COLOR_TAG")?.let {
                    (it as? ColorRowModel)?.also { colorRow ->
                        viewModel.updateColor(colorRow)
                    }
                }
            }
        }

        // The result arrives under one request key, but the chosen action is read from a different
        // bundle key. Values that match neither action key fall into the empty else branch.
        setFragmentResultListener("ON_PICK_IMAGE_RESPONSE_TAG") { _, bundle ->
            if (bundle.containsKey("PICK_IMAGE_BUNDLE_ACTION_TAG")) {
                bundle.get("PICK_IMAGE_BUNDLE_ACTION_TAG")?.let {
                    when (it) {
                        OptionPicked.Gallery.actionKey -> {
                            // The main image is cleared right after launch, before the picker
                            // result returns, so a cancelled pick leaves no main image.
                            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                            pickImage.launch(intent)
                            viewModel.setMainImage(null)
                        }

                        OptionPicked.Photo.actionKey -> {
                            try {
                                // The name is JPEG_, then the timestamp, then an underscore.
                                // createTempFile adds random characters, so two shots in the same
                                // second still get distinct files. A null storageDir makes
                                // createTempFile use the system temp directory.
                                val timeStamp: String =
                                    SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                                val storageDir: File? =
                                    requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                                val file = File.createTempFile(
                                    "JPEG_${timeStamp}_", /* prefix */
                                    ".jpg", /* suffix */
                                    storageDir, /* directory */
                                )
                                // The authority must match a FileProvider declared for the app.
                                // Otherwise getUriForFile throws, the catch below logs it, and the
                                // camera never starts.
                                viewModel.pendingPhotoUri = FileProvider.getUriForFile(
                                    requireActivity(),
                                    "de.alrolia.shop.provider",
                                    file,
                                )
                                viewModel.setMainImage(null)
                                takePhoto.launch(viewModel.pendingPhotoUri)
                            } catch (ex: Exception) {
                                Timber.e(ex)
                            }
                        }

                        else -> {
                            // do nothing
                        }
                    }
                }
            }
        }

        (activity as? SecondHandActivity)?.hideActionBarCard()

        // The whole UI is a ComposeView. Navigation and link handling are handed to the screen as
        // parameters.
        return ComposeView(requireContext()).apply {
            setContent {
                ResellProductSecondHandScreen(
                    navController = findNavController(),
                    onLinkClicked = { link, isExternal ->
                        if (isExternal) {
                            // External links open through whichever app handles ACTION_VIEW for
                            // the uri. Internal links go to the navigator's HTML page instead.
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                            this.context.startActivity(browserIntent)
                        } else {
                            navigator.openHtmlPage(requireActivity(), link, false)
                        }
                    },
                )
            }
        }
    }

    /**
     * Used only inside the link callback, so it is read only after the screen is composed.
     */
    @Inject
    lateinit var navigator: AlroliaActivityNavigator

    /**
     * Scoped to this fragment. The result callbacks above read it only when they fire, so
     * declaring it after them is not a problem.
     */
    private val viewModel: SecondHandResellProductsViewModel by viewModels()
}
