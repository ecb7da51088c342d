/*
 * Shows a list of categories followed by the child categories of the last category in that list.
 * Top-level rows are always bold and are indented by their own position. Child rows share one
 * indent and show their item count. A child row gets a checkmark when it matches selectedCategory.
 * A click on any row first goes to onSubcategorySelected with the row's adapter position, which
 * stores the new selection and re-renders the old and new rows. The click is then forwarded to
 * onCategoryClick. selectedPosition is the state that links binding and clicks: binding records
 * it, and the next click refreshes it.
 */
package de.alrolia.shop.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.ItemTextWithDividerBinding
import de.alrolia.shop.R
import de.alrolia.shop.model.response.category.Category

class CategoryFilterAdapter2(
    private val categories: List<Category>,
    var selectedCategory: Category,
    private val onCategoryClick: (Category) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Adapter position of the child row last bound as selected. -1 is the same value as
     * RecyclerView.NO_POSITION and means no selected row has been bound yet.
     */
    private var selectedPosition = -1

    /**
     * Row count is the top-level count plus the children of the last category. For 3 categories
     * whose last one has 4 children, that gives 7 rows. The isEmpty check returns 0 before last()
     * is called, because last() throws on an empty list.
     */
    override fun getItemCount(): Int =
        categories.size + if (categories.isEmpty()) 0 else categories.last().categories.size

    /**
     * Each holder gets a reference to onSubcategorySelected, so its clicks can update this
     * adapter's selection.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_text_with_divider, viewGroup, false)
        // Every child view is required; the first missing one is reported by its resource name.
        var missingId = R.id.divider
        // The divider is only checked for presence; the binding is not given it as its own
        // argument.
        if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
            missingId = R.id.textView
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
            if (textView != null) {
                // The layout's root must be a FrameLayout, otherwise this cast throws
                // ClassCastException.
                val layout = view as FrameLayout
                return CategoryViewHolder(
                    ItemTextWithDividerBinding(layout, textView),
                    viewGroup,
                    onCategoryClick,
                    ::onSubcategorySelected,
                )
            }
        }
        // Reached when either lookup returned null; missingId holds the first missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Positions below categories.size are top-level rows, and the rest index into the last
     * category's children.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryViewHolder).run {
            when {
                categories.size <= position -> {
                    // Child index is the position minus the top-level count. With 3 categories,
                    // position 5 maps to child index 2.
                    val subCategory = categories.last().categories[position - categories.size]
                    if (selectedCategory.id == subCategory.id) {
                        // nestedLevel is categories.size, so every child row gets the same indent
                        // no matter its own position.
                        bind(subCategory, categories.size, true, isSubcategory = true)
                        // Remembered so that the next click can rebind this row and clear its
                        // checkmark.
                        selectedPosition = position
                    } else {
                        // The ids were just found unequal, so in this branch the row is always
                        // bound as not selected: gray text and no checkmark.
                        bind(subCategory, categories.size, selectedCategory.id == subCategory.id, isSubcategory = true)
                    }
                }
                else -> {
                    // Top-level rows are always bound as primary, but without a checkmark because
                    // isSubcategory is false. They are indented by their own position.
                    bind(categories[position], position, true, isSubcategory = false)
                }
            }
        }
    }

    /**
     * First stores the clicked category, then notifies the previously recorded row and the clicked
     * row so both are rebound against the new selection. The NO_POSITION checks skip a notify when
     * no selected row was recorded yet or when the holder has no adapter position.
     */
    private fun onSubcategorySelected(subCategory: Category, position: Int) {
        selectedCategory = subCategory
        if (selectedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(selectedPosition)
        }
        if (position != RecyclerView.NO_POSITION) {
            notifyItemChanged(position)
        }
    }

    /**
     * Holds one row and remembers its category so a click can report it. The two callbacks are
     * called in a fixed order on each click.
     */
    class CategoryViewHolder(
        private val binding: ItemTextWithDividerBinding,
        containerView: ViewGroup,
        val onSubcategoryClick: (Category) -> Unit,
        val onSubcategorySelected: (Category, Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.frameLayout) {
        /**
         * Both margins are read from resources once per holder, not on every bind.
         */
        private val contentMarginDouble =
            itemView.context.resources.getDimensionPixelSize(R.dimen.material_design_margin_double)
        private val contentMargin =
            itemView.context.resources.getDimensionPixelSize(R.dimen.material_design_margin)
        /**
         * Stays null until the first bind; clicks are ignored while it is null.
         */
        var boundCategory: Category? = null

        /**
         * nestedLevel scales the left indent. isPrimaryCategory picks the bold style, and
         * isSubcategory picks the count-style label and allows the checkmark.
         */
        fun bind(category: Category, nestedLevel: Int, isPrimaryCategory: Boolean, isSubcategory: Boolean) {
            boundCategory = category
            // Clears any checkmark left from an earlier row, because recycled holders keep their
            // old drawables.
            binding.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // Bold style for primary rows; the checkmark is added only when the row is both
            // primary and a child.
            if (isPrimaryCategory) {
                binding.textView.setTextAppearance(itemView.context, R.style.TextView_Bold_16sp_Main)
                if (isSubcategory) {
                    binding.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkmark, 0)
                }
            } else {
                binding.textView.setTextAppearance(itemView.context, R.style.TextView_16sp_Gray_555555)
            }

            // A child row shows its name with its count, for example "Shoes (12)". A top-level
            // category named "Root" shows the localized all_categories string instead.
            binding.textView.text = when (isSubcategory) {
                true -> "${category.name} (${category.count})"
                false -> if (category.name == "Root") {
                    itemView.context.getString(R.string.all_categories)
                } else {
                    category.name
                }
            }
            // Left padding is contentMargin times nestedLevel plus contentMarginDouble. If the
            // margins were 16 px and 32 px, level 3 would give 80 px. Right padding is forced to
            // 0, and top and bottom padding are kept.
            itemView.setPadding(contentMargin * nestedLevel + contentMarginDouble, itemView.paddingTop, 0, itemView.paddingBottom)
        }

        init {
            // The adapter's selection is updated before onSubcategoryClick runs, so the outside
            // callback sees selectedCategory already changed.
            itemView.setOnClickListener {
                boundCategory?.let {
                    onSubcategorySelected.invoke(it, bindingAdapterPosition)
                    onSubcategoryClick.invoke(it)
                }
            }
        }

        companion object {
            private const val INITIAL_POSITION = 0
        }
    }
}
