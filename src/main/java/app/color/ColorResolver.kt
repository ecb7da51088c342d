/*
 * Wraps Android's themed color lookup so a color resource ID yields a Compose Color.
 */
package app.color

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color

object ColorResolver {
    fun getColor2(context: Context, @ColorRes id: Int): Color {
        return  Color(context.resources.getColor(id, context.theme))
    }
}
