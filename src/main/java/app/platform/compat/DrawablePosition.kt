/*
 * Side of the TextView on which CompoundDrawableHelper places its drawable.
 */
package app.platform.compat

internal enum class DrawablePosition {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
