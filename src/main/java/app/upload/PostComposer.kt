/*
 * Holds the editable form state of a post, either blank or built from an existing Feed, and keeps
 * its post type in step with the fields that are filled. Setters replace mutableState with a copy
 * in which one field changes. The init block collects state in the given scope and, after each
 * change, writes back a copy whose action is derived from the fields, unless the original was a
 * song repost. initialState is a separate snapshot of the feed, which hasChanges and
 * ImageUploadTask compare the edited form against. The two callback interfaces carry upload
 * results from ImageUploadTask to the caller.
 */
package app.upload

import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.FeedImage
import com.lorvinix.lorvinix.model.domain.FeedOpenGraph
import com.lorvinix.lorvinix.model.domain.QualificationType
import com.lorvinix.lorvinix.model.domain.UploadImage
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Feed 編輯表單。封裝畫面上編輯元素和功能。
 * 協助處理新增、編輯不同類型的 Feed。
 *
 * @param feed 目標 Feed。傳 null 為新增。
 * @param scope Coroutine scope，用來執行針對表單改變的動作。例如，處理文字改變時，修改上傳類型。
 */
class PostComposer(
    internal val feed: Feed?,
    val scope: CoroutineScope
) {
    /**
     * Stored as EditingFeed.action, and every value except REPOST_SONG is derived from the filled
     * fields in init.
     */
    enum class PostType {
        TEXT,
        IMAGE,
        VIDEO,
        POLL,
        LIVE_AUDIO,
        DRAW,
        MERCHANDISE,
        REPOST_SONG
    }

    /**
     * Implemented by ImageUploadTask's adapter, which forwards onError, turns onFailure into a
     * warning and turns onUploaded into onSaved.
     */
    interface UploadCallback {
        /**
         * 上傳成功。提供已上傳的圖片資訊。
         */
        fun onUploaded(images: List<UploadImage>)

        /**
         * 上傳失敗。
         */
        fun onFailure(message: String, serverMessage: String?)

        /**
         * 上傳失敗。
         */
        fun onError(message: String)
    }

    /**
     * Implemented by the caller of ImageUploadTask to receive the finished UploadFeed or a
     * message.
     */
    interface ComposeCallback {
        /**
         * 上傳或操作成功。
         */
        fun onSaved(upload: UploadFeed)

        /**
         * 上傳或操作失敗。
         */
        fun onWarning(message: String)

        /**
         * 上傳或操作失敗。
         */
        fun onError(message: String)
    }

    /**
     * 目前的上傳類型。
     */
    val type: PostType
        get() = state.value.action

    /**
     * 協助判斷是否有變動。
     */
    fun hasChanges(): Boolean {
        // A new post counts as changed once any content field is set. An empty message does not
        // count, but an empty non-null image list does.
        return if (feed == null) {
            with(mutableState.value) {
                message.isNullOrEmpty().not() ||
                        openGraph != null ||
                        editingImages != null ||
                        videoUrl != null ||
                        audioFilePath != null ||
                        amplitude != null ||
                        hasPollSettings() ||
                        merchandiseId != null ||
                        hasDrawSettings()
            }
        } else {
            // An edited post is compared as a whole with equals against its initial snapshot, so a
            // change in any field, action included, makes this true.
            initialState != state.value
        }
    }

    /**
     * 用於表單顯示。目前編輯的狀態。
     */
    val state: StateFlow<EditingFeed>

    /**
     * 以輸入的 Feed 為基礎，自動創建初始表單
     */
    internal val mutableState = MutableStateFlow(
        if (feed == null) {
            // A blank form, whose action the init collector then derives from its fields (TEXT
            // while all are empty).
            EditingFeed()
        } else {
            // Setters replace this value, so the separate snapshot built again for initialState is
            // left untouched.
            EditingFeed.FeedFactory.fromFeed(feed)
        }
    )

    /**
     * 如果從 [Feed] 編輯，初始化的表單。
     */
    val initialState: EditingFeed?

    init {
        // This runs after mutableState's initializer, because Kotlin runs property initializers
        // and init blocks in declaration order.
        initialState = when (feed) {
            null -> null
            else -> EditingFeed.FeedFactory.fromFeed(feed)
        }
        // state is the same flow exposed read-only, so observers see every write, including the
        // action written back below.
        state = mutableState
        // Each emission writes a new action. StateFlow skips a value equal to the current one, so
        // the loop stops once action matches the fields. For example, adding an image to a TEXT
        // post emits once, this writes IMAGE and emits again, and the next write is equal and is
        // dropped.
        state.onEach {
            mutableState.apply {
                // 如果不是從分享音樂編輯而來，推算和更新上傳類型
                if (initialState?.action != PostType.REPOST_SONG) {
                    value = value.copy(
                        action = when {
                            // The order of these checks decides ties, from images down to TEXT.
                            // For example, a post with both images and poll choices becomes IMAGE.
                            !state.value.editingImages.isNullOrEmpty() -> PostType.IMAGE
                            !state.value.videoUrl.isNullOrEmpty() -> PostType.VIDEO
                            state.value.publicVotesCount != null -> PostType.POLL
                            !state.value.pollChoices.isNullOrEmpty() || state.value.pollDuration != null -> PostType.POLL
                            // A non-empty poll image alone is enough to make the post a poll.
                            state.value.pollImage.isNullOrEmpty().not() -> PostType.POLL
                            !state.value.audioFilePath.isNullOrEmpty() || state.value.amplitude != null -> PostType.LIVE_AUDIO
                            state.value.merchandiseId != null -> PostType.MERCHANDISE
                            state.value.drawName != null ||
                                    state.value.winnersCount != null ||
                                    state.value.qualificationType != null ||
                                    state.value.drawTime != null ||
                                    state.value.messageToWinner != null ||
                                    state.value.drawImage != null -> PostType.DRAW
                            else -> PostType.TEXT
                        }
                    )
                } else {
                    value = value.copy(
                        action = PostType.REPOST_SONG
                    )
                }
            }
        }.launchIn(scope)
    }

    fun setImageUrls(images: Map<Int, String>?) {
        // Like every setter here, this copies the current state, swaps one field and leaves the
        // action update to the collector. It also stores a fresh copy of the map, so later changes
        // to the caller's map do not reach the form.
        mutableState.value = state.value.copy(pollChoices = images?.toMutableMap())
    }

    fun setNote(note: String?) {
        mutableState.value = state.value.copy(pollImage = note)
    }

    fun setLimit(limit: Int?) {
        mutableState.value = state.value.copy(pollDuration = limit)
    }

    fun setPublic(publicVotesCount: Boolean?) {
        mutableState.value = state.value.copy(publicVotesCount = publicVotesCount)
    }

    fun setDescription(description: String?) {
        mutableState.value = state.value.copy(drawImage = description)
    }

    fun setSubtitle(subtitle: String?) {
        mutableState.value = state.value.copy(drawName = subtitle)
    }

    fun setQualification(qualification: QualificationType?) {
        mutableState.value = state.value.copy(qualificationType = qualification)
    }

    fun setRank(rank: Int?) {
        mutableState.value = state.value.copy(winnersCount = rank)
    }

    fun setDate(date: Date?) {
        mutableState.value = state.value.copy(drawTime = date)
    }

    fun setCaption(caption: String?) {
        mutableState.value = state.value.copy(messageToWinner = caption)
    }

    /**
     * A non-null merchandiseId yields MERCHANDISE only if no earlier rule in the action derivation
     * matches.
     */
    fun setSortOrder(sortOrder: Int?) {
        mutableState.value = state.value.copy(merchandiseId = sortOrder)
    }

    fun setTitle(title: String?) {
        mutableState.value = state.value.copy(audioFilePath = title)
    }

    fun setTagIds(tagIds: List<Int>?) {
        mutableState.value = state.value.copy(amplitude = tagIds)
    }

    fun setSummary(summary: String?) {
        mutableState.value = state.value.copy(videoUrl = summary)
    }

    fun setOpenGraph(openGraph: FeedOpenGraph?) {
        mutableState.value = state.value.copy(openGraph = openGraph)
    }

    companion object {
        /**
         * Replaces the image at index with one built from image, keeping that slot's hasError. An
         * index outside the list throws IndexOutOfBoundsException, and a null image list leaves
         * the state unchanged.
         */
        fun replaceImage(composer: PostComposer, index: Int, image: FeedImage) {
            composer.mutableState.value.editingImages?.toMutableList()?.let {
                it[index] = EditingImage(
                    type = image.type,
                    id = image.id,
                    image = image.image,
                    hasError = it[index].hasError
                )
                // Writing the new list triggers the collector, which derives action again.
                composer.mutableState.value = composer.mutableState.value.copy(editingImages = it)
            }
        }
    }

    /**
     * 與原始值相同時回傳 null。
     */
    fun <T> T.ifAlteredOrNull(original: T?) = if (this == original) null else this
}
