/*
 * Builds the fixed choice lists for survey and filter screens: yes/no/decline answers, age
 * brackets, shopping categories and a brand table per country and category. Every label is
 * resolved through the supplied Context once, when the object is constructed. The lists therefore
 * keep the locale that was active at that moment and do not follow later configuration changes.
 * The category chips and the brand table use the same localized category strings, and that shared
 * string is what ties a selected chip to its brand list. The chip's second constructor argument is
 * a separate fixed key that the brand table does not use. All collections are read-only and built
 * eagerly.
 */
package alrolia.filter

import android.content.Context
import survey.Brand as Brand2
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.common.ChipWithCheckBoxModel
import de.alrolia.shop.view.ui.common.DropdownMenuOptionModel
import de.alrolia.shop.view.ui.common.SegmentedButtonsOptionModel

/**
 * The Context is only a constructor parameter, not a property, so the initializers use it and the
 * instance keeps no reference to it. Each new instance repeats every getString call. That includes
 * each category label, which is resolved once for the chips and again for each of the three
 * countries in the brand table.
 */
class FilterOptions(context: Context) {
    /**
     * Three answers in display order: yes, no, decline. The yes label comes from a resource
     * specific to the onboarding survey. The decline label is the same resource used as the last
     * age range, so changing that string changes both lists.
     */
    val surveyOptions = listOf(
        SegmentedButtonsOptionModel(text = context.getString(R.string.yes_onboarding_survey)),
        SegmentedButtonsOptionModel(text = context.getString(R.string.no)),
        SegmentedButtonsOptionModel(text = context.getString(R.string.id_rather_not_say))
    )

    /**
     * Six dropdown entries. The first five are age brackets, ordered youngest to oldest by their
     * resource names, and the sixth is the shared decline answer, so code that picks by index
     * finds decline at index 5. Entries hold only display text, so a selection can be identified
     * only by its string or its position, not by a separate key.
     */
    val ageRanges = listOf(
        DropdownMenuOptionModel(context.getString(R.string.age_ranges_0_2)),
        DropdownMenuOptionModel(context.getString(R.string.age_ranges_3_5)),
        DropdownMenuOptionModel(context.getString(R.string.age_ranges_6_10)),
        DropdownMenuOptionModel(context.getString(R.string.age_ranges_11_17)),
        DropdownMenuOptionModel(context.getString(R.string.age_ranges_18_over)),
        DropdownMenuOptionModel(context.getString(R.string.id_rather_not_say))
    )

    /**
     * Six category chips. Each pairs a localized label with a fixed lowercase literal that is the
     * same in every language: the women chip shows translated text but carries "womens". The
     * labels come from the same six resources that key the brand table below. So a chip's label,
     * not its literal key, is what finds its brands: the "homeandliving" chip reaches the
     * home-and-living list through R.string.home_and_living.
     */
    val categories = listOf(
        ChipWithCheckBoxModel(context.getString(R.string.babys), "baby"),
        ChipWithCheckBoxModel(context.getString(R.string.kids), "kids"),
        ChipWithCheckBoxModel(context.getString(R.string.women), "womens"),
        ChipWithCheckBoxModel(context.getString(R.string.men), "mens"),
        ChipWithCheckBoxModel(context.getString(R.string.home_and_living), "homeandliving"),
        ChipWithCheckBoxModel(context.getString(R.string.outdoor_and_sport), "outdoorandsports")
    )

