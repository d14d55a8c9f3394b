/*
 * Drives a notification list screen. It loads notifications page by page and the newest broadcast
 * from the API, records a load state for each, and rebuilds the whole list of feed items for the
 * view after every change. onAttach builds the paginator and collects the login flow, and each
 * emission runs onRefresh, which refetches the broadcast and restarts paging. The paginator
 * callbacks, the broadcast subscription and the visibility handlers all write shared fields and
 * then call renderItems. renderItems reads only those fields and the login status. Separately,
 * onNotificationClick maps an action type to a view navigation and logs an analytics event, and
 * onLoadStart and onLoadEnd track the newest id and reset the unread badge on the server.
 */
package app.notification2

import android.os.Bundle
import app.core.AnalyticsTracker
import app.core.ApiClient
import app.core.SessionManager
import app.core.ValueHolder
import app.core.applySchedulers
import app.rx.applySchedulers
import app.core.composeSingle
import app.core.composeWithDrmRetry
import app.callback.PagedLoader
import app.feed3.FeedItem
import app.likes.LibraryCallbacks as NotificationPredicate
import app.lifecycle.addTo
import app.lifecycle.unwrapResponse
import app.mvp.BasePresenter
import app.notification3.NotificationView
import app.pager.Paginator
import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.Broadcast
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.Notification
import com.lorvinix.lorvinix.model.domain.NotificationActionType
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.entity.PlayableList
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The view's callbacks arrive through NotificationActions. notificationPaginator is lateinit and
 * assigned only in onAttach, so onRetry, onMarkRead and onDetach throw if they run before attach.
 */
