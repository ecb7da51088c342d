/*
 * Drives the product search screen: a mixed list of recent, suggested and popular terms, a
 * carousel of up to five campaigns, and Compose-hosted loading, legal and network-error views. The
 * presenter calls the FilterView methods, which set fields on SearchAdapter and refresh it.
 * SearchAdapter.getItem then merges its three lists into at most six rows, each tagged with a type
 * string that SuggestionViewHolder.bind switches on. onCreate must run before those callbacks
 * matter, since it creates the binding and the adapters they use and seeds the presenter from
 * stored terms. It also starts collecting SearchViewModel.uiState into SearchStateCollector, which
 * toggles the loading overlay and opens result screens.
 */
package de.alrolia.shop.view.search

import base.BaseProductsAdapter
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import app.home.view.FilterView
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivitySearchProductsBinding
import databinding.ItemSearchProductsBinding
import de.alrolia.shop.R
import de.alrolia.shop.legal_page.LegalPageActivity
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.tracking.TrackingEventFactory as TrackingContext
import de.alrolia.shop.model.tracking.events.CustomerSearchedEvent as SearchEvent
import de.alrolia.shop.presenter.SearchPresenter
import de.alrolia.shop.product_details.PopularSearchRemover
import de.alrolia.shop.use_cases.ShowUsercentricsBannerUseCase
import de.alrolia.shop.view.activity.HtmlSitesActivity
import de.alrolia.shop.view.adapter.CampaignsAdapter
import de.alrolia.shop.view.fragment.NetworkErrorComponent
import de.alrolia.shop.view.utils.LegalContentComponent
import de.alrolia.shop.view.viewmodel.CampaignsViewModel
import decoration.SpacingItemDecoration
import app.shop.callbacks.CampaignsListener as CampaignActionHandler
import java.util.ArrayList
import java.util.Collections
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.launch
import listeners.SearchViewClosedFocusListener
import app.locale.LocalizedSettings
import timber.log.Timber

/**
 * Serves as the presenter's FilterView and as the campaign adapter's guestListener, so campaign
 * clicks come back to onCampaignClicked.
 */
