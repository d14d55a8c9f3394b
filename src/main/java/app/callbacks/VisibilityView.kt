package app.callbacks

interface VisibilityView {
    /**
     * true selects the hide option and false selects the show option.
     */
    fun setVisibility(shouldHideLocation: Boolean)
}
