/*
 * Wraps NoInternetContent once in a top-level composable lambda for reuse.
 */
package de.alrolia.shop.view.fragment

import androidx.compose.runtime.internal.composableLambdaInstance

internal val noInternetLambda = composableLambdaInstance(
    893034743,
    false, NoInternetContent
)
