/*
 * A full-width dialog that searches users as text is typed and lists the results. It can also add
 * the typed name as an artist. Each text change goes to presenter.search, and the presenter
 * answers through the view methods: showUsers fills the list, showRetry reveals the add-by-name
 * button and text, and showEmptyState and showError hide parts of the screen. LoadMoreHelper
 * reports to this dialog, and refresh forwards to presenter.loadMore. The binding and
 * loadMoreHelper are set in onCreateView and onViewCreated, so presenter callbacks need the view
 * to exist.
 */
package app.account.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.DialogSearchFeatureingArtistsBinding
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.adapter.ListUserAdapter
import app.presenter2.ActionHandler
import app.presenter2.UserSearchView
import app.ui.listener2.ReloadListener
import app.callback.RefreshListener
import app.support.LoadMoreHelper
import app.util.addDefaultItemSpacing
import app.util.setGone
import app.util.setVisible

@AndroidEntryPoint
class SearchArtistsDialog : HiltDialogFragment(), FeedListView, ReloadListener, RefreshListener {

    /**
     * Assigned in onCreateView; every view-state method below reads it.
     */
    private var binding: DialogSearchFeatureingArtistsBinding by LifecycleAwareViewBinding(this)

    /**
     * Built with the fragment, not the view, so it keeps its users across view re-creation; a row
     * tap hands the user to a new ActionHandler built from this dialog.
     */
    private val adapter = ListUserAdapter(ListUserAdapter.ListUserConfig(onItemClicked = { user -> ActionHandler(this, 6)(user) }))

    /**
     * Created in onViewCreated; showUsers before then throws UninitializedPropertyAccessException.
     */
    private lateinit var loadMoreHelper: LoadMoreHelper

    @Inject
    lateinit var presenter: UserSearchView

    /**
     * A single instance, so onReloadRequested can remove the same watcher that onViewCreated
     * added.
     */
    private val textWatcher = SearchTextWatcher()

    var listener: Listener? = null

    override fun showRetry() {
        // Reveals the option to add the typed text as an artist, with its description.
        binding.addNonSVArtist.setVisible()
        binding.addNonSVArtistDescription.setVisible()
    }

    override fun showEmptyState() {
        binding.addNonSVArtist.setGone()
        binding.addNonSVArtistDescription.setGone()
    }

    override fun hideLoading() {
        // Brings back the results list that showError hid.
        binding.resultsList.setVisible()
    }

    override fun refresh() {
        // Asks the presenter for more results rather than starting a new search.
        presenter.loadMore()
    }

    override fun onReloadRequested() {
        // After this, typing no longer triggers searches.
        binding.inputText.removeTextChangedListener(textWatcher)
    }

    override fun showUsers(users: List<User>) {
        adapter.submitUsers(users)
        // Lets the helper ask for the next page again.
        loadMoreHelper.isLoading = false
    }

    override fun showError() {
        binding.resultsList.setGone()
        // Besides hiding the list, empties it and resets the loading flag through showUsers.
        showUsers(emptyList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A listener set by code wins; otherwise the parent fragment that shows this dialog hears.
        if (listener == null) listener = parentFragment as? Listener
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart; this makes it full width and only as tall as its
        // content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSearchFeatureingArtistsBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The add-by-name option starts hidden until showRetry reveals it.
        binding.addNonSVArtist.setGone()
        binding.addNonSVArtistDescription.setGone()
        binding.inputText.addTextChangedListener(textWatcher)
        binding.resultsList.adapter = adapter
        binding.resultsList.layoutManager = LinearLayoutManager(binding.resultsList.context)
        loadMoreHelper = LoadMoreHelper(onMoreListener = this, recyclerView = binding.resultsList)
        binding.resultsList.addDefaultItemSpacing()
        // Touching the results hides the keyboard.
        binding.resultsList.setOnTouchListener(HideKeyboardOnTouch(binding.resultsList))
        binding.addNonSVArtist.setOnClickListener {
            // Hands over the text exactly as typed, then closes the dialog.
            listener?.onNonSvArtistAdded(binding.inputText.text.toString())
            dialog?.dismiss()
        }
    }

    inner class SearchTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Every change, including clearing the field, sends the whole current text as a new
            // search.
            presenter.search(s.toString())
            // Keeps the description in step with the query, so it names the text the add button
            // will use.
            binding.addNonSVArtistDescription.text = getString(R.string.user_search_artist_hint, s.toString())
        }
    }

    /**
     * onNonSvArtistAdded receives the raw text from the input field.
     */
    interface Listener {
        fun onUserSelected(user: User)

        fun onNonSvArtistAdded(name: String)
    }

    /**
     * Builds the dialog. The fragment manager is not kept: the dialog, shown from a fragment's
     * child manager, reports to that parent fragment when it is a [Listener] (see onCreate).
     */
    class Builder(@Suppress("UNUSED_PARAMETER") fragmentManager: FragmentManager) {

        fun build(): SearchArtistsDialog = SearchArtistsDialog()
    }

    companion object
}
