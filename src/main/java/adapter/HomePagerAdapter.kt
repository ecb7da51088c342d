package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import de.alrolia.shop.view.fragment.CampaignsHolderFragment
import de.alrolia.shop.view.fragment.SettingsFragment
import de.alrolia.shop.view.fragment.ShopHolderFragment
import de.alrolia.shop.view.fragment.ShoppingBagFragment
import de.alrolia.shop.view.fragment.WishListFragment

/**
 * The home screen's five tabs in bottom navigation order: campaigns, shop, wishlist, bag and
 * account. All five are made up front, so HomePageActivity reaches each one by position.
 * scrolled opens the campaigns tab on its upcoming page; currentFragmentItemPosition is the
 * wishlist's first page; outletCategoryId picks the shop's first tab.
 */
class HomePagerAdapter(
    scrolled: Boolean,
    currentFragmentItemPosition: Int,
    fragmentManager: FragmentManager,
    outletCategoryId: String?,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val fragments: List<Fragment> = listOf<Fragment>(
        CampaignsHolderFragment().apply { if (scrolled) requireArguments().putInt("init_filter", 1) },
        ShopHolderFragment(outletCategoryId),
        WishListFragment().apply { requireArguments().putInt("init_filter", currentFragmentItemPosition) },
        ShoppingBagFragment(),
        SettingsFragment(),
    )

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
