/*
 * Opens the details screen of product p1 as a guest and checks three things: the product's name,
 * the zoomed image gallery and the delivery-cost link. The screen is reached either from campaign
 * c100's product list or directly from intent arguments. Each test polls TestBackend-fed screens
 * for text in the view tree. The delivery test finds the Compose text node that ends with the link
 * word and uses the node's text layout to compute a tap point inside the link annotation. It
 * dispatches a down/up pair to the hosting view, passes the extras of the started intent through a
 * Parcel, and then builds DeliveryCostActivity from them.
 */
package de.alrolia.shop.product_details

import android.content.Intent
import android.os.Parcel
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import de.alrolia.shop.view.activity.DeliveryCostActivity
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.product_details.image_zoom.ImageZoomActivity
import de.alrolia.shop.shop.findText
import de.alrolia.shop.shop.guestApp
import de.alrolia.shop.shop.shownNames
import de.alrolia.shop.view.activity.ProductListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Job 21: a product of campaign c100's list, opened as the list opens it, shows its name. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {

    @Test
    fun aListedProductOpensItsDetails() {
        val app = guestApp()
        val extras = ProductListActivity.ProductListExtras.createArgs(campaignId = "c100", queryUrl = null, hideCategories = true, filterBrand = null)
        val list = Robolectric.buildActivity(ProductListActivity::class.java, Intent(app, ProductListActivity::class.java).putExtras(extras)).setup().get()
        // The product action is issued only once the list shows at least one product name.
        TestBackend.await { list.shownNames()?.takeIf { it.isNotEmpty() } }
        // Asks the list to act on p1, the way the list opens a product, and the details intent is
        // then taken from the started-activities queue.
        list.onProductAction(0, "p1")
        val intent = TestBackend.await { shadowOf(app).nextStartedActivity }!!
        assertEquals(ProductDetailsActivity::class.java.name, intent.component?.className)
        val pdp = Robolectric.buildActivity(ProductDetailsActivity::class.java, intent).setup().get()
        // The name appears only once the product has loaded, so the view tree is polled for it.
        assertNotNull(TestBackend.await { findText(pdp.window.decorView, "Regenjacke Fjord") })
    }

    /** The product's image, tapped, opens the zoom of its gallery, every image a page. */
    @Test
    fun anImageOpensZoomed() {
        val app = guestApp()
        val args = ProductDetailsActivity.ProductDetailsIntents.createArgsForProduct("p1", null, -1, false, null)
        val pdp = Robolectric.buildActivity(ProductDetailsActivity::class.java, Intent(app, ProductDetailsActivity::class.java).putExtras(args)).setup().get()
        TestBackend.await { findText(pdp.window.decorView, "Regenjacke Fjord") }
        // A click on the main product image is what opens the zoom.
        pdp.findViewById<android.view.View>(R.id.productSimpleDraweeView)!!.performClick()
        // Each poll takes the next started intent off the queue; an intent that is not for
        // ImageZoomActivity is consumed and dropped.
        val intent = TestBackend.await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ImageZoomActivity::class.java.name } }!!
        val zoom = Robolectric.buildActivity(ImageZoomActivity::class.java, intent).setup().get()
        // The zoom gets its gallery from the "imageUrlList" extra, and the first URL is the
        // product's first image.
        val urls = intent.getStringArrayListExtra("imageUrlList")!!
        assertEquals("https://img.shop.example/products/p1/1.jpg", urls.first())
        val pager = zoom.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.zoomViewPager)!!
        // The pager is polled until it has exactly one page per URL in the extra.
        assertNotNull(TestBackend.await { pager.adapter?.itemCount?.takeIf { it == urls.size } })
    }

    /** The delivery line's link (its last word), tapped, opens the costs of the product's variant per country.
     *  Native graphics: the legacy text measuring maps no tap point into the linked word. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDeliveryLinkShowsTheDeliveryCosts() {
        val app = guestApp()
        val args = ProductDetailsActivity.ProductDetailsIntents.createArgsForProduct("p1", null, -1, false, null)
        val pdp = Robolectric.buildActivity(ProductDetailsActivity::class.java, Intent(app, ProductDetailsActivity::class.java).putExtras(args)).setup().get()
        // The link word is the last space-separated word of the shipping string, and textNode
        // searches for text ending with it.
        val link = app.getString(R.string.shipping_included).split(" ").last()
        val (root, node) = TestBackend.await { textNode(pdp.window.decorView, link) }!!
        // The whole text must equal the shipping string, so a different text that merely ends with
        // the same word would fail here.
        assertEquals(app.getString(R.string.shipping_included), node.config[SemanticsProperties.Text].joinToString { it.text })
        // GetTextLayoutResult fills the list with the node's text layout, which maps x positions
        // to text offsets.
        val layouts = ArrayList<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }
        // The first string annotation over the whole text is taken as the linked word's span;
        // Int.MAX_VALUE as the end covers any length.
        val word = layouts.first().layoutInput.text.getStringAnnotations(0, Int.MAX_VALUE).first()
        // The point of the node whose text offset (as the text's tap handler reads it) lies in the linked word.
        val y = node.size.height / 2f
        // Samples x in quarter-pixel steps across the node (width 200 gives 801 points: 0, 0.25 …
        // 200) and keeps the first one whose offset lies in [start, end). first() throws if no
        // sample hits the word.
        val x = (0..4 * node.size.width).map { it / 4f }.first { layouts.first().getOffsetForPosition(Offset(it, y)) in word.start until word.end }
        // Adds the node's position in the root to the local point, giving the root coordinates
        // that the touch events need.
        val at = node.positionInRoot + Offset(x, y)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x, at.y, 0))
            // The main looper is idled after each event so that Compose handles the down before
            // the up arrives.
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        // Polls until the started intent is for DeliveryCostActivity; other intents taken off the
        // queue meanwhile are dropped.
        val started = TestBackend.await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == DeliveryCostActivity::class.java.name } }!!
        // The extras cross a real parcel, as between processes (the seed's shipping entries have no date).
        val parcel = Parcel.obtain()
        parcel.writeBundle(started.extras)
        // The parcel is rewound to the start before reading; otherwise the read would begin after
        // the written data.
        parcel.setDataPosition(0)
        // Reading with the app's class loader lets any app classes in the bundle be resolved; the
        // read copy replaces the original extras.
        val intent = Intent(started).replaceExtras(parcel.readBundle(app.classLoader))
        parcel.recycle()
        val costs = Robolectric.buildActivity(DeliveryCostActivity::class.java, intent).setup().get()
        assertEquals("4.95 €", costs.findViewById<TextView>(R.id.deliveryCostDe)!!.text.toString())
        // Each country's cost is shown in its own view, so the second country's price is checked
        // as well as the first.
        assertEquals("5.95 €", costs.findViewById<TextView>(R.id.deliveryCostNl)!!.text.toString())
    }

    /** The Compose view under [v] and its text node whose text ends with [end]. */
    private fun textNode(v: View, end: String): Pair<View, SemanticsNode>? = when {
        // A RootForTest view hosts Compose; its merged semantics nodes are searched for one whose
        // text ends with end, and that view and node are returned together.
        v is RootForTest -> v.semanticsOwner.getAllSemanticsNodes(true)
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.endsWith(end) } == true }?.let { v to it }
        // Searches child views depth-first and returns the first match found.
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { textNode(v.getChildAt(it), end) }
        else -> null
    }

    companion object {
        /**
         * Starts the shared backend once before all tests of the class.
         */
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}
