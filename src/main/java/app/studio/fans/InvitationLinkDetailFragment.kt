/*
 * Shows one invitation link passed in the arguments: its name, enabled switch, creation date, URL
 * hint, redeem count and limit. onViewCreated reads the link, fills the views, wires the switch,
 * row and save-button listeners, then attaches the presenter. The view methods update the switch
 * and name, show an error toast, or publish a changed link. publishUpdate posts to the parent
 * fragment manager under REQUEST_KEY_UPDATE_INVITE_LINK, with the link under KEY_INVITE_LINK. The
 * presenter is detached in onDestroyView.
 */
package app.studio.fans

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.adapters.ParcelableExtras
import app.binding.FragmentStudioTorneTroLinkDetailBinding
import app.lorderio.ItemClickListener
import app.dalvetia.InvitationLinkContract
import app.ui.ActionClickListener
import app.ui.anim.CenterToast
import app.util.applyStatusBarPadding
import app.util.formatDate
import app.util.time.DatePattern
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.InvitationLinks
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class InvitationLinkDetailFragment: Hilt_InvitationLinkDetailFragment(), InvitationLinkDetailView {

    @Inject lateinit var presenter: InvitationLinkContract

    override fun getScreenName(): String = "Studio fans management invitation link"

    /**
     * Set only in onCreateView; every later callback reads it, so they rely on view creation
     * having succeeded.
     */
    var binding: FragmentStudioTorneTroLinkDetailBinding by LifecycleAwareViewBinding(null)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_studio_torne_tro_link_detail, container, false)
        // Views are bound by hand; the id of the first missing one is reported
        var id = R.id.saveButton
        // Each failed lookup returns from run to the throw with id naming that view. The final
        // return leaves onCreateView once all nine views are found.
        run {
            val saveButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.textOne
            val subtitleText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.invitationLinkDetailTitleText
            val titleText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.switchRow
            val switchRow = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.notificationSwitch
            val notificationSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@run
            id = R.id.invitationLinkDetailToolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
            id = R.id.valueText
            val valueText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.invitationLinkDetailLabelText
            val labelText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.invitationLinkDetailHintText
            val hintText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The cast assumes the layout root is a LinearLayoutCompat.
            binding = FragmentStudioTorneTroLinkDetailBinding(
                view as LinearLayoutCompat, saveButton, subtitleText, titleText, switchRow,
                notificationSwitch, toolbar, valueText, labelText, hintText
            )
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
        // API 33 and later use the typed helper; older versions use the untyped getParcelable.
        // Both yield null when there are no arguments or no value under KEY_INVITATION_LINK.
        val inviteLinks: InvitationLinks? = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                arguments?.invitationLinks() as InvitationLinks?
            else -> arguments?.getParcelable(KEY_INVITATION_LINK)
        }

        // With no link, every view keeps its layout defaults and gets no listeners, but the
        // presenter is still attached.
        if (inviteLinks != null) {
            binding.run {
                toolbar.run {
                    title = inviteLinks.name
                    baseActivity.applyStatusBarPadding(toolbar)
                    setNavigationOnClickListener(::handleBackAction)
                }
                // The checked state is set before the listener is attached, so showing the stored
                // value does not fire InvitationLinkSwitchListener.
                notificationSwitch.isChecked = inviteLinks.enable
                notificationSwitch.setOnCheckedChangeListener(
                    InvitationLinkSwitchListener(this@InvitationLinkDetailFragment, inviteLinks)
                )
                labelText.text = inviteLinks.name
                // Tapping the row hands the link and the number 2 to ItemClickListener.
                switchRow.setOnClickListener(
                    ItemClickListener(
                        this@InvitationLinkDetailFragment,
                        inviteLinks,
                        2
                    )
                )
                // The creation time is formatted with FULL_DATE_FULL_TIME and inserted into the
                // created-date string.
                valueText.text = getString(R.string.invitation_link_created_date,
                    inviteLinks.createdAt.formatDate(DatePattern.FULL_DATE_FULL_TIME))
                hintText.text = getString(R.string.invitation_link_hint_text, inviteLinks.url)

                saveButton.setOnClickListener(
                    ActionClickListener(
                        this@InvitationLinkDetailFragment,
                        inviteLinks,
                        2
                    )
                )

                // Locale.US grouping is used whatever the device locale, so 12345 shows as
                // "12,345".
                val usedNumber = NumberFormat.getNumberInstance(Locale.US).format(inviteLinks.redeemedCount)
                subtitleText.text = getString(R.string.invitation_link_used_times, usedNumber)

                // The maximum appears only when enableLimitation is true; otherwise the generic
                // tips text is shown.
                if (inviteLinks.enableLimitation) {
                    titleText.text = getString(R.string.invitation_link_used_max_times, inviteLinks.redeemLimit)
                } else {
                    titleText.text = getString(R.string.invitation_link_used_tips)
                }
            }
        }
        presenter.onAttach()
    }


    override fun setEnabledSwitch(enable: Boolean) {
        // The listener is attached by now, so a change of state here fires
        // InvitationLinkSwitchListener.
        binding.notificationSwitch.isChecked = enable
    }

    /**
     * FragmentManager keeps the result until a listener for this key on the parent manager
     * receives it; a newer result replaces an unread one.
     */
    override fun publishUpdate(data: InvitationLinks) {
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_UPDATE_INVITE_LINK,
            bundleOf(KEY_INVITE_LINK to data)
        )
    }

    /**
     * Only the label changes; the toolbar title keeps the name from onViewCreated.
     */
    override fun setLinkName(newName: String) {
        binding.labelText.text = newName
    }

    override fun showError() {
        // requireActivity throws if the fragment is no longer attached.
        CenterToast.create(requireActivity(), R.string.toast_error_unknown).show()
    }

    override fun onFragmentStart() {
    }

    companion object {
        /**
         * Request key that publishUpdate posts under.
         */
        const val REQUEST_KEY_UPDATE_INVITE_LINK = "REQUEST_KEY_UPDATE_INVITE_LINK"
        /**
         * Bundle key of the updated link inside that result.
         */
        const val KEY_INVITE_LINK = "KEY_INVITE_LINK"
        /**
         * Argument key onViewCreated reads the link from.
         */
        const val KEY_INVITATION_LINK = "INVITATION_LINK"
    }
}

/** The invitation link argument, read with the typed getParcelable (API 33). */
private fun Bundle.invitationLinks(): Any? = ParcelableExtras.getInvitationLinks(this)
