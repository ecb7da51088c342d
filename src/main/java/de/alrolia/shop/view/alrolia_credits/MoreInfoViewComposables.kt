/*
 * Defines a composable lambda that renders an info page: a white, vertically scrolling column with
 * a bold title above a description. It takes PaddingValues from whoever invokes it and applies
 * them before its own fixed spacing. Strings and the text color come from resources, and each text
 * restyles a copy of AppTypography's h2.
 */
package de.alrolia.shop.view.alrolia_credits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

/**
 * Stored as a function-typed value, so it can be passed wherever content taking PaddingValues is
 * expected. Because verticalScroll comes before background and padding, the white fill and all
 * spacing scroll with the text. Paddings add up: with zero caller insets, the content sits 17 dp
 * in from each side, 25 dp from the top and 75 dp (25 + 50) from the bottom.
 */
val moreInfoContent: @Composable (paddingValues: PaddingValues) -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(color = Color.White)
            .padding(it)
            .padding(horizontal = 17.dp, vertical = 25.dp)
            .padding(bottom = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title overrides the h2 color, size and weight, setting bold 16 sp text.
        Text(
            text = stringResource(R.string.secondhand_product_informations_title),
            style = AppTypography.typography.h2.copy(
                color = colorResource(R.color.black_333333),
                fontSize = 16.sp,
                lineHeight = 15.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )

        // Fixed 16 dp gap between title and description.
        Spacer(modifier = Modifier.height(16.dp))

        // Description keeps the same color and line height but uses 12 sp normal weight, aligned
        // to the start edge.
        Text(
            text = stringResource(R.string.gift_card_more_info_description),
            style = AppTypography.typography.h2.copy(
                color = colorResource(R.color.black_333333),
                fontSize = 12.sp,
                lineHeight = 15.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
            )
        )
    }
}
