/*
 * Shows the outlet categories as one tab of a shop screen, lets a main category expand into its
 * subcategories, and opens a product list for a tapped category with a shared-element transition.
 * The category data comes from the parent ShopHolderFragment's presenter as LiveData, which this
 * fragment's OutletCategoryPresenter observes once the view exists. ProductListView callbacks such
 * as showProductsForCategory, showProductsPage and setPageIndex then update the list. One
 * TopSmoothScroller, created in onAttach, is retargeted for every scroll, so scrolling depends on
 * attach having run first. A Compose footer links to legal pages and privacy settings.
 */
package de.alrolia.shop.view.fragment

import base.BaseProductsAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import de.alrolia.shop.view.navigator.ActivityStarter
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.home.view.ProductListView
import de.alrolia.shop.R
import de.alrolia.shop.databinding.FragmentOutletBinding
import de.alrolia.shop.legal_page.LegalPageActivity
import de.alrolia.shop.model.response.category.Category
import de.alrolia.shop.presenter.OutletCategoryPresenter
import de.alrolia.shop.use_cases.ShowUsercentricsBannerUseCase
import de.alrolia.shop.view.activity.HtmlSitesActivity
import de.alrolia.shop.view.activity.ProductListActivity
import de.alrolia.shop.view.adapter.CategoriesAdapter
import de.alrolia.shop.view.utils.LegalContentComponent
import app.locale.LocalizedSettings
import org.parceler.Parcels as ParcelUtils
import javax.inject.Inject

class OutletExpandableFragment : InjectableBaseMvpFragment<OutletCategoryPresenter, ProductListView, CategoriesAdapter>(), ProductListView {

    /**
     * Tab metadata is put into the arguments at construction, so requireArguments in onViewCreated
     * finds a bundle and restoreState receives these values.
     */
    init {
        val arguments = Bundle()
        arguments.putInt("selected", R.drawable.ic_shop_selected)
        arguments.putInt("unselected", R.drawable.ic_shop)
        arguments.putInt("page", 1)
        arguments.putInt("tabName", R.string.action_shop)
        arguments.putInt("tabDescription", R.string.outlet_description)
        setArguments(arguments)
    }

    @Inject
    lateinit var languageResourcesProvider: LocalizedSettings

    @Inject
    lateinit var showUsercentricsBannerUseCase: ShowUsercentricsBannerUseCase

    val swipeRefreshLayout get() = (viewBinding as FragmentOutletBinding).swipeRefreshLayout

