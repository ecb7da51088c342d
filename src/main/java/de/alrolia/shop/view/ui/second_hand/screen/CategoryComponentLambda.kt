/*
 * Composable wrapper that renders CategoryComponent for the category string given at construction.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class CategoryComponentLambda(private val category: String) {
    @Composable
    operator fun invoke() = CategoryComponent(category)
}
