package de.alrolia.shop.second_hand

import android.content.Intent
import android.app.Activity
import android.net.Uri
import android.widget.TextView
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.google.gson.JsonParser
import de.alrolia.shop.R
import de.alrolia.shop.my_seller_account.ui.MySellerAccountSettingsFragment
import de.alrolia.shop.view.dialog.GenericInputDialog
import de.alrolia.shop.view.dialog.PickColorDialog
import de.alrolia.shop.view.dialog.PickImageDialog
import de.alrolia.shop.view.fragment.SHPagePreviewFragment
import de.alrolia.shop.view.fragment.SecondHandSizeFragment
import de.alrolia.shop.view.fragment.SellerShipperFragment
import de.alrolia.shop.view.ui.second_hand.my_products.MyProductsFragment
import de.alrolia.shop.view.viewmodel.CreateProductState
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import de.alrolia.shop.ComposeScreen
import de.alrolia.shop.TestBackend
import de.alrolia.shop.shop.laidOut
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 35: sell a product (the hub's sell-a-product tab): the Alrolia-item card lists the bought items, a picked item opens
 * its listing form; submitting it without a photo is refused with the form's validation message; the brand is picked in
 * the brands dialog. A completed form (title, photo, colour, condition, gender, size, price, shipper) is saved as a draft by
 * its preview button, published from the draft's preview page and listed in my products; a listing is edited and deleted.
 * A picked photo is removed by its thumbnail's bin; the sell screen the sell-a-product link opens closes to the settings.
 * The bought items are the lines of Anna's shop order; each opens its filled form.
 */
@RunWith(RobolectricTestRunner::class)
class SellProductTest {
    private fun firstClickable(v: View): View? = if (v.hasOnClickListeners()) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstClickable(g.getChildAt(it)) } }

    /** From the hub's sell-a-product tab: the Alrolia-item card, the bought item at [position], its listing form. */
    private fun openForm(position: Int = 0): Pair<SecondHandScreen, SecondHandResellProductsFragment> {
        accountTab()
        val hub = SecondHandScreen(Intent(app, SecondHandActivity::class.java).putExtra("OPEN_SELL_A_PRODUCT", true))
        assertTrue(hub.texts().toString(), hub.await("Alrolia item"))
        assertTrue(ComposeScreen.click("Alrolia item", hub.root))
        val list = TestBackend.await { hub.current as? MyOrdersListingFragment }!!
        val rv = list.binding!!.recyclerView
        val row = TestBackend.await {
            rv.findViewHolderForAdapterPosition(position)?.itemView ?: null.also { laidOut(rv) }
        }!!
        firstClickable(row)!!.performClick()
        val form = TestBackend.await { hub.current as? SecondHandResellProductsFragment }!!
        assertTrue(hub.texts().toString(), hub.await("See product details"))
        return hub to form
    }

    @Test
    fun aPickedItemOpensItsListingFormWhichRefusesASubmitWithoutPhoto() {
        val (hub, form) = openForm()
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
            ComposeScreen.nodes(dialogRoot).firstOrNull { ComposeScreen.run { "Linnea" in it.texts() } } ?: null.also { laidOut(dialogRoot) }
        } ?: error(ComposeScreen.texts(dialogRoot).toString())
        linnea.parent!!.children.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        TestBackend.await { true }
        brands.dismiss()
        assertTrue(hub.texts().toString(), hub.await("Linnea"))

        assertTrue(ComposeScreen.click("See product details", hub.root))
        assertTrue(TestBackend.await { hub.host.childFragmentManager.fragments.any { it is DescriptionDialogFragment }.takeIf { it } } == true)
    }

    /** Each bought item opens its filled form: the second one, a home textile of another brand, with no gender. */
    @Test
    fun aSecondBoughtItemOpensItsFilledForm() {
        val (hub, form) = openForm(1)
        val data = (ViewModelProvider(form)[SecondHandResellProductsViewModel::class.java].uiState.value as CreateProductState.UserDataLoaded).productData
        assertEquals("Kissenbezug Duene", data.name)
        assertTrue(hub.texts().toString(), listOf("Kissenbezug Duene", "Heimtextilien", "Linnea", "40x40").all { it in hub.texts() })
    }

    private inline fun <reified T> SecondHandScreen.shown(): T = TestBackend.await { host.childFragmentManager.fragments.firstOrNull { it is T } as T? }!!

    /** Clicks [text] once the window under [root] shows it. */
    private fun clickWhenShown(text: String, root: View) =
        assertTrue(ComposeScreen.texts(root).toString(), TestBackend.await { ComposeScreen.click(text, laidOut(root)).takeIf { it } } == true)

    /** Types [value] into the input dialog on screen and confirms it with the keyboard's done key. */
    private fun enterInDialog(hub: SecondHandScreen, value: String) {
        val root = hub.shown<GenericInputDialog>().dialog!!.window!!.decorView
        val field = TestBackend.await { ComposeScreen.nodes(laidOut(root)).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }!!
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        TestBackend.await { true }
        ComposeScreen.nodes(root).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!()
    }

    private fun jpeg(name: String) = File(app.cacheDir, name).apply {
        ImageIO.write(BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "jpg", this)
    }

    /** A photo: the pick-image dialog's gallery option, the gallery's pick, the cropper's 3:4 copy. */
    private fun addPhoto(hub: SecondHandScreen, viewModel: SecondHandResellProductsViewModel) {
        assertTrue(ComposeScreen.click("Add photo", hub.root))
        hub.shown<PickImageDialog>().requireView().findViewById<View>(R.id.pick_image_from_gallery_text)!!.performClick()
        val activity = shadowOf(hub.activity)
        val gallery = TestBackend.await { activity.nextStartedActivityForResult }!!
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        activity.receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(jpeg("picked.jpg"))))
        val crop = TestBackend.await { activity.nextStartedActivity }!!
        assertEquals(CropImageActivity::class.java.name, crop.component?.className)
        val cropped = Uri.fromFile(jpeg("cropped.jpg"))
        activity.receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
            CropImage.ActivityResult(gallery.intent.data, cropped, null, floatArrayOf(0f, 0f, 30f, 0f, 30f, 40f, 0f, 40f), android.graphics.Rect(0, 0, 30, 40), 0, android.graphics.Rect(0, 0, 30, 40), 1)))
        assertEquals(listOf(cropped.toString() to 0f), TestBackend.await { (viewModel.uiState.value as CreateProductState.UserDataLoaded).productData.userProductImagesUris.takeIf { it.isNotEmpty() } })
    }

    /** A picked photo's thumbnail bin removes it from the listing. */
    @Test
    fun aPhotoIsRemovedWithItsThumbnailsBin() {
        val (hub, form) = openForm()
        val viewModel = ViewModelProvider(form)[SecondHandResellProductsViewModel::class.java]
        addPhoto(hub, viewModel)
        // The first thumbnail is the bought item's own picture, the second the added photo.
        assertTrue(hub.texts().toString(), TestBackend.await { ComposeScreen.click("delete icon", hub.root, 1).takeIf { it } } == true)
        assertEquals(emptyList<Any>(), TestBackend.await { (viewModel.uiState.value as CreateProductState.UserDataLoaded).productData.userProductImagesUris.takeIf { it.isEmpty() } })
    }

    /** The sell-a-product link's screen closes to the hub's settings, which stay shown. */
    @Test
    fun closingTheLinkedSellScreenStaysOnTheSettings() {
        accountTab()
        val hub = SecondHandScreen(Intent(app, SecondHandActivity::class.java).putExtra("OPEN_SELL_A_PRODUCT", true))
        assertTrue(hub.texts().toString(), hub.await("Alrolia item"))
        assertTrue(ComposeScreen.click("close button", hub.root))
        TestBackend.await { true }
        assertTrue(hub.current.toString(), hub.current is MySellerAccountSettingsFragment)
    }

    @Test
    fun aCompletedListingIsPreviewedPublishedAndListedInMyProducts() {
        val (hub, form) = openForm()
        val viewModel = ViewModelProvider(form)[SecondHandResellProductsViewModel::class.java]
        val bought = (viewModel.uiState.value as CreateProductState.UserDataLoaded).productData.name

        // A title of its own (the title's input dialog).
        val name = "$bought in Blau"
        assertTrue(ComposeScreen.click(bought, hub.root))
        enterInDialog(hub, name)
        assertTrue(hub.texts().toString(), hub.await(name))

        addPhoto(hub, viewModel)

        // The colour from the colour dialog, condition and gender cards.
        assertTrue(hub.texts().toString(), ComposeScreen.click("Edit color icon", hub.root))
        val colors = hub.shown<PickColorDialog>().dialog!!.window!!.decorView
        clickWhenShown("Blau", colors)
        clickWhenShown("Save changes", colors)
        assertTrue(hub.await("Blau"))
        assertTrue(ComposeScreen.click("Neu", hub.root))
        // The gender comes with the bought item.
        assertTrue((viewModel.uiState.value as CreateProductState.UserDataLoaded).genders.single { it.isSelected.value }.title == "Damen")
        // The price estimate for the picked condition: the stand-in's three suggestions are shown.
        assertTrue(ComposeScreen.click("Calculate", hub.root))
        val suggested = TestBackend.await { (viewModel.uiState.value as CreateProductState.UserDataLoaded).prices.takeIf { it.size == 3 } }!!
        assertTrue(hub.texts().toString(), TestBackend.await { laidOut(hub.root); hub.texts().contains(suggested[1].title).takeIf { it } } == true)

        // The size from the size screen's chips.
        val size = (viewModel.uiState.value as CreateProductState.UserDataLoaded).size.title.orEmpty()
        assertTrue(hub.texts().toString(), ComposeScreen.click(size, hub.root))
        val sizes = TestBackend.await { hub.current as? SecondHandSizeFragment }!!
        val chips = sizes.requireView().findViewById<RecyclerView>(R.id.sizes_recycler)!!
        val chip40 = TestBackend.await {
            laidOut(sizes.requireView())
            (0 until (chips.adapter?.itemCount ?: 0)).mapNotNull { chips.findViewHolderForAdapterPosition(it)?.itemView }
                .firstNotNullOfOrNull { v -> firstClickable(v)?.takeIf { (it as? TextView)?.text == "40" } }
        }!!
        chip40.performClick()
        TestBackend.await { true }
        sizes.requireView().findViewById<View>(R.id.save_changes_text)!!.performClick()
        TestBackend.await { hub.current as? SecondHandResellProductsFragment }
        assertTrue(hub.texts().toString(), hub.await("40"))

        // A price of its own (the custom price's input dialog) and another shipper.
        assertTrue(ComposeScreen.click("Sh custom", hub.root))
        enterInDialog(hub, "25")
        assertTrue(hub.texts().toString(), hub.await("25,00 €"))
        assertTrue(ComposeScreen.click("Change shipping option", hub.root))
        TestBackend.await { hub.current as? SellerShipperFragment }!!
        assertTrue(hub.texts().toString(), hub.await("Paket M"))
        assertTrue(ComposeScreen.click("Paket M", hub.root))
        TestBackend.await { true }
        assertTrue(ComposeScreen.click("Select shipper save changes", hub.root))
        TestBackend.await { hub.current as? SecondHandResellProductsFragment }!!
        assertTrue(hub.texts().toString(), hub.await("Paket M"))

        // The preview saves a draft; my products lists it, and its preview page publishes it.
        assertTrue(ComposeScreen.click("Show preview", hub.root))
        TestBackend.await { hub.current as? MyProductsFragment }!!
        val draft = TestBackend.await { TestBackend.server.sellerProducts().map { JsonParser.parseString(it).asJsonObject }.firstOrNull { it.get("name")?.asString == name } }!!
        assertTrue(draft.toString(), draft.get("draft").asBoolean)
        assertEquals("40", draft.getAsJsonObject("size").get("size").asString)
        assertEquals("so2", draft.get("shippingOption").asString)
        assertEquals(25.0, draft.get("price").asDouble, 0.001)
        assertEquals("blue", draft.getAsJsonArray("colors")[0].asString)
        assertTrue(draft.getAsJsonArray("userProductImages")[0].asString.startsWith("https://img.shop.example/secondhand/uploads/"))
        // My products names a listing with its size.
        assertTrue(hub.texts().toString(), hub.await("[40] $name"))
        assertTrue(ComposeScreen.click("[40] $name", hub.root))
        TestBackend.await { hub.current as? SHPagePreviewFragment }!!
        assertTrue(ComposeScreen.texts().toString(), TestBackend.await { ComposeScreen.scrollTo("Submit", hub.root).takeIf { it } } == true)
        assertTrue(ComposeScreen.click("Submit", hub.root))
        TestBackend.await { hub.current as? MyProductsFragment }!!
        val published = TestBackend.await { TestBackend.server.sellerProducts().map { JsonParser.parseString(it).asJsonObject }.firstOrNull { it.get("id").asString == draft.get("id").asString && !it.get("draft").asBoolean } }
        assertTrue(TestBackend.server.sellerProducts().toString(), published != null)
        assertTrue(hub.texts().toString(), hub.await("[40] $name"))
    }

    @Test
    fun aSellerEditsThenDeletesAListing() {
        accountTab()
        val hub = SecondHandScreen()
        assertTrue(hub.await("My products"))
        ComposeScreen.click("My products", hub.root)
        fun editForm(): SecondHandResellProductsFragment {
            TestBackend.await { hub.current as? MyProductsFragment }!!
            assertTrue(hub.texts().toString(), hub.await("[38] Wollmantel"))
            assertTrue(ComposeScreen.click("[38] Wollmantel", hub.root))
            TestBackend.await { hub.current as? SHPagePreviewFragment }!!
            assertTrue(ComposeScreen.texts().toString(), TestBackend.await { ComposeScreen.scrollTo("Edit product", hub.root).takeIf { it } } == true)
            assertTrue(ComposeScreen.click("Edit product", hub.root))
            return TestBackend.await { hub.current as? SecondHandResellProductsFragment }!!
        }

        // Edit: a new price of its own, submitted; the stand-in keeps it.
        editForm()
        assertTrue(hub.texts().toString(), hub.await("45,00 €"))
        assertTrue(ComposeScreen.click("45,00 €", hub.root))
        enterInDialog(hub, "39.50")
        assertTrue(hub.texts().toString(), hub.await("39,50 €"))
        assertTrue(ComposeScreen.click("Submit", hub.root))
        fun sh1() = TestBackend.server.sellerProducts().map { JsonParser.parseString(it).asJsonObject }.firstOrNull { it.get("id").asString == "sh1" }
        assertEquals(39.5, TestBackend.await { sh1()?.get("price")?.asDouble?.takeIf { it != 45.0 } } ?: 45.0, 0.001)

        // Delete: the edit form's delete text and its dialog; the listing leaves the stand-in and my products.
        editForm()
        assertTrue(ComposeScreen.scrollTo("Delete this item", hub.root))
        assertTrue(ComposeScreen.click("Delete this item", hub.root))
        assertTrue(TestBackend.await { ComposeScreen.click("DELETE PRODUCT DIALOG BUTTON").takeIf { it } } == true)
        TestBackend.await { hub.current as? MyProductsFragment }!!
        assertTrue(TestBackend.await { (sh1() == null).takeIf { it } } == true)
        TestBackend.await { hub.texts().takeIf { "Add another item" in it } }
        assertFalse(hub.texts().toString(), "[38] Wollmantel" in hub.texts())
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            TestBackend.start()
        }
    }
}
