/*
 * Shows one genre's weekly song chart. onViewCreated reads the genre id, year and week from the
 * arguments and starts the injected presenter loading them, then wires up the toolbar, list,
 * refresh, retry, app-bar and week-selector listeners. The presenter reports back through the
 * WeeklyChartView methods, which fill the subtitle, cover, songs and week paging, and switch
 * between progress bar, list and retry view. The binding exists from onCreateView on,
 * presenter.onAttach runs last in onViewCreated, and presenter.onDetach runs in onDestroyView.
 */
package app.charts

import app.paging.OnMoreListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import app.adapter.ListSongRankAdapter
import app.lorderio.SongDetailFragment
import app.rx.transform.GenreSongsView
import app.support.ChartsGenre
import app.support.LoadMoreHelper
import app.ui.listener2.ReloadListener
import app.util.addChildFragment
import app.util.addItemSpacing
import app.util.applyStatusBarPadding
import app.util.setBlurredUriString
import app.util.setGone
import app.util.setVisible
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentWeeklyChartBinding
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Suppress("TooManyFunctions")
@AndroidEntryPoint
class WeeklyChartFragment : HiltFragmentBase(), WeeklyChartView, ListSongRankAdapter.RankListener, ReloadListener {

    @Inject
    lateinit var presenter: GenreSongsView

    /**
     * The setter is private, so only onCreateView assigns the binding, while the helper listener
     * classes read it through fragment.binding.
     */
    var binding: FragmentWeeklyChartBinding by LifecycleAwareViewBinding(this)
        private set

    /**
     * Assigned in onViewCreated, and showSongs writes to it, so songs must not be delivered before
     * that assignment.
     */
    private lateinit var loadMoreHelper: LoadMoreHelper
    private val loadMoreListener = OnMoreListener { presenter.refreshSongs() }
    private val adapter = ListSongRankAdapter(this)
    /**
     * One instance is kept so that the remove call in onReloadRequested matches the object added
     * in onViewCreated.
     */
    private val offsetListener = AppBarOffsetListener(this)

    // Week Charts
    override fun showGenres(genresString: String) {
        binding.subtitleText.text = genresString
    }

    override fun setPaginationState(year: Int, week: Int, hasPrevious: Boolean, hasNext: Boolean) {
        binding.weekSelector.showWeek(year, week, hasPrevious, hasNext)
    }

    override fun showCover(coverUri: String) {
        binding.avatarImage.setImageURI(coverUri)
        binding.ivWeeklyChartAppbarBg.setBlurredUriString(coverUri)
    }

    override fun showSongs(songs: List<Song>) {
        adapter.submitSongs(songs)
        // Clears the loading flag so the helper can ask for the next page, and stops any
        // swipe-refresh spinner.
        loadMoreHelper.isLoading = false
        binding.innerRefreshLayout.isRefreshing = false
    }

    /**
     * Each of the three state methods shows exactly one of progress bar, list and retry view and
     * hides the other two.
     */
    override fun showLoading() {
        binding.pbWeeklyChart.setVisible()
        binding.rvWeeklyCharts.setGone()
        binding.weeklyChartRetry.setGone()
    }

    override fun showContent() {
        binding.rvWeeklyCharts.setVisible()
        binding.pbWeeklyChart.setGone()
        binding.weeklyChartRetry.setGone()
    }

    override fun showRetry() {
        binding.weeklyChartRetry.setVisible()
        binding.rvWeeklyCharts.setGone()
        binding.pbWeeklyChart.setGone()
    }

    override fun getScreenName(): String {
        // For example, a genre with ordinal 3 gives "Genres charts 3".
        return "Genres charts " + presenter.genre.ordinal
    }

    override fun onFragmentStart() {
    }

    override fun onItemImageClick(playableItem: PlayableItem, sharedElement: SimpleDraweeView) {
        // The cast assumes the adapter only passes Song items; any other PlayableItem throws
        // ClassCastException.
        val song = playableItem as Song
        addChildFragment(SongDetailFragment.FACTORY.newInstance(song), sharedElement = sharedElement)
    }

