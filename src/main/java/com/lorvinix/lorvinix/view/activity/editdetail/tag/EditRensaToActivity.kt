/*
 * Lets the user pick tags for a playlist. onCreate inflates chip_filter_page, binds its views by
 * hand into CoordinatorContentBinding2 and sets up the tag list with RensaToAdapter. It then
 * passes the "EDIT_PLAYLIST_TAG" list from the intent to the presenter and asks the presenter to
 * load the playlist tags. The RensaToView overrides switch the page among the loading, content and
 * retry panels, update the title count and fill the adapter. Checking a tag in the list goes to
 * presenter.selectTag. Selected tags appear as checked chips whose view id is the tag id, and
 * onTagClicked uses that id to find the chip to remove.
 */
package com.lorvinix.lorvinix.view.activity.editdetail.tag

import app.adapter.RensaToAdapter
import app.adapter.PlaylistCategoryItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ChipFilterPageBinding
import app.binding.CoordinatorContentBinding2
import app.binding.CoordinatorTabBinding
import app.binding.ToolbarContainerBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.RensaTo
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault
import app.account.ActionRouter
import dagger.hilt.android.AndroidEntryPoint
import app.edittag.EditRensaToBaseActivity
import app.edittag.RensaToView
import app.edittag.TagCheckListener
import javax.inject.Inject
import app.ui.listeners.ActionClickListener
import app.ui.listeners.ClickRouter
import app.ui.listeners.ClickRouter2
import rensato.selection.RensaToContract
import app.presenter.SwitchingCallback
import app.util.addItemSpacing
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState

@AndroidEntryPoint
class EditRensaToActivity : EditRensaToBaseActivity(), RensaToView, RensaToAdapter.TagListener {

    companion object {
        /**
         * Count shown in the title before showMessage supplies a real one.
         */
        const val INITIAL_COUNT = 0
    }

    override fun getScreenName(): String =
        "Edit playlist tags"

