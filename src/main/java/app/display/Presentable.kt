package app.display

import android.net.Uri

/**
 * An item that can be shown in the UI with an image, a title and a subtitle.
 */
interface Presentable {

    /**
     * This may be null, so callers must handle an item with no image.
     */
    val imageUri: Uri?

    val title: String

    val subtitle: String
}
