/*
 * Declares the notification-settings contract. fetchNotificationSetting loads the settings for a
 * NotificationType, and each set…Enabled method turns one category on or off, every call returning
 * a Single<NotificationSetting>. In NotificationSettingRepository the fetch must come first,
 * because it stores the type that the setters branch on.
 */
package data.notification.settings

import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.NotificationType
import io.reactivex.Single

interface NotificationSettingApi {
    fun setChartEnabled(isChecked: Boolean): Single<NotificationSetting>

    fun setFollowEnabled(isChecked: Boolean): Single<NotificationSetting>

    fun setRecommendEnabled(isChecked: Boolean): Single<NotificationSetting>

    fun setPlayCountEnabled(isChecked: Boolean): Single<NotificationSetting>

    fun setVenueActivityTaggedEnabled(
        isChecked: Boolean
    ): Single<NotificationSetting>

    fun setReplyCommentEnabled(isChecked: Boolean): Single<NotificationSetting>

    fun setArtistOpensLorderioEnabled(
        isChecked: Boolean
    ): Single<NotificationSetting>

    fun setCommentLikeEnabled(isChecked: Boolean): Single<NotificationSetting>

    fun setPublishEnabled(isChecked: Boolean): Single<NotificationSetting>

    /**
     * Besides loading the settings, the repository implementation records the given type here, so
     * this call also decides whether later set…Enabled calls go to the push endpoint or the mail
     * endpoint.
     */
    fun fetchNotificationSetting(
        type: NotificationType,
    ): Single<NotificationSetting>

    fun setVenueActivityInteractiveEnabled(
        isChecked: Boolean
    ): Single<NotificationSetting>

    fun setPublishFeedEnabled(isChecked: Boolean): Single<NotificationSetting>

    fun setVenueActivityInterestedEnabled(
        isChecked: Boolean
    ): Single<NotificationSetting>
}
