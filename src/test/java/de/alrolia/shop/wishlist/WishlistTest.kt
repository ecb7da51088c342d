/*
 * Robolectric tests of the wishlist. Products, brands and campaigns are saved from the campaign
 * product list or the home screen's campaigns tab. Each test then checks the server's record for
 * that user, and checks the wishlist tab after a fresh start, with startHome replaying the splash
 * each time. Pages are reached by index: the bottom navigation's third item and
 * viewPagerAdapter.fragments[2] for the wishlist, fragments[0] for campaigns. Brands and campaigns
 * are also read from ShopStore's live values. The backend starts once for the class.
 */
package de.alrolia.shop.wishlist

import android.content.Intent
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.TestBackend
import de.alrolia.shop.login.LoginScreen
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.LoginPopupActivity
import de.alrolia.shop.view.activity.ProductListActivity
import de.alrolia.shop.view.activity.SplashScreenActivity
import de.alrolia.shop.view.activity.addToFavoritesListener
import de.alrolia.shop.view.fragment.WishListFragment
import de.alrolia.shop.view.fragment.CampaignsFragment
import de.alrolia.shop.view.fragment.CampaignsHolderFragment
import de.alrolia.shop.model.converter.DualCustomConverter
import de.alrolia.shop.model.response.campaign.ShoppingFeedResponse
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.view.fragment.WishlistProductFragment
import de.alrolia.shop.view.fragment.WishlistCampaignsFragment
import de.alrolia.shop.view.adapter.CampaignsAdapter
import brands.ShopStore
import de.alrolia.shop.shop.guestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 25: a product, a brand and a campaign saved where the app offers them show on the home screen's wishlist tab, and are removed there. */
@RunWith(RobolectricTestRunner::class)
class WishlistTest {
    private val app = RuntimeEnvironment.getApplication() as AlroliaApplication

    private fun campaignList(): ProductListActivity {
        // Opens the list for campaign c100, with no query URL, categories hidden and no brand
        // filter.
        val extras = ProductListActivity.ProductListExtras.createArgs(campaignId = "c100", queryUrl = null, hideCategories = true, filterBrand = null)
        return Robolectric.buildActivity(ProductListActivity::class.java, Intent(app, ProductListActivity::class.java).putExtras(extras)).setup().get()
    }

    /**
     * Waits for the adapter's first item. A first item that is not a Product fails the cast.
     */
    private fun ProductListActivity.firstProduct() = TestBackend.await { productsAdapter?.items?.firstOrNull() as Product? }!!

    private fun wishlistPage(): WishlistProductFragment {
        val home = startHome()
        val nav = home.binding.bottomNavigation
        // Selects the third menu item, and the next line takes the matching fragments[2]. Both
        // rely on the wishlist sitting at index 2.
        nav.selectedItemId = nav.menu.getItem(2).itemId
        val tab = home.viewPagerAdapter.fragments[2] as WishListFragment
        // The product page is a child fragment of the tab, added later, so it is awaited.
        return TestBackend.await { tab.childFragmentManager.fragments.firstOrNull { it is WishlistProductFragment } as WishlistProductFragment? }!!
    }

    /** The app is started again: the splash sets Remote Config's defaults and routes home. */
    private fun startHome(): HomePageActivity {
        Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // nextStartedActivity removes each intent it returns, so intents for other activities are
        // used up while this waits for the one naming HomePageActivity.
        val next = TestBackend.await { shadowOf(app).nextStartedActivity.takeIf { it?.component?.className == HomePageActivity::class.java.name } }
        return Robolectric.buildActivity(HomePageActivity::class.java, next).setup().get()
    }

    /**
     * Reads the presenter's current list, not the drawn rows.
     */
    private fun WishlistProductFragment.shownIds() = presenter!!.productListLiveData.value.map { it.id }

    @Test
    fun aProductHeartedOnTheListShowsOnTheWishlistAndIsRemoved() {
        LoginScreen().submit("anna@example.test", "Anna#2026")
        val list = campaignList()
        val product = list.firstProduct()
        list.onProductAdded(product)
        // addToFavoritesListener(product) returns a callback for a variant; here it is called with
        // the product's first variant.
        list.addToFavoritesListener(product)(product.variants.first())
        // takeIf gives null while the server's wishlist is empty, so the assertion holds once the
        // save has reached the server.
        assertTrue(TestBackend.await { TestBackend.server.wishlist("anna@example.test").takeIf { it.isNotEmpty() } } != null)

        val page = wishlistPage()
        assertTrue(TestBackend.await { page.shownIds().takeIf { product.id in it } } != null)
        // Passes the shown wishlist item back to onProductAdded. The server's list must then
        // empty.
        page.presenter!!.onProductAdded(page.presenter!!.productListLiveData.value.first { it.id == product.id })
        assertTrue(TestBackend.await { TestBackend.server.wishlist("anna@example.test").takeIf { it.isEmpty() } } != null)
        // A freshly started home must show no products either.
        assertEquals(emptyList<String>(), wishlistPage().shownIds())
    }

