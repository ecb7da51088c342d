package app.text

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.roundToInt

/**
 * An implementation of [CharacterStyle] that applies the shader of a [ShaderBrush], created
 * for [size], and the given alpha to text. The shader is reused while the size stays the same.
 */
internal class BrushTextStyle(
    val brush: ShaderBrush,
    val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    internal var size: Size = Size.Unspecified
    var cachedShader: Pair<Size, Shader>? = null

    override fun updateDrawState(paint: TextPaint) {
        // NaN leaves paint alpha untouched; 0.5 gives round(127.5) = 128.
        if (!alpha.isNaN()) paint.alpha = (alpha.coerceIn(0f, 1f) * 255.0f).roundToInt()
        // With no size the shader cannot be built, so the paint's existing shader stays.
        if (size == Size.Unspecified) return

        // The cached shader is reused only when it was built for the current size.
        val shader = cachedShader
            ?.let { (cachedSize, cachedShader) ->
                cachedShader.takeIf { cachedSize == size }
            }
            ?: brush.createShader(size)

        paint.shader = shader
        cachedShader = size to shader
    }
}
