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
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.utils.image.ImagePicker
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.EditingInputText
import com.lorvinix.lorvinix.view.widget.ListTextTitle

/**
 * Base screen for editing one PlayableItem. Subclasses fill the form, build the edited copy and
 * handle a picked or cleared image.
 */
abstract class PlayableItemEditFragment<T: PlayableItem> : BaseNavigationFragment(), PlaybackCallbacks {

    var parentBinding: ProfileFormBinding by LifecycleAwareViewBinding<ProfileFormBinding>(null)

    /** The form binding under the name the edit screens read it by. */
    val editDetailBinding: ProfileFormBinding get() = parentBinding

    /** The form binding, as EditPlaylistFragment reads it. */
    fun getFormBinding(): ProfileFormBinding = parentBinding

    /**
     * Set from the "EDIT_DETAIL" parcelable in onViewStateRestored and null until then.
     */
    var item: T? = null

    abstract fun onImageSelected(uri: Uri)
    abstract fun initViews()
    abstract fun populateFields(item: T)
    abstract fun setupListeners()
    /**
     * Also called from every onSaveInstanceState, so it must work whenever the form is attached.
     */
    abstract fun getEditedItem(): T

    /**
     * Created on the first buffering start and reused after that.
     */
    var loadingController: LoadingDialogHelper? = null
    /**
     * Built once on first use, so later taps reuse the same picker.
     */
    var imagePicker: ImagePicker? = null
    var contentView: View? = null

    abstract fun clearImage()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558712, container, false)
        // Each required child is looked up in turn; the first missing one is reported by its resource name
        var missingId = 2131362553
        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362553) != null) {
            missingId = 2131362555
            val avatar = ViewBindings.findChildViewById<SimpleDraweeView>(view, 2131362555)
            if (avatar != null) {
                missingId = 2131362556
                val input = ViewBindings.findChildViewById<EditingInputText>(view, 2131362556)
                if (input != null) {
                    missingId = 2131362606
                    val buttonLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362606)
                    if (buttonLayout != null) {
                        missingId = 2131362607
                        val buttonOne = ViewBindings.findChildViewById<MaterialButton>(view, 2131362607)
                        if (buttonOne != null) {
                            missingId = 2131362560
                            val buttonTwo = ViewBindings.findChildViewById<MaterialButton>(view, 2131362560)
                            if (buttonTwo != null) {
                                missingId = 2131362576
                                val buttonThree = ViewBindings.findChildViewById<MaterialButton>(view, 2131362576)
                                if (buttonThree != null) {
                                    missingId = 2131363395
                                    val title = ViewBindings.findChildViewById<ListTextTitle>(view, 2131363395)
                                    if (title != null) {
                                        missingId = 2131363968
                                        val toolbarView = ViewBindings.findChildViewById<View>(view, 2131363968)
                                        if (toolbarView != null) {
                                            val toolbar = ToolbarContainerBinding.bind(toolbarView)
                                            parentBinding = ProfileFormBinding(
                                                view as ConstraintLayout, avatar, input, buttonLayout,
                                                buttonOne, buttonTwo, buttonThree, title, toolbar
                                            )
                                            // The binding root is the inflated view itself.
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
        // Reached only when a lookup returned null. missingId then holds that child's id, so the
        // message names the first absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the key onViewStateRestored reads, so after recreation the edited item comes
        // back, not the original.
        outState.putParcelable("EDIT_DETAIL", getEditedItem())
    }

    final override fun setBuffering(isBuffering: Boolean) {
        // Only a start creates the helper. A stop before any start leaves it null, and the safe
        // call below does nothing.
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
                    // Picked images go to the subclass. Errors are dropped.
                    override fun onImageSelected(uri: Uri) = this@PlayableItemEditFragment.onImageSelected(uri)
                    override fun onError(message: String) {}
                }
            ).apply {
                cropEnabled = true
            }.build()
        }
        // Non-null here because it is assigned just above when absent.
        imagePicker!!.showSourceDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the image starts picking, and buttonOne clears it.
        parentBinding.avatar.setOnClickListener { launchImagePicker() }

        parentBinding.buttonOne.setOnClickListener { clearImage() }
    }

    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // The saved state takes precedence over the arguments
        val argument = savedInstanceState ?: arguments ?: run {
            // With neither arguments nor saved state there is nothing to edit, so the activity
            // finishes without a result.
            showPlayableItem(null)
            return
        }

        // The bundle must contain "EDIT_DETAIL", or this throws.
        item = argument.getParcelable<Parcelable>("EDIT_DETAIL")!! as T
        // Views are set up before populateFields writes the item's values into them.
        initViews()
        populateFields(item!!)
    }

    override fun onFragmentStart() {
    }

    final override fun onPlaybackStarted() {
        val builder = AlertDialog.Builder(baseActivity)
        builder.setMessage(getString(2131886582))
        builder.setPositiveButton(
            getString(2131886488), PositiveDialogListener(this, 0)
        )
        builder.setNegativeButton(getString(2131886483), NegativeDialogListener(this, 0))
        builder.create().show()
    }

    override fun onItemFinished(playableItem: PlayableItem) {
        parentBinding.avatar.setImageURI(playableItem.image)
        parentBinding.input.input.setText(playableItem.name)
    }

    final override fun onPlaybackStopped() {
        val builder = AlertDialog.Builder(baseActivity)
        builder.setMessage(getString(2131887749))
        builder.setPositiveButton(
            getString(2131886488), ConfirmDialogListener(this, 0)
        )
        builder.setNegativeButton(getString(2131886483), DismissDialogListener(this, 0))
        builder.create().show()
    }

    /**
     * A non-null item goes back to the caller as RESULT_OK under "EDIT_DETAIL". Null finishes
     * without setting a result, which the caller receives as RESULT_CANCELED.
     */
    final override fun showPlayableItem(playableItem: PlayableItem?) {
        if (playableItem != null) {
            val returnIntent = Intent()
            returnIntent.putExtra("EDIT_DETAIL", playableItem)
            baseActivity.setResult(Activity.RESULT_OK, returnIntent)
            baseActivity.finish()
        } else {
            baseActivity.finish()
        }
    }

    /**
     * The preview goes into the same view that shows the item's image.
     */
    final override fun loadVideoUri(videoUri: Uri) {
        parentBinding.avatar.setImageURI(videoUri)
    }
}
