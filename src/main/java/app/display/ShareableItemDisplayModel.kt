/*
 * Shared contract for items offering a link, share text and optional image.
 */
package app.display

import android.content.Context
import android.net.Uri

interface ShareableItemDisplayModel {
    val url: String
    fun getDisplayText(context: Context): String
    val imageUri: Uri?
}
