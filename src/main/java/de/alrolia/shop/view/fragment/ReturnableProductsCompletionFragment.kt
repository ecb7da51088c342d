/*
 * Runs the final step of a return flow: one pager page per selected returnable product, where the
 * user adds up to three photos, a compensation and a refund method. Data arrives through the
 * shared ReturnsViewModel; each emission of the returnable order rebuilds the
 * CompensationPagerAdapter, whose page callbacks lead back into this fragment. Photos come back
 * through activity results, are copied off the main thread and drawn into the current page's
 * slots. Once a page's upload is processed, the view model's flag moves the pager forward or, from
 * the last page, opens ReturnCarrierFragment. onDestroy wipes the shared product state so the next
 * visit starts clean.
 */
package de.alrolia.shop.view.fragment

import app.account.Label as ReturnLabel
import app.account.ReturnableOrderSingle
import pager.TutorialFragmentAdapter
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import app.ui.binding.ReturnableProductsCompletionBinding
import dateutil.reformatTimestamp
import de.alrolia.shop.R
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.use_cases.MediaPermissionRequester
import de.alrolia.shop.view.activity.ReturnPermissionsActivity
import de.alrolia.shop.view.activity.ReturnsActivity
import de.alrolia.shop.view.adapter.ContentStateListener
import de.alrolia.shop.view.adapter.ReclaimsAdapter
import de.alrolia.shop.view.adapter.ReclaimsAdapter.ReturnItem
import de.alrolia.shop.view.alrolia_credits.AlroliaCreditsPopupActivity
import de.alrolia.shop.viewmodel.ItemUpdateObserver
import de.alrolia.shop.viewmodel.ReturnsViewModel
import timber.log.Timber
import rx.android.schedulers.AndroidSchedulers
import rx.internal.operators.SingleFromCallable
import rx.SingleSubscriber
import rx.Single.create as SourceSingle
import rx.schedulers.Schedulers
import utils.Language
import utils.widgets.SafeViewPager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class ReturnableProductsCompletionFragment : InjectableReturnableProductsCompletionFragment(), ContentStateListener {
    val viewModel by activityViewModels<ReturnsViewModel>()
    lateinit var adapter: CompensationPagerAdapter
    var binding: ReturnableProductsCompletionBinding? = null

    /**
     * Index (0 to 2) into the current product's imageFiles that the next processed picture is
     * written to.
     */
    var pendingPhotoSlot: Int = 0
    /**
     * Read only when the request-234 result comes back with RESULT_OK, and handed to
     * processPickedImage as the picture to copy.
     */
    var pendingCameraUri: Uri? = null
    lateinit var useCase: MediaPermissionRequester

    /**
     * Creates an empty temporary JPEG in the app's external pictures directory, named JPEG_ plus a
     * yyyyMMdd_HHmmss timestamp and an underscore, with File.createTempFile adding a random suffix
     * so two calls in the same second still get distinct files.
     */
    fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    /**
     * A null uri, such as a cancelled pick, is dropped without touching any slot.
     */
    fun processPickedImage(uri: Uri?) {
        if (uri == null) return

        // The copy produced by ImageCopyCallable runs on the io scheduler and its result is
        // delivered on the main thread, since onSuccess touches views.
        SourceSingle(
            SingleFromCallable(ImageCopyCallable(this, uri))
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleSubscriber<File>() {
                override fun onError(e: Throwable) {
                    // Failures are only logged; the slot keeps its previous file.
                    Timber.e(e)
                }

                override fun onSuccess(file: File) {
                    // Both the product and the fragment are looked up by the pager's current page,
                    // so a picture is always attached to the page visible when the copy finishes.
                    adapter.products[binding?.pager?.currentItem ?: 0].imageFiles[pendingPhotoSlot] = file
                    val currentFragment = adapter.fragments[binding?.pager?.currentItem ?: 0]
                    // Redraws every filled slot, not just the new one; slots still holding the
                    // File("") placeholder have an empty name and are skipped.
                    currentFragment.itemData.imageFiles.forEachIndexed { index, imageFile ->
                        if (imageFile.name.isEmpty()) return@forEachIndexed

                        val uri = Uri.fromFile(imageFile)
                        // Slot 0, 1 and 2 each map to a fixed triple of views in the page's
                        // binding; indexes beyond 2 are ignored.
                        when (index) {
                            0 -> { uri.let { currentFragment.setPhotoSlotImage(currentFragment.binding.backgroundImage, currentFragment.binding.loginCard, currentFragment.binding.eyeIcon, it) } }
                            1 -> { uri.let { currentFragment.setPhotoSlotImage(currentFragment.binding.countryImage, currentFragment.binding.registerCard, currentFragment.binding.flagImage, it) } }
                            2 -> { uri.let { currentFragment.setPhotoSlotImage(currentFragment.binding.emailValidationIcon, currentFragment.binding.skipCard, currentFragment.binding.loginButton, it) } }
                        }
                    }
                }
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // 234 hands pendingCameraUri on, 235 uses the Uri returned by the picker started in
            // onRequestPermissionsResult, and 237 is the credits popup result.
            requestCode == 234 && resultCode == Activity.RESULT_OK -> processPickedImage(pendingCameraUri)
            requestCode == 235 && resultCode == Activity.RESULT_OK ->{
                if (data != null) {
                     processPickedImage(data.data)
                }
            }
            // Any result from the credits popup sets the current page's refund method: RESULT_OK
            // selects the default refund, while any other result keeps the product's chosen
            // compensation.
            requestCode == 237 ->{
                adapter.setRefundMethod(
                    binding?.pager?.currentItem?:0,
                    if (resultCode == Activity.RESULT_OK) {
                        RefundMethod.DefaultRefund()
                    } else {
                        RefundMethod.CompensationRefund(
                            adapter.products[binding?.pager?.currentItem?:0].compensation
                        )
                    },
                )
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Builds the binding by hand: missingId tracks the view being looked up, so a layout without
     * indicator or pager fails with that view's resource name in the exception.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity() as? ReturnsActivity)?.updateStepView(2)
        val view = inflater.inflate(R.layout.fragment_returnable_products_completion, container, false)
        var missingId = R.id.indicator
        val indicator = view.findViewById<TextView>(R.id.indicator)
        if (indicator != null) {
            missingId = R.id.pager
            val pager = view.findViewById<SafeViewPager>(R.id.pager)
            if (pager != null) {
                // Assumes the inflated root is a LinearLayout; the cast throws otherwise.
                val layout = view as LinearLayout
                binding = ReturnableProductsCompletionBinding(layout, indicator, pager)
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        viewModel.disposables.clear()
        // Only reset the order while no return reason has been recorded yet
        if (!viewModel.returnableOrder.orderStatus.contains("\n")) {
            viewModel.returnableProductsLiveData.value = ReturnableOrderSingle(null)
        }
        // Each product is reset to empty values, the same placeholders processPickedImage and
        // hidePlaceholder test for, before the shared list is emptied.
        for (product in viewModel.returnableProducts) {
            product.quantity = 0
            product.reason = Pair("", "")
            product.comment = ""
            product.compensation = ReclaimsAdapter.Compensation("", "")
            product.imageFiles = mutableListOf(File(""), File(""), File(""))
            product.imageIds = mutableListOf(-1, -1, -1)
            product.refundMethod = RefundMethod.HiddenRefund()
        }
        viewModel.returnableProducts.clear()
        // Resetting these two LiveData values keeps a later observer from acting on stale flags;
        // null makes the popup observer do nothing.
        viewModel.imagesProcessedLiveData.value = false
        viewModel.displayAlroliaCreditsPopupLiveData.value = null
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // A denied or cancelled request (empty grantResults) does nothing; only a grant opens the
        // image picker, whose result comes back as 235.
        if (requestCode == 236 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(Intent.ACTION_PICK, null)
            intent.type = "image/*"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityForResult(intent, 235)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every emission builds a fresh adapter from the products currently flagged isSelected, so
        // deselected products get no page.
        viewModel.returnableProductsLiveData.observe(viewLifecycleOwner){ order ->

            adapter = CompensationPagerAdapter(
                childFragmentManager,
                viewModel.returnableProducts.filter { it.isSelected } as ArrayList<ReturnItem.ReturnableProduct>,
                order._data?._labels?.filterNotNull()?.toList().orEmpty(),
                if (order.items.size > 1) ReturnItem.HeaderItem("", "") else ReturnItem.HeaderItem(order._data?._orderNumber?.toString().orEmpty(), order._data?._createdAt?.reformatTimestamp().orEmpty()),
                { position ->
                    val items = arrayOf<CharSequence>(getString(R.string.returns_take_photo), getString(R.string.returns_choose_library), getString(R.string.cancel))
                    // The three-option dialog gets the page position;
                    // ReturnableProductsDialogListener receives the chosen option.
                    val alertDialog = AlertDialog.Builder(requireContext())
                    alertDialog.setItems(items, ReturnableProductsDialogListener(this, position, items))
                    alertDialog.show()
                },
                { startActivity(Intent(requireContext(), ReturnPermissionsActivity::class.java)) },
                { showPlaceholder() },
                { hidePlaceholder() },
                { compensation ->
                    if (compensation.isNotEmpty() && compensation != "REFUND_GIFT_CARD") {
                        val features = viewModel.preferences
                        // The popup needs all of: a non-empty compensation other than
                        // REFUND_GIFT_CARD, the and_GiftCard remote flag, and German as the app
                        // language.
                        if (FirebaseRemoteConfig.getInstance().getBoolean("and_GiftCard") && features.getLanguage() == Language.de) {
                            val preferences = viewModel.preferences
                            // The preference defaults to true and is set false before the popup is
                            // triggered, so it appears at most once while that stored value stays
                            // false.
                            if (preferences.sharedPreferences.getBoolean("shouldDisplayAlroliaCredits", true)) {
                                preferences.sharedPreferences.saveBoolean("shouldDisplayAlroliaCredits", false)
                                viewModel.displayAlroliaCreditsPopupLiveData.value = true
                            }
                        }
                    }
                }
            )
            // The "1 of N" indicator is shown only for several pages; e.g. two products give count
            // 2 and the text starts at page 1 of 2.
            if (adapter.count > 1) {
                binding?.indicator?.visibility = View.VISIBLE
                binding?.indicator?.text = getString(R.string.return_view_pager_number_indicator, 1, adapter.count)
            }
            binding?.pager?.adapter = adapter
            // Swiping is off, so pages change only through showPlaceholder and the imagesProcessed
            // observer.
            binding?.pager?.swipeEnabled = false

            binding?.pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    binding?.indicator?.text = getString(R.string.return_view_pager_number_indicator, position + 1, adapter.count)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        viewModel.imagesProcessedLiveData.observe(viewLifecycleOwner) { imagesProcessed ->
            if (imagesProcessed == true) {
                val pager = binding?.pager
                if (pager != null) {
                    // Example: with 3 pages, currentItem 2 equals 3 - 1, so the carrier step is
                    // added on top with a back-stack entry; on pages 0 or 1 the pager just
                    // advances.
                    if (pager.currentItem == (pager.adapter?.count ?: 0) - 1) {
                        val fragmentManager = requireActivity().supportFragmentManager.beginTransaction()
                        fragmentManager.addToBackStack("ReturnCarrierFragment")
                        fragmentManager.add(
                            R.id.fragmentContainer,
                            ReturnCarrierFragment()
                        )
                        fragmentManager.commit()
                    } else {
                        pager.setCurrentItem(pager.currentItem + 1)
                    }
                }
            }
        }
        // true starts the credits popup for result 237; false sets the refund method directly,
        // picking the default refund on the first page and the product's compensation on later
        // pages.
        viewModel.displayAlroliaCreditsPopupLiveData.observe(viewLifecycleOwner) { shouldDisplay ->
            if (shouldDisplay != null) {
                if (shouldDisplay == true) {
                    startActivityForResult(Intent(requireContext(), AlroliaCreditsPopupActivity::class.java), 237)
                } else {
                    adapter.setRefundMethod(
                        binding?.pager?.currentItem?:0,
                        if (binding?.pager?.currentItem ?: 0 == 0) {
                            RefundMethod.DefaultRefund()
                        } else {
                            RefundMethod.CompensationRefund(
                                adapter.products[binding?.pager?.currentItem?:0].compensation
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * Acts as the page's back action: from the first page it leaves the screen through the
     * activity, otherwise it returns one page.
     */
    override fun showPlaceholder() {
        if ((binding?.pager?.currentItem ?: 0) == 0) {
            requireActivity().onBackPressed()
        } else {
            binding?.pager?.setCurrentItem(
                binding?.pager?.currentItem?.minus(1) ?: 0
            )
        }
    }

    /**
     * Uploads only when a compensation is chosen and any required comment is filled in; e.g.
     * isCommentRequired true with an empty comment uploads nothing. ItemUpdateObserver receives
     * the upload result.
     */
    override fun hidePlaceholder() {
        val item = adapter.products[binding?.pager?.currentItem ?: 0]
        if (item.compensation.key.isNotEmpty() &&
            (item.isCommentRequired && item.comment.isNotEmpty() || !item.isCommentRequired)
        ) {
            val disposable = viewModel.interactor.uploadPhoto(item.imageFiles)
                .subscribe(ItemUpdateObserver(item, viewModel))
            viewModel.disposables.add(disposable)
        }
    }

    /**
     * Holds one ReturnsFragment2 per product, in the same order, so a pager position indexes
     * products and fragments alike; every page shares the labels, header and callbacks.
     */
    class CompensationPagerAdapter(
        fm: FragmentManager,
        val products: ArrayList<ReturnItem.ReturnableProduct>,
        val labels: List<ReturnLabel>,
        val header: ReturnItem.HeaderItem,
        val onPhotoClick: (position: Int) -> Unit,
        val onPermissionsClick: () -> Unit,
        val onBackClick: () -> Unit,
        val onSubmitClick: () -> Unit,
        val onCompensationChanged: (String) -> Unit,
    ) :
        TutorialFragmentAdapter<ReturnsFragment2>(fm) {

        init {
            products.forEach { product ->
                fragments.add(
                    ReturnsFragment2(
                        product,
                        labels,
                        header,
                        onPhotoClick,
                        onPermissionsClick,
                        onBackClick,
                        onSubmitClick,
                        onCompensationChanged,
                    )
                )
                // Called once per added fragment, so the pager's count follows each page added.
                notifyDataSetChanged()
            }
        }

        /**
         * Stores the method on the product, then switches on the page fragment's itemData method:
         * default selects the first entry of the emailSuggestions adapter, compensation selects
         * the stored compensation, and hidden hides two views.
         */
        fun setRefundMethod(position: Int, refundMethod: RefundMethod) {
            products[position].refundMethod = refundMethod
            val fragment = fragments[position]
            when (val method = fragment.itemData.refundMethod) {
                is RefundMethod.CompensationRefund -> fragment.applyCompensationSelection(method.compensation)
                is RefundMethod.DefaultRefund -> fragment.applyCompensationSelection(fragment.binding.emailSuggestions.adapter.getItem(0) as ReclaimsAdapter.Compensation)
                is RefundMethod.HiddenRefund -> {
                    fragment.binding.validationGroup.visibility = View.GONE
                    fragment.binding.countryContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The three refund states: the default choice, a given compensation, and hidden, which
     * onDestroy restores on every product.
     */
    sealed class RefundMethod{
        class DefaultRefund : RefundMethod()
        class CompensationRefund(val compensation: ReclaimsAdapter.Compensation) : RefundMethod()
        class HiddenRefund : RefundMethod()
    }
}
