/*
 * Shows the shop start page as a list fragment. It builds a StartPageAdapter around the presenter,
 * listens to the interactor's live data and turns each content emission into list rows. It also
 * opens product, product list and legal pages when the user acts. onViewCreated starts loading
 * with loadStartPage(false), and refresh reloads with loadStartPage(true) after clearing the
 * adapter. Impression tracking for the first row runs on resume, on refresh and on each content
 * emission after the first, and queued teaser events are sent on start.
 */
package de.alrolia.shop.view.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import de.alrolia.shop.R
import de.alrolia.shop.databinding.FragmentMarketplaceBinding
import de.alrolia.shop.legal_page.LegalPageActivity
import de.alrolia.shop.model.database.model.StartPageContentData as StartPageContentData2
import de.alrolia.shop.model.interactor.StartPageInteractorImpl
import de.alrolia.shop.presenter.OneShopTeaserPresenter
import de.alrolia.shop.use_cases.ProductPriceMapper
import de.alrolia.shop.use_cases.ShowUsercentricsBannerUseCase
import de.alrolia.shop.view.activity.HtmlSitesActivity
import de.alrolia.shop.view.activity.ProductListActivity
import de.alrolia.shop.view.adapter.StartPageAdapter
import de.alrolia.shop.view.adapter.StartPageAdapter.ElementItem
import de.alrolia.shop.view.utils.LegalContentComponent
import decoration.SpacingItemDecoration
import base.BaseProductsAdapter
import app.locale.LocalizedSettings
import app.home.view.StartPageView
import utils.RemoteConfigHelper
import javax.inject.Inject

@AndroidEntryPoint
class StartPageFragment : HiltMvpListFragment<OneShopTeaserPresenter, StartPageView, StartPageAdapter>(), StartPageView {
    /**
     * The arguments are set in the constructor, so each instance carries its selected and
     * unselected icons and its tab name without the caller passing a bundle.
     */
    init {
        val arguments = Bundle().apply {
            putInt("selected", R.drawable.ic_marketplace_selected)
            putInt("unselected", 2131231473)
            putInt("tabName", R.string.action_marketplace)
        }
        setArguments(arguments)
    }

    @Inject
    lateinit var languageResourcesProvider: LocalizedSettings

    @Inject
    lateinit var showUsercentricsBannerUseCase: ShowUsercentricsBannerUseCase

    @Inject lateinit var getPriceUseCase : ProductPriceMapper

    private var gridSpacingDecoration: SpacingItemDecoration? = null
    var scrollPosition = 0
    var pageIndex = 0
    /**
     * Stays false until the first content emission has been handled; the observer uses it to skip
     * impression tracking on that first emission only.
     */
    private var contentLoaded = false

    @Inject
    lateinit var firebaseRemoteConfigUtil: RemoteConfigHelper

    /**
     * The cast holds because createBinding always inflates FragmentMarketplaceBinding; any other
     * binding would throw here.
     */
    val binding get() = viewBinding as FragmentMarketplaceBinding

    override fun onNetworkError() {}

    /**
     * The order matters: the adapter and the presenter's teaser events are cleared before the
     * reload, so the new emission's rows are appended to an empty list rather than added after the
     * old ones.
     */
    override fun refresh() {
        (adapter as? StartPageAdapter)?.clearItems()
        showRefreshIndicator()
        presenter?.teaserEvents = listOf()
        trackFirstItemImpression()
        presenter?.loadStartPage(true)
    }

    override fun setupUi() {
    }

    override fun onContentEmpty() {
    }

    override fun openProduct(productId: String, scarcityState: String?) {
        navigator.openProductDetailsById(activity, productId)
    }

