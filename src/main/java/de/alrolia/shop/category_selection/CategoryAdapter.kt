/*
 * Feeds a RecyclerView with a flat list of category rows: one header row that shows the selected
 * breadcrumb, then category rows indented by their level. The CategoryDataUI row models never
 * change; toggle returns a new row with the expanded flag flipped, so callers submit a new list
 * instead of editing items. getItemViewType returns a layout id, and onCreateViewHolder inflates
 * that id and checks each required child view by hand before building the matching holder. Clicks
 * go back through CategoryListener: a selected row reports an expand toggle, an unselected row
 * reports a category click, and the header's link reports onViewAllClicked. DIFF_CALLBACK decides
 * which old and new rows DiffUtil pairs up and when a paired row is rebound.
 */
package de.alrolia.shop.category_selection

import adapter.BindingViewHolder
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CarouselBinding
import binding.CategoryItemBinding
import com.facebook.drawee.view.SimpleDraweeView
import de.alrolia.shop.R
import de.alrolia.shop.model.response.category.CategoryTile
import de.alrolia.shop.model.utils.formatCategoryBreadcrumb

class CategoryAdapter(categorySelectionListener: CategorySelectionActivity) :
    ListAdapter<CategoryAdapter.CategoryDataUI, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * The activity is kept as a CategoryListener, which compiles only because
     * CategorySelectionActivity implements that interface; both holders call it on clicks.
     */
    private val listener: CategoryListener = categorySelectionListener

    interface CategoryListener {
        fun onCategoryClicked(categoryData: CategoryTile)
        fun onExpandToggled(categoryData: CategoryTile, expanded: Boolean)
        fun onViewAllClicked()
    }

    /**
     * Row model for the list; every property is read-only, and toggle returns a copy rather than
     * changing the row, except HeaderItem, which returns itself.
     */
    abstract class CategoryDataUI {
        abstract fun toggle(): CategoryDataUI

        abstract val categoryId: String
        abstract val title: String
        abstract val imageUrl: String
        abstract val isSelected: Boolean
        abstract val isExpanded: Boolean
        abstract val level: Int

        /**
         * A row backed by a CategoryTile: the id, title and image come from the tile, while
         * selected, expanded and level are set by whoever builds the list. It is open so
         * AllSubcategoriesItem can reuse the tile fields.
         */
        open class CategoryItem(
            val categoryData: CategoryTile,
            val selected: Boolean,
            open val expanded: Boolean,
            override val level: Int
        ) : CategoryDataUI() {

            override fun toggle() = withToggledExpanded()

            override val categoryId
                get() = categoryData.id

            override val title
                get() = categoryData.name

            override val imageUrl
                get() = categoryData.photoUrl

            override val isSelected
                get() = selected

            override val isExpanded
                get() = expanded

            /**
             * Subclasses override this so that the toggled copy keeps their own type and fields.
             */
            open fun withToggledExpanded() = CategoryItem(categoryData, selected, !expanded, level)

        }

        /**
         * The "view all" row under a category: it keeps the tile's id but is never selected, has
         * no image and a fixed title, so a click on it always reports onCategoryClicked.
         */
        class AllSubcategoriesItem(
            categoryData: CategoryTile,
            override val expanded: Boolean,
            level: Int
        ) : CategoryItem(categoryData, selected = false, expanded = expanded, level = level) {

            override fun toggle() = withToggledExpanded()

            /**
             * bind hides the image only when the URL is empty and the level is 0, so at deeper
             * levels this row keeps a visible image view and is passed this empty string.
             */
            override val imageUrl: String
                get() = ""

            /**
             * The holder shows R.string.view_all rather than this text, but DIFF_CALLBACK still
             * compares this title.
             */
            override val title
                get() = "View all"

            override fun withToggledExpanded() =
                AllSubcategoriesItem(categoryData, !expanded, level)
        }

        /**
         * Header row holding the joined breadcrumb text; as a data class its equality and hash
         * follow the title. Its id and image are empty, its level is 0, and it is never selected
         * or expanded.
         */
        data class HeaderItem(
            override val title: String
        ) : CategoryDataUI() {
            override fun toggle() = this

            override val categoryId: String
                get() = ""

            override val imageUrl: String
                get() = ""

            override val isSelected: Boolean
                get() = false

            override val isExpanded: Boolean
                get() = false

            override val level: Int
                get() = 0

            override fun toString() = "Header(title=$title)"
        }
    }

    /**
     * For HeaderItem the id follows the title; the other rows do not override hashCode, so their
     * id is the object's identity hash, and a toggled copy gets a new id.
     */
    override fun getItemId(position: Int) = getItem(position).hashCode().toLong()

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
     * directly. AllSubcategoriesItem already matches the CategoryItem check because it is a
     * subclass.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is CategoryDataUI.CategoryItem, is CategoryDataUI.AllSubcategoriesItem -> R.layout.list_item_category_filters
        is CategoryDataUI.HeaderItem -> R.layout.list_item_category_filters_header
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Every holder built by onCreateViewHolder extends BindingViewHolder<CategoryDataUI>, which is
     * what makes this cast hold.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder<CategoryDataUI>).bind(position, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // missingId names the child view reported if no holder is returned; it starts as the
        // title, and each branch overwrites it with the first child it finds missing.
        var missingId = R.id.title
        when (viewType) {
            R.layout.list_item_category_filters -> {
                val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                if (divider != null) {
                    val image = ViewBindings.findChildViewById<View>(view, R.id.image) as SimpleDraweeView?
                    if (image != null) {
                        val title = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
                        if (title != null) {
                            // Returned only when the divider, image and title were all found.
                            return CategoryViewHolder(
                                CategoryItemBinding(view as ConstraintLayout, divider, image, title)
                            )
                        }
                    } else {
                        missingId = R.id.image
                    }
                } else {
                    missingId = R.id.divider
                }
            }
            R.layout.list_item_category_filters_header -> {
                val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                if (divider != null) {
                    val title = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
                    if (title != null) {
                        // Set before the lookup so that, if viewAll is absent, the error below
                        // names it.
                        missingId = R.id.viewAll
                        val viewAll = ViewBindings.findChildViewById<View>(view, R.id.viewAll) as TextView?
                        if (viewAll != null) {
                            // HeaderViewHolder reads this binding's indicator and viewPager fields
                            // as TextViews.
                            return HeaderViewHolder(
                                CarouselBinding(view as ConstraintLayout, divider, title, viewAll)
                            )
                        }
                    }
                } else {
                    missingId = R.id.divider
                }
            }
            else -> throw IllegalArgumentException("no such view type: $viewType")
        }
        // A required child view is missing from the inflated layout
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Holder for category and view-all rows; the click listener is set once on the whole row and
     * acts on whichever item was bound last.
     */
    inner class CategoryViewHolder(private val binding: CategoryItemBinding) :
        BindingViewHolder<CategoryDataUI>(binding),
        View.OnClickListener {

        /**
         * Stays null when the bound data is not a CategoryItem, and clicks are then ignored.
         */
        private var item: CategoryDataUI.CategoryItem? = null

        /**
         * Captured once at creation, before any bind changes the end padding, so rows that are not
         * last can restore the original value.
         */
        private val defaultPaddingEnd = binding.root.paddingEnd

        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * A selected row asks for its expanded state to flip; any other row, including every
         * view-all row, reports a plain category click.
         */
        override fun onClick(v: View?) {
            item?.also {
                val categoryData = it.categoryData
                if (it.selected) {
                    listener.onExpandToggled(categoryData, !it.expanded)
                } else {
                    listener.onCategoryClicked(categoryData)
                }
            }
        }

        override fun bind(position: Int, data: CategoryDataUI) {
            item = data as? CategoryDataUI.CategoryItem
            // Tags follow the level, for example level 2 gives "subcategoryTitle2"; a view-all row
            // at level 2 is then retagged as "allSubcategories2".
            if (data.level == 0) {
                binding.root.tag = "categoryTitle"
                binding.root.contentDescription = "categoryTitle"
            } else {
                binding.root.tag = "subcategoryTitle${data.level}"
                binding.root.contentDescription = "subcategoryTitle${data.level}"
            }

            if (data is CategoryDataUI.AllSubcategoriesItem) {
                binding.root.tag = "allSubcategories${data.level}"
                binding.root.contentDescription = "allSubcategories${data.level}"
            }

            binding.title.text = if (data is CategoryDataUI.AllSubcategoriesItem) {
                context.getString(R.string.view_all)
            } else {
                data.title
            }

            binding.image.apply {
                // The image is hidden only for a top-level row with an empty URL; every other row
                // shows the image view and loads its URL.
                if (data.imageUrl.isEmpty() && data.level == 0) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    setImageURI(data.imageUrl)
                }
            }

            // Selected rows get a plus icon while collapsed and a minus icon while expanded;
            // unselected rows have the end icon cleared.
            if (data.isSelected) {
                binding.title.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, if (!data.isExpanded) R.drawable.ic_plus_black else R.drawable.ic_minus_main, 0
                )
            } else binding.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            // The typeface is set after the text appearance so that the row ends up bold or normal
            // along with its expanded state.
            if (data.isExpanded) {
                binding.title.setTextAppearance(R.style.TextView_Bold_14sp_Main)
                binding.title.setTypeface(null, Typeface.BOLD)
            } else {
                binding.title.setTextAppearance(R.style.TextView_14sp_Black_333333)
                binding.title.setTypeface(null, Typeface.NORMAL)
            }

            val layoutParams = (binding.root.layoutParams as RecyclerView.LayoutParams)
            // Only the row at the adapter's last position gets the bottom margin, the rounded
            // bottom background, the wider end padding and no divider.
            if (bindingAdapterPosition == itemCount - 1) {
                layoutParams.bottomMargin =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.material_design_margin_double)
                binding.root.setBackgroundResource(R.drawable.background_white_bottom_rounded_corners)
                binding.root.setPadding(
                    binding.root.paddingStart,
                    binding.root.paddingTop,
                    itemView.context.resources.getDimensionPixelSize(R.dimen.material_design_margin_double),
                    binding.root.paddingBottom
                )
                binding.divider.visibility = View.GONE
            } else {
                // Holders are reused, so the margin, background, end padding and divider are reset
                // for every other row.
                layoutParams.bottomMargin = 0
                binding.root.setBackgroundResource(R.color.white)
                binding.root.setPadding(
                    binding.root.paddingStart,
                    binding.root.paddingTop,
                    defaultPaddingEnd,
                    binding.root.paddingBottom
                )
                binding.divider.visibility = View.VISIBLE
            }
            // Assigning the params back applies the changed bottom margin.
            binding.root.layoutParams = layoutParams

            // The start padding grows with depth: the double margin times level + 1, so a level 2
            // row is indented three times as far as a level 0 row. This runs after the end padding
            // is chosen and keeps it.
            binding.root.setPadding(
                itemView.context.resources.getDimensionPixelSize(R.dimen.material_design_margin_double) * (data.level + 1),
                binding.root.paddingTop,
                binding.root.paddingEnd,
                binding.root.paddingBottom
            )
        }
    }

    /**
     * Holder for the header row; clicking its view-all text reports onViewAllClicked.
     */
    inner class HeaderViewHolder(
        private val binding: CarouselBinding
    ) : BindingViewHolder<CategoryDataUI>(binding), View.OnClickListener {
        init {
            (binding.viewPager as TextView).setOnClickListener(this)
        }

        override fun onClick(p0: View?) {
            listener.onViewAllClicked()
        }

        /**
         * The header title is split on " / ", the same separator the presenter uses to join the
         * selected categories, and the parts are passed to formatCategoryBreadcrumb.
         */
        override fun bind(position: Int, item: CategoryDataUI) {
            (binding.indicator as TextView).text = item.title.split(" / ").formatCategoryBreadcrumb()

            (binding.viewPager as TextView).text = SpannableStringBuilder(context.getString(R.string.view_all))
                .apply {
                    // The underline covers the whole view-all text, from 0 to its length.
                    setSpan(
                        UnderlineSpan(),
                        0,
                        this.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
        }
    }

    companion object {
        /**
         * The expanded flag, selected state and title count as content, so a change in anything
         * else alone does not rebind a row.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategoryDataUI>() {
            override fun areContentsTheSame(
                oldItem: CategoryDataUI,
                newItem: CategoryDataUI
            ) = oldItem.isExpanded == newItem.isExpanded &&
                oldItem.isSelected == newItem.isSelected &&
                oldItem.title == newItem.title

            // Because && binds tighter than ||, there are three alternatives. A pair of category
            // rows (view-all rows included) must share both id and title. A pair of view-all rows
            // needs only the same id. Any two headers count as the same item, so a new breadcrumb
            // shows up as a content change of that row.
            override fun areItemsTheSame(
                oldItem: CategoryDataUI,
                newItem: CategoryDataUI
            ) = oldItem is CategoryDataUI.CategoryItem &&
                newItem is CategoryDataUI.CategoryItem &&
                oldItem.categoryId == newItem.categoryId &&
                oldItem.title == newItem.title ||
                oldItem is CategoryDataUI.AllSubcategoriesItem &&
                newItem is CategoryDataUI.AllSubcategoriesItem &&
                oldItem.categoryId == newItem.categoryId ||
                oldItem is CategoryDataUI.HeaderItem &&
                newItem is CategoryDataUI.HeaderItem

            // Returning a non-null payload marks the change as partial, so RecyclerView can rebind
            // the same holder in place. The two-argument onBindViewHolder here still rebinds the
            // whole row.
            override fun getChangePayload(oldItem: CategoryDataUI, newItem: CategoryDataUI): Any {
                return oldItem.isExpanded
            }
        }
    }
}
