/*
 * Drives the album editing screen for an injected presenter, which decides what to show and calls
 * the AlbumEditorView methods. This fragment toggles widgets, opens the date picker, the
 * description editor and a confirmation dialog, and finishes the activity with a result code. The
 * album's own layout is bound by hand in onCreateView and kept in rootView. onViewCreated inserts
 * it into the shared form reached through profileBinding and wires that form's title input, save
 * and done buttons and toolbar. Title typing is streamed through an Rx subscription that lives
 * from onViewCreated until onDestroyView.
 */
package app.account.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.editdetail.introduction.EditIntroductionActivity
import com.lorvinix.lorvinix.view.widget.EditingInputContent
import com.lorvinix.lorvinix.view.widget.EditingInputIcon
import com.lorvinix.lorvinix.view.widget.EditingInputSwitch
import com.lorvinix.lorvinix.view.widget.EditingInputTextRed
import com.lorvinix.lorvinix.view.widget.ListTextTitle
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import app.account.CallbackDispatcher as ActionDispatcher
import app.album.ui.AlbumEditView
import app.binding.FragmentStudioAlbumEditorBinding
import app.click.ActionClickListener
import app.callbacks.ClickDispatcher as ClickHandler
import app.callback.ActivityResultDispatcher
import app.binding.ProfileFormBinding
import app.ui.listener2.ReloadListener
import app.ui.listeners.ClickActionListener
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.SecondaryClickListener
import app.ui.listeners.SwitchClickListener
import app.ui.listeners.ViewClickHandler
import app.update.FunctionConsumer
import app.update.CallbackDispatcher as FunctionDispatcher
import app.ralnovex.DialogActionListener
import app.platform.compat.CompoundDrawableHelper
import app.platform.compat.DrawablePosition
import app.util.applyStatusBarPadding
import app.util.disable
import app.util.enable
import app.util.formatDate
import app.util.setEnabledState
import app.util.setGone
import app.util.setVisible
import app.util.time.DatePattern

@AndroidEntryPoint

class AlbumEditorFragment: BasePlayableListFragment<PlayableItem>() , AlbumEditorView , ReloadListener {

    /**
     * Hilt injects fragments during onAttach, so the presenter is ready before any view callback
     * uses it.
     */
    @Inject
    lateinit var presenter: AlbumEditView

    /**
     * Holds the title-input subscription made in onViewCreated. onDestroyView disposes and nulls
     * it, and onReloadRequested disposes it as well.
     */
    var subscription: Disposable? = null

    /**
     * Assigned by hand in onCreateView from the child views found there; every album widget the
     * other methods touch is read through it.
     */
    var binding: FragmentStudioAlbumEditorBinding by LifecycleAwareViewBinding(this)

    /**
     * Made as a property initializer because activity-result launchers have to be registered
     * before the fragment is created. showMessage launches through it, and results go to the
     * ActivityResultDispatcher.
     */
    val introductionLauncher: ActivityResultLauncher<Intent> =   registerForActivityResult( ActivityResultContracts.StartActivityForResult() ,  ActivityResultDispatcher(this, 1)  )

    /** The shared edit form (title input, buttons, toolbar) that holds this album's layout. */
    val profileBinding: ProfileFormBinding get() = parentBinding

    /** The album layout from onCreateView, added into the form's container in onViewCreated. */
    lateinit var rootView: View

    companion object {}

    /**
     * One of two button modes: save is shown with the save label and done reads next.
     * setDoneButtonText is the other mode, which hides save and relabels done.
     */
    override fun setupEditButtons(): Unit {
         val saveButton = profileBinding.editSaveButton
        setVisible(
            saveButton
        )
        profileBinding.editSaveButton.text = getText(R.string.album_editor_save)
        val doneButton = profileBinding.editDoneButton
        doneButton.text = getText(R.string.album_editor_next)
        profileBinding.editSaveButton.setOnClickListener(SecondaryClickListener(this@AlbumEditorFragment, 10))
    }

    /**
     * Read-only date display: the hint is hidden, a calendar icon in the description colour is
     * drawn left of the date text, and the field is disabled. showAlbumDateField shows the hint
     * and enables the field again but leaves the icon.
     */
    override fun showDateField(): Unit {
        setGone(
             binding.editAlbumDateHint
        )
        CompoundDrawableHelper.setCompoundDrawableWithDefaults(
            R.drawable.ic_calendar,
            18,
            10,
            DrawablePosition.LEFT,
            binding.editAlbumDate.content,
            ContextCompat.getColor(
                baseActivity,
                R.color.text_description
            )
        )
        disable(
             binding.editAlbumDate
        )
    }

