package de.alrolia.shop.shop

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.ComposeScreen
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.view.activity.ProductListActivity
import de.alrolia.shop.view.adapter.ProductsAdapter
import org.robolectric.RuntimeEnvironment

/** A guest who has seen the tutorial (the start's 'skipped_login' and 'tutorialPassed'), as the shop's tests start. */
fun guestApp(): AlroliaApplication {
    val app = RuntimeEnvironment.getApplication() as AlroliaApplication
    app.sharedPreferences.cachePreferences.edit().putBoolean("skipped_login", true).commit()
    app.sharedPreferences.sharedPreferences.edit().putString("tutorialPassed", "yes").commit()
    return app
}

/**
 * The names of the products the list draws as product tiles, each as its tile shows it, read as a user scrolls
 * through the list from its top to its end, its window laid out at the screen's size (under native graphics a row
 * that can't bind fails). Scrolled to its end, the list asks for its next page, if it has one.
 */
fun ProductListActivity.shownNames(): List<String> {
    val list = binding.productList
    val tiles = sortedMapOf<Int, String>()
    val (width, height) = resources.displayMetrics.run { widthPixels to heightPixels }
    list.scrollToPosition(0)
    do {
        laidOut(window.decorView, height, width)
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ProductsAdapter.ProductViewHolder>().forEach { tile ->
            val name = (productsAdapter!!.items[tile.bindingAdapterPosition] as Product).name
            tiles[tile.bindingAdapterPosition] = if (name in ComposeScreen.texts(tile.itemView)) name else "($name not shown)"
        }
    } while (list.canScrollVertically(1).also { if (it) list.scrollBy(0, height / 2) })
    return tiles.values.toList()
}

/** The first visible TextView under [root] whose text is [text]. */
fun findText(root: View, text: String): TextView? = when {
    root is TextView && root.text.toString() == text && root.isShown -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
    else -> null
}

/** Lays [root] out as a phone window [width] px wide and [height] px tall would be: a window gets no layout pass of its own here, so a list binds no row. */
fun laidOut(root: View, height: Int = 1800, width: Int = 1080): View = root.apply {
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(0, 0, width, height)
}

/** [v] or the nearest parent that has a click listener. */
fun clickable(v: View?): View? = if (v == null || v.hasOnClickListeners()) v else clickable(v.parent as? View)
