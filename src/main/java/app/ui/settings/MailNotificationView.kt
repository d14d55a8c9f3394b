/*
 * Declares the twelve per-flag setters a mail settings screen implements, plus a default
 * showMailSetting that pushes a whole NotificationSetting through them, so an implementer only
 * maps each flag to one control.
 */
package app.ui.settings

import com.lorvinix.lorvinix.model.domain.NotificationSetting

interface MailNotificationView {
    fun setRecommend(value: Boolean)
    fun setChart(value: Boolean)
    fun setPlayCount(value: Boolean)
    fun setVenueActivityTagged(value: Boolean)
    fun setPublish(value: Boolean)
    fun setPublishFeed(value: Boolean)
    fun setVenueActivityInterested(value: Boolean)
    fun setFollow(value: Boolean)
    fun setCommentLike(value: Boolean)
    fun setReplyComment(value: Boolean)
    fun setVenueactivityInteractive(value: Boolean)
    fun setArtistOpensLorderio(value: Boolean)

    /**
     * Shows every flag of a loaded [setting] through its setter.
     */
    fun showMailSetting(setting: NotificationSetting) {
        // The order matches the fragment's default pass in onViewCreated; each fragment setter
        // writes a different switch, so the calls do not interfere.
        setRecommend(setting.recommend)
        setChart(setting.chart)
        setPlayCount(setting.playCount)
        setVenueActivityTagged(setting.venueActivityTagged)
        setPublish(setting.publish)
        setPublishFeed(setting.publishFeed)
        setVenueActivityInterested(setting.venueActivityInterested)
        setFollow(setting.follow)
        setCommentLike(setting.commentLike)
        setReplyComment(setting.replyComment)
        setVenueactivityInteractive(setting.venueactivityInteractive)
        setArtistOpensLorderio(setting.artistOpensLorderio)
    }
}
