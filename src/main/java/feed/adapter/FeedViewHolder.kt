package feed.adapter

import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FeedItemBinding
import app.binding.SongActionBarBinding
import app.core.DelegateAdapterItem
import app.core.Entity2
import app.display.FeedDisplay
import app.support.highlightHashtags
import app.util.formatDate
import app.util.setVisibleState
import app.util.time.DatePattern
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.User

/** The listener of every feed row, see [FeedViewHolder.FeedListener]. */
typealias FeedListener = FeedViewHolder.FeedListener

/**
 * Base of every feed row. It binds the parts that all feed types share into a [FeedItemBinding]:
 * the author header, the message with its clickable hashtags and mentions, the comment preview,
 * the like/comment/share action bar and the more menu. The row's own content is bound by the
 * callback each subclass hands to [bindFeed]. Every tap goes to [listener].
 */
abstract class FeedViewHolder(
    view: View,
    open val listener: FeedListener,
    val config: FeedDelegateAdapterConfig
) : RecyclerView.ViewHolder(view) {

    /**
     * The feed bound last; set by [bindFeed] before any view is touched, or by a row that binds
     * its own views (a publish row) before it reads [publicOnly].
     */
    lateinit var feed: Feed

    /** The item binding given to the last [bindFeed], so payload updates reach the same views. */
    private var feedBinding: FeedItemBinding? = null

    private val commentAdapter = CommentAdapter(CommentActionsListener(this))

    /** Display values (counts, url, flags) of the bound feed. */
    val feedViewModel: FeedDisplay
        get() = FeedDisplay(feed)

    /**
     * True when the viewer may edit the bound feed, that is, is its author: private items it
     * shares are then shown as playable instead of as an unavailable card.
     */
    val publicOnly: Boolean
        get() = feed.editable == true

    /** The view whose tap opens the bound feed. */
    val clickView: View
        get() = itemView

    fun feedItem(): Feed = feed

    /** The screen's actions, under the name the click dispatchers read. */
    val actions: FeedListener
        get() = listener

    fun boundItem(): Feed = feed

    fun getItem(): Feed = feed

    /**
     * Binds every shared part of the row for [feed], then runs [bindContent] for the part that
     * belongs to this row's feed type.
     */
    fun bindFeed(binding: FeedItemBinding, feed: Feed, bindContent: () -> Any?) {
        this.feed = feed
        feedBinding = binding
        val display = FeedDisplay(feed)
        val context = itemView.context

        feed.user.let { user ->
            binding.userAlbum.avatar.setImageURI(user?.profile?.image)
            binding.userAlbum.name.text = display.nickname
            binding.userAlbum.metaText.text = feed.createdAt?.formatDate(DatePattern.FULL_DATE).orEmpty()
            val authorClick = UserFunctionReference(listener)
            binding.userAlbum.setOnClickListener { user?.let(authorClick) }
        }

        val message = feed.content?.message.orEmpty()
        binding.profileHeaderWithAction.readMoreText.text =
            linkify(message, feed.content?.atUserList.orEmpty())
        binding.profileHeaderWithAction.readMoreText.movementMethod = LinkMovementMethod.getInstance()
        binding.profileHeaderWithAction.root.setVisibleState(message.isNotEmpty())

        binding.linearRecyclerText.recyclerView.run {
            if (adapter !== commentAdapter) {
                layoutManager = LinearLayoutManager(context)
                adapter = commentAdapter
            }
        }
        bindComments(feed.comments)

        bindActionBar(feed, binding.reactionBar)
        binding.middleLine.setVisibleState(config.showBottomDivider)

        val editable = feed.editable == true
        val menuClick = FeedMenuClickListener(
            this,
            editable,
            editable,
            editable && config.enableShowPinTopMenuItem,
            config.enableShowTopFeedTag
        )
        binding.listMoreButton.setOnClickListener(menuClick)
        binding.reactionBar.ivMore.setOnClickListener(menuClick)

        clickView.setOnClickListener { listener.onFeedClicked(feed) }
        bindContent()
    }

    /**
     * [bindFeed] for a row whose content is a shared [PlayableItem]: a tap on the content frame
     * hands that item to [action].
     */
    fun bindFeedHeader(binding: FeedItemBinding, feed: Feed, action: (PlayableItem) -> Unit) {
        bindFeed(binding, feed) {
            val playable = feed.content?.actionObject as? PlayableItem
            binding.frame.setOnClickListener(playable?.let { item -> View.OnClickListener { action(item) } })
        }
    }

    /** [bindFeed] for a text row: a tap on the content frame runs [onContentClicked]. */
    fun bindContent(binding: FeedItemBinding, feed: Feed, onContentClicked: () -> Unit) {
        bindFeed(binding, feed) {
            binding.frame.setOnClickListener { onContentClicked() }
        }
    }

    fun bindLiveAudio(binding: FeedItemBinding, feed: Feed, bindContent: () -> Any?) =
        bindFeed(binding, feed, bindContent)

    fun bindDrawFeed(binding: FeedItemBinding, feed: Feed, bindContent: () -> Any?) =
        bindFeed(binding, feed, bindContent)

    /**
     * Redraws the like, comment and share buttons of [actionBar] for [feed]; used on a full bind and
     * when only the like state changed.
     */
    fun bindActionBar(feed: Feed, actionBar: SongActionBarBinding) {
        this.feed = feed
        val display = FeedDisplay(feed)
        actionBar.btnLike.text = display.likeCountText
        actionBar.btnLike.isActivated = display.isLiked
        actionBar.btnLike.setOnClickListener { listener.onFeedRemoved(this.feed) }
        // A long press on the like count opens who liked the feed.
        actionBar.btnLike.setOnLongClickListener { listener.openFeedContent(this.feed); true }
        actionBar.btnComment.text = display.commentCountText
        actionBar.btnComment.setOnClickListener { listener.openFeedTarget(this.feed) }
        actionBar.btnShare.setOnClickListener { listener.showFeedDetails(this.feed) }
    }

    fun updateLike(feed: Feed, actionBar: SongActionBarBinding) = bindActionBar(feed, actionBar)

    fun observeOperation(feed: Feed, actionBar: SongActionBarBinding) = bindActionBar(feed, actionBar)

    fun updateFeed(feed: Feed, actionBar: SongActionBarBinding) = bindActionBar(feed, actionBar)

    fun bindFeed(feed: Feed, actionBar: SongActionBarBinding) = bindActionBar(feed, actionBar)

    fun bindFeedState(feed: Feed, actionBar: SongActionBarBinding) = bindActionBar(feed, actionBar)

    /** Shows the comment preview, hidden when the config turns comments off or there are none. */
    fun bindComments(comments: List<Comment>?) {
        val binding = feedBinding ?: return
        val shown = config.showComment && !comments.isNullOrEmpty()
        binding.linearRecyclerText.root.setVisibleState(shown)
        commentAdapter.submitList(if (shown) comments else emptyList())
    }

    fun updateComments(comments: List<Comment>?) = bindComments(comments)

    /** Handles an item of the more menu built by [FeedMenuClickListener]. */
    fun onMenuItemClicked(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.copy_url -> listener.copyFeedToClipboard(feed)
            R.id.remove -> listener.showFeedDialog(feed)
            R.id.edit -> listener.editFeed(feed)
            R.id.pin_top -> listener.togglePinFeed(feed)
            R.id.top_feed_tag -> listener.onTopPostClicked(feed)
            else -> return false
        }
        return true
    }

    /**
     * Makes every #tag of [message] open its hashtag and every <@id> of a user in [mentions] read
     * "@nickname" and open that user.
     */
    private fun linkify(message: String, mentions: List<User>): CharSequence =
        highlightHashtags(message, mentions, ReceiverStringFunction(listener), UserFunctionReference(listener))

    /** A change of the like state; the row redraws its action bar only. */
    data class FeedChangePayload(val feed: Feed) : Entity2.Result, DelegateAdapterItem.Payloadable {
        val content: Feed
            get() = feed
    }

    /** A change of the comments; the row redraws its comment preview only. */
    data class CommentsChangePayload(val comments: List<Comment>?) : Entity2.Result,
        DelegateAdapterItem.Payloadable

    /**
     * What a feed screen does on the taps of a feed row. The screen implements the actions; the
     * row's own events are routed to them by the default methods.
     */
    interface FeedListener {
        /** Opens the feed's detail page. */
        fun openFeed(feed: Feed)

        /** The row of the feed left the screen. */
        fun onFeedDismissed(feed: Feed)

        /** The like button of the feed was tapped. */
        fun onFeedRemoved(feed: Feed)

        /** Shares the feed. */
        fun showFeedDetails(feed: Feed)

        /** Opens who liked the feed (or the item it published). */
        fun openFeedContent(feed: Feed)

        /** Opens the comments of the feed (or the item it published). */
        fun openFeedTarget(feed: Feed)

        fun openUserDetail(user: User)

        fun openUserPage(userName: String)

        fun openProfile(user: User)

        /** Opens the page of the user with this username. */
        fun openProfile(userName: String) = openUserPage(userName)

        /** Shows the feed's options dialog (asks before the feed is removed). */
        fun showFeedDialog(feed: Feed)

        /** Marks or unmarks the feed as a top post. */
        fun onTopPostClicked(feed: Feed)

        fun editFeed(feed: Feed)

        /** The row of the feed was bound or came on screen. */
        fun onFeedIgnored(feed: Feed)

        /** Asks whether to pin or unpin the feed. */
        fun togglePinFeed(feed: Feed)

        fun openHashtag(hashtag: String)

        fun openUri(uri: String)

        fun copyFeedToClipboard(feed: Feed)

        /** A comment of the preview was tapped: opens the comments of the feed. */
        fun onCommentsClicked(feed: Feed) = openFeedTarget(feed)

        fun onTagClicked(tag: String) = openHashtag(tag)

        fun onAuthorClicked(user: User) = openUserDetail(user)

        fun onUserClicked(user: User) = openProfile(user)

        fun redirectUserProfile(user: User) = openProfile(user)

        fun onFeedClicked(feed: Feed) = openFeed(feed)

        fun onContextMenuTap(feed: Feed) = showFeedDialog(feed)

        fun onReportClick(feed: Feed) = showFeedDialog(feed)

        fun onDeleteClick(feed: Feed) = showFeedDialog(feed)

        fun onEditClick(feed: Feed) = editFeed(feed)

        fun onPinClick(feed: Feed) = togglePinFeed(feed)

        fun onShareClick(feed: Feed) = showFeedDetails(feed)

        fun onFeedBound(feed: Feed) = onFeedIgnored(feed)

        fun onFeedUpdated(feed: Feed) = onFeedIgnored(feed)

        fun onFeedAttached(feed: Feed) = onFeedIgnored(feed)

        fun onFeedViewAttached(feed: Feed) = onFeedIgnored(feed)

        fun attachFeedActions(feed: Feed) = onFeedIgnored(feed)

        fun onLiveAudioAttached(feed: Feed) = onFeedIgnored(feed)

        fun onFeedDetached(feed: Feed) = onFeedDismissed(feed)

        fun onFeedViewDetached(feed: Feed) = onFeedDismissed(feed)

        fun detachFeedActions(feed: Feed) = onFeedDismissed(feed)

        fun onLiveAudioDetached(feed: Feed) = onFeedDismissed(feed)
    }
}
