/*
 * Presents a sheet for picking merchandise, switching between loading, empty, retry and content
 * states by hiding and showing child views. The listener comes from the hosting context when that
 * context implements MerchandiseSelectListener. onCreateView binds the layout's views by hand.
 * onViewCreated then builds the adapter with the current merchandise id, wires the load-more
 * helper and buttons, shows loading and asks the presenter to refresh. After that,
 * showMerchandiseList feeds each page to the adapter.
 */
package app.merch3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ButtonEmptyListBinding
import app.callbacks.DispatchingCallback
import app.merchandise.MerchandiseContract
import app.model.SelectableMerchAdapter
import app.presenter2.ActionHandler
import app.support.LoadMoreHelper
import app.ui.listeners.ClickRouter
import app.ui.listeners.SecondaryClickListener
import app.util.setGone
import app.util.setVisible
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MerchandiseSelectSheet : DetailFragment(), MerchandiseSelectView {

    @Inject
    lateinit var presenter: MerchandiseContract

    private lateinit var loadMoreHelper: LoadMoreHelper
    private lateinit var merchandiseSelectAdapter: SelectableMerchAdapter
    /**
     * Assigned in onCreateView and read by onViewCreated and every show method.
     */
    private var binding by LifecycleAwareViewBinding<ButtonEmptyListBinding>(null)
    var listener: MerchandiseSelectListener? = null
    private val loadMoreListener = DispatchingCallback(this, 9)

    /**
     * Shows the progress bar inside the container. showRetry uses the same container but swaps the
     * bar for the retry button.
     */
    override fun showLoading() {
        binding.run {
            recyclerView.setGone()
            empty.setGone()
            button.setGone()
            progressBar.setVisible()
            container.setVisible()
        }
    }

    /**
     * Empty and content both hide the container, leaving only the empty view or only the list
     * visible.
     */
    override fun showEmpty() {
        binding.run {
            recyclerView.setGone()
            empty.setVisible()
            button.setGone()
            progressBar.setGone()
            container.setGone()
        }
    }

    override fun showContent() {
        binding.run {
            recyclerView.setVisible()
            empty.setGone()
            button.setGone()
            progressBar.setGone()
            container.setGone()
        }
    }

    override fun showRetry() {
        binding.run {
            recyclerView.setGone()
            empty.setGone()
            button.setVisible()
            progressBar.setGone()
            container.setVisible()
        }
    }

    /**
     * The listener is set only when the context implements the interface, and before
     * super.onAttach. Otherwise it keeps any value assigned from outside.
     */
    override fun onAttach(context: Context) {
        if (context is MerchandiseSelectListener) {
            listener = context
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the sheet theme during creation, before any view is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme_Hint)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching, then looks up each required child in turn. missingId always
        // holds the id being looked up, so the first absent view is the one the exception names.
        val view = inflater.inflate(R.layout.button_empty_list, container, false)
        // Id of the child view looked up last, reported if it is missing
        var missingId = R.id.merchandiseSelectSheetButton
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.merchandiseSelectSheetButton)
        if (button != null) {
            missingId = R.id.retryLoadingLayout
            val retryLoadingLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.retryLoadingLayout)
            if (retryLoadingLayout != null) {
                missingId = R.id.merchandiseSelectSheetEmpty
                val empty = ViewBindings.findChildViewById<DefaultEmpty>(view, R.id.merchandiseSelectSheetEmpty)
                if (empty != null) {
                    missingId = R.id.merchandiseSelectSheetProgressBar
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.merchandiseSelectSheetProgressBar)
                    if (progressBar != null) {
                        missingId = R.id.merchandiseSelectSheetRecyclerView
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.merchandiseSelectSheetRecyclerView)
                        if (recyclerView != null) {
                            // The root is cast to LinearLayoutCompat, so a layout with another
                            // root type throws ClassCastException here.
                            binding = ButtonEmptyListBinding(view as LinearLayoutCompat, button, retryLoadingLayout, empty, progressBar, recyclerView)
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null. For example, if the empty view is absent,
        // missingId is merchandiseSelectSheetEmpty and that resource name is reported.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when no arguments were set; the value is passed to the adapter as is.
        val currentMerchId = arguments?.getString(MERCHANDISE_ID)
        merchandiseSelectAdapter = SelectableMerchAdapter(currentMerchId, ActionHandler(this, 13))

        binding.run {
            recyclerView.adapter = merchandiseSelectAdapter
            loadMoreHelper = LoadMoreHelper(loadMoreListener, recyclerView)
            button.setOnClickListener(SecondaryClickListener(this@MerchandiseSelectSheet, 23))
            empty.setOnButtonClickListener(ClickRouter(this@MerchandiseSelectSheet, 24))
        }

        // Shows the loading state before requesting the first page.
        showLoading()
        presenter.refresh()
    }

    companion object {
        const val MERCHANDISE_ID = "MERCHANDISE_ID"
    }

    override fun showMerchandiseList(merchList: List<Merchandise>) {
        // Each call replaces the adapter's list and clears the load-more loading flag.
        merchandiseSelectAdapter.submitList(merchList)
        loadMoreHelper.isLoading = false
    }

}
