/*
 * Hosts the sell-product screen as a ComposeView inside a fragment. It reads one boolean argument
 * and hands the screen's callbacks to the composable. The argument decides what closing does:
 * either finish the whole SecondHandActivity or only pop the navigation back stack. Tapping the
 * first card navigates to the product listing page.
 */
package de.alrolia.shop.second_hand.sell_product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import de.alrolia.shop.R
import de.alrolia.shop.view.activity.SecondHandActivity

class SellProductSecondHandFragment: Fragment() {

    /**
     * Set from the arguments in onCreateView; stays false when there are no arguments or the key
     * is absent.
     */
    private var shouldFinishActivity: Boolean = false

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as? SecondHandActivity)?.hideActionBarCard()
        // The bundle's class loader is set before any values are read from it.
        arguments?.let { bundle ->
            bundle.classLoader = SellProductSecondHandFragmentArgs::class.java.classLoader
            // Only an explicitly passed value is used; a missing key means false.
            shouldFinishActivity = if (bundle.containsKey("shouldFinishActivity")) {
                bundle.getBoolean("shouldFinishActivity")
            } else {
                false
            }
        }
        // A new ComposeView is built on each onCreateView call, so the content is recreated
        // whenever the fragment's view is.
        return ComposeView(requireContext()).apply {
            setContent {
                  SellProductSecondHandView(
                      onAlroliaItemPressed = ::onAlroliaItemPressed,
                      onManualItemPressed = ::onManualItemPressed,
                      onCloseButtonPressed = ::onCloseButtonPressed
                  )
            }
        }

    }

    private fun onAlroliaItemPressed() {
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_sellProductSecondHandScreen_to_myProductsListingPageFragment))
    }

    private fun onManualItemPressed() {

    }

    /**
     * Finishes the hosting activity when the flag is set; otherwise goes back one navigation step.
     */
    private fun onCloseButtonPressed() {
        if (shouldFinishActivity) {
            (activity as SecondHandActivity).finish()
        } else {
            findNavController().popBackStack()
        }
    }
}