    /**
     * Hides both the publish-date section title and the hint, while the date field itself stays
     * visible.
     */
    override fun hidePublishDateSection(): Unit {
        setGone(
             binding.editAlbumPublishDateSessionTitle
        )
        setGone(
             binding.editAlbumDateHint
        )
    }

    override fun canGoBack(): Boolean {
         presenter.canGoBack()
        return true
    }

    /**
     * Hides the delete row together with its section title.
     */
    override fun hideDeleteAlbum(): Unit {
        setGone(
             binding.deleteAlbumTitle
        )
        setGone(
             binding.deleteAlbum
        )
    }

    override fun setDoneButtonText(): Unit {
        setGone(
             profileBinding.editSaveButton
        )
        profileBinding.editDoneButton.text = getText(R.string.album_editor_done)
    }

    override fun getScreenName(): String {
        return "Studio new album"
    }

    /**
     * Editable date mode: shows the hint, enables the field and gives it a click listener.
     */
    override fun showAlbumDateField(): Unit {
        setVisible(
             binding.editAlbumDateHint
        )
        enable(
             binding.editAlbumDate
        )
         val dateInput = binding.editAlbumDate
         val clickListener = ClickDispatcher(this@AlbumEditorFragment, 11)
        dateInput.setOnClickListener(clickListener)
    }

    /**
     * Hands RESULT_OK to the host activity before finishing it, so the caller, which reloads on
     * RESULT_OK, can tell an edit finished.
     */
    override fun finishWithResult(): Unit {
         baseActivity.setResult(android.app.Activity.RESULT_OK)
         baseActivity.finish()
    }

    /** Result code 1001 tells the album's page that the album is gone, so it closes rather than reloads. */
    override fun onAlbumDeleted() = baseActivity.run { setResult(1001); finish() }

    /**
     * Ignores saved and closes with RESULT_OK, the same path as finishWithResult.
     */
    override fun toReturn(saved: Any?) = finishWithResult()

    /**
     * Goes through showMessage, which starts EditIntroductionActivity holding the text.
     */
    override fun showDescriptionEditor(description: String) = showMessage(description)

    /**
     * OK runs a DialogActionListener bound to this fragment. Cancel has no listener, so
     * AlertDialog only dismisses the dialog.
     */
    override fun showDiscardDialog(): Unit {
         val dialogBuilder = AlertDialog.Builder(
             baseActivity
        ).setTitle(
             resources.getString(
                 R.string.publish_album_title
            )
        )
         val positiveText = resources.getString(
             R.string.dialog_positive_ok
        )
         val positiveListener = DialogActionListener(this@AlbumEditorFragment, 1)
        dialogBuilder.setPositiveButton(
             positiveText
            , positiveListener
        ).setNegativeButton(
             resources.getString(
                 R.string.dialog_negative_cancel
            )
            , null
        ).create().show()
    }

    override fun showDatePicker(publishAt: LocalDate): Unit {
        // MaterialDatePicker selections are UTC epoch milliseconds, so the date is taken at UTC
        // midnight. For example, epoch day 10 gives 10 × 86,400,000 = 864,000,000 ms.
        val selection = ((((publishAt.atStartOfDay(ZoneId.of("UTC")))?.toInstant()))?.toEpochMilli())
         val builder = MaterialDatePicker.Builder.datePicker()
        builder.setSelection(
             selection
        )
        // DateValidatorPointBackward.now() allows only days up to today, so a future publish date
        // cannot be picked.
        val constraints = CalendarConstraints.Builder().setValidator(
             DateValidatorPointBackward.now()
        ).build()
        builder.setCalendarConstraints(
             constraints
        )
        val picker = builder.build()
         val fragmentManager = baseActivity.getSupportFragmentManager()
        // Shown on the activity's fragment manager and tagged with the picker's own toString().
        picker.show(
             fragmentManager
            , picker.toString()
        )
         // Attaching the listener after show still works, because the positive button can only be
         // clicked once the dialog is up.
         val onDateSelected = ActionDispatcher(this@AlbumEditorFragment, 8)
        picker.addOnPositiveButtonClickListener(
             PositiveButtonListener( onDateSelected )
        )
    }

