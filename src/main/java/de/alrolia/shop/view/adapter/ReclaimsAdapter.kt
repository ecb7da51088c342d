/*
 * Feeds a RecyclerView with the rows of the returns flow: orders, return history, selectable
 * products, carriers, costs and button rows. Each row is a ReturnItem subtype, and getItemViewType
 * maps it to a layout id. onCreateViewHolder uses that id both to inflate the view and to pick the
 * holder, so the two when blocks must stay in step. ItemDiffCallback decides which rows DiffUtil
 * keeps or rebinds when a new list is submitted. Holders built with this adapter call back through
 * ListAdapterCallbacks to record the chosen carrier, request partial rebinds and drive a counted
 * loading state that reaches the last button row through payloads.
 */
package de.alrolia.shop.view.adapter

import app.account.ReplacementVariant as Exchange
import app.account.ReturnableProduct as OrderProduct
import app.account.Price
import app.account.ReturnInfo
import adapter.BindingViewHolder
import adapter.NoOpBindingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.AddressBinding
import app.ui.binding.AllSelectedItemsBinding
import app.ui.binding.ButtonBinding
import app.ui.binding.CampaignPosterBinding
import app.ui.binding.ContainerTextBinding
import app.ui.binding.SizeSelectorBinding
import app.ui.binding.DetailsHeaderBinding
import app.ui.binding.ItemCardBinding
import app.ui.binding.ItemCouponBinding
import app.ui.binding.ItemSimpleLinearBinding
import app.ui.binding.LogoHeaderBinding
import app.ui.binding.MultiRootBinding
import app.ui.binding.OptionalTextBinding
import app.ui.binding.OrderCardBinding
import app.ui.binding.ProgressBinding
import app.ui.binding.ReturnItemBinding
import app.ui.binding.ReturnableProductBaseBinding
import app.ui.binding.SwitchableBinding
import app.ui.binding.TwoButtonBinding
import de.alrolia.shop.R
import de.alrolia.shop.view.fragment.LabelCallback
import de.alrolia.shop.view.fragment.ProductClickListener
import de.alrolia.shop.view.fragment.ReturnableOrdersFragment
import de.alrolia.shop.view.fragment.ReturnableOrdersOpenListener
import de.alrolia.shop.view.fragment.ReturnableProductsCompletionFragment
import de.alrolia.shop.view.fragment.ReturnsFragment
import app.returns.holder.ActionButtonHolder
import app.returns.holder.AddressHolder
import app.returns.holder.ButtonItemHolder
import app.returns.holder.CheckableReturnHolder
import app.returns.holder.DualButtonHolder
import app.returns.holder.InfoRowHolder
import app.returns.holder.LabelValueHolder
import app.returns.holder.OptionalTextHolder
import app.returns.holder.PhotosHolder
import app.returns.holder.ReasonHolder
import app.returns.holder.ReturnCostHolder
import app.returns.holder.ReturnInfoHolder
import app.returns.holder.ReturnNumberHolder
import app.returns.holder.ReturnSuccessViewHolder
import app.returns.holder.SelectableProductHolder
import app.returns.holder.SingleTextHolder
import app.returns.holder.StatusHolder
import app.returns.holder.TwoLinkHolder
import java.io.File

/**
 * Both fragments are optional, but a history row needs returnsFragment and an order row needs
 * ordersFragment. Without them, onCreateViewHolder fails on the !! with a NullPointerException
 * when that row type is first created.
 */
