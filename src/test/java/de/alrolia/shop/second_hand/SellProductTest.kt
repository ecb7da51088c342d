package de.alrolia.shop.second_hand

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import de.alrolia.shop.ComposeScreen
import de.alrolia.shop.TestBackend
import de.alrolia.shop.view.activity.SecondHandActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import de.alrolia.shop.view.dialog.BrandsDialog
import de.alrolia.shop.view.dialog.DescriptionDialogFragment
import de.alrolia.shop.view.fragment.MyOrdersListingFragment
import de.alrolia.shop.view.fragment.SecondHandResellProductsFragment
import de.alrolia.shop.view.viewmodel.DialogState
import de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 35: sell a product (the hub's sell-a-product tab): the Alrolia-item card lists the bought items, a picked item opens
 * its listing form; submitting it without a photo is refused with the form's validation message; the brand is picked in
 * the brands dialog.
 */
@RunWith(RobolectricTestRunner::class)
class SellProductTest {
    private fun firstClickable(v: View): View? = if (v.hasOnClickListeners()) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstClickable(g.getChildAt(it)) } }

    @Test
    fun aPickedItemOpensItsListingFormWhichRefusesASubmitWithoutPhoto() {
        accountTab()
        val hub = SecondHandScreen(Intent(app, SecondHandActivity::class.java).putExtra("OPEN_SELL_A_PRODUCT", true))
        assertTrue(hub.texts().toString(), hub.await("Alrolia item"))
        assertTrue(ComposeScreen.click("Alrolia item", hub.root))
        val list = TestBackend.await { hub.current as? MyOrdersListingFragment }!!
        val rv = list.binding!!.recyclerView
        val row = TestBackend.await {
            rv.findViewHolderForAdapterPosition(0)?.itemView ?: null.also {
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
                rv.layout(0, 0, 1080, 1800)
            }
        }!!
        firstClickable(row)!!.performClick()
        val form = TestBackend.await { hub.current as? SecondHandResellProductsFragment }!!
        assertTrue(hub.texts().toString(), hub.await("See product details"))

        val viewModel = ViewModelProvider(form)[SecondHandResellProductsViewModel::class.java]
        assertTrue(ComposeScreen.click("Submit", hub.root))
        val refused = TestBackend.await { viewModel.validationState.value as? DialogState.Error }
        assertEquals("Please add image", refused?.message)

        // The brand box opens the brands dialog: a searched brand is picked and handed back to the form on close.
        assertTrue(ComposeScreen.click("Nordwind", hub.root))
        val brands = TestBackend.await { hub.host.childFragmentManager.fragments.firstOrNull { it is BrandsDialog } as? BrandsDialog }!!
        val dialogRoot = brands.dialog!!.window!!.decorView
        TestBackend.await { ComposeScreen.nodes(dialogRoot).any { it.config.getOrNull(SemanticsActions.SetText) != null }.takeIf { it } }
        assertTrue(ComposeScreen.type(0, "Lin", dialogRoot))
        val linnea = TestBackend.await {
            ComposeScreen.nodes(dialogRoot).firstOrNull { ComposeScreen.run { "Linnea" in it.texts() } } ?: null.also {
                // The dialog's window gets no layout pass of its own here: the brand list is laid out as a phone would.
                dialogRoot.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
                dialogRoot.layout(0, 0, 1080, 1800)
            }
        } ?: error(ComposeScreen.texts(dialogRoot).toString())
        linnea.parent!!.children.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        TestBackend.await { true }
        brands.dismiss()
        assertTrue(hub.texts().toString(), hub.await("Linnea"))

        assertTrue(ComposeScreen.click("See product details", hub.root))
        assertTrue(TestBackend.await { hub.host.childFragmentManager.fragments.any { it is DescriptionDialogFragment }.takeIf { it } } == true)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            TestBackend.start()
        }
    }
}
