/*
 * Lets the user take a photo or choose one from the gallery, optionally crops it, and delivers the
 * final URI to Callback. Builder sets up each instance: it sets the activity and callback, makes
 * the picker observe a lifecycle, registers the camera and gallery launchers, and adds an
 * ImageCropper when cropEnabled is set. showSourceDialog passes the user's choice through
 * ImageSourceSheet to onCameraClicked or openGallery, which start the launchers. Their results go
 * to the cropper if there is one, and otherwise straight to the callback.
 */
package com.lorvinix.lorvinix.utils.image

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lorvinix.permissionrequestflow.PermissionRequestFlow
import com.lorvinix.lorvinix.R
import core.createHashKey
import app.dialog2.DialogCancelListener
import app.lazy.PermissionRationale
import picker.SourceClickListener

/**
 * A reusable image picker that handles camera capture, gallery selection, and cropping.
 *
 * Usage:
 * ```
 * val imagePicker = ImagePicker.Builder(activity, callback)
 *     .apply { cropEnabled = true }
 *     .build()
 * ```
 */
class ImagePicker : DefaultLifecycleObserver, ImageSourceSheet.Listener {

    interface Callback {
        fun onImageSelected(uri: Uri)
        fun onError(message: String)
    }

    lateinit var activity: ComponentActivity
    lateinit var callback: Callback
    lateinit var controller: ImageSourceSheet
    /**
     * This is null unless the Builder ran with cropEnabled, and its presence decides whether
     * picked images are cropped first.
     */
    var cropper: ImageCropper? = null

    /**
     * This is the MediaStore entry the camera writes into. It is set just before the camera
     * launches and read in the result handler.
     */
    var cameraUri: Uri? = null

    var aspectRatioX: Int = 1
    var aspectRatioY: Int = 1

    lateinit var cameraLauncher: ActivityResultLauncher<Uri>
    lateinit var galleryLauncher: ActivityResultLauncher<Intent>


    class Builder {
        var activity: ComponentActivity? = null
        var fragment: Fragment? = null
        val callback: Callback
        var cropEnabled: Boolean = false

        constructor(fragment: Fragment, callback: Callback) {
            this.fragment = fragment
            this.callback = callback
        }

        constructor(activity: ComponentActivity, callback: Callback) {
            this.activity = activity
            this.callback = callback
        }

        fun build(): ImagePicker {
            val fragment = fragment
            // A fragment takes precedence over an activity, and requireActivity throws if the
            // fragment is not yet attached to an activity.
            val activity = fragment?.requireActivity() ?: activity!!
            // A fragment-built picker follows the fragment's lifecycle, not the activity's
            val lifecycleOwner: LifecycleOwner = fragment ?: activity
            return ImagePicker().apply {
                controller = ImageSourceSheet(this)

                aspectRatioX = 1
                aspectRatioY = 1

                // activity must be set before registerLaunchers runs, because that call registers
                // on this activity's result registry.
                this@apply.activity = activity
                this@apply.callback = this@Builder.callback
                lifecycleOwner.lifecycle.addObserver(this)

                registerLaunchers()

                // cropEnabled is read only at build time, so changing it after build has no
                // effect.
                if (cropEnabled) {
                    cropper = ImageCropper(
                        activity = activity,
                        callback = CropCallbackBridge(this)
                    )
                }
            }
        }
    }

    fun registerLaunchers() {
        cameraLauncher = activity.activityResultRegistry.register(
            createHashKey(hashCode(), "request_camera_image_"),
            ActivityResultContracts.TakePicture()
        ) { success ->
            if (success) {
                val uri = cameraUri ?: return@register
                // launch returns Unit, so the elvis falls through to the callback only when
                // cropper is null.
                cropper?.launch(
                    uri = uri,
                    aspectRatioX = aspectRatioX,
                    aspectRatioY = aspectRatioY
                ) ?: callback.onImageSelected(uri)
            } else {
                // No photo was written, so the entry inserted before launch is removed.
                cameraUri?.let { activity.contentResolver.delete(it, null, null) }
                cameraUri = null
            }
        }

        galleryLauncher = activity.activityResultRegistry.register(
            createHashKey(hashCode(), "request_gallery_image_"),
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled pick, or a result with no data URI, is dropped without any callback.
                val uri = result.data?.data ?: return@register
                cropper?.launch(
                    uri = uri,
                    aspectRatioX = aspectRatioX,
                    aspectRatioY = aspectRatioY
                ) ?: callback.onImageSelected(uri)
            }
        }
    }

    /**
     * Gives onGranted to the camera permission flow as its granted action, then starts the flow
     * with handleState.
     */
    fun requestCameraPermission(onGranted: () -> Unit) {
        val builder = PermissionRequestFlow.Builder(
            PermissionRationale.CameraPermission,
            activity,
            null
        )
        builder.setOnGranted { onGranted() }
        builder.build().handleState()
    }

    fun showSourceDialog() {
        val context: Context = activity
        val items = arrayOf(
            context.resources.getString(R.string.choose_photo_camera),
            context.resources.getString(R.string.choose_photo_gallery),
        )
        // Item 0 is the camera and item 1 is the gallery. The click listener and the cancel
        // listener are both given controller.
        AlertDialog.Builder(context)
            .setItems(items, SourceClickListener(controller, 1))
            .setCancelable(true)
            .setOnCancelListener(DialogCancelListener(controller))
            .create()
            .show()
    }

    // region ImageSourceSheet.Listener

    override fun onCameraClicked() {
        // Below Android 10, the storage write permission is requested first, with the camera
        // permission requested inside its grant, so the MediaStore entry is created only after
        // both are granted. From Android 10 on, an app can add its own image to MediaStore without
        // that permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val builder = PermissionRequestFlow.Builder(
                PermissionRationale.WriteExternalStoragePermission,
                activity,
                null
            )
            builder.setOnGranted {
                requestCameraPermission {
                    val uri = createImageUri(activity)
                    cameraUri = uri
                    cameraLauncher.launch(uri)
                }
            }
            builder.build().handleState()
        } else {
            requestCameraPermission {
                val uri = createImageUri(activity)
                cameraUri = uri
                cameraLauncher.launch(uri)
            }
        }
    }

    override fun openGallery() {
        val mimeTypes = arrayOf("image/jpeg", "image/png")
        Intent().apply {
            type = "image/*"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            action = Intent.ACTION_GET_CONTENT
            addCategory(Intent.CATEGORY_OPENABLE)
            galleryLauncher.launch(this)
        }
    }

    // endregion

    override fun onDestroy(owner: LifecycleOwner) {
        // The launchers were registered on the registry without a lifecycle owner, so they are
        // released here when the observed lifecycle ends.
        super.onDestroy(owner)
        galleryLauncher.unregister()
        cameraLauncher.unregister()
        cropper?.cropLauncher?.unregister()
    }

    companion object {
        fun createImageUri(context: Context): Uri {
            // The name comes from the current time in milliseconds, so two calls in the same
            // millisecond get the same display name.
            val name = "JPEG_${System.currentTimeMillis()}.jpg"

            val contentUri =
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name)
                put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
            }
            // If insert returns null, !! throws NullPointerException instead of returning a URI.
            return context.contentResolver.insert(contentUri, contentValues)!!
        }
    }

}