    /**
     * Null until onAttach; the same instance is reused, with only targetPosition changed per
     * request.
     */
    var topSmoothScroller: TopSmoothScroller? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        topSmoothScroller = TopSmoothScroller(context)
    }

    /**
     * ind is an adapter position; the TopSmoothScroller brings that item to the top of the list.
     */
    override fun setPageIndex(ind: Int) {
        topSmoothScroller?.targetPosition = ind
        recyclerView.layoutManager?.startSmoothScroll(topSmoothScroller)
    }

    /**
     * Each time the fragment starts, the list smooth-scrolls back to the first item.
     */
    override fun onStart() {
        super.onStart()
        topSmoothScroller?.targetPosition = 0
        recyclerView.layoutManager?.startSmoothScroll(topSmoothScroller)
    }

    /**
     * Reaching the end of the data only stops the pull-to-refresh spinner.
     */
    override fun showEndOfList() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun createBinding(): ViewBinding = FragmentOutletBinding.inflate(layoutInflater)

    fun onViewReady() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout.setDistanceToTriggerSync(
            resources.getDimensionPixelSize(
                R.dimen.distance_to_trigger_sync,
            ),
        )
        // The local copy allows a smart cast. The presenter is registered as the observer of the
        // parent's categories using viewLifecycleOwner, so delivery stops when this view is
        // destroyed. If the parent is not a ShopHolderFragment, no observer is registered.
        val outletCategoryPresenter = presenter
        if (outletCategoryPresenter != null) {
            outletCategoryPresenter.restoreState(this, requireArguments())
            (parentFragment as? ShopHolderFragment?).also {
                it?.presenter?.categoriesLiveData?.observe(
                    viewLifecycleOwner,
                    outletCategoryPresenter,
                )
            }
        }
        (viewBinding as FragmentOutletBinding).composeView.setContent {
            LegalContentComponent(
                agbClicked = {
                    ActivityStarter.start(
                        requireActivity(),
                        HtmlSitesActivity::class.java,
                        HtmlSitesActivity.UrlArguments.createMenuItemArgs(R.id.extended_agb),
                        true,
                    )
                },
                imprintClicked = {
                    ActivityStarter.start(
                        requireActivity(),
                        HtmlSitesActivity::class.java,
                        HtmlSitesActivity.UrlArguments.createDeepLinkArgs(
                            languageResourcesProvider.imprintUrl,
                            false,
                            false,
                        ),
                        true,
                    )
                },
                privacyPoliceClicked = {
                    if (languageResourcesProvider.isGerman()) {
                        // German settings open the dedicated legal page; every other language
                        // loads the data protection menu item in HtmlSitesActivity.
                        ActivityStarter.start(
                            requireActivity(),
                            LegalPageActivity::class.java,
                            true,
                        )
                    } else {
                        ActivityStarter.start(
                            requireActivity(),
                            HtmlSitesActivity::class.java,
                            HtmlSitesActivity.UrlArguments.createMenuItemArgs(R.id.extended_data_protection),
                            true,
                        )
                    }
                },
                privacySettingsClicked = {
                    showUsercentricsBannerUseCase.showSecondLayer(requireContext())
                },
            )
        }
    }

    override fun setupUi() {
        (recyclerView?.adapter as? CategoriesAdapter?)?.run {
            // -1 equals RecyclerView.NO_POSITION, the value showProductsForCategory treats as no
            // expanded main category, so this collapses any open category.
            parentIndex = -1
            subcategories.clear()
            notifyDataSetChanged()
        }

        recyclerView?.scrollToPosition(0)
    }

    override fun showProductsForCategory(mainCategoryIndex: Int, categories: List<Category>) {
        val categoriesAdapter = adapter as? CategoriesAdapter?

        if (categoriesAdapter != null) {
            // The incoming list is copied before it is handed to the adapter. Example: with
            // mainCategoryIndex 2, parentIndex becomes 2 and subcategories becomes viewAllCategory
            // followed by the children of main[2]. An index outside the list throws.
            val main = ArrayList(categories)
            if (mainCategoryIndex != RecyclerView.NO_POSITION) {
                categoriesAdapter.parentIndex = mainCategoryIndex
                val children = main[mainCategoryIndex].categories
                categoriesAdapter.subcategories.clear()
                categoriesAdapter.subcategories.add(categoriesAdapter.viewAllCategory)
                categoriesAdapter.subcategories.addAll(children)
            }
            // With NO_POSITION the previous parentIndex and subcategories stay as they were, and
            // only the main list is replaced.
            categoriesAdapter.setItems(main)
        }
    }

    fun setupListeners() {}

    override fun showProductsPage(categoryChildren: ArrayList<Category>, position: Int, name: String) {
        // getChildAt counts attached children, not adapter positions, so the first visible
        // position is subtracted and then one more. Example: first visible 3 and position 5 give
        // child index 1. If no such child or name view exists, nothing is opened.
        val headerView = ((recyclerView.layoutManager as LinearLayoutManager?)
            ?.findFirstVisibleItemPosition() ?: 0)
            .let {
                recyclerView.getChildAt((position - it) - 1)?.findViewById<View>(R.id.categoryName)
            }

        headerView?.run {
            openProductSheet(categoryChildren, name, this)
        }
    }

    override fun openProductSheet(children: ArrayList<Category>, name: String, it: View) {
        val hostActivity = activity
        val intent = Intent(hostActivity, ProductListActivity::class.java)
        val extras = Bundle()
        // ProductListActivity receives the children wrapped with Parceler, the header text, an
        // empty campaign id and fromDeepLink false.
        extras.putString("campaign_id", "")
        extras.putParcelable("categories", ParcelUtils.wrap(children))
        extras.putString("headerText", name)
        extras.putBoolean("fromDeepLink", false)
        intent.putExtras(extras)
        // Without a host activity, the intent is built but never started.
        if (hostActivity != null) {
            // Shared element transition on the tapped category name
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                hostActivity,
                Pair<View, String>(it, ViewCompat.getTransitionName(it)),
            ).toBundle()
            // The transition name is read from the tapped name view, which links it to the
            // matching element in the opened screen.
            hostActivity.startActivity(intent, options)
        }
    }

    /**
     * Returns null until both the presenter and the context exist. The presenter must be an
     * OutletCategoryPresenter and the context a FragmentContextWrapper, otherwise this throws.
     */
    override fun createAdapter(): BaseProductsAdapter<*, *>? = if (presenter != null && context

        != null
    ) {
        // The adapter receives the presenter, the localized settings and the context cast to the
        // Hilt fragment wrapper.
        presenter.let {
            CategoriesAdapter(
                it!!,
                languageResourcesProvider,
                context as FragmentContextWrapper,
            )
        }
    } else {
        null
    }

    /**
     * Reloads categories through the parent holder; this does nothing when the parent is another
     * kind of fragment.
     */
    fun refreshParent() {
        val shopHolderFragment = parentFragment as? ShopHolderFragment

        shopHolderFragment?.run {
            this.loadCategories()
        }
    }

    // Scrolls so that the target item snaps to the top of the list
    class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Without this, LinearSmoothScroller scrolls only as far as needed to make the item
         * visible, instead of aligning it with the top.
         */
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }
}
