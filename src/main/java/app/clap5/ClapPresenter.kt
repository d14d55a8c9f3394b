/*
 * Runs the clap purchase screen: it loads a song from local and remote sources, binds it to the
 * view, and checks the server for claps credits to choose between IAP and CREDIT purchase. It then
 * posts claps and turns errors into dialogs and reports. onAttach registers the presenter as the
 * billing listener, so BillingCallbacks methods such as onProductsLoaded reach it from then on.
 * currentSong is set by setSong and selectedProduct by startPurchase, and postClaps sends nothing
 * until both exist. Rx subscriptions are tied to the presenter with addTo, and coroutine work runs
 * in scope.
 */
package app.clap5

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import app.account.BillingCallbacks
import app.account.BillingManager
import app.clappurchase.ClapInteractor
import app.core.MediaExtractorsFactory.Companion.applySchedulers
import app.blocklist.RepositoryResult
import app.core.AppPreferences
import app.core.GraylogReporter
import app.core.SessionManager
import app.core.mapNetworkError
import app.display.UserItem
import app.hilt.activity2.ClapPurchaseView
import app.lifecycle.addTo
import app.logging.AppLog
import app.mvp.BasePresenter
import app.support.LoadState
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import app.util.toNetworkError
import retrofit2.HttpException
import com.lorvinix.lorvinix.model.domain.purchase.IAPProduct
import java.net.SocketTimeoutException
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch

