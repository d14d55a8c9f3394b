/*
 * Declares sharing of a rendered bitmap and, as a suspend call, of a song's cover.
 */
package app.sharecard

import android.content.Context
import android.graphics.Bitmap
import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Song

interface CoverCardContract : Lifecycle2 {
    fun shareBitmap(context: Context, bitmap: Bitmap, isSavedToGallery: Boolean)
    suspend fun shareSongCover (song: Song)
}
