/*
 * Renders a four-step onboarding survey inside a dialog: a welcome screen, interest chips, brand
 * chips, and a family question with a child-age dropdown. OnBoardingSurveyDialog gets a Hilt view
 * model, collects its uiState and passes that state and the view model's handlers down through
 * OnBoardingSurvey, which draws a header and a step body. SurveyHeader and SurveyContent each
 * switch on the state's subtype to pick the title and the step screen. The view model therefore
 * moves the user between steps by emitting a new state, and the only local state is the dialog's
 * visibility flag.
 */
package de.alrolia.shop.onboarding_survey.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.common.ChipWithCheckBoxModel
import de.alrolia.shop.view.ui.common.ChipWithCheckbox
import de.alrolia.shop.view.ui.common.CircleIndicator
import de.alrolia.shop.view.ui.common.DropdownMenu
import de.alrolia.shop.view.ui.common.DropdownMenuOptionModel
import de.alrolia.shop.view.ui.common.AlroliaPrimaryButton
import de.alrolia.shop.view.ui.common.SegmentedButtons
import de.alrolia.shop.view.ui.common.SegmentedButtonsOptionModel

/**
 * Stateless layout of one survey step. The header and the body are both derived from the same
 * uiState, so within one composition they show the same step. Every user action is passed
 * unchanged to a callback, and nothing is decided here.
 */
@Composable
fun OnBoardingSurvey(
    uiState: OnBoardingSurveyUiState,
    onWelcomeNext: () -> Unit,
    onInterestsClick: (ChipWithCheckBoxModel) -> Unit,
    onInterestsNext: () -> Unit,
    onBrandsClick: (ChipWithCheckBoxModel) -> Unit,
    onBrandsNext: () -> Unit,
    onOptionSelected: (Int) -> Unit,
    onDropdownOptionClicked: (DropdownMenuOptionModel) -> Unit,
    onCompleted: () -> Unit,
    onClose: () -> Unit,
    onSkipInterests: () -> Unit,
    onSkipBrands: () -> Unit,
) {
    // The horizontal padding sets the visible width, because the dialog below turns off the
    // platform's default width.
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 25.dp),
        shape = RoundedCornerShape(8.dp),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Only the header receives onClose, so the close icon is the one place the survey can
            // be dismissed early from this layout.
            SurveyHeader(uiState, onClose)

            SurveyContent(
                uiState = uiState,
                onWelcomeNext = onWelcomeNext,
                onInterestsClick = onInterestsClick,
                onInterestsNext = onInterestsNext,
                onBrandsClick = onBrandsClick,
                onBrandsNext = onBrandsNext,
                onOptionSelected = onOptionSelected,
                onDropdownOptionClicked = onDropdownOptionClicked,
                onCompleted = onCompleted,
                onSkipInterests = onSkipInterests,
                onSkipBrands = onSkipBrands
            )
        }
    }
}

/**
 * Wires the survey to OnBoardingSurveyViewModel. It must run where a ViewModelStoreOwner is
 * provided; otherwise checkNotNull throws IllegalStateException with the message below.
 */
@Composable
fun OnBoardingSurveyDialog() {
    val viewModelStoreOwner = checkNotNull(
        LocalViewModelStoreOwner.current
    ) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The view model is scoped to the resolved owner, so its survey state lives as long as that
    // owner does, not just as long as this composable.
    val viewModel = hiltViewModel<OnBoardingSurveyViewModel>(viewModelStoreOwner)
    // The visibility flag starts true and lives only in this composition. Completing the survey
    // sets it to false after notifying the view model. Closing sets it to false without calling
    // the view model at all. Nothing in this code sets it back to true.
    var view by remember { mutableStateOf(true) }
    // Each new emission from the view model recomposes the dialog, which is how a changed subtype
    // switches the visible step.
    val uiState by viewModel.uiState.collectAsState()

    if (view) {
        // The empty onDismissRequest ignores back presses and taps outside the dialog. The only
        // ways out are the close icon and the final button.
        Dialog({}, DialogProperties(usePlatformDefaultWidth = false)) {
            OnBoardingSurvey(
                uiState = uiState,
                onWelcomeNext = viewModel::onWelcomeNext,
                onInterestsClick = viewModel::onInterestsClick,
                onInterestsNext = viewModel::onInterestsNext,
                onBrandsClick = viewModel::onBrandsClick,
                onBrandsNext = viewModel::onBrandsNext,
                onOptionSelected = viewModel::onOptionSelected,
                onDropdownOptionClicked = viewModel::onDropdownMenuOptionClick,
                // Finishing the survey also hides the dialog
                onCompleted = {
                    viewModel.onCompleted()
                    view = false
                },
                onClose = { view = false },
                onSkipInterests = viewModel::onSkipInterests,
                onSkipBrands = viewModel::onSkipBrands,
            )
        }
    }
}

