package de.alrolia.shop.use_cases

import android.graphics.drawable.Drawable

/* Callback that ignores the loaded drawable. */
internal object LoadSVGImageUseCaseInvoke3 : (Drawable) -> Unit {
    /**
     * No side effects, so repeated calls leave nothing changed.
     */
    override fun invoke(drawable: Drawable) {
    }
}
