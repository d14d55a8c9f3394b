/*
 * Shows the mail notification settings as a column of switches and hands each tap to the injected
 * presenter. onCreateView looks up every switch and the toolbar header, then builds the binding;
 * if a view is missing, it fails with that view's resource name. onViewCreated then sets up the
 * toolbar and fills the switches from a default NotificationSetting. Next it wires each switch to
 * its presenter toggle, and only after that attaches the presenter and asks it for the mail
 * setting. The set* methods serve both the default pass and the MailNotificationView contract,
 * each writing one flag into one switch's switchBtn. onDestroyView detaches the presenter again.
 */
package app.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.viewbinding.ViewBindings
import app.binding.SocialLinksFormBinding
import app.binding.ToolbarContainerBinding
import app.notification.NotificationSettingsContract
import app.util.applyStatusBarPadding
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
class MailNotificationSettingFragment : MailNotificationSettingFragmentBase(), MailNotificationView {
    companion object

    /**
     * Assigned only in onCreateView after every lookup succeeds; onViewCreated and all setters
     * read it, so they rely on onCreateView having returned normally.
     */
    private var binding: SocialLinksFormBinding by LifecycleAwareViewBinding(null)
    @Inject
    lateinit var presenter: NotificationSettingsContract

    override fun onFragmentStart() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_notification_setting_mail, container, false)
        // Views are bound one by one; the first missing one is reported by its resource name.
        var id = R.id.chart_switch
        // run is inline, so return binding.root at the end of the block leaves onCreateView
        // itself, while each return@run only leaves the block. Falling out of the block therefore
        // means a lookup failed, and id still holds the ID of that lookup.
        run {
            val nameSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.comment_like_switch
            val emailSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.lorderio_switch
            val phoneSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.follow_switch
            val websiteSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.notification_setting_scroll_view
            // The scroll view is only checked for presence; it is not passed into the binding.
            ViewBindings.findChildViewById<ScrollView>(view, id) ?: return@run
            id = R.id.play_count_switch
            val twitterSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.publish_feed_switch
            val facebookSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.publish_switch
            val instagramSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.recommend_switch
            val youtubeSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.reply_comment_switch
            val spotifySwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.toolbar_layout
            val headerView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // header keeps the nested toolbar binding that onViewCreated uses for the title, the
            // status bar padding and back navigation.
            val header = ToolbarContainerBinding.bind(headerView)
            id = R.id.venue_activity_interactive_switch
            val appleSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.venue_activity_interested_switch
            val soundcloudSwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            id = R.id.venue_activity_tagged_switch
            val privacySwitch = ViewBindings.findChildViewById<EditingInputSwitch>(view, id) ?: return@run
            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here instead of the missing-view error below.
            binding = SocialLinksFormBinding(
                view as LinearLayout, nameSwitch, emailSwitch, phoneSwitch, websiteSwitch, twitterSwitch,
                facebookSwitch, instagramSwitch, youtubeSwitch, spotifySwitch, header, appleSwitch,
                soundcloudSwitch, privacySwitch
            )
            return binding.root
        }
        // Example: if R.id.publish_switch is absent, id was set to it just before its lookup, so
        // the message names that resource rather than the last ID tried.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // The presenter is detached before super.onDestroyView runs; onViewCreated attaches it
        // again when a new view is created.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.toolbarLayout.toolbar.title = getString(R.string.notification_mail)
        requireBaseActivity().applyStatusBarPadding(
            binding.header.root
        )
        // Back goes through the activity's OnBackPressedDispatcher, so any registered back
        // callbacks run just as for the system back key.
        binding.header.toolbarLayout.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The switches start from a default NotificationSetting, every flag off. The loaded setting
        // replaces these values through the same setters.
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

        // The click handlers only call the presenter; the fragment's own code writes switch states
        // only through the set* methods below. Each switch here is the same one its matching
        // setter writes, e.g. youtubeSwitch for recommend and phoneSwitch for artistOpensLorderio.
        binding.youtubeSwitch.setOnClickListener { presenter.toggleRecommend() }
        binding.nameSwitch.setOnClickListener { presenter.toggleChart() }
        binding.twitterSwitch.setOnClickListener { presenter.togglePlayCount() }
        binding.privacySwitch.setOnClickListener { presenter.toggleVenueActivityTagged() }
        binding.websiteSwitch.setOnClickListener { presenter.toggleFollow() }
        binding.emailSwitch.setOnClickListener { presenter.toggleCommentLike() }
        binding.spotifySwitch.setOnClickListener { presenter.toggleReplyComment() }
        binding.instagramSwitch.setOnClickListener { presenter.togglePublish() }
        binding.facebookSwitch.setOnClickListener { presenter.togglePublishFeed() }
        binding.soundcloudSwitch.setOnClickListener { presenter.toggleVenueActivityInterested() }
        binding.appleSwitch.setOnClickListener { presenter.toggleVenueactivityInteractive() }
        binding.phoneSwitch.setOnClickListener { presenter.toggleArtistOpensLorderio() }

        // Attached and asked for the mail setting on every view creation, as it is detached in
        // onDestroyView; the loaded setting then replaces the defaults above.
        presenter.onAttach()
        presenter.loadMailSetting()
    }

    override fun getScreenName(): String =
        "Notification mail"

    /**
     * Each setter writes one flag into the switchBtn of the switch whose click calls the matching
     * toggle, so a flag's state and its toggle always sit on the same switch.
     */
    override fun setRecommend(value: Boolean) {
        binding.youtubeSwitch.switchBtn.setChecked(value)
    }

    override fun setChart(value: Boolean) {
        binding.nameSwitch.switchBtn.setChecked(value)
    }

    override fun setPlayCount(value: Boolean) {
        binding.twitterSwitch.switchBtn.setChecked(value)
    }

    override fun setVenueActivityTagged(value: Boolean) {
        binding.privacySwitch.switchBtn.setChecked(value)
    }
    override fun setPublish(value: Boolean) {
        binding.instagramSwitch.switchBtn.setChecked(value)
    }
    override fun setPublishFeed(value: Boolean) {
        binding.facebookSwitch.switchBtn.setChecked(value)
    }
    override fun setVenueActivityInterested(value: Boolean) {
        binding.soundcloudSwitch.switchBtn.setChecked(value)
    }
    override fun setFollow(value: Boolean) {
        binding.websiteSwitch.switchBtn.setChecked(value)
    }
    override fun setCommentLike(value: Boolean) {
        binding.emailSwitch.switchBtn.setChecked(value)
    }
    override fun setReplyComment(value: Boolean) {
        binding.spotifySwitch.switchBtn.setChecked(value)
    }
    override fun setVenueactivityInteractive(value: Boolean) {
        binding.appleSwitch.switchBtn.setChecked(value)
    }
    override fun setArtistOpensLorderio(value: Boolean) {
        binding.phoneSwitch.switchBtn.setChecked(value)
    }
}
