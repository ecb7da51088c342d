/*
 * Builds display lists for filter screens from a search response. getFilterTypeValues flattens one
 * filter's groups into values with a positive count, in received order, and flags values from the
 * localized popular groups. The price helpers and the label helper all start from that list, so
 * its order shapes their output. The class is also Serializable and Parcel-annotated so it can be
 * passed between Android components.
 */
package de.alrolia.shop.filters.domain

import android.content.Context
import androidx.annotation.Keep
import de.alrolia.shop.R
import kotlinx.serialization.Serializable
import app.locale.LocalizedSettings
import org.parceler.Parcel

@Serializable
@Parcel
@Keep
data class SearchV2Response(val data: SearchV2ResponseData) : java.io.Serializable {

    /**
     * Returns the first filter with a matching id, or null, in which case callers end up with an
     * empty list.
     */
    private fun getFilterTypeById(id: String): SearchV2GroupedFilterData? = data
        .groupedFilters
        .filters.find { it.id == id }

    /**
     * Yields the first character, or the empty name itself, so an empty name is never indexed.
     */
    private fun getFirstLetter(value : SearchV2FilterDataValue) : String {
        return if(value.name.isNotEmpty()) {
           value.name.first().toString()
        } else value.name
    }

    fun getFilterTypeValues(
        filterId: String,
        context: Context,
    ): List<SearchV2FilterDataValue> {
        val filterType = getFilterTypeById(filterId)

        val filterTypeValues = mutableListOf<SearchV2FilterDataValue>()

        // Values with zero or negative count are dropped, and each kept value is rebuilt so
        // isPopular is true only when its group's name equals one of the two localized popular
        // headings.
        filterType?.groups?.forEach { filterGroup ->
            filterGroup.values
                .filter { it.count > 0 }
                .forEach {
                    SearchV2FilterDataValue(
                        id = it.id,
                        name = it.name,
                        count = it.count,
                        isPopular = (filterGroup.name == context.getString(R.string.popular_sizes) || filterGroup.name == context.getString(
                            R.string.popular_brands,
                        )),
                    ).let {
                        filterTypeValues.add(it)
                    }
                }
        }

        return filterTypeValues
    }

    fun getFormattedPriceItems(
        context: Context,
        languageResourcesProvider: LocalizedSettings,
    ): List<SearchV2FilterDataValue> {
        val filterTypeValues = getFilterTypeValues("price", context)
        val currency = languageResourcesProvider.language.currency
        return filterTypeValues
            .mapIndexed { index, filterDataValue ->
                when (index) {
                    // The first bucket becomes the under string plus its upper bound, so "0-50"
                    // with "€" ends in "50€". Later buckets such as "50-100" become "50€", the to
                    // string, then "100€".
                    0 ->
                        filterDataValue.copy(
                            name = "${context.getString(R.string.under)} ${filterDataValue.name.split("-").last()}$currency",
                        )
                    else ->
                        filterDataValue.copy(
                            name = "${filterDataValue.name.split("-").first()}$currency ${context.getString(R.string.to)} ${filterDataValue.name.split("-").last()}$currency",
                        )
                }
            }
    }

    fun getPriceRange(context: Context): List<String> {
        var priceRange = mutableListOf<String>()

        with(getFilterTypeValues("price", context)) {
            if (isNotEmpty()) {
                val firstId = first().id
                if (!firstId.isNullOrEmpty()) {
                    // Takes the lower bound from the first id and the upper bound from the last,
                    // so ids "0-50" … "200-500" give ["0", "500"]. substringAfter returns the
                    // whole id when it has no dash.
                    priceRange.add(0, first().id?.substringBefore("-") ?: "0")
                    priceRange.add(1, last().id?.let { it.substringAfter("-", it) } ?: "0")
                }
            }
        }

        return priceRange
    }

    fun getSortedValuesWithLabels(filterId: String, context: Context): List<SearchV2FilterDataValue> {
        val filterTypeValues = getFilterTypeValues(filterId, context)
        val sortedValuesWithLabels = mutableListOf<SearchV2FilterDataValue>()
        sortedValuesWithLabels.addAll(filterTypeValues)

        var firstLabel: String
        if(filterTypeValues.isNotEmpty()) {
            // When the first value is popular, the header is the name of the first group that has
            // any positive count, falling back to the popular-brands string.
            val firstElement = if(!filterTypeValues.first().isPopular) getFirstLetter(filterTypeValues.first()).uppercase() else getFilterTypeById(filterId)?.groups
                ?.firstOrNull { group -> group.values.any { it.count > 0 } }?.name ?: context.getString(R.string.popular_brands)

            sortedValuesWithLabels.add(0,
                SearchV2FilterDataValue(
                    id = "label", name = firstElement, isLabel = true
                )
            )
            var prevFirstLabel = firstElement

            // Popular values get no letter headers. After header "A", the names "Adidas" and
            // "Asics" add nothing, but "Nike" differs, so an "N" header is inserted before the
            // index found by equality lookup.
            filterTypeValues.forEach {

                firstLabel = getFirstLetter(it).uppercase()

                if (!it.isPopular && firstLabel != prevFirstLabel) {
                    firstLabel = getFirstLetter(it).uppercase()
                    val index = sortedValuesWithLabels.indexOf(it)
                    sortedValuesWithLabels.add(index,
                        SearchV2FilterDataValue(
                            id = "label", name = firstLabel, isLabel = true
                        )
                    )
                    prevFirstLabel = firstLabel
                }
            }
        }
        return sortedValuesWithLabels
    }

    fun getUserProfileSizesData(): UserProfileData {
        return data.userProfile.userProfileSizes
    }
}
