/*
 * Hosts a WebView whose page events are turned into native screens, pickers and reloads.
 * onViewCreated reads the start URL and an interception flag from the arguments, gives both
 * WebView clients this fragment, and hands the URL to the injected presenter. The presenter then
 * drives the fragment through the view interfaces it implements. Login, profile, binding and
 * song-edit screens return through result launchers, which reload the start URL kept in className
 * on success. File requests from the page are answered through the shared filePathCallback, either
 * by the GetContent chooser or by the image picker.
 */
package com.lorvinix.lorvinix.view.activity.webview.hybridwebview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentHybridWebviewBinding
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.image.ImagePicker
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.editdetail.song.EditSongActivity
import com.lorvinix.lorvinix.view.activity.editdetail.user.UserEditActivity
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import com.lorvinix.lorvinix.view.activity.mailbinding.MailBindingActivity
import com.lorvinix.lorvinix.view.activity.phonebinding.PhoneBindingActivity
import comment.CommentDeferredAction
import contract.HybridWebViewView
import dagger.hilt.android.AndroidEntryPoint
import app.ui2.DialogClickListener
import javax.inject.Inject
import app.ui.listener2.ReloadListener
import app.model.holder.LabelState
import org.greenrobot.eventbus.EventBus
import app.presenter2.HybridWebViewPresenter
import app.songs.UserSongsFragment
import app.util.addChildFragment
import venue.DeferredAction
import app.webview.BaseWebViewFragment
import app.webview.DialogCancelListener
import app.webview.DialogPositiveListener
import app.webview.HybridWebChromeClient
import app.ui.SongActionsView
import app.webview.HybridWebViewClient

/**
 * Hilt injects presenter here, and onViewCreated calls it directly.
 */
