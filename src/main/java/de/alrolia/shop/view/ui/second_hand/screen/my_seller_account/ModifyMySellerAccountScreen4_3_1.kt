/*
 * Reports completion to the given callback with true each time it is invoked, taking no argument
 * itself.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import kotlin.jvm.internal.Lambda

internal class ModifyMySellerAccountScreen4_3_1(private val onButtonActionCompleted: (Boolean) -> Unit) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onButtonActionCompleted.invoke(true)
    }
}
