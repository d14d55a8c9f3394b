/*
 * Hosts the song edit form inside an inherited edit-detail layout and forwards user actions to an
 * injected presenter. The presenter answers through the DetailView overrides, which update
 * switches and labels, show confirmation dialogs and pickers, or start sub-editor activities.
 * Results from those activities come back through the registered launchers to matching presenter
 * callbacks. The form is inflated in onCreateView and attached to the outer layout in
 * onViewCreated, which also starts the text-change subscription. onDestroyView detaches the
 * presenter and disposes of that subscription.
 */
package app.ui

import app.account.ui.ConfirmDialogFragment
import app.account.ui.BaseDialogFragment
import app.core.GenerationType
import app.detail.DetailView
import app.featuring.FeaturingUser
import app.presenter.EditSongView
import app.ui.anim.HourPickerDialog
import app.util.applyStatusBarPadding
import app.util.disable
import app.util.enable
import app.util.formatDate
import app.util.gone
import app.util.setVisibleState
import app.util.time.DatePattern
import app.util.visible

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog

import com.google.android.material.datepicker.MaterialDatePicker
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lorvinix.lorvinix.R
import app.binding.EditingFormBinding2 as FragmentEditSongBinding
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.ContestAwards
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.editdetail.album.EditSongAlbumActivity
import com.lorvinix.lorvinix.view.activity.editdetail.featuring.EditSongFeaturingArtistsActivity
import com.lorvinix.lorvinix.view.activity.editdetail.genre.EditSongGenreActivity
import com.lorvinix.lorvinix.view.activity.editdetail.introduction.EditIntroductionActivity
import com.lorvinix.lorvinix.view.activity.editdetail.lyrics.EditSongLyricsActivity

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import javax.inject.Inject

@AndroidEntryPoint
class EditSongFragment : PlayableItemListFragment<PlayableItem>(), DetailView {
    /**
     * Holds the inflated song form, assigned in onCreateView, so every view access in this class
     * must happen after that point.
     */
    var binding by LifecycleAwareViewBinding<FragmentEditSongBinding>(null)

    /**
     * Injected by Hilt. It receives every click, text change and activity result, and it supplies
     * the item being edited.
     */
    @Inject
    lateinit var presenter: EditSongView

