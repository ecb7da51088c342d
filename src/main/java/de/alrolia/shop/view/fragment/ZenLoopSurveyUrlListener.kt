/*
 * Takes a survey image URL and loads it into the status holder's zenloop image, then attaches a
 * click listener and shows the image.
 */
package de.alrolia.shop.view.fragment

import android.view.View

internal class ZenLoopSurveyUrlListener(
    private val fragment: ShoppingBagFragment
) : Function1<String, Unit> {
    override fun invoke(zenloopImageUrl: String) {
        fragment.binding.statusHolder.zenloopImage
            .apply {
                setImageURI(zenloopImageUrl)
                setOnClickListener(
                    FragmentActionClickListener(0, fragment)
                )
                // The image is made visible only after its source and click listener are set.
                visibility = View.VISIBLE
            }
    }
}
