/*
 * Edits a song's list of featuring artists through an injected presenter. The song and its current
 * artists arrive in intent extras and are handed to presenter.setSong. The presenter pushes rows
 * to showArtists and requests dialogs through showFollowers and showUser. The add-artist dialog
 * reports back through this activity's ArtistSelectionListener methods, which forward each search
 * or pick to the presenter. The updated list goes back to the caller in the launching intent with
 * RESULT_OK, either from the save button or when the presenter calls showUsers. Leaving with
 * unsaved changes, as reported by presenter.hasChanges, first asks whether to save.
 */
package com.lorvinix.lorvinix.view.activity.editdetail.featuring

import app.edit.ArtistUserAdapter as FeaturingUsersAdapter
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.account.ui.AddArtistDialogFragment
import app.account.ui.ArtistSelectionListener
import app.comment.ResultCallback
import com.google.android.material.appbar.MaterialToolbar
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.widget.EditingInputTextRed
import com.lorvinix.lorvinix.view.widget.ListTextTitle
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CoordinatorMainBinding
import app.binding.CoordinatorTabBinding
import app.binding.EditToolbarBinding
import app.ui2.HiltActivityBase
import app.ui2.UserListView
import app.featuring.FeaturingContract
import app.featuring.FeaturingUser
import javax.inject.Inject
import app.util.applyStatusBarPadding
import app.util.setVisibleState

@AndroidEntryPoint
class EditSongFeaturingArtistsActivity : HiltActivityBase(), UserListView, ArtistSelectionListener {

    /**
     * Hilt fills this in super.onCreate; all view callbacks and listener forwards depend on it.
     */
    @Inject
    lateinit var presenter: FeaturingContract

    private lateinit var binding: CoordinatorMainBinding
    /**
     * Nullable until onCreate creates it; showArtists skips submitting rows while it is null.
     */
    private var usersAdapter: FeaturingUsersAdapter? = null

