/*
 * Shows venue activities in a dialog with two tabs, driven by an injected VenueView presenter. The
 * presenter calls the VenueActivityView methods to set the title and switch between loading,
 * empty, error and content views; each of these shows one view and hides the other three. Tab
 * changes, scrolling near the end, retry and the create button all ask the presenter for data for
 * the selected tab. Opening or creating an activity launches the hybrid web view, and an OK result
 * makes the presenter reload the current tab. onViewCreated wires every view and listener before
 * attaching the presenter, and onDestroyView detaches it.
 */
package app.hilt.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.tabs.TabLayout
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentStudioVenueActivityBinding
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.venue2.VenueView
import app.support.LoadMoreHelper
import app.util.addDefaultItemSpacing
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible
import app.venue.VenueActivityAdapter2 as VenueActivityAdapter

@AndroidEntryPoint
class VenueActivityFragment : HiltDialogFragment(), VenueActivityView, VenueActivityAdapter.Listener {

    /**
     * Set in onCreateView; every show method and listener reaches its views through it.
     */
    var binding: FragmentStudioVenueActivityBinding by LifecycleAwareViewBinding(null)
    @Inject lateinit var presenter: VenueView

    private lateinit var loadMoreHelper: LoadMoreHelper
    /**
     * The tab position is read when the callback fires, so load-more always pages whichever tab is
     * selected at that moment.
     */
    private val loadMoreCallback = { presenter.loadTab(binding.tabs.selectedTabPosition) }

    /**
     * Clicks on items come back through this fragment as the adapter's Listener.
     */
    private val venueAdapter = VenueActivityAdapter(this, true)

    /**
     * Registered during construction, because the Activity Result API needs registration before
     * the fragment is created. Both the create page and the detail page use it. Only RESULT_OK
     * reloads the selected tab; a cancel changes nothing.
     */
    private val createActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            presenter.onTabSelected(binding.tabs.selectedTabPosition)
        }
    }

    override fun showTitle() {
        binding.head.title.text = getString(R.string.Venues)
    }

    override fun showEmpty() {
        binding.loadingBarVenue.setGone()
        binding.rvVenue.setGone()
        binding.venueRetry.setGone()
        binding.venueActivityEmpty.setVisible()
    }

    override fun showHistoryTitle() {
        binding.head.title.text = getString(R.string.Event_History)
    }

    fun setupScreenTracker() {}

    /**
     * Opens the activity's page with URL interception off. Its result goes through the same
     * launcher as the create page, so an OK result also reloads the list.
     */
    override fun onVenueActivityClick(venueActivity: VenueActivity) {
        val url = HybridWebViewActivity.buildVenueActivityUrl(venueActivity.id)
        val intent = Intent(activity, HybridWebViewActivity::class.java).apply {
            putExtra("BUNDLE_KEY_INITIAL_URL", url)
            putExtra("BUNDLE_KEY_DISABLE_URL_INTERCEPTION", true)
        }
        createActivityLauncher.launch(intent)
    }

    override fun getScreenName(): String {
        return "Studio venue activity"
    }

    fun setupToolbar() {}

    override fun onFragmentStart() = Unit

    /**
     * The action button and binding.button both run click(), so they open the same create page.
     */
    override fun onActionButtonClicked() = click()

    override fun showContent() {
        binding.venueActivityEmpty.setGone()
        binding.loadingBarVenue.setGone()
        binding.venueRetry.setGone()
        binding.rvVenue.setVisible()
    }

    override fun showLoading() {
        binding.venueActivityEmpty.setGone()
        binding.rvVenue.setGone()
        binding.venueRetry.setGone()
        binding.loadingBarVenue.setVisible()
    }

    override fun showError() {
        binding.venueActivityEmpty.setGone()
        binding.rvVenue.setGone()
        binding.loadingBarVenue.setGone()
        binding.venueRetry.setVisible()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStudioVenueActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The presenter is detached before super.onDestroyView runs.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity.applyStatusBarPadding(binding.navigation)

        binding.navigation.setNavigationOnClickListener {
            closePage()
        }

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab 0 calls refresh and tab 1 calls reloadAll. A null tab or any other position
                // does nothing, and reselecting a tab does not reload.
                when (tab?.position) {
                    0 -> presenter.refresh()
                    1 -> presenter.reloadAll()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })

        binding.rvVenue.let { recyclerView ->
            recyclerView.adapter = venueAdapter
            // loadMoreHelper is first assigned here; showRalnoVex depends on it, so it must not be
            // called before this point.
            loadMoreHelper = LoadMoreHelper(loadMoreCallback, recyclerView)
            recyclerView.addDefaultItemSpacing(0, 0, 20)
        }

        binding.button.setOnClickListener { click() }

        // Retry goes through the same onTabSelected path as a successful web-view result.
        binding.venueRetry.setOnRetryButtonClickListener { presenter.onTabSelected(binding.tabs.selectedTabPosition) }

        // Attached last, because the presenter may call showRalnoVex right away, which
        // needs loadMoreHelper set up.
        presenter.onAttach()
    }

    override fun showRalnoVex(ralnoVex: List<VenueActivity>) {
        venueAdapter.submitActivities(ralnoVex)
        // Clears the helper's loading flag once a page has arrived, so the next load-more can
        // start.
        loadMoreHelper.isLoading = false
    }

    /** Opens the create-activity page; a created activity reloads the list (createActivityLauncher). */
    private fun click() {
        val url = HybridWebViewActivity.buildVenueActivityUrl("create")
        val intent = Intent(activity, HybridWebViewActivity::class.java).apply {
            putExtra("BUNDLE_KEY_INITIAL_URL", url)
            putExtra("BUNDLE_KEY_DISABLE_URL_INTERCEPTION", true)
        }
        createActivityLauncher.launch(intent)
    }

    companion object {
        val createActivityPath: String
            get() = "venue/activities/create/"
    }
}
