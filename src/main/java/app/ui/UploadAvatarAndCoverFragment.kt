/*
 * Shows the avatar, vertical cover and horizontal cover of an artist profile in three sections.
 * Each section's clicks go to the injected presenter, and the presenter calls back through the
 * view methods to open a picker, show an image, toggle loading, confirm a cover change or close.
 * onCreateView builds the binding by hand from the inflated layout, and onViewCreated then builds
 * three cropping image pickers whose selected URIs go back to the presenter as strings. The
 * pickers and the binding are only usable after these two steps have run in that order.
 */
package app.ui

import com.lorvinix.lorvinix.R
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.binding.AvatarButtonBinding
import app.binding.AvatarInfoBinding
import app.binding.AvatarTextBinding2
import app.binding.ScrollableToolbarBinding
import app.presenter2.ArtistProfileFieldsView
import app.ui.anim.CenterToast
import app.util.applyStatusBarPadding
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.utils.image.ImagePicker
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt sets the injected presenter field before the lifecycle methods below use it.
 */
@AndroidEntryPoint
class UploadAvatarAndCoverFragment : InjectableFragmentOther(), UploadAvatarAndCoverView {

    @Inject
    lateinit var presenter: ArtistProfileFieldsView

    /**
     * All three pickers are assigned in onViewCreated. Calling a pick method before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var avatarPicker: ImagePicker
    lateinit var verticalCoverPicker: ImagePicker
    lateinit var horizontalCoverPicker: ImagePicker

    /**
     * The binding is assigned once in onCreateView, and the private setter keeps other classes
     * from replacing it.
     */
    var binding: ScrollableToolbarBinding by LifecycleAwareViewBinding(null)
        private set

