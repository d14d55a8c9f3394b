/*
 * Shows clap cards in a staggered grid with pull-to-refresh, load-more paging, empty and fault
 * states and a background image, driven by an injected presenter through ClapCollectionView.
 * onCreateView binds the layout by hand. onViewCreated wires the toolbar, grid, adapter, listeners
 * and a shared-element exit callback, then attaches the presenter and asks for the first page.
 * Tapping a card launches ClapCardActivity with a scene transition, and the activity's result goes
 * back to the presenter. transitionInProgress is set on a card tap and cleared when the
 * shared-element exit ends, so a second tap during that window opens nothing.
 */
package app.clap.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.SharedElementCallback
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.ClapCard
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.binding.FragmentClapCollectionBinding
import app.clap.ClapCardListContract
import app.clap4.ClapCollectionAdapter
import app.support.ImagePrefetcher
import app.support.LoadMoreHelper
import app.support.BitmapLoader
import app.ui.MultiCallbackAdapter
import app.ui.listeners.ActionClickHandler
import app.ui.listeners.CallbackDispatcher
import app.ui.listeners.SwitchingClickListener
import app.util.PaletteBackground
import app.util.applyStatusBarPadding
import app.util.isAtTop
import app.util.setGone
import app.util.setGoneOrVisible
import app.util.setVisible
import app.util.setVisibleState