class ReclaimsAdapter(
    ordersFragment: ReturnableOrdersFragment? = null,
    returnsFragment: ReturnsFragment? = null,
) : ListAdapter<ReclaimsAdapter.ReturnItem, BindingViewHolder<ReclaimsAdapter.ReturnItem>>(DIFF_CALLBACK), ListAdapterCallbacks {

    /**
     * Both fragments are exposed only through the narrower callback types their holders use.
     */
    val ordersFragment: LabelCallback? = ordersFragment
    val returnsFragment: ProductClickListener? = returnsFragment

    /**
     * The when in getItemViewType has a branch for every subtype of this sealed class, so the
     * compiler flags a new subtype there. Its layout id still needs a matching case in
     * onCreateViewHolder, or creation throws IllegalStateException.
     */
    sealed class ReturnItem {
        open class HeaderItem(val id: String, val date: String) : ReturnItem()
        /**
         * ReturnHistoryItem passes returnId and returnDate up as id and date. Any "is HeaderItem"
         * check therefore also matches it, which is why the history branches must come before the
         * HeaderItem branches.
         */
        class ReturnHistoryItem(
            val returnId: String = "",
            val returnDate: String = "",
            val status: String = ""
        ) : HeaderItem(returnId, returnDate)

        class ReturnsOrderItem(
            val orderNumber: String,
            val orderDate: String,
            val orderStatus: String,
            val orderTimestamp: Long,
            val orderInfo: ReturnInfo,
        ) : ReturnItem()

        class AllSelectedItem(
            val orderNumber: String,
            val orderDate: String,
            val subtitle: String,
        ) : ReturnItem() {
            val titleRes = R.string.return_selected_items
        }

        class DetailsHeaderItem(
            val history: ReturnHistoryItem,
        ) : ReturnItem()

        class LabelItem(
            val labelRes: Int,
        ) : ReturnItem()

        /**
         * The listener parameter is stored as a ButtonAction, which only compiles if
         * ReturnableOrdersOpenListener is a ButtonAction.
         */
        class ActionItem(val title: String, val description: String, action: ReturnableOrdersOpenListener) : ReturnItem() {
            val iconRes = R.drawable.ic_returns_package
            val action: ButtonAction = action
        }

        /**
         * As a data class, its equals and hashCode cover every var field. Changing isSelected,
         * quantity or comment therefore changes the hashCode that getItemId returns. Each image
         * list starts with three slots: files with an empty path, and ids of -1.
         */
        data class ReturnableProduct(
            val product: OrderProduct,
            var isSelected: Boolean = false,
            var reason: Pair<String, String> = Pair("", ""),
            var quantity: Int = 1,
            var isCommentRequired: Boolean = false,
            var comment: String = "",
            var compensation: Compensation = Compensation("", "0"),
            var isLast: Boolean = false,
            var imageFiles: MutableList<File> = arrayListOf(File(""), File(""), File("")),
            var imageIds: MutableList<Int> = arrayListOf(-1, -1, -1),
            var exchange: Exchange = Exchange(0),
            var refundMethod: ReturnableProductsCompletionFragment.RefundMethod = ReturnableProductsCompletionFragment.RefundMethod.HiddenRefund()
        ) : ReturnItem()

        class ButtonItem(val buttons: ReturnButtonData) : ReturnItem()

        data class ReturnButtonsHorizontal(val left: ReturnButtonData, val right: ReturnButtonData) : ReturnItem()

        data class ReturnButtonsVertical(val first: ReturnButtonData, val second: ReturnButtonData) : ReturnItem()

        /**
         * A CarrierModel row is what holders hand to bindItem, which stores it as footer.
         */
        data class CarrierModel(
            val name: String,
            val logoUrl: String,
            val code: String,
            val fee: Price,
        ) : ReturnItem()

        class CarrierCostItem(cost: Price, val costDescription: String) : ReturnItem()

        class ReturnedProductItem(
            val image: String,
            val title: String,
            val variant: String,
            val price: Price,
            val quantity: Int,
            val reason: String,
            val comment: String,
            val compensation: String,
            val imageFiles: List<File>,
            val isLast: Boolean,
        ) : ReturnItem()

        /**
         * Without arguments, the row is disabled and its action is a NoOpFilterListener.
         */
        class InfoItem(
            val isEnabled: Boolean = false,
            val action: ButtonAction = NoOpFilterListener(),
        ) : ReturnItem()

        data class ReturnedOrder(val orderId: String) : ReturnItem()

        class BackButtonItem(val data: ReturnButtonData) : ReturnItem()

        class SuccessHeaderItem(val isVisible: Boolean) : ReturnItem()
    }

    /**
     * enabled is the only mutable field. setLoading flips right.enabled in place on the current
     * list item. areContentsTheSame ignores it, so the change shows only through the payload
     * rebind.
     */
    data class ReturnButtonData(
        val text: Int = 0,
        val drawableStart: Int = 0,
        val drawableEnd: Int = 0,
        val action: ButtonAction,
        var enabled: Boolean = true,
    )

    /**
     * toString returns just value, so string templates show value and never key. The default
     * Compensation("", "0") therefore prints as 0.
     */
    data class Compensation(
        val key: String,
        val value: String,
    ) {
        override fun toString(): String = value
    }

    companion object {
        /**
         * One shared callback instance, created with the companion and handed to the ListAdapter
         * constructor.
         */
        val DIFF_CALLBACK = ItemDiffCallback()
    }

    /**
     * Data class rows get an id derived from their contents. The other row classes use identity
     * hash codes, so a freshly built but equal row gets a different id.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).hashCode().toLong()
    }

    /**
     * The layout resource id doubles as the view type. onCreateViewHolder inflates exactly this
     * id.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ReturnItem.DetailsHeaderItem -> R.layout.list_item_return_details_header
            is ReturnItem.ReturnHistoryItem -> R.layout.list_item_return_history
            is ReturnItem.ReturnableProduct -> R.layout.list_item_returnable_product
            is ReturnItem.ReturnedProductItem -> R.layout.list_item_returned_product
            is ReturnItem.ReturnsOrderItem -> R.layout.list_item_returns_order
            is ReturnItem.ReturnedOrder -> R.layout.list_item_returned_order
            is ReturnItem.ActionItem -> R.layout.list_item_return_action
            is ReturnItem.LabelItem -> R.layout.list_item_return_label
            is ReturnItem.ButtonItem -> R.layout.list_item_return_button
            is ReturnItem.AllSelectedItem -> R.layout.list_item_return_all_selected_items
            is ReturnItem.ReturnButtonsVertical -> R.layout.list_item_return_buttons_vertical
            is ReturnItem.InfoItem -> R.layout.list_item_return_info
            is ReturnItem.BackButtonItem -> R.layout.list_item_return_back_button
            is ReturnItem.CarrierModel -> R.layout.list_item_return_carrier
            is ReturnItem.CarrierCostItem -> R.layout.list_item_return_carrier_cost
            is ReturnItem.HeaderItem -> R.layout.list_item_return_header
            is ReturnItem.ReturnButtonsHorizontal -> R.layout.list_item_return_buttons
            is ReturnItem.SuccessHeaderItem -> R.layout.list_item_success_header
        }
    }

    /**
     * A full bind: the holder receives the current item and redraws the whole row.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<ReturnItem>, position: Int) {
        val holderItem = getItem(position)
        holder.bind(position, holderItem)
    }

    // Payloads 0/1 enable or disable the second button, 2/3 switch the carrier loading state.
    override fun onBindViewHolder(holder: BindingViewHolder<ReturnItem>, position: Int, payloads: MutableList<Any>) {
        // Payload 0 is tested before 1, so 0 wins if both were queued. Any other payload, or an
        // empty list, falls back to a full bind. Enabling restores the elevation from resources;
        // disabling sets it to 0.
        when {
            holder is DualButtonHolder -> {
                when {
                    payloads.contains(0) -> {
                        holder.binding.apply {
                            button2.isEnabled = true
                            button2.elevation = holder.context.resources.getDimension(R.dimen.elevation)
                        }
                    }
                    payloads.contains(1) -> {
                        holder.binding.button2.apply {
                            isEnabled = false
                            elevation = 0f
                        }
                    }
                    else -> onBindViewHolder(holder, position)
                }
            }
            holder is SelectableProductHolder -> {
                when {
                    payloads.contains(2) -> holder.binding.setLoading(true)
                    payloads.contains(3) -> holder.binding.setLoading(false)
                    else -> onBindViewHolder(holder, position)
                }
            }
            else -> onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ReturnItem> {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = inflater.inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.list_item_return_history -> AddressHolder(AddressBinding.bind(view), returnsFragment!!)
            R.layout.list_item_return_header -> LabelValueHolder(SizeSelectorBinding.bind(view))
            R.layout.list_item_returns_order -> StatusHolder(OrderCardBinding.bind(view), ordersFragment!!)
            R.layout.list_item_returnable_product -> CheckableReturnHolder(ReturnableProductBaseBinding.bind(view), this)
            R.layout.list_item_return_action -> ActionButtonHolder(ItemCardBinding.bind(view))
            R.layout.list_item_return_label -> SingleTextHolder(CampaignPosterBinding.bind(view))
            R.layout.list_item_return_button -> OptionalTextHolder(OptionalTextBinding.bind(view))
            R.layout.list_item_return_all_selected_items -> InfoRowHolder(AllSelectedItemsBinding.bind(view))
            R.layout.list_item_return_details_header -> ReasonHolder(DetailsHeaderBinding.bind(view))
            R.layout.list_item_returned_order -> ReturnNumberHolder(MultiRootBinding.bind(view))
            // This binding is assembled by hand. The layout root must be a LinearLayout, or the
            // cast throws ClassCastException, and it must contain buttonText1 and buttonText2.
            R.layout.list_item_return_buttons_vertical -> TwoLinkHolder(ProgressBinding(view as android.widget.LinearLayout, view.findViewById(R.id.buttonText1), view.findViewById(R.id.buttonText2), 0))
            R.layout.list_item_return_info -> ReturnInfoHolder(SwitchableBinding.bind(view))
            R.layout.list_item_return_back_button -> ButtonItemHolder(ButtonBinding.bind(view))
            R.layout.list_item_return_carrier -> SelectableProductHolder(LogoHeaderBinding.bind(view), this)
            R.layout.list_item_return_carrier_cost -> ReturnCostHolder(ContainerTextBinding.bind(view), this)
            R.layout.list_item_successful_return -> NoOpBindingViewHolder(ItemSimpleLinearBinding.bind(view))
            R.layout.list_item_returned_product -> PhotosHolder(ReturnItemBinding.bind(view))
            R.layout.list_item_return_buttons -> DualButtonHolder(TwoButtonBinding.bind(view))
            R.layout.list_item_success_header -> ReturnSuccessViewHolder(ItemCouponBinding.bind(view))
            else -> throw IllegalStateException("Illegal view type")
        }
    }

    // Counts nested calls; only the first start and the last stop update the last row's right button.
    override fun setLoading(loading: Boolean) {
        // The list must not be empty: getItem(-1) throws. Only the last row is considered.
        val viewHolderItem = getItem(itemCount - 1)
        // If the last row is not a horizontal button pair, the call is ignored and loadingCount
        // stays unchanged.
        if (viewHolderItem is ReturnItem.ReturnButtonsHorizontal) {
            // Trace with two starts and two stops. true: 0→1 and payload 0 is sent. true: 1→2, no
            // notify. false: 2→1, no notify. false: 1→0, payload 1 is sent and the second button
            // is disabled.
            if (loading) {
                if (loadingCount == 0) {
                    viewHolderItem.right.enabled = true
                    notifyItemChanged(itemCount - 1, 0)
                }
                loadingCount++
            } else {
                if (loadingCount == 1) {
                    viewHolderItem.right.enabled = false
                    notifyItemChanged(itemCount - 1, 1)
                }
                loadingCount--
            }
        }
    }

    /**
     * The holder reports which carrier is chosen and where. itemAt and selectedPosition read these
     * two fields back.
     */
    override fun bindItem(item: ReturnItem.CarrierModel, index: Int) {
        footer = item
        footerIndex = index
    }

    override val itemAt: ReturnItem.CarrierModel? get() =
        footer

    /**
     * Delegates to the footerIndex property, so reading or writing selectedPosition reads or
     * writes footerIndex directly.
     */
    override var selectedPosition: Int by ::footerIndex

    /**
     * A null payload makes RecyclerView call the full bind, since the payload list arrives empty.
     */
    override fun notifyItemChangedAt(index: Int, updatedPayload: Int?) = notifyItemChanged(index, updatedPayload)

    /**
     * Number of setLoading(true) calls not yet matched by setLoading(false). It is shared by every
     * holder that calls back into this adapter.
     */
    var loadingCount = 0
    /**
     * Last carrier passed to bindItem. It stays null until a carrier holder reports one.
     */
    var footer: ReturnItem.CarrierModel? = null
    var footerIndex: Int = 0

    /**
     * DiffUtil first asks areItemsTheSame, then asks areContentsTheSame only for pairs it judged
     * to be the same item. A pair of different types is never the same, so the row is replaced.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<ReturnItem>() {

        override fun areItemsTheSame(oldItem: ReturnItem, newItem: ReturnItem): Boolean {
            return when {
                oldItem is ReturnItem.ActionItem && newItem is ReturnItem.ActionItem -> {
                    oldItem.title == newItem.title
                }
                // Two history rows match by returnId alone, ahead of the broader HeaderItem rule
                // below.
                oldItem is ReturnItem.ReturnHistoryItem && newItem is ReturnItem.ReturnHistoryItem -> {
                    oldItem.returnId == newItem.returnId
                }
                oldItem is ReturnItem.ReturnsOrderItem && newItem is ReturnItem.ReturnsOrderItem -> {
                    oldItem.orderNumber == newItem.orderNumber
                }
                oldItem is ReturnItem.ReturnableProduct && newItem is ReturnItem.ReturnableProduct -> {
                    // Products are matched by the ordered product, so toggling selection keeps the
                    // row as the same item.
                    oldItem.product == newItem.product
                }
                oldItem is ReturnItem.LabelItem && newItem is ReturnItem.LabelItem -> {
                    oldItem.labelRes == newItem.labelRes
                }
                oldItem is ReturnItem.ReturnedProductItem && newItem is ReturnItem.ReturnedProductItem -> {
                    oldItem.title == newItem.title && oldItem.variant == newItem.variant
                }

                // Any two rows of these types count as the same item, whatever they hold. A plain
                // HeaderItem paired with a ReturnHistoryItem also lands here, because the history
                // check above needs both to be history rows.
                oldItem is ReturnItem.HeaderItem && newItem is ReturnItem.HeaderItem
                        || oldItem is ReturnItem.ReturnButtonsHorizontal && newItem is ReturnItem.ReturnButtonsHorizontal
                        || oldItem is ReturnItem.AllSelectedItem && newItem is ReturnItem.AllSelectedItem
                        || oldItem is ReturnItem.CarrierModel && newItem is ReturnItem.CarrierModel
                        || oldItem is ReturnItem.CarrierCostItem && newItem is ReturnItem.CarrierCostItem
                        || oldItem is ReturnItem.DetailsHeaderItem && newItem is ReturnItem.DetailsHeaderItem
                        || oldItem is ReturnItem.InfoItem && newItem is ReturnItem.InfoItem
                        || oldItem is ReturnItem.ReturnedOrder && newItem is ReturnItem.ReturnedOrder
                        || oldItem is ReturnItem.BackButtonItem && newItem is ReturnItem.BackButtonItem -> true

                else -> false
            }
        }

        /**
         * When this returns false, the row is rebound without payloads. When it returns true,
         * DiffUtil sends no update for that row.
         */
        override fun areContentsTheSame(oldItem: ReturnItem, newItem: ReturnItem): Boolean {
            return when {
                oldItem is ReturnItem.ActionItem && newItem is ReturnItem.ActionItem -> {
                    oldItem.title == newItem.title
                }
                oldItem is ReturnItem.ReturnHistoryItem && newItem is ReturnItem.ReturnHistoryItem -> {
                    oldItem.returnId == newItem.returnId
                }
                // Only the product is compared. A new list whose copy differs only in selection,
                // quantity, reason or comment does not trigger a rebind through DiffUtil.
                oldItem is ReturnItem.ReturnableProduct && newItem is ReturnItem.ReturnableProduct -> {
                    oldItem.product == newItem.product
                }
                oldItem is ReturnItem.ReturnsOrderItem && newItem is ReturnItem.ReturnsOrderItem -> {
                    oldItem.orderNumber == newItem.orderNumber
                }
                oldItem is ReturnItem.LabelItem && newItem is ReturnItem.LabelItem -> {
                    oldItem.labelRes == newItem.labelRes
                }
                // Only the button texts are compared. Changes to enabled reach the view through
                // setLoading payloads instead.
                oldItem is ReturnItem.ReturnButtonsHorizontal && newItem is ReturnItem.ReturnButtonsHorizontal -> {
                    oldItem.left.text == newItem.left.text && oldItem.right.text == newItem.right.text
                }
                oldItem is ReturnItem.AllSelectedItem && newItem is ReturnItem.AllSelectedItem -> {
                    oldItem.orderNumber == newItem.orderNumber
                }
                oldItem is ReturnItem.CarrierModel && newItem is ReturnItem.CarrierModel -> {
                    oldItem.code == newItem.code
                }
                // ReturnHistoryItem is not a data class, so this is reference equality: a rebuilt
                // but identical history object counts as changed.
                oldItem is ReturnItem.DetailsHeaderItem && newItem is ReturnItem.DetailsHeaderItem -> {
                    oldItem.history == newItem.history
                }
                // Only title and isLast are compared. A row that stops being last is rebound,
                // while a change of quantity, reason or price alone is not.
                oldItem is ReturnItem.ReturnedProductItem && newItem is ReturnItem.ReturnedProductItem -> {
                    oldItem.title == newItem.title && oldItem.isLast == newItem.isLast
                }
                oldItem is ReturnItem.ReturnedOrder && newItem is ReturnItem.ReturnedOrder -> {
                    oldItem.orderId == newItem.orderId
                }

                // These types never report changed contents once matched, so a new list cannot
                // refresh them through DiffUtil.
                oldItem is ReturnItem.HeaderItem && newItem is ReturnItem.HeaderItem
                        || oldItem is ReturnItem.CarrierCostItem && newItem is ReturnItem.CarrierCostItem
                        || oldItem is ReturnItem.InfoItem && newItem is ReturnItem.InfoItem
                        || oldItem is ReturnItem.BackButtonItem && newItem is ReturnItem.BackButtonItem -> true

                else -> false
            }
        }
    }

    /**
     * The single callback that button rows and info rows invoke when tapped.
     */
    interface ButtonAction {
        fun onAction()
    }
}
