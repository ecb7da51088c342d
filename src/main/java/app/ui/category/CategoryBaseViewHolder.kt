package app.ui.category

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.alrolia.shop.model.response.category.Category

/**
 * Base of the category list rows: keeps the bound position and category, the expanded and last-row
 * flags, and forwards row clicks to [onClick].
 */
abstract class CategoryBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    @get:JvmName("getBoundPosition")
    @set:JvmName("setBoundPosition")
    var position: Int = RecyclerView.NO_POSITION

    /** An empty category until the first bind. */
    var category: Category = Category("")

    var isExpanded: Boolean = false
    var isLast: Boolean = false

    val context: Context
        get() = itemView.context

    init {
        itemView.setOnClickListener(this)
    }

    abstract fun bindItem(position: Int, data: Any)
}
