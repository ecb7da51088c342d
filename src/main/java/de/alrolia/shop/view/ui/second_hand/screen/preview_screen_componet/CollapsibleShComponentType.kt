/*
 * Lists the three kinds of body a collapsible section can display.
 */
package de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet

enum class CollapsibleShComponentType {
    Description,
    Material,
    CareInstruction
}
