/*
 * Shows a RecyclerView list of comments, where each row pairs the commenter's avatar, name and
 * text with a preview of the item that was commented on. getItemViewType picks one of five holder
 * kinds from the runtime type of the comment's commentableItem. onCreateViewHolder inflates the
 * same user_medium row for every kind and wraps it in the matching CommentViewHolder subclass.
 * Each subclass's bind first runs the shared bind, which fills the user part and empties
 * contentFrame, then puts a fresh preview layout for its item kind into that frame. Taps go to the
 * CommentActionListener passed to the constructor, and CommentDiffCallback lets ListAdapter work
 * out list updates.
 */
package app.adapter

import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Announcement
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.DrawFeed
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.ImageFeed
import com.lorvinix.lorvinix.model.domain.LiveAudioFeed
import com.lorvinix.lorvinix.model.domain.MerchandiseFeed
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.PublishFeed
import com.lorvinix.lorvinix.model.domain.RepostFeed
import com.lorvinix.lorvinix.model.domain.TextFeed
import com.lorvinix.lorvinix.model.domain.UndefinedFeed
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.VenueActivityFeed
import com.lorvinix.lorvinix.model.domain.VideoFeed
import com.lorvinix.lorvinix.model.domain.giveaway.Giveaway
import com.lorvinix.lorvinix.view.widget.ReadMoreTextView
import com.lorvinix.lorvinix.view.widget.SvUserMedium
import com.lorvinix.lorvinix.view.widget.UserNickName
import app.binding.ImageTextPairBinding
import app.binding.ListItemCommentableBinding
import app.binding.UserMediumBinding
import app.binding.UserNickNameBinding
import app.binding.UserNickNameItemBinding
import app.platform.compat.CompoundDrawableHelper
import app.platform.compat.DrawablePosition
import app.display.UserItem
import app.util.formatDate
import app.util.gone
import app.util.joinWithBullets
import app.util.time.DatePattern
import app.util.visible

/**
 * Takes no list in the constructor; content arrives through ListAdapter.submitList, and the diff
 * callback decides which rows are moved, changed or rebound. The single listener is handed to
 * every holder created, so all rows report to the same receiver.
 */
