/*
 * Hosts a WebView that loads the URL given in the launching intent and serves as the view for
 * HybridWebViewPresenter, which drives it through the HybridWebViewView calls. Those calls open
 * native screens for results (phone binding, mail binding, user edit, login), and a RESULT_OK from
 * any of them reloads the page. Web file uploads take one path: the presenter hands over a
 * ValueCallback, an image comes from the camera (request 1) or a picker (request 2), it is cropped
 * (request 203), and the cropped Uri goes back through the callback. Cookies are cleared when the
 * activity is destroyed.
 */
package com.lorvinix.lorvinix.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import app.main.core.presenter.HybridWebViewPresenter
import app.ui.BaseActivity
import app.main.core.ui.HybridWebViewView
import app.main.core.ui.dialog.ManualPermissionDialog
import app.main.core.ui.dialog.PermissionDialog
import app.main.core.util.UploadHelper
import app.main.core.util.permission.PermissionCase
import app.main.core.util.view.ViewUtils
import app.shared.common.extensions.android.AndroidUtils

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.phonebinding.PhoneBindingActivity
import com.lorvinix.lorvinix.view.user.UserEditActivity

/**
 * [BaseActivity] for hybrid web view.
 */
class HybridWebViewActivity : BaseActivity(), HybridWebViewView, UploadHelper.Callback {

