/*
 * Edits the signed-in user's profile through a draft: setters write into draftProfile and update
 * the view, and getters return the draft value or, when it is null, the saved profile's. Most
 * setters store null when the value equals the saved one, so a reverted edit leaves no change.
 * hasUnsavedChanges compares the draft with an empty Profile and steers back presses, saving and
 * the save button. saveProfile sends the draft through SessionManager.
 */
package app.player.service

import android.widget.EditText
import app.callbacks.UserEditView
import app.core.SessionManager
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.util.time.DatePattern
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lorvinix.lorvinix.model.domain.BirthdayDisplayFormat
import com.lorvinix.lorvinix.model.domain.Gender
import com.lorvinix.lorvinix.model.domain.Location
import com.lorvinix.lorvinix.model.domain.Profile
import com.lorvinix.lorvinix.model.domain.User
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProfileEditPresenter @Inject constructor(
    val view: UserEditView,
    private val currentUserManager: SessionManager
) : BasePresenter<UserEditView>(),
    ProfileEditContract {

    /**
     * Holds only edited fields, and a null field means unchanged; NicknameWatcher writes the
     * nickname here directly.
     */
    val draftProfile = Profile()

    override fun getUser(): User {
        // Throws NullPointerException when no user is signed in.
        return currentUserManager.currentUser!!
    }

    override fun onAttach() {
        // Collected in the presenter's scope, so every emission rebinds the view with the current
        // user; the rebind is skipped while that user is null.
        currentUserManager.userFlow
            .onEach { onUserLoaded() }
            .launchIn(scope)
    }

    override fun onUserLoaded() {
        currentUserManager.currentUser?.let { view.bindUser(it) }
    }

    override fun handleBackPress(): Boolean {
        // Returning true tells the caller the dialog handled the press; false leaves normal back
        // handling.
        return if (hasUnsavedChanges()) {
            view.showDiscardDialog()
            true
        } else {
            false
        }
    }

    override fun bindNicknameInput(nickname: EditText) {
        // The original is captured once here, and skipInitialValue keeps the text already present
        // at bind time from counting as an edit.
        val originalNickname = currentUserManager.currentUser?.profile?.nickname
        RxTextView.textChangeEvents(nickname)
            .skipInitialValue()
            .subscribe(NicknameWatcher(nickname, originalNickname, this))
            .addTo(this)
    }

    override fun getLocation(): Location? {
        return draftProfile.location ?: currentUserManager.currentUser?.profile?.location
    }

    override fun isLocationHidden(): Boolean {
        return draftProfile.hideLocation
            ?: (currentUserManager.currentUser?.profile?.hideLocation == true)
    }

    override fun isGenderHidden(): Boolean {
        return draftProfile.hideGender
            ?: (currentUserManager.currentUser?.profile?.hideGender == true)
    }

    override fun getBirthday(): Date {
        // Example: "1990-05-12" splits into [1990, 5, 12]; a part that is not a number becomes
        // null and leaves that calendar field unchanged.
        val birthdayColumn =
            (draftProfile.birthday ?: currentUserManager.currentUser?.profile?.birthday)
                ?.split("-")
                ?.map { it.toIntOrNull() }
        // Starts from the current date and time, so unset fields and the time of day keep today's
        // values; with no birthday at all, now is returned.
        return Calendar.getInstance().let { calendar ->
            birthdayColumn?.let {
                // year always in the first column!
                it[0]?.let { year ->
                    calendar.set(Calendar.YEAR, year)
                }
                // month always in the second column!
                it[1]?.let { month ->
                    calendar.set(Calendar.MONTH, month - 1) // Calendar's month start with 0
                }

                // date always in the third column!
                it[2]?.let { date -> calendar.set(Calendar.DAY_OF_MONTH, date) }
            }
            calendar.time
        }
    }

    override fun getIntroduction(): String? {
        return draftProfile.introduction ?: currentUserManager.currentUser?.profile?.introduction
    }

    override fun getGender(): Gender? {
        // Stored as one-letter abbreviations; any other value, or none, maps to null.
        return when (draftProfile.gender ?: currentUserManager.currentUser?.profile?.gender) {
            "M" -> Gender.MALE
            "F" -> Gender.FEMALE
            "O" -> Gender.OTHER
            else -> null
        }
    }

    override fun getBirthdayDisplayFormat(): BirthdayDisplayFormat {
        val dataIndex = draftProfile.showBirthday
            ?: currentUserManager.currentUser?.profile?.showBirthday
        return BirthdayDisplayFormat.fromDataIndex(dataIndex)
    }

    override fun setLocation(location: Location) {
        // Unlike birthday or gender, this is stored without comparing it to the saved location.
        draftProfile.location = location
        view.setLocation(location)
    }

    override fun setHideLocation(hide: Boolean) {
        draftProfile.hideLocation = hide
        view.setLocationHidden(hide)
    }

    override fun setHideGender(hide: Boolean) {
        val oldHideGender = currentUserManager.currentUser?.profile
        // Example: with a saved hideGender of true, hide true gives null and hide false gives
        // false; the view gets the requested flag either way.
        draftProfile.hideGender = if (hide == oldHideGender?.hideGender) {
            null
        } else {
            hide
        }
        view.setGenderHidden(hide)
    }

    /**
     * Set draft user date info when date have be changed
     * @param date new date string with format `yyyy-mm-dd`
     */
    override fun setBirthday(date: String) {
        val oldBirthday = currentUserManager.currentUser?.profile?.birthday
        // Compared as text, so "1990-5-12" differs from a saved "1990-05-12".
        draftProfile.birthday = if (date == oldBirthday) {
            null
        } else {
            date
        }
        view.setBirthday(draftProfile.birthday)
    }

    override fun setGender(gender: Gender?) {
        val oldGender = currentUserManager.currentUser?.profile?.gender
        draftProfile.gender = if (gender?.abbreviation == oldGender) {
            null
        } else {
            gender?.abbreviation
        }
        view.setGender(draftProfile.gender)
    }

    override fun setBirthdayDisplayFormat(birthdayDisplayFormat: BirthdayDisplayFormat) {
        val newDataIndex = birthdayDisplayFormat.dataIndex
        val oldDataIndex = currentUserManager.currentUser?.profile?.showBirthday
        draftProfile.showBirthday = if (newDataIndex == oldDataIndex) {
            null
        } else {
            newDataIndex
        }
        view.showBirthdayDisplay(draftProfile.showBirthday)
    }

    override fun setIntroduction(introduction: String?) {
        val oldIntroduction = currentUserManager.currentUser?.profile?.introduction
        draftProfile.introduction = if (oldIntroduction == introduction) {
            null
        } else {
            introduction
        }
        view.setIntroduction(draftProfile.introduction)
    }

    override fun selectGender(genderIndex: Int, hideGender: Boolean) {
        // Picker rows are matched to Gender.index; a row matching no gender sets the gender to
        // null.
        setGender(Gender.values().firstOrNull { it.index == genderIndex })
        setHideGender(hideGender)
    }

    override fun initialize() {
        // Only requests a refresh; the view is rebound from onAttach's userFlow collection when
        // that flow emits.
        currentUserManager.refreshCurrentUser()
    }

    override fun onDialogConfirmed() {
        view.closeScreen()
    }

    override fun updateDate(time: Long) {
        // The picker's selection is midnight UTC of the chosen day.
        val format = SimpleDateFormat(DatePattern.FULL_DATE.pattern, Locale.US)
        // UTC keeps the picked day, because formatting midnight UTC in a zone behind UTC would
        // yield the previous date.
        format.timeZone = TimeZone.getTimeZone("UTC")
        setBirthday(format.format(Date(time)))
    }

    fun hasUnsavedChanges(): Boolean {
        // Relies on Profile's equality: any draft field that differs from a new Profile's makes
        // this true.
        return draftProfile != Profile()
    }

    /**
     * Use [Profile]'s change set to update user profile.
     * On success, response is the new [User] object.
     */
    override fun saveProfile() {
        // With nothing edited there is nothing to send: the screen just closes.
        if (!hasUnsavedChanges()) {
            view.closeWithoutSaving()
            return
        }
        // Passes the draft with null as the second argument; loading shows at subscription and
        // hides on both success and failure.
        currentUserManager
            .updateProfile(draftProfile, null)
            .doOnSubscribe { view.showLoading() }
            .subscribe(
                {
                    view.hideLoading()
                    view.showProfileUpdateSuccess()
                },
                {
                    view.hideLoading()
                    view.showProfileUpdateFailed(it)
                }
            )
            .addTo(this)
    }

    override fun updateSaveButton() {
        // Uses the same test as saveProfile, but unsaved edits bring up the discard dialog instead
        // of a request.
        if (hasUnsavedChanges()) {
            view.showDiscardDialog()
        } else {
            view.closeWithoutSaving()
        }
    }
}