    override fun onReloadRequested() {
        // After this, header fading and refresh enabling no longer follow the app bar, and only
        // onViewCreated adds the listener again.
        binding.appBar.removeOnOffsetChangedListener(offsetListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWeeklyChartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, so these values are null only when the
        // fragment has no arguments Bundle.
        val id = arguments?.getInt(ARGUMENT_GENRE_ID)
        val year = arguments?.getInt(ARGUMENT_YEAR)
        val week = arguments?.getInt(ARGUMENT_WEEK)

        if (id != null && year != null && week != null) {
            val chartGenre = ChartsGenre.findById(id)
            presenter.setGenre(chartGenre)

            presenter.loadGenrePage(year, week, chartGenre.style)
            presenter.loadStyleGenres(chartGenre.style)

            // The ALL genre hides the genre label and uses the plain date text.
            if (chartGenre == ChartsGenre.ALL) {
                binding.tvWeeklyChartGenre.setGone()
                binding.dateText.text = getString(R.string.charts_date_all)
            } else {
                binding.tvWeeklyChartGenre.text = getString(chartGenre.displayNameId)

                // Other genres put their display name directly before the same date string, with
                // no separator added here.
                val dateString = getString(chartGenre.displayNameId) + getString(R.string.charts_date_all)
                binding.dateText.text = dateString
            }

            binding.weeklyChartRetry.setOnRetryButtonClickListener(RetryClickListener(this, chartGenre, year, week))
        } else {
            // The setup below still runs after closeScreen is requested.
            closeScreen()
        }

        // toolbar
        val navigationIcon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_arrow_back_black_24dp)
        binding.toolbarWeeklyChart.navigationIcon = navigationIcon
        binding.toolbarWeeklyChart.setNavigationOnClickListener { closeScreen() }

        binding.rvWeeklyCharts.adapter = adapter

        // Created after the adapter is attached, and it calls loadMoreListener, which asks the
        // presenter for more songs.
        loadMoreHelper = LoadMoreHelper(loadMoreListener, binding.rvWeeklyCharts)

        binding.rvWeeklyCharts.addItemSpacing(10, 20, 20, 20, 20)

        applyStatusBarPadding(baseActivity, binding.layoutWeeklyChartAppbar)
        // Both the header and the toolbar are padded by the status bar height, which is why
        // AppBarOffsetListener subtracts that height from its scroll range.
        applyStatusBarPadding(baseActivity, binding.toolbarWeeklyChart)

        // This button only changes visibility and calls no presenter method: a non-empty subtitle
        // shows the list, otherwise the progress bar is shown.
        binding.retryButton.setOnClickListener {
            if (!binding.subtitleText.text.isNullOrEmpty()) {
                binding.rvWeeklyCharts.setVisible()
                binding.pbWeeklyChart.setGone()
                binding.weeklyChartRetry.setGone()
            } else {
                binding.weeklyChartRetry.setGone()
                binding.rvWeeklyCharts.setGone()
                binding.pbWeeklyChart.setVisible()
            }
        }

        // This layout can only be pulled when the app bar is fully expanded, because
        // AppBarOffsetListener enables it at offset 0 only.
        binding.innerRefreshLayout.setOnRefreshListener {
            presenter.resetAndReload()
        }

        binding.appBar.addOnOffsetChangedListener(offsetListener)

        binding.weekSelector.setOnPreviousClickedListener(PreviousWeekListener(this))

        binding.weekSelector.setOnNextClickedListener(NextWeekListener(this))

        // Called last, once all views and listeners are set up.
        presenter.onAttach()
    }

    override fun onPlayableItemsSelect(playableItem: PlayableItem, list: List<PlayableItem>) {
        // Passes the whole list along with the chosen item.
        presenter.playItem(playableItem, list)
    }

    companion object {
        private const val ARGUMENT_YEAR: String = "YEAR"
        private const val ARGUMENT_WEEK: String = "WEEK"
        private const val ARGUMENT_GENRE_ID: String = "GENRE_ID"
    }
}
