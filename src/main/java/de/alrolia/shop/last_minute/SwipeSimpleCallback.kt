/*
 * Draws and handles horizontal swipes on list cards. b decides whether a row may move at all. d
 * paints a green card with a bag icon when the card moves right, or a red card with a close icon
 * when it moves left, and swaps the icon and smaller label for a larger second label once the card
 * has travelled 60 percent of its width. f passes viewHolder.g() to onSwipeStart or onSwipeEnd
 * when a swipe finishes. Strings, drawables, colours and sizes load lazily on first use and are
 * then reused for every frame, and one Paint serves all labels.
 */
package de.alrolia.shop.last_minute

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import de.alrolia.shop.last_minute.DrawableLookup
import androidx.recyclerview.widget.RecyclerView
import de.alrolia.shop.last_minute.SwipeCallbackJoins
import de.alrolia.shop.R
import androidx.core.content.res.ResourcesCompat

class SwipeSimpleCallback(
    val context: Context,
    val onSwipeStart: (position: Int) -> Unit,
    val onSwipeEnd: (position: Int) -> Unit
) : SwipeCallbackJoins.g() {
    /**
     * Shared by every label; drawLabel sets colour, typeface, size and alignment on each call, so
     * nothing from the previous label carries over.
     */
    private val textPaint = Paint()
    private val nopeString: String by lazy { context.getString(R.string.nope) }
    private val loadNewProductString: String by lazy { context.getString(R.string.loading_a_new_product) }
    private val inTheCartString: String by lazy { context.getString(R.string.in_the_cart) }
    private val illTakeItString: String by lazy { context.getString(R.string.ill_take_it) }
    /**
     * Looked up once and reused; d rewrites their bounds on every frame, and the ?. calls in d
     * skip drawing any that are null.
     */
    private val redBackground by lazy { DrawableLookup.r(context, R.drawable.last_minute_card_red_background) }
    private val greenBackground by lazy { DrawableLookup.r(context, R.drawable.last_minute_card_green_background) }
    private val shoppingBagIcon by lazy { DrawableLookup.r(context, R.drawable.ic_shoping_bag_dark_green) }
    private val closeIcon by lazy { DrawableLookup.r(context, R.drawable.ic_close_round_corners_red) }

    private val colorRed by lazy {
        context.getColor(R.color.red_be0d16)
    }
    private val colorGreen by lazy {
        context.getColor(R.color.dark_green)
    }

    private val font by lazy {
        ResourcesCompat.getFont(context, R.font.nunito_sans_bold)
    }
    /**
     * Inset of the coloured background from the row's edges; the icons are offset by it as well so
     * they sit inside the background.
     */
    val horizontalBackgroundMargin by lazy {
        context.resources.getDimensionPixelSize(R.dimen.last_minute_card_horizontal_margin)
    }
    val verticalBackgroundMargin by lazy {
        context.resources.getDimensionPixelSize(R.dimen.last_minute_card_vertical_margin)
    }

    private val shoppingBagIconWidth by lazy {
        context.resources.getDimensionPixelSize(R.dimen.shopping_bag_dark_icon_width)
    }
    private val shoppingBagIconHeight by lazy {
        context.resources.getDimensionPixelSize(R.dimen.shopping_bag_dark_icon_height)
    }
    val shoppingBagIconMarginLeft by lazy {
        context.resources.getDimensionPixelSize(R.dimen.shopping_bag_dark_icon_margin_left)
    }
    val shoppingBagIconMarginTop by lazy {
        context.resources.getDimensionPixelSize(R.dimen.shopping_bag_dark_icon_margin_top)
    }
    private val closeIconSize by lazy {
        context.resources.getDimensionPixelSize(R.dimen.last_minute_card_x_icon_size)
    }

    /**
     * A disabled row returns 0, so it can be neither swiped nor dragged. Otherwise c and d are
     * packed into one flag: with c = 4 and d = 0 the result is 1024 or 4 = 1028.
     */
    override fun b(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return when {
            !viewHolder.a.isEnabled -> 0
            // swipe directions (c) go to bits 8..15, drag directions (d) to bits 16..23, both to the idle bits
            else -> (c shl 8) or (c or d) or (d shl 16)
        }
    }

    override fun d(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The superclass handles its own work first; the feedback below is painted onto the same
        // canvas afterwards.
        super.d(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val itemView = viewHolder.a
        if (dX > 0) {
            // Travel as a share of the row width: dX 300 on a 600 px row gives 50, below 60, so
            // the bag icon and the 40f label are drawn, while dX 420 gives 70 and only the 48f
            // label.
            val percent = 100 * dX / itemView.width
            // A var so the same name can hold the icon after the background has been drawn.
            var background = greenBackground
            background?.bounds =
                Rect(
                    itemView.left + horizontalBackgroundMargin,
                    itemView.top + verticalBackgroundMargin,
                    itemView.right - horizontalBackgroundMargin,
                    itemView.bottom - verticalBackgroundMargin
                )
            background?.draw(c)
            val textColor = colorGreen

            if (percent < 60f) {
                background = shoppingBagIcon
                // Places the bag icon at the card's top-left corner, offset by the background
                // margins plus the icon's own margins.
                background?.bounds =
                    Rect(
                        itemView.left + shoppingBagIconMarginLeft + horizontalBackgroundMargin,
                        itemView.top + shoppingBagIconMarginTop + verticalBackgroundMargin,
                        itemView.left + shoppingBagIconMarginLeft + horizontalBackgroundMargin + shoppingBagIconWidth,
                        itemView.top + shoppingBagIconMarginTop + verticalBackgroundMargin + shoppingBagIconHeight
                    )
                background?.draw(c)

                drawLabel(c, itemView, 40f, illTakeItString, textColor)
            } else {
                drawLabel(c, itemView, 48f, inTheCartString, textColor)
            }
        }

        if (dX < 0) {
            // Negates dX so a leftward swipe also yields a positive share: dX -420 on a 600 px row
            // gives 70.
            val percent = dX * -1 * 100 / itemView.width
            val background = redBackground
            background?.bounds =
                Rect(
                    itemView.left + horizontalBackgroundMargin,
                    itemView.top + verticalBackgroundMargin,
                    itemView.right - horizontalBackgroundMargin,
                    itemView.bottom - verticalBackgroundMargin
                )
            background?.draw(c)
            val textColor = colorRed

            if (percent < 60f) {
                val x = closeIcon
                // Mirrors the bag icon on the right edge, using the same margins, and keeps the
                // close icon square at closeIconSize.
                x?.bounds =
                    Rect(
                        itemView.right - closeIconSize - horizontalBackgroundMargin - shoppingBagIconMarginLeft,
                        itemView.top + verticalBackgroundMargin + shoppingBagIconMarginTop,
                        itemView.right - horizontalBackgroundMargin - shoppingBagIconMarginLeft,
                        itemView.top + closeIconSize + verticalBackgroundMargin + shoppingBagIconMarginTop
                    )
                x?.draw(c)

                drawLabel(c, itemView, 40f, nopeString, textColor)
            } else {
                drawLabel(c, itemView, 48f, loadNewProductString, textColor)
            }
        }
    }

    // Items cannot be moved, so nothing happens here.
    override fun e(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder?
    ) {
    }

    /**
     * Direction values other than 16 and 32 trigger neither callback.
     */
    override fun f(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // 16: swiped towards the start, 32: swiped towards the end
        if (16 == direction)
            onSwipeStart(viewHolder.g())

        if (32 == direction)
            onSwipeEnd(viewHolder.g())
    }

    /**
     * Draws one centred line of text over the swipe background using the shared Paint.
     */
    fun drawLabel(c: Canvas, itemView: View, fontSize: Float, text: String, textColor: Int) {
        textPaint.run {
            color = textColor
            typeface = font
            textSize = fontSize
            textAlign = Paint.Align.CENTER
        }
        val textXPos = itemView.width / 2f
        // Puts the baseline so the glyphs are centred on the row's middle. Ascent is negative, so
        // with ascent -30 and descent 8 the baseline lands 11 px below the middle.
        val textYPos = itemView.top + (itemView.height / 2f) - (textPaint.ascent() + textPaint.descent()) / 2
        c.drawText(text, textXPos, textYPos, textPaint)
    }
}
