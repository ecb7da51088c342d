/*
 * Maps a text to one of eight avatar fill colour resources by its position in the alphabet,
 * ignoring case.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import de.alrolia.shop.R
import de.alrolia.shop.view.viewmodel.ModifyMySellerAccountViewModel
import kotlin.jvm.internal.Lambda

internal class AvatarBackgroundColorFromLetter(private val viewModel: ModifyMySellerAccountViewModel) :
    Lambda<Int>(1), (String) -> Int {
    override fun invoke(letter: String): Int {
        // Picks a colour by the position of the text in the alphabet, three letters per colour
        val index = "abcdefghijklmnopqrstuvwxyz".indexOf(letter, 0, true)
        // For example "K" gives 10, first below 12, so colour 4; the else branch takes the five
        // letters v to z.
        return when {
            index < 3 -> R.color.secondhand_review_color_1
            index < 6 -> R.color.secondhand_review_color_2
            index < 9 -> R.color.secondhand_review_color_3
            index < 12 -> R.color.secondhand_review_color_4
            index < 15 -> R.color.secondhand_review_color_5
            index < 18 -> R.color.secondhand_review_color_6
            index < 21 -> R.color.secondhand_review_color_7
            else -> R.color.secondhand_review_color_8
        }
    }
}
