/*
 * Hosts a location search page. Typed keywords go to the injected presenter, which runs searches
 * and reports back through the EditLocationView methods such as showLocations. A tapped result is
 * handed to the parent fragment manager under REQUEST_KEY_EDIT_LOCATION, and then the page pops
 * itself off the back stack. onCreateView builds the view binding by hand, and onViewCreated wires
 * it. onViewCreated also attaches the presenter and gives it the starting location from the
 * arguments, and onDestroyView detaches the presenter.
 */
package app.callbacks

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.adapter.LocationAdapter
import app.binding.SearchListBinding
import app.player.service.LocationSearchContract
import app.util.applyStatusBarPadding
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Location
import com.lorvinix.lorvinix.utils.ui_component.DataListView
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.TopNavigationSearch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EditLocationFragment : HiltEditLocationFragmentBase(), EditLocationView {

    @Inject
    lateinit var presenter: LocationSearchContract

    private var binding by LifecycleAwareViewBinding<SearchListBinding>(null)

    /**
     * The adapter is created with the fragment rather than with each view, so it survives view
     * recreation. Taps are not handled here; each clicked location is passed straight to the
     * presenter.
     */
    private val adapter = LocationAdapter(
        object : LocationAdapter.LocationClickListener {
            override fun onLocationClick(clickedLocation: Location) {
                presenter.onLocationClicked(clickedLocation)
            }
        })

    override fun getScreenName(): String = "Edit location"

    override fun getSearchResults(): DataListView = binding.searchLocationResult

    override fun onLocationChosen(clickedLocation: Location) {
        // The caller listens on this request key and finds the chosen location under KEY_LOCATION.
        // The result is set before the pop, so it is already waiting when the caller's screen
        // shows again.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_EDIT_LOCATION,
            bundleOf(KEY_LOCATION to clickedLocation)
        )
        navigateBack()
    }

    override fun onFragmentStart() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_edit_location, container, false)
        // Binds each required child view; the last id tried is reported if one is missing
        var id = R.id.search_bar
        val searchBar = ViewBindings.findChildViewById<TopNavigationSearch>(view, id)
        if (searchBar != null) {
            id = R.id.search_location_result
            val searchLocationResult = ViewBindings.findChildViewById<DataListView>(view, id)
            if (searchLocationResult != null) {
                // The cast throws ClassCastException if the root of the inflated layout is not a
                // ConstraintLayout.
                binding = SearchListBinding(view as ConstraintLayout, searchBar, searchLocationResult)
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // This detach pairs with the onAttach in onViewCreated, so each view lifetime gets one
        // attach and one detach. It runs before the base teardown.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity.applyStatusBarPadding(binding.root)

        // A submit and every text change both set the keyword and search at once, so each
        // keystroke starts a new search.
        binding.searchBar.setOnInputListener(object : TopNavigationSearch.SearchInputCallback {
            override fun onSearch(keyword: String) {
                presenter.setKeyword(keyword)
                presenter.searchLocations()
            }

            override fun onTextChanged(keyword: String) {
                presenter.setKeyword(keyword)
                presenter.searchLocations()
            }
        })
        binding.searchLocationResult.apply {
            setAdapter(adapter)
            // Retry repeats the search with whatever keyword was last set on the presenter.
            setOnRetryListener { presenter.searchLocations() }
        }

        // The presenter is attached only after the listeners and adapter are in place. setLocation
        // comes after attaching, so the presenter already has its view when it receives the
        // starting location.
        presenter.onAttach()

        // If the arguments are null or lack KEY_CURRENT_LOCATION, the presenter receives null.
        presenter.setLocation(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getCurrentLocationExtra()
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable(KEY_CURRENT_LOCATION)
            }
        )
    }

    /** Leaves the page, so the screen that opened it shows again. */
    private fun navigateBack() {
        parentFragmentManager.popBackStack()
    }

    /** The starting location passed under [KEY_CURRENT_LOCATION], read with the typed getter. */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun Bundle.getCurrentLocationExtra(): Location? =
        getParcelable(KEY_CURRENT_LOCATION, Location::class.java)

    override fun showLocations(locations: List<Location>) {
        adapter.submitList(locations)
    }

    /**
     * KEY_LOCATION keys the chosen location in the result bundle, KEY_CURRENT_LOCATION keys the
     * starting location in the arguments, and REQUEST_KEY_EDIT_LOCATION is the request key the
     * caller registers for.
     */
    companion object {
        const val KEY_LOCATION = "KEY_LOCATION"
        const val KEY_CURRENT_LOCATION = "KEY_CURRENT_LOCATION"
        const val REQUEST_KEY_EDIT_LOCATION = "REQUEST_KEY_EDIT_LOCATION"
    }
}
