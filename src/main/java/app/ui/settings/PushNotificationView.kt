package app.ui.settings

import com.lorvinix.lorvinix.model.domain.NotificationSetting

/**
 * Same setters as MailNotificationView, plus setArtistPublishedMerchandise. Each takes one push
 * flag's on/off value.
 */
interface PushNotificationView {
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

    fun setArtistPublishedMerchandise(value: Boolean)

    /**
     * The venue-activity interaction flag under the name the settings callbacks use.
     */
    fun setVenueActivityNotification(value: Boolean) = setVenueactivityInteractive(value)

    /**
     * Shows every flag of a loaded [setting] through its setter.
     */
    fun showPushNotification(setting: NotificationSetting) {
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
        setArtistPublishedMerchandise(setting.artistPublishedMerchandise)
    }

    /**
     * A toggle was saved: the switches take the [setting] the server answered with.
     */
    fun showSettingSetSuccessfully(setting: NotificationSetting) = showPushNotification(setting)
}
