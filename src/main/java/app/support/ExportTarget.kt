/*
 * Closed set of share and export destinations passed to ExportHandler.handle. The data classes
 * carry a media Uri, and the objects are destinations that need no data.
 */
package app.support

import android.net.Uri

sealed class ExportTarget {
    data class ExportFullVideo(val videoUri: Uri) : ExportTarget()
    data class ExportVideo(val videoUri: Uri) : ExportTarget()
    data class ExportImage(
        val imageUri: Uri,
        val source: String = "lyrics_card"
    ) : ExportTarget()

    /** Share to a WeChat chat, to WeChat Moments, to Weibo, or as a link. */
    object WechatSession : ExportTarget()
    object WechatMoment : ExportTarget()
    object Weibo : ExportTarget()
    object Link : ExportTarget()

    /**
     * These destinations carry no payload, so each has one shared instance and a when can match it
     * by identity.
     */
    object LinkCopy : ExportTarget()
    object MoreOptions : ExportTarget()
    object SaveToDevice : ExportTarget()
    object SystemShare : ExportTarget()

    /**
     * backgroundColor may be null, so handlers must cope with a missing color.
     */
    data class InstagramStory(
        val uri: Uri,
        val isVideo: Boolean,
        val backgroundColor: String?
    ): ExportTarget()
}
