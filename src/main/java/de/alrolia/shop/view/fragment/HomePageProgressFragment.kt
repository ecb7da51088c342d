package de.alrolia.shop.view.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseProductsAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import de.alrolia.shop.R
import de.alrolia.shop.common.PriceFormatter
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.view.utils.ScarcityLabelFormatter
import utils.KeyboardUtil
import de.alrolia.shop.view.activity.HomePageActivity
import fragments.PageViewHost
import interactors.Interactor
import mvp.MvpPresenter
import base.BaseView as MvpView

abstract class HomePageProgressFragment<P : MvpPresenter<V, out Interactor>, V : MvpView, A : BaseProductsAdapter<*, *>>() :
    PageViewHost<P, V, A>() {

    override val progressBarId: Int
        get() = R.id.layoutProgressBar

    /**
     * The helpers the injector sets on every home page: the text formatter, the price formatter,
     * the user's settings and the keyboard helper.
     */
    lateinit var utils: ScarcityLabelFormatter

    lateinit var commonHelper: PriceFormatter

    lateinit var preferences: AppPreferences

    lateinit var tracker: KeyboardUtil

    /**
     * The page's list: its adapter (made once by createAdapter), the layout's recyclerView and the
     * emptyView shown when there is nothing to list. Pages without a recyclerView have no list.
     */
    var adapter: BaseProductsAdapter<*, *>? = null

    lateinit var recyclerView: RecyclerView

    lateinit var emptyView: View

    /** Set while the list is being reloaded. */
    var isRefreshing = false

    open fun createAdapter(): BaseProductsAdapter<*, *>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView?>(R.id.recyclerView)?.let { list ->
            recyclerView = list
            view.findViewById<View?>(R.id.emptyView)?.let { emptyView = it }
            if (adapter == null) {
                adapter = createAdapter()
            }
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = adapter
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showSnackbar(layout: View?, text: String) {
        if (layout != null && isAdded) {
            Snackbar.make(layout, text, Snackbar.LENGTH_LONG).show()
        }
    }

    fun showSnackbar(text: String) {
        showSnackbar(view, text)
    }

    /**
     * ShoppingBagFragment gets toolbar scroll flags 4, every other subclass 5; a host that is not
     * a HomePageActivity gets none.
     */
    /** The checkout web view shows and hides the page's progress bar while pages load. */
    fun isProgressVisible(): Boolean = view?.findViewById<View>(progressBarId)?.visibility == View.VISIBLE

    fun setProgressVisible(visible: Boolean) = if (visible) showProgress() else hideProgress()

    final override fun showHomePageProgress() {
        val activity = requireActivity() as? HomePageActivity
        if (activity != null) {
            if (this is ShoppingBagFragment) {
                activity.setToolbarScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)
            } else {
                activity.setToolbarScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)
            }
        }
    }

    /**
     * These hooks are final and empty, so subclasses cannot add behaviour to them.
     */
    final override fun initContext() {}

    final override fun onLoadingFinished() {}

    final override fun onDataLoaded() {
    }

    final override fun onErrorShown() {}

    final override fun onEmptyStateShown() {}
}
