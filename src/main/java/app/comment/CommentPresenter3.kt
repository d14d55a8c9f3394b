/*
 * Presents the comments of one commentable item as rows: head rows for the item and its comment
 * count, then one row per loaded comment, and a reload row after a failed page. loadComments
 * stores the item, lays the head rows and hands a page callback to the repository. Each comment
 * row is also refreshed on its own through CommentActionLambda. Event-bus handlers refresh or
 * replace rows when the same item, matched by id and type, changes. showEmptyState here refetches
 * the item to update its count, and commit decides whether comments are shown at all.
 */
package app.comment

import android.text.TextUtils
import app.adapter.ReloadAdapter
import app.blocklist.BlockedUserRepository
import app.blocklist.MuteListManager
import app.callbacks.LambdaCallback
import app.comment3.CommentLoadCallback
import app.comment3.CommentRepository
import app.comment4.CommentCountAdapter
import app.comment4.CommentItems
import app.comment4.CommentPlayableAdapter
import app.comment4.VenueActivityAdapter
import app.comments.ui.CommentView
import app.comments.ui.CommentView2
import app.core.ListItem
import app.event.CommentEvent
import app.core.SessionManager
import app.core.isFeedPublic
import app.core.isPlayablePublic
import app.lifecycle.addTo
import app.model.holder.LikeableHolder
import app.pager.Paginator
import app.util.time.DateUtils2
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.VenueActivity
import feed.adapter.FeedItemFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class CommentPresenter3 @Inject constructor(
        val commentView: CommentView2,
        interactor: CommentRepository,
        currentUserManager: SessionManager,
        muteListManager: MuteListManager,
        blockListManager: BlockedUserRepository
) : CommentPresenter<CommentView2>(
        commentView, interactor, currentUserManager, muteListManager, blockListManager
),CommentPresenterContract, app.comment.CommentView {
    /**
     * The same FeedItemFactory instance also serves as itemMapper.
     */
    val paginator: FeedItemFactory = FeedItemFactory()
    override val itemMapper: FeedItemFactory
        get() = paginator

    override val view: CommentView
        get() = commentView

    /**
     * Replaces the whole list with the head rows, so any comment rows are dropped. An item row is
     * added only for a VenueActivity or PlayableItem; the count row is always added.
     */
    fun buildItemList() {
        val itemList = mutableListOf<ListItem>()
        val commentableItem = commentableItem
        when (commentableItem) {
            is VenueActivity ->
                itemList.add(VenueActivityAdapter.AdapterItem(
                        commentableItem.id, commentableItem
                ))
            is PlayableItem -> itemList.add(
                    CommentPlayableAdapter.AdapterItem(
                            commentableItem.id, commentableItem
                    )
            )
        }
        // Add comment count item
        itemList.add(CommentCountAdapter.AdapterItem(content = commentableItem.commentCount))

        submitItems(itemList)
    }

    override fun loadComments(commentableItem: CommentableItem) {
        this.commentableItem = commentableItem
        // The head rows go in before the request, so the list holds its item and count rows while
        // the first page loads.
        buildItemList()

        val callback = object : CommentLoadCallback<Comment> {
            // With no comments, only the head rows remain.
            override fun onEmpty() {
                this@CommentPresenter3.buildItemList()
            }

            override fun onPageLoaded(paginator: Paginator<Comment>, loadedComments: List<Comment>) {
                if (paginator.firstLoad) {
                    commentView.setContentVisible(true)

                    commentView.onLoadMore()
                }
                val commentAdapterItemList = mutableListOf<ListItem>()
                loadedComments.forEach {
                    val comment = (it as Comment)
                    // Each row is built from the page's comment right away. A fresh copy fetched
                    // per comment later replaces it by id through kind 0, and a fetch error is
                    // swallowed by ResponseMapperLambda kind 0, which returns Unit.
                    val onCommentLoaded = CommentActionLambda(this@CommentPresenter3, comment, 0)
                    val onCommentError = ResponseMapperLambda(0)
                    interactor.getComment(comment)

                            .subscribe({ loaded ->
                                onCommentLoaded(loaded)
                            }, { error -> onCommentError(error) })
                            .addTo(this@CommentPresenter3)

                    // The flags say whether a user is logged in, whether the current user owns the
                    // commented item and whether the current user wrote this comment. The last
                    // argument is null.
                    commentAdapterItemList.add(
                            CommentItems.CommentItem(
                                    comment.id,
                                    comment,
                                    currentUserManager.isLoggedIn(),
                                    currentUserManager.isCurrentUser(commentableItem.user),
                                    currentUserManager.isCurrentUser(comment.user),
                                    null
                            )
                    )
                }
                if (paginator.firstLoad) {
                    commentView.setContentVisible(true)

                    commentView.onLoadMore()

                    // On the first page the list is reset to the head rows, so the page follows
                    // them. Later pages append to whatever rows are shown.
                    this@CommentPresenter3.buildItemList()
                }
                submitItems(items.toMutableList().apply { addAll(commentAdapterItemList) })

                // This calls the view's method, not the presenter's override below.
                commentView.showEmptyState()

            }

            override fun onError() {
                // Appends a reload item to the list
                val newItems = this@CommentPresenter3.items.toMutableList().apply {
                    // The reload row is appended after the rows already shown, so comments loaded
                    // so far stay in the list.
                    add(ReloadAdapter.ReloadItem(DateUtils2.currentTimestamp()))
                }
                submitItems(newItems)
            }
        }
        interactor.loadComments(commentableItem, null, callback)
        // The first page loads at once: the list stays hidden, and so never scrolls, until it comes.
        showProgress()
        // This calls the override below, which refetches the item to update its count.
        showEmptyState()


    }

    @Subscribe
    fun onCommentChangedEvent(event: CommentPresenter.CommentableHolder) {
        // Refreshes when the current CommentableItem has changed
        if (TextUtils.equals(event.commentableItem.id, commentableItem.id)) {
            if (TextUtils.equals(event.commentableItem.type, commentableItem.type)) {
                setRefreshing(true)
                showEmptyState()
            }
        }
    }

    @Subscribe
    fun onUpdateLikeStatus(event: LikeableHolder) {
        // A like is acted on only for a Comment on this item, with the same id and type, that is
        // not a reply. Other likeables and replies are ignored.
        if (event.likeable is Comment) {

            if (TextUtils.equals(((event.likeable) as Comment).commentableItem?.id,
                            commentableItem.id) &&
                    TextUtils.equals(((event.likeable) as Comment).commentableItem?.type,
                            commentableItem.type) &&
                    ((event.likeable) as Comment).isReply.not()) {

                val comment = (event.likeable) as Comment

                // Replaces the liked top-level comment in the list
                replaceComment(comment)
            }
        }
    }

    /** A comment's new state, as a like or unlike answers it: it replaces the comment as a like change does. */
    @Subscribe
    fun onCommentEvent(event: CommentEvent) = onUpdateLikeStatus(LikeableHolder(event.comment))

    override fun removeComment(comment: Comment) {
        // The delete runs on the io scheduler, and its outcome is handled on the main thread.
        interactor.deleteComment(comment.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A successful delete is told to the item's pages (LambdaCallback 7): this list
                    // reloads its comments and count, the item's page its preview. A failure is only logged.
                    LambdaCallback(this, 7)(it)
                }, {
                    it.printStackTrace()
                })
                .addTo(this)

    }


    /**
     * active only goes to interactor.setEnabled. The reset, the rebuilt head rows and the progress
     * happen either way.
     */
    override fun setRefreshing(active: Boolean) {
        // Resets the comment repository and shows the progress; the reload starts again from the
        // first page, so the list starts again from its head rows.
        interactor.setEnabled(active)
        interactor.reset()
        buildItemList()
        showProgress()

    }

    /**
     * Refetches the current item by its concrete type and passes the fresh copy to
     * updateCommentCount. The first matching branch wins, and an item of none of these types does
     * nothing. A failed fetch is only printed, so the count stays as it was.
     */
    override fun showEmptyState() {
        val commentableItemId = commentableItem.id
        when {
            commentableItem is Song -> {
            interactor.getSong(commentableItemId)
                    .subscribe({
                        updateCommentCount(it)
                    }, {
                        it.printStackTrace()

                    })
                    .addTo(this)

            }
            commentableItem is Album -> {
                interactor.getAlbum(commentableItemId)
                        .subscribe({
                            updateCommentCount(it)
                        }, {
                            it.printStackTrace()

                        })
                        .addTo(this)

            }
            commentableItem is Playlist -> {
                interactor.getPlaylist(commentableItemId)
                        .subscribe({
                            updateCommentCount(it)
                        }, {
                            it.printStackTrace()

                        })
                        .addTo(this)

            }
            commentableItem is VenueActivity -> {
                interactor.getVenueActivity(commentableItemId)
                        .subscribe({
                            updateCommentCount(it)
                        }, {
                            it.printStackTrace()

                        })
                        .addTo(this)

            }
            commentableItem is Feed -> {
                interactor.getFeed(commentableItemId)
                        .subscribe({
                            updateCommentCount(it)
                        }, {
                            it.printStackTrace()

                        })
                        .addTo(this)

            }
        }
    }




    companion object {
        /**
         * Sets the item, then shows comments only for a VenueActivity or for public content. A
         * PlayableItem is checked with isPlayablePublic, given whether the current user owns it. A
         * Feed is checked with isFeedPublic, and any other type counts as not public.
         */
        fun CommentPresenter3.commit(commentableItem: CommentableItem) {
            this.commentableItem = commentableItem

            val isVenueActivity = commentableItem is VenueActivity
            val isCommentableContentPublic = when (commentableItem) {
                is PlayableItem -> {
                    val isOwnItem = currentUserManager.isCurrentUser(commentableItem.user)
                    commentableItem.isPlayablePublic(isOwnItem)
                }
                is Feed -> {
                    commentableItem.isFeedPublic()
                }
                else -> {
                    false
                }
            }

            // Shown content gets the given item's count at once and then a refresh. Otherwise only
            // the toolbar is set up, with no reset or count update.
            if (isVenueActivity || isCommentableContentPublic) {
                updateCommentCount(commentableItem)
                setRefreshing(true)
            } else {
                commentView.setupToolbar()
            }
        }
    }
}