    override fun openProductList(query: String, filterId: String?, view: TextView, bannerUrl: String?) {
        val startIntent = Intent(activity, ProductListActivity::class.java)
        // The match is case-sensitive. For "x/campaign/123/abc", substringAfter gives "/123/abc"
        // and split gives ["", "123", "abc"], so campaignId is "123". With nothing after the next
        // slash, getOrNull yields null.
        if (query.contains("campaign", false)) {
            val campaignId = query.substringAfter("campaign", query).split("/").getOrNull(1)
            startIntent.putExtras(ProductListActivity.createBundle(campaignId, query, false, bannerUrl))
        } else {
            startIntent.putExtras(
                Bundle().apply {
                    putString("queryUrl", query)
                    putString("headerText", filterId)
                    putString("bannerUrl", "")
                    putBoolean("fromDeepLink", false)
                }
            )
        }
        // Without an attached activity nothing is started, and the built intent is dropped.
        activity?.let {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                it,
                androidx.core.util.Pair(view, ViewCompat.getTransitionName(view))
            ).toBundle()
            ContextCompat.startActivity(it, startIntent, options)
        }
    }

    override fun createAdapter(): BaseProductsAdapter<*, *>? {
        // With no presenter this returns null and setup() is never called.
        return presenter?.let {
            StartPageAdapter(
                utils,
                commonHelper,
                it,
                preferences,
                firebaseRemoteConfigUtil,
                getPriceUseCase,
                languageResourcesProvider,
            )
        }?.apply { setup() }
    }

    val hideProgressRunnable = Runnable {
        binding.d.visibility = View.GONE
    }

    /**
     * Makes d visible and posts hideProgressRunnable to set it GONE 200 ms later, however long the
     * load actually takes.
     */
    private fun showRefreshIndicator() {
        binding.d.visibility = View.VISIBLE
        binding.d.postDelayed(hideProgressRunnable, 200)
    }

    private fun trackFirstItemImpression() {
        // Tracking happens only when the presenter and adapter exist, the adapter has at least one
        // row and that first row is a list row. Single element rows are never tracked here.
        if (presenter != null && adapter != null && (adapter as? StartPageAdapter)?.currentItems()?.isNotEmpty() == true) {
            val item = (adapter as StartPageAdapter).currentItems()[0]

            if (item is ElementItem.ElementListItem) {
                // value[0] exists because the observer adds list rows only for non-empty headline
                // or slider lists. The event is recorded at position 0, 0 and sent at once.
                presenter?.addTeaserEvent(item.value[0], 0, 0)
                presenter?.sendTeaserEvents()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        presenter?.sendTeaserEvents()
    }

    override fun onResume() {
        super.onResume()
        trackFirstItemImpression()
    }

    @SuppressLint("InflateParams")
    override fun createBinding(): ViewBinding {
        return FragmentMarketplaceBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any decoration from an earlier view is removed first, so recreating the view does not
        // stack the spacing twice.
        gridSpacingDecoration?.let { recyclerView.removeItemDecoration(it) }
        gridSpacingDecoration = SpacingItemDecoration(
            resources.getDimensionPixelSize(R.dimen.material_design_margin_triple),
            0
        ).apply {
            // space below each item
            bottomSpace = resources.getDimensionPixelSize(R.dimen.campaign_card_items_bottom_space)
        }
        gridSpacingDecoration?.let { recyclerView.addItemDecoration(it) }

        showRefreshIndicator()

        binding.c.addOnScrollListener(StartPageScrollListener(this))

        presenter?.apply {
            (interactor as StartPageInteractorImpl).apply {
                // A fresh MutableLiveData is observed with viewLifecycleOwner, so the observer is
                // removed when this view is destroyed and a new view gets its own instance.
                localData = MutableLiveData()
                localData.observe(
                    viewLifecycleOwner,
                    Observer {
                        val contentData = it as StartPageContentData2

                        this@StartPageFragment.setProgressVisible(false)

                        (adapter as? StartPageAdapter)?.apply {
                            // Rows are appended in a fixed order: all headlines as one list row,
                            // then all sliders as one list row, then one single row per item. Null
                            // or empty groups add nothing.
                            contentData.headlines?.let { headlines ->
                                if (headlines.isNotEmpty()) items.add(ElementItem.ElementListItem(headlines))
                            }
                            contentData.sliders?.let { sliders ->
                                if (sliders.isNotEmpty()) items.add(ElementItem.ElementListItem(sliders))
                            }
                            contentData.items?.let { items ->
                                if (items.isNotEmpty()) this.items.addAll(items.map { ElementItem.SingleElementItem(it) })
                            }
                            notifyDataSetChanged()
                        }

                        // On the first emission this is skipped. On later ones the new first row
                        // is tracked.
                        if (contentLoaded) {
                            trackFirstItemImpression()
                        }
                        contentLoaded = true
                    }
                )
            }
        }
        // Loading is triggered only after the observer is attached, so its result reaches the
        // adapter.
        presenter?.loadStartPage(false)

        binding.b.setContent {
            LegalContentComponent(
                agbClicked = { navigator.openActivity(requireActivity(),
                    HtmlSitesActivity::class.java, HtmlSitesActivity.UrlArguments.createMenuItemArgs(R.id.extended_agb), true)
                },
                imprintClicked = { navigator.openActivity(requireActivity(),
                    HtmlSitesActivity::class.java, HtmlSitesActivity.UrlArguments.createDeepLinkArgs(languageResourcesProvider.imprintUrl, false, false), true)
                },
                privacyPoliceClicked = {
                    if (languageResourcesProvider.hasLegalPage()) {
                        navigator.openActivity(requireActivity(), LegalPageActivity::class.java, true)
                    } else {
                        navigator.openActivity(requireActivity(),
                            HtmlSitesActivity::class.java, HtmlSitesActivity.UrlArguments.createMenuItemArgs(R.id.extended_data_protection), true)
                    }
                },
                privacySettingsClicked = {
                    showUsercentricsBannerUseCase(requireContext())
                }
            )
        }
    }

}
