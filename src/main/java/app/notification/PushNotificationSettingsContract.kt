/*
 * Contract for the push notification settings presenter, built on Lifecycle2. Setters take the
 * wanted enabled state explicitly, while toggles derive it from loaded state, so
 * loadPushNotificationSettings should run before any toggle.
 */
package app.notification

import app.mvp.Lifecycle2

interface PushNotificationSettingsContract : Lifecycle2 {
    /**
     * Fetches current settings; toggles depend on this state.
     */
    fun loadPushNotificationSettings()

    /**
     * Each set method applies the given value directly, independent of loaded state.
     */
    fun setLikeNotification(isEnable: Boolean)

    fun setFollowNotification(isEnable: Boolean)

    fun setCommentNotification(isEnable: Boolean)

    fun setMentionNotification(isEnable: Boolean)

    fun setPlaylistNotification(isEnable: Boolean)

    fun setNewsletterNotification(isEnable: Boolean)

    fun setMessageNotification(isEnable: Boolean)

    fun setEventNotification(isEnable: Boolean)

    fun setRepostNotification(isEnable: Boolean)

    fun setShareNotification(isEnable: Boolean)

    fun setFeedNotification(isEnable: Boolean)

    fun setSongNotification(isEnable: Boolean)

    fun setArtistMerchandiseNotification(isEnable: Boolean)

    /** Each toggle sends the opposite of the last loaded state of one push notification type. */
    fun toggleRecommend()
    fun toggleChart()
    fun togglePlayCount()
    fun toggleVenueActivityTagged()
    fun toggleFollow()
    fun toggleCommentLike()
    fun toggleReplyComment()
    fun togglePublish()
    fun togglePublishFeed()
    fun toggleVenueActivityInterested()
    fun toggleVenueactivityInteractive()
    fun toggleArtistOpensLorderio()
    fun toggleArtistPublishedMerchandise()
}
