/*
 * Maps a text to one of eight avatar border colour resources by its position in the alphabet,
 * ignoring case, with the same buckets as AvatarBackgroundColorFromLetter.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import de.alrolia.shop.R
import de.alrolia.shop.view.viewmodel.ModifyMySellerAccountViewModel
import kotlin.jvm.internal.Lambda

internal class AvatarStrokeColorFromLetter(private val viewModel: ModifyMySellerAccountViewModel) :
    Lambda<Int>(1), (String) -> Int {
    override fun invoke(letter: String): Int {
        // Picks a border colour by the position of the text in the alphabet, three letters per colour
        val index = "abcdefghijklmnopqrstuvwxyz".indexOf(letter, 0, true)
        return when {
            index < 3 -> R.color.secondhand_review_color_1_border
            index < 6 -> R.color.secondhand_review_color_2_border
            index < 9 -> R.color.secondhand_review_color_3_border
            index < 12 -> R.color.secondhand_review_color_4_border
            index < 15 -> R.color.secondhand_review_color_5_border
            index < 18 -> R.color.secondhand_review_color_6_border
            // For example "t" is 19, so it falls to border colour 7.
            index < 21 -> R.color.secondhand_review_color_7_border
            else -> R.color.secondhand_review_color_8_border
        }
    }
}
