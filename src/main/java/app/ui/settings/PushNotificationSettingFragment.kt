/*
 * Shows the push notification settings screen as one of two things. On Android 13 and later
 * without POST_NOTIFICATIONS, it shows a prompt that opens the system notification settings for
 * this app; otherwise it shows the scroll view of switches. onCreateView finds every view and
 * builds the binding, failing with the first missing view's resource name. onViewCreated picks the
 * visible part, sets up the toolbar and fills the thirteen switches from a default
 * NotificationSetting. It then forwards each switch click to a presenter toggle, and only after
 * that attaches the presenter and asks for the push setting. The set* methods each write one flag
 * into one switch; onDestroyView detaches the presenter.
 */
package app.ui.settings

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.binding.SwitchSettingsBinding2
import app.binding.ToolbarContainerBinding
import app.notification.PushNotificationSettingsContract
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.EditingInputSwitch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills the presenter field when the fragment attaches, so it is ready before onCreateView
 * and onViewCreated use it.
 */
@AndroidEntryPoint
class PushNotificationSettingFragment : PushNotificationSettingFragmentBase(), PushNotificationView {
    companion object

    /**
     * Assigned only in onCreateView after every lookup succeeds; onViewCreated and every setter
     * read it, so they rely on onCreateView having returned normally.
     */
    private var binding: SwitchSettingsBinding2 by LifecycleAwareViewBinding(null)
    @Inject
    lateinit var presenter: PushNotificationSettingsContract

