/*
 * Lets the user pick one artist type from a radio group and hands the choice back to the fragment
 * that opened this screen. The starting type comes from the "artist type ordinal" argument, falls
 * back to SOLO_ARTIST, and is checked on the matching radio button when the view is built.
 * Pressing the bottom button publishes the type's ordinal as a fragment result and pops back.
 */
package app.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.RadioGroupBinding
import app.core.ArtistType
import app.util.applyStatusBarPadding
import com.lorvinix.lorvinix.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ArtistTypeFragment : BaseArtistTypeFragment() {

    lateinit var binding: RadioGroupBinding

    var artistType: ArtistType = ArtistType.SOLO_ARTIST

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, so arguments without the key select
        // entries[0], and an ordinal outside entries throws IndexOutOfBoundsException.
        arguments?.getInt("artist type ordinal")?.let { ordinal ->
            artistType = ArtistType.entries[ordinal]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RadioGroupBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbarBinding.toolbarLayout.toolbar.apply {
            title = getString(R.string.label_artist_type)
            setNavigationOnClickListener { navigationController.popBackStack() }
        }
        baseActivity.applyStatusBarPadding(toolbar)

        // The radio buttons are not in enum order; this map is the only link between a type and
        // its button, and the checked-change listener receives it too.
        val buttonMap = mapOf(
            ArtistType.SOLO_ARTIST to binding.fifthRadio.id,
            ArtistType.BAND to binding.firstRadio.id,
            ArtistType.GROUP to binding.thirdRadio.id,
            ArtistType.COLLECTIVE to binding.secondRadio.id,
            ArtistType.ORGANIZATION to binding.fourthRadio.id
        )

        // A type with no entry in the map throws IllegalStateException here.
        binding.radioGroup.check(
            checkNotNull(buttonMap[artistType]) {
                "Unknown artist type: $artistType"
            }
        )
        binding.radioGroup.setOnCheckedChangeListener(ArtistTypeCheckedListener(buttonMap, this))

        binding.bottomButton.setOnClickListener {
            // The result carries an ordinal rather than the enum, so the receiver must turn it
            // back with ArtistType.entries.
            parentFragmentManager.setFragmentResult(
                RESULT_KEY_SELECT_ACCOUNT_ARTIST_TYPE,
                bundleOf("artist type ordinal" to artistType.ordinal)
            )
            navigationController.popBackStack()
        }
    }

    override fun getScreenName(): String = "Artist type"

    override fun onFragmentStart() {

    }

}
