/*
 * Drives a four-page onboarding questionnaire (welcome, interests, brands, family) by replacing
 * the value of uiState, and each Next handler reads the checked chips from the current state,
 * saves them and moves to the next page. Each page change is tracked with a
 * questionnaire-displayed event carrying the one pageViewId, and non-empty selections also get
 * their own selection events. Interest and brand answers are kept in fields and always sent
 * together in one SurveyPayload, while the family answer is mapped to fixed keys and saved through
 * a separate call. The Next handlers must run in page order, since each casts uiState to the state
 * the previous step set.
 */
package de.alrolia.shop.onboarding_survey.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.alrolia.shop.model.tracking.TrackingEventFactory as TrackingContext
import de.alrolia.shop.model.tracking.TrackingService
import de.alrolia.shop.model.tracking.events.Brand2 as BrandSelectionEvent
import de.alrolia.shop.model.tracking.events.Category2 as CategorySelectionEvent
import de.alrolia.shop.model.tracking.events.FamilyInfoEvent as FamilyTrackingEvent
import de.alrolia.shop.model.tracking.events.FavoriteBrandsSelectedEvent
import de.alrolia.shop.model.tracking.events.FavoriteCategoriesSelectedEvent
import de.alrolia.shop.view.ui.common.ChipWithCheckBoxModel
import de.alrolia.shop.view.ui.common.DropdownMenuOptionModel
import de.alrolia.shop.model.tracking.events.PersonalizationQuestionnaireDisplayedEvent
import rn.distinctItems
import survey.Brand
import survey.ChildrenAnswer
import survey.InterestSelection
import survey.SurveyPayload
import alrolia.filter.FilterOptions
import utils.Language
import survey.SurveyRepository
import app.locale.LocalizedSettings
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * categories supplies the interest chips, the brand lists keyed by language and category, and the
 * kids and age options of the family page.
 */
