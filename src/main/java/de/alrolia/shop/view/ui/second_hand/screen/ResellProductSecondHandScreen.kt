/*
 * Turns the resell view model's UI state into what the screen shows: a loader, the resell form, an
 * error dialog, or a jump to the products list. The state flow is collected as Compose state, so
 * each new value recomposes this function and re-runs the when. Navigation runs inside
 * LaunchedEffect so it happens when a branch enters composition, not on every recomposition.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import de.alrolia.shop.R
import de.alrolia.shop.view.fragment.ActionToMyProductsFragment
import de.alrolia.shop.view.ui.common.ErrorDialog
import de.alrolia.shop.view.ui.common.LoadingScreen
import de.alrolia.shop.view.viewmodel.CreateProductState
import de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel

@Composable
fun ResellProductSecondHandScreen(
    navController: NavController,
    model: SecondHandResellProductsViewModel = viewModel(),
    onLinkClicked: (String, Boolean) -> Unit
) {
    // screenState is a delegated local, so Kotlin cannot smart-cast it. The branches below
    // therefore cast it explicitly.
    val screenState by model.uiState.collectAsState()

    when (screenState) {
        CreateProductState.Loading -> {
            LoadingScreen()
        }

        CreateProductState.Idle -> {
            // Keyed on Unit, this effect runs once while Idle stays in composition. Leaving Idle
            // and coming back to it navigates again.
            LaunchedEffect(Unit) {
                navController.navigate(
                    ActionToMyProductsFragment(wasProductEdited = false)
                )
            }
        }

        is CreateProductState.UserDataLoaded -> {
            Box {
                ResellProductsScreen(
                    state = screenState as CreateProductState.UserDataLoaded,
                    viewModel = model,
                    navController = navController,
                    onLinkClicked = onLinkClicked
                )
            }
        }

        is CreateProductState.Error -> {
            // The message is always the same string resource, whatever the Error carries.
            // Dismissing the dialog pops the back stack.
            ErrorDialog(
                title = "Error",
                message = stringResource(id = R.string.product_exists),
                onDismissRequest = {
                    navController.popBackStack()
                }
            )
        }

        is CreateProductState.ProjectDeletedOrEdited -> {
            val draft = (screenState as CreateProductState.ProjectDeletedOrEdited).isDraft
            // Keyed on draft, so a change of the flag while this state is shown navigates again.
            // For example, isDraft true sends wasProductEdited false, and isDraft false sends
            // true.
            LaunchedEffect(draft) {
                navController.navigate(
                    ActionToMyProductsFragment(wasProductEdited = !draft)
                )
            }
        }

        else -> {}
    }
}
