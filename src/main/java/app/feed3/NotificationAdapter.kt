/*
 * Turns a list of NotificationAdapterItem values into RecyclerView rows for a feed that holds
 * broadcasts and notifications. The ListAdapter diffs each submitted list with the injected item
 * callback; NotificationDiffCallback is one such callback and matches broadcasts and notifications
 * by id. getItemViewType maps each item subtype to a NotificationViewType ordinal, and
 * onCreateViewHolder turns that ordinal back into an inflated binding and holder. onBindViewHolder
 * then dispatches on the holder's class, fills its views from the item or from string resources,
 * and routes every click to the shared listener. That listener must be assigned before the first
 * holder is created or bound, because both steps read it.
 */
package app.feed3

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Broadcast
import com.lorvinix.lorvinix.model.domain.Notification
import com.lorvinix.lorvinix.model.domain.NotificationActionType
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import app.feed3.FeedItem.BroadcastItem
import app.feed3.FeedItem.DividerItem
import app.feed3.FeedItem.EmptyItem
import app.feed3.FeedItem.ErrorItem
import app.feed3.FeedItem.FooterItem
import app.feed3.FeedItem.HeaderItem
import app.feed3.FeedItem.LoadingItem
import app.feed3.FeedItem.NotificationItem
import app.feed3.FeedItem.RetryItem
import app.feed3.FeedItem.SpacerItem
import app.binding.UserRowBinding
import app.binding.ProgressOverlayBinding
import app.binding.ProfileHeaderBinding4
import app.binding.EmptyStateBinding
import app.binding.LinearEmptyBinding
import app.binding.SingleButtonBinding
import app.binding.LinearWrapBinding
import app.binding.ListHeadButtonBinding2
import app.display.NotificationPresenter
import app.display.UserItem
import app.platform.compat.MarkdownBoldSpans
import app.util.getRelativeOrFullDate
import app.util.formatDate
import app.util.time.DatePattern
import app.adapter.SectionHeaderViewHolder
import app.adapter.LoadingViewHolder
import app.adapter.NoContentViewHolder
import app.adapter.SimpleBindingViewHolder
import app.adapter.RetryButtonViewHolder

/**
 * The diff callback is supplied by the caller rather than fixed here, so any DiffUtil.ItemCallback
 * over NotificationAdapterItem can drive list updates; the nested NotificationDiffCallback is the
 * one this file provides.
 */
