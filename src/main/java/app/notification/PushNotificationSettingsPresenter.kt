/*
 * Loads the user's push notification settings through NotificationSettingRepository, shows them on
 * PushNotificationView, keeps them in pushSetting and mirrors them into the default shared
 * preferences. Each setter and toggle sends one change. On success, the view shows the returned
 * settings and the whole set is loaded again, which refreshes pushSetting and the stored
 * preferences. The toggles need an earlier load, because they work out the value to send from
 * pushSetting. After a failed request, setSongNotification, setArtistMerchandiseNotification and
 * the toggles still reload, while the other setters only print the stack trace.
 */
package app.notification

import android.util.Pair
import app.core.AppPreferences
import app.core.SingleComposer
import app.core.SingleScheduler
import app.core.applySchedulers
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.ui.settings.PushNotificationView
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.NotificationType
import data.notification.settings.NotificationSettingRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * Every request below is subscribed right away, and the resulting subscription is handed to the
 * presenter with addTo(this).
 */
class PushNotificationSettingsPresenter @Inject constructor(
    val view: PushNotificationView,
    val interactor: NotificationSettingRepository,
    val preferenceManager: AppPreferences
) : BasePresenter<PushNotificationView>(), PushNotificationSettingsContract {

    /**
     * A failed fetch only prints its stack trace, so pushSetting and the preferences keep the
     * values from the last successful load.
     */
    override fun loadPushNotificationSettings() {
        interactor.fetchNotificationSetting(NotificationType.PUSH)
            .subscribe(
                { notificationSetting ->
                    pushSetting = notificationSetting
                    view.showPushNotification(notificationSetting)
                    // Every successful load, including each reload after a change, rewrites both
                    // preference sets.
                    savePushNotificationSettings(notificationSetting)
                },
                { it.printStackTrace() }
            )
            .addTo(this)
    }

    // Save push notification setting and enabled item.
    fun savePushNotificationSettings(notificationSetting: NotificationSetting) {
        // Enabled indices are counted over all entries, so each one is the position of an enabled
        // entry among all settings. For example, if only the first and third settings are enabled,
        // {"0","2"} is stored.
        val settingsMap = notificationSetting.toMap()

        // Save the set of all setting keys.
        val defaultPreference = preferenceManager.getDefaultPreferences()
        // The key set is written even when nothing is enabled; for example, if every value is
        // false, the second write stores an empty set. The two writes go through separate editors,
        // and each is applied on its own.
        defaultPreference.edit()
            .putStringSet("PUSH_NOTIFICATION_KEY", settingsMap.keys.toSet())
            .apply()

        // Save one index per enabled setting.
        defaultPreference.edit()
            .putStringSet(
                "PUSH_NOTIFICATION_OPEN_VALUE",
                settingsMap.values
                    .mapIndexedNotNull { index, enabled -> if (enabled) index.toString() else null }
                    .toSet()
            )
            .apply()
    }

    /**
     * Sends through setArtistOpensLorderioEnabled, the same request that toggleArtistOpensLorderio
     * uses, but with the value given here instead of the inverse of pushSetting.
     */
    override fun setSongNotification(isEnable: Boolean) {
        interactor.setArtistOpensLorderioEnabled(isEnable)
            .subscribe(
                {
                    view.showSettingSetSuccessfully(it)
                    loadPushNotificationSettings()
                },
                {
                    it.printStackTrace()
                    loadPushNotificationSettings()
                }
            )
            .addTo(this)
    }

    override fun setArtistMerchandiseNotification(isEnable: Boolean) {
        // Unlike the other setters, this one builds its request from the repository's apiManager
        // with a key and value pair rather than through a repository method.
        val setting = Pair("artist_published_merchandise", isEnable)
        // The request is wrapped with applySchedulers, then with SingleScheduler.schedule and then
        // SingleComposer.compose, before it is subscribed.
        SingleComposer.compose(SingleScheduler.schedule(interactor.apiManager.updatePushNotificationSetting(setting).applySchedulers()))
            .subscribe(
                {
                    view.showSettingSetSuccessfully(it)
                    loadPushNotificationSettings()
                },
                {
                    it.printStackTrace()
                    loadPushNotificationSettings()
                }
            )
            .addTo(this)
    }

    /**
     * Sends through setPublishEnabled, the same request that togglePublish uses. On failure
     * nothing is reloaded and the view is not told.
     */
    override fun setEventNotification(isEnable: Boolean) {
        interactor.setPublishEnabled(isEnable)
            .subscribe(
                {
                    view.showSettingSetSuccessfully(it)
                    loadPushNotificationSettings()
                },
                { it.printStackTrace() }
            )
            .addTo(this)
    }

    /**
     * Like the setters after it, a failure here only prints the stack trace, so pushSetting stays
     * at the last loaded value.
     */
    override fun setRepostNotification(isEnable: Boolean) {
        interactor.setRepostEnabled(isEnable)
            .subscribe(
                {
                    view.showSettingSetSuccessfully(it)
                    loadPushNotificationSettings()
                },
                { it.printStackTrace() }
            )
            .addTo(this)
    }

    override fun setShareNotification(isEnable: Boolean) {
        interactor.setShareEnabled(isEnable)
            .subscribe(
                {
                    view.showSettingSetSuccessfully(it)
                    loadPushNotificationSettings()
                },
                { it.printStackTrace() }
            )
            .addTo(this)
    }

    override fun setFeedNotification(isEnable: Boolean) {
        interactor.setFeedEnabled(isEnable)
            .subscribe(
                {
                    view.showSettingSetSuccessfully(it)
                    loadPushNotificationSettings()
                },
                { it.printStackTrace() }
            )
            .addTo(this)
    }

    override fun setMessageNotification(isEnable: Boolean) {
        interactor.setMessageEnabled(isEnable)
            .subscribe(
                {
                    view.showSettingSetSuccessfully(it)
                    loadPushNotificationSettings()
                },
                { it.printStackTrace() }
            )
            .addTo(this)
    }

    override fun setLikeNotification(isEnable: Boolean) {
        interactor.setLikeEnabled(isEnable)
            .subscribe(
                {
                    view.showSettingSetSuccessfully(it)
                    loadPushNotificationSettings()
                },
                { it.printStackTrace() }
            )
            .addTo(this)
    }

    /**
     * Shares setFollowEnabled with toggleFollow, which, unlike this setter, also reloads after a
     * failure.
     */
    override fun setFollowNotification(isEnable: Boolean) {
        interactor.setFollowEnabled(isEnable)
            .subscribe(
                {
                    view.showSettingSetSuccessfully(it)
                    loadPushNotificationSettings()
                },
                { it.printStackTrace() }
            )
            .addTo(this)
    }

    override fun setCommentNotification(isEnable: Boolean) {
        interactor.setCommentEnabled(isEnable)
            .subscribe(
                {
                    view.showSettingSetSuccessfully(it)
                    loadPushNotificationSettings()
                },
                { it.printStackTrace() }
            )
            .addTo(this)
    }

    override fun setMentionNotification(isEnable: Boolean) {
        interactor.setMentionEnabled(isEnable)
            .subscribe(
                {
                    view.showSettingSetSuccessfully(it)
                    loadPushNotificationSettings()
                },
                { it.printStackTrace() }
            )
            .addTo(this)
    }

    override fun setPlaylistNotification(isEnable: Boolean) {
        interactor.setPlaylistEnabled(isEnable)
            .subscribe(
                {
                    view.showSettingSetSuccessfully(it)
                    loadPushNotificationSettings()
                },
                { it.printStackTrace() }
            )
            .addTo(this)
    }

    override fun setNewsletterNotification(isEnable: Boolean) {
        interactor.setNewsletterEnabled(isEnable)
            .subscribe(
                {
                    view.showSettingSetSuccessfully(it)
                    loadPushNotificationSettings()
                },
                { it.printStackTrace() }
            )
            .addTo(this)
    }

    /** The push settings as last loaded; null until the first load. */
    private var pushSetting: NotificationSetting? = null

    /**
     * Sends the opposite of the current state of one type, read from the last loaded settings (off
     * before they are loaded); like every setter, it shows the answer and reloads.
     */
    private fun toggle(current: (NotificationSetting) -> Boolean, request: (Boolean) -> Single<NotificationSetting>) {
        // With no settings loaded yet, enabled is false and the request sends true. If the last
        // load had recommend set to true, toggleRecommend sends false.
        val enabled = pushSetting?.let(current) ?: false
        request(!enabled)
            .subscribe(
                {
                    // The reload after a success refreshes pushSetting, which the next toggle then
                    // inverts.
                    view.showSettingSetSuccessfully(it)
                    loadPushNotificationSettings()
                },
                {
                    it.printStackTrace()
                    loadPushNotificationSettings()
                }
            )
            .addTo(this)
    }

    /**
     * Each toggle pairs a reader of one flag with the repository setter for that same flag; toggle
     * inverts the value it reads and sends it through the setter.
     */
    override fun toggleRecommend() = toggle({ it.recommend }, interactor::setRecommendEnabled)

    override fun toggleChart() = toggle({ it.chart }, interactor::setChartEnabled)

    override fun togglePlayCount() = toggle({ it.playCount }, interactor::setPlayCountEnabled)

    override fun toggleVenueActivityTagged() =
        toggle({ it.venueActivityTagged }, interactor::setVenueActivityTaggedEnabled)

    override fun toggleFollow() = toggle({ it.follow }, interactor::setFollowEnabled)

    override fun toggleCommentLike() = toggle({ it.commentLike }, interactor::setCommentLikeEnabled)

    override fun toggleReplyComment() = toggle({ it.replyComment }, interactor::setReplyCommentEnabled)

    /**
     * setPublishEnabled is also the request that setEventNotification sends.
     */
    override fun togglePublish() = toggle({ it.publish }, interactor::setPublishEnabled)

    override fun togglePublishFeed() = toggle({ it.publishFeed }, interactor::setPublishFeedEnabled)

    override fun toggleVenueActivityInterested() =
        toggle({ it.venueActivityInterested }, interactor::setVenueActivityInterestedEnabled)

    override fun toggleVenueactivityInteractive() =
        toggle({ it.venueactivityInteractive }, interactor::setVenueActivityInteractiveEnabled)

    /**
     * setArtistOpensLorderioEnabled is also the request that setSongNotification sends.
     */
    override fun toggleArtistOpensLorderio() =
        toggle({ it.artistOpensLorderio }, interactor::setArtistOpensLorderioEnabled)

    /**
     * Goes through setArtistMerchandiseNotification instead of toggle, so it uses the key and
     * value request. As in toggle, settings that are not loaded yet count as off, and a failure
     * also reloads.
     */
    override fun toggleArtistPublishedMerchandise() =
        setArtistMerchandiseNotification(!(pushSetting?.artistPublishedMerchandise ?: false))
}
