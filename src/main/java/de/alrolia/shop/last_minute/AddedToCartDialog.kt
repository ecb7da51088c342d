/*
 * Shows a dialog after a product is added to the cart, with the product image, the price in bold,
 * and links to the cart or back. onCreateView finds each child view by hand and builds the
 * binding. onStart sizes the dialog window. onViewCreated reads the product from the arguments and
 * asks the view model to load it by id. It then collects the view model's state while the fragment
 * is started, posts a fragment result under "ADDED_TO_CART_TAG", and wires the two links and the
 * price text.
 */
package de.alrolia.shop.last_minute

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.facebook.drawee.view.SimpleDraweeView
import databinding.FragmentAddedToCartDialogBinding
import de.alrolia.shop.R
import de.alrolia.shop.view.navigator.Navigator
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AddedToCartDialog : Hilt_AddedToCartDialog() {
    private val viewModel: AddedToCartViewModel by viewModels()

    @Inject
    lateinit var navigator: Navigator

    /**
     * Set in onCreateView; every later use goes through safe calls, so code that runs before it is
     * set does nothing.
     */
    var binding: FragmentAddedToCartDialogBinding? = null

    /**
     * Each lookup throws a NullPointerException naming the missing resource, and the root cast
     * fails if the layout root is not a LinearLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_added_to_cart_dialog, group, false)

        // A missing child view fails with the name of its resource id
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id),
        )

        val awesomeText = ViewBindings.findChildViewById<TextView>(view, R.id.awesome_text)
            ?: throw missingView(R.id.awesome_text)
        val continueToCheckoutText = ViewBindings.findChildViewById<TextView>(view, R.id.continue_to_checkout_text)
            ?: throw missingView(R.id.continue_to_checkout_text)
        val productImage = ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.product_image)
            ?: throw missingView(R.id.product_image)
        val starIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.star_icon)
            ?: throw missingView(R.id.star_icon)
        val successText = ViewBindings.findChildViewById<TextView>(view, R.id.success_text)
            ?: throw missingView(R.id.success_text)
        val viewMoreDealsText = ViewBindings.findChildViewById<TextView>(view, R.id.view_more_deals_text)
            ?: throw missingView(R.id.view_more_deals_text)

        // The arguments follow the binding constructor's order, with the root first and the
        // children after it.
        binding = FragmentAddedToCartDialogBinding(
            view as LinearLayout,
            awesomeText,
            continueToCheckoutText,
            productImage,
            starIcon,
            successText,
            viewMoreDealsText,
        )

        return view
    }

    override fun onStart() {
        super.onStart()

        // The dialog is null when the fragment is not shown as a dialog, so then both window calls
        // are skipped.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        // The transparent window background lets only the layout's own drawing show around its
        // content.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments the method stops here, so it loads nothing, posts no result and sets
        // no click listeners.
        val arguments = arguments ?: return
        val product = AddedToCartFragmentArgs.fromBundle(arguments).product
        // A missing product gives the empty string as its id.
        val productId = product?.id ?: ""
        viewModel.getProductById(productId)

        val lifecycle = this.lifecycle
        // repeatOnLifecycle stops the collection when the fragment drops below STARTED and starts
        // it again when the fragment returns to STARTED.
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        is ProductDetailsState.Loaded -> {
                            // Only a loaded product changes the UI; Failed and Loading leave the
                            // image as it is.
                            binding?.productImage?.setImageURI(state.product.mediumImageUrl)
                        }

                        ProductDetailsState.Failed -> {
                        }

                        ProductDetailsState.Loading -> {
                        }
                    }
                }
            }
        }

        // The result is posted as soon as the view is created, before any click, and it uses the
        // tag both as key and as value.
        val lauchLastMinute = bundleOf("ADDED_TO_CART_TAG" to "ADDED_TO_CART_TAG")
        setFragmentResult("ADDED_TO_CART_TAG", lauchLastMinute)

        binding?.continueToCheckoutText?.setOnClickListener {
            navigator.navigateToCart(this)
        }

        binding?.viewMoreDealsText?.setOnClickListener {
            navigator.popBackStack()
        }

        binding?.successText?.let { addedToCartAmount ->
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(getString(R.string.you_got_it_for_only))
            val boldSpan = StyleSpan(Typeface.BOLD)
            // Start is taken before the leading space, so after a prefix of length 10 and " 9.99
            // EUR" the bold span covers the range 10 to 19.
            val start = spannableStringBuilder.length
            spannableStringBuilder.append(" ")
            spannableStringBuilder.append(product?.displayPrice.toString())
            spannableStringBuilder.append(" ")
            spannableStringBuilder.append(product?.retailPrice?.currency)
            // With INCLUSIVE_EXCLUSIVE, text later inserted at the span's start becomes bold, and
            // text inserted at its end does not.
            spannableStringBuilder.setSpan(
                boldSpan,
                start,
                spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            addedToCartAmount.text = spannableStringBuilder
        }
    }
}
