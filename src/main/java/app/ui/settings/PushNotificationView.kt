package app.ui.settings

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
}
