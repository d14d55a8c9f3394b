/*
 * Shows a list of comments a user wrote on posts, comments, songs, albums, playlists and events,
 * each row optionally showing a reply under it. ListAdapter diffs InteractionComment entries by
 * comment id, and InteractionDiffCallback.getChangePayload picks a partial update.
 * onBindViewHolder then runs a full bindComment or applies payloads to rebind just the reply or
 * the like views. Taps go out through the single ItemListener given to the adapter. When a
 * resubmitted list differs only in like state, the LikeChanged payload refreshes the like button
 * and count without redrawing the row.
 */
package app.comment.interaction

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.imagepipeline.image.ImageInfo
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.entity.PlayableList
import binding.InteractionCommentItemBinding
import app.display.CommentDisplay
import app.display.UserItem
import app.support.tintDrawable
import app.ui.SwitchClickListener
import app.util.dpToPxInt
import app.util.formatDate
import app.util.setGone
import app.util.setGradientImage
import app.util.setVisible
import app.util.setVisibleState
import app.util.time.DatePattern

/**
 * One ItemListener instance is shared by every row; holders receive it on each bind instead of
 * storing it.
 */
class InteractionCommentAdapter(
    private val itemListener: ItemListener
) : ListAdapter<InteractionCommentAdapter.InteractionComment, InteractionCommentAdapter.CommentViewHolder>(DIFF_CALLBACK) {

    /**
     * getChangePayload if a new reply comment is delivered, we will return a ReplyChanged payload.
     * if not, we will check the changes of [Comment]
     */
    abstract class CommentPayload {
        /**
         * Carries the new reply so the reply views can be redrawn without rebinding the main
         * comment.
         */
        class ReplyChanged(val replayComment: Comment) : CommentPayload()
        /**
         * Holds exactly the arguments bindLikeState needs, so a like change touches only the like
         * button and count.
         */
        class LikeChanged(val likedCount: Int, val commentId: String, val isLike: Boolean) : CommentPayload()
        /**
         * Lands in the else branch of the payload loop, which rebinds the main comment but leaves
         * the reply views as they were.
         */
        object NoChange : CommentPayload()
    }

    /**
     * Data class equality covers both the comment and its reply, and areContentsTheSame relies on
     * that.
     */
    data class InteractionComment(
        val comment: Comment,
        val replyComment: Comment?
    )

    class CommentViewHolder(val itemBinding: InteractionCommentItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        companion object {
            const val DEFAULT_INDEX = 0
        }

        /**
         * Every view it owns is set or reset on each call, because holders are reused across
         * positions. It leaves avatar and commentText alone; those belong to the reply path in
         * onBindViewHolder.
         */
        fun bindComment(comment: Comment, itemListener: ItemListener) = with(itemBinding) {
            val display = CommentDisplay(comment)

            // Picks the target's summary text and type label by the runtime type of the commented
            // item. A null item matches no branch, so these two views are not set here.
            when (val commentableItem = comment.commentableItem) {
                is Feed -> {
                    contentText.text = commentableItem.content?.message
                    typeText.text = itemView.context.getString(R.string.text_post)
                    // Hidden in every non-event branch so a recycled row that showed an event
                    // status does not keep the label.
                    activityActiveState.setGone()
                }

                is Comment -> {
                    contentText.text = commentableItem.comment
                    typeText.text = itemView.context.getString(R.string.text_comment)
                    activityActiveState.setGone()
                }

                is Song -> {
                    contentText.text = commentableItem.name
                    typeText.text = itemView.context.getString(R.string.text_song)
                    activityActiveState.setGone()
                }

                is Album -> {
                    contentText.text = commentableItem.name
                    typeText.text = itemView.context.getString(R.string.text_album)
                    activityActiveState.setGone()
                }

                is PlayableList -> {
                    contentText.text = commentableItem.name
                    typeText.text = itemView.context.getString(R.string.text_playlist)
                    activityActiveState.setGone()
                }

                is VenueActivity -> {
                    contentText.text = commentableItem.name
                    typeText.text = itemView.context.getString(R.string.text_event)

                    val context = itemView.context

                    // Only CANCELLED and POSTPONED show a label; ON_TIME hides it.
                    when ((comment.commentableItem as VenueActivity).activeStatus) {
                        VenueActivity.ActiveStatus.CANCELLED -> {
                            activityActiveState.setVisible()
                            activityActiveState.text = context.getString(R.string.status_cancelled)
                        }

                        VenueActivity.ActiveStatus.ON_TIME -> {
                            activityActiveState.setGone()
                        }

                        VenueActivity.ActiveStatus.POSTPONED -> {
                            activityActiveState.setVisible()
                            activityActiveState.text = context.getString(R.string.status_postponed)
                        }
                    }
                }
            }

            // This image is the profile picture of the commented item's owner, not of the
            // commenter shown below.
            itemImage.setImageURI(comment.commentableItem?.user?.profile?.image)

            date.text = comment.createdAt?.formatDate(DatePattern.FULL_DATE)

            // Posts get a circular image; all other targets get corners rounded by 20 pixels.
            if (comment.commentableItem is Feed) {
                (itemImage.hierarchy as GenericDraweeHierarchy).roundingParams = RoundingParams.asCircle()
            } else {
                (itemImage.hierarchy as GenericDraweeHierarchy).roundingParams = RoundingParams.fromCornersRadius(20f)
            }

            val context = itemView.context

            // The badge needs both the member flag and membership data on the item's user; missing
            // either hides it. Color.parseColor throws IllegalArgumentException on a color string
            // it cannot parse.
            if (comment.userIsLorderioMember) {
                comment.commentableItem?.user?.lordeRio?.let { lordeRio ->
                    lordeRioBadge.setVisible()

                    val lordeRioColor = Color.parseColor(lordeRio.fansColor)
                    val drawable = ContextCompat.getDrawable(context, R.drawable.background_fan_club_badge)
                    lordeRioBadge.background = drawable?.tintDrawable(lordeRioColor)

                    lordeRioBadge.setImageURI(lordeRio.fansIcon)
                } ?: lordeRioBadge.setGone()
            } else {
                lordeRioBadge.setGone()
            }

            username.text = comment.user?.username

            val isMutedUser = comment.isMutedUser

            // A muted comment hides both body views and shows only the hint until tapped.
            if (isMutedUser) {
                interactionCommentGif.setGone()
                interactionCommentText.setGone()
                mutedHintGroup.setVisible()
                // A tap on the muted hint reveals this comment's text in its row only.
                mutedOverlay.setOnClickListener {
                    mutedHintGroup.setGone()
                    interactionCommentText.setVisible()
                    // The reveal shows the raw comment string, not the text built by
                    // CommentDisplay for unmuted rows.
                    interactionCommentText.text = comment.comment
                }
            } else {
                // A non-empty animated image path takes priority over text, so such a comment
                // shows the animation only.
                if (!comment.animatedImagePath.isNullOrEmpty()) {
                    interactionCommentGif.setVisible()
                    interactionCommentText.setGone()
                    mutedHintGroup.setGone()

                    // The animation plays on its own once loaded; the listener resizes the view
                    // after the image's real size is known.
                    val controller = Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse(comment.animatedImagePath))
                        .setAutoPlayAnimations(true)
                        .setControllerListener(
                            object : BaseControllerListener<ImageInfo>() {
                                override fun onFinalImageSet(
                                    id: String?,
                                    imageInfo: ImageInfo?,
                                    anim: Animatable?
                                ) {
                                    imageInfo?.let {
                                        val width = it.width
                                        val height = it.height

                                        // Height is fixed at 60dp and width follows the image's
                                        // aspect ratio. Example: a 200x100 image at density 2
                                        // gives height 120 px and width 120 / 100 * 200 = 240 px.
                                        val videoHeight = dpToPxInt(context, 60f)
                                        val videoWidth = (videoHeight.toFloat() / height * width).toInt()

                                        // The params object is changed and then set back so the
                                        // view picks up the new size.
                                        val videoLayoutParam = itemBinding.interactionCommentGif.layoutParams

                                        videoLayoutParam.width = videoWidth
                                        videoLayoutParam.height = videoHeight
                                        itemBinding.interactionCommentGif.layoutParams = videoLayoutParam
                                    }
                                }
                            }
                        )
                        .build()
                    interactionCommentGif.controller = controller
                } else {
                    interactionCommentGif.setGone()
                    interactionCommentText.setVisible()
                    mutedHintGroup.setGone()
                    // Plain text comments go through CommentDisplay, which receives the context to
                    // build its display text.
                    interactionCommentText.text = display.buildDisplayText(context)
                }
            }
            
            createdText.text = display.createdText

            // With no user, userItem is null and the accredited mark is hidden.
            val userItem = comment.user?.let { UserItem(it) }
            val userImage = comment.user?.profile?.image

            userAvatar.setImageURI(userImage)

            ivInteractionCommentAccredited.setVisibleState(userItem?.accredited == true)

            // The avatar hierarchy is rebuilt on every bind; round-as-circle takes over from the
            // 10-pixel corner radius.
            val params = RoundingParams.fromCornersRadius(10f).setRoundAsCircle(true)
            userAvatar.hierarchy = GenericDraweeHierarchyBuilder(itemView.context.resources).setRoundingParams(params).build()

            replyButton.setOnClickListener(SwitchClickListener(itemListener, comment, 1))

            // The row menu offers report and delete; each goes to the adapter-wide listener.
            menuButton.setOnClickListener { view ->
                val popupMenu = PopupMenu(view.context, view, Gravity.END)
                popupMenu.inflate(R.menu.comment_menu)
                popupMenu.menu.findItem(R.id.comment_menu_mute).isVisible = false
                popupMenu.menu.findItem(R.id.comment_menu_block_user).isVisible = false
                popupMenu.menu.findItem(R.id.comment_menu_ban).isVisible = false
                // Ids other than report and delete do nothing but still return true, so the click
                // counts as handled.
                popupMenu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.comment_menu_report -> itemListener.onReportClick(comment)
                        R.id.comment_menu_delete -> itemListener.onDeleteClick(comment)
                    }
                    true
                }
                popupMenu.show()
            }

            // Null when there is no clap style or no color list; an empty list gives an empty
            // array, which is treated the same as null below.
            val borderColors = comment.clapStyle?.colors?.map { Color.parseColor(it) }?.toIntArray()

            // Cleared before the visibility and gradient are set so a tint left from a previous
            // bind does not carry over.
            ivInteractionHighlightedBorder.clearColorFilter()

            ivInteractionHighlightedBorder.setVisibleState(borderColors != null && borderColors.isNotEmpty())

            // A highlighted comment shows its username as a small white pill whose fill comes from
            // the clap colors.
            if (borderColors != null && borderColors.isNotEmpty()) {
                username.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)

                val horizontalPaddingPx =
                    dpToPxInt(context, 10f)
                val verticalPaddingPx =
                    dpToPxInt(context, 1f)

                username.setPadding(
                    horizontalPaddingPx,
                    verticalPaddingPx,
                    horizontalPaddingPx,
                    verticalPaddingPx
                )

                username.setTextColor(Color.WHITE)

                val drawable = GradientDrawable()
                drawable.cornerRadius = 100f

                // One color gives a solid fill; two or more give a left-to-right linear gradient
                // through the colors in list order.
                if (borderColors.size == 1) {
                    drawable.setColor(borderColors.first())
                } else {
                    drawable.orientation =
                        GradientDrawable.Orientation.LEFT_RIGHT
                    drawable.gradientType = GradientDrawable.LINEAR_GRADIENT

                    drawable.colors = borderColors
                }

                username.background = drawable

                ivInteractionHighlightedBorder.setGradientImage(borderColors)
            } else {
                // Resets every username property the highlighted branch changes, since the holder
                // may have shown a highlighted comment before.
                username.setPadding(
                    0, 0, 0, 0
                )
                username.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                username.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))

                val drawable = GradientDrawable()
                drawable.setColor(Color.TRANSPARENT)
                username.background = drawable
            }

            // Like views are bound last through the same method the LikeChanged payload uses, so
            // full and partial binds agree.
            bindLikeState(comment.id, comment.isLike, comment.likedCount, itemListener)
        }

        /**
         * Also called alone for a LikeChanged payload, so it must not depend on anything else
         * bindComment sets.
         */
        fun bindLikeState(
            commentId: String,
            isLike: Boolean,
            likedCount: Int,
            itemListener: ItemListener
        ) = with(itemBinding) {
            likeButton.setLike(isLike)
            // The count goes into a formatted string resource; the bound value is shown exactly as
            // given, with no local increment.
            likeCount.text = itemView.context.getString(R.string.text_num_with_likes, likedCount)
            // A tap asks for the opposite of the state bound here.
            likeButton.setOnClickListener { itemListener.onLikeStateChanged(commentId, !isLike) }
        }
    }

    /**
     * This adapter itself calls onLikeStateChanged, onReportClick and onDeleteClick; reply taps go
     * through SwitchClickListener.
     */
    interface ItemListener {
        fun onAvatarClick(comment: Comment)
        fun onLikeClick(comment: Comment)
        fun onLikeStateChanged(commentId: String, isLike: Boolean)
        fun onReplyClick(comment: Comment)
        fun onDeleteClick(comment: Comment)
        fun onEditClick(comment: Comment)
        fun onReportClick(comment: Comment)
        fun onItemClick(item: CommentableItem, comment: Comment)
    }

    /**
     * Routes the payload-free bind into the payload overload so both entry points share one path.
     */
    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind. A reply is then drawn by calling this method
        // again with a ReplyChanged payload, or the reply views are hidden.
        if (payloads.isEmpty()) {
            holder.bindComment(getItem(position).comment, itemListener)
            val replyComment = getItem(position).replyComment
            if (replyComment != null) {
                onBindViewHolder(holder, position, mutableListOf(CommentPayload.ReplyChanged(replyComment)))
            } else {
                holder.itemBinding.avatar.setGone()
                holder.itemBinding.commentText.setGone()
            }
        } else {
            // RecyclerView may merge several payloads for one position; they are applied in list
            // order.
            payloads.forEach { payload ->
                when (payload) {
                    // reply comment
                    is CommentPayload.ReplyChanged -> {
                        val replyComment = payload.replayComment

                        // Only this path sets avatar and commentText. bindComment does not touch
                        // them, so a full bind with no payloads routes its reply here.
                        holder.itemBinding.apply {
                            avatar.apply {
                                // The reply avatar's hierarchy is rebuilt here and drawn as a
                                // circle.
                                hierarchy = GenericDraweeHierarchyBuilder(holder.itemView.context.resources)
                                    .setRoundingParams(
                                        RoundingParams.fromCornersRadius(50f)
                                            .setRoundAsCircle(true)
                                    )
                                    .build()

                                setImageURI(replyComment.user?.profile?.image)

                                setVisible()
                            }
                            commentText.apply {
                                // Reply text is built the same way as an unmuted text comment,
                                // with no muted or animated handling.
                                text = CommentDisplay(replyComment).buildDisplayText(holder.itemView.context)
                                setVisible()
                            }
                        }
                    }

                    is CommentPayload.LikeChanged -> {
                        holder.bindLikeState(payload.commentId, payload.isLike, payload.likedCount, itemListener)
                    }

                    else -> {
                        // Covers NoChange and any other payload: the main comment is rebound while
                        // the reply views keep their current state.
                        holder.bindComment(getItem(position).comment, itemListener)
                    }
                }
            }
        }
    }

    override fun onViewRecycled(holder: CommentViewHolder) {
        super.onViewRecycled(holder)
        // Detaches the animated image controller so a recycled holder does not keep this row's
        // animation.
        holder.itemBinding.interactionCommentGif.controller = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        // Inflated with attachToParent false because RecyclerView adds the view to the parent
        // itself.
        return CommentViewHolder(
            InteractionCommentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    companion object {
        /**
         * A single callback instance is shared by every adapter created from this class.
         */
        val DIFF_CALLBACK = InteractionDiffCallback()
    }

    class InteractionDiffCallback : DiffUtil.ItemCallback<InteractionComment>() {
        override fun areItemsTheSame(oldItem: InteractionComment, newItem: InteractionComment): Boolean {
            // Rows are matched by comment id, so a changed reply or like on the same comment
            // counts as an update, not a move.
            return oldItem.comment.id == newItem.comment.id
        }

        override fun areContentsTheSame(oldItem: InteractionComment, newItem: InteractionComment): Boolean {
            // Compares both comment and reply through data class equality.
            return oldItem == newItem
        }

        /**
         * Called only for matched items whose contents differ. Example: old reply null, new reply
         * "ok", like unchanged gives ReplyChanged. The same reply with a like toggle from false to
         * true returns null, forcing a full bind that redraws both.
         */
        override fun getChangePayload(oldItem: InteractionComment, newItem: InteractionComment): Any? {
            val replyComment = newItem.replyComment

            // A reply payload is sent only when the new reply has text and that text differs from
            // the old reply's. If the like state also changes, null is returned for a full bind.
            if (replyComment != null && replyComment.comment != null && oldItem.replyComment?.comment != replyComment.comment) {
                return if (oldItem.comment.isLike != newItem.comment.isLike) null else CommentPayload.ReplyChanged(replyComment)
            }

            // Example: isLike false with 3 likes becoming true with 4 gives LikeChanged(4, id,
            // true). A reply that turns null, or any other change, ends in NoChange.
            return if (oldItem.comment.isLike != newItem.comment.isLike) {
                CommentPayload.LikeChanged(newItem.comment.likedCount, newItem.comment.id, newItem.comment.isLike)
            } else {
                CommentPayload.NoChange
            }
        }
    }
}
