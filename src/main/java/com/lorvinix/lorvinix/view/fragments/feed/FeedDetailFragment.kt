package com.lorvinix.lorvinix.view.fragments.feed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegateAdapter
import app.adapter.LoadingAdapter
import app.core.DelegateAdapterItem
import app.feed.list.FeedPresenter
import app.comment4.CommentCountAdapter
import app.comment4.CommentItems
import app.core.Entity2
import app.feed.list.FeedCallbacks
import app.feed.top.HiltFeedFragmentBase
import app.support.LoadMoreHelper
import com.lorvinix.lorvinix.model.domain.Feed
import javax.inject.Inject

/**
 * Comment page of one feed: the comments of the feed passed to [Factory.newInstance], with the
 * comment toolbar, refresh and send button of the comment screens. [presenter] loads the comments
 * page by page; [presenter4] runs the feed's own actions, such as sharing.
 */
class FeedDetailFragment : HiltFeedFragmentBase() {

    @Inject
    lateinit var presenter: FeedPresenter

    override fun getPresenter(): app.comment.CommentView = presenter

    @Inject
    lateinit var presenter4: FeedCallbacks

    /** The rows of the page: the comments, their count and the loading row. */
    val adapter3: DelegateAdapter = DelegateAdapter.Builder().apply {
        addDelegate(LoadingAdapter())
        addDelegate(CommentItems(this@FeedDetailFragment))
        addDelegate(CommentCountAdapter(this@FeedDetailFragment))
    }.build()

    private var loadMoreHelper: LoadMoreHelper? = null

    override fun getScreenName(): String = "Feed detail"

    override fun onFragmentStart() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter3
        loadMoreHelper = LoadMoreHelper(handler, recyclerView, 3)

        presenter.commentableItem = commentableItem
        presenter.onAttach()
        (commentableItem as? Feed)?.let { presenter.checkFeedPrivacy(it) }
        // The first page is requested like every later one.
        onLoadMore()
    }

    override fun onLoadMore() {
        presenter.showProgress()
    }

    override fun showComments(list: List<Entity2>) {
        @Suppress("UNCHECKED_CAST") adapter3.submitList(list as List<DelegateAdapterItem>)
    }

    override fun showEmptyState() {
        // The page keeps its rows; only the load-more flag is cleared so the next page can load.
        loadMoreHelper?.isLoading = false
    }

    companion object Factory {

        @JvmStatic
        fun newInstance(feed: Feed): FeedDetailFragment = FeedDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("COMMENTABLEITEM", feed)
            }
            // One name per feed, so the pages of two feeds are told apart.
            className = FeedDetailFragment::class.java.name + feed.id
        }
    }
}
