/*
 * Edits a list of artist members passed in through the arguments, and returns it to the parent
 * fragment manager when the user presses back. Tapping a row asks to confirm removal through
 * MemberRemoveListener, and a long press edits that member's title in place. Tapping the input
 * field opens SearchArtistsDialog, whose callbacks ask for a title and pass it to
 * MemberEditPresenter. The members list, adapter and binding are fields shared with
 * MemberRemoveListener and the presenter, and this file only ever submits copies of the list to
 * the adapter.
 */
package app.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.MessageAdapter
import app.association.listener.SortDialogClickListener
import app.presenter2.MemberEditPresenter
import app.util.applyStatusBarPadding
import app.util.setGoneOrVisible
import artist.profile.EditingArtistMember
import com.google.android.material.appbar.MaterialToolbar
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.widget.EditingInputTextRed
import com.lorvinix.lorvinix.view.widget.ListTextTitle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.binding.EditingTitleListBinding

@AndroidEntryPoint
class MemberEditFragment : Hilt_MemberEditFragment(), SearchArtistsDialog.Listener {

  @Inject
  lateinit var presenter: MemberEditPresenter

  lateinit var binding: EditingTitleListBinding

  /**
   * Created in onViewCreated and also read by MemberRemoveListener, so it exists only once the
   * view has been set up.
   */
  lateinit var memberAdapter: MessageAdapter

  /**
   * The single mutable list that every edit works on, and the instance reported back as the
   * fragment result.
   */
  val members = ArrayList<EditingArtistMember>()

  override fun getScreenName(): String = "Edit member"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    arguments?.apply {
      // A missing key yields an empty list rather than null, so the screen opens with no members.
      members.addAll(
        getParcelableArrayList<EditingArtistMember>("ARGS_ARTIST_MEMBERS").orEmpty()
      )
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val view = inflater.inflate(R.layout.editing_title_list, container, false)
    // id of the view currently looked up, reported if it is missing
    var id = R.id.input
    val input = ViewBindings.findChildViewById<EditingInputTextRed>(view, id)
    if (input != null) {
      id = R.id.memberEditListTextTitle
      // These two views must exist but are not stored in the binding.
      if (ViewBindings.findChildViewById<ListTextTitle>(view, id) != null) {
        id = R.id.memberEditTextView
        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
          id = R.id.memberList
          val memberList = ViewBindings.findChildViewById<RecyclerView>(view, id)
          if (memberList != null) {
            id = R.id.memberTitle
            val memberTitle = ViewBindings.findChildViewById<ListTextTitle>(view, id)
            if (memberTitle != null) {
              id = R.id.headerView
              val toolbarLayout = ViewBindings.findChildViewById<MaterialToolbar>(view, id)
              if (toolbarLayout != null) {
                // Throws ClassCastException if the root of the layout is not a LinearLayout.
                val layout = view as LinearLayout
                binding = EditingTitleListBinding(layout, input, memberList, memberTitle, toolbarLayout)
                return layout
              }
            }
          }
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // hide title and list while there are no members
    binding.memberTitle.setGoneOrVisible(members.isEmpty())
    binding.memberList.setGoneOrVisible(members.isEmpty())

    // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is not
    // stacked again each time the view is created.
    baseActivity.onBackPressedDispatcher.addCallback(
      viewLifecycleOwner,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          // The result is posted before closing, so the listener for REQUEST_KEY_MEMBERS gets the
          // edited list. The toolbar's navigation button below closes without posting it.
          parentFragmentManager.setFragmentResult("REQUEST_KEY_MEMBERS", bundleOf("ARGS_MEMBERS_RESULT" to members))
          closeScreen()
        }
      }
    )
    binding.toolbarLayout.setNavigationOnClickListener { closeScreen() }
    baseActivity.applyStatusBarPadding(binding.toolbarLayout)

    binding.input.setOnClickListener {
      SearchArtistsDialog.Builder(childFragmentManager)
        .build()
        .show(childFragmentManager, null)
    }

    binding.memberList.run {
      memberAdapter = MessageAdapter(object : MessageAdapter.MessageListener {
        override fun onItemClick(artist: EditingArtistMember) {
          // The member's name is used when present, otherwise the linked user's nickname. OK runs
          // MemberRemoveListener.
          AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.remove_member_message, artist.name ?: artist.user?.profile?.nickname))
            .setPositiveButton(getString(R.string.dialog_positive_ok), MemberRemoveListener(this@MemberEditFragment, artist))
            .setNegativeButton(getString(R.string.dialog_negative_cancel), SortDialogClickListener(1))
            .create()
            .show()
        }

        // show dialog to edit title
        override fun onItemLongClick(artist: EditingArtistMember) {
          val context = requireContext()
          val builder = TextInputDialog.Builder(context, childFragmentManager)
          builder.title = getString(R.string.remove_member_title)
          builder.message = getString(R.string.remove_member_confirm_message)
          // Pre-filled with the member's current title.
          builder.defaultInput = artist.title
          builder.positiveText = context.getString(R.string.dialog_save)
          // The title changes on the same object, so a fresh copy is submitted and
          // notifyItemChanged forces that row to rebind. indexOf finds the row through the
          // member's equals.
          builder.onInput = { title ->
            artist.title = title
            memberAdapter.submitList(members.toList())
            memberAdapter.notifyItemChanged(members.indexOf(artist))
          }
          builder.negativeText = context.getString(R.string.dialog_negative_cancel)
          builder.onPositive = {}
          builder.theme = BaseDialogFragment.Theme.RED
          builder.show()
        }
      })
      adapter = memberAdapter
      layoutManager = LinearLayoutManager(requireContext())
      // A copy is submitted, so later changes to members reach the adapter only through an
      // explicit submitList.
      memberAdapter.submitList(members.toList())
    }
  }

  override fun onFragmentStart() {
    // no-op
  }

  /**
   * SearchArtistsDialog.Listener callback carrying a User. The entered title, the user, and the
   * shared list, adapter and binding go to the presenter.
   */
  override fun onUserSelected(user: User) {
    val context = requireContext()
    val builder = TextInputDialog.Builder(context, childFragmentManager)
    builder.title = getString(R.string.remove_member_title)
    builder.message = getString(R.string.remove_member_confirm_message)
    builder.positiveText = context.getString(R.string.dialog_save)
    builder.onInput = { title ->
      presenter.onArtistSelected(title, user, members, memberAdapter, binding)
    }
    builder.negativeText = context.getString(R.string.dialog_negative_cancel)
    builder.onPositive = {}
    builder.theme = BaseDialogFragment.Theme.RED
    builder.show()
  }

  /**
   * Same flow as onUserSelected, but the member is known only by a nickname string, so
   * onNonSvArtistSelected receives that instead of a User.
   */
  override fun onNonSvArtistAdded(nickname: String) {
    val context = requireContext()
    val builder = TextInputDialog.Builder(context, childFragmentManager)
    builder.title = getString(R.string.remove_member_title)
    builder.message = getString(R.string.remove_member_confirm_message)
    builder.positiveText = context.getString(R.string.dialog_save)
    builder.onInput = { title ->
      presenter.onNonSvArtistSelected(title, nickname, members, memberAdapter, binding)
    }
    builder.negativeText = context.getString(R.string.dialog_negative_cancel)
    builder.onPositive = {}
    builder.theme = BaseDialogFragment.Theme.RED
    builder.show()
  }
}
