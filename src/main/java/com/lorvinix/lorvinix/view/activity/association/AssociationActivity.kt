/*
 * Shows the user's association, with name and description inputs, a counter text and a paged list
 * of associates that can be removed one at a time. onCreate binds the layout by hand, sends clicks
 * on the toolbar and inputs to listener objects built from this activity and an action number,
 * attaches the adapter and a LoadMoreHelper to the list, then calls presenter.onAttach. The
 * presenter answers through the AssociationListView methods, and each showAssociates call replaces
 * the list and clears the helper's loading flag. RESULT_OK is set when the presenter calls dismiss
 * or when ConfirmCallback fires.
 */
package com.lorvinix.lorvinix.view.activity.association

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.listeners.ClickRouter
import app.ui.listeners.ClickRouter2
import app.ui.listeners.ActionClickListener
import app.ui.listeners.MultiActionClickListener
import app.presenter2.CallbackAdapter
import app.associate.AssociationEditContract
import app.association.listener.ForwardingCallback
import app.association.listener.AssociateRemoveListener
import app.association.listener.AssociationDialogClickListener
import app.association.listener.AssociationListView
import app.association.listener.AssociationHiltActivity
import app.binding.ToolbarContainerBinding
import app.binding.EditingTextBinding
import app.support.LoadMoreHelper
import app.view.association.VerticalAssociateAdapter
import app.fragments.SearchUserDialog
import app.util.applyStatusBarPadding
import app.util.addDefaultItemSpacing
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Associate
import com.lorvinix.lorvinix.view.widget.EditingInputTextRed
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AssociationActivity : AssociationHiltActivity(), AssociationListView,
    VerticalAssociateAdapter.OnAssociateClickListener {

    @Inject
    lateinit var presenter: AssociationEditContract

    lateinit var binding: EditingTextBinding

    /**
     * Assigned in onCreate; showAssociates writes to it, so the presenter must not deliver a list
     * before onCreate has run.
     */
    lateinit var loadMoreAssociateHelper: LoadMoreHelper

    /**
     * Receives this activity as its click listener, so item clicks come back to onAssociateClick.
     */
    @JvmField
    val adapter = VerticalAssociateAdapter(this)

    /**
     * Handed to LoadMoreHelper in onCreate.
     */
    @JvmField
    val listener = ForwardingCallback(this, 0)

    override fun getScreenName() = "My Association"

    /**
     * Asks for confirmation first and names the associate's user in the message; the removal
     * itself is left to AssociateRemoveListener, which gets this activity and the associate.
     */
    override fun onAssociateClick(associate: Associate) {
        val dialog = AlertDialog.Builder(this)
            .setMessage(getString(R.string.dialog_remove_member, associate.toUser.username))
            .setPositiveButton(
                getString(R.string.dialog_yes),
                AssociateRemoveListener(this, associate)
            )
            .setNegativeButton(getString(R.string.dialog_cancel), AssociationDialogClickListener())
            .create()
        dialog.show()
    }

    override fun showMessage(message: String?) {
        // A null message falls back to the default string, so the field is never left with a null
        // text.
        binding.descriptionInput.inputText.text = message ?: getString(R.string.association_message_default_value)
    }

    override fun showAssociates(associates: List<Associate>) {
        val items = associates.map<Associate, VerticalAssociateAdapter.Item> {
            VerticalAssociateAdapter.Item.AssociateItem(it)
        }.toMutableList()
        // An empty result still gives the list one row: a button item instead of nothing.
        if (items.isEmpty()) {
            items.add(VerticalAssociateAdapter.Item.ButtonItem())
        }

        adapter.submitList(items)

        // Cleared after each submitted page so the helper can ask for the next one; while it stays
        // true, no further load is requested.
        loadMoreAssociateHelper.isLoading = false
    }

    /**
     * Registered during field initialisation, which keeps the registration ahead of the activity
     * reaching STARTED, as registerForActivityResult requires.
     */
    @JvmField
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackAdapter(this, 1))

    override fun dismiss() {
        // Only records the result; the activity stays open.
        setResult(Activity.RESULT_OK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.editing_text, null, false)

        // Binds the layout's child views; the first one missing is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val nameInput = ViewBindings.findChildViewById<EditingInputTextRed>(view, R.id.nameInput)
            ?: throw missingView(R.id.nameInput)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.associationRecyclerView)
            ?: throw missingView(R.id.associationRecyclerView)
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.associationHeaderView)
            ?: throw missingView(R.id.associationHeaderView)
        val headerBinding = ToolbarContainerBinding.bind(headerView)
        val descriptionInput = ViewBindings.findChildViewById<EditingInputTextRed>(view, R.id.descriptionInput)
            ?: throw missingView(R.id.descriptionInput)
        val counterText = ViewBindings.findChildViewById<TextView>(view, R.id.counterText)
            ?: throw missingView(R.id.counterText)
        val root = view as ConstraintLayout
        // The toolbar comes from an included layout, so it is wrapped in its own binding before
        // the screen binding is built.
        binding = EditingTextBinding(root, nameInput, recyclerView, headerBinding, descriptionInput, counterText)
        setContentView(root)

        binding.headerBinding.includedBinding.root.apply {
            title = getString(R.string.association_title)
            setNavigationIcon(R.drawable.ic_back_arrow_white)
            setNavigationOnClickListener(ClickRouter(this@AssociationActivity, 4))
            applyStatusBarPadding(this@AssociationActivity, this)
        }

        // Each view gets a separate listener class built with this activity and an action number;
        // counterText and nameInput share the number 6 but use different classes.
        binding.descriptionInput.setOnClickListener(ClickRouter2(this, 8))
        binding.counterText.setOnClickListener(ActionClickListener(this, 6))
        binding.nameInput.setOnClickListener(MultiActionClickListener(this, 6))

        binding.recyclerView.apply {
            adapter = this@AssociationActivity.adapter
            // The helper is created inside apply, so it is given the same RecyclerView that just
            // received the adapter.
            loadMoreAssociateHelper = LoadMoreHelper(listener, this)
            addDefaultItemSpacing(0, 0, 0, 0, 16)
        }

        // Called after the binding, adapter and load helper exist, because showAssociates and
        // showMessage depend on all three.
        presenter.onAttach()
    }

    companion object {
        /**
         * RESULT_CANCELED, the result this screen has until dismiss or ConfirmCallback sets
         * RESULT_OK.
         */
        const val defaultValue = Activity.RESULT_CANCELED
    }

    /**
     * A nested class, not an inner one, so it holds the activity in an explicit field and reaches
     * the presenter through it.
     */
    class ConfirmCallback(
        @JvmField val activity: AssociationActivity
    ) : SearchUserDialog.DismissListener {
        /**
         * Marks the screen as changed and then asks the presenter to reload, so the list can pick
         * up what the search dialog changed.
         */
        override fun onDismiss() {
            activity.setResult(Activity.RESULT_OK)
            activity.presenter.reloadAssociates()
        }
    }
}
