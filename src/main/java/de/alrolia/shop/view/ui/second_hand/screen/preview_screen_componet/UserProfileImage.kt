/*
 * Shows a seller's avatar as a 40 dp circle with a 2 dp dark border, inside a box 50 dp tall. When
 * the profile image URL is non-empty, Coil loads it asynchronously and the circle shows a spinner
 * while loading. Otherwise a placeholder built from the first letter of the display name is shown.
 */
package de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent

import de.alrolia.shop.R
import de.alrolia.shop.api.body.SecondHandUserDataModel
import de.alrolia.shop.view.ui.second_hand.SellerPlaceholderImage

@Composable
fun UserProfileImage(userInfo: SecondHandUserDataModel) {
    Box(modifier = Modifier.height(50.dp)) {
        // RoundedCornerShape(50) gives a 50 percent corner radius, which turns the square 40 dp
        // Surface into a circle and clips the image to it.
        Surface(
            modifier = Modifier.size(40.dp),
            shape = RoundedCornerShape(50),
            border = BorderStroke(2.dp, colorResource(id = R.color.black_333333)),
        ) {
            if (userInfo.profileImageUrl.isNotEmpty()) {
                SubcomposeAsyncImage(
                    model = userInfo.profileImageUrl,
                    contentDescription = "User image",
                    contentScale = ContentScale.Crop,
                ) {
                    // Shows a progress indicator until the image has loaded.
                    if (painter.state is AsyncImagePainter.State.Loading) {
                        CircularProgressIndicator()
                    } else {
                        // The Success, Error and Empty states all reach this branch and draw the
                        // painter's current content.
                        SubcomposeAsyncImageContent()
                    }
                }
            } else {
                // first() throws on an empty string, so this branch needs a displayName of at
                // least one character.
                SellerPlaceholderImage(
                    firstLetter = userInfo.displayName.first().toString(),
                )
            }
        }
    }
}