    @Test
    fun aBrandFollowedOnTheCampaignsTabShowsOnTheWishlistsBrandsPage() {
        LoginScreen().submit("anna@example.test", "Anna#2026")
        val holder = startHome().viewPagerAdapter.fragments[0] as CampaignsHolderFragment
        val current = TestBackend.await { holder.pagerAdapter?.fragments?.get(0) as CampaignsFragment? }!!
        // The feed is read straight from the server and decoded with the app's own converter, so
        // the campaign is the object the app would hold.
        val feed = java.net.URL(TestBackend.server.baseUrl("feed") + "teasers/de?channel=app").readText()
        val campaign = DualCustomConverter.kotlinxJson.decodeFromString(ShoppingFeedResponse.serializer(), feed)
            .embedded.items.first { it.name == "Nordwind Outdoor" }
        current.onBrandFavoriteToggled(Brand().apply { id = "b1"; name = "Nordwind" }, 0, campaign)
        // Each subscription is a pair, and toList() checks both of its values for "b1".
        assertTrue(TestBackend.await { TestBackend.server.subscriptions("anna@example.test").takeIf { s -> s.any { "b1" in it.toList() } } } != null)
        // Only a new home start loads the followed brands into ShopStore.
        startHome()
        assertTrue(TestBackend.await { brands.ShopStore.brands.value?.takeIf { l -> l.any { it.id == "b1" } } } != null)
    }

    /** The wishlist's campaigns page, once the home screen has loaded the campaigns it marks. */
    private fun wishlistCampaignsPage(): WishlistCampaignsFragment {
        val home = startHome()
        home.binding.bottomNavigation.selectedItemId = home.binding.bottomNavigation.menu.getItem(2).itemId
        val tab = home.viewPagerAdapter.fragments[2] as WishListFragment
        // Switches the tab's pager to the campaigns page by its enum position.
        tab.wishlistBinding.viewPager.currentItem = WishListFragment.WishListPage.WISH_LIST_CAMPAIGNS_PAGE.position
        val page = TestBackend.await { tab.childFragmentManager.fragments.firstOrNull { it is WishlistCampaignsFragment } as WishlistCampaignsFragment? }!!
        TestBackend.await { ShopStore.campaigns.value?.takeIf { it.isNotEmpty() } }
        // The block never gives a value, so this call serves only as a pause, letting the page
        // apply the loaded campaigns before it is read.
        TestBackend.await(3) { null }
        return page
    }

    /**
     * The adapter can hold campaigns not on the wishlist, so only those flagged isAddedToWishList
     * count.
     */
    private fun WishlistCampaignsFragment.shown() = (getBinding().recyclerViewWishListCampaigns.adapter as CampaignsAdapter).items.filter { it.isAddedToWishList }

    @Test
    fun aCampaignHeartedOnTheFeedShowsOnTheWishlistAndIsRemoved() {
        LoginScreen().submit("ben@example.test", "Ben#2026")
        val holder = startHome().viewPagerAdapter.fragments[0] as CampaignsHolderFragment
        val current = TestBackend.await { holder.pagerAdapter?.fragments?.get(0) as CampaignsFragment? }!!
        val campaign = TestBackend.await { ShopStore.campaigns.value?.firstOrNull { it.id == "1_c100" } }!!
        current.onCampaignFavoriteClicked(0, campaign)
        // A followed campaign is recorded as the pair ("campaign", "1_c100").
        assertTrue(TestBackend.await { TestBackend.server.subscriptions("ben@example.test").takeIf { ("campaign" to "1_c100") in it } } != null)

        val page = wishlistCampaignsPage()
        val shown = page.shown()
        assertEquals(listOf("1_c100"), shown.map { it.id })
        page.onCampaignToggled(0, shown.first())
        // Waits until the user's subscriptions are empty, not just this one.
        assertTrue(TestBackend.await { TestBackend.server.subscriptions("ben@example.test").takeIf { it.isEmpty() } } != null)
        assertEquals(emptyList<String>(), wishlistCampaignsPage().shown().map { it.id })
    }

    @Test
    fun aGuestHeartingAProductGetsTheLoginPopup() {
        // The guest flags are set and nobody signs in.
        guestApp()
        val list = campaignList()
        val product = list.firstProduct()
        list.addToFavoritesListener(product)(product.variants.first())
        // The popup must be started from the list activity itself.
        assertEquals(LoginPopupActivity::class.java.name, TestBackend.await { shadowOf(list).nextStartedActivity }?.component?.className)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}
