/*
 * Displays one Show passed in the fragment arguments and lets the user mark it as going. onCreate
 * reads the Show and onCreateView inflates the binding. onViewCreated then fills the toolbar and
 * fields and asks the presenter for the current going state. The presenter answers through
 * setGoingChecked, the GoingStateView side of this class, both on load and after each tap on the
 * going button. The musician button forwards the show to the host activity.
 */
package app.timetable

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import liked.LikedShowPresenter as VenueShowPresenter
import app.util.applyStatusBarPadding
import app.util.formatDate
import app.util.setGoneOrVisible
import app.util.time.DatePattern
import com.lorvinix.lorvinix.R
import app.binding.FragmentVenueActivityShowBinding
import com.lorvinix.lorvinix.model.domain.Show
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VenueShowFragment :
    BaseFragment(),
    GoingStateView {

    companion object

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    var binding: FragmentVenueActivityShowBinding by LifecycleAwareViewBinding<FragmentVenueActivityShowBinding>(null)

    /**
     * Filled by injectOnce through the fragment component, not by the Hilt field injection alone.
     */
    @Inject
    lateinit var presenter: VenueShowPresenter

    /** Injects the screen once, on its first attach, through its fragment component entry point. */
    override fun injectOnce() {
        if (!injected) {
            injected = true
            (generatedComponent() as TimetableFragmentsInjector).injectVenueShowFragment(this)
        }
    }

    lateinit var show: Show

    override fun getScreenName(): String =
        "Venue activity show"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments take precedence. savedInstanceState is consulted only when arguments is null.
        val bundle = arguments ?: savedInstanceState

        // With no Show under "SHOW", closeScreen runs and show stays uninitialised. The let block
        // returns Unit, so the elvis branch runs only when the Show is missing.
        bundle?.getParcelable<Show>("SHOW")?.let {
            show = it
        } ?: closeScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVenueActivityShowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar must become the support action bar first. The supportActionBar calls below
        // configure it only after that.
        requireBaseActivity().setSupportActionBar(binding.toolbar.toolbar)

        requireBaseActivity().applyStatusBarPadding(binding.toolbar.root)

        requireBaseActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The bar's home (up) item reaches this screen's onOptionsItemSelected, which goes back.
        @Suppress("DEPRECATION") setHasOptionsMenu(true)
        requireBaseActivity().supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        binding.toolbar.toolbar.title = resources.getString(R.string.show_title)

        binding.name.text = show.name
        binding.stage.text = show.stage.name
        // The stage colour is stored without a leading "#", so one is prefixed. parseColor throws
        // IllegalArgumentException on a malformed value.
        binding.stage.background.setColorFilter(Color.parseColor("#${show.stage.color}"), PorterDuff.Mode.DARKEN)
        // Each time is formatted twice: here as month, day and weekday, and below as hour and
        // minute.
        binding.startDate.text = show.startTime.formatDate(DatePattern.MONTH_DAY_WEEKDAY)
        binding.endDate.text = show.endTime.formatDate(DatePattern.MONTH_DAY_WEEKDAY)
        binding.startTime.text = show.startTime.formatDate(DatePattern.HOUR_MIN)
        binding.endTime.text = show.endTime.formatDate(DatePattern.HOUR_MIN)

        // The result arrives later through setGoingChecked, which sets the going control's initial
        // state.
        presenter.checkShowIsLiked(show.id)

        binding.going.setOnClickListener {
            // The presenter decides the new state and reports it back through setGoingChecked.
            presenter.actionGoingButton(show)
        }

        // The flag is true when no lineup entry has a user with a profile. An empty lineup list
        // also gives true, since all() holds on an empty list.
        binding.btnShowMusician.setGoneOrVisible(show.lineups.all { it.user?.profile == null })
        // The host activity must implement VenueShowActionListener. If the fragment is detached,
        // activity is null and the click does nothing.
        binding.btnShowMusician.setOnClickListener {
            (activity as VenueShowActionListener?)?.onMusicianButtonClick(show)
        }
    }

    /**
     * Called by the presenter after the initial check and after each going action.
     */
    override fun setGoingChecked(isGoingShow: Boolean) {
        binding.going.setCheck(isGoingShow)
    }

    fun showEmptyState() {
        // Do nothing
    }
}