    /**
     * Both buttons pass the same cover string to the presenter: Replace puts it on the other cover
     * too, the other button saves it on this cover only. Dismissing the dialog with back or an
     * outside tap calls neither.
     */
    override fun showCoverChangeConfirm(cover: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.profile001_upload_cover_confirm)
            .setMessage(R.string.profile_006_alert_hint2)
            .setPositiveButton(R.string.profile_006_replace_current) { _, _ ->
                presenter.onImmediateConfirm(cover)
            }
            .setNegativeButton(R.string.profile_cover_no_immediate) { _, _ ->
                presenter.onNoImmediate(cover)
            }
            .show()
    }

    override fun pickVerticalCover() {
        verticalCoverPicker.showSourceDialog()
    }

    /**
     * The horizontal cover is shown in sectionThree, the vertical cover in sectionTwo and the
     * avatar in sectionOne. The url is passed through unchanged, null included.
     */
    override fun showHorizontalCoverImage(url: String?) {
        binding.sectionThree.avatar.setImageURI(url)
    }

    override fun pickAvatar() {
        avatarPicker.showSourceDialog()
    }

    override fun getScreenName(): String {
        return "Edit avatar and cover image"
    }

    override fun showAvatarImage(url: String?) {
        binding.sectionOne.avatar.setImageURI(url)
    }

    override fun showPermissionDenied() {
        CenterToast.make(requireActivity(), R.string.playlist_copy005_dialog_no_permission_title).show()
    }

    override fun showVerticalCoverImage(url: String?) {
        binding.sectionTwo.avatar.setImageURI(url)
    }

    override fun onFragmentStart() {
        // no impl
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with attachToRoot false, and this same root is returned as the
        // fragment's view.
        val root = inflater.inflate(R.layout.__fragment_edit_artist_profile, container, false)
        // Each required view is looked up one by one, and a missing id throws at once. A layout
        // that does not match therefore fails here, not at a later click.
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(root, R.id.toolbar)
            ?: throw missingViewException(root, R.id.toolbar)

        val avatarSection = ViewBindings.findChildViewById<View>(root, R.id.upload_avatar)
            ?: throw missingViewException(root, R.id.upload_avatar)
        // All three sections use the child id R.id.avatar, so each search is limited to its own
        // section view to find the right image.
        val avatarImage = ViewBindings.findChildViewById<SimpleDraweeView>(avatarSection, R.id.avatar)
            ?: throw missingViewException(avatarSection, R.id.avatar)
        // The avatar section's button has its own id, upload_avatar_button. The two cover sections
        // share upload_button and description.
        val avatarButton = ViewBindings.findChildViewById<MaterialButton>(avatarSection, R.id.upload_avatar_button)
            ?: throw missingViewException(avatarSection, R.id.upload_avatar_button)
        // The section root is cast to LinearLayout, which throws ClassCastException if the layout
        // uses another view type.
        val sectionOne = AvatarButtonBinding(avatarSection as LinearLayout, avatarImage, avatarButton)

        val verticalSection = ViewBindings.findChildViewById<View>(root, R.id.upload_vertical_cover)
            ?: throw missingViewException(root, R.id.upload_vertical_cover)
        val verticalImage = ViewBindings.findChildViewById<SimpleDraweeView>(verticalSection, R.id.avatar)
            ?: throw missingViewException(verticalSection, R.id.avatar)
        val verticalText = ViewBindings.findChildViewById<TextView>(verticalSection, R.id.description)
            ?: throw missingViewException(verticalSection, R.id.description)
        val verticalButton = ViewBindings.findChildViewById<MaterialButton>(verticalSection, R.id.upload_button)
            ?: throw missingViewException(verticalSection, R.id.upload_button)
        val sectionTwo = AvatarTextBinding2(verticalSection as LinearLayout, verticalImage, verticalText, verticalButton)

        val horizontalSection = ViewBindings.findChildViewById<View>(root, R.id.upload_horizontal_cover)
            ?: throw missingViewException(root, R.id.upload_horizontal_cover)
        val horizontalImage = ViewBindings.findChildViewById<SimpleDraweeView>(horizontalSection, R.id.avatar)
            ?: throw missingViewException(horizontalSection, R.id.avatar)
        val horizontalText = ViewBindings.findChildViewById<TextView>(horizontalSection, R.id.description)
            ?: throw missingViewException(horizontalSection, R.id.description)
        val horizontalButton = ViewBindings.findChildViewById<MaterialButton>(horizontalSection, R.id.upload_button)
            ?: throw missingViewException(horizontalSection, R.id.upload_button)
        val sectionThree =
            AvatarInfoBinding(horizontalSection as LinearLayout, horizontalImage, horizontalText, horizontalButton)

        // The root must be a NestedScrollView, and binding.scrollView is that same inflated root.
        binding = ScrollableToolbarBinding(root as NestedScrollView, toolbar, sectionOne, sectionTwo, sectionThree)
        return binding.scrollView
    }

    // Error raised when a required child view is absent from the inflated layout
    private fun missingViewException(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pickers are assigned only after this call, so a pick method called from within
        // onAttach would find them unset.
        presenter.onAttach()

        // A selected image reaches the presenter as its URI string. Picker errors are dropped, so
        // a failed pick leaves the screen unchanged.
        val avatarPickerCallback = object : ImagePicker.Callback {
            override fun onImageSelected(uri: Uri) {
                presenter.showImageUri(uri.toString())
            }

            override fun onError(error: String) {
            }
        }
        // Cropping is turned on for all three pickers, so each selected image goes through a crop
        // step first.
        avatarPicker = ImagePicker.Builder(fragment = this, callback = avatarPickerCallback)
            .apply { cropEnabled = true }
            .build()

        val verticalCoverPickerCallback = object : ImagePicker.Callback {
            override fun onImageSelected(uri: Uri) {
                presenter.showVerticalCoverUri(uri.toString())
            }

            override fun onError(error: String) {
            }
        }
        verticalCoverPicker = ImagePicker.Builder(fragment = this, callback = verticalCoverPickerCallback)
            .apply { cropEnabled = true }
            .build()

        val horizontalCoverPickerCallback = object : ImagePicker.Callback {
            override fun onImageSelected(uri: Uri) {
                presenter.showHorizontalCoverUri(uri.toString())
            }

            override fun onError(error: String) {
            }
        }
        horizontalCoverPicker = ImagePicker.Builder(fragment = this, callback = horizontalCoverPickerCallback)
            .apply { cropEnabled = true }
            .build()

        binding.apply {
            // Status bar padding is applied to the toolbar so it is not drawn under the status
            // bar.
            applyStatusBarPadding(requireBaseActivity(), toolbar)
            toolbar.setNavigationOnClickListener {
                // Navigating back pops the activity's fragment back stack and does not finish the
                // activity.
                requireActivity().supportFragmentManager.popBackStack()
            }

            sectionOne.button.setOnClickListener {
                presenter.onClickAvatar()
            }

            // In the horizontal section the text and the button call two different presenter
            // methods.
            sectionThree.apply {
                nameText.setOnClickListener {
                    presenter.onHorizontalCoverImageClicked()
                }
                button.setOnClickListener {
                    presenter.onClickHorizontalCoverButton()
                }
            }

            // In the vertical section the text calls onNameEntryClicked, and the followButton
            // calls onVerticalCoverImageClicked.
            sectionTwo.apply {
                nameText.setOnClickListener {
                    presenter.onNameEntryClicked()
                }
                followButton.setOnClickListener {
                    presenter.onVerticalCoverImageClicked()
                }
            }
        }
    }

    override fun pickHorizontalCover() {
        horizontalCoverPicker.showSourceDialog()
    }

    /** While an image uploads, no section can open another picker. */
    override fun showLoading() {
        setPickButtonsEnabled(false)
    }

    override fun hideLoading() {
        setPickButtonsEnabled(true)
    }

    /**
     * Only the three buttons are switched. The text click listeners in sections two and three
     * still fire during loading.
     */
    private fun setPickButtonsEnabled(enabled: Boolean) {
        binding.sectionOne.button.isEnabled = enabled
        binding.sectionTwo.followButton.isEnabled = enabled
        binding.sectionThree.button.isEnabled = enabled
    }

    /** Leaves the screen once the images are kept. */
    override fun closeScreen2() {
        // This delegates to the inherited closeScreen.
        closeScreen()
    }

    companion object {
    }
}