    /**
     * Lateinit and read first in onCreate, so it must be assigned before onCreate runs or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var presenter: HybridWebViewPresenter<HybridWebViewView>

    override fun getScreenTitle(): String = "Hybrid web view"

    /**
     * Pending WebView file-chooser callback; it is nulled after each delivery so the page gets
     * exactly one answer per request.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Output Uri created for the camera in launchCameraCapture and read back when request 1
     * returns.
     */
    private var cameraImageUri: Uri? = null
    /**
     * Nullable, so every upload call through it is skipped while it is null.
     */
    private var uploadHelper: UploadHelper? = null
    private lateinit var initialURL: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hybrid_webview)

        presenter.attachView(this)
        presenter.setFileChooserWebView(findViewById(R.id.webview))

        uploadHelper = UploadHelper(this)

        // The `!!` throws if the launching intent lacks BUNDLE_KEY_INITIAL_URL.
        initialURL = intent.getStringExtra(BUNDLE_KEY_INITIAL_URL)!!
        presenter.loadUrl(findViewById(R.id.webview), initialURL)

        // Setup Toolbar
        val toolbarTitle = intent.getStringExtra("BUNDLE_KEY_TOOLBAR_TITLE")
        // The toolbar is set up and shown only when a non-empty title extra is supplied; otherwise
        // toolbar_layout keeps its layout visibility.
        if (!toolbarTitle.isNullOrEmpty()) {
            AndroidUtils.fitStatusBarPadding(this, findViewById<View>(R.id.toolbar_layout))
            AndroidUtils.applyStatusBarStyle(this, getAppearance().getStatusBarStyle())
            ViewUtils.show(findViewById<View>(R.id.toolbar_layout))
            findViewById<Toolbar>(R.id.toolbar).title = toolbarTitle
            findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_sv_close)
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // removeAllCookies runs asynchronously; flush then writes the cookie store to persistent
        // storage.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        presenter.detachView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, including a cancelled login or binding screen, falls to the else
        // branch and answers a pending file callback with null.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Camera capture
                1 -> {
                    cameraImageUri?.run {
                        // The scanned path joins the helper's temp file name with the Uri's last
                        // path segment; the `!!` throws if the Uri has no path.
                        val imagePath = uploadHelper?.tempFileName + lastPathSegment!!
                        AndroidUtils.scanMediaFile(this@HybridWebViewActivity, imagePath, null)
                        // Cropping starts on the camera Uri itself, and its result comes back as
                        // request 203.
                        uploadHelper?.startCrop(this, this@HybridWebViewActivity, false)
                    }
                }
                // Picked image
                2 -> {
                    data?.let {
                        // The Uri of the chosen content is passed to the same crop step as camera
                        // images.
                        uploadHelper?.startCrop(it.data, this, false)
                    }
                }
                // Cropped image
                203 -> {
                    data?.let {
                        // The callback gets a one-element array, then it is cleared so a later
                        // result cannot answer it again.
                        val scaledUri = uploadHelper?.getCropResultUri(it)
                        scaledUri?.let {
                            filePathCallback?.onReceiveValue(arrayOf(it))
                            filePathCallback = null
                        }
                    }
                }
                // These match the codes used by openPhoneBinding, openMailBinding, openUserEdit
                // and openLogin, so their success reloads the page.
                1212,
                3434,
                5555,
                5656 -> {
                    reloadPage()
                }
            }
        } else {
            // Canceled
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    /**
     * Open user profile in [UserEditActivity] for result.
     */
    override fun openUserEdit() {
        startActivityForResult(Intent(this, UserEditActivity::class.java), 5555)
    }

    /**
     * Open mail verifying in [MailBindingActivity] for result.
     */
    override fun openMailBinding() {
        startActivityForResult(Intent(this, MailBindingActivity::class.java), 3434)
    }

    /**
     * Open phone verifying page for result.
     */
    override fun openPhoneBinding() {
        startActivityForResult(Intent(this, PhoneBindingActivity::class.java), 1212)
    }

    /**
     * Dispatch given [Uri] in [Intent.ACTION_VIEW]
     */
    override fun openExternalUri(uri: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * Open Login flow in [LoginActivity] for result.
     */
    override fun openLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivityForResult(intent, 5656)
    }

    /**
     * Finish this view with [Activity.RESULT_OK].
     */
    override fun close() {
        // Signals success to whichever screen started this activity for a result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Show confirm dialog while user tries to leave this view.
     * @param confirmed Supplies the [Uri] to open once the user confirms.
     */
    override fun confirmLeave(confirmed: () -> Uri) {
        // The lambda is invoked only on the positive button, and the resulting Uri goes to
        // HomeActivity as intent data; this activity is not finished.
        AlertDialog.Builder(this).run {
            setMessage(R.string.leave_window_and_continue_alert)
            setPositiveButton(R.string.dialog_check, { dialog, which ->
                val leadToUri = confirmed.invoke()
                // Asking HomeActivity to handle the lead to intent first
                openHomeWithUri(this@HybridWebViewActivity, leadToUri)
            })

            // The dialog closes on the button click itself, so the shared listener needs no body.
            setNegativeButton(R.string.dialog_cancel, NoOpClickListener)
            create().show()
        }
    }

    object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }
    }

    override fun requestCameraPermission() {
        // The case reported for code 1 decides the action: launch the camera, construct a
        // PermissionDialog with the permissions required for code 1, or construct a
        // ManualPermissionDialog.
        handlePermissionCase(1) { case ->
            when (case) {
                PermissionCase.Capture ->
                    launchCameraCapture(this)
                PermissionCase.RequestDialog ->
                    PermissionDialog(this, R.string.camera_permission, AndroidUtils.getRequiredPermissions(this, 1))
                PermissionCase.ManualDialog ->
                    ManualPermissionDialog(this, R.string.camera_manual_permission_message)
            }
        }
    }

    override fun showCoverPicker() {
        uploadHelper?.showDialogPickCover(this, getString(R.string.playlist_edit_cover_title))
    }

    override fun openImagePicker() {
        val photoPickerIntent = Intent().apply {
            type = "image/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
            action = Intent.ACTION_GET_CONTENT
            addCategory(Intent.CATEGORY_OPENABLE)
        }

        val chooserIntent = Intent.createChooser(
                photoPickerIntent, resources.getString(R.string.playlist_edit)
        )
        // Request code 2 routes the picked image to the crop step in onActivityResult.
        startActivityForResult(chooserIntent, 2)
    }

    override fun setFilePathCallback(filePathCallback: ValueCallback<Array<Uri>>?) {
        // Held until a crop result or a cancellation answers it.
        this.filePathCallback = filePathCallback
    }

    override fun reloadPage() {
        super.reloadPage()
        findViewById<WebView>(R.id.webview).let {
            // Requires the WebView to have a current URL; the `!!` throws if nothing has loaded
            // yet.
            presenter.loadUrl(it, it.url!!)
        }
    }

    /**
     * Same two-step clearing as onDestroy, but available at any time through the view interface.
     */
    override fun clearCookies() {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    companion object {

        /**
         * Key whose value onCreate reads as the first page to load.
         */
        const val BUNDLE_KEY_INITIAL_URL = "BUNDLE_KEY_INITIAL_URL"

        /**
         * Build the URL of a giveaway page.
         * @param giveawawyId The id of giveaway.
         */
        @JvmStatic
        fun buildGiveawayUrl(giveawawyId: String) = "https://www.songshare.example/giveaway/$giveawawyId/"

        /**
         * Build the URL of an opportunity page.
         * @param opportunityId The id of Opportunity.
         */
        @JvmStatic
        fun buildOpportunityUrl(opportunityId: String) = "https://www.songshare.example/opportunities/$opportunityId/"

        /**
         * Build the URL of an announcement page.
         * @param announcementId The id of announcement.
         */
        @JvmStatic
        fun buildAnnouncementUrl(announcementId: String) = "https://www.songshare.example/announcement/$announcementId/"

        /**
         * Launch camera capture for result, if there is an activity available for the [Intent],
         * creates a file for the camera result and store the uri in [cameraImageUri].
         */
        fun launchCameraCapture(activity: HybridWebViewActivity) {
            // The output Uri is created and stored before checking for a camera app; if no app
            // resolves the intent or the Uri is null, nothing is launched.
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            activity.cameraImageUri = activity.uploadHelper?.init(activity)
            if (cameraIntent.resolveActivity(activity.packageManager) != null) {
                activity.cameraImageUri?.let {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, it)
                    cameraIntent.putExtra("return-data", true)
                    activity.startActivityForResult(cameraIntent, 1)
                }
            }
        }

        /**
         * Open [HomeActivity] with the given [Uri] as its data.
         */
        fun openHomeWithUri(activity: HybridWebViewActivity, uri: Uri) {
            // The Uri rides as intent data so HomeActivity can handle it as a lead-to link.
            val homeIntent = Intent(activity, HomeActivity::class.java)
            homeIntent.data = uri
            activity.startActivity(homeIntent)
        }
    }
}
