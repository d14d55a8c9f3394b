/*
 * Shows a dialog that asks the user to follow the user passed in the USER argument, and mirrors
 * the presenter's callbacks into the PopupFollow list row. onViewCreated attaches the presenter
 * and gives it the target user. The presenter then calls onUserSelected to fill the row and
 * onLoadingChanged to run or stop the row's status animation. Clicks on the row's status button go
 * back to presenter.toggleFollow. Both callbacks read the binding that onCreateView builds by
 * hand, so they run only while the view exists.
 */
package app.account.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.binding.DialogAskFollowBinding
import app.core.AnalyticsTracker
import app.display.UserItem
import app.presenter2.FollowView
import app.util.dpToPxInt
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.PopupFollow
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FollowAlertDialog : HiltBaseDialogFragment(), UserActionView {

    @Inject
    lateinit var eventTracker: AnalyticsTracker

    @Inject
    lateinit var presenter: FollowView

    private var binding: DialogAskFollowBinding by LifecycleAwareViewBinding(null)

    /**
     * Called by the presenter: true plays the row's status animation and false stops it, so a
     * request in flight shows on the row itself.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            binding.popup.binding.listUser.playStatusAnimation()
        } else {
            binding.popup.binding.listUser.stopStatusAnimation()
        }
    }

    override fun onUserSelected(user: User) {
        // toggleFollow takes no argument, so each click acts on whatever target the presenter
        // holds at that moment.
        val onFollowClickListener = { presenter.toggleFollow() }
        val userItem = UserItem(user)
        with(binding.popup.binding.listUser) {
            setAvatarImageURI(userItem.imageUri)
            nickName = userItem.nickname
            setAccredited(userItem.accredited)
            metaText = userItem.welcomeMessage
            // The follow button's toggled look comes from the followed flag, so calling this again
            // after a toggle refreshes it.
            setStatusButtonToggle(userItem.followed)
            setOnStatusButtonClickListener { onFollowClickListener() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_ask_follow, container, false)
        // Without the popup view in the layout, inflation stops here and names the missing
        // resource, rather than failing later on a null access.
        val popup = ViewBindings.findChildViewById<PopupFollow>(view, R.id.popup)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.popup)
            )
        binding = DialogAskFollowBinding(view as LinearLayoutCompat, popup)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        eventTracker.logEvent("abort_following_artist_alert", Bundle())
    }

    override fun onStart() {
        super.onStart()

        // By onStart the dialog window exists. The transparent background and full-width layout
        // let the popup's own shape show, and the side padding keeps it off the screen edges. For
        // example, 10dp at density 2.0 gives 20px on each side. With no context the margin is 0.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val margin = this@FollowAlertDialog.context?.dpToPxInt(POPOVER_MARGIN_IN_DP) ?: 0
            decorView.setPadding(margin, 0, margin, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is attached before setTargetUser, so it can call back as soon as the user
        // is set.
        presenter.onAttach()

        // The typed getParcelable overload only exists from API 33
        val user = arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("USER", User::class.java)
            } else {
                arguments.getParcelable<User>("USER")
            }
        }
        // If there are no arguments or no USER key, the dialog is dismissed instead of showing an
        // empty row.
        if (user != null) {
            presenter.setTargetUser(user)
        } else {
            dismiss()
        }

        binding.popup.setOnCloseListener { dismiss() }

        eventTracker.logScreenView(activity, "Following Artist Alert")
    }

    companion object {
        private const val POPOVER_MARGIN_IN_DP = 10f
    }
}