class ClapPresenter @Inject constructor(
        val view: ClapPurchaseView,
        private val interactor: ClapInteractor,
        val currentUserManager: SessionManager,
        val iapManager: BillingManager,
        val graylogManager: GraylogReporter,
        private val preferenceManager: AppPreferences
) : BasePresenter<ClapPurchaseView>(),
        ClapView, BillingCallbacks {

    /**
     * Stays null until setSong runs; postClaps, startPurchase and refreshView all read it and skip
     * their work while it is null.
     */
    var currentSong: Song? = null
    /**
     * Assigned only in startPurchase, so a comment submitted before any purchase has started makes
     * postClaps return without a request.
     */
    private var selectedProduct: IAPProduct? = null
    /**
     * The limit is inclusive: a comment of 3000 characters keeps the comment action enabled, and
     * 3001 disables it.
     */
    private val maxCommentLength = 3000
    /**
     * Stays IAP unless the credits request in onProductsLoaded succeeds; a failed request sets it
     * back to IAP.
     */
    var purchaseType = PurchaseType.IAP

    override fun setSong(song: Song) {
        currentSong = song
        bindSong(song)
        // The local read and the remote fetch below run as separate coroutines, so either may bind
        // last. The availability check runs only after a successful local read, and only its
        // failure is acted on.
        scope.launch {
            when (val result = interactor.songRepository.getSong(song.id)) {
                is RepositoryResult.Success -> {
                    bindSong(result.data)
                    interactor.getClapAvailability(song.id)
                            .subscribe(
                                    { },
                                    { onFailure(it) })
                            .addTo(this@ClapPresenter)
                }
                is RepositoryResult.Failure -> result.error.printStackTrace()
            }
        }

        // A remote failure closes the screen even when the local copy was already bound.
        scope.launch {
            when (val result = interactor.songRepository.fetchSongRemote(song.id)) {
                is RepositoryResult.Success -> {
                    currentSong = song
                    bindSong(result.data)
                }
                is RepositoryResult.Failure -> {
                    result.error.printStackTrace()
                    view.finishClap()
                }
            }
        }
    }

    /**
     * The song's owner gets the loading view instead of the confirm dialog. A missing name or
     * nickname becomes an empty string, and a song without an image opens no URI.
     */
    fun bindSong(song: Song) {
        val user = song.user
        if (user != null && currentUserManager.isCurrentUserId(user.id)) {
            view.showLoading()
        } else {
            song.apply {
                view.showConfirmDialog(name ?:"",
                        user?.profile?.nickname ?: "")

                image?.let { Uri.parse(it) }?.let {
                    view.openUri(it)
                }
            }
        }

    }

    override fun onPurchaseCancelled() {
        scope.launch {
            view.setProgressVisible(false)
            view.hideEmptyState()
        }
    }

    /**
     * Whether the credits request succeeds decides the purchase type. Success switches to CREDIT
     * and shows the products, and an error keeps IAP.
     */
    override fun onProductsLoaded(products: ArrayList<IAPProduct>) {
        // The products passed in are shown only when the credits call succeeds; on error the view
        // receives no products from this call.
        interactor.apiManager.endpoint.getClapsCredits()
                .map { response -> response.body() }
                .mapNetworkError()
                .compose(applySchedulers())
                .subscribe ({
                    purchaseType = PurchaseType.CREDIT
                    view.showProducts(products)
                },{
                    purchaseType = PurchaseType.IAP
                })
                .addTo(this)
    }

    override fun onProductsChecked(products: ArrayList<IAPProduct>) {
        // One checked product is enough to enable submit; an empty list or none checked disables
        // it.
        view.setSubmitEnabled(products.find { it.checked } != null)
    }

    /**
     * Each guard returns before progress is shown, so a missing song, product or user leaves the
     * view unchanged.
     */
    fun postClaps(comment: String?) {
        val songId = currentSong?.id?: return
        val iapProduct = selectedProduct?.productId ?: return
        val user = currentUserManager.currentUser?.id ?: return
        view.setProgressVisible(true)

        // A refused clap (too few claps left, claps closed) fails with the server's message.
        interactor.apiManager.endpoint.postSongClaps(songId, iapProduct, user, comment)
                .map { response ->
                    if (!response.isSuccessful) throw NetworkException(response, HttpException(response).toNetworkError())
                    // The value is discarded, and success continues in onPurchaseRestored.
                    true
                }
                .mapNetworkError()
                .compose(applySchedulers())
                .subscribe (
                        { onPurchaseRestored() },
                        { onFailure(it) })
                .addTo(this)
    }

    /**
     * This is also the success path of postClaps.
     */
    override fun onPurchaseRestored() {
        view.setProgressVisible(false)
        view.showPurchaseSuccess()
    }

    override fun onServiceUnavailable() {
        view.showClapDetail(LoadState.ERROR)
    }

    override fun onLoadingFinished() {
        view.setProgressVisible(false)
        refreshView()
    }

    override fun showErrorMessage(displayText: String) {
        scope.launch {
            view.setProgressVisible(false)
            view.showToast(displayText)
        }
    }

    /**
     * Puts the detail area into the PREPAREING state before asking the billing manager for
     * products.
     */
    override fun onPreparing() {
        view.showClapDetail(LoadState.PREPAREING)
        iapManager.fetchProducts()
    }

    override fun onPurchasePending() {
        view.setProgressVisible(false)
        view.refresh()
    }

    override fun onUserNotExist() {
        view.setProgressVisible(false)
        view.showNetworkError()
    }

    override fun submitClaps() {
        // A direct submit sends no comment.
        postClaps(null)
    }

    override fun onAttach() {
        AppLog.debugAll("IAP Manager", "connecting BillingClient", null)

        // The listener is set before connect or fetchProducts, so their callbacks reach this
        // presenter.
        iapManager.listener = this
        if (iapManager.billingClient.isReady) {
            iapManager.fetchProducts()
        } else {
            iapManager.connect()
        }
        // Once the flag is stored, every later attach navigates back without any request.
        if (preferenceManager.sharedPreferences.getBoolean("HAD_CLAP_CARDS", false)) {
            view.navigateBack()
        } else {
            // A null body or empty results maps to false, which leaves the screen open and stores
            // nothing.
            interactor.apiManager.fetchClapCards(0, 1)
                    .mapNetworkError()
                    .compose(applySchedulers())
                    .map { response ->
                        response.body()?.results.isNullOrEmpty().not()
                    }
                    .subscribe(
                            { hadClapCards ->
                                // The first clap card found is remembered, so later visits skip
                                // this request.
                                if (hadClapCards) {
                                    preferenceManager.sharedPreferences.edit().putBoolean("HAD_CLAP_CARDS", true).apply()
                                    view.navigateBack()
                                }
                            },
                            { it.printStackTrace() } )
                    .addTo(this)
        }
    }

    override fun onCommentTextChanged(comment: Editable) {
        view.setCommentEnabled(comment.length <= maxCommentLength)
    }

    override fun onCommentSubmit(comment: String) {
        // An empty comment reopens the comment dialog instead of posting.
        if (TextUtils.isEmpty(comment)) {
            view.returnCommentDialog()
        } else {
            postClaps(comment)
        }
    }

    override fun startPurchase(activity: Activity, selectedProduct: IAPProduct) {
        view.setProgressVisible(true)
        // Stored before the guards below, so postClaps can later send this product even if this
        // call returns early.
        this.selectedProduct = selectedProduct
        val song = currentSong ?: return
        val user = currentUserManager.currentUser ?: return
        // The availability result goes to PurchaseClapCallback together with the product, activity
        // and user; an error goes to onFailure.
        interactor.getClapAvailability(song.id)
                .subscribe (
                        PurchaseClapCallback(this, selectedProduct, activity, user)::invoke,
                        ::onFailure)
                .addTo(this)
    }

    override fun onFailure(error: Throwable) {
        view.setProgressVisible(false)
        // If the view is not a Context, the method returns after hiding progress, with no dialog
        // and no report.
        val context = view as? Context ?: return
        val user = currentUserManager.currentUser
        // This fallback text appears in both the dialog and the report when no user is signed in.
        val userId = user?.id ?: "user id not set"

        when(error) {
            is SocketTimeoutException -> {
                view.showSuccess()
            }
            is NetworkException -> {
                val networkError = error.networkError
                // For IAP errors, codes 201001 and 201002 are only reported with no dialog. 201004
                // falls back to fixed text, and any other code falls back to R.string.error.
                if (networkError.isIAPError) {
                    when (networkError.errorCode()) {
                        "201001" -> {
                            graylogManager.reportIapError(userId, error)
                        }
                        "201002" -> {
                            graylogManager.reportIapError(userId, error)
                        }
                        "201004" -> {
                            view.showErrorDialog(networkError.errorMessage() ?:"User not existed", userId)
                            graylogManager.reportIapError(userId, error)
                        }
                        else -> {
                            view.showErrorDialog(networkError.errorMessage() ?: context.getString(R.string.error), userId)
                            graylogManager.reportIapError(userId, error)
                        }
                    }
                } else {
                    // Non-IAP network errors are handled like the IAP default case.
                    view.showErrorDialog(networkError.errorMessage() ?: context.getString(R.string.error), userId)
                    graylogManager.reportIapError(userId, error)
                }
            }
            else -> {
                // Errors that are neither timeouts nor NetworkException show their own message.
                view.showErrorDialog(error.localizedMessage, userId)
                graylogManager.reportIapError(userId, error)
            }
        }
    }

    fun refreshView() {
        view.hideLoading()
        currentSong?.let {
            val title: String = it.name ?: ""

            // The image URI is null when the song has no image.
            view.showShareDialog(title, it.image?.let { Uri.parse(it) })
        }
        selectedProduct?.let {
            // Shows the selected product's clap count, for example 5 becomes the text "5".
            view.showTitle(it.clapCount.toString())
        }
        // The user's image URI is shared only when a user exists and UserItem yields a URI.
        currentUserManager.currentUser?.let { UserItem(it).imageUri }?.let {
            view.shareUri(it)
        }
    }

}