    override fun onFragmentStart(): Unit {
    }

    override fun initViews(): Unit {
        presenter.onAttach()
    }

    override fun setToolbarTitle(titleRes: Int): Unit {
         // The title goes on the shared form's footer toolbar, the same toolbar that onViewCreated
         // gives its close icon.
         val toolbar = profileBinding.footer.toolbarBinding.primaryToolbar
         val title = getString(
             titleRes
        )
        toolbar.setTitle(
             title
        )
    }

    override fun setupListeners(): Unit {
        presenter.onPublish()
    }

    override fun clearImage(): Unit {
        presenter.onSave()
    }

    /**
     * Disposes without nulling. onDestroyView later disposes the same Disposable again, and a
     * second dispose does nothing.
     */
    override fun onReloadRequested(): Unit {
        val disposable =  subscription
        disposable?.dispose()
    }

    override fun getEditedItem(): PlayableItem {
        return presenter.getItem()
    }

    override fun populateFields(playableItem: PlayableItem): Unit {
         // The cast throws ClassCastException for any PlayableItem that is not an Album, so only
         // albums can be shown here.
         val album = playableItem as Album
        presenter.showAlbum(album)
    }

    override fun onImageSelected(uri: Uri): Unit {
        presenter.setImage(uri)
    }

    /**
     * The EDIT_INTRODUCTION extra names the key that carries the text, here
     * EDIT_ALBUM_INTRODUCTION. The edited text comes back through introductionLauncher.
     */
    override fun showMessage(introduction: String): Unit {
         val intent = Intent(
             baseActivity
            , EditIntroductionActivity::class.java
        )
         intent.putExtra(
              "EDIT_INTRODUCTION"
            , "EDIT_ALBUM_INTRODUCTION"
        )
         intent.putExtra(
              "EDIT_ALBUM_INTRODUCTION"
            , introduction
        )
        introductionLauncher.launch(
             intent
        )
    }

