/*
 * Wraps EmptySearchContent once in a top-level composable lambda for reuse.
 */
package de.alrolia.shop.view.fragment

import androidx.compose.runtime.internal.composableLambdaInstance

internal val emptySearchLambda = composableLambdaInstance(
    -734220908,
    false,
    EmptySearchContent
)
