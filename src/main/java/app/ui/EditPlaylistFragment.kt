/*
 * Lets the user edit a playlist's name, description, cover image and privacy, passing each action
 * to an injected PlaylistEditContract presenter. onCreateView builds the view binding by hand and
 * gives its root to the base class as contentView. onViewCreated then places that view in the base
 * form's container and wires the row clicks, the name field's text stream and the save button to
 * the presenter. Two activity-result launchers bring back an edited introduction and a picked
 * image. The presenter is attached in initViews and detached, along with the text subscription, in
 * onDestroyView.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import screens.PlaylistEditScreen as SourceListener
import app.playlist.edit.PlaylistEditContract
import app.util.applyStatusBarPadding
import app.util.disable
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentEditPlaylistBinding
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.editdetail.introduction.EditIntroductionActivity
import com.lorvinix.lorvinix.view.widget.EditingInputIcon
import com.lorvinix.lorvinix.view.widget.EditingInputSwitch
import com.lorvinix.lorvinix.view.widget.EditingInputTextRed
import com.lorvinix.lorvinix.view.widget.ListTextTitle
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@AndroidEntryPoint
class EditPlaylistFragment : PlayableItemFragment<PlayableItem>(), SourceListener {

    @Inject
    lateinit var presenter: PlaylistEditContract

    /**
     * Holds the name-field subscription made in onViewCreated, so onDestroyView can stop text
     * changes from reaching the presenter.
     */
    var subscription: Disposable? = null

    /**
     * Registered while the fragment is constructed, as registerForActivityResult requires; a
     * result other than RESULT_OK, or one without the EDIT_INTRODUCTION extra, changes nothing.
     */
    val introductionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("EDIT_INTRODUCTION")?.let {
                presenter.setIntroduction(it)
            }
        }
    }

    /**
     * Receives the content URI picked through the ACTION_GET_CONTENT image request made in
     * onViewCreated; a cancelled pick or a result with no data URI is ignored.
     */
    val imagePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { onImageSelected(it) }
        }
    }

    var binding: FragmentEditPlaylistBinding by LifecycleAwareViewBinding(null)
        private set

    override fun canGoBack(): Boolean {
        presenter.onResume()
        return true
    }

    override fun getScreenName(): String {
        return "Edit playlist"
    }


    override fun initViews() {
        presenter.onAttach()
    }

    override fun setupListeners() {
        presenter.savePlaylist()
    }

    override fun clearImage() {

    }

    override fun getEditedItem(): PlayableItem {
        return presenter.getItem()
    }

    override fun populateFields(item: PlayableItem) {
        // The cast throws ClassCastException if the item is a PlayableItem that is not a Playlist.
        val p = item as Playlist
        presenter.setPlaylist(p)
    }

    override fun onImageSelected(uri: Uri) {
        presenter.setImage(uri)
    }

    override fun showMessage(introduction: String) {
        // Opens the introduction editor seeded with the current text; the edited text returns
        // through introductionLauncher, not through this method.
        val intent = Intent(baseActivity, EditIntroductionActivity::class.java)
        // The first extra names the key that carries the text; the editor sends the edited text
        // back under EDIT_INTRODUCTION, where introductionLauncher reads it.
        intent.putExtra("EDIT_INTRODUCTION", "EDIT_PLAYLIST_INTRODUCTION")
        intent.putExtra("EDIT_PLAYLIST_INTRODUCTION", introduction)
        introductionLauncher.launch(intent)

    }


    /**
     * Looks up the six required child views in a fixed order and builds the binding only when all
     * are found; it then sets contentView and returns whatever the base class's onCreateView
     * returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_edit_playlist, container, false)
        // Every child view is required; the first one missing is reported by its resource name.
        var missingId = R.id.edit_playlist_input
        val input = ViewBindings.findChildViewById<EditingInputTextRed>(view, R.id.edit_playlist_input)
        if (input != null) {
            missingId = R.id.edit_playlist_input_title
            if (ViewBindings.findChildViewById<ListTextTitle>(view, R.id.edit_playlist_input_title) != null) {
                missingId = R.id.edit_playlist_switch
                val switchField = ViewBindings.findChildViewById<EditingInputSwitch>(view, R.id.edit_playlist_switch)
                if (switchField != null) {
                    missingId = R.id.edit_playlist_switch_title
                    if (ViewBindings.findChildViewById<ListTextTitle>(view, R.id.edit_playlist_switch_title) != null) {
                        missingId = R.id.edit_playlist_icon_one
                        val iconOne = ViewBindings.findChildViewById<EditingInputIcon>(view, R.id.edit_playlist_icon_one)
                        if (iconOne != null) {
                            missingId = R.id.edit_playlist_icon_two
                            val iconTwo = ViewBindings.findChildViewById<EditingInputIcon>(view, R.id.edit_playlist_icon_two)
                            if (iconTwo != null) {
                                // The two title views are only checked for presence, and the
                                // binding keeps the root and the four interactive widgets; the
                                // cast throws if the layout root is not a LinearLayout.
                                binding = FragmentEditPlaylistBinding(view as LinearLayout, input, switchField, iconOne, iconTwo)
                                contentView = binding.root
                                return super.onCreateView(inflater, container, savedInstanceState)
                            }
                        }
                    }
                }
            }
        }
        // If, for example, edit_playlist_switch is absent, missingId still holds that id when the
        // chain stops, so the exception names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The presenter is detached and the name stream disposed before the base class tears the view
     * down, so neither touches a view that no longer exists.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        subscription?.dispose()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = getFormBinding().footer.toolbarLayout.toolbar
        toolbar.title = getString(R.string.edit_playlist_title)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        // The non-null assertion throws if the navigation icon is tapped while the fragment is
        // detached from its activity.
        toolbar.setNavigationOnClickListener { activity!!.onBackPressed() }

        applyStatusBarPadding(baseActivity, getFormBinding().footer.root)

        getFormBinding().input.input.hint = getString(R.string.edit_playlist_description_title)

        // contentView is the root built in onCreateView; it only becomes visible once it is added
        // into the base form's container here.
        getFormBinding().container.addView(contentView)
        getFormBinding().title.setText(R.string.edit_playlist_privacy)

        with (binding) {
            iconOne.setOnClickListener { presenter.showDescription() }
            iconTwo.setOnClickListener { imagePickerLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*")) }
            // A checked switch means private, as onItemFinished sets it, so the presenter is asked
            // for the opposite of the current state; a checked switch therefore asks for public.
            switchField.setOnClickListener { presenter.setPublic(!switchField.switchBtn.isChecked) }
            // Tapping the red input row shows its cursor and then asks for confirmation before
            // anything is deleted.
            input.setOnClickListener { input.inputText.isCursorVisible = true; confirmDelete() }
        }

        getFormBinding().buttonTwo.setOnClickListener { presenter.savePlaylist() }
        // RxTextView emits the field's current text on subscribe, so the presenter receives the
        // name once right away and then again on every edit.
        subscription = RxTextView.textChanges(getFormBinding().input.input)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { text ->
                presenter.setName(text.toString())
            }

    }


    /** The red delete row asks first; only "OK" deletes the playlist, which then closes the editor. */
    private fun confirmDelete() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.playlist_edit_delete_playlist)
            .setMessage(R.string.delete_playlist_message)
            .setPositiveButton(R.string.dialog_check) { _, _ -> presenter.deletePlaylist() }
            .setNegativeButton(R.string.dialog_cancel, null)
            .show()
    }

    override fun setPlaying(playing: Boolean) {
        disable(binding.switchField.switchBtn)
        binding.switchField.switchBtn.isChecked = playing
    }

    override fun onItemFinished(playableItem: PlayableItem) {
        super.onItemFinished(playableItem)
        // Only a Playlist updates the switch, which is checked when the playlist is not public.
        if (playableItem is Playlist)
            binding.switchField.switchBtn.isChecked = !playableItem.isPublic
    }

    companion object

}