class OnBoardingSurveyViewModel(
    internal val categories: FilterOptions,
    private val languageResourcesProvider: LocalizedSettings,
    private val surveyRepository: SurveyRepository,
    internal val trackingService: TrackingService,
    internal val eventFactory: TrackingContext,
) : ViewModel() {

    /**
     * One id per ViewModel instance, and every event sent here, including the welcome event from
     * init, carries it.
     */
    val pageViewId: String = UUID.randomUUID().toString()
    /**
     * Starts at Initial; onWelcomeNext, onInterestsNext and onBrandsNext move it to Interests,
     * Brands and Family in turn.
     */
    val uiState = MutableStateFlow<OnBoardingSurveyUiState>(OnBoardingSurveyUiState.Initial)
    /**
     * Set only in onInterestsNext, and buildSuggestions reads it, so calling buildSuggestions
     * before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var selectedInterests: List<ChipWithCheckBoxModel>
    internal lateinit var selectedBrands: List<ChipWithCheckBoxModel>
    /**
     * Both lists start empty and are replaced, not appended to, on each Next, and every profile
     * update sends both of them.
     */
    private var brands: MutableList<Brand> = mutableListOf()
    private var interests: MutableList<InterestSelection> = mutableListOf()

    // The more interests are selected, the fewer brands are suggested per interest.
    internal fun buildSuggestions(): ArrayList<ChipWithCheckBoxModel> {
        val brandsByCountryAndCategory = categories.brandsByCountryAndCategory
        // Maps the app language to the outer key of brandsByCountryAndCategory; the default
        // language uses the German key.
        val lang = when (languageResourcesProvider.language) {
            Language.de -> "de"
            Language.nl -> "nl"
            Language.pl -> "pl"
            Language.defaultLanguage -> "de"
        }
        val raw = mutableListOf<Brand>()
        // With two interests each one adds at most its first three brands, and with three at most
        // two each, so both cases give at most six. Zero or more than three selections use the
        // "general" list instead, and a missing language or category adds nothing because of
        // orEmpty.
        when (selectedInterests.size) {
            1 -> {
                val key = selectedInterests.first().text
                val list = brandsByCountryAndCategory[lang]?.get(key).orEmpty()
                raw.addAll(list)
            }
            2 -> {
                selectedInterests.forEach { cat ->
                    val list = brandsByCountryAndCategory[lang]?.get(cat.text)
                        ?.take(3).orEmpty()
                    raw.addAll(list)
                }
            }
            3 -> {
                selectedInterests.forEach { cat ->
                    val list = brandsByCountryAndCategory[lang]?.get(cat.text)
                        ?.take(2).orEmpty()
                    raw.addAll(list)
                }
            }
            else -> {
                val list = brandsByCountryAndCategory[lang]?.get("general")
                    .orEmpty()
                raw.addAll(list)
            }
        }
        val selected = ArrayList<ChipWithCheckBoxModel>()
        // raw goes through distinctItems before chips are built, and each chip keeps the brand's
        // name as text and its id.
        distinctItems(raw).forEach { brand ->
            selected.add(
                ChipWithCheckBoxModel(
                    text = brand.name,
                    id = brand.id,
                )
            )
        }
        return selected
    }

    /**
     * Tracks the welcome page as soon as the ViewModel is created, before any user action.
     */
    init {
        trackingService.track(
            eventFactory.createPersonalizationQuestionnaireEvent(
                page = "welcome",
                pageViewId = pageViewId
            )
        )
    }

    /**
     * Each handler builds a new action object around this ViewModel and invokes it once per call.
     */
    fun onInterestsClick(chip: ChipWithCheckBoxModel) = InterestClickAction(this)(chip)
    fun onBrandsClick(chip: ChipWithCheckBoxModel) = BrandClickAction(this)(chip)
    fun onOptionSelected(index: Int) = FamilyOptionSelectedAction(this)(index)
    fun onDropdownMenuOptionClick(option: DropdownMenuOptionModel) = FamilyDropdownClickAction(this)(option)
    fun onSkipInterests() = BrandsStepAction(this)()
    fun onSkipBrands() = FamilyStepAction(this)()

    fun onWelcomeNext() {
        // The category page event lists every offered category, not the chosen ones, and the state
        // becomes Interests only after that track call.
        viewModelScope.launch {
            trackingService.track(
                eventFactory.createPersonalizationQuestionnaireEvent(
                    page = "favoriteCategories",
                    pageViewId = pageViewId,
                    categorySelection = categories.categories.map {
                        CategorySelectionEvent(it.id, it.text)
                    }
                )
            )

            uiState.value = OnBoardingSurveyUiState.Interests(
                interests = categories.categories
            )
        }
    }

    fun onInterestsNext() {
        viewModelScope.launch {
            // Throws ClassCastException inside the coroutine if the state is not Interests, so
            // this must follow onWelcomeNext.
            val state = uiState.value as OnBoardingSurveyUiState.Interests
            selectedInterests = state.interests.filter { it.isChecked }
            interests = selectedInterests.map { InterestSelection(it.id, it.text) }.toMutableList()
            // With no interest checked nothing is saved or tracked, yet the brand page still
            // opens, with the "general" suggestions.
            if (interests.isNotEmpty()) {
                val token = surveyRepository.tokenProvider.getToken() ?: ""
                // Sends the current brands along with the interests; on a first pass through the
                // pages that list is still empty.
                surveyRepository.api.updateProfilePreferences("v1", token,
                    SurveyPayload(interests = interests, brands = brands))

                val event = FavoriteCategoriesSelectedEvent(
                    selectedInterests.map { CategorySelectionEvent(it.id, it.text) },
                    TrackingContext.breadcrumbs.filter { it.isNotEmpty() },
                    true,
                    pageViewId,
                    TrackingContext.sessionId,
                    de.alrolia.shop.model.tracking.TrackingCountry.d().uppercase(Locale.getDefault()),
                    TrackingContext.getPlatform(),
                    android.support.v4.media.a_2.a(),
                    TrackingContext.getSharedPreferences().getShopVisitorId(),
                    TrackingContext.getSharedPreferences().getTestGroupSet().toList(),
                    TrackingContext.currentScreen,
                    TrackingContext.buildSourceId(),
                    consents = TrackingContext.buildConsents(),
                )
                trackingService.track(event)
            }

            // Suggestions depend on selectedInterests as set above, so this call must stay after
            // that assignment.
            val suggestions = buildSuggestions()
            trackingService.track(
                eventFactory.createPersonalizationQuestionnaireEvent(
                    page = "favoriteBrands",
                    pageViewId = pageViewId,
                    brandSelection = suggestions.map { BrandSelectionEvent(it.id, it.text) }
                )
            )
            // The brand page event lists every suggested brand, and the state changes only after
            // it is sent.
            uiState.value = OnBoardingSurveyUiState.Brands(suggestions)
        }
    }


    fun onBrandsNext() {
        viewModelScope.launch {
            // Same precondition as in onInterestsNext: the state must already be Brands, otherwise
            // the cast throws.
            val state = uiState.value as OnBoardingSurveyUiState.Brands
            selectedBrands = state.brands.filter { it.isChecked }
            brands = selectedBrands.map { Brand(it.id, it.text) }.toMutableList()
            // Only a non-empty brand choice is tracked and saved, and the save resends the
            // interests kept from onInterestsNext.
            if (brands.isNotEmpty()) {
                val event = FavoriteBrandsSelectedEvent(
                    selectedBrands.map { BrandSelectionEvent(it.id, it.text) },
                    TrackingContext.breadcrumbs.filter { it.isNotEmpty() },
                    pageViewId,
                    TrackingContext.sessionId,
                    de.alrolia.shop.model.tracking.TrackingCountry.d().uppercase(Locale.getDefault()),
                    TrackingContext.getPlatform(),
                    android.support.v4.media.a_2.a(),
                    TrackingContext.getSharedPreferences().getShopVisitorId(),
                    TrackingContext.getSharedPreferences().getTestGroupSet().toList(),
                    TrackingContext.currentScreen,
                    TrackingContext.buildSourceId(),
                    TrackingContext.buildConsents(),
                )
                trackingService.track(event)
                val token = surveyRepository.tokenProvider.getToken() ?: ""
                surveyRepository.api.updateProfilePreferences("v1", token,
                    SurveyPayload(interests = interests, brands = brands))
            }
            trackingService.track(
                eventFactory.createPersonalizationQuestionnaireEvent(
                    page = "family",
                    pageViewId = pageViewId
                )
            )
            // The family page gets its kids and age options straight from categories.
            uiState.value = OnBoardingSurveyUiState.Family(
                kidsOptions = categories.surveyOptions,
                ageOptions = categories.ageRanges
            )
        }
    }

    fun onCompleted() {
        viewModelScope.launch {
            val state =
                uiState.value as OnBoardingSurveyUiState.Family
            // Takes the first selected kids option and lowercases it; for example "Ja" becomes
            // "ja" and maps to "yes", "Nein" maps to "no", and any other text maps to
            // "does_not_say".
            val familySurveyAnswer =
                state.kidsOptions.firstOrNull { it.isSelected }?.text?.lowercase() ?: ""
            val canonicalKey = when (familySurveyAnswer) {
                "ja", "tak" -> "yes"
                "nee", "nie", "nein" -> "no"
                else -> "does_not_say"
            }
            // An age range is read only after a "yes", so a "no" or "does_not_say" answer is saved
            // with a null age group.
            val ageRangesAnswer = if (canonicalKey == "yes")
                state.ageOptions.firstOrNull { it.isSelected }?.text
            else
                null
            // Checked in order against en-dash ranges, first match wins; an age text containing
            // "3–5" gives "3_5_years", and a text that matches none gives "does_not_say".
            val childAgesKey = when {
                ageRangesAnswer == null -> null
                ageRangesAnswer.contains("0\u20132") -> "0_2_years"
                ageRangesAnswer.contains("3\u20135") -> "3_5_years"
                ageRangesAnswer.contains("6\u201310") -> "6_10_years"
                ageRangesAnswer.contains("11\u201317") -> "11_17_years"
                ageRangesAnswer.contains("18") -> "18_years_or_more"
                else -> "does_not_say"
            }
            // Saving and tracking happen only when some kids option was selected; with none
            // selected the survey ends without a family request.
            if (familySurveyAnswer.isNotEmpty())  {
                val childrenAnswer = ChildrenAnswer(
                    answer = canonicalKey,
                    ageGroup = childAgesKey
                )
                val token = surveyRepository.tokenProvider.getToken() ?: ""
                // The family answer goes through updateProfileFamily, not the preferences call, so
                // it is never sent in a SurveyPayload.
                surveyRepository.api.updateProfileFamily("v1", token,
                    childrenAnswer)
                val event = FamilyTrackingEvent(
                    canonicalKey,
                    childAgesKey,
                    TrackingContext.breadcrumbs.filter { it.isNotEmpty() },
                    pageViewId,
                    TrackingContext.sessionId,
                    de.alrolia.shop.model.tracking.TrackingCountry.d().uppercase(Locale.getDefault()),
                    TrackingContext.getPlatform(),
                    android.support.v4.media.a_2.a(),
                    TrackingContext.getSharedPreferences().getShopVisitorId(),
                    TrackingContext.getSharedPreferences().getTestGroupSet().toList(),
                    TrackingContext.currentScreen,
                    TrackingContext.buildSourceId(),
                    TrackingContext.buildConsents(),
                )
                trackingService.track(event)
            }
        }
    }
}

// Built as TrackingEventFactory builds its events; categories and brands are set only on their pages.
internal fun TrackingContext.createPersonalizationQuestionnaireEvent(
    page: String,
    pageViewId: String,
    categorySelection: List<CategorySelectionEvent>? = null,
    brandSelection: List<BrandSelectionEvent>? = null,
) = PersonalizationQuestionnaireDisplayedEvent(
    pageId = page,
    categories = categorySelection,
    brands = brandSelection,
    breadcrumbs = breadcrumbs.filter { it.isNotEmpty() },
    newPageView = true,
    pageViewId = pageViewId,
    shopSessionId = sessionId,
    countryCode = de.alrolia.shop.model.tracking.TrackingCountry.d().uppercase(Locale.getDefault()),
    platform = getPlatform(),
    occurredAt = android.support.v4.media.a_2.a(),
    shopVisitorId = getSharedPreferences().getShopVisitorId(),
    customerId = currentScreen,
    shopClientId = buildSourceId(),
    consents = buildConsents()
)
