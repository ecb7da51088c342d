/*
 * Holds a reusable composable lambda whose only content is `OnBoardingSurveyDialog`.
 */
package de.alrolia.shop.view.activity

import androidx.compose.runtime.Composable
import de.alrolia.shop.onboarding_survey.ui.OnBoardingSurveyDialog

internal val homePageContent: @Composable () -> Unit = { OnBoardingSurveyDialog() }
