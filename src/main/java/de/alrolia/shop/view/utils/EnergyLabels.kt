/*
 * Two static lookup tables that map energy class strings to drawable resource ids.
 * energyClassIcons covers A+++ through G with hard-coded integer ids, and efficiencyLabelIcons
 * covers A through G through R.drawable references.
 */
package de.alrolia.shop.view.utils

import de.alrolia.shop.R

class EnergyLabels { companion object {
    // Drawable resource ids of the energy class icons
    val energyClassIcons = hashMapOf(
        "A+++" to 2131230817,
        "A++" to 2131230816,
        "A+" to 2131230815,
        "A" to 2131230814,
        "B" to 2131230915,
        "C" to 2131230995,
        "D" to 2131231043,
        "E" to 2131231072,
        "F" to 2131231090,
        "G" to 2131231106
    )
    /**
     * This table has no plus grades, so looking up "A+" here gives null.
     */
    val efficiencyLabelIcons = hashMapOf(
        "A" to R.drawable.efficiency_label_a,
        "B" to R.drawable.efficiency_label_b,
        "C" to R.drawable.efficiency_label_c,
        "D" to R.drawable.efficiency_label_d,
        "E" to R.drawable.efficiency_label_e,
        "F" to R.drawable.efficiency_label_f,
        "G" to R.drawable.efficiency_label_g
    )
}
}
