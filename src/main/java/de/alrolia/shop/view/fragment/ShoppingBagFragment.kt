/*
 * Builds the bag's view binding by hand from the inflated layout, then configures the shop web
 * view and loads the checkout through the presenter. The web view reports back through this
 * fragment as its listener. A finished page ends the pull-to-refresh spinner, and the page title
 * goes to the view model to fetch order data. The view model's LiveData drives the thank-you page
 * and its contact, survey and validation handling, through observers bound to the view lifecycle.
 * The presenter's view callbacks hide the web view, reveal the thank-you page, show dialogs and
 * snackbars, and close the host activity.
 */
package de.alrolia.shop.view.fragment

import app.shop.callbacks.BrandEventsListener
import android.app.AlertDialog
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import base.BaseProductsAdapter
import app.locale.LocalizedSettings
import app.tracking.AdjustTracker
import app.ui.binding.OrderThankYouBinding
import app.ui.binding.ProgressLayoutBinding
import app.ui.binding.WebViewBinding
import views.BrandWishListView
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.cart.UserData
import de.alrolia.shop.model.response.wishlist.WishListItem
import com.google.android.material.snackbar.Snackbar
import de.alrolia.shop.R
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.PreferencesStore
import de.alrolia.shop.presenter.BrandWishListPresenter
import de.alrolia.shop.shopping_bag.ShareTarget
import de.alrolia.shop.shopping_bag.ShoppingBagViewModel
import de.alrolia.shop.use_cases.DeviceTokenStore
import de.alrolia.shop.view.activity.BaseNavigationActivity
import de.alrolia.shop.view.activity.ShoppingBagActivity
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import de.alrolia.shop.view.webview.WebViewListener

/**
 * The shopping bag: the shop's web checkout in a web view (home tab 3 and ShoppingBagActivity).
 * The presenter loads the checkout URL; when the shop reports an order, the thank-you page below
 * the web view shows it.
 */