@AndroidEntryPoint
class ClapCollectionFragment : ClapDialogHiltFragment(), ClapCollectionView,
    ClapCollectionAdapter.CardClickListener {

    @Inject
    lateinit var presenter: ClapCardListContract

    /**
     * Handed to the adapter built in onViewCreated.
     */
    @Inject
    lateinit var frescoPrefetchHelper: ImagePrefetcher

    /**
     * Null until onViewCreated; the view callbacks reach it through ?. so any call made before
     * then does nothing.
     */
    private var adapter: ClapCollectionAdapter? = null
    /**
     * Set in onViewCreated; appendItems reads it, so items must not arrive before the view is set
     * up.
     */
    private lateinit var loadMoreHelper: LoadMoreHelper
    /**
     * Blocks a second card launch until the shared-element exit callback clears it.
     */
    var transitionInProgress: Boolean = false

    private val scrollListener = MultiCallbackAdapter(this, 2)
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started; every returned result, whatever its code, goes to the
     * presenter.
     */
    private val cardLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) {
        presenter.processCardResult(it)
    }

    /**
     * Assigned only in onCreateView.
     */
    var binding: FragmentClapCollectionBinding by LifecycleAwareViewBinding<FragmentClapCollectionBinding>(null)
        private set

    override fun getScreenName(): String = "Clap collection"

    override fun onFragmentStart() {
        // not do anything
    }

    /**
     * Hides the empty view when loading begins, so an old empty state does not stay under the
     * progress bar; list and progress visibility follow the flag through the helpers.
     */
    override fun setLoading(loading: Boolean) {
        binding.progressBar.setVisibleState(loading)
        binding.recyclerView.setGoneOrVisible(loading)
        if (loading) binding.emptyView.setGone()
    }

    override fun showEmptyView() {
        binding.emptyView.setVisible()
    }

    override fun showRetry() {
        binding.faultView.setVisible()
    }

    override fun clearCards() {
        // Releases the adapter's fetch helpers before emptying the list.
        adapter?.apply {
            releaseFetchHelpers()
            submitList(emptyList())
        }
    }

    override fun appendItems(items: List<ClapCollectionAdapter.ClapItem>) {
        // Replaces the adapter's whole list with items rather than adding to it, then clears the
        // loading flag so the helper may fire again.
        adapter?.submitList(items)
        loadMoreHelper.isLoading = false
    }

    override fun setBackgroundImage(imageUrl: String?) {
        // A null URL leaves the background as it is.
        imageUrl?.let {
            val imageView = binding.imageView
            val imageUri = Uri.parse(it)
            val loader = BitmapLoader()
            // The listener is set before fetchUrl, so it is in place when the result arrives.
            loader.listener = PaletteBackground(imageView, loader)
            loader.fetchUrl(imageUri.toString())
        }
    }

    override fun isAtTop(): Boolean {
        return binding.recyclerView.isAtTop()
    }

    override fun onPageShown() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    override fun onCardClick(clapCard: ClapCard, cardView: View) {
        // A tap while a transition is running is ignored.
        if (!transitionInProgress) {
            transitionInProgress = true
            val intent = Intent(baseActivity, ClapCardActivity::class.java)
            // The card travels as the CLAP_CARD extra, and the card view is paired with the same
            // CLAP_CARD transition name, which the target activity's shared element must use for
            // the two to match.
            intent.putExtra("CLAP_CARD", clapCard)

            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(baseActivity,
                    Pair.create(cardView, "CLAP_CARD"))
            cardLauncher.launch(intent, options)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_clap_collection, container, false)
        // Id of the first required view that could not be found
        var missingId = R.id.clapCollectionRecyclerView
        val recyclerView: RecyclerView? = ViewBindings.findChildViewById(view, R.id.clapCollectionRecyclerView)
        if (recyclerView != null) {
            missingId = R.id.clapCollectionEmptyView
            val emptyView: DefaultEmpty? = ViewBindings.findChildViewById(view, R.id.clapCollectionEmptyView)
            if (emptyView != null) {
                missingId = R.id.faultView
                val faultView: DefaultFault? = ViewBindings.findChildViewById(view, R.id.faultView)
                if (faultView != null) {
                    missingId = R.id.clapCollectionImageView
                    val imageView: ImageView? = ViewBindings.findChildViewById(view, R.id.clapCollectionImageView)
                    if (imageView != null) {
                        missingId = R.id.clapCollectionProgressBar
                        val progressBar: ProgressBar? = ViewBindings.findChildViewById(view, R.id.clapCollectionProgressBar)
                        if (progressBar != null) {
                            missingId = R.id.clapCollectionRefreshLayout
                            val refreshLayout: SVSwipeRefreshLayout? =
                                ViewBindings.findChildViewById(view, R.id.clapCollectionRefreshLayout)
                            if (refreshLayout != null) {
                                missingId = R.id.include
                                val toolbar: MaterialToolbar? = ViewBindings.findChildViewById(view, R.id.include)
                                if (toolbar != null) {
                                    binding = FragmentClapCollectionBinding(
                                        view as ConstraintLayout,
                                        recyclerView,
                                        emptyView,
                                        faultView,
                                        imageView,
                                        progressBar,
                                        refreshLayout,
                                        toolbar
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; the message gives its resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
        // Releases the adapter's fetch helpers along with the view; the field keeps the old
        // adapter until the next onViewCreated replaces it.
        adapter?.releaseFetchHelpers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            applyStatusBarPadding(baseActivity, this)
            setNavigationOnClickListener(ActionClickHandler(this@ClapCollectionFragment, 7))
        }

        // Used as the grid's span count: screen width divided by the card-height dimension with
        // integer division; for example, 1080 px / 320 px gives 3 columns.
        val itemWidth =
            resources.displayMetrics.widthPixels / resources.getDimensionPixelOffset(R.dimen.clap_card_height)

        binding.recyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(itemWidth, StaggeredGridLayoutManager.VERTICAL)
            // A new adapter is built for each view and also stored in the field, so the view
            // callbacks can reach it.
            adapter = ClapCollectionAdapter(
                frescoPrefetchHelper,
                this@ClapCollectionFragment,
                preferenceManager.language
            ).also { this@ClapCollectionFragment.adapter = it }
            loadMoreHelper = LoadMoreHelper(scrollListener, this, 6)
        }

        binding.faultView.setOnRetryButtonClickListener(SwitchingClickListener(this, 10))

        binding.refreshLayout.apply {
            setOnRefreshListener(CallbackDispatcher(this@ClapCollectionFragment, 4))
        }

        // The empty state's button loads the collection again.
        binding.emptyView.setOnButtonClickListener { presenter.refresh() }

        // Set on the host activity, whose exit callback handles the shared card view both when
        // ClapCardActivity is launched and when it returns.
        baseActivity.setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onSharedElementEnd(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                sharedElementSnapshots: MutableList<View>?
            ) {
                super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots)

                // If the arguments exist but lack FRONT_SIDE, getBoolean returns false and the
                // flip runs; if there are no arguments at all, the check is null == false and the
                // flip is skipped.
                if (arguments?.getBoolean("FRONT_SIDE") == false) {
                    sharedElements?.firstOrNull()?.apply {
                        // Turns the card from -180 back to 0 degrees over 300 ms with an
                        // overshoot, after onSharedElementStart has set it to -180.
                        animate()?.rotationY(0f)?.setDuration(300)
                            ?.setInterpolator(OvershootInterpolator())
                            ?.start()
                    }
                }
                // Cleared at the end of every transition, whichever side is shown, so the next
                // card tap is accepted.
                transitionInProgress = false
            }

            override fun onSharedElementStart(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                sharedElementSnapshots: MutableList<View>?
            ) {
                super.onSharedElementStart(sharedElementNames, sharedElements, sharedElementSnapshots)

                if (arguments?.getBoolean("FRONT_SIDE") == false) {
                    sharedElements?.firstOrNull()?.apply {
                        // Starts the card turned to its back; a camera distance of 8000 times
                        // density (22000 at density 2.75) reduces perspective distortion during
                        // the Y rotation.
                        rotationY = -180F
                        cameraDistance = 8000 * resources.displayMetrics.density
                    }
                }
            }
        })

        // The first page is requested only after the presenter is attached and all listeners and
        // the load-more helper exist.
        presenter.onAttach()
        presenter.loadNextPage()
    }

    companion object
}
