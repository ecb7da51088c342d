/*
 * Shows the second-hand preview screen by collecting the view model's UI state and rendering one
 * branch per SellProductState case. An error opens a dialog titled from a string resource id, and
 * accepting it navigates up. Loaded user data is passed to PreviewSuccessState with the
 * controller, view model and four link callbacks. Loading shows LoadingScreen, and the idle state
 * leaves the screen.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import de.alrolia.shop.view.ui.common.GenericDialog
import de.alrolia.shop.view.ui.common.GenericDialogMessageModel
import de.alrolia.shop.view.ui.common.LoadingScreen
import de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet.PreviewSuccessState
import de.alrolia.shop.view.viewmodel.SHPreviewScreenViewModel
import de.alrolia.shop.view.viewmodel.SellProductState

@Composable
fun PreviewScreen(
    navController: NavController,
    model: SHPreviewScreenViewModel = hiltViewModel(),
    agbClicked: () -> Unit,
    imprintClicked: () -> Unit,
    privacyPoliceClicked: () -> Unit,
    privacySettingsClicked: () -> Unit,
) {
    // collectAsState triggers recomposition on each new emission, so the when below runs again for
    // every state change.
    val state = model.uiStateFlow.collectAsState().value
    when (state) {
        is SellProductState.Error -> GenericDialog(
            model = GenericDialogMessageModel(
                title = stringResource(
                    id = state.errorMessageId,
                ),
                acceptText = "Ok",
            ),
            onAccept = { navController.navigateUp() },
        )

        is SellProductState.UserDataLoaded -> PreviewSuccessState(
            navController,
            state,
            model,
            agbClicked,
            imprintClicked,
            privacyPoliceClicked,
            privacySettingsClicked,
        )

        SellProductState.SellLoading -> LoadingScreen()
        // LaunchedEffect keyed on Unit navigates up once each time this branch enters composition,
        // not on every recomposition.
        SellProductState.SellIdleState -> LaunchedEffect(Unit) { navController.navigateUp() }
    }
}
