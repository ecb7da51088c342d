/*
 * Enumerates five banner kinds, NONE among them, as plain constants.
 */
package de.alrolia.shop.view.ui.common

enum class BannerType {
    SOLD,
    DRAFT,
    ACTIVE,
    SECOND_HAND,
    NONE
}