    /**
     * Outer keys are the country codes "de", "nl" and "pl", and any other code yields null on get.
     * Each inner map has seven pairs: a fixed "general" list, plus one list per category keyed by
     * the resolved label rather than the chip key. Every list holds six brands, each a lowercase
     * slug followed by a display name. One slug can show differently per list: in the Polish
     * lists, "gap" appears as "Gap Kids", "Gap" and "GAP". mapOf keeps the last pair on a
     * duplicate key, so a translated label equal to "general" or to another label would replace an
     * earlier list.
     */
    val brandsByCountryAndCategory = mapOf(
        "de" to mapOf(
            "general" to listOf(
                Brand2("sterntaler", "Sterntaler"),
                Brand2("trollkids", "Trollkids"),
                Brand2("birkenstock", "Birkenstock"),
                Brand2("olymp", "OLYMP"),
                Brand2("kitchenaid", "KitchenAid"),
                Brand2("cmp", "CMP"),
            ),
            context.getString(R.string.babys) to listOf(
                Brand2("sterntaler", "Sterntaler"),
                Brand2("carter-s", "carter´s"),
                Brand2("pampers", "Pampers"),
                Brand2("nuk", "NUK"),
                Brand2("maxi-cosi", "Maxi-Cosi"),
                Brand2("haba", "HABA"),
            ),
            context.getString(R.string.kids) to listOf(
                Brand2("trollkids", "Trollkids"),
                Brand2("geox", "Geox"),
                Brand2("name-it", "name it"),
                Brand2("superfit", "superfit"),
                Brand2("finkid", "finkid & finside"),
                Brand2("tonies", "tonies")
            ),
            context.getString(R.string.women) to listOf(
                Brand2("birkenstock", "Birkenstock"),
                Brand2("vero-moda", "VERO MODA"),
                Brand2("levi-s", "Levi´s"),
                Brand2("vans", "Vans"),
                Brand2("think", "Think!"),
                Brand2("rich-royal", "Rich & Royal")
            ),
            context.getString(R.string.men) to listOf(
                Brand2("olymp", "OLYMP"),
                Brand2("jack-jones", "JACK & JONES"),
                Brand2("gant", "GANT"),
                Brand2("seidensticker", "Seidensticker"),
                Brand2("strellson", "Strellson"),
                Brand2("petrol", "Petrol")
            ),
            context.getString(R.string.home_and_living) to listOf(
                Brand2("kitchenaid", "KitchenAid"),
                Brand2("tefal", "Tefal"),
                Brand2("wenko", "WENKO"),
                Brand2("bjoern", "Björn"),
                Brand2("villeroy-boch", "Villeroy & Boch"),
                Brand2("leonardo", "Leonardo")
            ),
            context.getString(R.string.outdoor_and_sport) to listOf(
                Brand2("cmp", "CMP"),
                Brand2("adidas", "adidas"),
                Brand2("the-north-face", "The North Face"),
                Brand2("champion", "Champion"),
                Brand2("jack-wolfskin", "Jack Wolfskin"),
                Brand2("salewa", "Salewa")
            )
        ),
        "nl" to mapOf(
            "general" to listOf(
                Brand2("name-it", "name it"),
                Brand2("vingino", "Vingino"),
                Brand2("levi-s", "Levi´s"),
                Brand2("pme-legend", "PME Legend"),
                Brand2("good-morning", "Good morning bedding"),
                Brand2("geographical-norway", "Geographical Norway"),
            ),
            context.getString(R.string.babys) to listOf(
                Brand2("name-it", "name it"),
                Brand2("gap", "Gap Kids"),
                Brand2("carter-s", "carter´s"),
                Brand2("wheat", "Wheat"),
                Brand2("noppies", "Noppies"),
                Brand2("cybex", "CYBEX"),
            ),
            context.getString(R.string.kids) to listOf(
                Brand2("vingino", "Vingino"),
                Brand2("geox", "Geox"),
                Brand2("retour", "Retour"),
                Brand2("raizzed-r", "Raizzed"),
                Brand2("name-it", "name it"),
                Brand2("bunniesjr", "BunniesJR"),
            ),
            context.getString(R.string.women) to listOf(
                Brand2("levi-s", "Levi´s"),
                Brand2("smashed-lemon", "Smashed Lemon"),
                Brand2("dr-martens", "Dr. Martens"),
                Brand2("triumph", "Triumph"),
                Brand2("polo-club", "Polo Club"),
                Brand2("ugg", "UGG"),
            ),
            context.getString(R.string.men) to listOf(
                Brand2("pme-legend", "PME Legend"),
                Brand2("cast-iron", "Cast Iron"),
                Brand2("profuomo", "Profuomo"),
                Brand2("vanguard", "Vanguard"),
                Brand2("muchachomalo", "Muchachomalo"),
                Brand2("travelin", "Travelin'"),
            ),
            context.getString(R.string.home_and_living) to listOf(
                Brand2("good-morning", "Good morning bedding"),
                Brand2("walra", "Walra"),
                Brand2("josephjoseph", "Joseph Joseph"),
                Brand2("tefal", "Tefal"),
                Brand2("wenko", "WENKO"),
                Brand2("bjoern", "Björn"),
            ),
            context.getString(R.string.outdoor_and_sport) to listOf(
                Brand2("geographical-norway", "Geographical Norway"),
                Brand2("teva", "Teva"),
                Brand2("ice-watch", "Ice Watch"),
                Brand2("under-armour", "Under Armour"),
                Brand2("canadian-peak", "Canadian Peak"),
                Brand2("westfjord", "Westfjord"),
            )
        ),
        "pl" to mapOf(
            "general" to listOf(
                Brand2("lullalove", "Lullalove"),
                Brand2("carter-s", "carter´s"),
                Brand2("levi-s", "Levi´s"),
                Brand2("gap", "Gap"),
                Brand2("woodwick", "WoodWick"),
                Brand2("salewa", "Salewa"),
            ),
            context.getString(R.string.babys) to listOf(
                Brand2("lullalove", "Lullalove"),
                Brand2("la-millou", "La Milou"),
                Brand2("cybex", "CYBEX"),
                Brand2("gap", "Gap Kids"),
                Brand2("carter-s", "carter´s"),
                Brand2("skip-hop", "Skip Hop"),
            ),
            context.getString(R.string.kids) to listOf(
                Brand2("gap", "Gap Kids"),
                Brand2("carter-s", "carter´s"),
                Brand2("crocs", "Crocs"),
                Brand2("geox", "Geox Kids"),
                Brand2("levi-s", "Levi's Kids"),
                Brand2("kidkraft", "KidKraft"),
            ),
            context.getString(R.string.women) to listOf(
                Brand2("kinga", "Kinga"),
                Brand2("levi-s", "Levi´s"),
                Brand2("vans", "Vans"),
                Brand2("gap", "GAP"),
                Brand2("tatuum", "TATUUM"),
                Brand2("hunkemoeller", "Hunkemöller"),
            ),
            context.getString(R.string.men) to listOf(
                Brand2("wrangler", "Wrangler & Lee"),
                Brand2("gap", "Gap"),
                Brand2("jack-jones", "JACK & JONES"),
                Brand2("vans", "Vans"),
                Brand2("ecco", "ECCO"),
                Brand2("levi-s", "Levi´s"),
            ),
            context.getString(R.string.home_and_living) to listOf(
                Brand2("woodwick", "WoodWick"),
                Brand2("yankee-candle", "Yankee Candle"),
                Brand2("tefal", "Tefal"),
                Brand2("kay-bojesen", "Kay Bojesen"),
                Brand2("kaehler", "Kähler"),
                Brand2("wenko", "WENKO"),
            ),
            context.getString(R.string.outdoor_and_sport) to listOf(
                Brand2("salewa", "Salewa"),
                Brand2("4f", "4F"),
                Brand2("adidas", "adidas"),
                Brand2("puma", "PUMA"),
                Brand2("jack-wolfskin", "Jack Wolfskin"),
                Brand2("under-armour", "Under Armour"),
            ),
        )
    )
}
