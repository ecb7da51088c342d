package de.alrolia.shop.view.activity

import android.view.View

class HomePageLongClickListener(val activity: HomePageActivity) : View.OnLongClickListener {

    // Consumes the long click without acting on it
    override fun onLongClick(view: View): Boolean {
        // Returning true also stops any default long-press handling of the view.
        return true
    }
}
