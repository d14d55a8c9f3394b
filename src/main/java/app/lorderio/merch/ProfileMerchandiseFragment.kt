/*
 * Shows one user's merchandise in a two-column grid, driven by an injected presenter. onCreate
 * reads the user id from the arguments or the saved state. onViewCreated then attaches the
 * presenter, passes it that id, builds the adapter and list, and only then asks for the first
 * load. The presenter replies through the MerchandiseListView callbacks, which hand MerchState
 * lists to the adapter: real items go in a grid, while a single loading, empty or error row goes
 * in a linear list. Tapping an item opens a dialog for its short link.
 */
package app.lorderio.merch

import app.adapter.GridSpacingItemDecoration
import app.adapter.MerchAdapter
import app.binding.FrameRecyclerBinding
import app.merchandise3.MerchandiseListContract
import app.model.MerchState
import app.support.LoadMoreHelper
import app.support.MerchandiseDialog
import app.util.dpToPx

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ProfileMerchandiseFragment : Hilt_ProfileMerchandiseFragment(), MerchandiseListView,
    MerchAdapter.MerchClickListener {

    companion object

    private var binding by LifecycleAwareViewBinding<FrameRecyclerBinding>(null)

    @Inject
    lateinit var presenter: MerchandiseListContract
    override fun getScreenName(): String = "Profile merchandise"
    lateinit var merchAdapter: MerchAdapter
    lateinit var userId: String

    override fun onRetryClicked() { presenter.load() }

    override fun onMerchClicked(merch: Merchandise) { MerchandiseDialog.showMerchandiseDialog(requireContext(), merch.shortLink) }

    /**
     * Arguments take priority over the saved state. The id must be found here, because
     * onViewCreated reads userId without a check. If no id is found, navigateBack is called and
     * userId is left unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = if (arguments != null) arguments else savedInstanceState
        val id = args?.getString("KEY_FAN_CLUB_ID")
        if (id != null) {
            userId = id
            return
        }
        navigateBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.frame_recycler, container, false)
        // The binding is built by hand, so a missing itemList throws at once. The root view must
        // also be a FrameLayout, or the cast below fails.
        val itemList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.itemList)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.itemList))
        binding = FrameRecyclerBinding(view as FrameLayout, itemList)
        return binding.rootFrame
    }

    override fun onDestroyView() {
        // This detach pairs with the attach in onViewCreated, so the presenter is attached only
        // while a view exists.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onAttach()
        presenter.setUserId(userId)

        // Two columns: screen width minus the side margins and the gap between columns
        val displayMetrics = DisplayMetrics()
        val windowManager = binding.itemList.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // For example, if dpToPx returns 40 for 20f and 20 for 10f on a screen 1080 pixels wide,
        // itemW is (1080 - 80 - 20) / 2 = 490.
        val itemW = (displayMetrics.widthPixels - binding.itemList.dpToPx(20f) * 2 - binding.itemList.dpToPx(10f)) / 2

        with(binding) {
            merchAdapter = MerchAdapter(this@ProfileMerchandiseFragment, itemW)
            itemList.adapter = merchAdapter
            itemList.layoutManager = GridLayoutManager(itemList.context, 2)
            LoadMoreHelper({ presenter.loadNextPage() }, itemList, 10)
            itemList.addItemDecoration(GridSpacingItemDecoration(10, 20, 20))
        }
        // The load comes last because its results go straight to merchAdapter, which must already
        // exist at that point.
        presenter.load()
    }

    override fun refreshUser(user: User) {
        presenter.setUserId(user.id)
        presenter.refresh()
    }

    override fun showMerchandise(merchList: List<MerchState>) {
        with(binding)
        {
            // The placeholder states swap in a linear manager. This check brings the grid back
            // after them, but keeps the current manager across ordinary list updates.
            if (itemList.layoutManager !is GridLayoutManager) {
                itemList.layoutManager = GridLayoutManager(context, 2)
            }
        }
        merchAdapter.submitList(merchList)
    }

    override fun showEmpty() {
        with(binding) {
            // A single full-width Empty row replaces whatever list was showing. showMerchandise
            // later restores the grid.
            itemList.layoutManager = LinearLayoutManager(requireContext())
            merchAdapter.submitList(listOf(MerchState.Empty))
        }
    }

    override fun showLoading() {
        with(binding) {
            itemList.layoutManager = LinearLayoutManager(requireContext())
            merchAdapter.submitList(listOf(MerchState.Loading))
        }
    }

    fun onLoadingFinished() {}

    override fun showError() {
        with(binding)
        {
            // The Error row is the one onRetryClicked reacts to by asking the presenter to load
            // again.
            itemList.layoutManager = LinearLayoutManager(requireContext())
            merchAdapter.submitList(listOf(MerchState.Error))
        }
    }
}
