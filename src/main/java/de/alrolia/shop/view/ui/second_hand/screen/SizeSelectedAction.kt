/*
 * Handles a size card tap: cards flagged to open the size dialog navigate there with the current
 * and cached sizes, others store their title as the size directly.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.navigation.NavController
import model.CardItem
import de.alrolia.shop.view.fragment.ActionSecondHandResellToSecondHandSize
import de.alrolia.shop.view.viewmodel.CreateProductState
import de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel

class SizeSelectedAction(
    private val navController: NavController,
    private val state: CreateProductState.UserDataLoaded,
    private val cachedSize: String,
    private val viewModel: SecondHandResellProductsViewModel
) : Function1<CardItem, Unit> {
    override fun invoke(card: CardItem) {
        if (card.opensSizeDialog) {
            val selectedSize = state.productData.size.size
            navController.navigate(
                ActionSecondHandResellToSecondHandSize(
                    selectedSize,
                    cachedSize
                )
            )
        } else {
            // A card without a title stores a single space as the size.
            viewModel.updateSize(card.title ?: " ")
        }
    }
}
