/*
 * Card callback that ignores the card and does nothing.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import model.CardItem

object PriceRowCardItemNoop : Function1<CardItem, Unit> {
    override fun invoke(it: CardItem) {
    }
}
