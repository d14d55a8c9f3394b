package app.ui.anim

import android.os.Bundle
import app.adapter.SearchResultPagerAdapter
import app.search5.SearchAllResultFragment
import com.lorvinix.lorvinix.utils.image.ImagePicker
import com.lorvinix.lorvinix.view.activity.share.RepostActivity
import feed.adapter.UserAdapter

/**
 * Function0 whose result depends on kind: 0 runs a callback, 3 returns a new
 * SearchAllResultFragment, and any other unlisted kind launches the camera.
 */
class LazyActionFunction(targetArg: Any, private val kind: Int) : Function0<Any?> {
    private val targetArg = targetArg

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val callback = targetArg as () -> Unit
            callback()
        }
        2 -> {
            val host = targetArg as RepostActivity
            UserAdapter(host::autocompleteText)
        }
        3 -> {
            val adapter = targetArg as SearchResultPagerAdapter
            val fragment = SearchAllResultFragment()
            val bundle = Bundle()
            // The keyword goes in the fragment arguments, which are kept when the fragment is
            // recreated.
            bundle.putString("keyword", adapter.keyword)
            fragment.arguments = bundle
            fragment
        }
        else -> {
            val picker = targetArg as ImagePicker
            // The new URI is stored on the picker, and the same URI is passed to the camera
            // launcher.
            picker.imagePathUri = ImagePicker.createImageUri(picker.activity)
            picker.cameraLauncher.launch(picker.imagePathUri)
            Unit
        }
    }
}
