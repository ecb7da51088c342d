/*
 * Screen contract for category selection: user data display plus launching an Intent.
 */
package de.alrolia.shop.category_selection

import android.content.Intent
import app.home.view.UserDataView

interface CategorySelectionView : UserDataView {
    fun openIntent(intent: Intent)
}
