/*
 * Defines a closed set of on-screen message kinds, each fixing a text resource, an optional icon,
 * a highlight flag and an optional clickable keyword with its action. Success and Error carry only
 * their text, while Info can be built only through its two-argument constructor.
 */
package de.alrolia.shop.view.ui.common

import de.alrolia.shop.R

sealed class InfoMessage(
    val textResId: Int,
    val iconResId: Int?,
    val highlighted: Boolean,
    val keyword: Int?,
    val action: (() -> Unit)?
) {
    /**
     * Fallback message showing the app name, with no icon, keyword or action.
     */
    object DefaultInfo : InfoMessage(R.string.app_name, null, false, null, null)

    data class Info private constructor(
        val text: Int,
        val clickableKeyWorld: Int?,
        val infoActionClick: (() -> Unit)?
    ) : InfoMessage(
        textResId = text,
        iconResId = 2131231408,
        highlighted = false,
        keyword = clickableKeyWorld,
        action = infoActionClick
    ) {
        // The text is always the "size already added" message.
        constructor(clickableKeyWorld: Int?, infoActionClick: (() -> Unit)?) :
            this(R.string.size_already_added, clickableKeyWorld, infoActionClick)
    }

    data class Success(val text: Int) :
        InfoMessage(textResId = text, iconResId = R.drawable.ic_check_circle_green, highlighted = false, keyword = null, action = null)

    /**
     * Error is the only kind that sets highlighted to true.
     */
    data class Error(val text: Int) :
        InfoMessage(textResId = text, iconResId = R.drawable.ic_warning_triangle, highlighted = true, keyword = null, action = null)
}
