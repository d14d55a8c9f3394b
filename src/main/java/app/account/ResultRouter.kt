/*
 * Implements several listener interfaces on one object, and each callback casts the target to the
 * type it serves: refresh goes to a merchandise fragment, menu clicks to a studio home fragment,
 * purchase queries to BillingManager, and captcha success to a cellphone-change presenter. Only
 * onActivityResult reads kind: kind 7 handles files picked for a post-feed activity, and any other
 * kind handles a profile result. A target of the wrong type throws at its cast.
 */
package app.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResponseListener
import com.geetest.captcha.GTCaptcha4Client
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.ArtistProfileActivity
import com.lorvinix.lorvinix.view.activity.editdetail.user.UserEditActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import app.logging.LogDispatcher
import app.support.AppHelper
import app.studio.StudioHomeFragment
import app.merchandise2.MerchandiseFragment
import app.userprofile2.UserProfileFragment
import cellphone.CellphoneChangePresenter
import cellphone.CellphoneChangeSuccessConsumer
import app.feed.list.PollVoteErrorHandler
import app.lifecycle.addTo
import app.callback.RefreshListener
import io.reactivex.functions.Consumer
import org.json.JSONObject

class ResultRouter(
    val target: Any,
    val kind: Int,
) : PurchasesResponseListener, ActivityResultCallback<Any?>,
    RefreshListener,
    PopupMenu.OnMenuItemClickListener, GTCaptcha4Client.OnSuccessListener {

    override fun refresh() {
        val b = target
        // The target is a MerchandiseFragment.
        val companion = MerchandiseFragment.Companion
        b as MerchandiseFragment
        b.presenter.refresh()
    }

    override fun onActivityResult(o: Any?) {
        val b = target
        // The type of o depends on kind: kind 7 gets a List, and every other kind gets an
        // ActivityResult for a UserProfileFragment.
        when (kind) {
            7 -> { o as List<*>
b as PostFeedActivity
 if (o.isNotEmpty()) {
                // The limit is 20 images minus those already in the adapter. Example: with 17
                // items and 5 picked, leftForUpload is 3, so a toast is shown and only the first 3
                // are kept.
                val leftForUpload =
                    20 - b.postFeedImageAdapter.itemCount
                val filePath =
                    // cut the file list to fit list size
                    if (o.size > leftForUpload) {
                        AppHelper.showToast(
                            b,
                            b.resources.getString(R.string.upload_limit_reached),
                            false
                        )
                        o.take(leftForUpload)
                    } else {
                        o
                    }
                // Non-Uri elements are removed only after trimming, so they still count toward the
                // limit.
                b.presenter.openFilePicker(b, filePath.filterIsInstance<Uri>())
            }
}
            else -> { o as ActivityResult
val companion = UserProfileFragment.Companion
b as UserProfileFragment
// Only RESULT_OK reloads the profile; a cancelled result leaves it unchanged.
if (o.resultCode == Activity.RESULT_OK) {
            b.presenter.reloadProfile()
        }}
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val b = target;
val companion = StudioHomeFragment.Companion;
b as StudioHomeFragment
when (item.itemId) {
            R.id.studioMenuGuide -> {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://guide.example/index.html")
                    b.startActivity(this)
                }
            }

            R.id.studioMenuArtistProfile -> {
                val context = b.requireContext()
                context.startActivity(Intent(context, ArtistProfileActivity::class.java))
            }

            R.id.studioMenuContact -> {
                val contacts: Array<String> = arrayOf("connect@mail.example")
                Intent(Intent.ACTION_SENDTO).apply {
                    val subject = b.getString(R.string.studio_contact_subject)
                    // A bare "mailto:" URI limits handlers to email apps, while the recipient and
                    // subject go in as extras.
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, contacts)
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    // Only use it if an activity is found to handle this intent.
                    if (this.resolveActivity(b.requireBaseActivity().packageManager) != null) {
                        b.startActivity(this)
                    }
                }
            }

            R.id.studioMenuEditProfile -> {
                val editProfile = Intent(b.requireBaseActivity(), UserEditActivity::class.java)
                // Launching through the fragment's launcher sends the result to whatever callback
                // that launcher was registered with.
                b.startActivityLauncher.launch(editProfile)
            }
        }
        // False is returned for every item, including the handled ones.
        return false
    }

    override fun onQueryPurchasesResponse(billingResult: com.android.billingclient.api.BillingResult, purchases: List<com.android.billingclient.api.Purchase>) {
        val b = target as BillingManager
when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Check purchase state before verify.
                // We should skip pending and unspecified purchase.
                purchases
                    .filter { x -> x.purchaseState == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED }
                    .forEach { b.verifyPurchase(it) }
            }
            // On disconnect the manager reconnects and this response's purchases are not used; any
            // other code is only logged.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> b.connect()
            else -> LogDispatcher.debugAll("IAP Manager", billingResult.debugMessage, null)
        }
    }

    override fun onSuccess(z: Boolean, s: String) {
        val b = target as CellphoneChangePresenter;
// A false success flag does nothing.
if (z) {
            val captchaJsonObject = JSONObject(s)
            // optString gives an empty string for a missing key, and takeIf turns that into null,
            // so a missing field and an empty one fail the same way.
            val lotNumber = captchaJsonObject.optString("lot_number").takeIf { it.isNotEmpty() }
            val passToken = captchaJsonObject.optString("pass_token").takeIf { it.isNotEmpty() }
            val captchaOutput = captchaJsonObject.optString("captcha_output").takeIf { it.isNotEmpty() }
            val genTime = captchaJsonObject.optString("gen_time").takeIf { it.isNotEmpty() }
            val cellphone = b.cleanedPhoneNumber
            val countryCode = b.countryCode
            // All six values must be present; if any is null, no code is sent and no loading state
            // is shown.
            if (lotNumber != null &&
                passToken != null &&
                captchaOutput != null &&
                genTime != null &&
                cellphone != null &&
                countryCode != null
            ) {
                // The error handler gets the presenter, the cleaned number and kind 1.
                val errorHandler = PollVoteErrorHandler(b, cellphone, 1)
                b.interactor.sendCellphoneCode(
                    countryCode,
                    cellphone,
                    b.changeCellphoneType,
                    lotNumber,
                    passToken,
                    genTime,
                    captchaOutput
                ).doOnSubscribe {
                    // Loading turns on at subscription, before the request runs.
                    b.view.setLoading(true)
                }
                    .subscribe(
                        CellphoneChangeSuccessConsumer(b, cellphone),
                        Consumer<Throwable> { errorHandler.invoke(it) }
                    )
                    .addTo(b)
            }
        }
    }

}
