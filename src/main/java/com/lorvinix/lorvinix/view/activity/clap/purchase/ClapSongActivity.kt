/*
 * Runs the screen for clapping a song: it builds its view tree by hand, lists in-app products for
 * single selection, and then swaps in a comment step held in a ViewStub. The injected presenter
 * drives the screen through the ClapPurchaseView callbacks, which toggle views, fill texts and
 * images, show dialogs and toasts, or close the activity. User input flows back through tagged
 * click listeners built from this activity and an integer code, through onItemClick, and through a
 * watcher on the comment field. The presenter is attached once the layout is set and detached in
 * onDestroy. Callbacks that read step2StubBinding work only after hideLoading has inflated the
 * stub, and the product-list callbacks do nothing until showProducts installs an
 * IapProductAdapter, because they cast with as?.
 */
package com.lorvinix.lorvinix.view.activity.clap.purchase

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.ClapCard
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.purchase.IAPProduct
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.binding.ListPageBinding as ClapSongContentBinding
import app.binding.CoordinatorContentBinding
import app.binding.CoordinatorTabBinding
import app.binding.EditCommentBinding
import app.binding.ToolbarContainerBinding
import app.callbacks.ClickDispatcher
import app.callbacks.DialogClickHandler
import app.clap5.ClapView
import app.click.ActionClickListener
import app.hilt.activity2.ClapPurchaseView
import app.hilt.activity2.ClapRunnable
import app.hilt.activity2.ClapStep2InflateListener
import app.hilt.activity2.HiltBaseActivity
import hint.BottomHintDialog
import iap.IapProductAdapter
import app.support.AppHelper
import app.support.LoadState
import app.support.SpacingItemDecoration
import app.support.StatusBarWorkaround
import app.ui.listeners.ActionClickHandler
import app.ui.listeners.ActionDialogListener
import app.ui.listeners.TaggedViewClickListener
import app.ui.listeners.ViewClickHandler
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import app.util.setVisibleState
import app.util.showKeyboard
import app.ralnovex.DialogCallbackListener

@AndroidEntryPoint
class ClapSongActivity : HiltBaseActivity(), ClapPurchaseView, IapProductAdapter.ProductSelectionListener {

    /**
     * Filled in by Hilt before the onCreate body runs; it is attached after setContentView and
     * detached in onDestroy.
     */
    @Inject
    lateinit var presenter: ClapView

    /**
     * Set once in onCreate; it joins the coordinator root with the hand-built content binding, and
     * all later view access goes through binding.content.
     */
    lateinit var binding: CoordinatorContentBinding

    /**
     * Holds the comment-step views. Nothing in this class assigns it, so it must be set while
     * emptyStub inflates. Any read before then throws UninitializedPropertyAccessException.
     */
    lateinit var step2StubBinding: EditCommentBinding

    /**
     * A Handler built without a Looper binds to the thread that constructs the activity, so the
     * comment watcher's runnables run back on that thread's queue.
     */
    val handler = Handler()

    val debounceDelay = 3000