class NotificationAdapter(
    diffCallback: DiffUtil.ItemCallback<NotificationAdapterItem>
) : ListAdapter<NotificationAdapterItem, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Receives every user action the rows produce. The setting hint's execute and close buttons
     * both call onNotificationSettingClicked. The two retry rows call the two reload methods. The
     * login row's empty view calls onLoginButtonClicked. A notification row calls
     * onNotificationClicked from the whole row and onUserClicked from its cover. A broadcast row
     * calls onBroadcastClicked.
     */
    interface NotificationListener : ItemListener {
        fun onNotificationSettingClicked()
        fun onNotificationClicked(notification: Notification, action: String)
        fun onUserClicked(user: User)
        fun onBroadcastClicked(broadcast: Broadcast)
        fun onReloadNotificationsClicked()
        fun onReloadBroadcastsClicked()
        fun onLoginButtonClicked()
        /** The "more" button of the broadcast section header (opens the whole broadcast list). */
        fun onMoreBroadcastsClicked()
    }

    /**
     * Read in onCreateViewHolder, where ActionViewHolder receives the current instance and the
     * retry lambdas read the property when clicked, and throughout onBindViewHolder. Accessing it
     * before assignment throws UninitializedPropertyAccessException, so set it before the adapter
     * is attached or given a list.
     */
    lateinit var listener: NotificationListener

    /**
     * Each entry's ordinal is the integer view type, 0 for NotificationSettingHint up to 9 for
     * RequestLoginItem. Both getItemViewType and onCreateViewHolder compare by ordinal, so
     * reordering entries stays consistent. However, a new entry needs a branch in
     * onCreateViewHolder, or creating its holder throws IllegalArgumentException.
     */
    enum class NotificationViewType {
        NotificationSettingHint,
        BroadcastTitle,
        BroadcastItem,
        NotificationTitle,
        NotificationItem,
        LoadingItem,
        ReloadNotificationsItem,
        ReloadBroadcastItem,
        NoContent,
        RequestLoginItem
    }

    /**
     * Lets DiffUtil tell a moved or updated row from a removed and inserted one, so RecyclerView
     * can animate changes instead of redrawing the whole list.
     */
    class NotificationDiffCallback : DiffUtil.ItemCallback<NotificationAdapterItem>() {

        /**
         * Broadcasts and notifications are matched by id, and a pair of different subtypes never
         * matches. For example, an old BroadcastItem with broadcast id 5 compared with a new
         * NotificationItem gives false, even if the notification id is also 5.
         */
        override fun areItemsTheSame(
            oldItem: NotificationAdapterItem,
            newItem: NotificationAdapterItem
        ): Boolean = if (oldItem is BroadcastItem) {
            (newItem as? BroadcastItem)?.let {
                // A BroadcastItem whose subject changed but whose id stayed the same counts as the
                // same row here, and areContentsTheSame then reports it as changed.
                oldItem.broadcast.id == it.broadcast.id
            } ?: false
        } else if (oldItem is NotificationItem) {
            (newItem as? NotificationItem)?.let {
                // Two notifications count as the same row when their ids are equal. Other fields,
                // such as the read flag, can differ. areContentsTheSame then decides whether the
                // row is rebound.
                oldItem.notification.id == it.notification.id
            } ?: false
        } else {
            // Every other item kind has no id to compare, so full equality decides identity. If
            // any field of such an item changes between lists, DiffUtil treats it as one row
            // removed and another inserted rather than as one row updated.
            oldItem == newItem
        }

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame accepted.
         */
        override fun areContentsTheSame(
            oldItem: NotificationAdapterItem,
            newItem: NotificationAdapterItem
        ): Boolean {
            // Whole-item equality means any differing field, such as a changed read flag or
            // message, triggers a rebind of that row.
            return oldItem == newItem
        }
    }

    /**
     * The item subtypes and the enum names do not line up one to one, and the enum entry decides
     * which holder is built. For example, a LoadingItem gets ordinal 1 (BroadcastTitle) and
     * becomes a SectionHeaderViewHolder showing the broadcast title. An EmptyItem gets ordinal 5
     * (LoadingItem) and becomes a LoadingViewHolder. A RetryItem gets ordinal 9 and becomes the
     * login row.
     */
    override fun getItemViewType(position: Int): Int {
        val feedItem: NotificationAdapterItem = getItem(position)

        // The when is an expression without an else branch, so the compiler requires every
        // NotificationAdapterItem subtype to be listed here. A new subtype will not compile until
        // it is given a view type.
        return when (feedItem) {
            is DividerItem -> NotificationViewType.NotificationSettingHint
            is LoadingItem -> NotificationViewType.BroadcastTitle
            is BroadcastItem -> NotificationViewType.BroadcastItem
            is HeaderItem -> NotificationViewType.NotificationTitle
            is NotificationItem -> NotificationViewType.NotificationItem
            is EmptyItem -> NotificationViewType.LoadingItem
            is SpacerItem -> NotificationViewType.ReloadNotificationsItem
            is FooterItem -> NotificationViewType.ReloadBroadcastItem
            is ErrorItem -> NotificationViewType.NoContent
            is RetryItem -> NotificationViewType.RequestLoginItem
        }.ordinal
    }

    /**
     * Each branch inflates its binding with attachToParent set to false, because RecyclerView adds
     * the view itself. Two pairs of view types share a holder class: ordinals 1 and 3 both use
     * SectionHeaderViewHolder, and ordinals 6 and 7 both use RetryButtonViewHolder with different
     * callbacks. The bind step must tell these apart by view type or by the callback given here.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // The listener instance is passed in at creation, so this line needs listener to be
            // initialized before the first DividerItem row is laid out.
            NotificationViewType.NotificationSettingHint.ordinal -> ActionViewHolder(
                LinearWrapBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener
            )
            // Shares its layout and holder class with the NotificationTitle branch below. The
            // title and the optional action are chosen later in onBindViewHolder.
            NotificationViewType.BroadcastTitle.ordinal -> SectionHeaderViewHolder(
                ListHeadButtonBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            // Only BroadcastItem maps to this view type, which is what lets onBindViewHolder cast
            // the item to BroadcastItem for this holder.
            NotificationViewType.BroadcastItem.ordinal -> BroadcastViewHolder(
                ProfileHeaderBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            NotificationViewType.NotificationTitle.ordinal -> SectionHeaderViewHolder(
                ListHeadButtonBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            NotificationViewType.NotificationItem.ordinal -> NotificationViewHolder(
                UserRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            // Built for EmptyItem rows, which map to the LoadingItem view type. onBindViewHolder
            // does nothing for this holder.
            NotificationViewType.LoadingItem.ordinal ->
                LoadingViewHolder(
                    ProgressOverlayBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            // The lambda reads the listener property at click time, not at creation, so a listener
            // assigned later is the one that gets called.
            NotificationViewType.ReloadNotificationsItem.ordinal -> RetryButtonViewHolder(
                SingleButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                { listener.onReloadNotificationsClicked() })
            // Same holder and layout as the notification retry row. Only the callback tells the
            // two apart, and onBindViewHolder does not touch either one.
            NotificationViewType.ReloadBroadcastItem.ordinal -> RetryButtonViewHolder(
                SingleButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                { listener.onReloadBroadcastsClicked() })
            // Built for ErrorItem rows with a null second argument. onBindViewHolder has no branch
            // that names NoContentViewHolder.
            NotificationViewType.NoContent.ordinal -> NoContentViewHolder(
                EmptyStateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                null
            )
            // Built for RetryItem rows. The button callback is not set here but in
            // onBindViewHolder, through the binding's emptyView.
            NotificationViewType.RequestLoginItem.ordinal -> SimpleBindingViewHolder(
                LinearEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The branch is picked by the holder's runtime class, in the order written, and the first
     * match wins. Only the SectionHeaderViewHolder branch also checks the view type, because that
     * class serves two types. Holders are recycled, so every branch that fills a view also resets
     * it on empty input, which keeps old values from showing on a reused row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        when (holder) {
            is ActionViewHolder -> {
                // The setting hint's three texts come only from string resources. Nothing is read
                // from the DividerItem at this position.
                val title = context.getString(R.string.feed_notification_liveness_action_title)
                val content = context.getString(R.string.feed_notification_liveness_action_subtitle)
                val executeBtnText = context.getString(R.string.feed_notification_liveness_action_button)
                with(holder.binding.body) {
                    this.title.text = title
                    this.content.text = content
                    executeButton.text = executeBtnText
                    // Both buttons report the same event. This method does not change the list, so
                    // the hint row stays until a new list without it is submitted.
                    executeButton.setOnClickListener { listener.onNotificationSettingClicked() }
                    closeBtn.setOnClickListener { listener.onNotificationSettingClicked() }
                }
            }

            is SectionHeaderViewHolder -> {
                // Both header types share SectionHeaderViewHolder, so the view type chooses the
                // title. Only the broadcast header gets a "more" action. The notification
                // header is bound with no action.
                when (getItemViewType(position)) {
                    NotificationViewType.BroadcastTitle.ordinal -> {
                        // Only the broadcast header gets a click action, and it forwards to
                        // onMoreBroadcastsClicked.
                        holder.bind(context.getString(R.string.broadcast_notification_title)) {
                            listener.onMoreBroadcastsClicked()
                        }
                    }

                    NotificationViewType.NotificationTitle.ordinal -> {
                        holder.bind(context.getString(R.string.notification_header_title), null)
                    }
                }
            }

            is BroadcastViewHolder -> {
                // This cast holds because only BroadcastItem maps to the BroadcastItem view type,
                // and only that type creates a BroadcastViewHolder. If that mapping changes, this
                // line throws ClassCastException.
                val broadcast: Broadcast =
                    (getItem(position) as BroadcastItem).broadcast
                with(holder.binding) {
                    // The subject goes to subtitleText and the message body to titleText, so the
                    // larger title slot shows the message.
                    subtitleText.text = broadcast.subject
                    titleText.text = broadcast.message
                    // countText shows the scheduled time, or is cleared when there is none.
                    broadcast.scheduled_at?.let { date ->
                        countText.text = date.getRelativeOrFullDate()
                    } ?: run {
                        // Clearing matters on a recycled holder: without it, a broadcast that has
                        // no scheduled_at would show the previous broadcast's time.
                        countText.text = ""
                    }
                    // Every broadcast row shows the same fixed alert icon, whatever the broadcast
                    // contains.
                    iconImage.setImageResource(R.drawable.icon_alert)
                    // The lambda captures this bind's broadcast. When the holder is rebound, the
                    // click listener is replaced along with the data.
                    rootLayout.setOnClickListener {
                        listener.onBroadcastClicked(broadcast)
                    }
                }
            }

            is NotificationViewHolder -> {
                // Safe for the same reason as the broadcast cast: only NotificationItem maps to
                // the NotificationItem view type and its holder.
                val notification: Notification = (getItem(position) as NotificationItem).notification

                with(holder) {
                    // This shadows the outer context. The rest of this block uses the context from
                    // the binding's root view.
                    val context = binding.root.context
                    // A new presenter is built on each bind and supplies senderName and actionText
                    // for the name slot and for most message formats below.
                    val presenter = NotificationPresenter(notification)

                    // The cover is set on every bind, to Uri.EMPTY when the notification has no
                    // fromUser, so a recycled row is not left with the previous sender's image.
                    val imageUri: Uri = notification.fromUser?.let { UserItem(it).imageUri } ?: Uri.EMPTY
                    cover.setImageURI(imageUri)

                    // For a draw feed notice the name slot shows the action text instead of
                    // the sender. It is blank when the presenter has no action text.
                    val displayName: String = when (notification.actionType) {
                        // actionText can be null here, and this branch turns that into an empty
                        // name rather than passing null to the view.
                        NotificationActionType.PUBLISH_FEED_DRAW -> presenter.actionText
                            ?: ""

                        else -> presenter.senderName
                    }
                    // Every other action type shows the presenter's senderName in this slot.
                    nickName.text = displayName

                    notification.fromUser?.let { user ->
                        nickName.setAccredited(UserItem(user).accredited)
                    } ?: run {
                        // Resetting to false keeps a recycled row from keeping the previous
                        // sender's accredited mark when this notification has no sender.
                        nickName.setAccredited(false)
                    }

                    // The when is an expression over the enum without an else branch, so each
                    // NotificationActionType constant must be placed in one group here. A newly
                    // added constant will not compile until it is given an icon.
                    icon.let { iconView ->
                        val notificationIcon: NotificationPresenter.NotificationIcon = when (notification.actionType) {
                            // Single types with their own icon are listed first. Every other type
                            // falls into one of the grouped branches below.
                            NotificationActionType.FOLLOW_USER -> NotificationPresenter.NotificationIcon.AVATAR
                            NotificationActionType.RECEIVED_USER_REPOST -> NotificationPresenter.NotificationIcon.REPOST
                            NotificationActionType.PUBLISH_SONG -> NotificationPresenter.NotificationIcon.UPLOAD
                            NotificationActionType.RECOMMEND_BY_SOD -> NotificationPresenter.NotificationIcon.COLLECT
                            NotificationActionType.CLAP_SONG -> NotificationPresenter.NotificationIcon.CLAP
                            // All like actions, including likes on comments of every target kind,
                            // share the LIKE icon. LIKE_FEATURE_SONG is not in this group and gets
                            // the NOTIFICATION icon.
                            NotificationActionType.LIKE_SONG,
                            NotificationActionType.LIKE_MUSICALBUM,
                            NotificationActionType.LIKE_FEED,
                            NotificationActionType.LIKE_PLAYLIST,
                            NotificationActionType.LIKE_SVCOMMENT_SONG,
                            NotificationActionType.LIKE_SVCOMMENT_MUSICALBUM,
                            NotificationActionType.LIKE_SVCOMMENT_PLAYLIST,
                            NotificationActionType.LIKE_SVCOMMENT_ANNOUNCEMENT,
                            NotificationActionType.LIKE_SVCOMMENT_VENUEACTIVITY,
                            NotificationActionType.LIKE_SVCOMMENT_FEED,
                            NotificationActionType.LIKE_SVCOMMENT_GIVEAWAY
                            -> NotificationPresenter.NotificationIcon.LIKE
                            // The four venue activity actions share the GIG icon.
                            NotificationActionType.VENUE_ACTIVITY_INTERESTED,
                            NotificationActionType.VENUE_ACTIVITY_REJECTED,
                            NotificationActionType.VENUE_ACTIVITY_TAGGED,
                            NotificationActionType.VENUE_ACTIVITY_VERIFIED
                            -> NotificationPresenter.NotificationIcon.GIG
                            // Mentions, replies, comments and several LORDERIO service and
                            // application events all share the COMMENT icon.
                            NotificationActionType.LORDERIO_SERVICE_OPENED_FAILED,
                            NotificationActionType.LORDERIO_SERVICE_PREPARED,
                            NotificationActionType.AT_FEED,
                            NotificationActionType.LORDERIO_APPLICATION_APPROVED,
                            NotificationActionType.ARTIST_OPENS_LORDERIO,
                            NotificationActionType.LORDERIO_GOT_APPLICATIONS,
                            NotificationActionType.REPLY_COMMENT_SONG,
                            NotificationActionType.REPLY_COMMENT_MUSICALBUM,
                            NotificationActionType.REPLY_COMMENT_PLAYLIST,
                            NotificationActionType.AT_COMMENT,
                            NotificationActionType.REPLY_COMMENT_FEED,
                            NotificationActionType.COMMENT_SONG,
                            NotificationActionType.COMMENT_MUSICALBUM,
                            NotificationActionType.COMMENT_PLAYLIST,
                            NotificationActionType.COMMENT_ANNOUNCEMENT,
                            NotificationActionType.COMMENT_VENUEACTIVITY,
                            NotificationActionType.COMMENT_TAGGED_VENUEACTIVITY,
                            NotificationActionType.COMMENT_FEED,
                            NotificationActionType.COMMENT_GIVEAWAY,
                            NotificationActionType.REPLY_COMMENT_GIVEAWAY,
                            NotificationActionType.COMMENT_FEATURE_SONG,
                            NotificationActionType.REPLY_COMMENT_ANNOUNCEMENT,
                            NotificationActionType.REPLY_COMMENT_VENUEACTIVITY
                            -> NotificationPresenter.NotificationIcon.COMMENT
                            // This group includes NONE and BROADCAST, and acts as the generic icon
                            // for every type not placed above.
                            NotificationActionType.PUBLISH_FEED,
                            NotificationActionType.PUBLISH_FEED_POLL,
                            NotificationActionType.PUBLISH_FEED_LIVE_AUDIO,
                            NotificationActionType.SONG_FEATURE_USER_TAGGED,
                            NotificationActionType.PUBLISH_FEED_EXCLUSIVE,
                            NotificationActionType.PUBLISH_FEED_MERCHANDISE,
                            NotificationActionType.BROADCAST,
                            NotificationActionType.ACCREDITED_APPLICATION_VERIFIED,
                            NotificationActionType.ACCREDITED_APPLICATION_REJECTED,
                            NotificationActionType.NONE,
                            NotificationActionType.SONG_FEATURE_USER_INTERESTED,
                            NotificationActionType.PUBLISH_FEED_DRAW,
                            NotificationActionType.LORDERIO_SERVICE_OPENED,
                            NotificationActionType.MERCHANDISE_PUBLISHED,
                            NotificationActionType.ARTIST_PUBLISHED_MERCHANDISE,
                            NotificationActionType.ARTIST_PUBLISHED_LORDERIO_ONLY_MERCHANDISE,
                            NotificationActionType.ENTERED_DRAW_IS_DRAWN,
                            NotificationActionType.PUBLISHED_DRAW_IS_DRAWN,
                            NotificationActionType.LIKE_FEATURE_SONG,
                            NotificationActionType.LORDERIO_MEMBERSHIP_WILL_BE_REVOKED,
                            NotificationActionType.LORDERIO_MEMBERSHIP_HAS_BEEN_REVOKED,
                            NotificationActionType.RECEIVED_EDITOR_RECOMMEND,
                            NotificationActionType.RECEIVED_CRITIC_REVIEW
                            -> NotificationPresenter.NotificationIcon.NOTIFICATION
                        }

                        // Each icon value carries both a drawable resource and a color resource.
                        // The color is resolved against this context and applied as a color
                        // filter, so the tint changes with the action type. Both values are set on
                        // every bind.
                        val iconRes = notificationIcon.res
                        iconView.setImageResource(iconRes)
                        iconView.setColorFilter(
                            ContextCompat.getColor(
                                context, notificationIcon.color
                            )
                        )
                    }

                    // The message format is chosen per action type; this when also lists every
                    // constant with no else. The resulting string is passed through
                    // MarkdownBoldSpans.applyBoldMarkdown before it is set on the view, so the
                    // format arguments end up inside that processed text.
                    message.text = MarkdownBoldSpans.applyBoldMarkdown(
                        when (notification.actionType) {
                            NotificationActionType.FOLLOW_USER -> context.getString(
                                R.string.setting_avatar_done
                            )

                            // The two arguments fill the format in order: a second resource
                            // string, then the presenter's actionText. The reply and comment
                            // branches below use the same pattern with other resources.
                            NotificationActionType.RECEIVED_USER_REPOST -> context.getString(
                                R.string.notification_repost,
                                context.getString(R.string.reset_username),
                                presenter.actionText
                            )

                            NotificationActionType.PUBLISH_SONG -> context.getString(
                                R.string.notification_upload_new_song, presenter.actionText
                            )

                            NotificationActionType.RECOMMEND_BY_SOD -> context.getString(
                                R.string.my_collection_add_collection_in_fav, presenter.actionText
                            )

                            // The count falls back to 0 when extraObject or its clapHistory is
                            // missing. For example, a CLAP_SONG notification with no extraObject
                            // gets 0 as the format argument.
                            NotificationActionType.CLAP_SONG -> context.getString(
                                R.string.user_clap, notification.extraObject?.clapHistory?.clapCount
                                    ?: 0
                            )

                            NotificationActionType.LIKE_SONG -> context.getString(
                                R.string.user_comment_your_song,
                                presenter.actionText
                            )

                            NotificationActionType.LIKE_MUSICALBUM -> context.getString(
                                R.string.notification_edited_song,
                                presenter.actionText
                            )

                            NotificationActionType.LIKE_FEED -> context.getString(
                                R.string.feels_new_sticker_title
                            )

                            NotificationActionType.LIKE_PLAYLIST -> context.getString(
                                R.string.feels_sticker_title,
                                presenter.actionText
                            )

                            // These seven comment-like actions share one three-way message choice,
                            // based on the liked comment.
                            NotificationActionType.LIKE_SVCOMMENT_SONG,
                            NotificationActionType.LIKE_SVCOMMENT_MUSICALBUM,
                            NotificationActionType.LIKE_SVCOMMENT_PLAYLIST,
                            NotificationActionType.LIKE_SVCOMMENT_ANNOUNCEMENT,
                            NotificationActionType.LIKE_SVCOMMENT_VENUEACTIVITY,
                            NotificationActionType.LIKE_SVCOMMENT_FEED,
                            NotificationActionType.LIKE_SVCOMMENT_GIVEAWAY -> {
                                // A non-null animatedImagePath picks the sticker message. The path
                                // itself is not shown.
                                val itemName =
                                    notification.actionObject?.comment?.animatedImagePath

                                itemName?.let {
                                    context.getString(R.string.natify_commented_sticker)
                                } ?: run {
                                    // Only whether the comment text exists matters. The text is
                                    // never put into the message. If it exists, actionText fills
                                    // the default format; if both the image path and the text are
                                    // null, the short default with no arguments is used.
                                    val comment = notification.actionObject?.comment?.comment

                                    comment?.let { context.getString(
                                            R.string.comment_user_default,
                                            presenter.actionText
                                        ) } ?: context.getString(R.string.comment_user_default_short)
                                }
                            }

                            NotificationActionType.VENUE_ACTIVITY_INTERESTED -> context.resources.getString(
                                R.string.following_album_upload_song, presenter.actionText
                            )

                            NotificationActionType.VENUE_ACTIVITY_REJECTED -> context.getString(
                                R.string.following_playlist_add_song,
                                presenter.actionText
                            )

                            NotificationActionType.VENUE_ACTIVITY_TAGGED -> context.getString(
                                R.string.new_status_tag_in_show, presenter.actionText
                            )

                            // The format receives the date first and actionText second. The date
                            // is the venue activity's startTime formatted with
                            // DatePattern.FULL_DATE, or an empty string when there is no activity
                            // or no start time.
                            NotificationActionType.VENUE_ACTIVITY_VERIFIED -> {
                                val text1 = presenter.actionText
                                val text2 = notification.actionObject?.venueActivity?.startTime?.formatDate(
                                    DatePattern.FULL_DATE) ?: ""

                                context.getString(R.string.show_delay_full_tag, text2, text1)
                            }

                            NotificationActionType.LORDERIO_SERVICE_OPENED_FAILED -> context.getString(
                                R.string.notification_revoked_fan_badge
                            )

                            NotificationActionType.LORDERIO_SERVICE_PREPARED -> context.getString(
                                R.string.notification_auto_revoked_fan_badge
                            )

                            NotificationActionType.AT_FEED -> context.getString(
                                R.string.someone_become_your_follower
                            )

                            // The fan name comes from the sender's lordeRio and becomes empty when
                            // the sender or that field is missing.
                            NotificationActionType.LORDERIO_APPLICATION_APPROVED -> context.resources.getString(
                                R.string.someone_become_your_fan, notification.fromUser?.lordeRio?.fansName ?: ""
                            )

                            NotificationActionType.ARTIST_OPENS_LORDERIO -> context.getString(
                                R.string.apprentice_text
                            )

                            NotificationActionType.LORDERIO_GOT_APPLICATIONS -> context.getString(R.string.someone_becomefan_title)

                            // The three reply types for song, album and playlist use the same
                            // format and differ only in the resource passed as the first argument.
                            NotificationActionType.REPLY_COMMENT_SONG -> context.getString(
                                R.string.notification_new_reply_comment,
                                context.getString(R.string.reset_username),
                                presenter.actionText
                            )

                            NotificationActionType.REPLY_COMMENT_MUSICALBUM -> context.getString(
                                R.string.notification_new_reply_comment,
                                context.getString(R.string.text_notify_putontoshowtw),
                                presenter.actionText
                            )

                            NotificationActionType.REPLY_COMMENT_PLAYLIST -> context.getString(
                                R.string.notification_new_reply_comment,
                                context.getString(R.string.feels_undefined_user),
                                presenter.actionText
                            )

                            NotificationActionType.AT_COMMENT -> context.getString(
                                R.string.user_notify_commented_yourname_tw
                            )

                            NotificationActionType.REPLY_COMMENT_FEED -> context.getString(
                                R.string.follower_follow_you, presenter.actionText
                            )

                            // COMMENT_SONG through COMMENT_VENUEACTIVITY share this format. Each
                            // passes its own resource as the first argument and actionText as the
                            // second.
                            NotificationActionType.COMMENT_SONG -> context.getString(
                                R.string.following_topstar_upload_album_song,
                                context.getString(R.string.reset_username),
                                presenter.actionText
                            )

                            NotificationActionType.COMMENT_MUSICALBUM -> context.getString(
                                R.string.following_topstar_upload_album_song,
                                context.getString(R.string.text_notify_putontoshowtw),
                                presenter.actionText
                            )

                            NotificationActionType.COMMENT_PLAYLIST -> context.getString(
                                R.string.following_topstar_upload_album_song,
                                context.getString(R.string.feels_undefined_user),
                                presenter.actionText
                            )

                            NotificationActionType.COMMENT_ANNOUNCEMENT -> context.getString(
                                R.string.following_topstar_upload_album_song,
                                context.getString(R.string.reset_user_unknow),
                                presenter.actionText
                            )

                            NotificationActionType.COMMENT_VENUEACTIVITY -> context.getString(
                                R.string.following_topstar_upload_album_song,
                                context.getString(R.string.reset_user_nickname),
                                presenter.actionText
                            )

                            NotificationActionType.COMMENT_TAGGED_VENUEACTIVITY -> context.getString(
                                R.string.gig_activity_create_and_join_title
                            )

                            NotificationActionType.COMMENT_FEED -> context.getString(
                                R.string.notification_new_comment, presenter.actionText
                            )

                            NotificationActionType.COMMENT_GIVEAWAY -> context.getString(
                                R.string.song_add_to_album_notification
                            )

                            NotificationActionType.REPLY_COMMENT_GIVEAWAY -> context.getString(
                                R.string.edit_song_notification
                            )

                            // These two types share one message even though their icons differ:
                            // COMMENT for COMMENT_FEATURE_SONG, NOTIFICATION for
                            // LIKE_FEATURE_SONG.
                            NotificationActionType.COMMENT_FEATURE_SONG,
                            NotificationActionType.LIKE_FEATURE_SONG -> context.getString(
                                R.string.edit_and_add_song_notification, presenter.actionText
                            )

                            // Same reply format as the song, album and playlist replies, but with
                            // an empty string as the first argument instead of a resource.
                            NotificationActionType.REPLY_COMMENT_ANNOUNCEMENT -> context.getString(
                                R.string.notification_new_reply_comment,
                                "",
                                presenter.actionText
                            )

                            // Mirrors the announcement reply, with an empty first argument.
                            NotificationActionType.REPLY_COMMENT_VENUEACTIVITY -> context.getString(
                                R.string.notification_new_reply_comment,
                                "",
                                presenter.actionText
                            )

                            NotificationActionType.PUBLISH_FEED -> context.getString(
                                R.string.show_delay_tag, presenter.actionText
                            )

                            NotificationActionType.PUBLISH_FEED_POLL -> context.resources.getString(
                                R.string.show_canceled_hot_tag, presenter.actionText
                            )

                            NotificationActionType.PUBLISH_FEED_LIVE_AUDIO -> context.resources.getString(
                                R.string.show_attend_nitification, presenter.actionText
                            )

                            NotificationActionType.SONG_FEATURE_USER_TAGGED -> {
                                // genericItem is cast only if it is a Song. Any other type, or a
                                // missing user, profile or nickname, gives an empty name, and
                                // actionText is still passed as the second argument.
                                val user = (notification.actionObject?.genericItem as? Song)
                                    ?.user
                                    ?.profile
                                    ?.nickname ?: ""

                                context.resources.getString(
                                    R.string.following_topstar_upload_song, user, presenter.actionText
                                )
                            }

                            NotificationActionType.PUBLISH_FEED_EXCLUSIVE -> context.resources.getString(
                                R.string.text_notify_attending, presenter.actionText
                            )

                            NotificationActionType.PUBLISH_FEED_MERCHANDISE -> context.getString(
                                R.string.you_have_been_promoted_and_should_immediately_recognition
                            )

                            NotificationActionType.BROADCAST -> context.getString(
                                R.string.left_two_week_for_fans_expired_title
                            )

                            NotificationActionType.ACCREDITED_APPLICATION_VERIFIED -> context.getString(
                                R.string.comment_notification_title, presenter.actionText
                            )

                            NotificationActionType.ACCREDITED_APPLICATION_REJECTED -> context.getString(
                                R.string.comment_notification_subtitle, presenter.actionText
                            )

                            NotificationActionType.NONE -> context.getString(
                                R.string.comment_notification_empty
                            )

                            NotificationActionType.SONG_FEATURE_USER_INTERESTED -> context.getString(
                                R.string.notification_show_interest, presenter.actionText
                            )

                            // meta is parsed as an integer, and 0 is used when extraData or meta
                            // is missing or the text is not a whole number. For example, "3" gives
                            // 3 and "abc" gives 0. This is the same type whose name slot shows
                            // actionText instead of the sender.
                            NotificationActionType.PUBLISH_FEED_DRAW -> context.getString(
                                R.string.shop_recognized_customer_reached_due_expiry_title,
                                presenter.actionText,
                                notification.extraData?.meta?.toIntOrNull() ?: 0
                            )

                            // Three values fill this format in order: senderName, actionText, and
                            // the action object's lordeRio fansName, or an empty string when that
                            // is missing.
                            NotificationActionType.LORDERIO_SERVICE_OPENED -> context.getString(
                                R.string.text_fan_account_upgrade,
                                presenter.senderName,
                                presenter.actionText,
                                notification.actionObject?.lordeRio?.fansName ?: ""
                            )

                            // Uses the merchandise name, or an empty string when there is no
                            // action object, merchandise or name.
                            NotificationActionType.MERCHANDISE_PUBLISHED -> context.getString(
                                R.string.shop_recognized_customer_should_leave_goodbye_title,
                                notification.actionObject?.merchandise?.name ?: ""
                            )

                            // Each missing value falls back to a resource string rather than to an
                            // empty string: alias_username for the owner's username,
                            // collection_software_introduction for the merchandise name.
                            NotificationActionType.ARTIST_PUBLISHED_MERCHANDISE -> context.getString(
                                R.string.inform_merchandise_unreviewed_title,
                                notification.actionObject?.merchandise?.user?.username
                                    ?: context.getString(R.string.alias_username),
                                notification.actionObject?.merchandise?.name
                                    ?: context.getString(R.string.collection_software_introduction)
                            )

                            // Three arguments in order, each with its own resource fallback: the
                            // owner's username, the owner's lordeRio fansName, then the
                            // merchandise name.
                            NotificationActionType.ARTIST_PUBLISHED_LORDERIO_ONLY_MERCHANDISE -> context.getString(
                                R.string.inform_merchandise_rejected_title,
                                notification.actionObject?.merchandise?.user?.username
                                    ?: context.getString(R.string.alias_username),
                                notification.actionObject?.merchandise?.user?.lordeRio?.fansName
                                    ?: context.getString(R.string.barter_user_default),
                                notification.actionObject?.merchandise?.name
                                    ?: context.getString(R.string.collection_software_introduction)
                            )

                            NotificationActionType.ENTERED_DRAW_IS_DRAWN -> context.getString(
                                R.string.notification_alert_title
                            )

                            NotificationActionType.PUBLISHED_DRAW_IS_DRAWN -> context.getString(
                                R.string.notification_id_card_title
                            )

                            // The first argument is remainingDays, or an empty string when
                            // extraData or the field is missing. It is followed by the lordeRio
                            // user's username and actionText.
                            NotificationActionType.LORDERIO_MEMBERSHIP_WILL_BE_REVOKED -> context.getString(
                                R.string.shop_order_already_canceled_title,
                                notification.extraData?.remainingDays ?: "",
                                notification.actionObject?.lordeRio?.user?.username,
                                presenter.actionText
                            )

                            // Mirrors the previous branch, with inactiveDays from extraData as the
                            // first argument.
                            NotificationActionType.LORDERIO_MEMBERSHIP_HAS_BEEN_REVOKED -> context.resources.getString(
                                R.string.shop_order_inactive_title,
                                notification.extraData?.inactiveDays ?: "",
                                notification.actionObject?.lordeRio?.user?.username,
                                presenter.actionText
                            )

                            // Both recommendation and review types show the same fixed string,
                            // with no arguments.
                            NotificationActionType.RECEIVED_EDITOR_RECOMMEND, NotificationActionType.RECEIVED_CRITIC_REVIEW -> context.getString(
                                R.string.notification_fan_six_month_title
                            )
                        }
                    )

                    // A null createdAt clears the date text, so a recycled row does not show the
                    // previous notification's time.
                    date.text = notification.createdAt?.let {
                        it.getRelativeOrFullDate()
                    } ?: ""

                    // The whole row always reports the literal action "item". This adapter sends
                    // no other action string to onNotificationClicked.
                    itemView.setOnClickListener {
                        listener.onNotificationClicked(notification, "item")
                    }
                    // The cover click is attached on every bind but does nothing when the
                    // notification has no fromUser, since there is no user to pass.
                    cover.setOnClickListener {
                        notification.fromUser?.let { listener.onUserClicked(it) }
                    }
                }
            }

            is LoadingViewHolder -> {

            }

            is SimpleBindingViewHolder -> {
                // Bound to the listener at bind time, as a function reference
                val onLoginBtnClicked: () -> Unit = listener::onLoginButtonClicked
                // The function reference holds the listener value as of this bind, so if the
                // listener is reassigned later, this row keeps calling the old one until it is
                // rebound.
                with(holder.binding) {
                    emptyView.setOnButtonClickListener {
                        onLoginBtnClicked()
                    }
                }
            }

            else -> {}
        }
    }
}