class ShoppingBagFragment :
    HiltShoppingBagBase<BrandWishListPresenter, BrandWishListView, BaseProductsAdapter<*, *>>(),
    WebViewListener, BrandWishListView, BrandEventsListener {

    /**
     * Read from initViews and the view callbacks; reading one before it is assigned throws.
     */
    lateinit var activityNavigator: AlroliaActivityNavigator
    lateinit var sharedPreferences: AppPreferences
    lateinit var languageResources: LocalizedSettings
    lateinit var adjustEventLogger: AdjustTracker
    lateinit var persistentSharedPreferences: PreferencesStore
    lateinit var deviceTokenManager: DeviceTokenStore

    /**
     * Scoped to this fragment; its LiveData feeds the observers in initViews and the thank-you
     * binding.
     */
    val shoppingBagViewModel: ShoppingBagViewModel by viewModels()

    /**
     * Assigned only in createBinding; initViews and every callback read it, so reading it before
     * createBinding throws.
     */
    lateinit var binding: WebViewBinding

    /**
     * Whether the web view dialog is shown; HideWebViewDialogAction closes it.
     */
    val showWebViewDialog = mutableStateOf(false)

    var isEditMode = false
        private set

    override fun createBinding(): ViewBinding {
        // Inflated without a parent; this root becomes the binding's root view.
        val root = layoutInflater.inflate(R.layout.fragment_shopping_bag, null, false) as RelativeLayout
        // The thank-you layout's binding gets the view model now and its lifecycle owner later, in
        // statusBindingLifecycle.
        val statusHolder = OrderThankYouBinding(null, findRequiredView(root, R.id.statusHolder))
        statusHolder.setViewModel(shoppingBagViewModel)
        // The arguments are positional, so their order must match WebViewBinding's constructor.
        binding = WebViewBinding(
            root,
            findRequiredView<ComposeView>(root, R.id.composeView),
            ProgressLayoutBinding.bind(findRequiredView<LinearLayout>(root, R.id.layoutProgressBar)),
            findRequiredView(root, R.id.contentLayout),
            findRequiredView<WebView>(root, R.id.webView),
            findRequiredView(root, R.id.refreshLayout),
            statusHolder,
            findRequiredView<WebView>(root, R.id.secondaryWebView),
            findRequiredView(root, R.id.alroliaWebView),
        )
        return binding
    }

    /**
     * A missing id fails creation at once, naming the id's resource, instead of causing a later
     * null dereference.
     */
    private fun <T : View> findRequiredView(root: View, id: Int): T =
        ViewBindings.findChildViewById(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    override fun initViews() {
        // Runs first so the thank-you page stays hidden until showSuccessAction.
        statusBindingLifecycle()
        binding.alroliaWebView.apply {
            setLanguageResourceProvider(languageResources)
            (activity as? BaseNavigationActivity<*, *>)?.let {
                configure(sharedPreferences, deviceTokenManager, this@ShoppingBagFragment, it, activityNavigator)
            }
            listener = this@ShoppingBagFragment
            shoppingBagListener = shoppingBagViewModel
        }
        // Pull-to-refresh reloads the checkout; onPageFinished stops the spinner.
        binding.refreshLayout.setOnRefreshListener { presenter?.openCheckout() }

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // not duplicated when it is recreated.
        shoppingBagViewModel.validationState.observe(viewLifecycleOwner) {
            ObserveSuccessPageDataLambda1(this).invoke(it)
        }
        shoppingBagViewModel.successPageData.observe(viewLifecycleOwner) {
            ObserveSuccessPageDataLambda2(this).invoke(it)
        }
        shoppingBagViewModel.contactAlroliaLiveData.observe(viewLifecycleOwner) {
            // A value that is not a ShareTarget reaches the handler as null.
            ObserveSuccessPageDataLambda3(this).invoke(it as? ShareTarget)
        }
        shoppingBagViewModel.zenLoopSurveyImageModelLiveData.observe(viewLifecycleOwner) {
            ZenLoopSurveyUrlListener(this).invoke(it)
        }
        // The first checkout load, after the web view is configured.
        presenter?.openCheckout()
    }

    private fun statusBindingLifecycle() {
        (binding.statusHolder as? OrderThankYouBinding)?.lifecycleOwner = viewLifecycleOwner
        binding.statusHolder.root.visibility = View.GONE
    }

    fun setEditMode(editMode: Boolean) {
        isEditMode = editMode
    }

    /**
     * The thank-you page's contact link: writes to the shop by email.
     */
    fun onContactClick() {
        // The observer set in initViews handles this value; LiveData.value must be set on the main
        // thread.
        shoppingBagViewModel.contactAlroliaLiveData.value = ShareTarget.EmailTarget()
    }

    override fun loadUrl(url: String) {
        binding.alroliaWebView.loadTrackedUrl(url)
    }

    /**
     * The order is placed: the checkout web view makes way for the thank-you page.
     */
    override fun showEmptyState() {
        binding.alroliaWebView.visibility = View.GONE
    }

    override fun showSuccessAction() {
        // Reveals the thank-you page hidden in statusBindingLifecycle.
        binding.statusHolder.root.visibility = View.VISIBLE
    }

    /**
     * The remote config's offer after an order: its action opens in the browser.
     */
    override fun showSuccessDialog(imageUrl: String, action: String) {
        // OK opens the action in the browser; Cancel only dismisses.
        AlertDialog.Builder(requireContext())
            .setMessage(action)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                activityNavigator.openUrlInBrowser(activity, action)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Only a ShoppingBagActivity host is finished; as a home tab the fragment stays.
     */
    override fun close() {
        (activity as? ShoppingBagActivity)?.finish()
    }

    override fun showSnackbar(layout: View?, text: String) {
        // With no layout given, the snackbar anchors on the binding's root.
        Snackbar.make(layout ?: binding.root, text, Snackbar.LENGTH_LONG).show()
    }

    // The bag shows no wish list; the presenter's wish list callbacks have nothing to update here.
    override fun showUserData(userData: UserData?) {}
    override fun showWishList(items: List<WishListItem>?, relatedItems: List<WishListItem>?) {}
    override fun onCampaignAdded(position: Int, campaign: Campaign?) {}
    override fun onCampaignRemoved(position: Int, campaign: Campaign?) {}
    override fun onCampaignRemoveFailed() {}
    override fun onCampaignUpdateFailed(position: Int, campaign: Campaign?) {}
    override fun onCampaignBrandAdded(position: Int) {}
    override fun onCampaignBrandRemoved(position: Int) {}
    override fun onBrandAdded(brand: Brand?, position: Int, campaign: Campaign?) {}
    override fun onBrandAddFailed() {}
    override fun onBrandRemoved(brand: Brand?, position: Int) {}

    override fun onPageFinished() {
        // Ends the spinner started by a pull-to-refresh.
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * The checkout's success page carries the order id as its title.
     */
    override fun onTitleReceived(title: String) {
        shoppingBagViewModel.retrieveOrderData(title)
    }
}
