/*
 * Packs several unrelated callbacks into one Function1, choosing the behavior by kind and reading
 * its context from first and second. Kind 1 appends an edited artist member and refreshes the
 * list, kind 2 applies a new poll action and republishes the feed, kind 3 forwards a follow
 * toggle, and any other kind handles a login error. Each branch casts x, first and second to fixed
 * types, so a mismatched pairing throws ClassCastException when invoked.
 */
package app.presenter2

import app.account.ui.MemberEditFragment
import app.feed.list.FeedListPresenter3
import app.model.holder.FeedHolder
import app.studio.fans.StudioFollowersFragment
import app.util.visible
import artist.profile.EditingArtistMember
import com.lorvinix.lorvinix.model.domain.PollActionObject
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.SNSAuthUser
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import login.LoginPresenter
import org.greenrobot.eventbus.EventBus

class CallbackFunction(
    val first:Any,
    val second:Any,
    val kind:Int
) :Function1 <Any,Any>{
    override fun invoke(x:Any): Any {
        when(kind){
            1->{
                val input = x as String
                val fragment = first as MemberEditFragment
                val nickname = second as String
                fragment.binding.memberTitle.visible()
                fragment.binding.memberList.visible()
                val list = fragment.members
                list.add(
                    EditingArtistMember(
                        name = input,
                        title = nickname
                    )
                )
                // toList() passes the adapter a snapshot copy, separate from the members list that
                // keeps growing with each call.
                fragment.memberAdapter.submitList(list.toList())
                return Unit
            }
            2->{
                val actionObject = x as PollActionObject
                val feed = first as PollFeed
                val presenter = second as FeedListPresenter3
                // replace the outdated action object
                feed.content?.actionObject = actionObject
                // If content is null the assignment is skipped, but the feed is still refetched
                // and posted to the default EventBus.
                presenter.fetchFeedById(feed.id)
                EventBus.getDefault().post(FeedHolder(feed))

                return Unit
            }
            3->{
                val checked = x as Boolean
                val fragment = first as StudioFollowersFragment
                val userId = second as String
                fragment.presenter.follow(userId,checked)
                return Unit
            }
            else->{
                val error = x as Throwable
                val presenter = first as LoginPresenter
                val authUser = second as SNSAuthUser

                // Only a NetworkException carrying this exact error code keeps the login going
                // with the SNS user; every other error clears the guest user.
                if (error is NetworkException && error.networkError.errorCode() == "101001") {
                    presenter.view.setLoading(true)
                    presenter.view.onSnsAuthSuccess(authUser)
                } else {
                    presenter.clearGuestUser()
                }
                return Unit

            }
        }
    }
}