/**
 * Shows the youngest-child question, an age-range label and the dropdown. isEnabled greys out both
 * texts, using two different grey colour resources, and is also handed to the dropdown. Chosen
 * options are forwarded to onOptionClick.
 */
@Composable
fun SurveyChildAge(
    options: List<DropdownMenuOptionModel>,
    isEnabled: Boolean,
    onOptionClick: (DropdownMenuOptionModel) -> Unit,
) {
    Text(
        text = stringResource(id = R.string.how_old_is_your_youngest_child),
        style = AppTypography.typography.j.copy(
            color = if (isEnabled) colorResource(id = R.color.black)
            else colorResource(id = R.color.gray_858585),
            fontWeight = FontWeight.SemiBold,
        ),
    )
    Text(
        text = stringResource(id = R.string.age_ranges),
        modifier = Modifier.fillMaxWidth(),
        color = if (isEnabled) colorResource(id = R.color.black)
        else colorResource(id = R.color.color_gray_888888),
        textAlign = TextAlign.Start,
        style = AppTypography.typography.b.copy(fontWeight = FontWeight.ExtraBold)
    )
    DropdownMenu(
        options = options,
        isEnabled = isEnabled,
        onOptionClick = { onOptionClick(it) },
    )
}

/**
 * Maps each uiState subtype to its step screen. It pulls the lists each screen needs out of the
 * state and hands each skippable step its own skip callback. Initial carries no data, so the
 * welcome screen gets only its next handler.
 */
@Composable
fun SurveyContent(
    uiState: OnBoardingSurveyUiState,
    onWelcomeNext: () -> Unit,
    onInterestsClick: (ChipWithCheckBoxModel) -> Unit,
    onInterestsNext: () -> Unit,
    onBrandsClick: (ChipWithCheckBoxModel) -> Unit,
    onBrandsNext: () -> Unit,
    onOptionSelected: (Int) -> Unit,
    onDropdownOptionClicked: (DropdownMenuOptionModel) -> Unit,
    onCompleted: () -> Unit,
    onSkipInterests: () -> Unit,
    onSkipBrands: () -> Unit,
) {
    when (uiState) {
        is OnBoardingSurveyUiState.Initial -> SurveyContentWelcome(onWelcomeNext = onWelcomeNext)
        is OnBoardingSurveyUiState.Interests -> SurveyContentInterests(
            interests = uiState.interests,
            onInterestsClick = onInterestsClick,
            onInterestsNext = onInterestsNext,
            onSkip = onSkipInterests,
        )

        is OnBoardingSurveyUiState.Brands -> SurveyContentBrands(
            brands = uiState.brands,
            onBrandsClick = onBrandsClick,
            onBrandsNext = onBrandsNext,
            onSkip = onSkipBrands,
        )

        is OnBoardingSurveyUiState.Family -> SurveyContentFamily(
            kidsOptions = uiState.kidsOptions,
            ageOptions = uiState.ageOptions,
            onOptionSelected = onOptionSelected,
            onCompleted = onCompleted,
            onDropdownOptionClicked = onDropdownOptionClicked,
        )
    }
}

/**
 * Brand step. The chips show whatever the brand models hold, and a click only reports the tapped
 * model to onBrandsClick. FlowRow wraps chips onto new lines when a row is full, so any number of
 * brands fits the width.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SurveyContentBrands(
    brands: List<ChipWithCheckBoxModel>,
    onBrandsClick: (ChipWithCheckBoxModel) -> Unit,
    onBrandsNext: () -> Unit,
    onSkip:() -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The four step screens pass selected values 0 to 3 with the same count of 4, so the
        // indicator follows screen order; the brand step is index 2.
        CircleIndicator(
            modifier = Modifier.padding(top = 16.dp),
            count = 4,
            selected = 2,
            tintPreviousSteps = true,
        )
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            brands.forEach { brand ->
                ChipWithCheckbox(
                    modifier = Modifier.padding(vertical = 4.dp),
                    model = brand
                ) { onBrandsClick(it) }
            }
        }
        AlroliaPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onButtonClick = onBrandsNext,
        ) {
            Text(text = stringResource(R.string.next))
        }
        // Skip is offered as clickable text, not a button, and calls onSkip, which the parent
        // wires to onSkipBrands.
        Text(
            text = stringResource(R.string.skip_onboarding_survey),
            modifier = Modifier.clickable { onSkip() },
            style = AppTypography.typography.c.copy(
                color = colorResource(id = R.color.main),
                fontSize = 19.sp,
            ),
        )
    }
}

/**
 * Final step, at indicator index 3. kidsOptions must be non-empty, because first() throws
 * NoSuchElementException on an empty list. The button calls onCompleted, which in the dialog also
 * hides the survey.
 */
