/*
 * Runs one of four actions on target: taskId 0 passes a ReviewCallbacks over the initializer to
 * initializer.d.d, 1 reveals the banner with a slide and a fade, 2 calls defaultPageIndex, and any
 * other value refreshes the start page.
 */
package app.callback

import android.view.ViewGroup
import app.callback.r
import com.usercentrics.sdk.ui.banner.UCBannerTransitionImpl
import de.alrolia.shop.view.adapter.StartPageAdapter
import de.alrolia.shop.view.fragment.CampaignsHolderFragment
import de.alrolia.shop.view.fragment.StartPageFragment

// Runs one of several tasks on [target], chosen by [taskId].
class RunnableTask(
    @JvmField val target: Any?,
    @JvmField val taskId: Int,
) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                val initializer = target as r
                val criticalSection = ReviewCallbacks(initializer)
                initializer.d.d(criticalSection)
            }
            1 -> {
                val transition = target as UCBannerTransitionImpl
                val slide: j3.m_2 = j3.l_2(80)
                // Both transitions last 300 ms; each is passed to j3.q_2.a with its view before
                // that view is set VISIBLE (0).
                slide.c = 300L
                val banner = transition.d
                slide.b(banner)
                j3.q_2.a(banner as ViewGroup, slide)
                banner.visibility = 0
                val fade: j3.m_2 = j3.c_2(1)
                fade.c = 300L
                fade.b(transition.b())
                j3.q_2.a(transition.b(), fade)
                transition.b().visibility = 0
            }
            2 -> (target as CampaignsHolderFragment).defaultPageIndex()
            else -> {
                val fragment = target as StartPageFragment
                if (fragment.isViewActive()) {
                    if (!(fragment.adapter as StartPageAdapter).hasContent()) {
                        fragment.binding().emptyView.visibility = 0
                        fragment.binding().contentView.visibility = 8
                    } else {
                        fragment.showContent()
                    }
                }
            }
        }
    }
}
