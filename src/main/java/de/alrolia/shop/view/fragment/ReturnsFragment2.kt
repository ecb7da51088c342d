/*
 * Builds one step of a return flow for a single product: it fills the layout from the product and
 * order header, then writes the user's choices of quantity, reason, compensation, exchange
 * variant, comment and photo slots back into the shared itemData object. Navigation, photo
 * picking, the more-info link and compensation reporting are passed out through the constructor's
 * callbacks. onCreateView must run first because it assigns binding, which every other method
 * reads. Picking a reason runs bindReturnReason, which rebuilds the compensation choices. Picking
 * or auto-selecting a compensation runs applyCompensationSelection, which shows the matching
 * groups and reports the ID through refundCompensationSelected.
 */
package de.alrolia.shop.view.fragment

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout

import app.ui.binding.LoginBindingBase2 as ListItemReturnableCompleteProductBinding

import de.alrolia.shop.R
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.saveBoolean
import app.account.ReplacementVariant
import app.account.Label as ReturnLabel
import app.account.ReturnableProduct
import de.alrolia.shop.view.adapter.ReclaimsAdapter
import de.alrolia.shop.view.adapter.ReclaimsAdapter.Compensation as CompensationTranslation

import java.io.File

import javax.inject.Inject

import utils.Language
import utils.RemoteConfigHelper

/**
 * Receives its data and all outward actions through the constructor. photoUpload gets a slot index
 * of 0, 1 or 2. refundCompensationSelected gets a compensation ID, or an empty string while a
 * choice among several is still pending.
 */
