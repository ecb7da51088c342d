/*
 * Binds an order confirmation screen to a ShoppingBagViewModel. The address LiveData and the
 * validationState LiveData decide which detail views show, what the toggle row says and which
 * arrow it carries, while the address and the current date fill two text views. Observer callbacks
 * and setViewModel only set bits in dirtyFlags; executeBindings snapshots and clears them, derives
 * further bits locally, and touches only the views whose mask matches. Clicks go through two
 * BindingClickListener instances into handleClick, which either posts a ShareTarget for contact or
 * flips validationState. That flip comes back as a LiveData change and re-runs the visibility
 * logic.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import callback.BindingClickListener
import de.alrolia.shop.R
import de.alrolia.shop.shopping_bag.AddressState
import de.alrolia.shop.shopping_bag.ShareTarget
import de.alrolia.shop.shopping_bag.ShoppingBagViewModel
import de.alrolia.shop.shopping_bag.ValidationState
import java.util.Date
import utils.common.SimpleDateFormatUtils

/**
 * Slot numbers in the cast list refer to the 63-slot array built by the secondary constructor;
 * slots 11 and up are assigned in HELPER.sViewsWithIds.
 */
class OrderThankYouBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ThankYouBindingBase(bindingComponent, root, bindings[9] as FrameLayout,
        bindings[49] as ImageView,
        bindings[48] as SimpleDraweeView,
        bindings[1] as Group,
        bindings[3] as ConstraintLayout,
        bindings[39] as LinearLayout,
        bindings[4] as Group,
        bindings[47] as RecyclerView,
        bindings[51] as RecyclerView,
        bindings[0] as NestedScrollView,
        bindings[8] as TextView,
        bindings[52] as TextView,
        bindings[6] as TextView,
        bindings[32] as TextView,
        bindings[33] as TextView,
        bindings[62] as TextView,
        bindings[46] as TextView,
        bindings[2] as TextView,
        bindings[19] as TextView,
        bindings[18] as TextView,
        bindings[43] as TextView,
        bindings[23] as TextView,
        bindings[24] as TextView,
        bindings[29] as TextView,
        bindings[30] as TextView,
        bindings[26] as TextView,
        bindings[27] as TextView,
        bindings[10] as TextView,
        bindings[37] as TextView,
        bindings[36] as TextView,
        bindings[50] as TextView), BindingClickListener.ClickHandler
{
    // views
    val summaryGroup: Group
    val detailsGroup: Group

    // variables
    val toggleDetailsListener: BindingClickListener
    val continueShoppingListener: BindingClickListener

    // bits 0/1: observed live data changed, bit 2: view model set, bit 3: full rebind
    var dirtyFlags: Long = -0x1L

    // Maps view ids to fixed slots 11 to 62, so mapBindings puts each of these views at that index
    // of the bindings array.
    object HELPER {
        @JvmField val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.layoutContainer, 11)
            put(R.id.imageViewAlrolia, 12)
            put(R.id.cardViewThankYou, 13)
            put(R.id.headerFlow, 14)
            put(R.id.textViewWellDone, 15)
            put(R.id.textViewOrderProcess, 16)
            put(R.id.textViewOrderIsReceived, 17)
            put(R.id.textViewOrderIdLabel, 18)
            put(R.id.textViewOrderId, 19)
            put(R.id.textViewOrderDateLabel, 20)
            put(R.id.textViewOrderSummary, 21)
            put(R.id.productsCostFlow, 22)
            put(R.id.textViewProductsCostLabel, 23)
            put(R.id.textViewProductsCostValue, 24)
            put(R.id.savingsFlow, 25)
            put(R.id.textViewSavingsLabel,26)
            put(R.id.textViewSavingsValue, 27)
            put(R.id.productsTotalFlow, 28)
            put(R.id.textViewProductsTotalLabel, 29)
            put(R.id.textViewProductsTotalValue, 30)
            put(R.id.deliveryFlow, 31)
            put(R.id.textViewDeliveryLabel,32)
            put(R.id.textViewDeliveryValue, 33)
            put(R.id.totalToPayFlow, 34)
            put(R.id.textViewTotalToPayLabel, 35)
            put(R.id.textViewTotalToPayValue, 36)
            put(R.id.textViewTotalToPayNote,37)
            put(R.id.textViewProductLabel, 38)
            put(R.id.orderedProductsLinearLayout, 39)
            put(R.id.textViewDeliveryAddressLabel, 40)
            put(R.id.addressDelimiter, 41)
            put(R.id.textViewPaymentMethod, 42)
            put(R.id.textViewPaymentType, 43)
            put(R.id.paymentDelimiter, 44)
            put(R.id.showOrderDetailsDelimiter, 45)
            put(R.id.textViewGetNotifiedFromBrands, 46)
            put(R.id.recyclerViewRecommendedBrands,47)
            put(R.id.imageViewZenLoopSurvey, 48)
            put(R.id.imageViewPosterAdvertising, 49)
            put(R.id.textViewUpcomingCampaigns, 50)
            put(R.id.recyclerViewUpcomingCampaigns, 51)
            put(R.id.textViewContinuingShopping,52)
            put(R.id.textViewSafeData,53)
            put(R.id.checkoutImagesFlow, 54)
            put(R.id.imageViewTrustShop,55)
            put(R.id.textViewVeryGood,56)
            put(R.id.imageViewConnection,57)
            put(R.id.textViewSecuredConnection,58)
            put(R.id.viewBottomDivider, 59)
            put(R.id.needHelpFlow, 60)
            put(R.id.textViewNeedHelp,61)
            put(R.id.textViewEmail,62)
        }
    }

    // Bit 0x4 makes the next pass re-register both LiveData from the new model and restamp the
    // order date.
    override fun setViewModel(vm: ShoppingBagViewModel?) {
        this.viewModel = vm
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(12)
        requestRebind()
    }

    // Tagging the root with this binding lets the binding be found from the root view. Both
    // listeners exist before invalidateAll, so the first pass, with bit 0x8 set, can attach them.
    init {
        dirtyFlags = -0x1L
        toggleDetailsLayout.setTag(null)
        summaryGroup = bindings[5] as Group
        summaryGroup.setTag(null)
        detailsGroup = bindings[7] as Group
        detailsGroup.setTag(null)
        firstDetailsGroup.tag = null
        detailsLayout.tag = null
        secondDetailsGroup.tag = null
        scrollView.tag = null
        contactTextView.tag = null
        addressTextView.tag = null
        orderDateTextView.tag = null
        toggleDetailsTextView.tag = null

        root.setTag(R.id.dataBinding, this)

        // Id 1 is attached to contactTextView and id 2 to toggleDetailsLayout in executeBindings.
        // A tap on contactTextView therefore runs the contact branch of handleClick, and a tap on
        // toggleDetailsLayout flips validationState.
        toggleDetailsListener = BindingClickListener(this, 1)
        continueShoppingListener = BindingClickListener(this, 2)

        // trigger invalidation
        invalidateAll()

    }


    constructor(bindingComponent: DataBindingComponent?, root: View): this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 63, null, HELPER.sViewsWithIds)
        )


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    // Replaces all pending bits with 0x8. Every mask in executeBindings except 0x40 includes 0x8,
    // and 0x40 is added locally whenever the state is not Valid, so a full rebind reaches every
    // view the current state needs.
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    // Local field 0 is successPageAddressInfo and 1 is validationState, matching the ids passed to
    // updateLiveDataRegistration; `as?` yields null for another type instead of throwing.
    override fun onFieldChange(localFieldId: Int, position: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeAddressInfo(position as? LiveData<AddressState>?, fieldId)
            1 -> onChangeSuccessPageState(position as? LiveData<ValidationState>?, fieldId)
            else -> false
        }
    }

    private fun onChangeAddressInfo(position: LiveData<AddressState>?, fieldId: Int): Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeSuccessPageState(position: LiveData<ValidationState>?, fieldId: Int): Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    // Id 1 sends an email target when the shared preference enables email contact, and otherwise a
    // URL target with the help site. Id 2 swaps Valid and Invalid. Any other value, null included,
    // is left alone, so the toggle does nothing until validationState holds one of the two.
    override fun handleClick(bindingsId: Int) {
        when (bindingsId) {
            1 -> {
                viewModel?.let { vm ->
                    if (vm.sharedPref.isEmailContactEnabled()) {
                        vm.contactAlroliaLiveData.setValue(ShareTarget.EmailTarget())
                    } else {
                        vm.contactAlroliaLiveData.setValue(
                            ShareTarget.UrlTarget(
                                vm.checkoutUrlProvider.getHelpSiteUrl()
                            )
                        )
                    }
                }
            }

            2 -> {
                viewModel?.let { vm ->
                    val value = vm.validationState.value
                    if (value is ValidationState.Valid) {
                        vm.validationState.setValue(ValidationState.Invalid)
                    } else if (value is ValidationState.Invalid) {
                        vm.validationState.setValue(ValidationState.Valid)
                    }
                }
            }
        }
    }

    // Walk-through: tapping the toggle while Valid sets validationState to Invalid. Once its
    // observer reports the change, 0x2 is set, which passes 0xF and 0xE but not 0xD or 0xC.
    // Visibilities, arrow and toggle text then change, while the address and date text stay.
    override fun executeBindings() {
        var isValid = false
        var data1: MutableLiveData<AddressState>? = null
        var addressState: AddressState? = null
        var addressText: String? = null
        var orderDateText: String? = null
        var detailsGroupVisibility: Int = View.VISIBLE
        var toggleDetailsText: String? = null
        var drawable: Drawable? = null
        var toggleListVisibility: Int = View.VISIBLE
        var originalFlags: Long
        // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
        // bits for the next one.
        synchronized(this) {
            originalFlags = dirtyFlags
            dirtyFlags = 0x0L
        }
        val vm = viewModel
        if ((originalFlags and 0xFL) != 0x0L) {
            // Mask 0xD covers an address change, a model change and a full rebind. A state-only
            // change (0x2) skips this and leaves addressText null, so the address text view is
            // written only under the same mask and is not cleared by a state change.
            if ((originalFlags and 0xDL) != 0x0L) {
                data1 = if (vm != null) vm.successPageAddressInfo else null
                updateLiveDataRegistration(0, data1)
                addressState = data1?.value

                if (addressState != null)
                    addressText = addressState.address
            }
            if ((originalFlags and 0xCL) != 0x0L && vm != null) {
                // Formats the current time, not a value from the model, so every model change or
                // full rebind restamps the shown date; with no model the text is cleared.
                orderDateText = SimpleDateFormatUtils.displayDateFormat.format(Date())
            }
            var successStateWrapper: MutableLiveData<ValidationState>?
            if (vm != null) successStateWrapper = vm.validationState else successStateWrapper = null
            updateLiveDataRegistration(1, successStateWrapper)
            isValid = successStateWrapper?.value is ValidationState.Valid
            if ((originalFlags and 0xEL) != 0x0L) {
                if (isValid) {
                    originalFlags = originalFlags or 0x20L or 0x800L or 0x2000L
                } else {
                    originalFlags = originalFlags or 0x10L or 0x400L or 0x1000L
                }
            }
            // Bit 0x40 marks that the state is not Valid; only then is the address type checked
            // below, since a Valid state hides the summary regardless.
            if ((originalFlags and 0xFL) != 0x0L) {
                if (isValid) {
                    originalFlags = originalFlags or 0x80L
                } else {
                    originalFlags = originalFlags or  0x40L
                }
            }
            // Valid collapses the details: down arrow, show-details text and GONE. Any other
            // state, null included, expands them with the up arrow and the hide-details text.
            if ((originalFlags and 0xEL) != 0x0L) {
                if (isValid) {
                    drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleDetailsTextView.context, R.drawable.ic_arrow_down_main)
                    toggleDetailsText = toggleDetailsTextView.resources.getString(R.string.show_order_details)
                    detailsGroupVisibility = View.GONE
                } else {
                    drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleDetailsTextView.context, R.drawable.ic_arrow_up_main)
                    toggleDetailsText = toggleDetailsTextView.resources.getString(R.string.hide_order_details)
                    detailsGroupVisibility = View.VISIBLE
                }

            }
        }

        if ((originalFlags and 0xEL) != 0x0L) {
            detailsGroup.visibility = detailsGroupVisibility
            firstDetailsGroup.visibility = detailsGroupVisibility
            detailsLayout.visibility = detailsGroupVisibility
            secondDetailsGroup.visibility = detailsGroupVisibility
            contactTextView.visibility = detailsGroupVisibility
            addressTextView.visibility = detailsGroupVisibility
            // the arrow is shown as the end drawable, keeping the other compound drawables
            if (drawable != null) {
                // setCompoundDrawablesRelative uses the drawable's own bounds, so without setting
                // them from its intrinsic size the arrow would have empty bounds and not be drawn.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            }
            val compoundDrawablesRelative = toggleDetailsTextView.compoundDrawablesRelative
            toggleDetailsTextView.setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1], drawable,
                    compoundDrawablesRelative[3])
            androidx.databinding.adapters.TextViewBindingAdapter.setText(toggleDetailsTextView, toggleDetailsText)
        }

        // Re-reads and re-registers the address LiveData, because the block above skips it for a
        // state-only change; when no LiveData is available, the earlier addressState is used.
        if ((originalFlags and 0x40L) != 0x0L) {
            if (vm != null) data1 = vm.successPageAddressInfo
            updateLiveDataRegistration(0, data1)
            val isKnownAddress = (if (data1 != null) data1.value else addressState) is AddressState.KnownAddress
            originalFlags = originalFlags or (if (isKnownAddress) 0x200L else 0x100L)
            toggleListVisibility = if (!isKnownAddress) View.GONE else View.VISIBLE
        }

        // Examples: Valid gives GONE; Invalid with a KnownAddress gives VISIBLE; Invalid with any
        // other address, or none, gives GONE.
        if ((originalFlags and 0xFL) != 0x0L) {
            summaryGroup.visibility = if (isValid) View.GONE else toggleListVisibility
        }
        if ((originalFlags and 0xCL) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(orderDateTextView, orderDateText)
        }
        // Listeners are attached only on a full rebind, which init triggers.
        if ((originalFlags and 0x8L) != 0x0L) {
            toggleDetailsLayout.setOnClickListener(continueShoppingListener)
            contactTextView.setOnClickListener(toggleDetailsListener)
        }
        if ((originalFlags and 0xDL) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(addressTextView, addressText)
        }
    }

    /** Variables are set through the typed setters; no layout sets them by id. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