@Composable
fun SurveyContentFamily(
    kidsOptions: List<SegmentedButtonsOptionModel>,
    ageOptions: List<DropdownMenuOptionModel>,
    onOptionSelected: (Int) -> Unit,
    onCompleted: () -> Unit,
    onDropdownOptionClicked: (DropdownMenuOptionModel) -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        CircleIndicator(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            count = 4,
            selected = 3,
            tintPreviousSteps = true,
        )
        Text(
            text = stringResource(id = R.string.do_you_have_kids),
            textAlign = TextAlign.Center,
            style = AppTypography.typography.j.copy(fontWeight = FontWeight.SemiBold),
        )
        // The segmented buttons report the chosen option as an Int to onOptionSelected. Which
        // option is selected comes back through kidsOptions, which drives the enabled state of the
        // age question below.
        SegmentedButtons(
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            options = kidsOptions,
            false,
            onOptionSelected = { onOptionSelected(it) }
        )
        // The age question is only active while the first option is selected
        val isEnabled = kidsOptions.first().isSelected
        SurveyChildAge(ageOptions, isEnabled) {
            onDropdownOptionClicked(it)
        }
        // This button has no matching skip link, so leaving this step from this screen means
        // completing the survey or closing the dialog.
        AlroliaPrimaryButton(
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
            onButtonClick = onCompleted,
        ) {
            Text(text = stringResource(R.string.to_my_feed))
        }
    }
}

/**
 * Interest step, at indicator index 1. The label asks for at most three choices, but this screen
 * does not count selections. Each chip click is forwarded to onInterestsClick, so any limit
 * depends on how that handler changes the models.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SurveyContentInterests(
    interests: List<ChipWithCheckBoxModel>,
    onInterestsClick: (ChipWithCheckBoxModel) -> Unit,
    onInterestsNext: () -> Unit,
    onSkip: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        CircleIndicator(
            modifier = Modifier.padding(top = 16.dp),
            count = 4,
            selected = 1,
            tintPreviousSteps = true,
        )
        // This label is always grey, unlike the child-age texts, which change colour with their
        // enabled state.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.choose_max_3),
            style = AppTypography.typography.j.copy(
                color = colorResource(R.color.gray_858585),
                fontWeight = FontWeight.SemiBold,
            ),
        )
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            interests.forEach { interest ->
                ChipWithCheckbox(
                    modifier = Modifier.padding(vertical = 4.dp),
                    model = interest
                ) { onInterestsClick(it) }
            }
        }
        AlroliaPrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            onButtonClick = onInterestsNext,
        ) {
            Text(text = stringResource(R.string.next))
        }
        // The parent wires this skip link to onSkipInterests. The brand step has a separate skip
        // callback.
        Text(
            text = stringResource(R.string.skip_onboarding_survey),
            modifier = Modifier
                .padding(top = 8.dp)
                .clickable { onSkip() },
            style = AppTypography.typography.c.copy(
                color = colorResource(id = R.color.main),
                fontSize = 19.sp,
            ),
        )
    }
}

/**
 * Welcome step, at indicator index 0. It has no data and no skip link; its only action is the
 * button that calls onWelcomeNext.
 */
@Composable
fun SurveyContentWelcome(onWelcomeNext: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        CircleIndicator(
            modifier = Modifier.padding(top = 16.dp),
            count = 4,
            selected = 0,
            tintPreviousSteps = true,
        )
        Text(
            text = stringResource(R.string.onboarding_survey_welcome_description),
            textAlign = TextAlign.Center,
            style = AppTypography.typography.j.copy(fontWeight = FontWeight.SemiBold),
        )
        AlroliaPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onButtonClick = onWelcomeNext,
        ) {
            Text(text = stringResource(R.string.lets_go))
        }
    }
}

/**
 * Chooses the title string resource for the current step and delegates to the String overload.
 * Kotlin picks that overload by argument type, so this call does not recurse into itself.
 */
@Composable
fun SurveyHeader(uiState: OnBoardingSurveyUiState, onClose: () -> Unit) {
    when (uiState) {
        is OnBoardingSurveyUiState.Initial -> SurveyHeader(
            stringResource(R.string.welcome_to_alrolia),
            onClose
        )

        is OnBoardingSurveyUiState.Interests -> SurveyHeader(
            stringResource(R.string.what_would_you_like_to_see),
            onClose
        )

        is OnBoardingSurveyUiState.Brands -> SurveyHeader(
            stringResource(R.string.what_are_your_favourite_brands),
            onClose
        )

        is OnBoardingSurveyUiState.Family -> SurveyHeader(
            stringResource(R.string.onboarding_survey_family_title),
            onClose
        )
    }
}

/**
 * Draws the close icon end-aligned above a centred title. Tapping the icon calls onClose, which in
 * the dialog only hides the survey.
 */
@Composable
fun SurveyHeader(title: String, onClose: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "close",
            modifier = Modifier
                .size(12.dp)
                .align(Alignment.End)
                .clickable { onClose() },
            tint = colorResource(R.color.gray_777777)
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = title,
            style = AppTypography.typography.c.copy(fontSize = 20.sp),
        )
    }
}
