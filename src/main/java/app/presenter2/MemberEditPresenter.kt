package app.presenter2

import app.adapter.MessageAdapter
import app.binding.EditingTitleListBinding
import app.util.setGoneOrVisible
import artist.profile.EditingArtistMember
import com.lorvinix.lorvinix.model.domain.User
import javax.inject.Inject

/**
 * Adds picked artists to the member list of MemberEditFragment and refreshes its list.
 */
class MemberEditPresenter @Inject constructor() {

    /** Adds a member linked to [user] with the given [title]. */
    fun onArtistSelected(
        title: String,
        user: User,
        members: MutableList<EditingArtistMember>,
        adapter: MessageAdapter,
        binding: EditingTitleListBinding
    ) = addMember(EditingArtistMember(user = user, title = title), members, adapter, binding)

    /** Adds a member known only by the typed [name]. */
    fun onNonSvArtistSelected(
        title: String,
        name: String,
        members: MutableList<EditingArtistMember>,
        adapter: MessageAdapter,
        binding: EditingTitleListBinding
    ) = addMember(EditingArtistMember(title = title, name = name), members, adapter, binding)

    private fun addMember(
        member: EditingArtistMember,
        members: MutableList<EditingArtistMember>,
        adapter: MessageAdapter,
        binding: EditingTitleListBinding
    ) {
        members.add(member)
        // A fresh copy so the adapter diffs against a new list instance.
        adapter.submitList(members.toList())
        binding.memberTitle.setGoneOrVisible(members.isEmpty())
        binding.memberList.setGoneOrVisible(members.isEmpty())
    }
}
