/*
 * View contract for the rating screen, adding a call that starts an in-app review.
 */
package de.alrolia.shop.my_account.rating

import app.home.view.UserDataView

interface RatingView : UserDataView {
    fun requestReview()
}
