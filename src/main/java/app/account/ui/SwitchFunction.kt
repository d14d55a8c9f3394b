/*
 * A Function1 whose type field picks how to read its three untyped inputs; each branch casts them
 * to concrete types. A mismatch between type and the values passed throws ClassCastException. It
 * always returns Unit.
 */
package app.account.ui

import com.lorvinix.lorvinix.model.domain.ClapAvailability
import com.lorvinix.lorvinix.model.domain.Song
import app.player3.PlayerPresenter
import artist.profile.EditingArtistMember

// Type 0 renames an edited artist member; any other type applies a song's clap availability.
internal class SwitchFunction(
    private val receiver: Any,
    private val boundValue: Any,
    private val type: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                val newRole = p1 as String
                val adapter = receiver as MemberEditFragment
                val member = boundValue as EditingArtistMember
                val items = adapter.members
                // Found by equality; if the member is absent, index is -1 and the assignment
                // throws IndexOutOfBoundsException.
                val index = items.indexOf(member)
                items[index] = EditingArtistMember(
                    id = member.id,
                    user = member.user,
                    title = newRole,
                    name = member.name
                )

                // toList passes a new list instance, so the adapter sees a change instead of the
                // same mutated list.
                adapter.memberAdapter.submitList(items.toList())
            }
            else -> {
                val status = p1 as ClapAvailability
                val song: Song = receiver as Song
                val songCard: PlayerPresenter = boundValue as PlayerPresenter
                // The song object itself is changed before the player presenter is told about the
                // new state.
                song.clapAvailability = status
                songCard.updateClapState(song, status)
            }
        }
        return Unit
    }
}
