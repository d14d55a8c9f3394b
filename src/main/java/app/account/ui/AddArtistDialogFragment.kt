/*
 * Builds a dialog for searching artists. Text typed into the search field is streamed on the main
 * thread to a callback bound to this fragment, results are listed through ListUserAdapter, and a
 * separate button offers adding an artist. The text subscription lives in disposables: it is
 * created in onCreateDialog and cleared in onDestroyView. The soft keyboard is shown when the
 * dialog opens and hidden on teardown.
 */
package app.account.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListUserAdapter
import app.presenter.ResponseDispatcher
import app.featuring.FeaturingUser
import app.notification.TaggedConsumer
import app.presenter2.ResponseMapper3
import app.presenter2.ResultDispatcher
import app.ui.listeners.ViewClickListener
import app.util.addDefaultItemSpacing
import app.util.hideKeyboard
import app.util.showKeyboard
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lorvinix.lorvinix.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class AddArtistDialogFragment : DialogFragment() {

    lateinit var searchEditText: EditText
    lateinit var resultsRecyclerView: RecyclerView
    lateinit var addNonSVArtistButton: MaterialButton
    lateinit var noResultsText: TextView
    var results = listOf<FeaturingUser>()
    /**
     * Built when the fragment is constructed, before any view exists; the item-click callback
     * passes the clicked item to a dispatcher holding this fragment, and the meta-text result is
     * cast to a nullable String.
     */
    val adapter = ListUserAdapter(
        ListUserAdapter.ListUserConfig(metaTextProvider = { ResponseMapper3(4)(it) as String? }, onItemClicked = { ResponseDispatcher(this, 5)(it) })
    )
    var listener: ArtistSelectionListener? = null

    /**
     * CompositeDisposable.clear cancels the held subscriptions but leaves the container usable, so
     * a later onCreateDialog can add to it again.
     */
    val disposables = CompositeDisposable()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with a null parent because AlertDialog supplies the container through setView.
        val view = LayoutInflater.from(context).inflate(R.layout.view_add_artist_with_edit_text, null)
        searchEditText = view.findViewById(R.id.editTextSearchArtist)
        resultsRecyclerView = view.findViewById(R.id.recyclerViewArtist)
        addNonSVArtistButton = view.findViewById(R.id.buttonAddArtist)
        noResultsText = view.findViewById(R.id.textViewNoResult)
        // textChanges emits the field's current text on subscription as well as each later change,
        // so the callback also runs once with the initial text.
        disposables.add(
            RxTextView.textChanges(searchEditText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TaggedConsumer(ResultDispatcher(this, 6), 8))
        )
        resultsRecyclerView.layoutManager = LinearLayoutManager(context)
        resultsRecyclerView.adapter = adapter
        resultsRecyclerView.addDefaultItemSpacing(0, 0, 0, 0, 30)
        addNonSVArtistButton.setOnClickListener(ViewClickListener(this, 4))
        return AlertDialog.Builder(requireContext())
            .setView(view)
            .create().also { dialog ->
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                // Setting SOFT_INPUT_STATE_VISIBLE on the window together with showKeyboard makes
                // the keyboard appear as the dialog opens, without a tap on the field.
                searchEditText.showKeyboard()
            }
    }

    override fun onDestroyView() {
        // Undoes the open-time setup before the view goes away: the window stops forcing the
        // keyboard, the keyboard is hidden and the text subscription is dropped, so no text
        // callback runs against destroyed views.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        searchEditText.hideKeyboard()
        disposables.clear()

        super.onDestroyView()
    }
}
