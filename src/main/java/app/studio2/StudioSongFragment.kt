/*
 * Shows a studio detail page for one song. The fragment reads a song id and an origin page from
 * its arguments, asks the injected presenter to load the song, and the presenter answers through
 * the StudioSongView callbacks. showSong fills every section, showError swaps in the retry layout,
 * updateProgress and the icon calls track playback, and the notify calls post results to the
 * parent fragment manager. The presenter is attached at the end of onViewCreated and detached in
 * onDestroyView, playback is paused in onStop, and coming back from the song editor reloads the
 * same song id.
 */
package app.studio2

import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentStudioSongBinding
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.editdetail.song.EditSongActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.album.ui.PlayerView
import app.core.Exclusive
import app.display.UserItem
import app.support.AppHelper
import app.ui3.UserListAdapter
import app.util.SongStatus
import app.util.addItemSpacing
import app.util.applyStatusBarPadding
import app.util.formatDate
import app.util.gone
import app.util.visible
import app.util.time.DatePattern
import app.util.toSongStatus

/**
 * Hilt fills presenter when the fragment attaches, so it is ready by the time onViewCreated runs.
 */
@AndroidEntryPoint
class StudioSongFragment :
    BaseFragment(),
    StudioSongView {

    companion object {

        /**
         * The keys "songId" and "FROM_PAGE" must match the ones read in onViewCreated and in the
         * editor result callback; a null fromPage means setFromPage is never called.
         */
        fun newInstance(
            songId: String,
            fromPage: String?
        ): StudioSongFragment {
            return StudioSongFragment().apply {
                arguments = Bundle().apply {
                    putString("songId", songId)
                    putString("FROM_PAGE", fromPage)
                }
            }
        }
    }

    /**
     * Assigned in onViewCreated and used by showSong, so showSong must not run before the view is
     * created.
     */
    lateinit var featuringArtistListAdapter: UserListAdapter

    /**
     * Assigned in onCreateView; the private setter leaves this fragment as the only writer.
     */
    var binding: FragmentStudioSongBinding by LifecycleAwareViewBinding<FragmentStudioSongBinding>(null)
        private set

    @Inject
    lateinit var presenter: PlayerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentStudioSongBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {

        super.onDestroyView()

        // Pairs with the onAttach call at the end of onViewCreated, giving one attach per created
        // view.
        presenter.onDetach()
    }

    override fun onStop() {

        super.onStop()

        // Playback is paused whenever the fragment stops, for example when the editor activity
        // covers it.
        presenter.pausePlayback()
    }

    override fun getScreenName(): String {

        return "Studio song"
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(view, savedInstanceState)

        // Without a song id nothing is loaded and the retry button gets no listener; with one,
        // retry reloads that same id.
        arguments?.getString("songId")?.let { songId ->
            presenter.loadSongDetails(songId)

            binding.layoutStudioSongRetry.setOnRetryButtonClickListener {
                presenter.loadSongDetails(songId)
            }
        }

        arguments?.getString("FROM_PAGE")?.let {
            presenter.setFromPage(it)
        }

        with(binding.footer.toolbar) {

            applyStatusBarPadding(requireBaseActivity(), this)

            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        binding.footer.studioToolbarActionButton.text = getString(R.string.studio_song_edit)
        binding.summaryTop.listHead.title.text = getString(R.string.edit_introduction_title)
        binding.summaryBottom.listHead.title.text = getString(R.string.studio_song_insights)

        // Header and content start hidden; showSong shows them only when at least one featured
        // artist remains.
        binding.content.recyclerView.also { recycler ->

            binding.header.root.gone()
            binding.content.root.gone()

            recycler.layoutManager = LinearLayoutManager(requireBaseActivity(), LinearLayoutManager.VERTICAL, false)
            recycler.adapter = UserListAdapter().also {
                featuringArtistListAdapter = it
            }
            recycler.addItemSpacing(10, 0, 0, 0, 0)
        }

        // Attached last, once the adapter and listeners exist.
        presenter.onAttach()
    }

    override fun onFragmentStart() {

        /* NON-OP */
    }

    override fun showPlayIcon() {

        binding.actions.button.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_play_circle)
    }

    override fun showPauseIcon() {

        binding.actions.button.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_pause_circle)
    }

    /**
     * The bundle is empty, so a listener only learns that data changed under this key.
     */
    override fun notifySingleSongDataUpdated() {

        with(parentFragmentManager) {

            setFragmentResult("REQUEST_KEY_UPDATE_SINGLE_SONG_DATA", bundleOf())
        }
    }

    override fun notifyAlbumDataUpdated() {

        with(parentFragmentManager) {

            setFragmentResult("REQUEST_KEY_UPDATE_ALBUM_DATA", bundleOf())
        }
    }

    override fun notifyMusicDataUpdated() {

        with(parentFragmentManager) {

            setFragmentResult("REQUEST_KEY_UPDATE_MUSIC_DATA", bundleOf())
        }
    }

    override fun openSongEditor(song: Song) {

        // The launcher's callback ignores the result code and reloads the song whenever the editor
        // returns.
        startActivityLauncher.launch(Intent(activity, EditSongActivity::class.java).putExtra("EDIT_DETAIL", song))
    }

    override fun hideToolbarAction() {

        binding.footer.studioToolbarActionButton.gone()
    }

    override fun showToolbarAction() {

        binding.footer.studioToolbarActionButton.visible()
    }

    /**
     * Hides both the loading indicator and the content, leaving only the retry layout.
     */
    override fun showError() {

        binding.pbStudioSongLoading.gone()
        binding.layoutStudioSong.gone()
        binding.layoutStudioSongRetry.visible()
    }

    override fun updateProgress(progress: Float) {

        // While the user holds the thumb, presenter updates are skipped so it is not pulled back.
        // Progress is in seconds, matching the max set from song.length: 75.9 becomes 75 and shows
        // "01:15".
        if (!binding.actions.seekBar.isPressed) {

            binding.actions.seekBar.progress = progress.toInt()
            binding.actions.elapsed.text = DateUtils.formatElapsedTime(progress.toLong())
        }
    }

    override fun showSong(song: Song) {

        binding.pbStudioSongLoading.gone()
        binding.layoutStudioSongRetry.gone()
        binding.layoutStudioSong.visible()

        with(binding.footer) {

            toolbar.title = song.name
        }

        with(binding.moreSection) {

            // The click listeners capture this song object; each showSong call replaces them, so
            // clicks always act on the latest loaded song.
            btnStudioStatusBar.setOnClickListener {
                presenter.onStatusBarButtonClick(song)
            }
        }

        with(binding.footer) {

            studioToolbarActionButton.setOnClickListener {
                presenter.onToolbarActionClick(song)
            }
        }

        // BLOCKED, HIDDEN and SCHEDULED show the status area with its button, DRAFT shows it
        // without the button, and PUBLIC hides the whole section.
        with(song.toSongStatus()) {

            when (this) {

                SongStatus.BLOCKED,
                SongStatus.HIDDEN,
                SongStatus.SCHEDULED -> {

                    with(binding.moreSection) {

                        root.visible()
                        statusSession.visible()
                        btnStudioStatusBar.visible()
                    }
                }
                SongStatus.DRAFT -> {

                    with(binding.moreSection) {

                        root.visible()
                        statusSession.visible()
                        btnStudioStatusBar.gone()
                    }
                }
                SongStatus.PUBLIC -> {

                    with(binding.moreSection) {

                        root.gone()
                        statusSession.gone()
                        btnStudioStatusBar.gone()
                    }
                }
            }

            with(binding.moreSection) {

                // A null string id sets the text to null, clearing text left over from an earlier
                // song.
                author.text = statusStringId?.let {

                    getString(it)
                }

                timestamp.text = statusDetailStringId?.let {

                    getString(it)
                }
            }
        }

        // Runs after the status block, so for a PUBLIC song the section reappears showing the
        // exclusive part.
        if (song.exclusive == Exclusive.TOP_FOLLOWER) {

            binding.moreSection.root.visible()
            binding.moreSection.exclusiveSession.visible()
        }

        with(binding.more) {

            avatar.setImageURI(song.image)
            title.text = song.name

            // With no publish time the subtitle keeps whatever text it already had.
            song.publishAt?.also {

                subtitle.text = getString(
                    R.string.song_published_at,
                    it.formatDate(DatePattern.FULL_DATE)
                )
            }
        }

        // Counts that are missing or cannot be formatted fall back to a placeholder text
        with(binding.summary) {

            // Only null counts get the placeholder; commentCount is passed to formatCount
            // directly, with no fallback branch.
            summaryThree.value = song.playCount?.let { AppHelper.formatCount(it) } ?: getString(R.string.count_unavailable)
            summaryTwo.value = song.likeCount?.let { AppHelper.formatCount(it) } ?: getString(R.string.count_unavailable)
            summaryFour.value = song.shareCount?.let { AppHelper.formatCount(it) } ?: getString(R.string.count_unavailable)
            summaryOne.value = AppHelper.formatCount(song.commentCount)
        }

        song.user?.also { user ->

            UserItem(user).also {

                val medium = binding.userMedium.medium

                medium.avatar.setImageURI(it.imageUri)
                medium.name.text = it.nickname
                medium.name.setAccredited(it.accredited)
            }
        }

        with(binding.summaryTop.root) {

            // Only a non-null empty synopsis hides the section; a null synopsis leaves it visible
            // with null text.
            if (song.synopsis?.isEmpty() == true) {

                gone()

            } else {

                visible()

                binding.summaryTop.readMoreText.text = song.synopsis
            }
        }

        with(binding.summaryBottom.root) {

            // Same rule as the synopsis: a null lyrics value keeps the section visible.
            if (song.lyrics?.isEmpty() == true) {

                gone()

            } else {

                visible()

                binding.summaryBottom.readMoreText.text = song.lyrics
            }
        }

        binding.actions.button.setOnClickListener {

            presenter.togglePlayPause()
        }

        binding.actions.seekBar.setOnSeekBarChangeListener(seekBarListener)

        // Sets the seek bar range and the duration label together; a length of 200 gives max 200
        // and a duration label built from "03:20".
        song.length?.toInt()?.also {

            binding.actions.seekBar.max = it
            binding.actions.duration.text = getString(
                R.string.song_duration,
                DateUtils.formatElapsedTime(it.toLong())
            )
        }

        // Clearing first means a reload with no remaining artists leaves the list empty.
        featuringArtistListAdapter.submitList(null)

        // Rejected features are dropped first, then mapNotNull drops entries without a user, so
        // the header appears only if a non-rejected feature has a user.
        val featuredArtistUsers = song.featureUsers.filter {

            it.isRejected.not()
        }

        featuredArtistUsers.mapNotNull {

            it.user
        }.also {

            if (it.isNotEmpty()) {

                with(binding.header.root) {

                    visible()
                }

                with(binding.header.moreBtn) {

                    gone()
                }

                with(binding.content.root) {

                    visible()
                }

                with(binding.header.head.title) {

                    text = getString(R.string.studio_song_publish)
                }

                featuringArtistListAdapter.submitList(it)

            } else {

                // Only the header is hidden here; the content root keeps the visibility it had
                // before.
                with(binding.header.root) {

                    gone()
                }
            }
        }
    }

    /**
     * Only the end of a drag reaches the presenter, so dragging does not seek continuously.
     */
    val seekBarListener = object : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(
            seekBar: SeekBar?,
            progress: Int,
            fromUser: Boolean
        ) {

            /* NON-OP */
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

            /* NON-OP */
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {

            // Seek bar works in seconds, the presenter in milliseconds
            seekBar?.progress?.also {

                presenter.onSeek(it * 1000L)
            }
        }
    }

    /**
     * Registered as a property initializer, during construction, which meets the Activity Result
     * API rule of registering before the fragment is created.
     */
    val startActivityLauncher: ActivityResultLauncher<Intent> =

        registerForActivityResult(

            ActivityResultContracts.StartActivityForResult()

        ) {

            // Reloads with the id from the arguments regardless of whether the editor saved
            // anything.
            arguments?.getString("songId")?.let { songId ->

                presenter.loadSongDetails(songId)
            }
        }
}
