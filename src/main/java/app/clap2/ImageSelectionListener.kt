/*
 * Callbacks an image picker uses to report a chosen image, visibility changes and errors.
 */
package app.clap2

import android.net.Uri

interface ImageSelectionListener {
    fun onImageSelected(imageUri: Uri)
    fun onVisibilityChanged(isVisible: Boolean)
    fun onImageSelectedAsync(imageUri: Uri)
    fun showErrorMessage(error: Throwable)
}
