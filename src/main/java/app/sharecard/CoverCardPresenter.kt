/*
 * Shares cover cards with the view. A bitmap is written to a shareable file by ShareImageCallable
 * on an IO thread. The resulting Uri comes back on the main thread to ShareResultHandler, which
 * passes it to the view. A song's cover is shared by parsing its image string as a Uri, handing it
 * to the view and then dismissing.
 */
package app.sharecard

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.uri.UriHandler
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CoverCardPresenter @Inject constructor(
    val view: UriHandler
) : BasePresenter<UriHandler>(),
    CoverCardContract {

    /**
     * ShareImageCallable passes this path to saveBitmapToShareUri.
     */
    val sharePath = "share/cover_card"

    override fun shareBitmap(context: Context, bitmap: Bitmap, isSavedToGallery: Boolean) {
        val resultHandler = ShareResultHandler(isSavedToGallery, this)
        Single
            .fromCallable(ShareImageCallable(bitmap, 0, context, this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultHandler(it as Uri?) }, { it.printStackTrace() })
            .addTo(this)
    }

    override suspend fun shareSongCover(song: Song){
        val coverImage = Uri.parse(song.image)
        view.handleUri(coverImage!!)
        view.onDismiss()
    }
}