@AndroidEntryPoint
class HybridWebViewFragment : BaseWebViewFragment(),
    HybridWebViewView,
    SongActionsView,
    ReloadListener {

    @Inject
    lateinit var presenter: HybridWebViewPresenter

    /**
     * The pending page file request. The chooser sends one URI or null and clears it, and a picker
     * error sends null and clears it. A picked image is sent without clearing.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    lateinit var imagePicker: ImagePicker
    /**
     * Set from the arguments in onViewCreated and passed to each nested fragment that showMessage
     * opens.
     */
    var disableUrlInterception = false

    /**
     * This is registered at construction, because result launchers must be registered before the
     * fragment starts. A cancelled pick gives a null uri, which reaches the callback as null, not
     * as an empty array.
     */
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        filePathCallback?.let {
            it.onReceiveValue(uri?.let { value -> arrayOf(value) })
            filePathCallback = null
        }
    }
    /**
     * Reloads className, the URL this fragment opened with, not the next URL sent to login. A
     * cancelled login changes nothing.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) presenter.loadUrl(className)
    }
    /**
     * The phone binding, mail binding and profile editor screens share this launcher. Any of them
     * returning RESULT_OK reloads the start URL.
     */
    private val profileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.loadUrl(className)
        }
    }
    private val editSongLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            presenter.loadUrl(className)
        }
    }

    var binding: FragmentHybridWebviewBinding by LifecycleAwareViewBinding<FragmentHybridWebviewBinding>(this)
        private set

    companion object {
        /**
         * onViewCreated reads these keys back, "URL" and "DISABLE_URL_INTERCEPTION".
         */
        fun newInstance(url: String, disableUrlInterception: Boolean) =
            HybridWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("URL", url)
                    putBoolean("DISABLE_URL_INTERCEPTION", disableUrlInterception)
                }
            }
    }

    fun updateNavigationIcon() {
        // parentFragmentManager throws when the fragment is not attached to a manager. In that
        // case the icon just stays as it was.
        try {
            // The close icon shows only with at most one back-stack entry and no WebView history.
            // Two entries, or one entry with a page to go back to, show the back arrow.
            if (parentFragmentManager.backStackEntryCount <= 1 && !binding.hybridWebview.canGoBack()) {
                binding.panelBinding.panelView.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
                    ?.setNavigationIcon(R.drawable.vector_drawable_ab_close_button)
            } else {
                binding.panelBinding.panelView.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
                    ?.setNavigationIcon(R.drawable.vector_drawable_logo_arrow_left)
            }
        } catch (e: Exception) {
            // Updating the navigation icon is best effort
        }
    }

    override fun getTrackingName(): String = "Hybrid web view"

    /**
     * Opens phone binding, and a successful result reloads the start URL.
     */
    override fun refreshContent() {
        profileLauncher.launch(Intent(requireContext(), PhoneBindingActivity::class.java))
    }

    override fun onReloadRequested() {
        // Tears the WebView down. clearCache(true) also removes disk files. destroy() comes last
        // because the WebView cannot be used after it.
        binding.hybridWebview.apply {
            clearCache(true)
            clearHistory()
            onPause()
            removeAllViews()
            destroy()
        }
    }

    override fun showProgress() {
        // Reloads the page on screen through the presenter. Before any page has loaded the URL is
        // null and nothing happens.
        binding.hybridWebview.url?.let {
            presenter.loadUrl(it)
        }
    }

    override fun showUserProfile(user: User) {
        addChildFragment(UserSongsFragment.newInstance(user))
    }

    /**
     * Opens the URL in a nested HybridWebViewFragment that keeps this fragment's interception
     * flag.
     */
    override fun showMessage(url: String) = addChildFragment(
        newInstance(url, disableUrlInterception)
    )

    override fun showTitle(token: String) {
        // Posts a label event, then returns the token to the host activity under USER_TOKEN with
        // RESULT_OK. It finishes the whole activity, not just this fragment.
        val labelState = LabelState(resources.getString(R.string.profile_menu_user_token), false)
        EventBus.getDefault().post(labelState)
        requireActivity().apply {
            setResult(Activity.RESULT_OK, Intent().putExtra("USER_TOKEN", token))
            finish()
        }
    }

    override fun showEmpty() {
        baseActivity.onBackPressed()
    }

    /** The page asked for images only (the presenter's pickFiles): the image picker opens. */
    override fun dismissSheet() = openImagePicker()

    /** The page's link to the profile editor opens the editor. */
    override fun hideLoading() {
        profileLauncher.launch(Intent(requireContext(), UserEditActivity::class.java))
    }

    /** The page asked for files of one type: the file chooser opens for [message], that type. */
    override fun copyToClipboard(message: String) = openFileChooser(message)

    /** The page asked for files of several types: the file chooser opens for any file. */
    override fun onLoadFinished() = onFileChooser()

    override fun openImagePicker() {
        imagePicker.showSourceDialog()
    }

    override fun showError(url: String) {
        // Intent URIs are parsed, and their component and selector are cleared. This leaves only
        // action, data and categories, so the system chooses the target. Other URLs open with
        // ACTION_VIEW. parseUri throws on malformed input, and startActivity throws when nothing
        // can handle the intent.
        if (url.contains("intent://")) {
            startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                component = null
                selector = null
            })
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun onNoOp() {
        // No op
    }

    override fun finishView() {
        profileLauncher.launch(Intent(requireContext(), MailBindingActivity::class.java))
    }

    /**
     * The login screen gets the page to return to and a fixed login-method label.
     */
    override fun openUrl(reloadURL: String) {
        loginLauncher.launch(
            Intent(requireContext(), LoginActivity::class.java)
                .putExtra("BUNDLE_KEY_NEXT_URL", reloadURL)
                .putExtra("BUNDLE_KEY_LOGIN_METHOD", "Hybrid web view")
        )
    }

    override fun playSong(song: Song) {
        editSongLauncher.launch(
            Intent(activity, EditSongActivity::class.java).putExtra("EDIT_DETAIL", song)
        )
    }

    override fun showDialog(
        confirmed: DeferredAction,
        cancelled: CommentDeferredAction
    ) {
        // OK runs DialogClickListener with confirmed. Both Cancel and dismissing the dialog by
        // back or an outside tap are handed cancelled.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.login_logout_message)
            .setPositiveButton(R.string.ok, DialogClickListener(this, confirmed, 2))
            .setNegativeButton(R.string.cancel, DialogPositiveListener(0, cancelled))
            .setOnCancelListener(DialogCancelListener(cancelled))
            .create()
            .show()
    }

    /**
     * Loads the URL into the WebView together with the extra request headers.
     */
    override fun trackEvent(url: String, additionalHttpHeaders: Map<String, String>) =
        binding.hybridWebview.loadUrl(url, additionalHttpHeaders)

    override fun onFileChooser() {
        fileChooserLauncher.launch("*/*")
    }

    override fun openFileChooser(mime: String) {
        fileChooserLauncher.launch(mime)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is set here, before onViewCreated reads it.
        binding = FragmentHybridWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Pairs with the onAttach at the end of onViewCreated.
        presenter.onDetach()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.hybridWebview.apply {
            // JavaScript and DOM storage are on for the page scripts. Overview mode with a wide
            // viewport lays the page out at its declared width and zooms out to fit.
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
            // Both clients hold this fragment, so page events come back through the view
            // interfaces.
            webViewClient = HybridWebViewClient(this@HybridWebViewFragment)
            webChromeClient = HybridWebChromeClient(this@HybridWebViewFragment)
            // className keeps the start URL for the launchers. With no URL argument, the host
            // activity handles back instead.
            arguments?.getString("URL")?.let {
                presenter.loadUrl(it)
                className = it
            } ?: baseActivity.onBackPressed()
        }

        // This is read after loading has started. getBoolean already gives false for a missing
        // key.
        disableUrlInterception = arguments?.getBoolean(
            "DISABLE_URL_INTERCEPTION"
        ) ?: false

        // The picker offers its sources with cropping on and answers the pending filePathCallback.
        imagePicker =
            ImagePicker.Builder(
                this,
                object : ImagePicker.Callback {
                    override fun onImageSelected(uri: Uri) {
                        filePathCallback?.onReceiveValue(arrayOf(uri))
                    }

                    override fun onError(error: String) {
                        filePathCallback?.onReceiveValue(null)
                        filePathCallback = null
                    }
                }
            )
                .apply { cropEnabled = true }
                .build()
        // onAttach runs after the first loadUrl call above.
        presenter.onAttach()
    }
}