    override fun getScreenName() = "Clap song"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false, so the tree stays detached until
        // setContentView installs it below.
        val rootView = layoutInflater.inflate(R.layout.clap_song_content, null, false)
        // Each lookup below throws NullPointerException naming the missing resource id, so a
        // layout that lacks any required view fails here in onCreate rather than at first use.
        val contentView = ViewBindings.findChildViewById<View>(rootView, R.id.contentView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.contentView))
        val actionContainer = ViewBindings.findChildViewById<LinearLayout>(contentView, R.id.actionContainer)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.actionContainer))
        val coverImage = ViewBindings.findChildViewById<SimpleDraweeView>(contentView, R.id.coverImage)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.coverImage))
        val bottomButton = ViewBindings.findChildViewById<PageBottomButton>(contentView, R.id.clapSongBottomButton)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.clapSongBottomButton))
        // The result is discarded; this lookup only checks that the frame layout exists.
        ViewBindings.findChildViewById<FrameLayout>(contentView, R.id.clapSongFrameLayout)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.clapSongFrameLayout))
        val primaryButton = ViewBindings.findChildViewById<MaterialButton>(contentView, R.id.primaryButton)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.primaryButton))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(contentView, R.id.clapSongRecyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.clapSongRecyclerView))
        val loadingIndicator = ViewBindings.findChildViewById<ProgressBar>(contentView, R.id.loadingIndicator)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.loadingIndicator))
        val secondaryButton = ViewBindings.findChildViewById<MaterialButton>(contentView, R.id.secondaryButton)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.secondaryButton))
        val pageProgress = ViewBindings.findChildViewById<ProgressBar>(contentView, R.id.pageProgress)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.pageProgress))
        val titleText = ViewBindings.findChildViewById<TextView>(contentView, R.id.clapSongTitleText)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.clapSongTitleText))
        val messageText = ViewBindings.findChildViewById<TextView>(contentView, R.id.songNameView)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.songNameView))
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(contentView, R.id.clapSongContentLayout)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.clapSongContentLayout))
        val emptyStub = ViewBindings.findChildViewById<ViewStub>(contentView, R.id.emptyStub)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.emptyStub))
        val toolbarView = ViewBindings.findChildViewById<View>(contentView, R.id.headerView)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.headerView))
        val toolbarInclude = ToolbarContainerBinding.bind(toolbarView)
        // contentView is cast to FrameLayout, so a layout whose content root has another type
        // throws ClassCastException here.
        val content = ClapSongContentBinding(
            contentView as FrameLayout,
            actionContainer,
            coverImage,
            bottomButton,
            primaryButton,
            recyclerView,
            loadingIndicator,
            secondaryButton,
            pageProgress,
            titleText,
            messageText,
            contentLayout,
            emptyStub,
            toolbarInclude
        )
        val tabView = ViewBindings.findChildViewById<View>(rootView, R.id.tabView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tabView))
        // Bound only to check the tab view; the returned binding is not kept.
        CoordinatorTabBinding.bind(tabView)
        binding = CoordinatorContentBinding(rootView as CoordinatorLayout, content)
        // Registered before setContentView and before the presenter can call hideLoading, so the
        // listener sees the stub's one inflate.
        binding.content.emptyStub.setOnInflateListener(ClapStep2InflateListener(this))
        setContentView(binding.root)
        // Attached only once the layout is the content view, so view callbacks it triggers find
        // bound views; the song from the extras is handed over after this.
        presenter.onAttach()

        applyStatusBarPadding(this, binding.content.toolbarInclude.root)

        with(binding.content.toolbarInclude.includedBinding.root) {
            setTitle(getString(R.string.clap_song_title))
            setNavigationIcon(R.drawable.ic_nav_close)
            setNavigationOnClickListener(TaggedViewClickListener(this@ClapSongActivity, 7))
        }

        // If the extras or the CLAP_SONG_TARGET entry are absent, setSong is never called.
        intent.extras?.let {
            it.getParcelable<Song>("CLAP_SONG_TARGET")?.let { song ->
                presenter.setSong(song)
            }
        }

        // The middle argument is a dimension resource converted to whole pixels by
        // getDimensionPixelOffset; the two zeros are passed as given.
        binding.content.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                0,
                binding.content.recyclerView.context.resources.getDimensionPixelOffset(R.dimen.clap_song_list_spacing),
                0
            )
        )
        // Each listener pairs this activity with its own integer code (9, 8 and 6 here, 7 for
        // navigation, 5 on the comment submit); the listener classes decide what each code does.
        binding.content.secondaryButton.setOnClickListener(
            ViewClickHandler(
                this@ClapSongActivity,
                9
            )
        )
        binding.content.primaryButton.setOnClickListener(
            ClickDispatcher(
                this@ClapSongActivity,
                8
            )
        )

        binding.content.bottomButton.setOnClickListener(
            ActionClickListener(
                this@ClapSongActivity,
                6
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
        // The comment step may never have been shown; without this check, reading the lateinit
        // field would throw during teardown.
        if (::step2StubBinding.isInitialized) {
            step2StubBinding.commentField.removeTextChangedListener(commentWatcher)
        }
    }

    /**
     * Keeps exactly one product checked. With three products and position 2, all three flags are
     * cleared, only index 2 is set, the list redraws, and the presenter gets the full list with
     * the new flags. Before an IapProductAdapter is installed, as? yields null and the tap is
     * ignored.
     */
    override fun onItemClick(position: Int) {
        (binding.content.recyclerView.adapter as? IapProductAdapter)?.run {
            products.forEach {
                it.checked = false
            }
            products[position].checked = true
            notifyDataSetChanged()
            presenter.onProductsChecked(products as ArrayList<IAPProduct>)
        }
    }

    /**
     * Shows the purchase-success toast and then finishes the activity; no progress view is
     * involved.
     */
    override fun showLoading() {
        AppHelper.showToast(this, getString(R.string.clap_purchase_success), false)
        finish()
    }

    override fun hideLoading() {
        // A ViewStub inflates only once; it leaves its parent afterwards, so a second inflate()
        // throws. The presenter shows this step after the products load and again after a clap,
        // so only the first call inflates and wires it.
        if (::step2StubBinding.isInitialized) return
        // Invisible rather than gone, so the product layout keeps its place in the layout while
        // the comment step is shown.
        binding.content.contentLayout.setInvisible()

        binding.content.emptyStub.inflate()

        // step2StubBinding is read right after inflate(), so it must have been set during
        // inflation. The watcher is added once, which matches the single removal in onDestroy.
        step2StubBinding.commentField.addTextChangedListener(commentWatcher)

        StatusBarWorkaround.applyTo(this)

        step2StubBinding.submitButton.setOnClickListener(
            ActionClickHandler(
                this@ClapSongActivity,
                5
            )
        )

        // Enabled on entry; setCommentEnabled can toggle it later.
        step2StubBinding.submitButton.isEnabled = true
        showKeyboard(step2StubBinding.commentField)
    }

    /**
     * PREPAREING shows only the spinner, FETCHED only the list, and ERROR only the secondary
     * button. Any other state leaves all three as they are. setInvisible keeps their space, so the
     * layout does not shift between states.
     */
    override fun showClapDetail(state: LoadState) {
        when (state) {
            LoadState.PREPAREING -> {
                binding.content.secondaryButton.setInvisible()
                binding.content.loadingIndicator.setVisible()
                binding.content.recyclerView.setInvisible()
            }
            LoadState.FETCHED -> {
                binding.content.secondaryButton.setInvisible()
                binding.content.loadingIndicator.setInvisible()
                binding.content.recyclerView.setVisible()
            }
            LoadState.ERROR -> {
                binding.content.secondaryButton.setVisible()
                binding.content.loadingIndicator.setInvisible()
                binding.content.recyclerView.setInvisible()
            }
            else -> {
            }
        }
    }

    override fun showProducts(products: ArrayList<IAPProduct>) {
        // A new adapter replaces any earlier one on each call; passing this activity as the
        // selection listener is how taps reach onItemClick.
        binding.content.recyclerView.adapter = IapProductAdapter(products, this)
    }

    /**
     * Only fills the two header texts, the name into messageText and the artist into titleText; no
     * dialog is shown.
     */
    override fun showConfirmDialog(name: String, artist: String) {
        binding.content.messageText.text = name
        binding.content.titleText.text = artist
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.content.bottomButton.isEnabled = enabled
    }

    /**
     * Needs the comment step inflated by hideLoading first. The same holds for showTitle,
     * showShareDialog, shareUri and returnCommentDialog, which also read step2StubBinding.
     */
    override fun setCommentEnabled(enabled: Boolean) {
        step2StubBinding.submitButton.isEnabled = enabled
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.content.pageProgress.setVisibleState(visible)
    }

    override fun showTitle(clapCount: String) {
        step2StubBinding.firstName.text = clapCount
    }

    override fun showShareDialog(name: String, uri: Uri?) {
        step2StubBinding.secondAvatar.setImageURI(uri, null)
        step2StubBinding.counterText.text = name
    }

    override fun openUri(imageUri: Uri) {
        binding.content.coverImage.setImageURI(imageUri, null)
    }

    override fun shareUri(imageUri: Uri) {
        step2StubBinding.firstAvatar.setImageURI(imageUri, null)
    }

    override fun showMessage(productId: String) {
        // The thanks sheet is shown first; the product list is then locked to the given product.
        BottomHintDialog.newInstance(
            R.drawable.ic_clap_thanks,
            getString(R.string.clap_thanks_title),
            getString(R.string.clap_thanks_message),
            null
        ).show(supportFragmentManager, "BottomHintDialogFragment")

        // Only the product with the given id stays selectable.
        (binding.content.recyclerView.adapter as? IapProductAdapter)?.run {
            val index = products.indexOfFirst { it.productId == productId }
            // Example: with product ids a, b and c and productId b, all three become unchecked and
            // disabled. Index 1 is then checked and re-enabled before the list redraws and the
            // presenter gets the list.
            products.forEach {
                it.checked = false
                it.disabled = true
            }
            products[index].checked = true
            products[index].disabled = false
            notifyDataSetChanged()
            presenter.onProductsChecked(products as ArrayList<IAPProduct>)
        }
    }

    override fun showClapCard(clapCard: ClapCard) {
        // The card and a NEW_CLAP flag of true travel as extras to ClapCardActivity.
        val intent = Intent(this@ClapSongActivity, ClapCardActivity::class.java).apply {
            putExtra("CLAP_CARD", clapCard)
            putExtra("NEW_CLAP", true)
        }
        startActivity(intent)

        // Finishing after startActivity drops this screen from the back stack, so Back from the
        // card screen does not return to the purchase step.
        finish()
    }

    override fun returnCommentDialog() {
        showKeyboard(step2StubBinding.commentField)
    }

    override fun navigateBack() {
        // Only hides the action container with GONE, freeing its space; the activity stays open.
        binding.content.actionContainer.setGone()
    }

    override fun finishClap() {
        AppHelper.showToast(this, getString(R.string.clap_purchase_success), false)
        finish()
    }

    /**
     * Unlike the plain toasts elsewhere, this message also closes the screen.
     */
    override fun showToast(message: String) {
        AppHelper.showToast(this, message, false)
        finish()
    }

    /** The first clap card among [it] is opened; other entries are skipped. */
    override fun showCards(it: ArrayList<*>) {
        it.filterIsInstance<ClapCard>().firstOrNull()?.let { card -> showClapCard(card) }
    }

    override fun dismissDialog() {
        // Resolves to the private no-argument overload below, which opens the confirmation dialog.
        showConfirmDialog()
    }

    override fun refresh() {
        // OK is handled by DialogClickHandler with code 2; the dialog can also be dismissed with
        // Back or an outside tap.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.clap_purchase_pending_title))
            .setPositiveButton(R.string.dialog_positive_ok, DialogClickHandler(this, 2))
            .setCancelable(true)
            .create()
            .show()
    }

    override fun showNetworkError() {
        // A fixed literal rather than a string resource, so this text is not localized.
        AppHelper.showToast(this, "user not exist", false)
    }

    override fun showSuccess() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.clap_purchase_limit_title))
            .setMessage(getString(R.string.clap_purchase_limit_message))
            .setPositiveButton(R.string.dialog_positive_ok, null)
            .setCancelable(true)
            .create()
            .show()
    }

    override fun showErrorDialog(errorMessage: String, userId: String) {
        // Not cancelable, so only Retry or Not now closes it. The Retry handler receives
        // errorMessage and code 1.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.clap_purchase_error_title))
            .setMessage(getString(R.string.clap_purchase_error_message, errorMessage))
            .setPositiveButton(R.string.clap_purchase_error_retry, DialogCallbackListener(errorMessage, 1))
            .setNegativeButton(R.string.dialog_not_now, null)
            .setCancelable(false)
            .create()
            .show()
    }

    override fun showEmptyState() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.clap_purchase_unavailable_title))
            .setPositiveButton(R.string.dialog_positive_ok, null)
            .setCancelable(true)
            .create()
            .show()
    }

    override fun hideEmptyState() {
        AppHelper.showToast(this, getString(R.string.clap_purchase_canceled), false)
    }

    override fun showPurchaseSuccess() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.clap_purchase_success))
            .setPositiveButton(R.string.dialog_positive_ok, null)
            .setCancelable(true)
            .create()
            .show()
    }

    private fun showConfirmDialog() {
        // Not cancelable, so Back and outside taps do nothing. The user must confirm through
        // ActionDialogListener with code 2 or press cancel.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.clap_purchase_confirm_title))
            .setMessage(getString(R.string.clap_purchase_confirm_message))
            .setPositiveButton(R.string.clap_purchase_confirm_ok, ActionDialogListener(this, 2))
            .setNegativeButton(R.string.clap_purchase_confirm_cancel, null)
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Attached to the comment field once the step is inflated and removed in onDestroy.
     */
    val commentWatcher = object : TextWatcher {
        override fun afterTextChanged(newText: Editable) {
            // Clears every pending callback and message on this handler. If several edits arrive
            // before the queue runs, only the runnable for the latest text is left, and post adds
            // no delay.
            handler.removeCallbacksAndMessages(null)
            handler.post(ClapRunnable(this@ClapSongActivity, newText, 0))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
