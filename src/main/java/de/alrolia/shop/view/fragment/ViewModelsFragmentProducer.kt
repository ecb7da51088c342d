/*
 * Always returns the fragment it was constructed with.
 */
package de.alrolia.shop.view.fragment

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke() = fragment
}
