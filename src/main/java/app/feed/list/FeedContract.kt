/*
 * Lists the calls a feed list view makes on its presenter: a start hook, visible-uri changes for
 * audio auditions, paging through a hashtag's feeds, and feed actions such as play, vote, like,
 * delete-by-fetch and open.
 */
package app.feed.list

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.PollFeed

/**
 * In HashtagFeedListPresenter, searchByHashtag must come before showLoading, refresh or detach, since it
 * creates the paginator.
 */
interface FeedContract : Lifecycle2 {
    fun onStart()
    fun onVisibleUrisChanged(visibleUris: ArrayList<String>)

    fun searchByHashtag(hashtag: String)
    fun showLoading()
    fun updateCommentLikes()
    fun refresh()

    fun playItem(playableItem: PlayableItem)
    fun fetchFeed(feed: Feed)
    fun votePoll(feed: PollFeed, pollId: String, choiceId: String)
    fun likeFeed(feed: Feed)
    fun onAuditionStopped()
    fun togglePlay(uri: String)
    fun onFeedClick(feed: Feed)
}
