package app.account.ui

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.image.ImagePicker
import app.adapter.CriticUserAdapter
import app.hilt.dialog.VenueActivityFragment
import app.studio.StudioHomeFragment
import app.util.addFragment

// Runs the action selected by kind on target; every action returns Unit.
class DelegatingAction(  val target: Any,  val kind: Int ) :() -> Any? { override fun invoke(): Any? = when (kind) { 0 -> { (target as AlbumEditorFragment).presenter.deleteAlbum(); Unit } 2 -> { (target as StudioHomeFragment).baseActivity.let { activity -> 
                addFragment(
                      activity
                    , R.id.studioFragmentContainer
                    , VenueActivityFragment()
                )
             }; Unit } 3 -> { (target as CriticUserAdapter).listener.onClick(); Unit } else -> { (target as ImagePicker).let { picker -> picker.requestCameraPermission { val uri = ImagePicker.createImageUri(picker.activity); picker.cameraUri = uri; picker.cameraLauncher.launch(uri) } }; Unit } } }
