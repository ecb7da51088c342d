/*
 * Runs the onboarding screen on which the user marks brands as favourites. onCreate inflates the
 * layout, checks each required child view and builds the binding from them. It then wires the
 * presenter's LiveData to this activity, sets up the grid and starts three presenter-held
 * subscriptions that load brands, favourites and upcoming campaigns. Favourite toggles go through
 * the interactor. updateBrandFavorite and setBrandFavorite then flip the brand's flags and refresh
 * its row. For upcoming brands they also change the campaign's wish-list entry, found in the map
 * that showCampaignBrands last stored.
 */
package de.alrolia.shop.view.activity

import android.os.Bundle
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding
import de.alrolia.shop.view.activity.OnBoardingFinishClickListener
import app.home.view.BrandFavoriteView
import de.alrolia.shop.R
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.utils.ModelUtils
import de.alrolia.shop.presenter.BrandsMapObserver
import de.alrolia.shop.presenter.BrandsObserver
import de.alrolia.shop.presenter.OnBoardingAddFavoriteCallback
import de.alrolia.shop.presenter.OnBoardingBrandAddObserver
import de.alrolia.shop.presenter.OnBoardingBrandAddObserver as OnBoardingBrandRemoveObserver
import de.alrolia.shop.presenter.HotBrandsCallable as OnBoardingLoadBrandsAction
import de.alrolia.shop.presenter.OnBoardingLoadSubscriber
import de.alrolia.shop.presenter.OnBoardingPresenter2
import de.alrolia.shop.presenter.OnBoardingFavoriteResultCallback as OnBoardingRemoveFavoriteCallback
import de.alrolia.shop.presenter.OnBoardingFavoriteResultCallback
import de.alrolia.shop.model.response.cart.UserData
import de.alrolia.shop.view.adapter.OnBoardingBrandsAdapter
import de.alrolia.shop.view.adapter.OnBoardingBrandsAdapter.OnBrandActionListener
import decoration.SpacingItemDecoration
import app.scheduling2.MainThreadHolder
import rx.Observable
import rx.internal.operators.OnSubscribeDefer
import app.scheduling3.RxSchedulers

