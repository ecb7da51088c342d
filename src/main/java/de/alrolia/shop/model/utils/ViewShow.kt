package de.alrolia.shop.model.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Slides the view horizontally from `from` to `to` pixels, divided by `factor`, over 300 ms and then
 * calls onEnd (the swipe hint chains these).
 */
fun View.show(from: Int, to: Int, factor: Int, onEnd: () -> Unit) {
    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, from.toFloat() / factor, to.toFloat() / factor).apply {
        duration = 300L
        interpolator = DecelerateInterpolator()
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = onEnd()
        })
        start()
    }
}
