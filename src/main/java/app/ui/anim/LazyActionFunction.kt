package app.ui.anim

import com.lorvinix.lorvinix.utils.image.ImagePicker

/**
 * Function0 whose result depends on kind: 0 runs a callback, and any other kind launches the
 * camera.
 */
class LazyActionFunction(targetArg: Any, private val kind: Int) : Function0<Any?> {
    private val targetArg = targetArg

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val callback = targetArg as () -> Unit
            callback()
        }
        else -> {
            val picker = targetArg as ImagePicker
            // The new URI is stored on the picker, and the same URI is passed to the camera
            // launcher.
            picker.cameraUri = ImagePicker.createImageUri(picker.activity)
            picker.cameraLauncher.launch(picker.cameraUri)
            Unit
        }
    }
}