class OnBoardingActivity : OnBoardingActivityBase<OnBoardingPresenter2, BrandFavoriteView>(), BrandFavoriteView,
    OnBrandActionListener {

    lateinit var binding: CardItemBinding
    lateinit var brandsAdapter: OnBoardingBrandsAdapter
    /**
     * Holds the map from the last showCampaignBrands call, and is empty until then. The upcoming
     * branches search it to find a brand's campaign.
     */
    @JvmField var brandsListMap: Map<out Campaign, List<Brand>> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_onboarding, null, false)
        // Id of the child view reported when a required view is missing
        var missingId = R.id.action_bar_container
        val actionBarContainer = ViewBindings.findChildViewById<android.view.View>(view, R.id.action_bar_container) as CardView?
        if (actionBarContainer != null) {
            // missingId is reassigned before each lookup, so a null result leaves it naming the
            // view that failed. If brands_list_view is absent, for example, the exception below
            // reports that id.
            missingId = R.id.add_later_button
            val addLaterButton = ViewBindings.findChildViewById<android.view.View>(view, R.id.add_later_button) as Button?
            if (addLaterButton != null) {
                missingId = R.id.brands_list_view
                val brandsListView = ViewBindings.findChildViewById<android.view.View>(view, R.id.brands_list_view) as RecyclerView?
                if (brandsListView != null) {
                    missingId = R.id.skip
                    val skip = ViewBindings.findChildViewById<android.view.View>(view, R.id.skip) as TextView?
                    if (skip != null) {
                        // The binding is built only once all four children are non-null, from the
                        // root and those children.
                        val layout = view as RelativeLayout
                        binding = CardItemBinding(layout, actionBarContainer, addLaterButton, brandsListView, skip)
                        setContentView(layout)
                        // Both observers use this activity as lifecycle owner, so LiveData stops
                        // delivering once it is destroyed.
                        presenter!!.brandsLiveData.observe(this, OnBoardingListObserver(this))
                        presenter!!.favoriteCount.observe(this, OnBoardingButtonObserver(this))
                        // Setting the adapter's listener to this routes brand actions back to this
                        // activity.
                        brandsAdapter = OnBoardingBrandsAdapter().also { it.listener = this }
                        SpacingItemDecoration().apply {
                            spacing = resources.getDimensionPixelSize(R.dimen.material_design_margin_octuple)
                        }.run {
                            (binding.contentView as RecyclerView).layoutManager = GridLayoutManager(this@OnBoardingActivity, 2).apply {
                                spanSizeLookup = OnBoardingSpanSizeLookup(this@OnBoardingActivity)
                            }
                            (binding.contentView as RecyclerView).adapter = brandsAdapter
                            (binding.contentView as RecyclerView).addItemDecoration(this)
                        }
                        // A single listener instance handles clicks on both views.
                        OnBoardingFinishClickListener(this, 2).let {
                            binding.actionView.setOnClickListener(it)
                            binding.titleText.setOnClickListener(it)
                        }
                        // OnSubscribeDefer delays the brand-load action until subscription. It
                        // runs on the IO scheduler, and results arrive on the main thread.
                        presenter!!.addSubscriptions(
                            Observable.create(OnSubscribeDefer(OnBoardingLoadBrandsAction(presenter!!)))
                                .subscribeOn(RxSchedulers.getIoScheduler())
                                .observeOn(MainThreadHolder.getInstance())
                                .subscribe(OnBoardingLoadSubscriber(presenter!!))
                        )
                        // No scheduler operators are applied here, so this runs on whatever
                        // threads the interactor's observable uses.
                        presenter!!.addSubscriptions(presenter!!.interactor.getFavouriteBrands().subscribe(de.alrolia.shop.presenter.FavouritesMarkObserver(presenter!!)))
                        // A missing user id is sent as an empty string.
                        presenter!!.addSubscriptions(
                            presenter!!.interactor.getUpcomingBrands(
                                presenter!!.preferences.getLanguage().name,
                                presenter!!.preferences.getUserId() ?: ""
                            ).subscribe(BrandsMapObserver(presenter!!))
                        )
                        return
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val REQUEST_NONE = 0
    }

    /**
     * Marks the brand favourite and checked. Upcoming brands sit in the carousel, so only its
     * adapter is refreshed and the brand's campaign is added to the wish list. If carouselHolder
     * is null, the refresh is skipped but the wish-list request still runs. Other brands refresh
     * their row in the main adapter.
     */
    override fun updateBrandFavorite(brand: Brand, adapterPosition: Int, upcoming: Boolean) {
        brand.isFavorite = true
        brand.isChecked = true
        if (upcoming) {
            brandsAdapter.carouselHolder?.let { it.carouselAdapter.notifyItemChanged(adapterPosition) }
            // Casts away the out-projection to match the lookup's parameter type.
            val campaign = ModelUtils.findCampaignForBrand(brandsListMap as Map<Campaign, List<Brand>>, brand)
            presenter!!.addSubscriptions(presenter!!.interactor.addCampaignToWishList(campaign).subscribe(OnBoardingFavoriteResultCallback(presenter!!)))
        } else {
            brandsAdapter.notifyItemChanged(adapterPosition)
        }
    }

    /**
     * Mirrors updateBrandFavorite: it clears both flags and, for upcoming brands, removes the
     * campaign from the wish list.
     */
    override fun setBrandFavorite(brand: Brand, adapterPosition: Int, upcoming: Boolean) {
        brand.isFavorite = false
        brand.isChecked = false
        if (upcoming) {
            brandsAdapter.carouselHolder?.let { it.carouselAdapter.notifyItemChanged(adapterPosition) }
            val campaign = ModelUtils.findCampaignForBrand(brandsListMap as Map<Campaign, List<Brand>>, brand)
            presenter!!.addSubscriptions(presenter!!.interactor.removeCampaignFromWishList(campaign).subscribe(OnBoardingRemoveFavoriteCallback(presenter!!)))
        } else {
            brandsAdapter.notifyItemChanged(adapterPosition)
        }
    }

    /**
     * Only the brand id goes to the interactor. The callback keeps the brand, position and
     * upcoming flag to act on the result.
     */
    fun addToFavorites(brand: Brand, adapterPosition: Int, upcoming: Boolean) {
        presenter!!.addSubscriptions(
            presenter!!.interactor.addBrandToWishList(brand.id)
                .subscribe(OnBoardingAddFavoriteCallback(presenter!!, brand, adapterPosition, upcoming))
        )
    }

    /**
     * Sends a removal request by brand id, passing the same brand context to the observer.
     */
    fun removeFromFavorites(brand: Brand, adapterPosition: Int, upcoming: Boolean) {
        presenter!!.addSubscriptions(
            presenter!!.interactor.removeBrandFromWishList(brand.id)
                .subscribe(OnBoardingBrandRemoveObserver(presenter!!, brand, adapterPosition, upcoming))
        )
    }

    override fun showCampaignBrands(brandMap: Map<out Campaign, List<Brand>>) {
        brandsListMap = brandMap

        // Campaigns with more than three brands contribute only their first two
        val items = ArrayList<Brand>()
        // A campaign with 5 brands adds its first 2, while one with exactly 3 adds all 3.
        brandMap.map {
            if (it.value.size > 3) it.value.subList(0, 2) else it.value
        }.forEach {
            items.addAll(it)
        }

        // Every collected brand is flagged upcoming, including any beyond the first 25. The list
        // is then capped at 25, and subList returns a view of items, not a copy.
        val shownItems = items.apply { forEach { it.isUpcoming = true } }.let {
            if (it.size > 25) it.subList(0, 25) else it
        }

        // The count starts from the current value, or 0 if unset, and adds the shown favourites.
        // With a value of 2 and 3 favourites shown it becomes 5. A repeated call counts the same
        // favourites again.
        val favoritesCount = presenter!!.favoriteCount
        var count = favoritesCount.value ?: 0
        shownItems.forEach {
            if (it.isFavorite) count++
        }
        favoritesCount.value = count

        // Replaces the carousel contents and then redraws the whole adapter.
        brandsAdapter.carouselItems.apply {
            clear()
            addAll(shownItems)
        }
        brandsAdapter.notifyDataSetChanged()
    }

    /**
     * User data is ignored on this screen.
     */
    override fun showUserData(userData: UserData) {}

    /**
     * When there are no favourites, the activity moves straight on to the next screen.
     */
    override fun showFavoriteEmpty() {
        ActivityNavigator.navigateNext(this)
    }
}
