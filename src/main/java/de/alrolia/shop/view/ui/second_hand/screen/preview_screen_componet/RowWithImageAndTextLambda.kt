package de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class RowWithImageAndTextLambda(
    private val iconId: Int,
    private val changed: Int,
    private val text: String,
) : Function2<Composer?, Int, Unit> {
    /**
     * The flags passed in are ignored; the captured changed value, with bit 1 set, is used.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        RowWithImageAndText(iconId, updateChangedFlags(changed or 1), composer, text)
    }
}
