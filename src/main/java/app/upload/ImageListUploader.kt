/*
 * Uploads, in parallel, every composer image that has no id yet, then hands the whole list to the
 * callback. Each upload runs as an async job on the IO dispatcher in the supplied scope, and its
 * result is written back into the composer state on the main thread. Once all jobs finish,
 * onUploaded is called only if every image has an id and no error flag.
 */
package app.upload

import android.net.Uri
import app.core.ApiManager
import app.lifecycle.FlatMapSingleTransformer
import app.lifecycle.IoMainSingleTransformer
import com.lorvinix.lorvinix.model.domain.FeedImage
import com.lorvinix.lorvinix.model.domain.UploadImage
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class ImageListUploader(
    private val scope: CoroutineScope,
    private val viewModel: PostComposer,
    private val repository: ApiManager,
    private val listener: PostComposer.UploadCallback
) {

    suspend fun upload() {
        val images: List<UploadImage>
        val jobs: MutableList<Deferred<Boolean>> = ArrayList()
        // The captured index ties each job to one slot in the list. A null list starts no jobs and
        // later returns at the Elvis operator.
        viewModel.state.value.editingImages?.forEachIndexed { index, editingImage ->
            if (editingImage.id == null) {
                jobs.add(
                    scope.async(Dispatchers.IO) {
                        try {
                            val feedImage = repository.uploadTempFeedImage(Uri.parse(editingImage.image))
                                .compose(FlatMapSingleTransformer())
                                .compose(IoMainSingleTransformer())
                                .blockingGet() as FeedImage
                            withContext(Dispatchers.Main) {
                                // Replacing by index keeps the image in its place in the list. The
                                // state is read and written on the main thread only, so two
                                // uploads finishing together don't overwrite each other's image.
                                PostComposer.replaceImage(viewModel, index, feedImage)
                                listener.onError(feedImage.image)
                            }
                            true
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                // On failure the entry at the same index is copied with hasError
                                // set, so the check after awaitAll won't report the list. If the
                                // list is null, the state is left as it is.
                                val images = viewModel.mutableState.value.editingImages?.toMutableList()?.apply {
                                    this[index] = this[index].copy(hasError = true)
                                }
                                if (images != null) {
                                    viewModel.mutableState.value = viewModel.mutableState.value.copy(editingImages = images)
                                }
                                // Only a NetworkException yields a message; any other exception
                                // reports a null message.
                                val errorMessage = (e as? NetworkException)?.networkError?.errorMessage()
                                listener.onFailure(editingImage.image, errorMessage)
                            }
                            false
                        }
                    }
                )
            }
        }
        // Waiting for every job means the check below sees each entry after it has been replaced
        // or flagged.
        jobs.awaitAll()
        images = viewModel.state.value.editingImages?.let { editingImages ->
            if (!editingImages.all { it.id != null && !it.hasError })
                // This return leaves upload itself, so one missing id or one error stops
                // onUploaded entirely.
                return
            editingImages
                .mapIndexed { index, editingImage ->
                    UploadImage(
                        type = editingImage.type,
                        id = editingImage.id,
                        image = editingImage.image,
                        order = index
                    )
                }
        } ?: return
        listener.onUploaded(images)
    }
}