    override fun onCreateView(  inflater: LayoutInflater,   container: ViewGroup?,   savedInstanceState: Bundle?): View {
         val view = inflater.inflate(
              R.layout.fragment_studio_album_editor
            , container
            , false
        )
        // id always holds the ID of the lookup in progress, so a missing view is named in the
        // exception. If the date field is absent, the chain stops with id at
        // albumEditorEditingInputContent and the message reports that name.
        var id = R.id.albumEditorEditingInputTextRed
        val deleteAlbum = ViewBindings.findChildViewById<EditingInputTextRed>(
             view
            , R.id.albumEditorEditingInputTextRed
        )
        if (deleteAlbum != null) {
            id = R.id.albumEditorListTextTitle
            val deleteAlbumTitle = ViewBindings.findChildViewById<ListTextTitle>(
                 view
                , R.id.albumEditorListTextTitle
            )
            if (deleteAlbumTitle != null) {
                id = R.id.albumEditorEditingInputContent
                val editAlbumDate = ViewBindings.findChildViewById<EditingInputContent>(
                     view
                    , R.id.albumEditorEditingInputContent
                )
                if (editAlbumDate != null) {
                    id = R.id.albumEditorAppCompatTextView
                     val editAlbumDateHint = ViewBindings.findChildViewById<AppCompatTextView>(
                          view
                         , R.id.albumEditorAppCompatTextView
                     )
                    if (editAlbumDateHint != null) {
                        id = R.id.albumEditorEditingInputIcon
                        val icon = ViewBindings.findChildViewById<EditingInputIcon>(
                             view
                            , R.id.albumEditorEditingInputIcon
                        )
                        if (icon != null) {
                            id = R.id.albumEditorEditingInputSwitch
                             val switchInput = ViewBindings.findChildViewById<EditingInputSwitch>(
                                  view
                                 , R.id.albumEditorEditingInputSwitch
                             )
                            if (switchInput != null) {
                                id = R.id.albumEditorListTextTitle2
                                 val publishDateTitle = ViewBindings.findChildViewById<ListTextTitle>(
                                      view
                                     , R.id.albumEditorListTextTitle2
                                 )
                                if (publishDateTitle != null) {
                                    // The inflated root is cast to LinearLayoutCompat, so the
                                    // layout's root must be that type or this throws
                                    // ClassCastException.
                                    binding = FragmentStudioAlbumEditorBinding(view as LinearLayoutCompat, deleteAlbum, deleteAlbumTitle, editAlbumDate, editAlbumDateHint, icon, switchInput, publishDateTitle)
                                    rootView = binding.root
                                    // The fragment's view is whatever the base class builds. The
                                    // album layout is kept in rootView and joins the form only in
                                    // onViewCreated.
                                    return super.onCreateView(inflater, container, savedInstanceState)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the message names the ID left in id.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    override fun onViewCreated(  view: View,   savedInstanceState: Bundle?): Unit {
        super.onViewCreated(view, savedInstanceState)

        val footerRoot = profileBinding.footer.root
        applyStatusBarPadding(baseActivity, footerRoot)
         val toolbarBinding = profileBinding.footer.toolbarBinding
        toolbarBinding.primaryToolbar.setNavigationOnClickListener(ClickActionListener(this@AlbumEditorFragment, 7))
        toolbarBinding.primaryToolbar.setNavigationIcon(R.drawable.ic_nav_close)
         val contentContainer = profileBinding.container
        // Needs rootView from onCreateView. A fresh rootView comes with each view creation, so it
        // has no parent when added here.
        contentContainer.addView(rootView)
        val titleText = getString(R.string.album_editor_title)
        profileBinding.title.setText(titleText)
        profileBinding.input.input.hint = getString(R.string.album_editor_name_hint)

        // textChanges emits the current text on subscribe and then each change. Events are
        // delivered on the main thread, so the handler can touch views.
        val textChanges = RxTextView.textChanges(profileBinding.input.input).observeOn(AndroidSchedulers.mainThread())
        val observer =  FunctionDispatcher(this@AlbumEditorFragment, 9)
         // Kept in subscription so that onDestroyView can dispose it and the listener does not
         // outlive the view.
         subscription = textChanges.subscribe( FunctionConsumer(16,  observer) )
         val icon = binding.icon
         val iconClickListener = SwitchClickListener(this@AlbumEditorFragment, 11)
        icon.setOnClickListener(iconClickListener)
        binding.switchInput.switchBtn.setOnClickListener(ViewClickHandler(this@AlbumEditorFragment, 11))
        binding.deleteAlbum.setOnClickListener(  ClickHandler(
             this@AlbumEditorFragment
            , 10
    )   )
        profileBinding.editDoneButton.setOnClickListener(ActionClickListener(this@AlbumEditorFragment, 9))
    }

    override fun onDestroyView(): Unit {
        // Disposed before super, so no text event reaches a view being torn down. It is nulled so
        // a recreated view starts with a new subscription.
        subscription?.dispose()
        subscription = null
        super.onDestroyView()
    }

    /**
     * Save and done are enabled or disabled together.
     */
    override fun setButtonsEnabled(enabled: Boolean): Unit {
        setEnabledState(
             profileBinding.editSaveButton
            , isEnabled = enabled
        )
        setEnabledState(
             profileBinding.editDoneButton
            , isEnabled = enabled
        )
    }

    override fun hidePublicSwitch(): Unit {
        disable(
             binding.switchInput.switchBtn
        )
    }

    override fun setPublicSwitchVisible(visible: Boolean) {
        binding.switchInput.switchBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onItemFinished(playableItem: PlayableItem): Unit {
        super.onItemFinished(playableItem)
         val item = playableItem as Album
        // Only a non-draft album sets the switch. It is checked when the album is not public:
        // isPublic true leaves it unchecked.
        if (item.isDraft == false) {
            binding.switchInput.switchBtn.isChecked = !item.isPublic
        }

        val dateText = binding.editAlbumDate.content
        // An album with no publish date shows today's date, formatted with FULL_DATE.
        val publishAt = item.publishAt ?: (LocalDate.now())
        dateText.setText(publishAt.formatDate(DatePattern.FULL_DATE))
    }

    override fun setPlaying(playing: Boolean): Unit {
        enable(
             binding.switchInput.switchBtn
        )
        binding.switchInput.switchBtn.isChecked = false
    }

    override fun setDateText(date: LocalDate?): Unit {
        val dateInput = binding.editAlbumDate
        val dateText = dateInput.content
        // null clears the field. onItemFinished differs here, since it falls back to today's date.
        if ( (date != null) ) {
            val formatted = date.formatDate(DatePattern.FULL_DATE)
            dateText.setText(formatted)
        } else {
            dateText.setText(null as String?)
        }
    }
}
