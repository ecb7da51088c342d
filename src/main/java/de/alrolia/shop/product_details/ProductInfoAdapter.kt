/*
 * Shows product detail sections in a RecyclerView as an accordion. There are three section kinds:
 * a free-text section, a list section shown through a nested RecyclerView, and a text section with
 * extra title and subtitle views. Each kind's layout resource doubles as its view type. The
 * adapter field selectedPosition is shared by all holders. Tapping a section header expands that
 * section and sends the previously selected row a DEFAULT_POSITION payload, so that holder only
 * collapses, through the payload-aware onBindViewHolder. Separately, a section whose content
 * passes a threshold gets a more/less toggle, which flips the holder's isExpanded and rebinds it
 * with its stored item to change the line or entry limit.
 */
package de.alrolia.shop.product_details

import adapter.BindingViewHolder
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintTextBinding
import app.ui.binding.ItemProductBinding
import app.ui.binding.SizeClickListener
import de.alrolia.shop.R

/**
 * Lists arrive through submitList. DIFF_CALLBACK decides which rows change, and rows are then
 * bound through the two onBindViewHolder overloads below.
 */
class ProductInfoAdapter :
    ListAdapter<ProductInfoAdapter.DisplayableDetails, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Adapter position of the section whose header is currently open, or -1 when none is. The
     * header listeners of all three holders read and write it to find the row to collapse when
     * another header is tapped.
     */
    var selectedPosition = -1

    /**
     * Returns the layout of the item's section so onCreateViewHolder can inflate the view type
     * directly. The when is exhaustive over the sealed DisplayableDetails, so a new subclass needs
     * a branch here and a layout case in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is DisplayableDetails.DisplayableDetailsInfo -> R.layout.list_item_product_details_information
            is DisplayableDetails.DisplayableWashingInfo -> R.layout.list_item_product_details_washing
            is DisplayableDetails.DisplayableEupoInfo -> R.layout.list_item_product_details_eupo
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The unchecked cast holds because every holder made by onCreateViewHolder extends
        // BindingViewHolder<DisplayableDetails>. A full bind refreshes text and limits only, not
        // visibility or header styling.
        val bindingHolder = holder as BindingViewHolder<DisplayableDetails>
        val item = getItem(position)
        bindingHolder.bind(position, item)
    }

    // A DEFAULT_POSITION payload only collapses the section instead of rebinding it
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val bindingHolder = holder as BindingViewHolder<*>

        // Every section holder has collapse(). Any other holder takes the else branch and a
        // DEFAULT_POSITION payload rebinds it in full.
        when (bindingHolder) {
            is InformationViewHolder ->
                if (payloads.contains(DEFAULT_POSITION)) {
                    // Collapsing in place leaves the row's text and limits as they are; only
                    // visibility, margins and the header style change.
                    bindingHolder.collapse()
                } else {
                    // Payloads without DEFAULT_POSITION, including the empty list of a plain
                    // change, fall back to the full bind.
                    onBindViewHolder(bindingHolder, position)
                }
            is WashingInfoViewHolder ->
                if (payloads.contains(DEFAULT_POSITION)) {
                    bindingHolder.collapse()
                } else {
                    onBindViewHolder(bindingHolder, position)
                }
            is EupoViewHolder ->
                if (payloads.contains(DEFAULT_POSITION)) {
                    bindingHolder.collapse()
                } else {
                    onBindViewHolder(bindingHolder, position)
                }
            else -> onBindViewHolder(bindingHolder, position)
        }
    }

    // Inflates the layout of the view type and looks up every view its binding needs
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself. Each of the
        // three layouts must have a ConstraintLayout root, as the casts below require.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Each branch either returns a holder early or yields the id of the first required view it
        // could not find, checked in the order listed. That id then reaches the throw after the
        // when.
        val missingId = when (viewType) {
            R.layout.list_item_product_details_eupo -> {
                val backgroundView = ViewBindings.findChildViewById<View>(view, R.id.backgroundView)
                val descriptionDelimiter = ViewBindings.findChildViewById<View>(view, R.id.descriptionDelimiter)
                // A view that exists under this id but is not a TextView makes the cast throw
                // ClassCastException; only a null lookup counts as missing.
                val descriptionHeaderTextView = ViewBindings.findChildViewById<View>(view, R.id.descriptionHeaderTextView) as TextView?
                val descriptionSubtitle = ViewBindings.findChildViewById<View>(view, R.id.descriptionSubtitle) as TextView?
                val descriptionTextView = ViewBindings.findChildViewById<View>(view, R.id.descriptionTextView) as TextView?
                val descriptionTitle = ViewBindings.findChildViewById<View>(view, R.id.descriptionTitle) as TextView?
                val moreInfoTextView = ViewBindings.findChildViewById<View>(view, R.id.moreInfoTextView) as TextView?
                when {
                    backgroundView == null -> R.id.backgroundView
                    descriptionDelimiter == null -> R.id.descriptionDelimiter
                    descriptionHeaderTextView == null -> R.id.descriptionHeaderTextView
                    descriptionSubtitle == null -> R.id.descriptionSubtitle
                    descriptionTextView == null -> R.id.descriptionTextView
                    descriptionTitle == null -> R.id.descriptionTitle
                    moreInfoTextView == null -> R.id.moreInfoTextView
                    else -> return EupoViewHolder(
                        ConstraintTextBinding(
                            view as ConstraintLayout,
                            backgroundView,
                            descriptionDelimiter,
                            descriptionHeaderTextView,
                            descriptionSubtitle,
                            descriptionTextView,
                            descriptionTitle,
                            moreInfoTextView
                        )
                    )
                }
            }

            R.layout.list_item_product_details_information -> {
                val backgroundView = ViewBindings.findChildViewById<View>(view, R.id.backgroundView)
                val descriptionDelimiter = ViewBindings.findChildViewById<View>(view, R.id.descriptionDelimiter)
                val descriptionHeaderTextView = ViewBindings.findChildViewById<View>(view, R.id.descriptionHeaderTextView) as TextView?
                val descriptionTextView = ViewBindings.findChildViewById<View>(view, R.id.descriptionTextView) as TextView?
                val moreInfoTextView = ViewBindings.findChildViewById<View>(view, R.id.moreInfoTextView) as TextView?
                when {
                    backgroundView == null -> R.id.backgroundView
                    descriptionDelimiter == null -> R.id.descriptionDelimiter
                    descriptionHeaderTextView == null -> R.id.descriptionHeaderTextView
                    descriptionTextView == null -> R.id.descriptionTextView
                    moreInfoTextView == null -> R.id.moreInfoTextView
                    else -> return InformationViewHolder(
                        ItemProductBinding(
                            view as ConstraintLayout,
                            backgroundView,
                            descriptionDelimiter,
                            descriptionHeaderTextView,
                            descriptionTextView,
                            moreInfoTextView
                        )
                    )
                }
            }

            R.layout.list_item_product_details_washing -> {
                val descriptionDelimiter = ViewBindings.findChildViewById<View>(view, R.id.descriptionDelimiter)
                val descriptionHeaderTextView = ViewBindings.findChildViewById<View>(view, R.id.descriptionHeaderTextView) as TextView?
                val flow = ViewBindings.findChildViewById<View>(view, R.id.flow) as Flow?
                val moreInfoTextView = ViewBindings.findChildViewById<View>(view, R.id.moreInfoTextView) as TextView?
                val washingDataRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.washingDataRecyclerView) as RecyclerView?
                when {
                    descriptionDelimiter == null -> R.id.descriptionDelimiter
                    descriptionHeaderTextView == null -> R.id.descriptionHeaderTextView
                    flow == null -> R.id.flow
                    moreInfoTextView == null -> R.id.moreInfoTextView
                    washingDataRecyclerView == null -> R.id.washingDataRecyclerView
                    else -> return WashingInfoViewHolder(
                        SizeClickListener(
                            view as ConstraintLayout,
                            descriptionDelimiter,
                            descriptionHeaderTextView,
                            moreInfoTextView,
                            washingDataRecyclerView
                        )
                    )
                }
            }

            else -> throw IllegalArgumentException("no such view type: $viewType")
        }
        // Reached only when a branch yielded a missing id; getResourceName turns that id into its
        // package:type/name form for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Holder for DisplayableDetailsInfo rows: badgeView is the header, titleView holds the text,
     * and priceView is the more/less toggle.
     */
    inner class InformationViewHolder(val binding: ItemProductBinding) :
        BindingViewHolder<DisplayableDetails>(binding) {

        init {
            // Header tap works as an accordion. Tapping the open section collapses it and clears
            // the selection. Tapping another section selects it, collapses the old one through a
            // payload, then expands this one. Example: with row 2 open, tapping row 4 sets
            // selectedPosition to 4, calls notifyItemChanged(2, DEFAULT_POSITION) and expands row
            // 4.
            binding.badgeView.setOnClickListener {
                val previousPosition = selectedPosition
                if (previousPosition == bindingAdapterPosition) {
                    selectedPosition = -1
                    collapse()
                } else {
                    selectedPosition = bindingAdapterPosition
                    // -1 means no section was open, so there is nothing to collapse.
                    if (previousPosition != -1) {
                        notifyItemChanged(previousPosition, DEFAULT_POSITION)
                    }
                    expand()
                }
            }

            (binding.priceView as TextView).setOnClickListener {
                // Flips between the collapsed and the unlimited line count; bind reuses the stored
                // item, so a bind must have run before.
                isExpanded = !isExpanded
                bind(bindingAdapterPosition, item)
            }
        }

        /**
         * Set by each bind and reused by the toggle listener to rebind without going back to the
         * adapter.
         */
        private lateinit var item: DisplayableDetails.DisplayableDetailsInfo
        private var isCollapsible = false
        /**
         * Kept per holder rather than per item, so a recycled holder keeps its last toggle state
         * for the next item it binds.
         */
        var isExpanded = false

        override fun bind(position: Int, value: DisplayableDetails) {
            item = value as DisplayableDetails.DisplayableDetailsInfo

            binding.badgeView.setText(item.header)

            // Collapsible when lines() minus one exceeds 6. For example, eight lines give 7 > 6
            // (true), and seven lines give 6 > 6 (false). A trailing line break adds an empty
            // element to the count, which is taken before trim.
            isCollapsible = item.data.lines().size - 1 > LINES_TO_COLLAPSE

            (binding.titleView as TextView).apply {
                // Larger bottom padding only for collapsible text, the normal margin otherwise.
                updatePadding(
                    bottom = this@InformationViewHolder.context.resources.getDimensionPixelSize(
                        if (isCollapsible) R.dimen.material_design_margin_triple else R.dimen.material_design_margin
                    )
                )
                // Only the shown text is trimmed; the line count above uses the untrimmed data.
                text = item.data.trim()
                // Six lines while collapsible and not toggled open; otherwise Int.MAX_VALUE, which
                // means no limit.
                if (isCollapsible && !isExpanded) {
                    setMaxLines(PRODUCT_INFO_MAX_LINES_COLLAPSED)
                } else {
                    setMaxLines(PRODUCT_INFO_MAX_LINES_EXPANDED)
                }
            }
        }

        /**
         * Hides the body views and styles the header as closed. The toggle is hidden only for
         * collapsible text, since expand shows it only then.
         */
        fun collapse() {
            binding.apply {
                (titleView as TextView).visibility = View.GONE
                imageView.visibility = View.GONE
                (subtitleView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0

                if (isCollapsible) {
                    (priceView as TextView).visibility = View.GONE
                }

                val textColor = ContextCompat.getColor(context, R.color.black_333333)
                badgeView.setTextColor(textColor)
                badgeView.typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_semibold)
                badgeView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0,
                    R.drawable.ic_plus_black, 0
                )
            }
        }

        /**
         * Reverses collapse. The triple bottom margin and the toggle come back only for
         * collapsible text.
         */
        fun expand() {
            binding.apply {
                (titleView as TextView).visibility = View.VISIBLE
                imageView.visibility = View.VISIBLE

                if (isCollapsible) {
                    (priceView as TextView).visibility = View.VISIBLE
                    (subtitleView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                        context.resources.getDimensionPixelSize(
                            R.dimen.material_design_margin_triple
                        )
                }

                val colorAccent = ContextCompat.getColor(context, R.color.main)
                badgeView.setTextColor(colorAccent)
                badgeView.typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_extrabold)
                badgeView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0,
                    R.drawable.ic_minus_main, 0
                )
            }
        }
    }

    /**
     * Holder for DisplayableWashingInfo rows. Its entries are shown in a nested RecyclerView whose
     * adapter this holder owns.
     */
    inner class WashingInfoViewHolder(private val binding: SizeClickListener) :
        BindingViewHolder<DisplayableDetails>(binding) {

        init {
            // Same accordion logic as the information header, driven by descriptionHeaderTextView.
            binding.descriptionHeaderTextView.setOnClickListener {
                val previousPosition = selectedPosition
                if (previousPosition == bindingAdapterPosition) {
                    selectedPosition = -1
                    collapse()
                } else {
                    selectedPosition = bindingAdapterPosition
                    if (previousPosition != -1) {
                        notifyItemChanged(previousPosition, DEFAULT_POSITION)
                    }
                    expand()
                }
            }
            // Switches between the first MAX_INFO_COLLAPSED entries and the full list by
            // rebinding.
            binding.moreInfoTextView.setOnClickListener {
                isExpanded = !isExpanded
                bind(bindingAdapterPosition, item)
            }
        }

        private var isCollapsible = false
        private var isExpanded = false
        private lateinit var item: DisplayableDetails.DisplayableWashingInfo

        /**
         * Created on the first bind and reused by every later bind of this holder, so each holder
         * keeps a single nested adapter.
         */
        private val washingAdapter: Lazy<WashingDataAdapter> = lazy { WashingDataAdapter() }

        override fun bind(position: Int, value: DisplayableDetails) {
            item = value as DisplayableDetails.DisplayableWashingInfo
            // Collapsible when there are more than six entries. For example, nine entries show
            // only the first six until the toggle is tapped, while six entries are never cut.
            isCollapsible = item.data.size > MAX_INFO_COLLAPSED

            binding.washingDataRecyclerView.apply {
                updatePadding(
                    bottom = this@WashingInfoViewHolder.context.resources.getDimensionPixelSize(
                        if (isCollapsible) R.dimen.material_design_margin_triple else R.dimen.material_design_margin
                    )
                )
                // Reassigned on each bind, always with this holder's one lazily created adapter.
                adapter = washingAdapter.value
            }

            binding.moreInfoTextView.apply {
                washingAdapter.value.apply {
                    // The label reads more_info while the list is cut and less_info otherwise,
                    // even for a non-collapsible list. That list's toggle visibility is never
                    // changed by collapse or expand.
                    if (isCollapsible && !isExpanded) {
                        setText(R.string.more_info)
                        submitList(item.data.take(MAX_INFO_COLLAPSED))
                    } else {
                        setText(R.string.less_info)
                        submitList(item.data)
                    }
                }
            }
            binding.descriptionHeaderTextView.setText(item.header)
        }

        /**
         * Hides the nested list and the delimiter and styles the header as closed. The toggle is
         * hidden only for collapsible lists.
         */
        fun collapse() {
            binding.descriptionHeaderTextView.apply {
                val textColor = ContextCompat.getColor(this@WashingInfoViewHolder.context, R.color.black_333333)
                setTextColor(textColor)
                typeface = ResourcesCompat.getFont(this@WashingInfoViewHolder.context, R.font.nunito_sans_semibold)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0,
                    R.drawable.ic_plus_black, 0
                )
            }

            binding.washingDataRecyclerView.visibility = View.GONE
            binding.descriptionDelimiter.visibility = View.GONE

            if (isCollapsible)
                binding.moreInfoTextView.visibility = View.GONE

        }

        fun expand() {
            binding.descriptionHeaderTextView.apply {
                val colorAccent = ContextCompat.getColor(this@WashingInfoViewHolder.context, R.color.main)
                setTextColor(colorAccent)
                typeface = ResourcesCompat.getFont(this@WashingInfoViewHolder.context, R.font.nunito_sans_extrabold)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0,
                    R.drawable.ic_minus_main, 0
                )
            }

            binding.washingDataRecyclerView.visibility = View.VISIBLE
            binding.descriptionDelimiter.visibility = View.VISIBLE

            if (isCollapsible)
                binding.moreInfoTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Holder for DisplayableEupoInfo rows. Its body is descriptionTextView plus the title,
     * subtitle and delimiter, which are hidden and shown together.
     */
    inner class EupoViewHolder(val binding: ConstraintTextBinding) :
        BindingViewHolder<DisplayableDetails>(binding) {

        init {
            // Unlike the other headers, this one only expands. Tapping it while it is selected
            // keeps selectedPosition and calls expand again, so it closes only through a payload
            // sent from another header.
            binding.descriptionHeaderTextView.setOnClickListener {
                val previousPosition = selectedPosition
                selectedPosition = bindingAdapterPosition
                // Skips notifying when nothing was selected or when this row was already the
                // selected one.
                if (previousPosition != -1 && previousPosition != bindingAdapterPosition) {
                    notifyItemChanged(previousPosition, DEFAULT_POSITION)
                }
                expand()
            }

            binding.moreInfoTextView.setOnClickListener {
                isExpanded = !isExpanded
                bind(bindingAdapterPosition, item)
            }
        }

        private lateinit var item: DisplayableDetails.DisplayableEupoInfo
        internal var isCollapsible = false
        var isExpanded = false

        override fun bind(position: Int, value: DisplayableDetails) {
            item = value as DisplayableDetails.DisplayableEupoInfo

            binding.descriptionHeaderTextView.setText(item.header)

            // Same line rule as the information text: more than seven elements from lines() make
            // it collapsible.
            isCollapsible = item.data.lines().size - 1 > LINES_TO_COLLAPSE

            binding.descriptionTextView.apply {
                updatePadding(
                    bottom = this@EupoViewHolder.context.resources.getDimensionPixelSize(
                        if (isCollapsible) R.dimen.material_design_margin_triple else R.dimen.material_design_margin
                    )
                )
                text = item.data.trim()
                if (isCollapsible && !isExpanded) {
                    setMaxLines(PRODUCT_INFO_MAX_LINES_COLLAPSED)
                } else {
                    setMaxLines(PRODUCT_INFO_MAX_LINES_EXPANDED)
                }
            }
        }

        /**
         * backgroundView's bottom margin is zeroed here; expand sets it back to the triple margin
         * only when the text is collapsible.
         */
        fun collapse() {
            binding.apply {
                descriptionTitle.visibility = View.GONE
                descriptionSubtitle.visibility = View.GONE
                descriptionTextView.visibility = View.GONE
                descriptionDelimiter.visibility = View.GONE
                (backgroundView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0

                if (isCollapsible) {
                    moreInfoTextView.visibility = View.GONE
                }

                val textColor = ContextCompat.getColor(context, R.color.black_333333)
                descriptionHeaderTextView.setTextColor(textColor)
                descriptionHeaderTextView.typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_semibold)
                descriptionHeaderTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0,
                    R.drawable.ic_plus_black, 0
                )
            }
        }

        fun expand() {
            binding.apply {
                descriptionTitle.visibility = View.VISIBLE
                descriptionSubtitle.visibility = View.VISIBLE
                descriptionTextView.visibility = View.VISIBLE
                descriptionDelimiter.visibility = View.VISIBLE

                if (isCollapsible) {
                    moreInfoTextView.visibility = View.VISIBLE
                    (backgroundView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                        context.resources.getDimensionPixelSize(R.dimen.material_design_margin_triple)
                }

                val colorAccent = ContextCompat.getColor(context, R.color.main)
                descriptionHeaderTextView.setTextColor(colorAccent)
                descriptionHeaderTextView.typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_extrabold)
                descriptionHeaderTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0,
                    R.drawable.ic_minus_main, 0
                )
            }
        }
    }

    /**
     * The three section kinds. getItemViewType maps each one to its layout, and DIFF_CALLBACK
     * compares them by data-class equality of header and data.
     */
    sealed class DisplayableDetails {
        data class DisplayableDetailsInfo(@StringRes val header: Int, val data: SpannableStringBuilder) :
            DisplayableDetails()

        /**
         * The default header lets callers pass only the entries.
         */
        data class DisplayableWashingInfo(
            @StringRes val header: Int = R.string.product_details_washing,
            val data: List<WashingDataAdapter.WashingInfo>
        ) : DisplayableDetails()

        data class DisplayableEupoInfo(
            @StringRes val header: Int = R.string.product_details_eupo,
            val data: SpannableStringBuilder
        ) : DisplayableDetails()
    }

    companion object {
        /**
         * Both checks use equality, so a row whose header or data changes counts as a different
         * item and is removed and inserted rather than changed in place.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DisplayableDetails>() {
            override fun areItemsTheSame(
                oldItem: DisplayableDetails,
                newItem: DisplayableDetails
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: DisplayableDetails,
                newItem: DisplayableDetails
            ) = oldItem == newItem
        }

        /**
         * Used as a marker payload, not as a position: notifyItemChanged sends it, and
         * onBindViewHolder looks for it to collapse the row.
         */
        private const val DEFAULT_POSITION = 0
        /**
         * Largest number of washing entries shown while a collapsible list is cut.
         */
        private const val MAX_INFO_COLLAPSED = 6
        private const val PRODUCT_INFO_MAX_LINES_COLLAPSED = 6
        private const val PRODUCT_INFO_MAX_LINES_EXPANDED = Int.MAX_VALUE
        /**
         * Text becomes collapsible when lines() minus one exceeds this value; see the two bind
         * methods.
         */
        private const val LINES_TO_COLLAPSE = PRODUCT_INFO_MAX_LINES_COLLAPSED
    }
}

// The views of the responsible-party section under their layout ids, in the order
// ConstraintTextBinding's constructor takes them.
private val ConstraintTextBinding.backgroundView get() = topDivider
private val ConstraintTextBinding.descriptionDelimiter get() = bottomDivider
/**
 * The header that carries the accordion click listener and the open/closed styling.
 */
private val ConstraintTextBinding.descriptionHeaderTextView get() = titleText
private val ConstraintTextBinding.descriptionSubtitle get() = subtitleText
/**
 * The section text that bind fills and limits in lines.
 */
private val ConstraintTextBinding.descriptionTextView get() = priceText
/**
 * Shown and hidden by expand and collapse; bind never sets its text.
 */
private val ConstraintTextBinding.descriptionTitle get() = badgeText
private val ConstraintTextBinding.moreInfoTextView get() = extraText
