/*
 * Sets the TextPaint from a Compose DrawStyle each time the span draws. Fill sets FILL style. A
 * Stroke sets STROKE and copies its width, miter, join, cap and path effect, mapping each Compose
 * value to its android.graphics.Paint counterpart.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.AndroidPathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * An implementation of [CharacterStyle] that applies [drawStyle] to text: [Fill] fills the
 * glyphs, a [Stroke] outlines them with its width, miter, join, cap and path effect.
 */
internal class StrokeTextStyle(
    val drawStyle: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint leaves nothing to change.
        if (paint == null) return
        // A DrawStyle that is neither Fill nor Stroke leaves the paint unchanged.
        if (drawStyle == Fill) {
            paint.style = Paint.Style.FILL
        } else if (drawStyle is Stroke) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = drawStyle.width
            paint.strokeMiter = drawStyle.miter
            // Any join value not listed falls back to MITER.
            paint.strokeJoin = when (drawStyle.join) {
                StrokeJoin.Miter -> Paint.Join.MITER
                StrokeJoin.Round -> Paint.Join.ROUND
                StrokeJoin.Bevel -> Paint.Join.BEVEL
                else -> Paint.Join.MITER
            }
            // Any cap value not listed falls back to BUTT.
            paint.strokeCap = when (drawStyle.cap) {
                StrokeCap.Butt -> Paint.Cap.BUTT
                StrokeCap.Round -> Paint.Cap.ROUND
                StrokeCap.Square -> Paint.Cap.SQUARE
                else -> Paint.Cap.BUTT
            }
            // A null path effect sets null, removing any effect already on the paint. The cast
            // throws for a PathEffect that is not an AndroidPathEffect.
            paint.pathEffect = (drawStyle.pathEffect as AndroidPathEffect?)?.nativePathEffect
        }
    }
}
