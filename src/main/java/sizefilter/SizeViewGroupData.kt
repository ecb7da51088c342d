/*
 * Bundles the size filter values for one view into six lists: search, selected, unselected,
 * selected popular, unselected popular and user sizes, plus two profile flags. Three display
 * properties are derived once in the constructor from these lists. They are an all-empty flag, a
 * comma-joined summary of the selected values, and whether the selection equals the user's sizes.
 * They are body properties, so data class equals, hashCode and toString ignore them, while copy
 * recomputes them from the new lists. The companion object holds fixed lists of size label
 * strings.
 */
package sizefilter

import de.alrolia.shop.model.response.filter.FilterValue

data class SizeViewGroupData(
    val searchSizes: List<FilterValue>,
    val selectedSizes: List<FilterValue>,
    val unselectedSizes: List<FilterValue>,
    val selectedPopularSizes: List<FilterValue>,
    val unselectedPopularSizes: List<FilterValue>,
    val userSizes: List<FilterValue>,
    val isUserSizesProfileActive: Boolean,
    val userProfileToggleWasClicked: Boolean,
    ) {

    /**
     * True only when all six lists are empty, so a non-empty searchSizes or unselectedSizes alone
     * makes it false even when nothing is selected.
     */
    val noSizesSelected: Boolean =
        searchSizes.isEmpty() &&
                selectedSizes.isEmpty() &&
                unselectedSizes.isEmpty() &&
                selectedPopularSizes.isEmpty() &&
                unselectedPopularSizes.isEmpty() && userSizes.isEmpty()

    /**
     * Joins selected values, then selected popular values, with ", " using each FilterValue's
     * toString. For example, two selected values and one popular value give three items in that
     * order, and two empty lists give an empty string.
     */
    val selectedSizesSummary: String =
        (selectedSizes + selectedPopularSizes).toList().joinToString(", ")

    /**
     * List equality is ordered and counts duplicates, so user sizes [A, B] match selected [A] plus
     * popular [B] but not selected [B] plus popular [A]. Empty userSizes or an inactive profile
     * always gives false, even when both sides are empty.
     */
    val isUserSizesSelected: Boolean =
        userSizes.toList() == (selectedSizes + selectedPopularSizes).toList()
            && userSizes.isNotEmpty()
            && isUserSizesProfileActive

    companion object {
        /**
         * JvmField exposes these lists to Java as plain static fields instead of getters on
         * Companion.
         */
        @JvmField
        @Suppress("MaxLineLength")
        val clothingSizes = listOf("S", "M", "L", "XL", "XXL")
        /**
         * Plain String labels in a fixed order: letter sizes first, then W-prefixed codes and a
         * few other labels. Being a List, a contains check scans it linearly and matches only
         * exact, case-sensitive strings.
         */
        @JvmField
        @Suppress("MaxLineLength")
        val sizeOptions = listOf(
            "XXS",
            "XS",
            "XS/S",
            "S",
            "S/M",
            "M",
            "M/L",
            "L",
            "L/XL",
            "XL",
            "XL/XXL",
            "XXL",
            "3XL",
            "4XL",
            "5XL",
            "6XL",
            "7XL",
            "Gr.34/L32",
            "Gr.38/L30",
            "H",
            "I",
            "L Tall",
            "L/L30",
            "M Tall",
            "M/L30",
            "S/L30",
            "W24",
            "W24/L26",
            "W24/L28",
            "W24/L30",
            "W24/L32",
            "W25",
            "W25/L26",
            "W25/L28",
            "W25/L30",
            "W25/L32",
            "W26",
            "W26/L26",
            "W26/L28",
            "W26/L30",
            "W26/L32",
            "W26/L34",
            "W27",
            "W27/L26",
            "W27/L28",
            "W27/L30",
            "W27/L31",
            "W27/L32",
            "W27/L34",
            "W28",
            "W28/L26",
            "W28/L28",
            "W28/L30",
            "W28/L31",
            "W28/L32",
            "W28/L33",
            "W28/L34",
            "W28/L36",
            "W29",
            "W29/L28",
            "W29/L29",
            "W29/L30",
            "W29/L31",
            "W29/L32",
            "W29/L34",
            "W29/L36",
            "W29/L9",
            "W29/W32",
            "W30",
            "W30/L28",
            "W30/L30",
            "W30/L32",
            "W30/L34",
            "W30/L36",
            "W30/W32",
            "W31",
            "W31/L28",
            "W31/L30",
            "W31/L31",
            "W31/L32",
            "W31/L34",
            "W31/L36",
            "W31/L38",
            "W32",
            "W32/L28",
            "W32/L30",
            "W32/L32",
            "W32/L33",
            "W32/L34",
            "W32/L36",
            "W32/L38",
            "W32/L40",
            "W33",
            "W33/L25",
            "W33/L28",
            "W33/L30",
            "W33/L31",
            "W33/L32",
            "W33/L33",
            "W33/L34",
            "W33/L36",
            "W33/L38",
            "W33/L40",
            "W34",
            "W34/L28",
            "W34/L30",
            "W34/L31",
            "W34/L32",
            "W34/L34",
            "W34/L36",
            "W34/L38",
            "W34/L40",
            "W34/W32",
            "W35",
            "W35/L28",
            "W35/L30",
            "W35/L32",
            "W35/L34",
            "W35/L36",
            "W35/L38",
            "W36",
            "W36/L26",
            "W36/L28",
            "W36/L30",
            "W36/L32",
            "W36/L34",
            "W36/L36",
            "W36/L38",
            "W36/L40",
            "W36/W32",
            "W37",
            "W37L34",
            "W38",
            "W38/L26",
            "W38/L28",
            "W38/L30",
            "W38/L32",
            "W38/L34",
            "W38/L36",
            "W38/L38",
            "W38/L40",
            "W39/L32",
            "W39/L34",
            "W40",
            "W40/L26",
            "W40/L28",
            "W40/L30",
            "W40/L32",
            "W40/L34",
            "W40/L36",
            "W40/L38",
            "W40/L40",
            "W42",
            "W42/L28",
            "W42/L30",
            "W42/L32",
            "W42/L33",
            "W42/L34",
            "W42/L36",
            "W42/L38",
            "W42/L40",
            "W44",
            "W44/L28",
            "W44/L30",
            "W44/L32",
            "W44/L34",
            "W44/L36",
            "W44/L38",
            "W44/L40",
            "W45/L30",
            "W46",
            "W46/L28",
            "W46/L30",
            "W46/L32",
            "W46/L34",
            "W46/L36",
            "W47/L34",
            "W48",
            "W48/L28",
            "W48/L",
            "3-4 Jahre",
        )
    }
}
