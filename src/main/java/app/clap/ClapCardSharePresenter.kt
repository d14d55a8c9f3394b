/*
 * Saves a clap card bitmap as a shareable file and fetches card details. shareClapCard runs
 * ClapCardShareTask with type 0 on the io scheduler. On the main thread it gives the resulting Uri
 * to the view, or gives errors to showErrorMessage. The task writes under this presenter's
 * sharePath, and onDetach deletes that directory from the app cache.
 */
package app.clap

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.clap2.ImageSelectionListener
import app.core.ApiClient
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.support.AppHelper
import app.support.MediaSaver
import com.lorvinix.lorvinix.model.domain.ClapCard
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class ClapCardSharePresenter @Inject constructor(val view: ImageSelectionListener,
                                                 private val apiManager: ApiClient) :
        BasePresenter<ImageSelectionListener>(), ClapCardShareContract {

    /**
     * Path under the cache dir, read by ClapCardShareTask when writing and by onDetach when
     * deleting.
     */
    val sharePath = "share/clap_card"

    override fun shareClapCard(context: Context, bitmap: Bitmap) {
        // When the task returns null after an IOException, RxJava 2 fails the Single with a
        // NullPointerException, so the error branch runs.
        Single.fromCallable(ClapCardShareTask(bitmap, 0, context, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { uri ->
                            view.onImageSelectedAsync(uri as Uri)
                        },
                        { view.showErrorMessage(it) }
                ).addTo(this)
    }

    /**
     * Returns the request without subscribing: the caller subscribes and disposes it, and the raw
     * response is wrapped as a ClapCard.
     */
    override fun fetchClapCard(id: String): Single<ClapCard> =
            apiManager.endpoint.getClapCardDetail(id)
                    .applySchedulers()
                    .map { ClapCard(it) }
                    .composeWithDrmRetry()

    override fun onDetach() {
        super.onDetach()
        with(File("${AppHelper.appContext.cacheDir.absolutePath}/$sharePath")) {
            MediaSaver.deleteRecursively(this)
        }
    }
}