@AndroidEntryPoint
class SearchProductsActivity :
    HiltSearchActivity<SearchPresenter, FilterView>(),
    FilterView,
    CampaignActionHandler {

    @Inject
    lateinit var showUsercentricsBannerUseCase: ShowUsercentricsBannerUseCase

    @Inject
    lateinit var languageResourcesProvider: LocalizedSettings

    /**
     * Assigned in onCreate before any view is touched; SearchStateCollector also reaches
     * composeNetworkError through it.
     */
    lateinit var binding: ActivitySearchProductsBinding

    /**
     * Both adapters stay null until onCreate, so presenter callbacks that arrive earlier are
     * dropped by the safe calls.
     */
    private var searchAdapter: SearchAdapter? = null
    private var resultsAdapter: CampaignsAdapter? = null
    /**
     * Created lazily by viewModels(); its uiState is collected in onCreate and showSearchQuery
     * feeds it terms through checkForBrand.
     */
    private val searchViewModel: SearchViewModel by viewModels()

    /**
     * Obtained in onCreate via ViewModelProvider; its campaign list fills the carousel.
     */
    private lateinit var campaignsViewModel: CampaignsViewModel

    /**
     * Replaces the suggestion list for the current text. Each element is cast to String, so a
     * non-string entry throws, and the refresh redraws all rows.
     */
    override fun showFilterOptions(textToFilter: String, list: ArrayList<*>?) {
        searchAdapter?.apply {
            query = textToFilter
            // Terms that are already stored as search terms are not offered as suggestions
            this.suggestions = ArrayList(list!!.map { it as String }).filterTo(ArrayList()) {
                !preferences.getSelectedSearchItems().contains(it)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Clears the carousel first so results never pile up across queries; an empty list hides both
     * header and carousel instead of leaving an empty strip.
     */
    override fun showSearchResults(constraint: String, filteredResults: List<*>) {
        resultsAdapter?.clearCampaigns()
        if (filteredResults.isEmpty()) {
            binding.topCampaignsHeader.visibility = View.GONE
            binding.topCampaigns.visibility = View.GONE
        } else {
            binding.topCampaignsHeader.visibility = View.VISIBLE
            binding.topCampaigns.visibility = View.VISIBLE
            resultsAdapter?.addCampaigns(filteredResults.map { it as Campaign })
        }
    }

    override fun showFilteredResults(constraint: String, recentSearches: List<*>) {
        // Reverses the passed list in place, so the caller's list is mutated too, and the adapter
        // gets the terms in the opposite of the order it was handed.
        Collections.reverse(recentSearches)

        searchAdapter?.apply {
            query = constraint
            this.recentSearches = ArrayList(recentSearches.map { it as String })
            notifyDataSetChanged()
        }
    }

    /**
     * Only the popular list and the query change here; suggestions and recents set earlier stay in
     * the adapter.
     */
    override fun showPopularSearches(constraint: String, popularSearches: List<String>) {
        searchAdapter?.apply {
            query = constraint
            this.popularSearches = ArrayList(popularSearches)
            notifyDataSetChanged()
        }
    }

    /**
     * Expands the app bar, records a search event through the presenter's tracking service, then
     * hands the term to the view model; SearchStateCollector acts on whatever uiState follows.
     */
    override fun showSearchQuery(searchTerm: String?) {
        binding.appBarLayout.setExpanded(true)
        presenter?.let { searchPresenter ->
            val trackingService = searchPresenter.trackingService
            val pageViewId = searchPresenter.pageViewId
            // A null term is tracked as an empty string, and empty test group entries are dropped
            // from pageVariantIds.
            trackingService.track(
                SearchEvent(
                    searchTerm = searchTerm.orEmpty(),
                    customerId = TrackingContext.getSharedPreferences().getUserId(),
                    countryCode = TrackingContext.getSharedPreferences().getLanguage().name.uppercase(),
                    shopVisitorId = TrackingContext.getSharedPreferences().getShopVisitorId(),
                    shopSessionId = TrackingContext.sessionId,
                    occurredAt = android.support.v4.media.a_2.a(),
                    newPageView = false,
                    pageViewId = pageViewId,
                    pageVariantIds = TrackingContext.getSharedPreferences().getTestGroupSet().filter { it.length > 0 },
                    breadcrumbs = TrackingContext.breadcrumbs,
                    consents = TrackingContext.buildConsents(),
                    platform = TrackingContext.getPlatform(),
                    shopClientId = TrackingContext.buildSourceId()
                )
            )
        }
        // A null term reaches the view model as an empty string as well.
        searchViewModel.checkForBrand(searchTerm.orEmpty())
    }

    // Suggestions reach this screen through showFilterOptions.
    override fun showSuggestions(query: String, suggestions: List<*>) = Unit

    override fun setResultCount(count: Int) {
        binding.clearButton.visibility = count
    }

    /**
     * Campaign impressions are not handled on this screen.
     */
    override fun onCampaignDisplayed(
        posterOffset: Int,
        campaignOffset: Int,
        campaign: Campaign?,
        containerId: String?
    ) = Unit

    /**
     * The poster and title views go to the navigator with the campaign; the exit callback set in
     * onCreate handles SimpleDraweeView shared elements when the transition ends.
     */
    override fun onCampaignClicked(campaign: Campaign, simpleDraweeViewCampaign: SimpleDraweeView?, textViewTitle: TextView?, position: Int, sectionIndex: Int, type: String) {
        navigator.openCampaign(this@SearchProductsActivity, campaign, simpleDraweeViewCampaign, textViewTitle)
    }

    /**
     * The slide-out animation is set after super.finish() so it applies to the closing transition,
     * pairing with the slide-in set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated and set as content before any view access below.
        binding = ActivitySearchProductsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        campaignsViewModel = ViewModelProvider(this)[CampaignsViewModel::class.java]

        overridePendingTransition(R.anim.slide_in_from_right, R.anim.no_animation)

        binding.searchInput.onFocusChangeListener = SearchViewClosedFocusListener(this, 1)
        binding.clearButton.setOnClickListener { binding.searchInput.setText("") }

        // Back goes through the dispatcher, so registered back callbacks are honoured as for the
        // system back action.
        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Editor actions, focus changes and typing are delegated to separate listener classes that
        // each receive this activity.
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.searchInput.onFocusChangeListener = SearchFocusChangeListener(this)
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this))

        binding.recentSearches.isNestedScrollingEnabled = false
        binding.recentSearches.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val itemDecoration: RecyclerView.ItemDecoration = SpacingItemDecoration(
            resources.getDimensionPixelSize(R.dimen.filters_margins)
        )
        binding.recentSearches.addItemDecoration(itemDecoration)

        binding.topCampaigns.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        searchAdapter = SearchAdapter(this)
        // Carousel posters are switched on and this activity receives the adapter's campaign
        // callbacks.
        resultsAdapter = CampaignsAdapter(viewUtils, this, preferences).also {
            it.useCarouselPosters = true
            it.guestListener = this
        }

        binding.recentSearches.adapter = searchAdapter
        binding.topCampaigns.adapter = resultsAdapter

        binding.popularSearchesHeader.visibility = View.GONE
        binding.recentSearchesHeader.visibility = View.GONE

        presenter?.let { searchPresenter ->
            // Recent search terms are stored as one string joined by "###"
            val searchTerms = searchPresenter.preferences.sharedPreferences.getString("searchTermsNew", "")
            // Stored terms replace the presenter's list only when the string is non-empty; for
            // example "shoes###red dress" becomes [shoes, red dress].
            if (searchTerms != null && searchTerms.length > 0) {
                searchPresenter.recentSearches = ArrayList(listOf(*searchTerms.split("###").toTypedArray()))
            }
            // remove drops only the first empty entry, such as the one a trailing separator
            // leaves: "a###" splits into [a, ""].
            searchPresenter.recentSearches.remove("")
            // A failure while loading popular searches is only logged; the screen carries on with
            // whatever popular list the presenter already holds.
            try {
                searchPresenter.loadPopularSearches(applicationContext)
            } catch (e: Exception) {
                Timber.e(e)
            }
            // The first lists are pushed with an empty query, so no highlighting is applied.
            searchPresenter.getView()?.let { filterView ->
                filterView.showFilteredResults(
                    "",
                    SearchPresenter.prepareRecentSearches(ArrayList(searchPresenter.recentSearches))
                )
                val popularSearches = searchPresenter.popularSearches
                val preparedPopularSearches = SearchPresenter.preparePopularSearches(popularSearches)
                val size = popularSearches.size
                // At most six popular terms are passed on: with 10 terms the sublist is 0 until 6,
                // with 4 it is all 4.
                filterView.showPopularSearches("", preparedPopularSearches.subList(0, if (6 > size) size else 6))
            }
        }

        // Only non-null campaigns in default or poster format are kept, at most five; they are
        // appended to the adapter without clearing it, and the presenter keeps the same list.
        campaignsViewModel
            .campaignsLiveData
            .observe(
                this,
                LiveDataObserver { campaignsPar ->
                    @Suppress("UNCHECKED_CAST")
                    val campaigns = (campaignsPar as List<Campaign>)
                        .filter { campaign -> campaign != null && (campaign.isDefaultFormat || campaign.isPosterFormat) }
                        .take(5)
                    presenter?.campaigns = campaigns
                    resultsAdapter?.addCampaigns(campaigns)
                }
            )

        // The keyboard is requested for the search field as soon as the screen is created;
        // requireNonNull throws if the service is missing.
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE)
        Objects.requireNonNull(inputManager)
        (inputManager as InputMethodManager).showSoftInput(
            binding.searchInput,
            InputMethodManager.SHOW_FORCED
        )

        ActivityCompat.setExitSharedElementCallback(this, SearchSharedElementCallback())

        // Compose state shared with SearchStateCollector; reading it inside setContent makes the
        // overlay appear and vanish whenever the collector flips it.
        val isLoadingSearch = mutableStateOf(false)

        this.binding.loadingViewCompose.setContent {
            if (isLoadingSearch.value) {
                // Overlay swallows touches while a search is running
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White.copy(alpha = 0.4f))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {}
                        )
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = colorResource(de.alrolia.shop.R.color.main),
                    )
                }
            }
        }

        this.binding.composeView.setContent {
            // Each legal link opens a page through the navigator; the privacy policy target
            // depends on isGerman.
            LegalContentComponent(
                agbClicked = {
                    navigator.openActivity(
                        this,
                        HtmlSitesActivity::class.java,
                        HtmlSitesActivity.UrlArguments.createMenuItemArgs(R.id.extended_agb),
                        true
                    )
                },
                imprintClicked = {
                    navigator.openActivity(
                        this,
                        HtmlSitesActivity::class.java,
                        HtmlSitesActivity.UrlArguments.createDeepLinkArgs(
                            languageResourcesProvider.imprintUrl,
                            false,
                            false
                        ),
                        true
                    )
                },
                privacyPoliceClicked = {
                    if (languageResourcesProvider.isGerman()) {
                        // German settings open the dedicated legal page activity; all others get
                        // the HTML page for the data protection menu item.
                        navigator.openActivity(
                            this,
                            LegalPageActivity::class.java,
                            true
                        )
                    } else {
                        navigator.openActivity(
                            this,
                            HtmlSitesActivity::class.java,
                            HtmlSitesActivity.UrlArguments.createMenuItemArgs(R.id.extended_data_protection),
                            true
                        )
                    }
                },
                privacySettingsClicked = {
                    showUsercentricsBannerUseCase.showSecondLayer(this)
                }
            )
        }

        // The error view is composed once here; SearchStateCollector only switches its visibility.
        this.binding.composeNetworkError.setContent { NetworkErrorComponent() }

        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            searchViewModel.uiState.collect(
                SearchStateCollector(this@SearchProductsActivity, isLoadingSearch)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Setting the field to empty and back makes the text-changed callbacks run again for the
        // same text; the cursor then goes to the end.
        val searchText = binding.searchInput.text.toString()
        binding.searchInput.setText("")
        binding.searchInput.setText(searchText)
        binding.searchInput.setSelection(searchText.length)
    }

    /**
     * Merges three term lists into one row list; the activity writes the fields and triggers the
     * refresh, and the adapter only reads them.
     */
    inner class SearchAdapter(context: Context) : BaseProductsAdapter<RecyclerView.ViewHolder, Any>() {

        var suggestions: ArrayList<String> = ArrayList()
        var recentSearches: ArrayList<String> = ArrayList()
        var popularSearches: ArrayList<String> = ArrayList()

        var query: String? = null
        val activity get() = this@SearchProductsActivity
        fun refresh() = notifyDataSetChanged()
        private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

        /**
         * Caps the list at six rows: 3 recents, 2 suggestions and 4 popular terms give 9, shown as
         * 6.
         */
        override fun getItemCount(): Int {
            val totalCount = suggestions.size + recentSearches.size + popularSearches.size
            return if (totalCount < 6) totalCount else 6
        }

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // One view holder type serves every row; bind styles it by the pair's type tag.
            return SuggestionViewHolder(layoutInflater, parent)
        }

        override fun bindItem(holder: RecyclerView.ViewHolder, itemData: Any, position: Int) {
            (holder as SuggestionViewHolder).bind(itemData, position)
        }

        /**
         * Maps a row to a (term, type) pair. With suggestions present: at most two recents, then
         * suggestions, then popular terms. For 3 recents, 2 suggestions and 4 popular terms: rows
         * 0-1 are recents, rows 2-3 suggestions, rows 4-5 popular 0-1.
         */
        override fun getItem(position: Int): Any {
            return if (suggestions.isNotEmpty()) {
                if (position < recentSearches.size && position < 2) {
                    android.util.Pair.create(recentSearches[position], "recents")
                } else {
                    val recentSearchSuggestionCount = Math.min(recentSearches.size, 2)
                    val suggestionsIndex = position - recentSearchSuggestionCount
                    if (suggestionsIndex < suggestions.size) {
                        android.util.Pair.create(suggestions[suggestionsIndex], "suggestions")
                    } else {
                        val popularSearchesIndex = position - (recentSearchSuggestionCount + suggestions.size)
                        if (popularSearchesIndex < popularSearches.size) {
                            // Popular terms already stored as selected search items get the
                            // popular_selected tag, which shows a remove button.
                            android.util.Pair.create(
                                popularSearches[popularSearchesIndex], if (preferences.getSelectedSearchItems()
                                    .contains(popularSearches[popularSearchesIndex]))
                                    "popular_selected"
                                else "popular"
                            )
                        } else {
                            // Reached when recents beyond the first two still count in
                            // getItemCount: 5 recents, 1 suggestion and no popular terms give 6
                            // rows, and rows 3-5 get this empty pair.
                            android.util.Pair.create("", "")
                        }
                    }
                }
            } else {
                // Without suggestions, all recents (up to six) come first and popular terms fill
                // the rest: 2 recents and 5 popular terms put recents at rows 0-1 and popular 0-3
                // at rows 2-5.
                val remainingSlotsForPopular = Math.min(6, recentSearches.size)
                if (remainingSlotsForPopular <= position && popularSearches.size > position - remainingSlotsForPopular) {
                    android.util.Pair.create(
                        popularSearches[position - remainingSlotsForPopular], if (preferences.getSelectedSearchItems()
                            .contains(popularSearches[position - remainingSlotsForPopular]))
                            "popular_selected"
                        else "popular"
                    )
                } else {
                    android.util.Pair.create(recentSearches[position], "recents")
                }
            }
        }

        /**
         * Styles a row by its type tag: gray for suggestions and plain popular terms, main color
         * with a remove button for recents and selected popular terms.
         */
        inner class SuggestionViewHolder(layoutInflater: LayoutInflater, view: android.view.ViewGroup?) : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.item_search_products, view, false)) {

            /**
             * Start and end spans are separate objects because setting one span object twice on a
             * Spannable only moves it, so two ranges need two instances.
             */
            private val boldSpanStart: StyleSpan = StyleSpan(Typeface.BOLD)
            private val boldSpanEnd: StyleSpan = StyleSpan(Typeface.BOLD)
            private val highlightColorStart: ForegroundColorSpan
            private val highlightColorEnd: ForegroundColorSpan
            private val suggestion: TextView
            private val recentSearchRemoveButton: ImageView
            fun bind(item: Any, position: Int) {
                @Suppress("UNCHECKED_CAST")
                item as Pair<String, String>
                suggestion.text = item.first
                if (item.second != null) {
                    when (item.second) {
                        "suggestions", "popular" -> {
                            suggestion.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_gray_555555))
                            recentSearchRemoveButton.visibility = View.GONE
                            this.highlightQuery(item.first)
                        }
                        "recents" -> {
                            suggestion.setTextColor(ContextCompat.getColor(itemView.context, R.color.main))
                            recentSearchRemoveButton.visibility = View.VISIBLE
                            recentSearchRemoveButton.setOnClickListener(SearchTermRemoveListener(this@SearchAdapter, item, position))
                            val itemValue = item.first
                            // Recents get only the bold spans; their whole text is already in the
                            // main color.
                            if (!TextUtils.isEmpty(query)) {
                                val suggestion = SpannableString(itemValue)
                                val indexStart = itemValue.indexOf(query ?: "", 0)
                                val queryLength = query?.length ?: 0
                                val boldStart = if (indexStart < 0) 0 else indexStart
                                suggestion.setSpan(boldSpanStart, 0, boldStart, 17)
                                val indexEnd = boldStart + queryLength
                                if (indexEnd <= itemValue.length) {
                                    suggestion.setSpan(boldSpanEnd, indexEnd, itemValue.length, 18)
                                }
                                this@SuggestionViewHolder.suggestion.text = suggestion
                            }
                        }
                        "popular_selected" -> {
                            suggestion.setTextColor(ContextCompat.getColor(itemView.context, R.color.main))
                            // A selected popular term gets its own remover, built with the adapter
                            // and the pair.
                            recentSearchRemoveButton.setOnClickListener(PopularSearchRemover(1, this@SearchAdapter, item))
                            recentSearchRemoveButton.visibility = View.VISIBLE
                            this.highlightQuery(item.first)
                        }
                    }
                }
                // Every row, whatever its tag, gets a click listener holding the pair, the adapter
                // and the activity.
                itemView.setOnClickListener(
                    SearchItemClickListener(item, this@SearchAdapter, this@SearchProductsActivity))
            }

            /**
             * Bolds and colors the text before and after the first occurrence of query, leaving
             * the match plain. For "red shoes" with query "shoe": match at 4, spans cover "red "
             * and the final "s". With no match the start span is empty and the end span begins at
             * the query length.
             */
            fun highlightQuery(rawItem: String) {
                if (!TextUtils.isEmpty(query)) {
                    val itemValue = rawItem
                    val suggestion = SpannableString(itemValue)

                    val indexStart = itemValue.indexOf(query ?: "", 0)
                    val queryLength = query?.length ?: 0
                    val boldStart = if (indexStart < 0) 0 else indexStart

                    suggestion.setSpan(boldSpanStart, 0, boldStart, 17)
                    suggestion.setSpan(highlightColorStart, 0, boldStart, 17)
                    val indexEnd = boldStart + queryLength
                    // Skips the end spans when the query runs past the text: query "xyz" not found
                    // in "ab" gives end 3 beyond length 2.
                    if (indexEnd <= itemValue.length) {
                        suggestion.setSpan(boldSpanEnd, indexEnd, itemValue.length, 18)
                        suggestion.setSpan(highlightColorEnd, indexEnd, itemValue.length, 18)
                    }
                    this.suggestion.text = suggestion
                }
            }

            /**
             * Color spans and view references are resolved once per holder from the inflated row.
             */
            init {
                highlightColorStart = ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.main))
                highlightColorEnd = ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.main))
                val itemBinding = ItemSearchProductsBinding.bind(itemView)
                recentSearchRemoveButton = itemBinding.recentRemove
                suggestion = itemBinding.suggestionText
            }
        }
    }
}
