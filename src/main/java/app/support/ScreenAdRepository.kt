/*
 * Keeps the current list of screen ads, first loaded from a JSON file in the cache directory and
 * then refreshed once from the server. Construction runs in a fixed order: read or create the
 * file, parse its text into screenAds, then subscribe to the network call. The network result is
 * compared with the text read at start-up; on a difference it replaces the list and rewrites the
 * file. Every update starts image preloads for the new ads.
 */
package app.support

import app.core.ApiClient
import app.core.DrmKeysConsumer
import app.core.MediaExtractorFactory
import app.core.MediaExtractorsFactory
import app.di3.ComponentHolder
import app.lifecycle.DisposableComponentImpl
import app.lifecycle.addTo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lorvinix.lorvinix.model.domain.ScreenAd
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._ScreenAd
import io.reactivex.Single
import retrofit2.Response
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScreenAdRepository @Inject constructor(private val apiManager: ApiClient,
                                             val gson: Gson,
                                             private val globalDisposableContainer : DisposableComponentImpl) {

    /**
     * Readable from outside; it changes only through updateScreenAds.
     */
    var screenAds: List<ScreenAd> = emptyList()
        private set
    /**
     * Holds the file text read during construction and is compared with the network JSON. It is
     * not reassigned after the file is rewritten.
     */
    var cachedJson: String = ""

    companion object {
        /**
         * The path is built when the companion first loads, from the application context's cache
         * directory, so ComponentHolder must already hold that context.
         */
        @JvmField
        val screenAdsFile = File("${ComponentHolder.applicationContext.cacheDir.path}/screen_ads_list.json")
    }

    /**
     * A missing file is created empty and nothing is parsed. An existing file is read line by
     * line, with a newline appended after every line.
     */
    init {
        if (!screenAdsFile.exists()) {
            screenAdsFile.createNewFile()
        } else {
            val fileReader = FileReader(screenAdsFile)
            val bufferedReader = BufferedReader(fileReader)
            val stringBuilder = StringBuilder()
            var line: String? = bufferedReader.readLine()
            while (line != null) {
                stringBuilder.append(line).append("\n")
                line = bufferedReader.readLine()
            }
            bufferedReader.close()
            cachedJson = stringBuilder.toString()
            // An empty file skips parsing. Malformed JSON is recorded to Crashlytics and leaves
            // screenAds empty.
            if (cachedJson.isNotEmpty()) {
                val listType = ScreenAdListType().type
                try {
                    updateScreenAds(gson.fromJson(cachedJson, listType))
                } catch (e: JsonSyntaxException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
        // The endpoint call is wrapped by composeSingle, then the DRM retry, then applySchedulers,
        // before subscribing. The subscription is registered with globalDisposableContainer.
        val screenAdsSingle = apiManager.endpoint
            .getScreenAds()
        MediaExtractorsFactory.applySchedulers(
            DrmKeysConsumer.composeWithDrmRetry(MediaExtractorFactory.composeSingle(screenAdsSingle)) as Single<Response<_Page<_ScreenAd>>>
        )
            .subscribe({ page: _Page<_ScreenAd> ->
                // Only successful bodies reach here; failures go to the error consumer.
                val ads = page.results.orEmpty().map { ScreenAd(it) }
                // A null results list becomes an empty list, which is still serialized and
                // compared, so it can clear the stored ads.
                val newAdsJson = gson.toJson(ads)
                // Only update Ads if json changed
                if (!cachedJson.contentEquals(newAdsJson)) {
                    updateScreenAds(ads)
                    // The file is written only after screenAds is replaced, so the next
                    // construction reads this JSON.
                    screenAdsFile.writeText(newAdsJson)
                }
            }, { e: Throwable ->
                FirebaseCrashlytics.getInstance().recordException(e)
            }).addTo(globalDisposableContainer)
    }

    /**
     * Replaces the whole list, then starts a fetch through a new BitmapLoader for each ad whose
     * image is not null.
     */
    fun updateScreenAds(screenAds: List<ScreenAd>) {
        this.screenAds = screenAds
        this.screenAds.forEach {
            it.image?.apply {
                // Preload ad images
                BitmapLoader().fetchUrl(this)
            }
        }
    }

}