class CommentListAdapter(
    val listener: CommentActionListener
) :
    ListAdapter<Comment, RecyclerView.ViewHolder>(CommentDiffCallback()) {
    /**
     * The checks run in order and the first match wins, so an object that is both a PlayableItem
     * and a Feed is shown as PLAYABLE. A null commentableItem, or one of any other type, reaches
     * else and throws, with the message ending in "null" or the class's simple name.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).commentableItem) {
            is PlayableItem -> CommentableType.PLAYABLE.ordinal
            is Announcement -> CommentableType.ANNOUNCEMENT.ordinal
            is Giveaway -> CommentableType.GIVEAWAY.ordinal
            is VenueActivity -> CommentableType.VENUE_ACTIVITY.ordinal
            is Feed -> CommentableType.FEED.ordinal
            else -> throw IllegalArgumentException(
                "Unknown view type: ${getItem(position).commentableItem?.let { it::class.simpleName }}"
            )
        }
    }

    /**
     * The cast holds because onCreateViewHolder only returns CommentViewHolder subclasses; bind is
     * open, so this call runs the subclass's bind for the row's type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val commentHolder = holder as CommentViewHolder
        val item = getItem(position)
        commentHolder.bind(item)
    }

    /**
     * Every type gets the same row; viewType only decides which holder subclass is built. The
     * inflate call passes attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Row binding built by hand; the first missing child view fails with its resource name
        val view = inflater.inflate(R.layout.user_medium, parent, false)
        val readMoreText = ViewBindings.findChildViewById<ReadMoreTextView>(view, R.id.readMoreText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.readMoreText)
            )
        val contentFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.contentFrame)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.contentFrame)
            )
        val userMedium = ViewBindings.findChildViewById<SvUserMedium>(view, R.id.medium)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.medium)
            )
        // The cast needs user_medium's root to be a LinearLayout, or it throws ClassCastException
        // while the holder is being created.
        val binding =
            UserMediumBinding(view as LinearLayout, readMoreText, contentFrame, userMedium)
        // Each branch must match one value that getItemViewType can return; an int outside the
        // five ordinals throws.
        return when (viewType) {
            CommentableType.PLAYABLE.ordinal -> PlayableViewHolder(binding, listener)
            CommentableType.ANNOUNCEMENT.ordinal -> AnnouncementViewHolder(binding, listener)
            CommentableType.GIVEAWAY.ordinal -> GiveawayViewHolder(binding, listener)
            CommentableType.VENUE_ACTIVITY.ordinal -> VenueActivityViewHolder(binding, listener)
            CommentableType.FEED.ordinal -> FeedViewHolder(binding, listener)
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * Only the ordinal of each constant is used, as the RecyclerView view-type int. Adding a kind
     * means adding a branch in both getItemViewType and onCreateViewHolder, plus a holder class.
     */
    enum class CommentableType {
        PLAYABLE,
        ANNOUNCEMENT,
        GIVEAWAY,
        VENUE_ACTIVITY,
        FEED
    }

    /**
     * Base holder shared by all five kinds. Its bind fills the commenter and comment text, and
     * leaves contentFrame empty for the subclass to fill.
     */
    open class CommentViewHolder(
        open val binding: UserMediumBinding,
        open val listener: CommentActionListener
    ) : RecyclerView.ViewHolder(binding.rootLayout) {

        /**
         * Holders are recycled, so every view touched here is set again on each bind rather than
         * left to its layout default.
         */
        open fun bind(item: Comment) {
            val context = binding.rootLayout.context
            binding.userMedium.run {
                // A comment with no user is drawn as a deleted account: placeholder avatar,
                // cleared image URI and hidden name.
                if (item.user == null) {
                    this.avatar.hierarchy.setPlaceholderImage(R.drawable.ic_avatar_deleted_account)
                    avatar.setImageURI(null as String?)
                    name.gone()
                } else {
                    val userItem =
                        UserItem(item.user)
                    avatar.setImageURI(userItem.imageUri)
                    name.text = userItem.nickname
                    name.setAccredited(userItem.accredited)
                    // Needed because this holder may earlier have bound a comment with no user,
                    // which left the name hidden.
                    name.visible()
                }
            }
            binding.readMoreText.run {
                // The extra spacing the view adds on top of its own font size, for example a
                // lineHeight of 60px with a textSize of 48px gives 12.
                val diffHeight = lineHeight - textSize
                text = item.comment
                // Height of two lines of 16sp text plus the line spacing
                val resources = context.resources
                val paint = Paint()
                paint.textSize =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
                val fontMetrics: Paint.FontMetrics = paint.fontMetrics
                // Measured with a new Paint that has only its text size set, not with the view's
                // own paint. The float height is cut to an int before doubling, so at most 1px per
                // line is dropped.
                val adjustHeight = (fontMetrics.bottom - fontMetrics.top).toInt() * 2
                // Worked case: if 16sp becomes 48px and bottom minus top is 56.3, the two lines
                // give 56 × 2 = 112; adding a diffHeight of 12 sets the view to 124px.
                setHeight(adjustHeight + diffHeight.toInt())
            }
            // Clears whatever preview an earlier bind of this recycled holder added. Subclasses
            // call super.bind first and add their view afterwards, so the frame ends with exactly
            // one preview.
            binding.contentFrame.removeAllViews()
            // Set again on each bind so the lambda captures the current item. A null
            // commentableItem makes the tap do nothing.
            binding.rootLayout.setOnClickListener {
                item.commentableItem?.let { listener.onCommentableClick(it) }
            }
        }
    }

    /**
     * Preview for an Announcement: its cover image, its name and its creation date, shown in the
     * ImageTextPairBinding layout.
     */
    class AnnouncementViewHolder(
        val rowBinding: UserMediumBinding,
        listener: CommentActionListener
    ) :
        CommentViewHolder(rowBinding, listener) {

        override fun bind(item: Comment) {
            super.bind(item)

            // The error for an unexpected item is created but not thrown
            when (item.commentableItem) {
                is Announcement, null -> { /* All good */
                }
                else -> Throwable(
                    "Announcement expected but " +
                            "${item.commentableItem?.let { it::class.simpleName }} " +
                            "found"
                )
            }

            val inflater = LayoutInflater.from(rowBinding.contentFrame.context)
            val binding = ImageTextPairBinding.inflate(inflater, rowBinding.contentFrame)
            // A bare cast as a statement makes Kotlin smart-cast item.commentableItem for the rest
            // of bind, so the fields below are read without more casts. Any other type throws
            // ClassCastException here.
            item.commentableItem as Announcement

            with(binding) {
                background.setImageURI(item.commentableItem.cover)
                description.text = item.commentableItem.name
                date.run {
                    // A null createdAt hides the date view. The binding is inflated fresh on every
                    // bind, so a view hidden here never carries over to another row.
                    item.commentableItem.createdAt?.let {
                        text = it.formatDate(DatePattern.FULL_DATE)
                    } ?: gone()
                }
                // The same cover URI feeds both background and avatar.
                avatar.setImageURI(item.commentableItem.cover)
            }
        }
    }

    /**
     * Same preview as AnnouncementViewHolder, but read from a Giveaway: cover, name and the full
     * creation date, or no date view if createdAt is null.
     */
    class GiveawayViewHolder(
        val rowBinding: UserMediumBinding,
        listener: CommentActionListener
    ) :
        CommentViewHolder(rowBinding, listener) {

        override fun bind(item: Comment) {
            super.bind(item)

            // The error for an unexpected item is created but not thrown
            when (item.commentableItem) {
                is Giveaway, null -> { /* All good */
                }
                else -> Throwable(
                    "Giveaway expected but " +
                            "${item.commentableItem?.let { it::class.simpleName }} " +
                            "found"
                )
            }

            val inflater = LayoutInflater.from(rowBinding.contentFrame.context)
            val binding = ImageTextPairBinding.inflate(inflater, rowBinding.contentFrame)
            // Smart-casts item.commentableItem to Giveaway for the reads below; any other type
            // throws ClassCastException.
            item.commentableItem as Giveaway

            with(binding) {
                background.setImageURI(item.commentableItem.cover)
                description.text = item.commentableItem.name
                date.run {
                    item.commentableItem.createdAt?.let {
                        text = it.formatDate(DatePattern.FULL_DATE)
                    } ?: gone()
                }
                avatar.setImageURI(item.commentableItem.cover)
            }
        }
    }

    /**
     * Preview for a VenueActivity. It uses image rather than cover, and its date line joins date,
     * time and city.
     */
    class VenueActivityViewHolder(
        val rowBinding: UserMediumBinding,
        listener: CommentActionListener
    ) :
        CommentViewHolder(rowBinding, listener) {

        override fun bind(item: Comment) {
            super.bind(item)

            // The error for an unexpected item is created but not thrown
            when (item.commentableItem) {
                is VenueActivity, null -> { /* All good */
                }
                else -> Throwable(
                    "VenueActivity expected but " +
                            "${item.commentableItem?.let { it::class.simpleName }} " +
                            "found"
                )
            }

            val inflater = LayoutInflater.from(rowBinding.contentFrame.context)
            val binding = ImageTextPairBinding.inflate(inflater, rowBinding.contentFrame)
            item.commentableItem as VenueActivity

            with(binding) {
                background.setImageURI(item.commentableItem.image)
                description.text = item.commentableItem.name
                // listOfNotNull drops the missing parts before joinWithBullets. With createdAt set
                // and a city, three parts are joined. With createdAt null but a city, only the
                // city remains. With both null, the list is empty.
                date.text = listOfNotNull(
                    item.commentableItem.createdAt?.let {
                        it.formatDate(DatePattern.FULL_DATE)
                    },
                    item.commentableItem.createdAt?.let {
                        it.formatDate(DatePattern.HOUR_MIN)
                    },
                    item.commentableItem.city
                ).joinWithBullets()
                avatar.setImageURI(item.commentableItem.image)
            }
        }
    }

    /**
     * Preview for a PlayableItem with image, title, poster name, like count and a play button. The
     * button gives a second tap target besides the row itself.
     */
    class PlayableViewHolder(
        val rowBinding: UserMediumBinding,
        listener: CommentActionListener
    ) :
        CommentViewHolder(rowBinding, listener) {

        /**
         * The same listener the base class holds, kept under its own name; only the play button's
         * click uses it.
         */
        val itemListener = listener

        override fun bind(item: Comment) {
            super.bind(item)

            // The error for an unexpected item is created but not thrown
            when (item.commentableItem) {
                is PlayableItem, null -> { /* All good */
                }
                else -> Throwable(
                    "PlayableItem expected but " +
                            "${item.commentableItem?.let { it::class.simpleName }} " +
                            "found"
                )
            }

            val inflater = LayoutInflater.from(rowBinding.contentFrame.context)
            val frame = rowBinding.contentFrame
            // Inflated with attachToRoot false so the layout params come from frame. The next line
            // adds the view, and the base bind's removeAllViews takes it out on the next bind.
            val view = inflater.inflate(R.layout.list_item_commentable, frame, false)
            frame.addView(view)
            val playableItemBlurImageView =
                ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.arrowImage)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.arrowImage)
                    )
            val commentImage = ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.image)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.image)
                )
            val commentTitle = ViewBindings.findChildViewById<TextView>(view, R.id.commentTitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.commentTitle)
                )
            val likeCount = ViewBindings.findChildViewById<TextView>(view, R.id.likeCount)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.likeCount)
                )
            // The looked-up view is not kept, but the lookup still throws if the layout has no
            // coverMask view.
            ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.coverMask)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.coverMask)
                )
            val playButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.playBtnView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.playBtnView)
                )
            val commentPoster = ViewBindings.findChildViewById<UserNickName>(view, R.id.commentPoster)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.commentPoster)
                )
            // Built by hand from the views found above, in constructor order. The blur image comes
            // from the view with id arrowImage.
            val binding = ListItemCommentableBinding(
                view as ConstraintLayout,
                playableItemBlurImageView,
                commentImage,
                commentTitle,
                likeCount,
                playButton,
                commentPoster
            )
            val context = rowBinding.rootLayout.context
            // Besides naming the PlayableItem, this cast smart-casts item.commentableItem, so
            // name, user and likeCount below read without casts.
            val playableItem = item.commentableItem as PlayableItem

            with(binding) {
                commentImage.setImageURI(playableItem.image)
                commentTitle.text = item.commentableItem.name
                commentPoster.run {
                    text = item.commentableItem.user?.profile?.nickname
                    // A missing user or profile counts as not accredited, and the nickname text
                    // becomes null.
                    setAccredited(item.commentableItem.user?.profile?.isAccredited ?: false)
                }
                likeCount.run {
                    text = item.commentableItem.likeCount.toString()
                    // The like icon is tinted with color_meta and placed to the left of the count
                    // text.
                    CompoundDrawableHelper.setCompoundDrawable(
                        R.drawable.ic_comment_item_like,
                        12,
                        5,
                        DrawablePosition.LEFT,
                        likeCount,
                        ContextCompat.getColor(context, R.color.color_meta)
                    )
                }

                playableItemBlurImageView.setImageURI(playableItem.image)

                // Reports the playable item itself through onPlayableClick. A tap elsewhere on the
                // row still goes through the base row listener to onCommentableClick.
                playButton.setOnClickListener {
                    itemListener.onPlayableClick(playableItem)
                }
            }
        }
    }

    /**
     * Preview for a Feed. A TextFeed gets the item_nickname_bottom layout, which has no type
     * label. Every other feed gets item_nickname, which has a type label with an icon and an
     * action text picked by the feed's class.
     */
    class FeedViewHolder(val rowBinding: UserMediumBinding, listener: CommentActionListener) :
        CommentViewHolder(rowBinding, listener) {

        override fun bind(item: Comment) {
            super.bind(item)

            // The error for an unexpected item is created but not thrown
            when (item.commentableItem) {
                is Feed, null -> {}
                else -> Throwable("Feed expected but ${item.commentableItem?.let { it::class.simpleName }} found")
            }

            val inflater = LayoutInflater.from(rowBinding.contentFrame.context)
            val frame = rowBinding.contentFrame
            val context = rowBinding.rootLayout.context
            item.commentableItem as Feed

            // The feed's class decides which layout and binding are used; the rest of bind depends
            // on this split.
            val isText = item.commentableItem is TextFeed
            if (isText) {
                val view = inflater.inflate(R.layout.item_nickname_bottom, frame, false)
                frame.addView(view)
                val commentsItemAvatar = ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.arrowImage)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.arrowImage)
                    )
                val content = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.textView)
                    )
                val commentableImage = ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.image)
                    )
                ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.coverMask)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.coverMask)
                    )
                val name = ViewBindings.findChildViewById<UserNickName>(view, R.id.commentPoster)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.commentPoster)
                    )
                val binding = UserNickNameBinding(
                    view as ConstraintLayout,
                    commentsItemAvatar,
                    content,
                    commentableImage,
                    name
                )
                with(binding) {
                    // User data of TextFeed
                    val feedUser = (item.commentableItem as TextFeed).user
                    commentsItemAvatar.setImageURI(feedUser?.profile?.image)
                    commentableImage.setImageURI(feedUser?.profile?.image)
                    name.text = feedUser?.profile?.nickname
                    name.setAccredited(feedUser?.profile?.isAccredited ?: false)
                    // Content of TextFeed
                    val feedContent = (item.commentableItem as TextFeed).content
                    // Shows the feed's originMessage, or null text when there is no content.
                    content.text = feedContent?.originMessage
                }
            } else {
                // Already smart-cast to Feed by the cast statement above, so user and content are
                // read directly.
                val feed = item.commentableItem
                val view = inflater.inflate(R.layout.item_nickname, frame, false)
                frame.addView(view)
                val commentsItemAvatar = ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.arrowImage)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.arrowImage)
                    )
                val content = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.textView)
                    )
                val commentableImage = ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.image)
                    )
                ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.coverMask)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.coverMask)
                    )
                val type = ViewBindings.findChildViewById<TextView>(view, R.id.type)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.type)
                    )
                val name = ViewBindings.findChildViewById<UserNickName>(view, R.id.commentPoster)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.commentPoster)
                    )
                val binding = UserNickNameItemBinding(
                    view as ConstraintLayout,
                    commentsItemAvatar,
                    content,
                    commentableImage,
                    type,
                    name
                )
                with(binding) {
                    commentsItemAvatar.setImageURI(feed.user?.profile?.image)
                    commentableImage.setImageURI(feed.user?.profile?.image)
                    name.text = feed.user?.profile?.nickname
                    name.setAccredited(feed.user?.profile?.isAccredited ?: false)
                    content.text = feed.content?.originMessage
                    // Picks the label icon from the feed's class, with the first matching branch
                    // winning. ImageFeed gives the image icon, RepostFeed the retweet icon, and
                    // PublishFeed, VenueActivityFeed and UndefinedFeed give none.
                    val icon = when (feed) {
                        is TextFeed -> null
                        is ImageFeed -> R.drawable.ic_comment_item_image
                        is VideoFeed -> R.drawable.ic_comment_item_video
                        is LiveAudioFeed -> R.drawable.ic_comment_item_audio
                        is PollFeed -> R.drawable.ic_comment_item_poll
                        is DrawFeed -> R.drawable.ic_comment_item_draw
                        is MerchandiseFeed -> R.drawable.ic_comment_item_product
                        is PublishFeed -> null
                        is RepostFeed -> R.drawable.ic_comment_item_retweet
                        is VenueActivityFeed -> null
                        is UndefinedFeed -> null
                        // Feed is an open interface: any other kind shows no icon.
                        else -> null
                    }
                    // Uses the same helper and color_meta tint as the like count in
                    // PlayableViewHolder, with the icon on the left of the type text.
                    if (icon != null) {
                        CompoundDrawableHelper.setCompoundDrawable(
                            icon,
                            12,
                            5,
                            DrawablePosition.LEFT,
                            type,
                            ContextCompat.getColor(context, R.color.color_meta)
                        )
                    } else {
                        // With no icon, all four compound drawables of the type view are removed.
                        type.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }

                    // Action text that matches the icon chosen above. For example, ImageFeed shows
                    // feeds_actions_published_photos and RepostFeed shows
                    // feed_actions_shared_song, while kinds with no icon show an empty string.
                    val text = when (feed) {
                        is TextFeed -> ""
                        is ImageFeed -> context.getString(R.string.feeds_actions_published_photos)
                        is VideoFeed -> context.getString(R.string.feeds_actions_uploaded_videos)
                        is LiveAudioFeed -> context.getString(R.string.feed_actions_broadcasted)
                        is PollFeed -> context.getString(R.string.feeds_actions_created_poll)
                        is DrawFeed -> context.getString(R.string.activity_actions_draw)
                        is MerchandiseFeed -> context.getString(R.string.activity_actions_launch_new_merchandise)
                        is PublishFeed -> ""
                        is RepostFeed -> context.getString(R.string.feed_actions_shared_song)
                        is VenueActivityFeed -> ""
                        is UndefinedFeed -> ""
                        else -> ""
                    }
                    // Writes the chosen action text into the type label, or an empty string when
                    // isText is set.
                    type.text = if (isText) "" else text
                }
            }
        }
    }

    /**
     * ListAdapter runs these checks to turn an old list and a new list into row inserts, removals,
     * moves and rebinds.
     */
    class CommentDiffCallback : DiffUtil.ItemCallback<Comment>() {
        override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean {
            // Comments are the same row when their ids match, so a comment whose id changes is
            // removed and inserted rather than rebound in place.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean {
            // Uses Comment's equals. Same id but unequal content rebinds the row in place; equal
            // content skips the rebind.
            return oldItem == newItem
        }
    }

    /**
     * Receiver for taps; one instance is shared by the adapter and every holder it creates.
     */
    interface CommentActionListener {
        /**
         * Called only by PlayableViewHolder's play button, with the PlayableItem that row shows.
         */
        fun onPlayableClick(playableItem: PlayableItem)

        /**
         * Called for a tap anywhere on a row whose comment has a non-null commentableItem,
         * whatever the row's kind.
         */
        fun onCommentableClick(commentableItem: CommentableItem)
    }
}
