package app.ui.settings

/**
 * One setter for each mail notification flag. Each takes the flag's current on/off value.
 */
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
}
