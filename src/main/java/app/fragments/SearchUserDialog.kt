/*
 * Modal user search: each edit of the input sends the whole query to the injected presenter, which
 * answers through the SearchResultView methods. Results fill a ListUserAdapter, showResults and
 * hideResults toggle the list, and onDismissRequested notifies dismissListener before closing.
 * userAdapter and loadMoreListener are created with the dialog, while binding and loadMoreHelper
 * exist only from onCreateView and onViewCreated, so showUsers must not arrive earlier.
 */
package app.fragments

import app.account.ListenerDispatcher
import app.adapter.ListUserAdapter
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.associate.UserSearchContract
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogSearchBinding
import javax.inject.Inject
import app.presenter2.ResultHandler
import app.support.LoadMoreHelper
import app.util.addDefaultItemSpacing
import app.util.setGone
import app.util.setVisible

@AndroidEntryPoint
class SearchUserDialog : HiltDialogFragmentBase(), SearchResultView {

    @Inject
    lateinit var presenter: UserSearchContract

    var binding: DialogSearchBinding by LifecycleAwareViewBinding(null)

    interface DismissListener {
        fun onDismiss()
    }

    lateinit var loadMoreHelper: LoadMoreHelper

    var dismissListener: DismissListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Asks for the soft keyboard whenever the dialog window has focus, paired with
        // requestFocus on the input below.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart, once the dialog window exists: full width, with height wrapping the
        // content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.resultsList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // userAdapter is a property initializer, so it is already built here.
            adapter = userAdapter
            addDefaultItemSpacing(
                paddingBottom = 0
            )
        }

        loadMoreHelper = LoadMoreHelper(loadMoreListener, binding.resultsList)

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty query, and every change starts a new search.
                presenter.searchUsers(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.searchInput.requestFocus()

        // Attached last, after the list, paging and text listener are wired up.
        presenter.onAttach()
    }

    override fun showUsers(users: List<User>) {
        userAdapter.submitUsers(users)
        loadMoreHelper.isLoading = false
    }

    override fun onDismissRequested() {
        // The listener hears of the dismissal before the dialog closes.
        dismissListener?.onDismiss()
        dismiss()
    }

    override fun showResults() {
        binding.resultsList.setVisible()
    }

    override fun hideResults() {
        binding.resultsList.setGone()
    }

    val loadMoreListener = ListenerDispatcher(this, 3)

    val userAdapter = ListUserAdapter(
        ListUserAdapter.ListUserConfig(
            onItemClicked = { user -> ResultHandler(this, 7)(user) }
        )
    )

    companion object
}
