/*
 * Content-type function that maps every item to null, whatever it receives.
 */
package de.alrolia.shop.view.ui.second_hand.screen

object CalculateButtonItemsDefault1 : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