    override fun onFragmentStart() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_notification_setting_push, container, false)
        // Views are bound one by one; the first missing one is reported by its resource name.
        var id = R.id.chart_switch
        // run is inline, so return binding.root leaves onCreateView itself, while each return@run
        // only leaves the block. Reaching the code after the block means a lookup failed, and id
        // still holds the ID of that lookup.
        run {
            val notifySwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.comment_like_switch
            val privacySwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.lorderio_switch
            val emailSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.follow_switch
            val pushSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.go_to_setting_button
            // saveButton is the view found as go_to_setting_button; onViewCreated uses it as the
            // prompt's button for opening the system settings.
            val saveButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.notification_setting
            // The prompt container and the switch scroll view are both kept in the binding,
            // because onViewCreated shows one of them and hides the other.
            val notificationSetting = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.notification_setting_content
            val notificationSettingContent = ViewBindings.findChildViewById<ScrollView>(view, id) ?: return@run
            id = R.id.play_count_switch
            val likesSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.publish_feed_switch
            val commentsSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.publish_switch
            val followSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.published_merchandise_switch
            // mentionSwitch, found as published_merchandise_switch, carries the
            // artistPublishedMerchandise flag, which the mail screen does not have.
            val mentionSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.recommend_switch
            val messageSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.reply_comment_switch
            val albumSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.toolbar_layout
            val headerView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val headerBinding = ToolbarContainerBinding.bind(headerView)
            id = R.id.venue_activity_interactive_switch
            val playlistSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.venue_activity_interested_switch
            val trackSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.venue_activity_tagged_switch
            val concertSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            // The cast requires the layout root to be a LinearLayout; another root type throws
            // ClassCastException here rather than the missing-view error below.
            binding = SwitchSettingsBinding2(
                view as LinearLayout, notifySwitch, privacySwitch, emailSwitch, pushSwitch, saveButton,
                notificationSetting, notificationSettingContent, likesSwitch, commentsSwitch, followSwitch,
                mentionSwitch, messageSwitch, albumSwitch, headerBinding, playlistSwitch, trackSwitch,
                concertSwitch
            )
            return binding.root
        }
        // Example: if R.id.notification_setting is absent, id was set to it just before its
        // lookup, so the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // The presenter is detached before super.onDestroyView runs; onViewCreated attaches it
        // again for the next view.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the notification permission, the prompt is shown instead of the switches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            binding.notificationSetting.setVisible()
            binding.saveButton.setOnClickListener {
                // EXTRA_APP_PACKAGE tells the system settings screen which app's notification page
                // to open; here it is this app's own package.
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                // The launcher's result callback is empty, so this fragment's code sets the
                // visibility of the prompt and the switches only in onViewCreated.
                settingsLauncher.launch(intent)
            }
            binding.notificationSettingContent.setGone()
        } else {
            binding.notificationSetting.setGone()
            binding.notificationSettingContent.setVisible()
        }

        binding.headerBinding.toolbarLayout.toolbar.title = getString(R.string.settings_push_notifications_title)
        requireBaseActivity().applyStatusBarPadding(
            binding.headerBinding.root
        )
        // Back goes through the activity's OnBackPressedDispatcher, so registered back callbacks
        // run as for the system back key.
        binding.headerBinding.toolbarLayout.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // A default NotificationSetting gives every switch a state before the presenter is
        // attached and asked for the stored values below. Unlike the mail screen, this pass also
        // sets artistPublishedMerchandise.
        val setting = NotificationSetting()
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

        // The handlers only call the presenter; the fragment's own code writes switch states only
        // through the set* methods below. Each switch here is the one its matching setter writes,
        // e.g. messageSwitch for recommend and mentionSwitch for artistPublishedMerchandise.
        binding.messageSwitch.setOnClickListener { presenter.toggleRecommend() }
        binding.notifySwitch.setOnClickListener { presenter.toggleChart() }
        binding.likesSwitch.setOnClickListener { presenter.togglePlayCount() }
        binding.concertSwitch.setOnClickListener { presenter.toggleVenueActivityTagged() }
        binding.pushSwitch.setOnClickListener { presenter.toggleFollow() }
        binding.privacySwitch.setOnClickListener { presenter.toggleCommentLike() }
        binding.albumSwitch.setOnClickListener { presenter.toggleReplyComment() }
        binding.followSwitch.setOnClickListener { presenter.togglePublish() }
        binding.commentsSwitch.setOnClickListener { presenter.togglePublishFeed() }
        binding.trackSwitch.setOnClickListener { presenter.toggleVenueActivityInterested() }
        binding.playlistSwitch.setOnClickListener { presenter.toggleVenueactivityInteractive() }
        binding.emailSwitch.setOnClickListener { presenter.toggleArtistOpensLorderio() }
        binding.mentionSwitch.setOnClickListener { presenter.toggleArtistPublishedMerchandise() }

        // Attached and asked for the push setting on every view creation, as it is detached in
        // onDestroyView; the loaded setting then replaces the defaults above.
        presenter.onAttach()
        presenter.loadPushNotificationSettings()
    }

    override fun getScreenName(): String =
        "Push Notification"

    /**
     * Each setter writes one flag into the switchBtn of the switch whose click calls the matching
     * toggle, so state and toggle always share one switch.
     */
    override fun setRecommend(value: Boolean) {
        binding.messageSwitch.switchBtn.setChecked(value)
    }

    override fun setChart(value: Boolean) {
        binding.notifySwitch.switchBtn.setChecked(value)
    }

    override fun setPlayCount(value: Boolean) {
        binding.likesSwitch.switchBtn.setChecked(value)
    }

    override fun setVenueActivityTagged(value: Boolean) {
        binding.concertSwitch.switchBtn.setChecked(value)
    }
    override fun setPublish(value: Boolean) {
        binding.followSwitch.switchBtn.setChecked(value)
    }
    override fun setPublishFeed(value: Boolean) {
        binding.commentsSwitch.switchBtn.setChecked(value)
    }
    override fun setVenueActivityInterested(value: Boolean) {
        binding.trackSwitch.switchBtn.setChecked(value)
    }
    override fun setFollow(value: Boolean) {
        binding.pushSwitch.switchBtn.setChecked(value)
    }

    override fun setCommentLike(value: Boolean) {
        binding.privacySwitch.switchBtn.setChecked(value)
    }

    override fun setReplyComment(value: Boolean) {
        binding.albumSwitch.switchBtn.setChecked(value)
    }

    override fun setVenueactivityInteractive(value: Boolean) {
        binding.playlistSwitch.switchBtn.setChecked(value)
    }
    override fun setArtistOpensLorderio(value: Boolean) {
        binding.emailSwitch.switchBtn.setChecked(value)
    }

    /**
     * The thirteenth setter, present only on the push screen; it writes mentionSwitch, whose click
     * calls toggleArtistPublishedMerchandise.
     */
    override fun setArtistPublishedMerchandise(value: Boolean) {
        binding.mentionSwitch.switchBtn.setChecked(value)
    }

    /**
     * Registered as a property initializer, so registerForActivityResult runs while the fragment
     * is being constructed, before it is created. The Activity Result API requires registration
     * before that point.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {}
}
