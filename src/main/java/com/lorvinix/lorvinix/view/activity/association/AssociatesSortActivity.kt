/*
 * Lets the user reorder their associates by dragging, and hands the resulting order to the
 * injected presenter when back is pressed. onCreate binds the layout by hand, attaches an
 * ItemTouchHelper to the list, and only then calls presenter.onAttach. The presenter answers
 * through the AssociationView methods here, which choose which of the list, loading bar, empty
 * view, retry view and done button are visible. The adapter and the touch helper share the
 * itemTouchHelper field: the adapter's release callback starts a drag through it, so drags can
 * start only after onCreate has set it.
 */
package com.lorvinix.lorvinix.view.activity.association

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.listeners.DispatchClickListener
import app.ui.ActivityDialogListener
import app.callbacks.ViewClickHandler2
import app.associate.AssociateSortContract
import app.association.listener.AssociatesSortHiltActivity
import app.association.listener.AssociationView
import app.association.listener.SortDialogClickListener
import app.binding.ToolbarContainerBinding
import app.binding.PageListWithActionBinding
import app.dragdrop.DragCallback
import app.dragdrop.ItemReleaseListener
import app.view.association.AssociatesSortAdapter
import app.util.applyStatusBarPadding
import app.util.addItemSpacing
import app.util.setGone
import app.util.setVisible
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Associate
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AssociatesSortActivity : AssociatesSortHiltActivity(), AssociationView {

    @Inject
    lateinit var presenter: AssociateSortContract

    /**
     * Assigned in onCreate; every visibility method below reads it, so none of them may run before
     * onCreate.
     */
    lateinit var binding: PageListWithActionBinding

    /**
     * Stays null until onCreate attaches the helper to the list, so the safe call in the adapter's
     * callback does nothing before then.
     */
    @JvmField
    var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Built at field initialisation, before itemTouchHelper is set; the callback reads the field
     * each time it fires, not when it is created.
     */
    @JvmField
    val adapter =
        AssociatesSortAdapter(object : ItemReleaseListener {
            override fun onItemReleased(viewHolder: RecyclerView.ViewHolder) {
                itemTouchHelper?.startDrag(viewHolder)
            }
        })

    override fun getScreenName() = "Sort associated user"

    /**
     * Despite its name, this shows a yes/cancel dialog asking to save changes; the two buttons go
     * to separate listener objects, built with 1 and 0.
     */
    override fun showProgress() {
        val dialog = AlertDialog.Builder(this)
            .setMessage(getString(R.string.dialog_message_save_changes_changing_confirm))
            .setPositiveButton(R.string.dialog_yes, ActivityDialogListener(this, 1))
            .setNegativeButton(R.string.dialog_cancel, SortDialogClickListener(0))
            .create()
        dialog.show()
    }

    /**
     * The adapter takes a mixed item list, so each associate is wrapped and a header row is put
     * first; with 3 associates the list holds 4 items and associate i sits at position i + 1.
     */
    override fun showAssociates(associates: List<Associate>) {
        val items = associates.map<Associate, AssociatesSortAdapter.Item> {
            AssociatesSortAdapter.Item.AssociateSortItem(it)
        }.toMutableList()
        items.add(0, AssociatesSortAdapter.Item.SortHeaderItem(R.layout.constraint_text))

        adapter.submitList(items)
    }

    /**
     * Only the empty view stays visible here, the same as in showEmptyState; the retry view is
     * shown by clearInput instead.
     */
    override fun showError() {
        binding.sortListView.setGone()
        binding.sortLoading.setGone()
        binding.sortEmpty.setVisible()
        binding.sortRetry.setGone()
        binding.sortDoneButton.setGone()
    }

    /**
     * Content state: the list and the done button show, and everything else is hidden.
     */
    override fun hideProgress() {
        binding.sortListView.setVisible()
        binding.sortLoading.setGone()
        binding.sortEmpty.setGone()
        binding.sortRetry.setGone()
        binding.sortDoneButton.setVisible()
    }

    /**
     * Loading state; the done button is not changed here and keeps whatever visibility the last
     * state gave it.
     */
    override fun refresh() {
        binding.sortListView.setGone()
        binding.sortLoading.setVisible()
        binding.sortEmpty.setGone()
        binding.sortRetry.setGone()
    }

    /**
     * Failure state: only the retry view stays visible, and its button is wired in onCreate.
     */
    override fun clearInput() {
        binding.sortListView.setGone()
        binding.sortLoading.setGone()
        binding.sortEmpty.setGone()
        binding.sortRetry.setVisible()
        binding.sortDoneButton.setGone()
    }

    /** No associates to order: the empty view stands in for the list and the done button. */
    override fun showEmptyState() {
        binding.sortListView.setGone()
        binding.sortLoading.setGone()
        binding.sortEmpty.setVisible()
        binding.sortRetry.setGone()
        binding.sortDoneButton.setGone()
    }

    /**
     * Only sets the result and does not finish the activity; whatever started this screen sees
     * RESULT_OK once it closes.
     */
    override fun onAssociateAdded() {
        setResult(Activity.RESULT_OK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.page_list_with_action, null, false)

        // Binds the layout's child views; the first one missing is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val sortDoneButton = ViewBindings.findChildViewById<PageBottomButton>(view, R.id.sortDoneButton)
            ?: throw missingView(R.id.sortDoneButton)
        val sortEmpty = ViewBindings.findChildViewById<DefaultEmpty>(view, R.id.sortEmpty)
            ?: throw missingView(R.id.sortEmpty)
        val sortListView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.sortListView)
            ?: throw missingView(R.id.sortListView)
        val sortLoading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.sortLoading)
            ?: throw missingView(R.id.sortLoading)
        val sortRetry = ViewBindings.findChildViewById<DefaultFault>(view, R.id.sortRetry)
            ?: throw missingView(R.id.sortRetry)
        val toolbarContainer = ViewBindings.findChildViewById<View>(view, R.id.headerView)
            ?: throw missingView(R.id.headerView)
        // The toolbar sits inside an included layout, so it gets its own nested binding.
        val contentBinding = ToolbarContainerBinding.bind(toolbarContainer)
        val root = view as ConstraintLayout
        binding = PageListWithActionBinding(
            root,
            sortDoneButton,
            sortEmpty,
            sortListView,
            sortLoading,
            sortRetry,
            contentBinding
        )
        setContentView(root)

        // The callback is enabled from the start, so it replaces the default back handling: back
        // sends the adapter's current order to the presenter and does not finish the activity
        // itself.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onShowListChanged(adapter.getAssociates())
            }
        })

        // Toolbar navigation is routed through a handler object built with this activity and a
        // named constant, not a lambda.
        binding.contentBinding.includedBinding.root.apply {
            title = getString(R.string.association_sort_header)
            setNavigationOnClickListener(ViewClickHandler2(this@AssociatesSortActivity, ViewClickHandler2.HANDLER_ASSOCIATIVE_SORT_BACK))
            applyStatusBarPadding(this@AssociatesSortActivity, this)
        }

        val recyclerView = binding.sortListView.apply {
            addItemSpacing(10, 0, 0, 20, 20)
        }

        // DragCallback receives the adapter, which lets it act on the adapter's list during a
        // drag.
        itemTouchHelper = ItemTouchHelper(DragCallback(adapter)).also {
            it.attachToRecyclerView(recyclerView)
        }

        recyclerView.adapter = adapter
        // The done and retry buttons both go through DispatchClickListener with this activity; the
        // numbers 6 and 5 tell the two actions apart.
        binding.sortDoneButton.setOnClickListener(DispatchClickListener(this, 6))
        binding.sortRetry.setOnRetryButtonClickListener(DispatchClickListener(this, 5))

        // Called last, once binding, adapter and touch helper are all set, because the view
        // methods the presenter drives read them.
        presenter.onAttach()
    }

    companion object {
        /**
         * RESULT_CANCELED, the result this screen has until onAssociateAdded sets RESULT_OK.
         */
        const val defaultValue = Activity.RESULT_CANCELED
    }
}
