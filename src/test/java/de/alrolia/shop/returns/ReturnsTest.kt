package de.alrolia.shop.returns

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.login.LoginScreen
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.LoginActivity
import de.alrolia.shop.view.activity.ReturnsActivity
import de.alrolia.shop.view.activity.SplashScreenActivity
import de.alrolia.shop.view.adapter.ReclaimsAdapter
import de.alrolia.shop.view.fragment.ReturnableProductsCompletionFragment
import de.alrolia.shop.view.fragment.ReturnsFragment2
import de.alrolia.shop.view.fragment.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Job 31: a logged-in user opens returns from the account tab: the history and a return's details, an order's items to pick, their reasons, a carrier, the submitted return and its label. */
@RunWith(RobolectricTestRunner::class)
class ReturnsTest {
    private val app = RuntimeEnvironment.getApplication() as AlroliaApplication

    /** Logs in as Anna from the start, opens the account tab and taps its returns row: the returns screen. */
    private fun returnsScreen(): ReturnsActivity {
        de.alrolia.shop.login.passedTutorial()
        Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        assertEquals(LoginActivity::class.java.name, next()?.component?.className)
        val binding = LoginScreen().fragment.binding!!
        binding.emailInput.setText("anna@example.test")
        binding.passwordInput.setText("Anna#2026")
        binding.signupLabel!!.performClick()
        val home = Robolectric.buildActivity(HomePageActivity::class.java, next()).setup().get()
        home.binding.bottomNavigation.selectedItemId = home.binding.bottomNavigation.menu.getItem(4).itemId
        TestBackend.await { true }
        (home.viewPagerAdapter.fragments[4] as SettingsFragment).binding.textViewReturns.performClick()
        val intent = next()!!
        assertEquals(ReturnsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ReturnsActivity::class.java, intent).setup().get()
    }

    private fun next() = TestBackend.await { shadowOf(app).nextStartedActivity }

    private fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /** The step on top: the last fragment added to the screen. */
    private fun ReturnsActivity.top(): View = supportFragmentManager.fragments.last().requireView()

