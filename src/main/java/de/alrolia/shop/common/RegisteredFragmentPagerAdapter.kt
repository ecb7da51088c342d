package de.alrolia.shop.common

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter as BaseFragmentPagerAdapter

abstract class RegisteredFragmentPagerAdapter(fm: FragmentManager) : BaseFragmentPagerAdapter(fm, 1) {
    val fragments = SparseArray<Fragment?>()

    /**
     * Destroying any page empties the whole registry, not just this position; only pages
     * instantiated afterwards are registered again.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        fragments.clear()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        //Saving this fragment, by binding it to position key.
        fragments.append(position, fragment)
        return fragment
    }
}
