/*
 * Pairs each album publish state with its numeric code and the string resource shown for it.
 */
package app.core

import androidx.annotation.StringRes
import com.lorvinix.lorvinix.R

enum class PublishStatus(val code: Int, @StringRes val textString: Int) {

    UNPUBLISHED(code = 0, textString = R.string.album_item_status_unpublish),
    PUBLISHED(code = 1, textString = R.string.album_item_status_published);

    companion object
}
