package app.callbacks

interface VisibilityView {
    /**
     * true selects the hide option and false selects the show option.
     */
    fun setVisibility(shouldHideLocation: Boolean)

    /** Leaves the page; a non-null [hideLocation] is the changed choice for the screen below. */
    fun closeWithResult(hideLocation: Boolean?)
}
