/*
 * Loads the user's artist profile into an ArtistProfileState and lets the view's pickers edit its
 * current copy. On save, the differences between the initial and current copies become one
 * create-or-edit request. loadProfile runs when the view attaches and again on retry. Until a
 * fetch succeeds, formState is null, so the setters only update the view, and both save and
 * validateInput just close the screen. Every subscription is added to the presenter with addTo.
 */
package app.presenter2

import app.account.ui.EditArtistProfileView
import app.core.ApiClient
import app.core.ArtistType
import app.core.DateDisplayMode
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.lifecycle.addTo
import app.lifecycle.unwrapResponse
import app.mvp.BasePresenter
import artist.profile.ArtistMemberRequest
import artist.profile.ArtistProfileRequest
import artist.profile.EditingArtistMember
import artist.profile.ArtistProfileState
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import java.time.LocalDate
import javax.inject.Inject

class ArtistProfilePresenter @Inject constructor(val view: EditArtistProfileView, private val apiManager: ApiClient): BasePresenter<EditArtistProfileView>(), ArtistProfileContract {

    /**
     * Stays null until the first successful fetch. All getters and setters reach it through safe
     * calls, so edits made before then change only the view.
     */
    var formState: ArtistProfileState? = null

    override fun loadProfile() {
        view.showLoading()
        apiManager.fetchMyProfile().unwrapResponse()
                .subscribe({
                    // The fetched profile may itself be null. saveProfile then creates a profile
                    // instead of editing one, because state.artistProfile?.id is null.
                    formState = ArtistProfileState(it.artistProfile)
                    view.apply {
                        setArtistType(it.artistProfile?.artistType)
                        setPrivacy(it.artistProfile?.showFormationDateType)
                        setDate(it.artistProfile?.formationDate)
                        showContent()
                    }
                }, {
                    view.showRetry()
                }).addTo(this)
    }

    override fun getRole() = formState?.currentState?.artistType

    override fun getCategory() = formState?.currentState?.showFormationDateType

    /**
     * Falls back to an empty list while nothing is loaded, so callers never get null.
     */
    override fun getMembers() = formState?.currentState?.artistMembers ?: emptyList()

    override fun getBirthday() = formState?.currentState?.formationDate

    override fun setBirthday(date: LocalDate) {
        formState?.currentState?.apply { formationDate = date }
        view.setDate(date)
    }

    override fun setRole(type: ArtistType) {
        formState?.currentState?.apply { artistType = type }
        view.setArtistType(type)
    }

    override fun setCategory(type: DateDisplayMode) {
        formState?.currentState?.apply { showFormationDateType = type }
        view.setPrivacy(type)
    }

    /**
     * Unlike the other setters, this one pushes nothing to the view.
     */
    override fun setMembers(members: List<EditingArtistMember>) {
        formState?.currentState?.apply { artistMembers = members }
    }

    override fun saveProfile() {
        val state = formState
        // With nothing loaded there is nothing to send, so the screen just closes.
        if(state == null) {
            view.closeScreen()
            return
        }

        // When there are no changes, request stays null and the screen closes with no network
        // call.
        val request = if (state.hasChanges()) {
            val initialMembers = state.initialState.artistMembers
            val editedMembers = state.currentState.artistMembers
            // Deleted members are initial members whose id no longer appears among the edited ids.
            // For example, initial ids 1, 2 and 3 with edited ids 1 and 3 give DeletedMember(2).
            val deleted = initialMembers
                    .filter { member ->
                        member.id !in editedMembers.mapNotNull { it.id }
                    }
                    .map { ArtistMemberRequest.DeletedMember(it.id!!) }
            // Added members are edited members with no id. A linked user becomes NewMember with
            // that user's id; otherwise a name gives NewNonMember. A member with neither is
            // dropped by mapNotNull.
            val added = editedMembers
                    .filter{ member -> member.id == null }
                    .mapNotNull {
                        if (it.user != null) {
                            ArtistMemberRequest.NewMember(it.user.id, it.title)
                        } else {
                            it.name?.let { name ->
                                ArtistMemberRequest.NewNonMember(it.title, name)
                            }
                        }
                    }
            // Updated members are existing ids whose title differs from the initial member with
            // the same id. For example, id 1 changed from "Vocal" to "Guitar" gives
            // EditedMember(1, "Guitar").
            val updated = editedMembers
                    .filter { member ->
                        member.id != null && member.title != initialMembers
                                .firstOrNull { it.id == member.id }?.title
                    }
                    .map {
                        ArtistMemberRequest.EditedMember(it.id!!, it.title)
                    }
            val memberRequests = deleted + added + updated

            // Enums are sent as ordinals and the date as LocalDate.toString, which is ISO
            // yyyy-MM-dd. Null fields stay null.
            ArtistProfileRequest(
                artistType = state.currentState.artistType?.ordinal,
                formationDate = state.currentState.formationDate?.toString(),
                showFormationDateType = state.currentState.showFormationDateType?.ordinal,
                members = memberRequests
            )
        } else {
            null
        }

        if (request != null){
            view.showLoading()
            // An existing profile id selects the edit endpoint; no id selects create.
            val id = state.artistProfile?.id

            val api = apiManager.endpoint
            val api_call = when(id != null) {
                true -> {
                    api.editArtistProfile(id!!,request)
                }
                false -> {
                    api.createArtistProfile(request)
                }
            }

            api_call.applySchedulers()
                    .composeWithDrmRetry()
                    .subscribe({
                        view.closeScreen()
                    }, {
                        // On failure the form comes back so the user can change it and send again.
                        // Only a NetworkException shows a message.
                        view.showContent()
                        // The artist-specific message wins over the generic one.
                        if (it is NetworkException) {
                            it.networkError.errorContent?.artistProfile?.let(view::showUploadError)
                                ?: it.networkError.errorMessage()?.let(view::showToast)
                        }
                        it.printStackTrace()
                    }).addTo(this)
        }else{
            view.closeScreen()
        }
    }

    override fun validateInput() {
        // Pending edits ask the user to confirm discarding them. Anything else closes the screen,
        // including the case where nothing was loaded.
        if(formState?.hasChanges() == true) {
            view.showDiscardWarning()
        }
        else {
            view.closeScreen()
        }
    }

    override fun clearDate() {
        formState?.currentState?.apply { formationDate = null }
        view.setDate(null)
    }

    override fun uploadInput() = saveProfile()

    /**
     * The pickers hand back enum ordinals; an ordinal out of range throws.
     */
    override fun onArtistTypePicked(ordinal: Int) = setRole(ArtistType.entries[ordinal])

    override fun onDateDisplayModePicked(ordinal: Int) = setCategory(DateDisplayMode.entries[ordinal])

    override fun onRetry() = loadProfile()

    override fun onDiscardDialogConfirmed() = view.closeScreen()

    /**
     * The profile fetch starts as soon as the view attaches.
     */
    override fun onAttach() {
        loadProfile()
    }
}
