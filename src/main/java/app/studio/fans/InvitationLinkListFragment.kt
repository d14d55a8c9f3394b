package app.studio.fans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import app.binding.FragmentStudioTorneTroLinkBinding
import app.comment.interaction.InvitationLinksAdapter
import app.common.callback.MultiResultListener
import app.notification.BoundActionHandler
import app.util.addFragment
import com.lorvinix.lorvinix.R
import app.dalvetia.InvitationLinkListContract
import app.util.applyStatusBarPadding
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.model.domain.InvitationLinks
import com.lorvinix.lorvinix.utils.ui_component.DataListView
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Lists invitation links. Tapping a row opens its detail, and the button opens the add-link
 * popup.
 */
@AndroidEntryPoint
class InvitationLinkListFragment : Hilt_InvitationLinkListFragment(), InvitationLinkListView {

    @Inject lateinit var presenter: InvitationLinkListContract

    override fun getScreenName(): String = "Studio fans management invitation list"

    private var binding: FragmentStudioTorneTroLinkBinding by LifecycleAwareViewBinding(null)

    /**
     * A tapped row opens its detail (BoundActionHandler kind 15); building the adapter at
     * construction, before Hilt injects presenter, does not touch the lateinit field.
     */
    private val adapter = InvitationLinksAdapter(BoundActionHandler(this, 15))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_studio_torne_tro_link, container, false)
        // Views are bound by hand; the id of the first missing one is reported
        var id = R.id.invitationLinkListButton
        run {
            val button = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.dataListView
            val dataListView = ViewBindings.findChildViewById<DataListView>(view, id) ?: return@run
            id = R.id.invitationLinkListToolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
            // The root is cast, so the layout's top view must be a LinearLayoutCompat.
            binding = FragmentStudioTorneTroLinkBinding(view as LinearLayoutCompat, button, dataListView, toolbar)
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.run {
            baseActivity.applyStatusBarPadding(binding.toolbar)
            setNavigationOnClickListener(::handleBackAction)
        }
        binding.button.setOnClickListener {
            // The new link comes back under REQUEST_KEY_CREATE_INVITE_LINK and is added to the list.
            parentFragmentManager.setFragmentResultListener("REQUEST_KEY_CREATE_INVITE_LINK", this, MultiResultListener(this, 0))
            baseActivity.addFragment(R.id.popup_fragment_container, CreateFansInvitationFragment())
        }
        binding.dataListViewStudioTorneTroLink.run {
            setAdapter(this@InvitationLinkListFragment.adapter)
            // Reaching the end of the list and the retry action both ask refresh for the next
            // page.
            setOnMoreListener(this@InvitationLinkListFragment.presenter::refresh)
            setOnRetryListener { presenter.refresh() }
        }
        // Attached last, after the adapter and listeners are wired, so an early
        // showInvitationLinks call reaches a set-up list.
        presenter.onAttach()
    }

    override fun getDataListView(): DataListView = binding.dataListViewStudioTorneTroLink

    override fun showInvitationLinks(items: List<InvitationLinks>) {
        adapter.submitList(items)
    }

    override fun onFragmentStart() {
    }

    companion object
}
