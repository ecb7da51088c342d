/*
 * Binds a subcategory row in a RecyclerView and forwards clicks to a SubcategoryClickListener with
 * the stored position, label view and category. A row whose name equals the localized view-all
 * string is drawn bold without an image, and other rows load their photo. The last row hides its
 * delimiter and gets bottom-rounded corners and a quarter margin. Other rows keep a white
 * background with no bottom margin.
 */
package app.ui.category

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import de.alrolia.shop.databinding.LayoutItemSubcategoryBinding as SubcategoryBinding
import com.facebook.drawee.view.SimpleDraweeView
import de.alrolia.shop.R
import de.alrolia.shop.model.response.category.Category

class SubcategoryViewHolder : CategoryBaseViewHolder {
    val binding: SubcategoryBinding
    val clickListener: SubcategoryViewHolder.SubcategoryClickListener
    val divider: View
    constructor(binding: SubcategoryBinding, subcategoryClickListener: SubcategoryViewHolder.SubcategoryClickListener) :
            super(binding.root) {
        this.binding = binding
        this.clickListener = subcategoryClickListener

        // Looked up once in the constructor. The !! throws if the layout has no categoryDelimiter
        // view.
        divider = itemView.findViewById<View>(R.id.categoryDelimiter)!!
    }

    override fun onClick(v: View) {
        clickListener.onSubcategoryClicked(position, binding.categoryName, category)
    }

    override fun bindItem(position: Int, data: Any) {
        val category = data as Category
        val label: TextView = binding.categoryName
        this.position = position
        this.category = category
        ViewCompat.setTransitionName(label, category.name)
        label.text = category.name
        val viewContext = context
        // Detected by text equality with the current locale's view-all string, the same check the
        // category row uses.
        val isViewAll = viewContext.resources.getString(R.string.view_all) == category.name
        val imageView: SimpleDraweeView = binding.image
        val root = binding.root
        if (isViewAll) {
            root.tag = "allSubcategories"
            root.contentDescription = "allSubcategories"
            label.typeface = Typeface.DEFAULT_BOLD
            // Resource id 0 clears any photo left by a recycled row. The view's visibility is left
            // as it was.
            imageView.setImageResource(0)
        } else {
            root.tag = "subcategoryTitle"
            root.contentDescription = "subcategoryTitle"
            label.typeface = Typeface.DEFAULT
            imageView.visibility = View.VISIBLE
            imageView.setImageURI(category.photoUrl)
        }
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        // Both branches set the margin, delimiter and background, so a holder recycled from the
        // last position loses its rounded corners and hidden delimiter.
        if (isLast) {
            layoutParams.bottomMargin =
                viewContext.resources.getDimensionPixelSize(R.dimen.material_design_margin_quarter)
            divider.visibility = View.GONE
            itemView.setBackgroundResource(R.drawable.background_white_bottom_rounded_corners)
        } else {
            layoutParams.bottomMargin = 0
            divider.visibility = View.VISIBLE
            itemView.setBackgroundColor(ContextCompat.getColor(viewContext, R.color.white))
        }
        itemView.layoutParams = layoutParams
    }

    interface SubcategoryClickListener {

        fun onSubcategoryClicked(position: Int, title: TextView, category: Category)

    }
}
