package app.account.ui

import androidx.fragment.app.FragmentManager

/** Fragment-result key under which [ArtistTypeFragment] hands back the picked artist type. */
const val RESULT_KEY_SELECT_ACCOUNT_ARTIST_TYPE = "REQUEST_KEY_ARTIST_TYPE_ORDINAL"

/**
 * Base of ArtistTypeFragment: injected once on attach by [Hilt_ArtistTypeFragment]. It pops the
 * picker off the fragment stack that shows it.
 */
abstract class BaseArtistTypeFragment : Hilt_ArtistTypeFragment() {

    /** The fragment manager whose back stack holds this picker; popping it closes the picker. */
    val navigationController: FragmentManager
        get() = parentFragmentManager
}
