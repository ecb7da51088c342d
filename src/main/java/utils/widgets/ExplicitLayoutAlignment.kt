/*
 * The resolved horizontal alignment of a text layout, with MIXED when its lines disagree.
 */
package utils.widgets

internal enum class ExplicitLayoutAlignment {
    LEFT,
    CENTER,
    RIGHT,
    MIXED
}