    // Set while the AI usage switches are updated from code, so their listeners ignore the change
    internal var suppressListeners = false
    /**
     * Created in onViewCreated and disposed in onDestroyView, so each new view gets its own
     * subscription.
     */
    private var textChangesDisposable: Disposable? = null
    /**
     * The launchers are registered as field initializers, so registration happens before the
     * fragment is created, as the Activity Result API requires. Each launcher passes the returned
     * ActivityResult unchanged to one presenter callback; this one serves the introduction editor
     * started by showMessage.
     */
    private val editIntroLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.onIntroductionUpdated(it)
    }
    /**
     * Serves the lyrics editor started by setShareCaption.
     */
    private val lyricsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.onLyricsUpdated(it)
    }
    /**
     * Serves the album picker started by showAlbum.
     */
    private val albumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.onAlbumUpdated(it)
    }
    /**
     * Serves the genre editor started by showTotal.
     */
    private val genreLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.onGenreUpdated(it)
    }
    /**
     * Serves the featuring-artists editor started by showSongCredits.
     */
    private val featuringLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.onArtistsUpdated(it)
    }

    /**
     * contentView is set before super is called. It is added to the outer layout's content
     * container later, in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditSongBinding.inflate(inflater, container, false)
        contentView = binding.root
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Detaches the presenter and stops text events before the superclass tears the view down.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        textChangesDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editDetailBinding.toolbarLayout.toolbar.root.title = getString(R.string.edit_song_toolbar_title)
        applyStatusBarPadding(baseActivity, editDetailBinding.toolbarLayout.root)
        editDetailBinding.toolbarLayout.toolbar.root.setNavigationOnClickListener {
            presenter.onBackPressed()
        }
        // Places the song form, inflated in onCreateView, inside the shared edit-detail container.
        editDetailBinding.contentContainer.addView(contentView)
        editDetailBinding.editInputTitle.text = getString(R.string.edit_song_input_title)
        editDetailBinding.editInput.input.hint = getString(R.string.edit_song_input_hint)
        binding.editDetailPrivacySwitch.switchBtn.setOnClickListener {
            presenter.onPrivacySwitchClicked()
        }
        binding.introductionIcon.setOnClickListener {
            presenter.onIntroductionClicked()
        }
        binding.lyricsIcon.setOnClickListener {
            presenter.onLyricsClicked()
        }
        // Each AI usage switch reports only when it becomes checked, and only when the change does
        // not come from setAiUsageState. Unchecking a switch sends nothing to the presenter.
        binding.aiNoneSwitch.switchBtn.setOnCheckedChangeListener { _, isChecked ->
            if (!suppressListeners && isChecked) {
                presenter.onAiUsageSelected(GenerationType.NONE)
            }
        }
        binding.aiAssistedSwitch.switchBtn.setOnCheckedChangeListener { _, isChecked ->
            if (!suppressListeners && isChecked) {
                presenter.onAiUsageSelected(GenerationType.ASSISTED)
            }
        }
        binding.aiGeneratedSwitch.switchBtn.setOnCheckedChangeListener { _, isChecked ->
            if (!suppressListeners && isChecked) {
                presenter.onAiUsageSelected(GenerationType.GENERATED)
            }
        }
        binding.artistIcon.setOnClickListener {
            presenter.onArtistClicked()
        }
        binding.creditsIcon.setOnClickListener {
            presenter.onCreditsClicked()
        }
        binding.ratingIcon.setOnClickListener {
            presenter.onRatingClicked()
        }
        // The clap switch is hidden, but showSong still sets its enabled and checked state.
        binding.clapSwitch.gone()
        binding.publicSwitch.setOnClickListener {
            presenter.onPublicSwitchClicked()
        }
        binding.actionItem.setOnClickListener {
            presenter.onActionItemClicked()
        }
        editDetailBinding.submitBtn.setOnClickListener {
            presenter.onSubmitClicked()
        }
        // RxTextView.textChanges emits the current text as soon as it is subscribed, so the
        // presenter receives the initial input as well as each later edit.
        textChangesDisposable = RxTextView.textChanges(editDetailBinding.editInput.input)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                presenter.onInputChanged(it.toString())
            }
    }

    override fun getTitleText(): String {
        return resources.getString(R.string.edit_song_title_text)
    }

    override fun getScreenName(): String {
        return "Edit song"
    }

    /**
     * Reverses the publish mode that showEmptyState sets up: it hides the save button and every
     * schedule row and relabels submit as done.
     */
    override fun hideLoading() {
        editDetailBinding.editSaveButton.gone()
        editDetailBinding.submitBtn.text = getText(R.string.done)
        binding.editSongSchedulePublishSwitch.gone()
        binding.editSongSchedulePublishDescription.gone()
        binding.editSongSchedulePublishDate.gone()
        binding.editSongSchedulePublishTime.gone()
    }

    override fun initViews() {
        presenter.onAttach()
    }

    override fun clearImage() {
        presenter.onClearImage()
    }

    override fun setupListeners() {
        presenter.onSetupListeners()
    }

    override fun onImageSelected(uri: Uri) {
        presenter.onImageSelected(uri)
    }

    override fun showDefaultSubtitle() {
        binding.ratingIcon.content.text = getString(R.string.song_subtitle_hint_text)
    }

    /**
     * Confirmation dialog with the given message. Proceed runs delete, and the negative button
     * only closes the dialog.
     */
    override fun openLink(message: String, delete: () -> Unit) {
        val builder = ConfirmDialogFragment.Builder(requireContext(), childFragmentManager)
        builder.setTheme(BaseDialogFragment.Theme.MIX)
        builder.setTitle(R.string.edit_song_enter_link_title)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.proceed) { delete() }
        builder.setNegativeButton { }
        builder.show()
    }

    /**
     * The album may be null, and it is passed to the picker as is.
     */
    override fun showAlbum(selectedAlbum: Album?) {
        val intent = Intent(baseActivity, EditSongAlbumActivity::class.java)
        intent.putExtra("EDIT_SONG_ALBUM", selectedAlbum)
        albumLauncher.launch(intent)
    }

    /**
     * One "event: award" line per award in the form's hint line, which stays hidden without awards.
     */
    override fun showSongAwards(awards: List<ContestAwards>) {
        // listOfNotNull drops a missing event or award, so no "null" text appears. For example, an
        // award with event "A" and award "Gold" and another with event "B" and no award give "A:
        // Gold" and "B" on two lines.
        binding.hintText.text = awards.joinToString("\n") { listOfNotNull(it.event, it.award).joinToString(": ") }
        binding.hintText.setVisibleState(awards.isNotEmpty())
    }

    /**
     * The list is copied into an ArrayList because putParcelableArrayListExtra accepts only that
     * type.
     */
    override fun showSongCredits(song: Song, featuringArtists: List<FeaturingUser>) {
        val intent = Intent(baseActivity, EditSongFeaturingArtistsActivity::class.java)
        intent.putExtra("EDIT_SONG_FEATURING_ARTISTS_SONG", song)
        intent.putParcelableArrayListExtra(
            "EDIT_SONG_FEATURING_ARTISTS_FEATURING_ARTISTS",
            ArrayList(featuringArtists)
        )
        featuringLauncher.launch(intent)
    }

    /**
     * Shows the release date with date, hours and minutes. Confirm tells the presenter to publish,
     * and cancel only closes the dialog.
     */
    override fun showReleaseDate(date: Date) {
        val releaseDateText =
            resources.getString(R.string.edit_song_release_date_dialog, date.formatDate(DatePattern.FULL_DATE_HOUR_MIN))
        AlertDialog.Builder(baseActivity)
            .setTitle(resources.getString(R.string.alert))
            .setMessage(releaseDateText)
            .setPositiveButton(resources.getString(R.string.confirm)) { _, _ ->
                presenter.onPublishClicked()
            }
            .setNegativeButton(resources.getString(R.string.cancel), null).create().show()
    }

    override fun setFollowing(follow: Boolean) {
        binding.publicSwitch.switchBtn.setChecked(follow)
    }

    /**
     * Switches between scheduled and immediate publishing. True shows the date and time rows,
     * checks the schedule switch and labels submit with the schedule text; false hides the rows
     * and restores the publish text.
     */
    override fun setLiked(like: Boolean) {
        binding.editSongSchedulePublishDate.setVisibleState(like)
        binding.editSongSchedulePublishTime.setVisibleState(like)

        binding.editSongSchedulePublishSwitch.switchBtn.setChecked(like)
        if (like) {
            editDetailBinding.submitBtn.text = getText(R.string.edit_song_schedule_text)
        } else {
            editDetailBinding.submitBtn.text = getText(R.string.edit_song_publish_text)
        }
    }

    /**
     * A null name leaves the current artist text unchanged.
     */
    override fun showSubtitle(name: String?) {
        name?.let {
            binding.artistIcon.content.setText(it)
        }
    }

    /**
     * A null subtitle falls back to the same hint text that showDefaultSubtitle uses.
     */
    override fun setSubtitle(subtitle: String?) {
        binding.ratingIcon.content.text = subtitle ?: getString(R.string.song_subtitle_hint_text)
    }

    /**
     * Only a Song updates these controls. The privacy switch is checked when the song is not
     * public, and the AI switches are set without triggering their listeners.
     */
    override fun onItemFinished(playableItem: PlayableItem) {
        super.onItemFinished(playableItem)
        if (playableItem is Song) {
            binding.editDetailPrivacySwitch.switchBtn.setChecked(!playableItem.isPublic)
            setAiUsageState(playableItem.aiUsage)
        }
    }

    override fun setShareCaption(lyrics: String, autoGenerated: Boolean) {
        val intent = Intent(baseActivity, EditSongLyricsActivity::class.java)
        intent.putExtra("EDIT_SONG_LYRICS_LYRICS", lyrics)
        intent.putExtra("EDIT_SONG_LYRICS_IS_LRC", autoGenerated)
        lyricsLauncher.launch(intent)
    }

    /**
     * refreshList and showError are a pair: one enables the public switch and the other disables
     * it.
     */
    override fun refreshList() {
        binding.publicSwitch.switchBtn.enable()
    }

    /**
     * The integer is passed to the genre editor as the genre id.
     */
    override fun showTotal(total: Int) {
        val intent = Intent(baseActivity, EditSongGenreActivity::class.java)
        intent.putExtra("EDIT_SONG_GENRE_ID", total)
        genreLauncher.launch(intent)
    }

    override fun showMessage(introduction: String) {
        val intent = Intent(baseActivity, EditIntroductionActivity::class.java)
        // The EDIT_INTRODUCTION extra carries the name of the key under which the text itself is
        // sent.
        intent.putExtra("EDIT_INTRODUCTION", "EDIT_SONG_INTRODUCTION")
        intent.putExtra("EDIT_SONG_INTRODUCTION", introduction)
        editIntroLauncher.launch(intent)
    }

    /**
     * The hour picker opens on selectedDate's hour in the default time zone. The same calendar
     * goes to the listener so the day is kept.
     */
    override fun showScheduleDate(selectedDate: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = selectedDate
        HourPickerDialog(
            baseActivity,
            calendar.get(Calendar.HOUR_OF_DAY),
            TimeSetListener(calendar, this)
        ).dialog.show()
    }

    /**
     * Keeps the day of the calendar it was given and replaces only the time. For example, a time
     * of 14:37:12 with hour 9 picked becomes 09:00:00 on the same day before it goes to the
     * presenter.
     */
    private class TimeSetListener(
            private val calendar: Calendar,
            private val fragment: EditSongFragment
    ) : HourPickerDialog.OnHourSelectedListener {
        override fun onHourSelected(hourOfDay: Int) {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            fragment.presenter.setStartDate(calendar.time)
        }
    }

    /**
     * Revision notice. The revise button runs hidden, and the negative button runs cancel.
     */
    override fun bindHeader(hidden: () -> Unit, cancel: () -> Unit) {
        val builder = ConfirmDialogFragment.Builder(requireContext(), childFragmentManager)
        builder.setTheme(BaseDialogFragment.Theme.MIX)
        builder.setTitle(R.string.notice)
        builder.setMessage(R.string.edit_song_revise_message_text)
        builder.setPositiveButton(R.string.song_revise_text) { hidden() }
        builder.setNegativeButton { cancel() }
        builder.show()
    }

    override fun bindData(hidden: () -> Unit, cancel: () -> Unit) {
        val builder = ConfirmDialogFragment.Builder(requireContext(), childFragmentManager)
        builder.setTheme(BaseDialogFragment.Theme.MIX)
        builder.setTitle(R.string.copyright_warning_text)
        builder.setMessage(getString(R.string.copyright_warning_hint_text) + "\n" + getString(R.string.revise_hint_text))
        builder.setPositiveButton(R.string.song_revise_text) { hidden() }
        builder.setNegativeButton { cancel() }
        builder.show()
    }

    /**
     * Always reports the back press as handled and leaves any navigation to the presenter.
     */
    override fun canGoBack(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun getEditedItem(): PlayableItem {
        return presenter.getItem()
    }

    /**
     * The cast throws ClassCastException for any item that is not a Song.
     */
    override fun populateFields(playableItem: PlayableItem) {
        val song = playableItem as Song
        presenter.populateFields(song)
    }

    override fun finishView() {
        binding.editDetailPrivacySwitch.gone()
    }

    /**
     * Splits one Date between two rows, the day in the date row and hours and minutes in the time
     * row.
     */
    override fun showEndDate(date: Date) {
        binding.editSongSchedulePublishDate.value.text = date.formatDate(DatePattern.FULL_DATE)
        binding.editSongSchedulePublishTime.value.text = date.formatDate(DatePattern.HOUR_MIN)
    }

    /**
     * Enables the privacy switch before setting its checked state.
     */
    override fun setPlaying(isListen: Boolean) {
        binding.editDetailPrivacySwitch.switchBtn.enable()
        binding.editDetailPrivacySwitch.switchBtn.setChecked(isListen)
    }

    /**
     * Alert without a message. Confirm is handled by ConfirmClickListener, which receives this
     * fragment, and cancel only closes the dialog.
     */
    override fun showContent() {
        AlertDialog.Builder(baseActivity)
            .setTitle(resources.getString(R.string.alert))
            .setPositiveButton(
                resources.getString(R.string.confirm),
                ConfirmClickListener(this)
            )
            .setNegativeButton(resources.getString(R.string.cancel), null)
            .create()
            .show()
    }

    override fun showError() {
        binding.publicSwitch.switchBtn.disable()
    }

    /**
     * Enters publish mode. The schedule switch starts unchecked, and the date and time rows stay
     * hidden until setLiked(true) shows them. Each call sets the four click listeners again, which
     * replaces the previous ones.
     */
    override fun showEmptyState() {
        editDetailBinding.editSaveButton.visible()
        editDetailBinding.editSaveButton.text = getText(R.string.song_remote_control_hint)
        editDetailBinding.submitBtn.text = getText(R.string.edit_song_publish_text)
        binding.editSongSchedulePublishSwitch.visible()
        binding.editSongSchedulePublishDescription.visible()
        binding.editSongSchedulePublishDate.gone()
        binding.editSongSchedulePublishTime.gone()
        binding.editSongSchedulePublishSwitch.switchBtn.setChecked(false)
        editDetailBinding.editSaveButton.setOnClickListener {
            presenter.onScheduleClicked()
        }
        binding.editSongSchedulePublishSwitch.setOnClickListener {
            presenter.onSchedulePublishClicked()
        }
        binding.editSongSchedulePublishDate.setOnClickListener {
            presenter.onPublishDateClicked()
        }
        binding.editSongSchedulePublishTime.setOnClickListener {
            presenter.onPublishTimeClicked()
        }
    }

    /**
     * A user whose clap config is explicitly false gets a disabled, unchecked switch, and the
     * profit config is never read. A null user or config falls through to the next checks. A
     * frozen profit config also disables and unchecks the switch. Otherwise the switch is enabled
     * and checked only when clapEnabled is true, so null counts as off.
     */
    override fun showSong(song: Song) {
        val clapSwitch = binding.clapSwitch.switchBtn
        if (song.user?.userClapConfig?.clapEnabled == false) {
            clapSwitch.disable()
            clapSwitch.isChecked = false
            return
        }
        if (song.profitConfig?.isFreezed == true) {
            clapSwitch.disable()
            clapSwitch.isChecked = false
        } else {
            clapSwitch.enable()
            clapSwitch.isChecked = song.profitConfig?.clapEnabled == true
        }
    }

    /**
     * Shows the number as plain text in the credits row.
     */
    override fun showPlaySeconds(playSeconds: Int) {
        binding.creditsIcon.value.text = playSeconds.toString()
    }

    /**
     * Privacy change confirmation. Change runs delete, and the negative button only closes the
     * dialog.
     */
    override fun showSongPrivacyMenu(delete: () -> Unit) {
        val builder = ConfirmDialogFragment.Builder(requireContext(), childFragmentManager)
        builder.setTheme(BaseDialogFragment.Theme.MIX)
        builder.setTitle(R.string.notice)
        builder.setMessage(R.string.privacy_hint_text)
        builder.setPositiveButton(R.string.change_privacy) { delete() }
        builder.setNegativeButton { }
        builder.show()
    }

    override fun showPublishDate(selectedDate: Date) {
        val builder = MaterialDatePicker.Builder.datePicker()
        // The picker works in UTC, so shift the selection by the local zone offset
        builder.setSelection(selectedDate.time + TimeZone.getDefault().getOffset(selectedDate.time))
        val picker = builder.build()
        picker.show(baseActivity.supportFragmentManager, picker.toString())
        // The picker returns a UTC start-of-day value in milliseconds, which goes to the presenter
        // unchanged.
        picker.addOnPositiveButtonClickListener {
            presenter.setPublishDate(it)
        }
    }


    /**
     * Raises suppressListeners around the updates because setChecked notifies the change listeners
     * synchronously. Without the flag, each update would be reported as a user choice. Each
     * GenerationType checks exactly one of the three switches and unchecks the other two.
     */
    fun setAiUsageState(aiUsage: GenerationType) {
        suppressListeners = true
        binding.aiNoneSwitch.switchBtn.setChecked(aiUsage == GenerationType.NONE)
        binding.aiAssistedSwitch.switchBtn.setChecked(aiUsage == GenerationType.ASSISTED)
        binding.aiGeneratedSwitch.switchBtn.setChecked(aiUsage == GenerationType.GENERATED)
        suppressListeners = false
    }

    companion object
}
