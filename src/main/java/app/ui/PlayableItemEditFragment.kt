/*
 * Abstract base for screens that edit one PlayableItem subtype: it inflates the profile form,
 * binds its views by hand, and leaves field setup and image handling to subclasses. On view-state
 * restore it reads the item stored under "EDIT_DETAIL" in the saved state or the arguments, then
 * calls initViews and populateFields in that order. On save it stores getEditedItem under the same
 * key. The PlaybackCallbacks methods drive the edit flow: buffering toggles a loading dialog,
 * start and stop show confirm dialogs, and showPlayableItem returns the edited item to the host
 * activity before finishing it.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.account.ui.BaseNavigationFragment
import app.binding.ProfileFormBinding
import app.binding.ToolbarContainerBinding
import app.callbacks.TaggedCallback
import app.playback2.PlaybackCallbacks
import app.ui.anim.LoadingDialogHelper
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.utils.image.ImagePicker
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.EditingInputText
import com.lorvinix.lorvinix.view.widget.ListTextTitle

abstract class PlayableItemEditFragment<T: PlayableItem> : BaseNavigationFragment(), PlaybackCallbacks {

    /**
     * Assigned in onCreateView, and every later access to the form views goes through it.
     */
    var parentBinding: ProfileFormBinding by LifecycleAwareViewBinding<ProfileFormBinding>(null)

    /** The form binding under the name the edit screens read it by. */
    val editDetailBinding: ProfileFormBinding get() = parentBinding

    /** The form binding, as EditPlaylistFragment reads it. */
    fun getFormBinding(): ProfileFormBinding = parentBinding

    /**
     * Set from the restored bundle in onViewStateRestored and null until then.
     */
    var item: T? = null

    abstract fun onImageSelected(uri: Uri)
    abstract fun initViews()
    abstract fun populateFields(item: T)
    abstract fun setupListeners()
    abstract fun getEditedItem(): T

    /**
     * Created on the first call to setBuffering(true) and kept for later toggles.
     */
    var loadingController: LoadingDialogHelper? = null
    /**
     * Built on the first launchImagePicker call and reused afterward.
     */
    var imagePicker: ImagePicker? = null
    var contentView: View? = null

    abstract fun clearImage()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.profile_form, container, false)
        // Each required child is looked up in turn; the first missing one is reported by its resource name
        var missingId = R.id.playableItemEditLinearLayout
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.playableItemEditLinearLayout) != null) {
            missingId = R.id.playableItemEditAvatar
            val avatar = ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.playableItemEditAvatar)
            if (avatar != null) {
                missingId = R.id.playableItemEditInput
                val input = ViewBindings.findChildViewById<EditingInputText>(view, R.id.playableItemEditInput)
                if (input != null) {
                    missingId = R.id.buttonLayout
                    val buttonLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.buttonLayout)
                    if (buttonLayout != null) {
                        missingId = R.id.playableItemEditButtonOne
                        val buttonOne = ViewBindings.findChildViewById<MaterialButton>(view, R.id.playableItemEditButtonOne)
                        if (buttonOne != null) {
                            missingId = R.id.buttonTwo
                            val buttonTwo = ViewBindings.findChildViewById<MaterialButton>(view, R.id.buttonTwo)
                            if (buttonTwo != null) {
                                missingId = R.id.buttonThree
                                val buttonThree = ViewBindings.findChildViewById<MaterialButton>(view, R.id.buttonThree)
                                if (buttonThree != null) {
                                    missingId = R.id.playableItemEditTitle
                                    val title = ViewBindings.findChildViewById<ListTextTitle>(view, R.id.playableItemEditTitle)
                                    if (title != null) {
                                        missingId = R.id.headerView
                                        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.headerView)
                                        if (toolbarView != null) {
                                            val toolbar = ToolbarContainerBinding.bind(toolbarView)
                                            // Reached only when all nine lookups succeed; the root
                                            // is cast to ConstraintLayout, so any other root type
                                            // throws ClassCastException.
                                            parentBinding = ProfileFormBinding(
                                                view as ConstraintLayout, avatar, input, buttonLayout,
                                                buttonOne, buttonTwo, buttonThree, title, toolbar
                                            )
                                            return parentBinding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last id tried, so if buttonTwo is absent the message names the
        // resource for R.id.buttonTwo.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // getEditedItem is called on every save, so subclasses must be able to return an item at
        // any point during editing; onViewStateRestored reads it back under the same key.
        outState.putParcelable("EDIT_DETAIL", getEditedItem())
    }

    final override fun setBuffering(isBuffering: Boolean) {
        // Only a true value with no helper yet creates one; a false value before any true call
        // does nothing.
        if (isBuffering && loadingController == null) {
            loadingController = LoadingDialogHelper(baseActivity)
            loadingController?.listener = TaggedCallback(this, 1)
        }

        loadingController?.setLoading(isBuffering)
    }

    fun launchImagePicker() {
        if (imagePicker == null) {
            imagePicker = ImagePicker.Builder(
                this,
                object : ImagePicker.Callback {
                    override fun onImageSelected(uri: Uri) = this@PlayableItemEditFragment.onImageSelected(uri)
                    // Errors are ignored; only a successful pick reaches the subclass.
                    override fun onError(message: String) {}
                }
            ).apply {
                cropEnabled = true
            }.build()
        }
        imagePicker!!.showSourceDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the avatar opens the image picker, and the first button clears the image through
        // the subclass.
        parentBinding.avatar.setOnClickListener { launchImagePicker() }

        parentBinding.buttonOne.setOnClickListener { clearImage() }
    }

    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // The saved state takes precedence over the arguments
        val argument = savedInstanceState ?: arguments ?: run {
            // With neither bundle, the screen finishes at once through showPlayableItem(null), and
            // no subclass setup runs.
            showPlayableItem(null)
            return
        }

        // The bundle must hold a Parcelable under "EDIT_DETAIL", or the assertion throws
        // NullPointerException; the cast to T is unchecked.
        item = argument.getParcelable<Parcelable>("EDIT_DETAIL")!! as T
        // initViews runs before populateFields, so subclasses can prepare their views before
        // values are written into them.
        initViews()
        populateFields(item!!)
    }

    override fun onFragmentStart() {
    }

    final override fun onPlaybackStarted() {
        // Asks whether to save the changes; OK goes to PositiveDialogListener and Cancel to
        // NegativeDialogListener, both built with this fragment and 0.
        val builder = AlertDialog.Builder(baseActivity)
        builder.setMessage(getString(R.string.save_changes_message))
        builder.setPositiveButton(
            getString(R.string.dialog_positive_ok), PositiveDialogListener(this, 0)
        )
        builder.setNegativeButton(getString(R.string.dialog_negative_cancel), NegativeDialogListener(this, 0))
        builder.create().show()
    }

    /**
     * Writes the item's image and name into the avatar and into the inner text field of the input.
     */
    override fun onItemFinished(playableItem: PlayableItem) {
        parentBinding.avatar.setImageURI(playableItem.image)
        parentBinding.input.input.setText(playableItem.name)
    }

    final override fun onPlaybackStopped() {
        // Asks whether to discard the edit, with ConfirmDialogListener on OK and
        // DismissDialogListener on Cancel.
        val builder = AlertDialog.Builder(baseActivity)
        builder.setMessage(getString(R.string.discard_edit_message))
        builder.setPositiveButton(
            getString(R.string.dialog_positive_ok), ConfirmDialogListener(this, 0)
        )
        builder.setNegativeButton(getString(R.string.dialog_negative_cancel), DismissDialogListener(this, 0))
        builder.create().show()
    }

    final override fun showPlayableItem(playableItem: PlayableItem?) {
        // A non-null item goes back to the caller as RESULT_OK under "EDIT_DETAIL"; null finishes
        // the activity without setting a result here.
        if (playableItem != null) {
            val returnIntent = Intent()
            returnIntent.putExtra("EDIT_DETAIL", playableItem)
            baseActivity.setResult(Activity.RESULT_OK, returnIntent)
            baseActivity.finish()
        } else {
            baseActivity.finish()
        }
    }

    final override fun loadVideoUri(videoUri: Uri) {
        // The URI is only shown in the avatar view, not played.
        parentBinding.avatar.setImageURI(videoUri)
    }
}
