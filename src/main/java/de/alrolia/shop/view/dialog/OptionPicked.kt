/*
 * Maps each image source choice to the integer sent in the pick result bundle.
 */
package de.alrolia.shop.view.dialog

enum class OptionPicked(val actionKey: Int) {
    Gallery(0),
    Photo(1)
}
