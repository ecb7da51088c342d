/*
 * A multi-line TextView is shrunk to the width of its widest line, and its drawing is shifted so
 * centred or right-aligned text stays visible in the narrower view. onMeasure reduces the measured
 * width by the gap between the layout width and the widest line. onDraw then translates the canvas
 * left by that gap, or half of it for centred text, and overrides the right compound padding while
 * the superclass draws. Alignment is worked out per line from paragraph alignment and direction.
 * Layouts with mixed alignments, a single line or no slack draw normally.
 */
package utils.widgets

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import kotlin.math.ceil

class AutoHidingAccurateWidthTextView
constructor(context: Context, attrs: AttributeSet?) : AutoHidingTextView(context, attrs, 0) {

    // Not null only while super.onDraw runs inside onDraw, and cleared straight after.
    var paddingRightOverride: Int? = null

    override fun getCompoundPaddingRight(): Int =
        paddingRightOverride ?: super.getCompoundPaddingRight()

    override fun onDraw(canvas: Canvas) {
        // A missing layout or one with fewer than two lines skips the adjustment.
        val layoutAlignment = layout?.takeIf { it.lineCount >= 2 }?.determineExplicitLayoutAlignment()
            ?: return super.onDraw(canvas)
        if (layoutAlignment == ExplicitLayoutAlignment.MIXED) return super.onDraw(canvas)

        val layoutWidth = layout.width
        val contentWidth = ceil(layout.maxLineWidth).toInt()
        if (layoutWidth == contentWidth) return super.onDraw(canvas)

        val offset = when (layoutAlignment) {
            // With a layout width of 300 and a widest line of 240, centred text gets an offset of
            // -30 and right-aligned text gets -60, moving the text left into the trimmed width.
            ExplicitLayoutAlignment.CENTER -> ((layoutWidth - contentWidth) * -1) / 2
            ExplicitLayoutAlignment.RIGHT -> (layoutWidth - contentWidth) * -1
            else -> return super.onDraw(canvas)
        }
        // While the superclass draws, getCompoundPaddingRight reports this negative offset instead
        // of the real padding.
        paddingRightOverride = offset
        (canvas.save())
        canvas.translate(offset.toFloat(), 0f)
        super.onDraw(canvas)
        paddingRightOverride = null
        // Restores the save made before the translate, so the shift does not leak into later
        // drawing on the canvas.
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = layout ?: return
        if (layout.lineCount < 2) return
        val contentWidth = ceil(layout.maxLineWidth).toInt()
        val layoutWidth = getLayout().width
        // The slack is the space the widest line leaves unused. For example, a layout width of 300
        // and a line width of 239.4 round up to 240, leaving 60 to remove from the measured width.
        val overflow = layoutWidth - contentWidth
        setMeasuredDimension(measuredWidth - overflow, measuredHeight)
    }

    companion object {
        private fun Layout.determineExplicitLayoutAlignment(): ExplicitLayoutAlignment {
            val alignments = mutableListOf<ExplicitLayoutAlignment>()
            // From onDraw this runs only with two or more lines, so the empty case is reached only
            // from other callers.
            if (lineCount == 0) {
                alignments.add(ExplicitLayoutAlignment.LEFT) // let's assume left alignment here
            } else {
                for (line in 0 until lineCount) {
                    val alignment = getLayoutAlignment(line)
                    if (alignment != null) {
                        alignments.add(alignment)
                    }
                }
            }

            val distinctAlignments = alignments.distinct()
            return when {
                // One distinct alignment is returned as is, and an empty list falls back to LEFT.
                distinctAlignments.count() > 1 -> ExplicitLayoutAlignment.MIXED
                else -> distinctAlignments.firstOrNull() ?: ExplicitLayoutAlignment.LEFT
            }
        }

        private fun Layout.getLayoutAlignment(line: Int): ExplicitLayoutAlignment? {
            // An out-of-range line yields null and is left out of the list.
            if (line !in 0 until lineCount) return null

            val isLtrParagraph = getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT
            val paragraphAlignment = getParagraphAlignment(line)
            return when {
                // ALIGN_LEFT and ALIGN_RIGHT are hidden from the SDK, so they are matched by name
                paragraphAlignment.name == "ALIGN_RIGHT" -> ExplicitLayoutAlignment.RIGHT
                paragraphAlignment.name == "ALIGN_LEFT" -> ExplicitLayoutAlignment.LEFT
                paragraphAlignment == Layout.Alignment.ALIGN_CENTER -> ExplicitLayoutAlignment.CENTER
                // Normal and opposite alignment are resolved against the paragraph direction, so
                // ALIGN_NORMAL in a right-to-left paragraph counts as RIGHT.
                paragraphAlignment == Layout.Alignment.ALIGN_NORMAL ->
                    if (isLtrParagraph) ExplicitLayoutAlignment.LEFT else ExplicitLayoutAlignment.RIGHT
                paragraphAlignment == Layout.Alignment.ALIGN_OPPOSITE ->
                    if (isLtrParagraph) ExplicitLayoutAlignment.RIGHT else ExplicitLayoutAlignment.LEFT
                else -> ExplicitLayoutAlignment.LEFT // let's assume left alignment here
            }
        }

        /**
         * A layout with no lines reports 0.
         */
        private val Layout.maxLineWidth: Float
            get() = (0 until lineCount).map { getLineWidth(it) }.maxOrNull() ?: 0f
    }
}
