/*
 * Drives the clap income screen. On attach it reads the stored current user and picks one of three
 * states: not accredited or agreement not accepted, claps off, or claps on. That state sets the
 * switch, the withdraw button and the panels. Only the claps-on state loads the treasury counts
 * and restarts the paged history. Network results reach overloaded onNext handlers chosen by
 * result type. Sending the agreement returns a user, which is saved before onAttach runs again, so
 * the screen is rebuilt from the saved state. Each subscription made here directly is added to the
 * presenter with addTo.
 */
package app.presenter5

import app.callback.PagedLoader
import app.core.ApiManager
import app.core.SessionManager
import app.core.applySchedulers
import app.core.composeSingle
import app.core.composeWithDrmRetry
import app.display.UserItem
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.pager.Paginator
import app.view.StudioIncomeClapView

import com.lorvinix.lorvinix.model.domain.ClapAcknowledge
import com.lorvinix.lorvinix.model.domain.ClapHistory
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.entity._ClapsTreasury

import javax.inject.Inject

internal class ClapPresenter @Inject constructor(
    val view: StudioIncomeClapView,
    private val apiManager: ApiManager,
    val currentUserManager: SessionManager
) : BasePresenter<StudioIncomeClapView>(), ClapContract {

    /**
     * Fetches clap history one page at a time, with schedulers and the DRM retry applied to each
     * page request.
     */
    private val paginator = Paginator<ClapHistory>(object : PagedLoader<ClapHistory> {

        override fun loadPage(paginator: Paginator<ClapHistory>, page: Int, pageSize: Int) =
            apiManager.fetchClapsHistory(page, pageSize)
                .applySchedulers()
                .composeWithDrmRetry()

        override fun onPageLoaded(paginator: Paginator<ClapHistory>, items: List<ClapHistory>, firstPage: Boolean) {
            // An empty first page hides the history section; any later page is appended, even an
            // empty one.
            if (firstPage && items.isEmpty()) {
                view.hideClapHistory()
            } else {
                view.appendClapHistory(items)
            }
        }

        override fun onPageError(paginator: Paginator<ClapHistory>, error: Throwable) {
            // Any page error shows the empty-history state.
            view.showEmptyClapHistory()
        }
    })

    override fun onAttach() {

        // A missing current user counts as not accredited.
        val accredited = currentUserManager.getCurrentUser()?.let {
            UserItem(it).accredited
        } ?: false

        // Counts as accepted only when agreementAccepted is exactly true; a null config or a null
        // flag counts as false.
        val accreditedAndAccpeted = accredited &&
            currentUserManager.getCurrentUser()?.userClapConfig?.agreementAccepted == true

        val clapEnable = currentUserManager.getCurrentUser()?.userClapConfig?.clapEnabled ?: false

        // Example: accredited, agreement accepted, clapEnabled null gives the second branch:
        // switch enabled but unchecked, withdraw off.
        when {
            !accreditedAndAccpeted -> {
                view.setClapSwitchEnabled(false)
                if (accredited) {
                    // An accredited user who has not accepted is asked to turn claps on; everyone
                    // else is asked to get accredited.
                    view.showOpenClapHint()
                } else {
                    view.showAccreditedHint()
                }
                view.setWithdrawEnabled(false)
                view.showClapInfoAndHistory()
            }
            !clapEnable -> {
                view.setClapSwitchEnabled(true)
                view.setClapSwitchChecked(false)
                view.setWithdrawEnabled(false)
                view.showClapInfoAndHistory()
            }
            else -> {
                view.setClapSwitchEnabled(true)
                view.setClapSwitchChecked(true)
                view.setWithdrawEnabled(true)
                // Only this state loads the counts and history, and it hides the info panel
                // instead of showing it.
                loadClapsTreasury()
                refreshClapHistory()
                view.hideClapInfoAndHistory()
            }
        }
    }

    override fun acceptClapAgreement(accpeted: Boolean) {
        apiManager.updateClapsConfig(accpeted, null)
            .applySchedulers()
            .composeWithDrmRetry()
            .composeSingle()
            .subscribe({
                // Resolves to the User overload, so a success saves the user and rebuilds the
                // screen state.
                onNext(it)
            }, { error ->
                error.printStackTrace()
            }).addTo(this)
    }

    override fun loadClapsTreasury() {
        // Starts in the failed state; the treasury onNext replaces it once counts arrive, and an
        // error leaves it shown.
        view.showClapInfoFailed()
        apiManager.endpoint.getClapsTreasury()
            .applySchedulers()
            .composeWithDrmRetry()
            .composeSingle()
            .subscribe({
                onNext(it)
            }, { error ->
                onError(error)
            })
            .addTo(this)
    }

    override fun loadClapConfig() {
        apiManager.fetchThankYouLetter()
            .applySchedulers()
            .composeWithDrmRetry()
            .composeSingle()
            .subscribe({
                // Resolves to the ClapAcknowledge overload, which shows or hides the thank-letter
                // hint.
                onNext(it)
            }, { error ->
                onError(error)
            })
            .addTo(this)
    }

    override fun refreshClapHistory() {
        view.hideClapHistoryLoading()
        // The view list is cleared before restarting, because onPageLoaded appends every non-empty
        // or later page to what is already shown.
        view.clearClapHistory()
        paginator.cancel()
        paginator.reset()
        paginator.load()
    }

    override fun onWithdrawClicked() {
        view.showWithdrawDialog()
    }

    override fun onSwitchClicked() {
        // Sends the opposite of the stored clapEnabled: true sends false, and false or null sends
        // true.
        acceptClapAgreement(currentUserManager.getCurrentUser()?.userClapConfig?.clapEnabled != true)
    }

    override fun resetPaginator() {
        // Unlike refreshClapHistory, this neither clears the view nor resets the paginator.
        paginator.load()
    }

    /**
     * The agreement was sent: the returned user carries the new clap config, which is stored
     * before the screen state is worked out again from it.
     */
    private fun onNext(user: User) {
        currentUserManager.saveUser(user)
        onAttach()
    }

    /** Shows the claps in stock and the claps received in total; a missing count shows as 0. */
    private fun onNext(treasury: _ClapsTreasury) {
        // hideClapInfoContent shows the counts and the withdraw button in place of the retry.
        view.hideClapInfoContent()
        view.setCurrentClapCount(treasury.inStock ?: 0)
        view.setTotalClapCount(treasury.total ?: 0)
    }

    /** A thank-you letter with no text yet asks the artist to write one. */
    private fun onNext(letter: ClapAcknowledge) {
        if (letter.text.isNullOrEmpty()) {
            view.showThankLetterSettingHint()
        } else {
            view.hideThankLetterSettingHint()
        }
    }

    /**
     * Shared by the treasury and letter loads, so a letter failure also shows the clap info
     * failure state.
     */
    private fun onError(error: Throwable) {
        error.printStackTrace()
        view.showClapInfoFailed()
    }
}
