package app.support

/**
 * Told which GIF the user picked in the GIF dialog; [GifSelectionHandler] hands on the GIF's URL
 * without its query string.
 */
interface GifSelectionListener {
    fun onGifSelected(image: String)
}
