/*
 * Decides, from the composer's post type and images, whether anything must be uploaded before a
 * post is saved, then turns the result into an UploadFeed for the ComposeCallback. run picks one
 * of three paths: upload a changed poll image, upload the list when some editing images lack an
 * id, or skip uploading and report the existing images at once. Successful paths end in the
 * private adapter's onUploaded, which builds the UploadFeed from the composer's state and keeps
 * only the fields that differ from the initial state. Uploads are launched in the composer's
 * scope, so run returns before they finish.
 */
package app.upload

import app.core.ApiClient
import app.upload.PostComposer.ComposeCallback
import app.upload.PostComposer.UploadCallback
import com.lorvinix.lorvinix.model.domain.UploadImage
import kotlinx.coroutines.launch

/**
 * 處理圖片上傳工作。
 */
class ImageUploadTask(
    private val composer: PostComposer,
    private val repository: ApiClient,
    private val callback: ComposeCallback
) {
    /**
     * The paths that need no upload call the adapter synchronously, before run returns.
     */
    fun run() {
        // All paths report through this adapter, so every successful path builds its UploadFeed
        // the same way.
        val uploadCallback = UploadCallbackAdapter(
            callback = callback,
            composer = composer
        )
        // A poll uploads at most its single pollImage, and editingImages are not looked at in this
        // branch.
        if (composer.state.value.action == PostComposer.PostType.POLL) {
            // Only a poll image that is set and differs from the original feed's is uploaded. For
            // a new post initialState is null, so any set poll image counts as changed.
            if (composer.state.value.pollImage != null &&
                composer.state.value.pollImage != composer.initialState?.pollImage
            ) {
                composer.scope.launch {
                    SingleImageUploader(
                        repository,
                        composer.state.value.pollImage!!,
                        uploadCallback
                    ).upload()
                }
            } else {
                // With nothing to upload, the empty list still goes through onUploaded. There it
                // becomes images = [] unless the initial feed also had an empty image list.
                uploadCallback.onUploaded(emptyList())
            }
        } else {
            // An image with a null id has not been uploaded yet, while images that already have an
            // id need no upload.
            val newImages = composer.state.value.editingImages?.filter { it.id == null }
            // One new image is enough to hand over the upload, and ImageListUploader is given the
            // composer rather than this filtered list.
            if (newImages?.isNotEmpty() == true) {
                composer.scope.launch {
                    ImageListUploader(
                        composer.scope,
                        composer,
                        repository,
                        uploadCallback
                    ).upload()
                }
            } else {
                // All images already have ids, so they are reported as they are, with order taken
                // from list position. For example, ids [7, 3] get orders 0 and 1, and a null list
                // reports an empty list.
                composer.state.value.editingImages?.let {
                    uploadCallback.onUploaded(
                        it.mapIndexed { index, editingImage ->
                            // 確保輸出的類型為 UploadImage
                            UploadImage(
                                type = editingImage.type,
                                id = editingImage.id,
                                image = editingImage.image,
                                order = index
                            )
                        }
                    )
                } ?: uploadCallback.onUploaded(emptyList())
            }
        }
    }

    /**
     * 轉換上傳圖片工作的 callback。
     * 將 API 內部使用的資料來源轉換為 API 使用者可使用的型別。
     */
    private class UploadCallbackAdapter(
        private val callback: ComposeCallback,
        private val composer: PostComposer
    ) : UploadCallback {

        /**
         * Errors are forwarded unchanged.
         */
        override fun onError(message: String) {
            callback.onError(message)
        }

        /**
         * Builds the payload as a diff against initialState, where each field passes through
         * ifAlteredOrNull so an unchanged value is sent as null. For a new post initialState is
         * null, so every non-null value is sent.
         */
        override fun onUploaded(images: List<UploadImage>) {
            with(composer) {
                // hasOpenGraph is true only when the open graph changed and is non-null. action
                // carries the type name except for REPOST_SONG, which sends null, and exclusive is
                // sent whether or not it changed.
                callback.onSaved(
                    UploadFeed(
                        message = state.value.message.ifAlteredOrNull(initialState?.message),
                        hasOpenGraph = state.value.openGraph.ifAlteredOrNull(initialState?.openGraph) != null,
                        openGraph = state.value.openGraph.ifAlteredOrNull(initialState?.openGraph),
                        images = images.takeIf { list ->
                            list.map { it.id } != initialState?.editingImages?.map { it.id }
                        }
                            ?.map {
                                // The id list is sent only when it differs from the initial one in
                                // content or order. For example, with initial ids [1, 2], an
                                // upload of [2, 1] sends [2, 1] while [1, 2] sends null. The !!
                                // requires each uploaded image to carry an id.
                                it.id!!
                            },
                        action = this.type.takeIf { it != PostComposer.PostType.REPOST_SONG }?.name,
                        exclusive = this.state.value.exclusive.code,
                        videoUrl = state.value.videoUrl.ifAlteredOrNull(initialState?.videoUrl),
                        audioFilePath = state.value.audioFilePath.ifAlteredOrNull(
                            initialState?.audioFilePath
                        ),
                        amplitude = state.value.amplitude.ifAlteredOrNull(initialState?.amplitude),
                        publicVotesCount = state.value.publicVotesCount.ifAlteredOrNull(
                            initialState?.publicVotesCount
                        ),
                        choices = state.value.pollChoices.ifAlteredOrNull(
                            initialState?.pollChoices
                        )?.map { it.value },
                        duration = state.value.pollDuration.ifAlteredOrNull(
                            initialState?.pollDuration
                        ),
                        merchandiseId = state.value.merchandiseId.ifAlteredOrNull(
                            initialState?.merchandiseId
                        )?.toString(),
                        name = state.value.drawName.ifAlteredOrNull(
                            initialState?.drawName
                        ),
                        winnersCount = state.value.winnersCount.ifAlteredOrNull(
                            initialState?.winnersCount
                        ),
                        qualificationType = state.value.qualificationType.ifAlteredOrNull(
                            initialState?.qualificationType
                        ),
                        drawTime = state.value.drawTime.ifAlteredOrNull(
                            initialState?.drawTime
                        ),
                        messageToWinner = state.value.messageToWinner.ifAlteredOrNull(
                            initialState?.messageToWinner
                        ),
                        drawImage = state.value.drawImage.ifAlteredOrNull(
                            initialState?.drawImage
                        ),
                    )
                )
            }
        }

        /**
         * A failure is passed on as a warning, and serverMessage is dropped.
         */
        override fun onFailure(message: String, serverMessage: String?) {
            callback.onWarning(message)
        }
    }
}
