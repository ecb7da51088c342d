package de.alrolia.shop.shop

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.view.activity.ProductListActivity
import org.robolectric.RuntimeEnvironment

/** A guest who has seen the tutorial (the start's 'skipped_login' and 'tutorialPassed'), as the shop's tests start. */
fun guestApp(): AlroliaApplication {
    val app = RuntimeEnvironment.getApplication() as AlroliaApplication
    app.sharedPreferences.cachePreferences.edit().putBoolean("skipped_login", true).commit()
    app.sharedPreferences.sharedPreferences.edit().putString("tutorialPassed", "yes").commit()
    return app
}

/** The names of the products the list shows. */
fun ProductListActivity.shownNames(): List<String>? = productsAdapter?.items?.map { (it as Product).name }

/** The first visible TextView under [root] whose text is [text]. */
fun findText(root: View, text: String): TextView? = when {
    root is TextView && root.text.toString() == text && root.isShown -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
    else -> null
}

/** Lays [root] out as a phone window 1080 px wide and [height] px tall would be: a window gets no layout pass of its own here, so a list binds no row. */
fun laidOut(root: View, height: Int = 1800): View = root.apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, height)
}

/** [v] or the nearest parent that has a click listener. */
fun clickable(v: View?): View? = if (v == null || v.hasOnClickListeners()) v else clickable(v.parent as? View)
