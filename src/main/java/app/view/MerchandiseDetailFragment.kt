/*
 * Shows one merchandise item taken from the fragment arguments, with its exclusivity, image,
 * status, order figures, price and action buttons. onViewCreated reads the parcelable under the
 * "MERCHANDISE" key and fills each field from it and from a MerchandiseDisplay wrapper. It then
 * attaches the injected presenter, which onDestroyView detaches again. When the argument is
 * absent, no field is filled and the layout keeps its inflated content. Each button builds a fresh
 * click listener that carries the merchandise and is handed the tapped button.
 */
package app.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.Exclusive
import app.core.PublishStatus
import app.display.MerchandiseDisplay
import app.presenter5.BankInfoContract
import app.schedule.ActionClickListener as MerchandisePageClickListener
import app.listener.ActionClickListener as MerchandiseShareClickListener
import app.ui.SwitchClickListener
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState
import com.lorvinix.lorvinix.R
import app.binding.FragmentMerchandiseDetailBinding
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MerchandiseDetailFragment : BaseDetailFragment(), BankInfoView {

    @Inject
    lateinit var presenter: BankInfoContract

    /** Injects the screen once, on its first attach, through its fragment component entry point. */
    override fun injectOnce() {
        // The injected flag turns repeated calls into no-ops, so members are injected a single
        // time per instance.
        if (!injected) {
            injected = true
            (generatedComponent() as MerchandiseDetailFragmentInjector).injectMerchandiseDetailFragment(this)
        }
    }

    private var binding: FragmentMerchandiseDetailBinding by LifecycleAwareViewBinding(null)

    override fun getScreenName() = "Studio merchandise detail"

    override fun setupViews() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMerchandiseDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyStatusBarPadding(baseActivity, binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { goBack() }

        // On API 33 and above the typed getParcelable overload is used. Older releases fall back
        // to the deprecated untyped call, whose type is inferred from the declared Merchandise
        // variable. In both branches a missing bundle or key yields null.
        var data: Merchandise?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data = arguments?.let { bundle ->
                bundle.getParcelable("MERCHANDISE", Merchandise::class.java)
            }
        } else {
            @Suppress("DEPRECATION")
            data = arguments?.getParcelable("MERCHANDISE")
        }
        // With no merchandise this whole block is skipped, but the presenter below is still
        // attached.
        data?.let {
            val vm = MerchandiseDisplay(it)

            binding.toolbar.title = it.name
            // Because this when is used as an expression, it must cover every Exclusive value, so
            // a new value forces this and the next when to be extended.
            binding.tvMerchandiseDetailExclusiveTag.text = when (it.exclusive) {
                Exclusive.NORMAL -> {
                    getString(R.string.studio_merchandise_exclusive_normal)
                }
                Exclusive.TOP_FOLLOWER -> {
                    getString(R.string.studio_merchandise_exclusive_top_follower_tag)
                }
            }
            binding.tvMerchandiseDetailExclusiveText.text = when (it.exclusive) {
                Exclusive.NORMAL -> {
                    getString(R.string.studio_exclusive_all_listeners)
                }
                Exclusive.TOP_FOLLOWER -> {
                    getString(R.string.studio_merchandise_detail_exclusive_follower_text)
                }
            }
            binding.imgMerchandiseDetail.setImageURI(it.image, null)

            // The fans tag is shown only for TOP_FOLLOWER items, yet its text is set in both
            // cases. The fans name comes from the user's lordeRio, which may be null.
            binding.btnMerchandiseDetailFansTag.setVisibleState(it.exclusive == Exclusive.TOP_FOLLOWER)
            binding.btnMerchandiseDetailFansTag.text = getString(R.string.studio_merchandise_detail_exclusive_fan_tag, it.user.lordeRio?.fansName)

            // The click parameter is named _, so it refers to the merchandise rather than the
            // clicked view.
            binding.btnMerchandiseDetailAction.setOnClickListener { _ -> onItemClick(it) }
            binding.tvMerchandiseDetailName.text = it.name
            binding.tvMerchandiseDetailStatus.text = getString(it.status.textString)
            // These three texts are formatted by MerchandiseDisplay against the current context.
            binding.tvMerchandiseDetailTodayOrder.text = vm.getTodayOrderText(requireContext())
            binding.tvMerchandiseDetailPaidCount.text = vm.getPaidCountText(requireContext())
            binding.tvMerchandiseDetailPrice.text = vm.getPriceText(requireContext())

            // Share and post-to-feed apply only to published items. For any other status both
            // buttons are set gone and their listeners are never set. The visible state is set
            // explicitly in the published case rather than assumed from the layout.
            if (it.status == PublishStatus.PUBLISHED) {
                binding.btnMerchandiseDetailShare.setVisible()
                binding.btnMerchandiseDetailShare.setOnClickListener { _ -> onShareMerchandiseClick(it) }
                binding.btnMerchandiseDetailPostFeed.setVisible()
                binding.btnMerchandiseDetailPostFeed.setOnClickListener { _ -> onPostFeedClick(it) }
            } else {
                binding.btnMerchandiseDetailShare.setGone()
                binding.btnMerchandiseDetailPostFeed.setGone()
            }
        }
        // The presenter is attached after the fields are filled, whether or not merchandise data
        // was present.
        presenter.onAttach()
    }

    override fun onDestroyView() {
        // The presenter is detached before super.onDestroyView, so it stops ahead of the base view
        // teardown.
        presenter.onDetach()
        super.onDestroyView()
    }

    companion object

    /** The action button opens the merchandise's own page. */
    private fun onItemClick(merchandise: Merchandise) =
        MerchandisePageClickListener(this, merchandise, 2).onClick(binding.btnMerchandiseDetailAction)

    /** Shares the merchandise's short link through the system share sheet. */
    private fun onShareMerchandiseClick(merchandise: Merchandise) =
        MerchandiseShareClickListener(this, merchandise, 1).onClick(binding.btnMerchandiseDetailShare)

    /** Opens the post composer with the merchandise attached. */
    private fun onPostFeedClick(merchandise: Merchandise) =
        SwitchClickListener(this, merchandise, 4).onClick(binding.btnMerchandiseDetailPostFeed)
}
