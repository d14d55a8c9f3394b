package app.account.ui

import com.facebook.imagepipeline.core.ProducerSequenceFactory
import com.lorvinix.lorvinix.utils.image.ImagePicker
import app.adapter.CriticUserAdapter
import app.hilt.dialog.VenueActivityFragment
import app.studio.StudioHomeFragment
import app.util.addFragment

// Runs the action selected by kind on target; kind 1 returns the factory's result, the others Unit.
class DelegatingAction(  val target: Any,  val kind: Int ) :() -> Any? { override fun invoke(): Any? = when (kind) { 0 -> { (target as AlbumEditorFragment).presenter.deleteAlbum(); Unit } 1 -> { ProducerSequenceFactory.b(target as ProducerSequenceFactory) } 2 -> { (target as StudioHomeFragment).baseActivity.let { activity -> 
                addFragment(
                      activity
                    , 2131363579
                    , VenueActivityFragment()
                )
             }; Unit } 3 -> { (target as CriticUserAdapter).listener.onClick(); Unit } else -> { (target as ImagePicker).let { picker -> picker.requestCameraPermission { val uri = ImagePicker.createImageUri(picker.activity); picker.cameraUri = uri; picker.cameraLauncher.launch(uri) } }; Unit } } }
