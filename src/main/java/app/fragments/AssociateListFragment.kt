/*
 * Shows one user's associates as a vertical list. newInstance stores the user under KEY_USER, and
 * onViewCreated passes it to the injected presenter or closes the screen when it is missing. The
 * presenter sends each page back through showItems, which builds the adapter rows. A tap on an
 * associate opens that user's profile as a child fragment.
 */
package app.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.associate.AssociatePresenter
import app.view.association.VerticalAssociateAdapter
import app.view.association.VerticalAssociateAdapter.Item as VerticalItem
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Associate
import com.lorvinix.lorvinix.model.domain.User
import app.platform.compat.CallbackDispatcher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.mvp.PaginatedContract
import app.support.LoadMoreHelper
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.addDefaultItemSpacing
import app.ralnovex.MenuClickListener

/**
 * A fragment representing a list of Items.
 */
@AndroidEntryPoint
class AssociateListFragment : HiltFragmentBase<Associate>(),
    AssociateView,
    VerticalAssociateAdapter.OnAssociateClickListener {

    @Inject
    lateinit var presenter: AssociatePresenter

    // views
    lateinit var associateAdapter: VerticalAssociateAdapter

    /**
     * Registered in a property initializer, so the launcher exists from construction; the Activity
     * Result API requires registration before the fragment is started.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackDispatcher(this, 1)
        )

    /** The launcher under the name the toolbar menu (MenuClickListener) opens AssociationActivity with. */
    val associationLauncher: ActivityResultLauncher<Intent>
        get() = resultLauncher

    // region - override
    override fun getScreenName(): String
        = "Association list"

    /**
     * Hands the base class the injected presenter under the paginated contract.
     */
    override fun getPresenter(): PaginatedContract = presenter

    override fun setupViews() {
        // recycler view
        binding.content.list.apply {
            layoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
            // The fragment is passed as the click listener, so row taps arrive at
            // onAssociateClick.
            associateAdapter = VerticalAssociateAdapter(this@AssociateListFragment)
            // Built with refreshListener and this list; showItems clears its isLoading flag after
            // each page.
            loadMoreHelper = LoadMoreHelper(refreshListener, this)
            adapter = associateAdapter
            addDefaultItemSpacing(
                paddingBottom = 20,
                paddingEnd = 20,
                paddingStart = 20,
                startSpacing = 0
            )
        }
    }

    override fun setupMenu() {
        binding.header.toolbarLayout.toolbar.apply {
            // Toolbar.inflateMenu appends items, so this check keeps repeated calls from adding
            // the associates menu twice.
            if (menu.findItem(R.id.action_edit_associates) == null) {
                inflateMenu(R.menu.menu_dashboard_associates)
                setOnMenuItemClickListener(MenuClickListener(this@AssociateListFragment, this, 1))
            }
        }
    }

    fun setupListeners() {
    }

    override fun showItems(items: List<Associate>) {
        val viewTypeItems = items.map { VerticalItem.AssociateItem(it) }.toMutableList<VerticalItem>()
        // With no associates, a single button row stands in for the list. For example, 0 items
        // give the placeholder plus the button (2 rows), and 3 items give the placeholder plus 3
        // associate rows (4 rows).
        if (viewTypeItems.isEmpty()) {
            viewTypeItems.add(VerticalItem.ButtonItem())
        }
        // add placeholder as header
        viewTypeItems.add(0, VerticalItem.PlaceholderItem(R.layout.find_artists_empty_hint))
        associateAdapter.submitList(viewTypeItems)
        // Cleared only after the rows are submitted, marking the page as handled.
        loadMoreHelper.isLoading = false
    }

    override fun onAssociateClick(associate: Associate) {
        addChildFragment(
            UserProfileFragment.newInstance(associate.toUser)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the key written by newInstance; the user reaches the presenter before the base
        // class's onViewCreated runs.
        arguments?.getParcelable<User>("KEY_USER")?.let {
            presenter.setUser(it)
        } ?: run {
            closeScreen()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // The presenter is detached before the base class tears down the view.
        presenter.onDetach()
        super.onDestroyView()
    }

    companion object {

        fun newInstance(user: User) = AssociateListFragment().apply {
            arguments = Bundle().apply {
                this.putParcelable("KEY_USER", user)
            }
        }
    }
}
