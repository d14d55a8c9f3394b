/*
 * Uploads one image from a URL on the IO dispatcher and reports the result on the main thread. On
 * success onUploaded gets a one-item list; on failure onFailure gets the URL and any network error
 * message.
 */
package app.upload

import android.net.Uri
import app.core.ApiManager
import com.lorvinix.lorvinix.model.domain.UploadImage
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SingleImageUploader(
    private val repository: ApiManager,
    private val url: String,
    private val listener: PostComposer.UploadCallback
) {

    suspend fun upload() {
        val image: UploadImage? = try {
            withContext(Dispatchers.IO) {
                repository.uploadTempFeedImage(Uri.parse(url))
                    .blockingGet()
            }.body()!!.let { feedImage ->
                // Success!
                UploadImage(type = feedImage.type, id = feedImage.id, image = feedImage.image, order = 1)
            }
        } catch (ex: Exception) {
            withContext(Dispatchers.Main) {
                listener.onFailure(url, (ex as? NetworkException)?.networkError?.errorMessage())
            }
            null
        }
        // A null image means the failure was already reported, so onUploaded is not called.
        withContext(Dispatchers.Main) {
            image?.let { listener.onUploaded(mutableListOf(it)) }
        }
    }
}