    /** The shown text view of the top step whose text contains [text], once it shows it. */
    private fun ReturnsActivity.text(text: String): TextView? = TestBackend.await {
        views(top()).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.contains(text) }
    }

    /** The view that takes the taps for the shown [text]. */
    private fun ReturnsActivity.button(text: String): View {
        var v: View = text(text) ?: throw AssertionError("no '$text' on ${views(top()).filterIsInstance<TextView>().filter { it.isShown }.map { it.text }.toList()} ${TestBackend.server.requests().filter { "account" in it }}")
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        return v
    }

    /** Taps the row that shows [text]. */
    private fun ReturnsActivity.tap(text: String) {
        button(text).performClick()
        TestBackend.await { true }
    }

    @Test
    fun theHistoryShowsAReturnAndItsDetails() {
        val returns = returnsScreen()
        returns.tap("9001")
        assertNotNull(returns.text("Kissenbezug Duene"))
    }

    @Test
    fun anOrdersItemsAreOfferedAndNothingPickedCannotGoOn() {
        val returns = returnsScreen()
        returns.tap(returns.getString(R.string.return_new_request))
        assertNotNull(returns.text("5001"))
        returns.tap(returns.getString(R.string.return_claimable_orders))
        assertNotNull(returns.text("Kissenbezug Duene"))
        // With no item picked, the next step is refused: its button stays disabled; picking an item enables it.
        assertEquals(false, returns.button(returns.getString(R.string.return_next)).isEnabled)
        views(returns.top()).filterIsInstance<android.widget.CheckBox>().first { it.isShown }.performClick()
        assertEquals(true, TestBackend.await { returns.button(returns.getString(R.string.return_next)).isEnabled.takeIf { it } })
    }

    /** Scrolls the top step's list until a row that shows [text] is laid out, and returns that row. */
    private fun ReturnsActivity.scrollTo(text: String): View = TestBackend.await {
        val list = views(top()).filterIsInstance<RecyclerView>().first()
        (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { i ->
            list.scrollToPosition(i)
            TestBackend.await(1) { list.layoutManager!!.findViewByPosition(i) }?.takeIf { r -> views(r).any { it is TextView && text in it.text } }
        }
    } ?: throw AssertionError("no row '$text'")

    /** Ticks the check box of the list row that shows [name]. */
    private fun ReturnsActivity.check(name: String) = views(scrollTo(name)).filterIsInstance<android.widget.CheckBox>().first().performClick()

    /** Picks entry [i] of a drop-down field as its list does: the entry's text, then the field's item listener with the list. */
    private fun android.widget.AutoCompleteTextView.pick(i: Int) {
        setText(adapter.getItem(i).toString(), false)
        onItemClickListener.onItemClick(android.widget.ListView(context).also { it.adapter = adapter }, null, i, i.toLong())
    }

    /** The item form on page [n] of the per-item step, once the step shows it. */
    private fun ReturnableProductsCompletionFragment.page(n: Int) =
        TestBackend.await { adapter.fragments[binding!!.pager.currentItem].takeIf { binding!!.pager.currentItem == n } as? ReturnsFragment2 }!!

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun twoItemsWithReasonsAndACarrierAreReturnedWithTheirLabel() {
        val returns = returnsScreen()
        returns.tap(returns.getString(R.string.return_new_request))
        returns.tap(returns.getString(R.string.return_claimable_orders))
        assertNotNull(returns.text("Kissenbezug Duene"))
        returns.check("Regenjacke Fjord")
        returns.check("Kissenbezug Duene")
        returns.scrollTo(returns.getString(R.string.return_next))
        returns.tap(returns.getString(R.string.return_next))
        // One form per picked item: its reason (and the quantity where two were bought), then next.
        val form = TestBackend.await { returns.supportFragmentManager.fragments.last() as? ReturnableProductsCompletionFragment }!!
        repeat(2) { page ->
            val item = form.page(page)
            item.binding.termsAutoComplete.pick(page)
            item.binding.countryAutoComplete.adapter?.let { item.binding.countryAutoComplete.pick(1) }
            item.binding.emailInput.button2.performClick()
            TestBackend.await { true }
        }
        returns.scrollTo("DHL")
        // The carrier step lists the 'select carrier' label (with the order summary) first and its buttons last.
        val carriers = views(returns.top()).filterIsInstance<RecyclerView>().first().adapter as ReclaimsAdapter
        assertTrue(carriers.currentList.toString(), carriers.currentList.first() is ReclaimsAdapter.ReturnItem.LabelItem)
        assertTrue(carriers.currentList.toString(), carriers.currentList.last() is ReclaimsAdapter.ReturnItem.ReturnButtonsHorizontal)
        returns.tap("DHL")
        returns.tap(returns.getString(R.string.return_submit_order))
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.POST_NOTIFICATIONS)
        returns.scrollTo(returns.getString(R.string.return_download_pdf))
        returns.tap(returns.getString(R.string.return_download_pdf))
        val recorded = TestBackend.server.returns().last()
        val id = Regex("\"returnId\":\"(\\d+)\"").find(recorded)!!.groupValues[1]
        val label = java.io.File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "$id.pdf")
        val pdf = TestBackend.await { label.takeIf { it.exists() } }!!.readText()
        assertTrue(pdf, pdf.startsWith("%PDF") && listOf("Retoure $id", "DHL", "1 x Regenjacke Fjord", "2 x Kissenbezug Duene").all { it in pdf })
        // The QR label is an image, saved beside it and shown over the page.
        returns.tap(returns.getString(R.string.return_view_qr))
        val png = java.io.File(label.parentFile, "$id.png")
        assertNotNull(TestBackend.await { png.takeIf { it.exists() }?.let { javax.imageio.ImageIO.read(it) } })
        assertEquals(View.VISIBLE, returns.binding.qrCodeGroup.visibility)
        // Fresco reads the image and shows it (on this JVM through the device stand-in's buffer memory). Robolectric leaves
        // its windows' visibility GONE: the view is told that it shows, as a device's window does.
        returns.binding.qrCodeImage.onVisibilityAggregated(true)
        assertNotNull(TestBackend.await { returns.binding.qrCodeImage.hierarchy.hasImage().takeIf { it } })
        val items = com.google.gson.JsonParser.parseString(recorded).asJsonObject.getAsJsonArray("items").map { it.asJsonObject }
        assertEquals(listOf("TOO_SMALL", "NOT_AS_PICTURED"), items.map { it["reasonCode"].asString })
        assertEquals(listOf(1, 2), items.map { it["quantity"].asInt })
        assertTrue(recorded, "\"carrier\":\"dhl\"" in recorded)
        // Opened again, the returns screen lists the new return; its details show both items.
        val again = Robolectric.buildActivity(ReturnsActivity::class.java, returns.intent).setup().get()
        again.tap(id)
        // The new return is dated the day it was made.
        assertNotNull(again.text(java.text.SimpleDateFormat("dd.MM.yyyy").format(java.util.Date())))
        again.scrollTo("Regenjacke Fjord")
        again.scrollTo("Kissenbezug Duene")
    }

    /** A new request for the rain jacket, whose form page gets the reason "damaged" (the third). */
    private fun damagedItemForm(): Triple<ReturnsActivity, ReturnableProductsCompletionFragment, ReturnsFragment2> {
        val returns = returnsScreen()
        returns.tap(returns.getString(R.string.return_new_request))
        returns.tap(returns.getString(R.string.return_claimable_orders))
        returns.check("Regenjacke Fjord")
        returns.scrollTo(returns.getString(R.string.return_next))
        returns.tap(returns.getString(R.string.return_next))
        val form = TestBackend.await { returns.supportFragmentManager.fragments.last() as? ReturnableProductsCompletionFragment }!!
        val item = form.page(0)
        item.binding.termsAutoComplete.pick(2)
        return Triple(returns, form, item)
    }

    @Test
    fun aDamagedItemWithoutAPhotoIsRefused() {
        val (returns, form, item) = damagedItemForm()
        assertEquals("DAMAGED", item.itemData.reason.first)
        item.binding.emailInput.button2.performClick()
        TestBackend.await { true }
        // The photo error shows and the step stays: no carrier step follows.
        assertEquals(View.VISIBLE, item.binding.validationTitle.visibility)
        assertEquals(0, form.binding!!.pager.currentItem)
        assertTrue(returns.supportFragmentManager.fragments.none { it is de.alrolia.shop.view.fragment.ReturnCarrierFragment })
    }

    @Test
    fun aDamagedItemWithAPhotoFromTheGalleryIsUploadedAndPasses() {
        val (returns, form, item) = damagedItemForm()
        // The photo box opens the chooser; with the gallery permission granted, "choose from library" starts the picker.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        item.binding.loginCard.performClick()
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val pick = shadowOf(returns).nextStartedActivityForResult.intent
        assertEquals(android.content.Intent.ACTION_PICK, pick.action)
        val png = java.io.File(app.cacheDir, "damage.png")
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png.outputStream())
        shadowOf(returns).receiveResult(pick, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(png)))
        assertTrue(TestBackend.await { item.itemData.imageFiles[0].takeIf { it.name.isNotEmpty() } }!!.name.endsWith("damage.png"))
        item.binding.emailInput.button2.performClick()
        // The photo is uploaded as a JPEG, the stand-in keeps it under the id the item sends, and the carrier step follows.
        assertNotNull(TestBackend.await { returns.supportFragmentManager.fragments.lastOrNull { it is de.alrolia.shop.view.fragment.ReturnCarrierFragment } })
        val image = TestBackend.server.reclamationImage(item.itemData.imageIds[0])!!
        assertEquals(listOf(0xFF, 0xD8), image.take(2).map { it.toInt() and 0xFF })
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}
