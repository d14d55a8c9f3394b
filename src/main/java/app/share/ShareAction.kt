/*
 * Turns the export target the user picked into a share handler and passes it to the shareable item
 * through acceptVisitor, so the item drives the share. Every handler gets the same tracker, the
 * nullable ApiClient callback and the activity. The two video targets build the same visitor and
 * differ only in the event name string. Image export builds its event name from the target's
 * source; for example, a source of "x" gives "export_image_from_x".
 */
package app.share

import android.app.Activity
import app.core.AnalyticsTracker
import app.core.ApiClient
import app.share2.ImageShareHandler
import app.share2.InstagramShareHandler
import app.share2.LinkShareHandler
import app.share2.ShareScene
import app.share2.ShareVideoVisitor
import app.share2.ShareWechatVisitor
import app.share2.WeiboShare
import app.support.ExportHandler
import app.support.ExportTarget
import com.lorvinix.lorvinix.model.domain.ShareableItem

/**
 * Handle [ExportTarget]
 */
class ShareAction(
        val eventTracker: AnalyticsTracker,
        val shareableItem: ShareableItem,
        val callback: ApiClient?
) : ExportHandler() {

    /**
     * Builds a new handler on each call and keeps none between calls.
     */
    override fun handle(activity: Activity, gateway: ExportTarget) {
        // The when is an argument expression, so Kotlin requires it to be exhaustive, and any new
        // ExportTarget subtype needs a branch here before this compiles.
        shareableItem.acceptVisitor(
                when (gateway) {
                    is ExportTarget.WechatSession -> ShareWechatVisitor(eventTracker, callback, activity, ShareScene.Session)
                    is ExportTarget.WechatMoment -> ShareWechatVisitor(eventTracker, callback, activity, ShareScene.Moment)
                    is ExportTarget.Weibo -> WeiboShare(eventTracker, callback, activity)
                    is ExportTarget.ExportVideo -> ShareVideoVisitor(eventTracker, callback, "export_video", activity, gateway.videoUri)
                    is ExportTarget.ExportFullVideo -> ShareVideoVisitor(eventTracker, callback, "export_video_full", activity, gateway.videoUri)
                    is ExportTarget.InstagramStory -> with(gateway) {
                        // Inside with(gateway), uri, isVideo and backgroundColor are read from the
                        // InstagramStory target itself.
                        InstagramShareHandler(eventTracker, callback, activity, uri, isVideo, backgroundColor)
                    }
                    is ExportTarget.Link -> LinkShareHandler(eventTracker, callback, activity)
                    // This version has no handler of its own for the share sheet's other link
                    // targets: each one hands the item's link to the system share.
                    ExportTarget.SystemShare, ExportTarget.MoreOptions, ExportTarget.LinkCopy,
                    ExportTarget.SaveToDevice -> LinkShareHandler(eventTracker, callback, activity)
                    is ExportTarget.ExportImage -> ImageShareHandler(eventTracker, callback, "export_image_from_" + gateway.source, activity, gateway.imageUri)
                }
        )
    }
}
