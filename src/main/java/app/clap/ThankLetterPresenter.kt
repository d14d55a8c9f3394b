/*
 * Uploads an edited thank letter as multipart parts and reports progress, the saved
 * acknowledgement or the error to the view. The request goes through the mapping, scheduling,
 * retry and composeSingle helpers, and its subscription is added to the presenter with addTo. A
 * draft skips the network and goes straight to the view together with the signed-in user.
 */
package app.clap

import android.net.Uri
import app.clap.ui.ClapView
import app.core.ApiManager
import app.core.ResponseVenueActivityMapper
import app.core.SessionManager
import app.core.applyRetry
import app.core.applySchedulers
import app.core.composeSingle
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.notification.ResponseConverter
import app.support.ImageUtils
import com.lorvinix.lorvinix.model.domain.ClapAcknowledge
import com.lorvinix.lorvinix.model.entity._ClapAcknowledge
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class ThankLetterPresenter @Inject constructor(
    val view: ClapView,
    val apiManager: ApiManager,
    val currentUserManager: SessionManager
) : BasePresenter<ClapView>(),
    ThankLetterContract {

    override fun updateThankLetter(imageUri: Uri?, email: String?, blessing: String?, signature: String?) {
        // With a null imageUri no image part is built and null is sent in its place.
        val imagePart = imageUri?.run { ImageUtils.createImagePart(apiManager.context, "image", imageUri) }
        // An empty email is sent as null, like a missing one; blessing and signature are only
        // null-checked, so an empty string still goes as a part.
        val emailBody = if (email.isNullOrEmpty()) null else email
            .toRequestBody("multipart/form-data".toMediaTypeOrNull())

        val blessingBody = blessing?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val songNameBody = signature?.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        apiManager.endpoint.changeThankLetter(imagePart, emailBody, blessingBody, songNameBody)
            .map(ResponseVenueActivityMapper<Response<_ClapAcknowledge>, Response<ClapAcknowledge>>(4, ResponseConverter(6)))
            .applySchedulers()
            .applyRetry()
            .composeSingle()
            .doOnSubscribe {
                // Progress starts on subscribe and is cleared on both success and failure.
                view.showProgress(true)
            }
            .subscribe({
                view.showProgress(false)
                // The saved letter goes back to the screen that opened the editor.
                view.showAcknowledge(it)
            }, {
                view.showProgress(false)
                view.showError(it)
            })
            .addTo(this)
    }

    override fun saveLetterDraft(imageUri: String?, email: String?, blessing: String?, signature: String?) {
        view.showProgress(true)
        // Requires a signed-in user, since currentUser is asserted non-null.
        view.showThankLetter(imageUri, email, blessing, signature, currentUserManager.currentUser!!)
    }
}
