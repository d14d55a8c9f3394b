/*
 * Shows the comments of one commentable item in a vertical list and sends list clicks on to detail
 * screens. newInstance stores the item as a parcelable argument. onViewCreated wires the
 * RecyclerView to a delegate adapter, creates a LoadMoreHelper and sets up the send button. It
 * then attaches the injected presenter and asks it to load comments. The presenter answers through
 * the CommentView2 callbacks: showComments replaces the adapter list, and showEmptyState clears
 * the helper's loading flag.
 */
package app.comments.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegateAdapter
import app.adapter.LoadingAdapter
import app.adapter.ReloadAdapter
import app.adapters.PlayableListFragment
import app.comment.CommentPresenterContract
import app.comment.CommentView
import app.comment4.CommentCountAdapter
import app.comment4.CommentItems
import app.comment4.CommentPlayableAdapter
import app.comment4.VenueActivityAdapter
import app.common.callback.VenueActivityFragment
import app.core.DelegateAdapterItem
import app.core.Entity2
import app.lorderio.SongDetailFragment
import app.support.LoadMoreHelper
import app.util.addChildFragment
import app.util.setVisible
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.entity.PlayableList
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommentFragment: HiltCommentFragment(), CommentView2 ,
    CommentPlayableAdapter.CommentPlayableListener,
    VenueActivityAdapter.VenueActivityListener,
    ReloadAdapter.ReloadListener {

    @Inject
    lateinit var commentPresenter: CommentPresenterContract

    /**
     * Each row type gets its own delegate, and all but LoadingAdapter receive this fragment as
     * their listener, which is why the fragment implements the playable, venue and reload listener
     * interfaces.
     */
    private val commentAdapter: DelegateAdapter =
        DelegateAdapter.Builder().apply {
            addDelegate(VenueActivityAdapter(this@CommentFragment))
            addDelegate(CommentPlayableAdapter(this@CommentFragment))
            addDelegate(LoadingAdapter())
            addDelegate(ReloadAdapter(this@CommentFragment))
            addDelegate(CommentItems(this@CommentFragment))
            addDelegate(CommentCountAdapter(this@CommentFragment))
        }.build()

    override fun onPlayableItemClick(playableItem: PlayableItem, imageView: SimpleDraweeView?) {
        // The detail screen is chosen from commentableItem, the item whose comments are shown, not
        // from the clicked playableItem; an item that is neither a Song nor a PlayableList opens
        // nothing.
        if (commentableItem is Song) {
            addChildFragment(SongDetailFragment.newInstance(commentableItem as Song), view = imageView)
        } else if (commentableItem is PlayableList) {
            addChildFragment(PlayableListFragment.newInstance(commentableItem as PlayableList), view = imageView)
        }
    }

    override fun onReloadClick() {
        commentPresenter.showEmptyState()
        commentPresenter.loadComments(commentableItem)
    }

    override fun onVenueActivityClick(venueActivity: VenueActivity) {
        // Like the playable click, this casts commentableItem rather than using the venueActivity
        // argument, so it succeeds only when the commented item is itself a VenueActivity;
        // otherwise the cast throws ClassCastException.
        addChildFragment(VenueActivityFragment.newInstance(commentableItem as VenueActivity))
    }

    override fun getScreenName(): String {
        return "Comment"
    }

    override fun getPresenter(): CommentView {
        return commentPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView
        val commentList = recyclerView
        commentList.setVisible()
        commentList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        commentList.adapter = commentAdapter
        // The helper must exist before loadComments runs, because showEmptyState writes to
        // it.
        adapter = LoadMoreHelper(handler, commentList, 3)
        setupSendButton()

        // The presenter is attached before the first load request, and both run only after the
        // list, adapter and helper are in place.
        commentPresenter.onAttach()
        commentPresenter.loadComments(commentableItem)
    }

    override fun showComments(comments: List<Entity2>) {
        // The cast is unchecked because generics are erased: elements are not tested here, so an
        // Entity2 that is not a DelegateAdapterItem fails only when the adapter reads it.
        @Suppress("UNCHECKED_CAST") commentAdapter.submitList(comments as List<DelegateAdapterItem>)
    }

    override fun showEmptyState() {
        adapter.isLoading = false
    }

    companion object Factory2 {
        const val DEFAULT_INDEX = 0

        fun newInstance(commentableItem: CommentableItem): CommentFragment {
            val bundle = Bundle().also {
                it.putParcelable("COMMENTABLEITEM", commentableItem)
            }

            val fragment = CommentFragment()
            fragment.let {
                it.arguments = bundle
                // The qualified class name gets the item's type and id appended as text, so
                // fragments opened for different items get different names, while two fragments
                // for the same item share one.
                it.className = CommentFragment::class.java.name +
                        commentableItem.type + commentableItem.id
            }

            return fragment
        }

    }
}
