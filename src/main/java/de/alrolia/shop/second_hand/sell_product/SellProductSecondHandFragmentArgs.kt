/*
 * Holds the one screen argument: whether closing finishes the activity, false by default.
 */
package de.alrolia.shop.second_hand.sell_product

public data class SellProductSecondHandFragmentArgs(
  public val shouldFinishActivity: Boolean = false,
)
