/*
 * Stores typed e-mail text in the loaded screen state, with its second flag true unless the text
 * is non-empty and matches an address pattern.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import de.alrolia.shop.view.viewmodel.ModifyMySellerAccountViewModel
import de.alrolia.shop.view.viewmodel.TextFieldState
import de.alrolia.shop.view.viewmodel.UserDataState2
import java.util.regex.Pattern
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.update

internal class ModifyMySellerAccountScreen4_7(private val viewModel: ModifyMySellerAccountViewModel) :
    Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.mutableUiState.update {
            (it as UserDataState2.UserDataLoaded).copy(
                email = TextFieldState(
                    p1,
                    !(p1.isNotEmpty() &&
                        Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
                            .matcher(p1).matches())
                )
            )
        }
    }
}
