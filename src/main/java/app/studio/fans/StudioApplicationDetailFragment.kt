/*
 * Shows one fan application, with its applicant, its status and three questions with their
 * answers, and lets the owner approve, reject or manage a block. onCreateView binds the layout's
 * views. onViewCreated reads the APPLICATION_ID argument and asks the injected presenter for the
 * detail, and the presenter answers through showApplication and the other LordeRioApplicationView
 * methods. Buttons, dialogs and this package's listener classes all send approve, reject and block
 * requests to that same presenter, which is attached in onViewCreated and detached in
 * onDestroyView.
 */
package app.studio.fans

import app.blocklist.BlockListManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.FragmentStudioApplicationDetailBinding
import app.display.UserItem
import app.dalvetia.LordeRioApplicationContract
import app.ui.anim.CenterToast
import app.util.applyStatusBarPadding
import app.util.formatDate
import app.util.joinWithBullets
import app.util.setGone
import app.util.setVisible
import app.util.time.DatePattern
import app.util.time.formatRemainTime
import app.util.timeUntil
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.LordeRioApplication
import com.lorvinix.lorvinix.model.domain.LordeRioApplicationStatus
import com.lorvinix.lorvinix.model.domain.getTextResId
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.ListUser
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StudioApplicationDetailFragment : HiltBaseFragment(), LordeRioApplicationView {

    companion object Companion

    /**
     * Public so that ActionClickListener, ApplicationMenuItemListener and BlockConfirmListener can
     * call it; being lateinit, reading it before Hilt injects it throws.
     */
    @Inject
    lateinit var presenter: LordeRioApplicationContract

    /**
     * Assigned in onCreateView and read by onViewCreated and every show method, so those need the
     * view to exist.
     */
    var binding: FragmentStudioApplicationDetailBinding by LifecycleAwareViewBinding(null)

    override fun getScreenName(): String = "Studio fans management application detail"

    override fun onFragmentStart() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_studio_application_detail, container, false)
        // id always holds the last id looked up, so the thrown message names the view that failed;
        // for example, a missing answer2 leaves id at R.id.answer2.
        var id = R.id.studioApplicationDetailButton
        val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (button != null) {
            id = R.id.studioApplicationDetailConstraintLayout
            // The constraint layout is only checked for presence; it is not passed to the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                id = R.id.studioApplicationDetailImageView
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                if (imageView != null) {
                    id = R.id.actions
                    val actions = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id)
                    if (actions != null) {
                        id = R.id.secondButton
                        val secondButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                        if (secondButton != null) {
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                            if (toolbar != null) {
                                id = R.id.answer1
                                val answer1 = ViewBindings.findChildViewById<TextView>(view, id)
                                if (answer1 != null) {
                                    id = R.id.answer2
                                    val answer2 = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (answer2 != null) {
                                        id = R.id.answer3
                                        val answer3 = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (answer3 != null) {
                                            id = R.id.question1
                                            val question1 = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (question1 != null) {
                                                id = R.id.question2
                                                val question2 = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (question2 != null) {
                                                    id = R.id.question3
                                                    val question3 = ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (question3 != null) {
                                                        id = R.id.studioApplicationDetailTextView
                                                        val serialNumber =
                                                            ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (serialNumber != null) {
                                                            id = R.id.userView
                                                            val listUser =
                                                                ViewBindings.findChildViewById<ListUser>(view, id)
                                                            if (listUser != null) {
                                                                // The inflated root itself is cast to
                                                                // ConstraintLayout, so the layout's top element must
                                                                // be one.
                                                                binding = FragmentStudioApplicationDetailBinding(
                                                                    view as ConstraintLayout, button, imageView,
                                                                    actions, secondButton, toolbar, answer1,
                                                                    answer2, answer3, question1, question2,
                                                                    question3, serialNumber, listUser
                                                                )
                                                                return binding.root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of that id goes into the
        // exception.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Detaching before super pairs with presenter.onAttach in onViewCreated.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            // Pads the toolbar below the status bar; its navigation icon closes the screen.
            applyStatusBarPadding(baseActivity, this)
            setNavigationOnClickListener { closeScreen() }
        }

        // Without an APPLICATION_ID argument there is nothing to load and the screen closes;
        // presenter.onAttach runs after either branch.
        val applicationId = arguments?.getString("APPLICATION_ID")
        if (applicationId != null) {
            presenter.loadApplicationDetail(applicationId)
        } else {
            closeScreen()
        }

        presenter.onAttach()
    }

    /**
     * Fills every view from one LordeRioApplication and sets the three click listeners again, so a
     * repeated call replaces the earlier handlers.
     */
    override fun showApplication(detail: LordeRioApplication) {
        val user = UserItem(detail.user)

        binding.apply {
            serialNumber.text = getString(R.string.studio_application_serial_number, detail.serialNumber)
            listUser.apply {
                setAvatarImageURI(user.imageUri)
                nickName = user.nickname
                setAccredited(user.accredited)
            }
            // A CONFIRMING application's row shows the approve action, the fan club's icon and
            // name and a countdown, and the action area becomes visible. For APPROVED, REJECTED
            // and INVALID, the row shows only meta text and the action area is hidden.
            when (detail.status) {
                LordeRioApplicationStatus.CONFIRMING -> {
                    listUser.setListUserVisibilityConfig(
                        ListUser.ListUserVisibilityConfig(
                            isShowAction = true,
                            isShowGradeIcon = true,
                            isShowGrade = true,
                            isShowMetaText = true
                        )
                    )
                    listUser.action = resources.getString(R.string.studio_application_item_approve)
                    listUser.setGradeIconImageURI(detail.lordeRio.fansIconThumbnail)
                    listUser.grade = detail.lordeRio.fansName

                    // expiredIn is handled as nullable. When it is null, countdown is null too and
                    // the meta text is left empty.
                    val expiredIn = detail.expiredAt.timeUntil()
                    // formatRemainTime yields a pair whose two parts fill the two placeholders of
                    // the countdown string.
                    val countdown = expiredIn?.formatRemainTime(baseActivity)
                    listUser.metaText = countdown?.let {
                        resources.getString(
                            R.string.studio_application_expired_countdown, it.first, it.second
                        )
                    } ?: ""

                    llStudioApplicationDetailActions.setVisible()
                }

                LordeRioApplicationStatus.APPROVED, LordeRioApplicationStatus.REJECTED, LordeRioApplicationStatus.INVALID -> {
                    listUser.setListUserVisibilityConfig(ListUser.ListUserVisibilityConfig(isShowMetaText = true))
                    // The status text and statusChangedAt, formatted as a full date, are joined by
                    // joinWithBullets into one meta line.
                    listUser.metaText = listOf(
                            resources.getString(detail.status.getTextResId()),
                            detail.statusChangedAt.formatDate(DatePattern.FULL_DATE)
                        ).joinWithBullets()

                    llStudioApplicationDetailActions.setGone()
                }
            }
            imageView.setOnClickListener {
                // Tapping the image makes the same block status request that the menu makes when
                // isSelf is true.
                presenter.loadBlockStatus(detail.user.id)
            }
            question1.text = detail.question1
            question2.text = detail.question2
            question3.text = detail.question3
            answer1.text = detail.answer1
            answer2.text = detail.answer2
            answer3.text = detail.answer3

            // Both buttons act on detail.id; the reject button passes false and so never blocks,
            // unlike the menu's decline dialog, whose switch can.
            button.setOnClickListener {
                presenter.approveApplication(detail.id)
            }

            secondButton.setOnClickListener {
                presenter.rejectApplication(detail.id, false)
            }
        }
    }

    override fun showLoadError() {
        CenterToast.create(requireActivity(), R.string.toast_error_internet).show()
    }

    override fun showRetry() {
        // Posts an empty fragment result under REQUEST_KEY_UPDATE_APPLICATIONS to the parent
        // FragmentManager, so a listener registered there for that key can react.
        parentFragmentManager.setFragmentResult("REQUEST_KEY_UPDATE_APPLICATIONS", Bundle())
    }

    override fun showMessage(blockListId: String, blockUserId: String) {
        // The positive button hands both ids to BlockConfirmListener, which asks the presenter to
        // remove the user from that block list; the negative button has no listener and only
        // closes the dialog.
        AlertDialog.Builder(baseActivity)
            .setTitle(resources.getString(R.string.studio_application_block_user_title))
            .setMessage(resources.getString(R.string.studio_application_block_user_message))
            .setNegativeButton(
                resources.getString(R.string.general_ok), null
            )
            .setPositiveButton(
                resources.getString(R.string.studio_application_ok),
                BlockConfirmListener(this, blockListId, blockUserId)
            )
            .create()
            .show()
    }

    /**
     * Each error maps to a fixed toast: unblock to the unknown-error text, block to the internet
     * text and remove to the server text.
     */
    override fun showUnblockError() {
        CenterToast.create(requireActivity(), R.string.toast_error_unknown).show()
    }

    override fun showBlockError() {
        CenterToast.create(requireActivity(), R.string.toast_error_internet).show()
    }

    override fun showRemoveError() {
        CenterToast.create(requireActivity(), R.string.toast_error_server).show()
    }

    /** A review request is running: the approve and reject buttons wait for its answer. */
    override fun showProgress() {
        binding.button.isEnabled = false
        binding.secondButton.isEnabled = false
    }

    override fun hideProgress() {
        // The dialog cannot be cancelled by back or by an outside tap, so the screen closes only
        // through its OK button.
        AlertDialog.Builder(baseActivity)
            .setTitle(resources.getString(R.string.toast_studio_application_completed_title))
            .setMessage(resources.getString(R.string.toast_studio_application_completed_message))
            .setPositiveButton(
                resources.getString(R.string.general_ok)
            ) { _, _ -> closeScreen() }
            .setCancelable(false)
            .create()
            .show()
    }
}
