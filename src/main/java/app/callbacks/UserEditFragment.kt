/*
 * Profile editor screen: it shows a user's nickname, introduction, location, birthday, birthday
 * display format and gender, with their hide flags, and sends each edit to the injected
 * ProfileEditContract presenter. onViewCreated wires the rows to their editors: activities reached
 * through Activity Result launchers, a fragment-result page for location visibility, a Material
 * date picker, or the avatar and cover upload fragment. It then binds the nickname field, attaches
 * the presenter and asks it to load the user. The presenter answers through UserEditView to fill
 * rows, show progress, errors and dialogs, and close the screen. Attach in onViewCreated pairs
 * with detach in onDestroyView.
 */
package app.callbacks

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.ui.anim.ProgressAlertDialog
import app.binding.TabbedRefreshBinding
import app.player.service.ProfileEditContract
import app.ui.UploadAvatarAndCoverFragment
import app.util.addFragment
import app.util.applyStatusBarPadding
import app.ui.listeners.ClickDispatcher as ViewClickDispatcher
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.BirthdayDisplayFormat
import com.lorvinix.lorvinix.model.domain.Gender
import com.lorvinix.lorvinix.model.domain.Location
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.editdetail.birthday.EditUserBirthdayDisplayActivity
import com.lorvinix.lorvinix.view.activity.editdetail.gender.EditUserGenderActivity
import com.lorvinix.lorvinix.view.activity.editdetail.introduction.EditIntroductionActivity
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class UserEditFragment : HiltUserEditFragmentBase(), UserEditView {

    private var binding by LifecycleAwareViewBinding<TabbedRefreshBinding>(null)

    @Inject
    lateinit var presenter: ProfileEditContract

    override fun getScreenName(): String = "Edit user profile"

    /** Nothing to do on start: the presenter binds the user from onViewCreated on. */
    override fun onFragmentStart() {}

    /**
     * Recreated in each onViewCreated and reused for every birthday pick; each pick sets its
     * constraints and selection anew before building a picker.
     */
    lateinit var birthdayPickerBuilder: MaterialDatePicker.Builder<Long>

    fun injectDependencies() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabbedRefreshBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The presenter is detached before super tears down the view it fills.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        birthdayPickerBuilder = MaterialDatePicker.Builder.datePicker()

        binding.secondaryToolbar.includedBinding.root.run {
            title = getString(R.string.profile_title_edit_profile)
            baseActivity.applyStatusBarPadding(binding.secondaryToolbar.root)
            setNavigationOnClickListener { baseActivity.onBackPressed() }
        }
        // Initialized before any row listener can call into the presenter.
        presenter.initialize()
        // The avatar row and the cover row both open the same upload fragment.
        binding.headerBar.setOnClickListener { presenter.getUser().let { editAvatar() } }
        binding.tabs.setOnClickListener { presenter.getUser().let { editBackground() } }
        binding.listContent.setOnClickListener(ViewClickDispatcher(this, 102))
        binding.scrollTop.setOnClickListener { editIntroduction() }
        binding.scrollBottom.setOnClickListener(ClickDispatcher(this, 1))
        binding.spotSongList.setOnClickListener {
            // The popup offers the edit item; only that item opens the location visibility page.
            it.showActionMenu(R.menu.menu_edit_location, R.id.setting_edit) {
                editLocationVisibility()
            }
        }
        binding.toolbar.setOnClickListener { editBirthday() }
        binding.tabBar.setOnClickListener { editBirthdayDisplay(it) }
        binding.header.setOnClickListener { editGender() }
        binding.appBar.run {
            setOnClickListener { saveProfile() }
        }
        // Order matters: all listeners are set, the nickname field is handed over and the
        // presenter attached before onUserLoaded runs last.
        presenter.bindNicknameInput(binding.refreshLayout.input)
        presenter.onAttach()
        presenter.onUserLoaded()
    }

    /**
     * Missing profile fields reach each setter as null, which shows that row's hint; a missing
     * profile leaves both hide flags false, so location and gender read as shown.
     */
    override fun bindUser(user: User) {
        binding.refreshLayout.input.setText(user.profile?.nickname)
        setIntroduction(user.profile?.introduction)
        setLocation(user.profile?.location)
        setLocationHidden(user.profile?.hideLocation ?: false)
        setBirthday(user.profile?.birthday)
        showBirthdayDisplay(user.profile?.showBirthday)
        setGender(user.profile?.gender)
        setGenderHidden(user.profile?.hideGender ?: false)
    }

    override fun confirmSave() {
        baseActivity.setResult(Activity.RESULT_OK)
        closeScreen()
    }

    /**
     * Always reports the back press as handled; the screen closes here only when the presenter's
     * handleBackPress returns false, otherwise the presenter decides what happens.
     */
    override fun canGoBack(): Boolean {
        if (!presenter.handleBackPress()) {
            closeScreen()
        }
        return true
    }

    /** Shown while the profile is saved. */
    private var progressDialog: ProgressAlertDialog? = null

    /**
     * The dialog is kept in progressDialog so hideLoading can dismiss it later.
     */
    override fun showLoading() {
        progressDialog = ProgressAlertDialog(requireContext()).also { it.show() }
    }

    override fun hideLoading() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * Falls back to the generic error string when the Throwable carries no message.
     */
    override fun showProfileUpdateFailed(error: Throwable) {
        Toast.makeText(requireContext(), error.message ?: getString(R.string.error), Toast.LENGTH_SHORT).show()
    }

    /** Over another page (Settings' verify page) the editor returns to it; on its own it closes its activity. */
    override fun closeScreen() {
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack() else baseActivity.finish()
    }

    /** The introduction editor gets the current text and sends the edited one back under EDIT_INTRODUCTION. */
    private fun editIntroduction() {
        profileResultLauncher.launch(Intent(baseActivity, EditIntroductionActivity::class.java)
                .putExtra("EDIT_INTRODUCTION", "EDIT_USER_INTRODUCTION")
                .putExtra("EDIT_USER_INTRODUCTION", presenter.getIntroduction()))
    }

    /** The avatar and the cover images are uploaded from their own screen, on top of this one. */
    private fun editAvatar() {
        addFragment(baseActivity, R.id.full_fragment_container_first_layer, UploadAvatarAndCoverFragment())
    }

    private fun editBirthday() {
        // When no date comes back from the stored birthday, the picker gets no start bound and no
        // preset selection.
        val birthday = StringExtension.parseDateStringTime(presenter.getUser()?.profile?.birthday)
        // DateValidatorPointBackward.now() lets only dates up to today be picked.
        val constraintsBuilder = CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.now())
        birthday?.let {
            // The range starts one YEAR (31,536,000,000 ms) before the stored birthday, so the
            // picker opens on it and still allows going back a year.
            constraintsBuilder.setStart(birthday.time - YEAR)
            constraintsBuilder.setOpenAt(birthday.time)
        }
        birthdayPickerBuilder.let { builder ->
            builder.setCalendarConstraints(constraintsBuilder.build())
            birthday?.let { builder.setSelection(birthday.time) }
            builder.build().run {
                if (isAdded) return
                // The picker hands back the chosen day as UTC-midnight millis; they go to the
                // presenter and are shown as yyyy/MM/dd in the default locale, with the row's
                // normal color restored.
                addOnPositiveButtonClickListener { settingItem ->
                    presenter.updateDate(settingItem)
                    binding.toolbar.content.text = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(settingItem)
                    binding.toolbar.restoreContentColor()
                }
                show(baseActivity.supportFragmentManager, tag)
            }
        }
    }

    /** The background is one of the cover images of the same upload screen as the avatar. */
    private fun editBackground() {
        addFragment(baseActivity, R.id.full_fragment_container_first_layer, UploadAvatarAndCoverFragment())
    }

    /** The gender picker opens at the current gender and sends the picked one back under EDIT_GENDER. */
    private fun editGender() {
        genderResultLauncher.launch(Intent(baseActivity, EditUserGenderActivity::class.java)
                .putExtra("EDIT_GENDER", presenter.getGender()))
    }

    /**
     * The visibility page opens at the current choice and posts a changed one back under
     * REQUEST_KEY_EDIT_LOCATION_VISIBILITY.
     */
    private fun editLocationVisibility() {
        // Registered against this fragment's lifecycle before the page is added, so a result
        // posted under this key reaches onHideLocationSelected; registering again for the same key
        // replaces the earlier listener.
        parentFragmentManager.setFragmentResultListener("REQUEST_KEY_EDIT_LOCATION_VISIBILITY", this, this::onHideLocationSelected)
        val fragment = EditLocationVisibilityFragment()
        fragment.arguments = bundleOf(EditLocationVisibilityFragment.KEY_HIDE_LOCATION to presenter.isLocationHidden())
        addFragment(baseActivity, R.id.full_fragment_container_first_layer, fragment)
    }

    private fun editBirthdayDisplay(view: View) {
        // Only the menu's edit item launches the display-format activity, which gets the current
        // format as its starting value.
        view.showActionMenu(R.menu.menu_birthday, R.id.setting_edit) {
            birthdayDisplayResultLauncher.launch(Intent(baseActivity, EditUserBirthdayDisplayActivity::class.java)
                    .putExtra("EDIT_BIRTHDAY_DISPLAY", presenter.getBirthdayDisplayFormat()))
        }
    }

    private fun saveProfile() = presenter.saveProfile()

    /** Pops up [menuRes] at this view and runs [onSelected] when the item [itemId] is chosen. */
    private fun View.showActionMenu(menuRes: Int, itemId: Int, onSelected: () -> Unit) {
        PopupMenu(context, this).apply {
            inflate(menuRes)
            // Returns true, marking the click consumed, only for itemId and only then runs
            // onSelected; clicks on other items return false.
            setOnMenuItemClickListener { item -> (item.itemId == itemId).also { if (it) onSelected() } }
        }.show()
    }

    /**
     * Confirming closes the screen without saving; cancel only dismisses the dialog and keeps the
     * edits.
     */
    override fun showDiscardDialog() {
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.user_edit_discard_message)
                .setPositiveButton(R.string.confirm) { _, _ -> closeScreen() }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }

    /**
     * Account deletion starts only when the user confirms.
     */
    override fun showDeleteAccountDialog() {
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.user_edit_delete_account_message)
                .setPositiveButton(R.string.confirm) { _, _ -> presenter.deleteAccount() }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }

    @SuppressLint("SetTextI18n")
    override fun setIntroduction(introduction: String?) {
        // A non-empty introduction switches the row to its normal description style; null or empty
        // shows the hint in the highlight style.
        introduction?.takeIf { it.isNotEmpty() }?.let {
            binding.scrollTop.value.setText("")
            binding.scrollTop.setDescriptionNormal()
        } ?: binding.scrollTop.run {
            value.text = getString(R.string.hint_auto)
            setDescriptionHighlight()
        }
    }

    override fun setBirthday(birthday: String?) {
        // Any non-null birthday, even an empty one, is shown as given with the normal color; null
        // shows the hint dimmed.
        birthday?.let {
            binding.toolbar.content.text = it
            binding.toolbar.restoreContentColor()
        } ?: binding.toolbar.run {
            content.text = getString(R.string.hint_auto)
            dimContent()
        }
    }

    override fun setLocation(location: Location?) {
        location?.let {
            binding.scrollBottom.value.text = it.run {
                // Empty level names are dropped before joining: "X" with an empty second level
                // gives "X", while two names give "X, Y".
                listOf(level1Name, level2Name).filter { it.isNotEmpty() }.joinToString(", ")
            }
            binding.scrollBottom.setDescriptionNormal()
        } ?: binding.scrollBottom.run {
            value.text = getString(R.string.hint_auto)
            setDescriptionHighlight()
        }
    }

    override fun setLocationHidden(isHidden: Boolean) =
            if (isHidden) binding.spotSongList.content.setText(getString(R.string.user_location_hide))
            else binding.spotSongList.content.setText(getString(R.string.user_location_show))

    override fun setGenderHidden(isHidden: Boolean) {
        binding.listContent.content.setText(
                getString(
                        if (isHidden) R.string.user_gender_hide
                        else R.string.user_gender_show
                )
        )
    }

    override fun setGender(selectedGender: String?) {
        // Gender codes map to positions in the profile_gender array: "F" gives index 1, so the row
        // shows the array's second entry; null or any other code shows the hint dimmed.
        val genderIndex: Int? = when (selectedGender) {
            "M" -> 0
            "F" -> 1
            "O" -> 2
            else -> null
        }
        genderIndex?.let {
            binding.header.content.text = resources.getStringArray(R.array.profile_gender)[it]
            binding.header.restoreContentColor()
        } ?: binding.header.run {
            content.text = getString(R.string.hint_auto)
            dimContent()
        }
    }

    override fun showBirthdayDisplay(birthdayDisplay: Int?) {
        // The stored Int, which may be null, becomes a BirthdayDisplayFormat that is rendered as
        // text with the row's context.
        binding.tabBar.content.text = BirthdayDisplayFormat.fromDataIndex(birthdayDisplay)
                .toString(binding.tabBar.context)
    }

    /**
     * The launchers are property initializers, so they are registered while the fragment is
     * constructed; the Activity Result API needs registration before the fragment reaches CREATED.
     */
    private val profileResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onEditSelected)

    private val genderResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onGenderSelected)

    /** The gender visibility page hands its pick to [DispatchingCallback] type 0. */
    val genderDisplayResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DispatchingCallback(this, 0))

    private val birthdayDisplayResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onBirthdayDisplaySelected)

    /** Shows [message] as a short toast. */
    private fun android.content.Context.toast(message: String) =
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    private fun onEditSelected(activityResult: ActivityResult) {
        // Results other than RESULT_OK, such as a cancel, are ignored.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // fold is given the extra key: its first lambda only shows a toast, its second hands
            // the value to the presenter.
            activityResult.fold<String>("EDIT_INTRODUCTION", { requestResult ->
                baseActivity.toast("Hack is not allowed.")
            }, { presenter.setIntroduction(it) })
        }
    }

    private fun onHideLocationSelected(requestKey: String, result: Bundle) {
        // Bundle.getBoolean returns false when the key is absent, so a missing value counts as the
        // location being shown; requestKey isn't needed because this listener serves a single key.
        presenter.setHideLocation(result.getBoolean("KEY_HIDE_LOCATION"))
    }

    private fun onBirthdayDisplaySelected(activityResult: ActivityResult) {
        // Handled like the introduction result, but with a BirthdayDisplayFormat extra.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.fold<BirthdayDisplayFormat>("EDIT_BIRTHDAY_DISPLAY", { requestResult ->
                baseActivity.toast("Hack is not allowed.")
            }, { presenter.setBirthdayDisplayFormat(it) })
        }
    }

    /**
     * Only the picked gender's index is passed on to the presenter.
     */
    private fun onGenderSelected(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // The picked gender is applied together with the hide flag as it stands.
            activityResult.fold<Gender>("EDIT_GENDER", { result ->
                baseActivity.toast("Hack is not allowed.")
            }, { presenter.selectGender(it.index, presenter.isGenderHidden()) })
        }
    }

    companion object {
        /** One year in milliseconds: the birthday picker starts this long before the stored date. */
        const val YEAR = 365L * 24 * 60 * 60 * 1000
    }
}
