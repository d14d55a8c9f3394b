package app.support

import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GiphyDialogFragment

class GifSelectionHandler(
    private val listener: GifSelectionListener
) : GiphyDialogFragment.GifSelectionListener {

    override fun onGifSelected(
        media: Media,
        searchTerm: String?,
        selectedContentType: GPHContentType
    ) {
        // Get the URL of the selected GIF
        val gifUrl = media.images.original?.webPUrl

        // Check if the URL is not null and then pass it to the provided callback
        if (gifUrl != null) {
            // Drops any query string. A URL without "?" passes through unchanged.
            val gifUrlClean = gifUrl.substringBefore("?")
            listener.onGifSelected(gifUrlClean)
        }
    }

    /**
     * Search terms are ignored. Only a selected GIF reaches the callback.
     */
    override fun didSearchTerm(term: String) {
        // Optional: Handle the search term if needed
    }

    override fun onDismissed(selectedContentType: GPHContentType) {
        // Called when the dialog is dismissed
    }

}
