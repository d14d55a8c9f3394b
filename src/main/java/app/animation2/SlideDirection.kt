package app.animation2

/**
 * An Enum class used to indicate directions for slide animation.
 */
enum class SlideDirection {
    /**
     * TOP_TO_BOTTOM moves the view down, and BOTTOM_TO_TOP moves it up.
     */
    TOP_TO_BOTTOM, BOTTOM_TO_TOP
}