    override fun getScreenName(): String = "Edit featuring artists"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = inflateBinding()
        setContentView(binding.root)
        // The add-artist field's click is routed to presenter.save(), not to the dialog directly.
        binding.content.addUser.setOnClickListener {
            presenter.save()
        }
        // A row tap hands the row's item to presenter.selectUser.
        usersAdapter = FeaturingUsersAdapter { presenter.selectUser(it) }
        binding.content.featuringArtistList.adapter = usersAdapter
        // Puts the list into the activity's own launching intent and returns that intent, so the
        // caller also gets back the extras it sent; ArrayList copies the presenter's list because
        // the parcelable-list extra needs an ArrayList.
        binding.content.save.setOnClickListener {
            intent.putParcelableArrayListExtra(
                "EDIT_SONG_FEATURING_ARTISTS_UPDATED_FEATURING_ARTISTS",
                ArrayList(presenter.currentUpdatedFeaturingUsers())
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        applyStatusBarPadding(binding.content.toolbarLayout)
        // The navigation icon goes through onBackPressed, so the unsaved-changes prompt also
        // covers the toolbar arrow.
        binding.content.toolbarLayout.setNavigationOnClickListener {
            onBackPressed()
        }

        // The presenter is attached before it gets the song, which is the reverse of the order
        // used on the album screen.
        presenter.onAttach()
        // Without a song extra, setSong is never called; a missing artists list defaults to an
        // empty one.
        intent.getParcelableExtra<Song>("EDIT_SONG_FEATURING_ARTISTS_SONG")?.let { song ->
            presenter.setSong(
                song,
                intent.getParcelableArrayListExtra("EDIT_SONG_FEATURING_ARTISTS_FEATURING_ARTISTS") ?: arrayListOf()
            )
        }
    }

    // Inflates the layout and binds its views; a missing required view throws.
    private fun inflateBinding(): CoordinatorMainBinding {
        // Follows the same pattern as the other hand-written bindings: missingId names the view
        // being searched for, so one throw reports the first one missing.
        val rootView = layoutInflater.inflate(R.layout.edit_toolbar, null, false)
        val contentView = ViewBindings.findChildViewById<View>(rootView, R.id.resourceName)
        if (contentView != null) {
            var missingId = R.id.addUser
            val addUser = ViewBindings.findChildViewById<EditingInputTextRed>(contentView, R.id.addUser)
            if (addUser != null) {
                missingId = R.id.memberEditListTextTitle
                // This view and the text view below are only checked for presence and are not kept
                // in the binding.
                if (ViewBindings.findChildViewById<ListTextTitle>(contentView, R.id.memberEditListTextTitle) != null) {
                    missingId = R.id.save
                    val save = ViewBindings.findChildViewById<PageBottomButton>(contentView, R.id.save)
                    if (save != null) {
                        missingId = R.id.editSongFeaturingArtistsTextView
                        if (ViewBindings.findChildViewById<TextView>(contentView, R.id.editSongFeaturingArtistsTextView) != null) {
                            missingId = R.id.featuringArtistList
                            val featuringArtistList = ViewBindings.findChildViewById<RecyclerView>(contentView, R.id.featuringArtistList)
                            if (featuringArtistList != null) {
                                missingId = R.id.editSongFeaturingArtistsListTextTitle
                                val featuringArtistsTitle =
                                    ViewBindings.findChildViewById<ListTextTitle>(contentView, R.id.editSongFeaturingArtistsListTextTitle)
                                if (featuringArtistsTitle != null) {
                                    missingId = R.id.headerView
                                    // The header here is the toolbar itself, which is why
                                    // setNavigationOnClickListener can be called on it directly.
                                    val toolbarLayout =
                                        ViewBindings.findChildViewById<MaterialToolbar>(contentView, R.id.headerView)
                                    if (toolbarLayout != null) {
                                        val content = EditToolbarBinding(
                                            contentView as ConstraintLayout,
                                            addUser,
                                            save,
                                            featuringArtistList,
                                            featuringArtistsTitle,
                                            toolbarLayout
                                        )
                                        // Looked up on the root with its own throw, because
                                        // missingId is not updated for this lookup.
                                        val tabView = ViewBindings.findChildViewById<View>(rootView, R.id.tabView)
                                        if (tabView == null) {
                                            val resourceName = rootView.resources.getResourceName(R.id.tabView)
                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                        }
                                        // Only checks that the required views of the included layout exist.
                                        CoordinatorTabBinding.bind(tabView)
                                        return CoordinatorMainBinding(rootView as CoordinatorLayout, content)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = contentView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Reached only when the content container itself is absent.
        val resourceName = rootView.resources.getResourceName(R.id.resourceName)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    /**
     * An empty list hides both the list and its title, and the adapter still gets the empty list.
     */
    override fun showArtists(users: List<FeaturingUsersAdapter.ArtistAdapterItem>) {
        binding.content.featuringArtistList.setVisibleState(users.isNotEmpty())
        binding.content.featuringArtistsTitle.setVisibleState(users.isNotEmpty())
        usersAdapter?.submitList(users)
    }

    override fun showFollowers(currentFeaturingUsers: List<FeaturingUser>) {
        // The dialog gets the current featuring users and this activity as listener, so its
        // callbacks arrive at onSearchArtist, onUserSelected and onAddArtist.
        val dialog = AddArtistDialogFragment().apply {
            results = currentFeaturingUsers
            listener = this@EditSongFeaturingArtistsActivity
            arguments = Bundle()
        }
        // The tag comes from the instance's toString, so each dialog is added under its own tag.
        dialog.show(supportFragmentManager, dialog.toString())
    }

    /**
     * Returns the same extra and the same RESULT_OK as the save button, but with the list the
     * presenter supplies.
     */
    override fun showUsers(usersUpdates: List<FeaturingUser>) {
        intent.putParcelableArrayListExtra(
            "EDIT_SONG_FEATURING_ARTISTS_UPDATED_FEATURING_ARTISTS",
            ArrayList(usersUpdates)
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Confirms a removal, naming a plain-name user by name and an account user by profile
     * nickname; only "yes" calls presenter.removeUser.
     */
    override fun showUser(user: FeaturingUser) {
        AlertDialog.Builder(this).apply {
            setMessage(
                this@EditSongFeaturingArtistsActivity.getString(
                    R.string.featuring_artists_remove_host_user_message,
                    when (user) {
                        is FeaturingUser.NonSvUser -> user.name
                        is FeaturingUser.SvUser -> user.user.profile?.nickname!!
                    }
                )
            )
            setPositiveButton(this@EditSongFeaturingArtistsActivity.getString(R.string.alert_yes)) { _, _ ->
                presenter.removeUser(user)
            }
            // "No" only dismisses the dialog.
            setNegativeButton(this@EditSongFeaturingArtistsActivity.getString(R.string.alert_no)) { _, _ ->

            }
        }.create().show()
    }

    /**
     * When there are changes, "yes" saves by clicking the save button so the normal result path
     * runs, and "no" finishes with no result set.
     */
    override fun onBackPressed() {
        if (presenter.hasChanges) {
            AlertDialog.Builder(this).apply {
                setMessage(this@EditSongFeaturingArtistsActivity.getString(R.string.add_content_save_reminder_message))
                setPositiveButton(this@EditSongFeaturingArtistsActivity.getString(R.string.alert_yes)) { _, _ ->
                    binding.content.save.performClick()
                }
                setNegativeButton(this@EditSongFeaturingArtistsActivity.getString(R.string.alert_no)) { _, _ ->
                    finish()
                }
            }.create().show()
        } else {
            finish()
        }
    }

    override fun onSearchArtist(nickname: String) {
        presenter.addNonSvUser(nickname)
    }

    override fun onUserSelected(user: User) {
        presenter.addSvUser(user)
    }

    /**
     * The presenter's search result is passed unchanged to the dialog's callback.
     */
    override fun onAddArtist(keyword: String, updatedItems: ResultCallback) {
        presenter.searchUsers(keyword) { updatedItems(it) }
    }

    companion object {
        const val UNSET_VALUE = 0
    }
}
