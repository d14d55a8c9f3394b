/*
 * Declares what a mail notification settings screen asks of its presenter, on top of Lifecycle2:
 * load the current mail settings, set single types to a given state, or flip types relative to the
 * last loaded settings.
 */
package app.notification

import app.mvp.Lifecycle2

interface NotificationSettingsContract : Lifecycle2 {
    /**
     * In the presenter, toggles read the state this loads; before it succeeds they treat every
     * type as off.
     */
    fun loadMailSetting()
    fun setFollowNotification(status: Boolean)
    fun setLikeNotification(status: Boolean)
    fun setCommentNotification(status: Boolean)
    fun setClapNotification(status: Boolean)
    fun setPlaylistNotification(status: Boolean)
    fun setNewSongNotification(status: Boolean)
    fun setMessageNotification(status: Boolean)
    fun setEventNotification(status: Boolean)
    fun setNewsletterNotification(status: Boolean)
    fun setRepostNotification(status: Boolean)
    fun setFriendNotification(status: Boolean)
    fun setSystemNotification(status: Boolean)

    /** Each toggle sends the opposite of the last loaded state of one mail notification type. */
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
}
