/*
 * Handles the confirm button of the remove-member dialog. It removes the member from the
 * fragment's list, submits a copy to the adapter, and reapplies the empty-list visibility of the
 * title and list.
 */
package app.account.ui

import android.content.DialogInterface
import app.util.setGoneOrVisible
import artist.profile.EditingArtistMember

class MemberRemoveListener(
    val owner: MemberEditFragment,
    val member: EditingArtistMember,
) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    owner.run {
      members.remove(member)
      memberAdapter.submitList(members.toList())

      binding.memberTitle.setGoneOrVisible(members.isEmpty())
      binding.memberList.setGoneOrVisible(members.isEmpty())
    }
  }
}
