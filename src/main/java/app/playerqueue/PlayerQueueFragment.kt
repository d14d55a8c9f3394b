/*
 * Displays the player queue panel. It builds its view binding by hand, fills a vertical list
 * through PlayerQueueAdapter, and wires the shuffle button to PlayerController. The injected
 * QueueView presenter is attached once the list and button are set up, and detached before the
 * view is destroyed. The PlayerQueueView methods it implements show the queue and set the shuffle
 * button's visibility and label. Adapter item events arrive through the PlayerItemListener
 * callbacks and go to the presenter or to like and login dialogs.
 */
package app.playerqueue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentPlayerQueuePanelBinding
import app.core.LikeSyncManager
import app.player.PlayerController
import app.player.queue.PlayerQueueAdapter
import app.platform.compat.WindowInsetsHelper
import app.queue.QueueView
import app.song.like.SongLikeHelper
import app.support.DialogUtils
import app.util.addItemSpacing
import app.util.dp
import app.util.setGone
import app.util.setMargins
import app.util.setVisible
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.PlayerItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PlayerQueueFragment : BaseFragment(), PlayerQueueView, PlayerQueueAdapter.PlayerItemListener {

    var binding by LifecycleAwareViewBinding<FragmentPlayerQueuePanelBinding>(null)
    private lateinit var playerQueueAdapter: PlayerQueueAdapter

    @Inject
    lateinit var presenter: QueueView

    @Inject
    lateinit var analyticsTracker: PlayerController

    override fun getScreenName() = "Player queue panel"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_player_queue_panel, container, false)
        // Tracks which required view is absent, so the exception can name it. It starts as the
        // list and switches to the shuffle button only after the list was found.
        var missingId = R.id.queue_list_recycler_view
        val queueListRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.queue_list_recycler_view)
        if (queueListRecyclerView != null) {
            val rootLayout = view as ConstraintLayout
            val shuffleBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.shuffle_btn)
            if (shuffleBtn != null) {
                binding = FragmentPlayerQueuePanelBinding(rootLayout, rootLayout, queueListRecyclerView, shuffleBtn)
                return binding.root
            }
            missingId = R.id.shuffle_btn
        }
        // Both views are required, so a layout lacking either fails at once with the resource name
        // instead of a later null access.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter contents change.
        binding.queueListRecyclerView.setHasFixedSize(true)

        binding.queueListRecyclerView.layoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
        playerQueueAdapter = PlayerQueueAdapter(this)
        binding.queueListRecyclerView.adapter = playerQueueAdapter
        binding.queueListRecyclerView.addItemSpacing(
            itemSpacing = 20, paddingStart = 20, paddingEnd = 20, paddingBottom = 10, startSpacing = 20
        )

        binding.shuffleBtn.setOnClickListener { analyticsTracker.shuffleQueue() }

        // On each reported navigation bar height, the button's bottom margin becomes 40 dp plus
        // that height. This keeps the button clear of the bar.
        WindowInsetsHelper.observeNavigationBarHeight(binding.rootView) { space ->
            binding.shuffleBtn.setMargins(bottom = 40.dp + space)
        }

        // Attaching comes after the adapter is assigned, because showQueue uses the lateinit
        // playerQueueAdapter. A callback before that assignment would throw.
        presenter.onAttach()
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        (activity as? HomeActivity)?.setScrollable(binding.queueListRecyclerView)
    }

    override fun onLikeChanged(song: Song, didLike: Boolean) {
        presenter.onSongSelected(song)
    }

    override fun onDestroyView() {
        // Detaching first stops presenter callbacks before the binding's views are released.
        presenter.onDetach()
        super.onDestroyView()
    }

    fun onEmptyQueue() {}

    /**
     * Hide shuffle button
     */
    override fun hideShuffleButton() {
        binding.shuffleBtn.setGone()
    }

    override fun showShuffleButtonOn() {
        // Visibility is restored here because hideShuffleButton may have set the button to gone.
        binding.shuffleBtn.setVisible()
        binding.shuffleBtn.text = resources.getString(R.string.shuffle_on)
    }

    override fun showShuffleButtonOff() {
        // Same as the on state except for the label string.
        binding.shuffleBtn.setVisible()
        binding.shuffleBtn.text = resources.getString(R.string.shuffle_off)
    }

    override fun showQueue(queue: ArrayList<PlayerItem>) {
        // An empty queue goes to the host activity and leaves the adapter's previous list in
        // place. The cast throws if the host is not HomeActivity.
        if (queue.isEmpty()) {
            (baseActivity as HomeActivity).onPlayerQueueEmpty()
        } else {
            playerQueueAdapter.submitList(queue)
        }
    }

    override fun showLikeDialog(userLikedItemsManager: LikeSyncManager, song: Song) {
        SongLikeHelper.toggleSongLike(baseActivity, userLikedItemsManager, song)
    }

    override fun onLikeClicked() {
        DialogUtils.showFragmentLoginDialog(this, "Like")
    }

    override fun onRemoveClicked(index: Int) {
        presenter.playItem(index)
    }

    companion object
}