class ReturnsFragment2(
    val itemData: ReclaimsAdapter.ReturnItem.ReturnableProduct,
    val labels: List<ReturnLabel>,
    val orderInfo: ReclaimsAdapter.ReturnItem.HeaderItem,
    val photoUpload: (Int) -> Unit,
    val displayMoreInfo: () -> Unit,
    val goBack: () -> Unit,
    val goNext: () -> Unit,
    val refundCompensationSelected: (String) -> Unit
) : InjectableListFragment(), AdapterView.OnItemClickListener, TextWatcher, View.OnFocusChangeListener {

    /**
     * Only used at the end of onViewCreated to store a true flag.
     */
    @Inject
    lateinit var sharedPreferences: AppPreferences

    /**
     * Supplies both the and_GiftCard remote flag and the language. Together they decide whether a
     * REFUND option also offers REFUND_GIFT_CARD.
     */
    @Inject
    lateinit var firebaseRemoteConfigUtil: RemoteConfigHelper

    /**
     * Assigned in onCreateView; every other method reads it, so none may run before that.
     */
    lateinit var binding: ListItemReturnableCompleteProductBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListItemReturnableCompleteProductBinding.inflate(layoutInflater, container, false)

        val builder = SpannableStringBuilder(binding.skipLoginLabel.text)
        val underlineSpan = UnderlineSpan()
        // The underline starts two characters after the first period found at or after index 6,
        // which skips the period and one following character, and runs to the end of the text. If
        // there is no such period, indexOf returns -1, so the span starts at index 1.
        builder.setSpan(underlineSpan, builder.toString().indexOf(".", 6) + 2, builder.toString().length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // The same range becomes clickable and calls displayMoreInfo. Setting LinkMovementMethod
        // below is what lets the span receive taps.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                displayMoreInfo.invoke()
            }
        }
        builder.setSpan(clickableSpan, builder.toString().indexOf(".", 6) + 2, builder.toString().length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.skipLoginLabel.text = builder
        binding.skipLoginLabel.movementMethod = LinkMovementMethod.getInstance()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Makes pending binding expressions apply now, before the code below overwrites view text
        // and visibility.
        binding.invalidateAll()
        binding.executePendingBindings()

        // The header row is filled and shown only for a non-empty order id. Otherwise its
        // visibility stays as inflated.
        with(orderInfo) {
            if (id.isNotEmpty()) {
                binding.forgotPasswordText.text = id
                binding.tabTitle.text = date
                binding.buttonBarrierGroup.visibility = View.VISIBLE
            }
        }

        with(binding) {
            with(itemData) {

                // A null image or variant id falls back to an empty string.
                logoImage.setImageURI(product._image ?: "")
                termsText2.text = product.name
                changeEnvironmentCompose.text = product._variantId ?: ""
                skipRegisterLabel.text =
                    skipRegisterLabel.resources.getString(R.string.return_carrier_format, product.price.amount, product.price.currency)
                // The fragment is both text watcher and focus listener here. Typing updates
                // itemData.comment, and losing focus may clear the emailLayout error.
                passwordInput.addTextChangedListener(this@ReturnsFragment2)
                passwordInput.onFocusChangeListener = this@ReturnsFragment2

                // Each card starts empty and requests a photo for its own fixed slot index.
                loginCard.setOnClickListener { photoUpload.invoke(0) }
                registerCard.setOnClickListener { photoUpload.invoke(1) }
                skipCard.setOnClickListener { photoUpload.invoke(2) }

                // Each clear control empties its slot and re-arms the card's upload click, undoing
                // what setPhotoSlotImage did.
                eyeIcon.setOnClickListener {
                    clearPhotoSlot(backgroundImage, loginCard, 0, eyeIcon)
                }
                flagImage.setOnClickListener {
                    clearPhotoSlot(countryImage, registerCard, 1, flagImage)
                }
                loginButton.setOnClickListener {
                    clearPhotoSlot(emailValidationIcon, skipCard, 2, loginButton)
                }

                // All four dropdowns share onItemClick, which tells them apart by their adapter.
                emailSuggestions.onItemClickListener = this@ReturnsFragment2
                countryInput.onItemClickListener = this@ReturnsFragment2

                with(emailInput) {
                    button1.let { button ->
                        buttonText1.let { buttonText ->
                            val typeStr = getString(R.string.return_back)
                            // The back and next buttons hand their navigation callback, together
                            // with this fragment, to ReturnSubmitClickListener.
                            button.setOnClickListener(ReturnSubmitClickListener(this@ReturnsFragment2, goBack))
                            buttonText.text = typeStr
                            buttonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_back, 0, 0, 0)
                        }
                    }
                    button2.let { button ->
                        buttonText2.let { buttonText ->
                            val typeStr = getString(R.string.return_next)
                            button.setOnClickListener(ReturnSubmitClickListener(this@ReturnsFragment2, goNext))
                            buttonText.text = typeStr
                            buttonText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_forward, 0)
                        }
                    }
                }
                bottomInfo.text = product.quantity.toString()

                // Offers counts from 1 to product.quantity. For quantity 3 the list is [1, 2, 3],
                // and picking position 1 sets quantity to 2 in onItemClick. With one choice, or
                // none when quantity is 0, the field is fixed to 1 with no dropdown, and the end
                // icon is removed.
                val allowedCounts = (1..product.quantity).toList()
                countryAutoComplete.onItemClickListener = this@ReturnsFragment2
                if (allowedCounts.size > 1) {
                    countryAutoComplete.setAdapter(
                        ArrayAdapter(
                            requireContext(),
                            R.layout.list_item_return_reason,
                            allowedCounts
                        )
                    )
                } else {
                    countryAutoComplete.setText("1", false)
                    countryInputLayout.error = null
                    itemData.quantity = 1
                    countryInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                }

                termsAutoComplete.onItemClickListener = this@ReturnsFragment2
                // Reasons follow the same pattern: several labels get a dropdown whose positions
                // match labels, while a single label is applied at once. The else branch reads
                // labels[0], so it relies on at least one label being passed.
                if (labels.size > 1) {
                    termsAutoComplete.setAdapter(
                        ArrayAdapter(
                            requireContext(),
                            R.layout.list_item_return_reason,
                            labels
                        )
                    )
                } else {
                    termsAutoComplete.setText(labels[0].toString(), false)
                    bindReturnReason(labels[0])

                    termsInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                }
            }
        }

        // Stores a true boolean every time the view is created, whatever the user later picks.
        sharedPreferences.preferences.saveBoolean("shouldDisplayAlroliaCredits", true)
    }

    /**
     * Applies a chosen reason. It stores the reason's code and display text as itemData.reason and
     * sets whether a comment is required. It then resets the photo error title and rebuilds the
     * compensation choices from the product's options for that code.
     */
    fun bindReturnReason(label: ReturnLabel) {
        with(binding) {
            with(itemData) {
                reason = label.code.orEmpty() to label.toString()
                // A missing isCommentRequired counts as false.
                isCommentRequired = label.isCommentRequired ?: false

                termsInputLayout.error = null
                // A required comment shows the returns_required helper text; otherwise the helper
                // text is set to a single space rather than cleared.
                if (isCommentRequired) {
                    emailLayout.helperText = getString(R.string.returns_required)
                } else {
                    emailLayout.helperText = " "
                }

                //apply state before compensation
                passwordGroup.visibility = if ("DAMAGED" == label.code.orEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Any photo error title that is showing is hidden whenever the reason changes.
                validationTitle.visibility = View.GONE

                //apply compensation from newly selected reason
                val (id, _) = reason
                val resources: Resources = resources
                val firebaseRemoteConfigUtil: RemoteConfigHelper = firebaseRemoteConfigUtil
                // Each option ID for the reason code becomes one entry. The exception is REFUND,
                // which is preceded by REFUND_GIFT_CARD when the and_GiftCard flag is on and the
                // language is de. Example: options [REFUND, EXCHANGE] with both conditions true
                // give three entries, REFUND_GIFT_CARD, REFUND and EXCHANGE. A code with no
                // options gives an empty list.
                val list = product._compensationOptions.orEmpty()[id]?.let { options ->
                    options.mapNotNull { compensationID ->
                        if (compensationID == "REFUND" &&
                            firebaseRemoteConfigUtil.remoteConfig.getBoolean("and_GiftCard") &&
                            firebaseRemoteConfigUtil.sharedPreferences.getLanguage() == Language.de
                        ) {
                            CompensationTranslation("REFUND_GIFT_CARD", ReturnableProduct.compensationLabel(resources, "REFUND_GIFT_CARD"))
                        } else {
                            null
                        }.let { giftCardCompensation ->
                            CompensationTranslation(compensationID, ReturnableProduct.compensationLabel(resources, compensationID)).let { simpleCompensation ->
                                listOfNotNull(giftCardCompensation, simpleCompensation)
                            }
                        }
                    }.flatten()
                } ?: emptyList()

                // An empty list leaves the compensation field as the previous reason left it.
                if (list.isNotEmpty()) {
                        list.size.let { size ->
                            emailSuggestions.let { autoCompleteTextView ->
                                if (size > 1) {
                                    // With several choices, the field is cleared and the variant
                                    // field hidden. An empty ID is then reported, so the caller
                                    // sees that no compensation is chosen yet.
                                    autoCompleteTextView.setText("", false)
                                    autoCompleteTextView.setAdapter(
                                        ArrayAdapter(
                                            requireContext(),
                                            R.layout.list_item_return_reason,
                                            list
                                        )
                                    )
                                    countryLayout.visibility = View.GONE
                                    refundCompensationSelected.invoke("")
                                } else {
                                    // A single choice is shown as plain text with no adapter, so
                                    // it can never reach onItemClick, and is applied directly.
                                    autoCompleteTextView.setText(list[0].value, false)
                                    autoCompleteTextView.setAdapter(null)
                                    applyCompensationSelection(list[0])
                                }
                            }
                            // The dropdown end icon is shown only when there is more than one
                            // choice.
                            passwordLayout.isEndIconVisible = size > 1
                            passwordLayout.setVisibility(View.VISIBLE)
                        }
                }
            }
        }
    }

    /**
     * Finds the source dropdown by comparing adapters, since all four share this listener. Each
     * position indexes straight into the list its adapter was built from.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        with(binding) {
            with(itemData) {
                if (termsAutoComplete.adapter == parent?.adapter) {
                    bindReturnReason(labels[position])
                } else if (countryAutoComplete.adapter == parent?.adapter) {
                    countryInputLayout.error = null
                    // Positions are zero-based and counts start at 1.
                    quantity = position + 1
                } else if (emailSuggestions.adapter == parent?.adapter) {
                    // The item is cast back to the Compensation it was built from in
                    // bindReturnReason.
                    applyCompensationSelection(emailSuggestions.adapter.getItem(position) as CompensationTranslation)
                } else if (countryInput.adapter == parent?.adapter) {
                    (countryInput.adapter.getItem(position) as ReplacementVariant).let { selectedVariant ->
                        countryLayout.error = null
                        // countryInput only gets an adapter in applyCompensationSelection, built
                        // from replacement variants, so the item is one of those.
                        exchange = selectedVariant
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Every edit overwrites itemData.comment with the full current text.
     */
    override fun afterTextChanged(editable: Editable?) {
        editable.toString().let { newText ->
            itemData.comment = newText
        }
    }

    /**
     * Stores the compensation on itemData and hides the three compensation-dependent groups. It
     * then shows the groups for this ID and reports the ID last. An ID other than REFUND, EXCHANGE
     * or REFUND_GIFT_CARD is still stored and reported, but leaves all three groups hidden.
     */
    fun applyCompensationSelection(compensation: CompensationTranslation) {
        val compensationID = compensation.key
        val compensationLabel = compensation.value
        binding.passwordLayout.error = null
        itemData.compensation = compensation
        with(binding) {
            validationGroup.visibility = View.GONE
            countryLayout.visibility = View.GONE
            countryContainer.visibility = View.GONE
            // REFUND and REFUND_GIFT_CARD show the same groups. They differ only in which of
            // termsText, oldTermsText, titleText and legalText are visible.
            when (compensationID) {
                "REFUND" -> {
                    emailSuggestions.setText(compensationLabel, false)
                    validationGroup.visibility = View.VISIBLE
                    countryContainer.visibility = View.VISIBLE
                    termsText.visibility = View.GONE
                    oldTermsText.visibility = View.GONE
                    titleText.visibility = View.GONE
                    legalText.visibility = View.VISIBLE
                }
                "EXCHANGE" -> itemData.apply {
                    // With several replacement variants the user picks one through countryInput.
                    // With exactly one, it is selected at once and stored in exchange, and the !!
                    // requires that entry to be non-null.
                    product.let { product ->
                        product.getReplacementVariants().size.let { variantCount ->
                            countryInput.let { autoCompleteTextView ->
                                if (variantCount > 1) {
                                    autoCompleteTextView.setText("", false)
                                    autoCompleteTextView.setAdapter(
                                        ArrayAdapter(
                                            requireContext(),
                                            R.layout.list_item_return_reason,
                                            product.getReplacementVariants()
                                        )
                                    )
                                } else {
                                    autoCompleteTextView.setText(product.getReplacementVariants()[0].toString(), false)
                                    autoCompleteTextView.setAdapter(null)
                                    exchange = product.getReplacementVariants()[0]!!
                                    countryLayout.error = null
                                }
                            }
                            countryLayout.isEndIconVisible = variantCount > 1
                        }
                        countryLayout.setVisibility(View.VISIBLE)
                    }
                }
                "REFUND_GIFT_CARD" -> {
                    emailSuggestions.setText(compensationLabel, false)
                    validationGroup.visibility = View.VISIBLE
                    countryContainer.visibility = View.VISIBLE
                    termsText.visibility = View.VISIBLE
                    oldTermsText.visibility = View.VISIBLE
                    titleText.visibility = View.VISIBLE
                    legalText.visibility = View.GONE
                }
            }
        }
        // Reported after the UI and itemData already reflect the choice.
        refundCompensationSelected.invoke(compensationID)
    }

    /**
     * Shows a picked image in its slot, first resetting the error styling if the photo error title
     * is showing. Removing the card's click listener stops a filled slot from requesting another
     * upload until clearPhotoSlot re-arms it.
     */
    fun setPhotoSlotImage(main: SimpleDraweeView, holder: MaterialCardView, clear: ImageView, file: Uri) {
        if (binding.validationTitle.visibility == View.VISIBLE) {
            setPhotoErrorState(false)
        }

        main.setImageURI(file)
        holder.setOnClickListener(null)
        main.visibility = View.VISIBLE
        clear.visibility = View.VISIBLE
    }

    fun clearPhotoSlot(main: SimpleDraweeView, holder: MaterialCardView, index: Int, clear: View) {
        // Replacing the entry in place, rather than removing it, keeps every slot at its own
        // index.
        itemData.imageFiles.set(index, File(""))
        main.visibility = View.GONE
        clear.visibility = View.GONE

        holder.setOnClickListener {
            photoUpload.invoke(index)
        }
    }

    /**
     * Switches the three photo cards and their icons between red error styling and the main color.
     * validationTitle is toggled with them, and setPhotoSlotImage checks its visibility to decide
     * whether to reset.
     */
    fun setPhotoErrorState(visible: Boolean) {
        with(binding) {
            if (visible) {
                passwordRule1Icon.setImageResource(R.drawable.ic_photo_red)
                passwordRule2Icon.setImageResource(R.drawable.ic_photo_red)
                passwordRule3Icon.setImageResource(R.drawable.ic_photo_red)
                loginCard.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.semiTransparent))
                registerCard.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.semiTransparent))
                skipCard.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.semiTransparent))
                loginCard.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.color_red_d0021b))
                registerCard.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.color_red_d0021b))
                skipCard.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.color_red_d0021b))
                validationTitle.visibility = View.VISIBLE
            } else {
                passwordRule1Icon.setImageResource(R.drawable.ic_photo_main)
                passwordRule2Icon.setImageResource(R.drawable.ic_photo_main)
                passwordRule3Icon.setImageResource(R.drawable.ic_photo_main)
                loginCard.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.main_semi_transparent))
                registerCard.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.main_semi_transparent))
                skipCard.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.main_semi_transparent))
                loginCard.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.main))
                registerCard.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.main))
                skipCard.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.main))
                validationTitle.visibility = View.GONE
            }
        }
    }

    /**
     * Clears the emailLayout error only when passwordInput loses focus, an error is showing and
     * the field now has text. An empty field keeps its error.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        binding.apply {
            if (view === passwordInput && !hasFocus && emailLayout.error != null) {
                if (passwordInput.text?.isNotEmpty() == true) {
                    emailLayout.error = null
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