    @Inject
    lateinit var presenter: RensaToContract
    /**
     * Created in onCreate; calling showTags before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tagAdapter: RensaToAdapter
    lateinit var binding: CoordinatorContentBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the layout by hand; a missing view fails with its resource name.
        val view = layoutInflater.inflate(R.layout.chip_filter_page, null, false)
        val pageView = ViewBindings.findChildViewById<View>(view, R.id.pageView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pageView))
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(pageView, R.id.contentLayout)
            ?: throw NullPointerException("Missing required view with ID: " + pageView.resources.getResourceName(R.id.contentLayout))
        val bottomButton = ViewBindings.findChildViewById<PageBottomButton>(pageView, R.id.save)
            ?: throw NullPointerException("Missing required view with ID: " + pageView.resources.getResourceName(R.id.save))
        val list = ViewBindings.findChildViewById<RecyclerView>(pageView, R.id.editRensaToList)
            ?: throw NullPointerException("Missing required view with ID: " + pageView.resources.getResourceName(R.id.editRensaToList))
        // The view itself is not kept; the lookup only makes inflation fail early if the view is
        // missing.
        ViewBindings.findChildViewById<TextView>(pageView, R.id.editRensaToTextView)
            ?: throw NullPointerException("Missing required view with ID: " + pageView.resources.getResourceName(R.id.editRensaToTextView))
        val editTagScrollview = ViewBindings.findChildViewById<HorizontalScrollView>(pageView, R.id.editTagScrollview)
            ?: throw NullPointerException("Missing required view with ID: " + pageView.resources.getResourceName(R.id.editTagScrollview))
        val loading = ViewBindings.findChildViewById<ProgressBar>(pageView, R.id.loading)
            ?: throw NullPointerException("Missing required view with ID: " + pageView.resources.getResourceName(R.id.loading))
        val retryLayout = ViewBindings.findChildViewById<DefaultFault>(pageView, R.id.retryLayout)
            ?: throw NullPointerException("Missing required view with ID: " + pageView.resources.getResourceName(R.id.retryLayout))
        val pageRoot = pageView as ConstraintLayout
        val toolbarView = ViewBindings.findChildViewById<View>(pageView, R.id.headerView)
            ?: throw NullPointerException("Missing required view with ID: " + pageView.resources.getResourceName(R.id.headerView))
        // Binds headerView; its includedBinding.root is the view whose title and navigation click
        // listener are set below.
        val emptyState = ToolbarContainerBinding.bind(toolbarView)
        val chips = ViewBindings.findChildViewById<ChipGroup>(pageView, R.id.chips)
            ?: throw NullPointerException("Missing required view with ID: " + pageView.resources.getResourceName(R.id.chips))
        // The arguments are positional, so their order must match the constructor's parameter
        // list.
        val contentPanel = ChipFilterPageBinding(
            pageRoot, contentLayout, bottomButton, list, editTagScrollview, loading, retryLayout, emptyState, chips
        )
        val tabView = ViewBindings.findChildViewById<View>(view, R.id.tabView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tabView))
        CoordinatorTabBinding.bind(tabView)
        val root = view as CoordinatorLayout
        binding = CoordinatorContentBinding2(root, contentPanel)
        setContentView(root)

        with(binding.contentPanel.list) {
            // Vertical and not reversed, so tags run top to bottom in adapter order.
            layoutManager = LinearLayoutManager(this@EditRensaToActivity, RecyclerView.VERTICAL, false)
            tagAdapter = RensaToAdapter(this@EditRensaToActivity)
            addItemSpacing(20, 0, 0, 20, 0)
            adapter = tagAdapter
        }

        binding.contentPanel.bottomButton.setOnClickListener(ClickRouter2(this, 13))

        with(binding.contentPanel.emptyState.includedBinding.root) {
            // With INITIAL_COUNT, getString formats zero into category_selected_title, and the
            // title shows that until showMessage replaces it.
            title = getString(R.string.category_selected_title, INITIAL_COUNT)
            setNavigationOnClickListener(ClickRouter(this@EditRensaToActivity, 8))
        }

        applyStatusBarPadding(this, binding.contentPanel.emptyState.root)

        // Null when the intent has no such extra; the value goes to the presenter unchanged.
        val rensaTo = intent.getParcelableArrayListExtra<RensaTo>("EDIT_PLAYLIST_TAG")
        presenter.showTags(rensaTo)
        presenter.loadPlaylistTags()
    }

    override fun showProgress() {
        // showProgress, hideProgress and onRetry each leave exactly one of loading, contentLayout
        // and retryLayout visible, in that order.
        binding.contentPanel.run {
            contentLayout.setGone()
            retryLayout.setGone()
            loading.setVisible()
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        // Only the chip scroll row changes here; the three main panels keep their current state.
        binding.contentPanel.editTagScrollview.setVisibleState(visible)
    }

    override fun hideProgress() {
        binding.contentPanel.run {
            contentLayout.setVisible()
            retryLayout.setGone()
            loading.setGone()
        }
    }

    override fun showMessage(releasedCount: Int) {
        // For example, a count of 3 formats category_selected_title with 3, replacing the initial
        // zero title.
        binding.contentPanel.emptyState.includedBinding.root.title = getString(R.string.category_selected_title, releasedCount)
    }

    override fun onRetry() {
        binding.contentPanel.run {
            contentLayout.setGone()
            retryLayout.setVisible()
            loading.setGone()
        }
        // The retry listener is attached only when the retry panel is shown, not in onCreate.
        binding.contentPanel.retryLayout.setOnRetryButtonClickListener(ActionClickListener(this, 16))
    }

    override fun showEmptyState() {
        // Only a short toast; panel visibility is left as it was.
        Toast.makeText(this, getString(R.string.category_empty_view_title), Toast.LENGTH_SHORT).show()
    }

    override fun showTags(items: List<PlaylistCategoryItem>) {
        tagAdapter.submitList(items)
    }

    override fun onTagChecked(rensaTo: RensaTo, selected: Boolean, selectionHandled: SwitchingCallback) {
        presenter.selectTag(rensaTo, selected, ActionRouter(selectionHandled, 9))
    }

    override fun onTagSelected(tag: RensaTo) {
        val chip = LayoutInflater
            .from(this)
            .inflate(R.layout.layout_split_chip, binding.contentPanel.chips, false)
            .findViewById<Chip>(R.id.chip_item)
            .apply {
                // The checked state is set before the listener is attached, so this initial check
                // does not reach TagCheckListener.
                isChecked = true
                // The tag id becomes the view id that onTagClicked looks up. Selecting the same
                // tag twice adds two chips with one id, and that lookup returns the first one it
                // finds.
                id = tag.id
                text = tag.name
                setOnCheckedChangeListener(TagCheckListener(this@EditRensaToActivity, tag, 0))
            }

        binding.contentPanel.chips.addView(chip)
    }

    override fun onTagClicked(tag: RensaTo) {
        val chip = binding.contentPanel.chips.findViewById<Chip>(tag.id)
        binding.contentPanel.chips.removeView(chip)
    }
}