class NotificationListPresenter @Inject constructor(
    val view: NotificationView,
    private val notificationBadgeManager: ValueHolder,
    val currentUserManager: SessionManager,
    private val apiManager: ApiClient,
    private val eventTracker: AnalyticsTracker
) :
    BasePresenter<NotificationView>(),
    NotificationActions {

    /**
     * Holds every filtered page in load order. Only onRetry clears it, so successive pages append.
     */
    private val notifications = mutableListOf<Notification>()
    /**
     * Both states start at PREPAREING and move to FETCHED, EMPTY or ERROR once a response arrives;
     * renderItems picks the rows for each section from them.
     */
    var broadcastState = LoadState.PREPAREING
    private var notificationState = LoadState.PREPAREING
    private var broadcast: Broadcast? = null
    /**
     * Set to true by onEmpty and to false by onDismiss; when true, a divider row leads the list.
     */
    private var visible: Boolean = false
    private lateinit var notificationPaginator: Paginator<Notification>
    /**
     * Id of the newest notification, taken from the first item of the first page or from
     * onLoadStart's one-item fetch; null when that page is empty.
     */
    var lastNotificationId: String? = null

    override fun onAttach() {
        // Renders before the paginator exists so loading rows, or the retry row when logged out,
        // show at once; renderItems never touches the paginator.
        renderItems()

        // Pages hold 20 items; the paginator supplies the page numbers to loadPage and reports
        // results through onPageLoaded or onPageError.
        notificationPaginator = Paginator(
            object : PagedLoader<Notification> {

                override fun loadPage(
                    paginator: Paginator<Notification>,
                    page: Int,
                    pageSize: Int
                ): Single<*> {
                    // Builds the request for one page from the paginator's numbers, using the same
                    // extension chain as onClearAll and onLoadEnd.
                    return apiManager
                        .fetchNotifications(page = page, pageSize = pageSize)
                        .composeWithDrmRetry()
                        .applySchedulers()
                        .composeSingle()
                }

                override fun onPageLoaded(
                    paginator: Paginator<Notification>,
                    items: List<Notification>,
                    firstLoad: Boolean
                ) {
                    // Filters the page through NotificationPredicate synchronously; blockingGet
                    // runs over an in-memory list, so it returns at once. A page of 20 where 3
                    // fail the predicate adds 17 items.
                    val newItems = Observable.fromIterable(items)
                        .filter(NotificationPredicate())
                        .toList()
                        .blockingGet()

                    // EMPTY only when the first page filters down to nothing. An empty later page
                    // keeps FETCHED, so rows already shown stay. For example, a first page of 20
                    // that is entirely filtered out gives EMPTY and no header row.
                    notificationState = if (firstLoad && newItems.isEmpty()) {
                        LoadState.EMPTY
                    } else {
                        LoadState.FETCHED
                    }

                    if (firstLoad) {
                        // Only the first page sets the newest id, from its first surviving item.
                        lastNotificationId = newItems.firstOrNull()?.id
                        view.hideNewNotificationTip()
                    }

                    notifications += newItems
                    renderItems()
                }

                override fun onPageError(paginator: Paginator<Notification>, throwable: Throwable) {
                    // An error on any page switches the whole section to ERROR, so the loaded
                    // notifications stop rendering until a later page succeeds and sets FETCHED
                    // again.
                    notificationState = LoadState.ERROR
                    renderItems()
                }
            },
            pageSize = 20
        )

        // Refresh notification list based on login status
        currentUserManager.loggedInFlow
            .onEach {
                // Every emission, login or logout, runs a full refresh; the collection lives in
                // scope.
                onRefresh()
            }
            .launchIn(scope)
    }

    override fun onDetach() {
        // Stops and resets the paginator before the base detach; this requires onAttach to have
        // run.
        notificationPaginator.cancel()
        notificationPaginator.reset()
        super.onDetach()
    }

    override fun onNotificationClick(notification: Notification, message: String) {

        // Each branch navigates only when the nested object it needs is non-null; otherwise
        // nothing opens, but the analytics event below is still logged.
        when (notification.actionType) {
            // user
            NotificationActionType.FOLLOW_USER -> notification.fromUser?.let { view.openUserProfile(it) }

            // song
            NotificationActionType.PUBLISH_SONG,
            NotificationActionType.LIKE_SONG,
            NotificationActionType.LIKE_FEATURE_SONG,
            NotificationActionType.RECOMMEND_BY_SOD,
            NotificationActionType.SONG_FEATURE_USER_INTERESTED -> notification.actionObject?.genericItem?.let {
                // A genericItem that is not a Song opens nothing.
                if (it is Song) {
                    view.openSong(it)
                }
            }

            // feed
            NotificationActionType.PUBLISH_FEED,
            NotificationActionType.PUBLISH_FEED_LIVE_AUDIO,
            NotificationActionType.PUBLISH_FEED_POLL,
            NotificationActionType.PUBLISH_FEED_EXCLUSIVE,
            NotificationActionType.PUBLISH_FEED_MERCHANDISE,
            NotificationActionType.PUBLISH_FEED_DRAW,
            NotificationActionType.LIKE_FEED,
            NotificationActionType.COMMENT_FEED,
            NotificationActionType.AT_FEED -> notification.actionObject?.feed?.let {
                // Publish, like, comment and mention feed types read actionObject.feed.
                view.openFeed(it)
            }

            // playable list
            NotificationActionType.LIKE_MUSICALBUM,
            NotificationActionType.LIKE_PLAYLIST -> notification.actionObject?.genericItem?.let {
                if (it is PlayableList) {
                    view.openPlayableList(it)
                }
            }

            // like
            NotificationActionType.LIKE_SVCOMMENT_SONG,
            NotificationActionType.LIKE_SVCOMMENT_MUSICALBUM,
            NotificationActionType.LIKE_SVCOMMENT_PLAYLIST -> notification.extraObject?.genericItem?.let {
                // Only items that are CommentableItem open their comments.
                if (it is CommentableItem) {
                    view.openComments(it)
                }
            }

            // Venue activity comment likes read the venue activity from extraObject rather than
            // genericItem.
            NotificationActionType.LIKE_SVCOMMENT_VENUEACTIVITY -> notification.extraObject?.venueActivity?.let {
                view.openComments(it)
            }

            // These types read the feed from extraObject, unlike the publish and like feed
            // branches, which read actionObject.
            NotificationActionType.LIKE_SVCOMMENT_FEED,
            NotificationActionType.RECEIVED_EDITOR_RECOMMEND,
            NotificationActionType.RECEIVED_CRITIC_REVIEW,
            NotificationActionType.RECEIVED_USER_REPOST -> notification.extraObject?.feed?.let {
                view.openFeed(it)
            }

            // announcement
            NotificationActionType.LIKE_SVCOMMENT_ANNOUNCEMENT -> notification.extraObject?.announcement?.let {
                // The announcement page URL is built from the announcement id alone.
                view.openWebView(HybridWebViewActivity.UrlBuilder.buildAnnouncementUrl(it.id))
            }

            // giveaway
            NotificationActionType.LIKE_SVCOMMENT_GIVEAWAY -> notification.extraObject?.giveaway?.let {
                // The giveaway id is nullable, and no page opens without it.
                it.id?.let {
                    view.openWebView(HybridWebViewActivity.UrlBuilder.buildGiveawayUrl(it))
                }
            }

            // comment
            NotificationActionType.AT_COMMENT,
            NotificationActionType.COMMENT_SONG,
            NotificationActionType.COMMENT_FEATURE_SONG,
            NotificationActionType.COMMENT_MUSICALBUM,
            NotificationActionType.COMMENT_PLAYLIST,
            NotificationActionType.COMMENT_VENUEACTIVITY,
            NotificationActionType.COMMENT_TAGGED_VENUEACTIVITY,
            NotificationActionType.COMMENT_ANNOUNCEMENT -> {
                // The target is found by checking actionObject fields in order: genericItem,
                // venueActivity, feed, announcement. The first non-null field wins. A genericItem
                // that is neither Song nor PlayableList opens nothing, and the later fields are
                // not tried.
                val actionObject = notification.actionObject
                when {
                    actionObject?.genericItem != null -> {
                        val genericItem = actionObject.genericItem
                        if (genericItem is Song) {
                            view.openComments(genericItem)
                        } else if (genericItem is PlayableList) {
                            view.openComments(genericItem)
                        }
                    }
                    actionObject?.venueActivity != null -> view.openComments(actionObject.venueActivity!!)
                    actionObject?.feed != null -> view.openFeed(actionObject.feed!!)
                    actionObject?.announcement != null -> view.openWebView(
                        HybridWebViewActivity.UrlBuilder.buildAnnouncementUrl(actionObject.announcement!!.id)
                    )
                }
            }
            // A reply opens a thread. The parent comment id comes from extraObject.comment and the
            // owner from actionObject, and both must be present. The Comment is built from the id
            // alone.
            NotificationActionType.REPLY_COMMENT_SONG -> {
                notification.extraObject?.comment?.parentCommentId?.let { id ->
                    notification.actionObject?.genericItem?.let {
                        if (it is Song) {
                            view.openCommentThread(it, Comment(id))
                        }
                    }
                }
            }
            // Same as the song reply, but the owner must be a PlayableList.
            NotificationActionType.REPLY_COMMENT_MUSICALBUM,
            NotificationActionType.REPLY_COMMENT_PLAYLIST -> {
                notification.extraObject?.comment?.parentCommentId?.let { commentParentId ->
                    notification.actionObject?.genericItem?.let {
                        if (it is PlayableList) {
                            view.openCommentThread(it, Comment(commentParentId))
                        }
                    }
                }
            }
            // The venue activity owner is taken directly, without a type check.
            NotificationActionType.REPLY_COMMENT_VENUEACTIVITY -> {
                notification.extraObject?.comment?.parentCommentId?.let { id ->
                    notification.actionObject?.venueActivity?.let { venueActivity ->
                        view.openCommentThread(venueActivity, Comment(id))
                    }
                }
            }
            // The feed owner comes from actionObject.feed.
            NotificationActionType.REPLY_COMMENT_FEED -> notification.extraObject?.comment?.parentCommentId?.let { commentParentId ->
                notification.actionObject?.feed?.let { feed ->
                    view.openCommentThread(feed, Comment(commentParentId))
                }
            }
            // Giveaway comments and replies open the giveaway web page rather than a comment
            // thread.
            NotificationActionType.REPLY_COMMENT_GIVEAWAY,
            NotificationActionType.COMMENT_GIVEAWAY -> notification.actionObject?.giveaway?.let {
                it.id?.let {
                    view.openWebView(HybridWebViewActivity.UrlBuilder.buildGiveawayUrl(it))
                }
            }
            NotificationActionType.REPLY_COMMENT_ANNOUNCEMENT -> notification.actionObject?.announcement?.let {
                view.openWebView(HybridWebViewActivity.UrlBuilder.buildAnnouncementUrl(it.id))
            }

            // venue
            NotificationActionType.VENUE_ACTIVITY_REJECTED -> {
                // The review failure page is the venue activity URL with a fixed path suffix
                // appended.
                view.openWebView(
                    HybridWebViewActivity.UrlBuilder.buildVenueActivityUrl(notification.actionObject?.venueActivity!!.id) + "review/fail/"
                )
            }
            NotificationActionType.VENUE_ACTIVITY_TAGGED,
            NotificationActionType.VENUE_ACTIVITY_VERIFIED,
            NotificationActionType.VENUE_ACTIVITY_INTERESTED -> notification.actionObject?.venueActivity?.let {
                view.openVenueActivity(it)
            }

            // request featured songs
            NotificationActionType.SONG_FEATURE_USER_TAGGED -> view.openFeatureSongsConfirmation()

            // accredited application
            NotificationActionType.ACCREDITED_APPLICATION_VERIFIED,
            NotificationActionType.ACCREDITED_APPLICATION_REJECTED -> {
                // Opens the application's result page with its id in the path; nothing opens when
                // the id is null.
                notification.actionObject?.accreditedApplication?.id
                    ?.let { view.openWebView("https://www.site.example/accounts/manage/accredited_application/$it/result/") }
            }

            // Claps open the song, like the song branches above.
            NotificationActionType.CLAP_SONG -> {
                notification.actionObject?.genericItem?.let {
                    if (it is Song) {
                        view.openSong(it)
                    }
                }
            }

            // fan club urls
            NotificationActionType.LORDERIO_SERVICE_OPENED,
            NotificationActionType.ARTIST_OPENS_LORDERIO,
            NotificationActionType.LORDERIO_APPLICATION_APPROVED,
            NotificationActionType.LORDERIO_MEMBERSHIP_HAS_BEEN_REVOKED -> {
                // Opens the URL carried on the object itself.
                notification.actionObject?.lordeRio?.url?.let {
                    view.openWebView(it)
                }
            }

            // fans
            NotificationActionType.LORDERIO_SERVICE_PREPARED,
            NotificationActionType.LORDERIO_SERVICE_OPENED_FAILED -> {
                // These branches ignore the notification's objects and open fixed screens.
                view.openFansManagement()
            }
            NotificationActionType.LORDERIO_GOT_APPLICATIONS -> {
                view.openFansApplication()
            }

            // merchandise
            NotificationActionType.MERCHANDISE_PUBLISHED -> {
                view.openProfitsWithMerchTab()
            }
            NotificationActionType.ARTIST_PUBLISHED_MERCHANDISE,
            NotificationActionType.ARTIST_PUBLISHED_LORDERIO_ONLY_MERCHANDISE -> {
                notification.actionObject?.merchandise?.let {
                    // Opens the merchandise's short link.
                    view.openWebView(it.shortLink)
                }
            }

            // draw
            NotificationActionType.ENTERED_DRAW_IS_DRAWN,
            NotificationActionType.PUBLISHED_DRAW_IS_DRAWN -> {
                // The draw URL combines the sender's username with the draw id.
                notification.actionObject?.draw?.let { draw ->
                    view.openWebView(
                        HybridWebViewActivity.UrlBuilder.buildDrawUrl(notification.fromUser!!.username!!, draw.id)
                    )
                }
            }
            // Opens the sender's profile.
            NotificationActionType.LORDERIO_MEMBERSHIP_WILL_BE_REVOKED -> {
                notification.fromUser?.let {
                    view.openUserProfile(it)
                }
            }
            // No navigation for these types, but the click is still logged.
            NotificationActionType.NONE,
            NotificationActionType.BROADCAST -> Unit
        }

        // Logs every click, whatever the branch, with the message supplied by the caller.
        eventTracker.logEvent("notification_clicked_in_app", Bundle().apply {
            putString("notification", message)
        })
    }

    /**
     * Resets the notification section to loading, empties the accumulated list and renders, then
     * restarts paging only when logged in. When logged out, renderItems shows just the retry row.
     */
    override fun onRetry() {
        notificationState = LoadState.PREPAREING
        notifications.clear()
        renderItems()

        if (currentUserManager.isLoggedIn()) {
            notificationPaginator.reset()
            notificationPaginator.load()
        }
    }

    /**
     * Despite the name, this refetches the broadcast rather than only clearing it. It shows
     * loading rows first, then renders again when the request finishes.
     */
    override fun onClearAll() {
        // clear broadcasts
        broadcastState = LoadState.PREPAREING
        broadcast = null
        renderItems()

        // Only the first broadcast matters, so one item from page 0 is requested.
        apiManager.fetchBroadcasts(page = 0, pageSize = 1)
            .composeWithDrmRetry()
            .applySchedulers()
            .composeSingle()
            .subscribe({
                broadcast = it.results.firstOrNull()

                // A response with no results gives EMPTY, which renders no broadcast rows.
                broadcastState = if (broadcast != null) {
                    LoadState.FETCHED
                } else {
                    LoadState.EMPTY
                }

                renderItems()
            }, {
                // On failure the broadcast is dropped and the section shows a loading row plus a
                // footer.
                broadcastState = LoadState.ERROR
                broadcast = null
                renderItems()
            })
            .addTo(this)
    }

    /**
     * Calls load without reset or clearing, unlike onRetry, so whatever the paginator delivers is
     * appended to the current list.
     */
    override fun onMarkRead() {
        if (currentUserManager.isLoggedIn()) {
            notificationPaginator.load()
        }
    }

    /**
     * Checks permission, then refetches the broadcast, then restarts notifications; each fetch
     * renders independently when it completes.
     */
    override fun onRefresh() {
        view.checkNotificationPermission()
        onClearAll()
        onRetry()
    }

    override fun onDismiss() {
        visible = false
        renderItems()
    }

    override fun onEmpty() {
        visible = true
        renderItems()
    }

    override fun isEnabled(): Boolean {
        // A missing user or profile counts as zero. For example, 3 unread gives true and 0 gives
        // false.
        val unreadNotificationCount = currentUserManager.getCurrentUser()?.profile?.unreadNotificationCount ?: 0
        return unreadNotificationCount != 0
    }

    /**
     * Fetches a single item from page 0 to record the newest id. Errors are swallowed and leave
     * the previous id in place.
     */
    override fun onLoadStart() {
        if (currentUserManager.isLoggedIn()) {
            apiManager
                .fetchNotifications(page = 0, pageSize = 1)
                .unwrapResponse()
                .subscribe({
                    lastNotificationId = it.results.firstOrNull()?.id
                }, {
                })
                .addTo(this)
        }
    }

    override fun onLoadEnd() {
        if (currentUserManager.isLoggedIn()) {
            // The local badge is reset only after the server accepts the reset; on failure the
            // badge keeps its count and the error is dropped. Discover's badge reads the current
            // user's profile, so that is fetched again too.
            notificationBadgeManager.apiManager.endpoint
                .resetNotificationCount()
                .map { Unit }
                .composeWithDrmRetry()
                .applySchedulers()
                .composeSingle()
                .doOnSuccess {
                    notificationBadgeManager.resetBadgeCount()
                    currentUserManager.refreshCurrentUser()
                }
                .subscribe({
                }, {
                })
                .addTo(this)
        }
    }

    /**
     * Builds the list from scratch on every call. Logged out, it is only the retry row; otherwise
     * it is an optional divider, the broadcast rows, the notification rows, and finally an error
     * row when both sections are empty.
     */
    fun renderItems() {
        val newItems = mutableListOf<FeedItem>()

        if (!currentUserManager.isLoggedIn()) {
            // not logged in
            newItems += FeedItem.RetryItem
        } else {
            if (visible) {
                newItems += FeedItem.DividerItem
            }

            // broadcast
            when (broadcastState) {
                // While loading, the broadcast section shows a loading row followed by an empty
                // row.
                LoadState.PREPAREING -> {
                    newItems += FeedItem.LoadingItem
                    newItems += FeedItem.EmptyItem
                }
                // FETCHED with a broadcast gives a loading row, then the broadcast row.
                LoadState.FETCHED -> {
                    if (broadcast != null) {
                        newItems += FeedItem.LoadingItem
                        broadcast?.let {
                            newItems += FeedItem.BroadcastItem(it)
                        }
                    }
                }
                // No broadcast means no rows for that section.
                LoadState.EMPTY -> Unit
                // Error gives a loading row followed by a footer.
                LoadState.ERROR -> {
                    newItems += FeedItem.LoadingItem
                    newItems += FeedItem.FooterItem
                }
                else -> Unit
            }

            // notification
            when (notificationState) {
                // While loading, the notification section shows a header and an empty row.
                LoadState.PREPAREING -> {
                    newItems += FeedItem.HeaderItem
                    newItems += FeedItem.EmptyItem
                }
                LoadState.FETCHED -> {
                    newItems += FeedItem.HeaderItem
                    // toList iterates a copy of the accumulated list, not the list itself.
                    notifications.toList().forEach {
                        newItems += FeedItem.NotificationItem(it)
                    }
                }
                LoadState.EMPTY -> Unit
                // Error shows a header and a spacer instead of any notifications.
                LoadState.ERROR -> {
                    newItems += FeedItem.HeaderItem
                    newItems += FeedItem.SpacerItem
                }
                else -> Unit
            }

            // Both sections empty, for example no broadcast and a first page filtered to nothing,
            // gives just the error row after the optional divider.
            if (broadcastState == LoadState.EMPTY && notificationState == LoadState.EMPTY) {
                newItems += FeedItem.ErrorItem
            }
        }

        // The view receives the full list each time, replacing the previous one.
        view.showNotifications(newItems)
    }
}
