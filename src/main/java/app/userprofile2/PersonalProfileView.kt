/*
 * Callbacks the presenter uses to fill the personal profile screen: profile text, toolbar menu,
 * social links, artist members and load errors. PersonalProfileFragment implements it.
 */
package app.userprofile2

import com.lorvinix.lorvinix.model.domain.ArtistMember
import com.lorvinix.lorvinix.model.domain.User

interface PersonalProfileView {
    fun showProfile(user: User)

    fun setupToolbarMenu()

    fun showFacebookLink(link: String)

    fun showInstagramLink(link: String)

    fun showMembers(members: List<ArtistMember>?)

    fun hideSocialMediaLayout()

    fun showTwitterLink(link: String)

    fun showYoutubeLink(link: String)

    /** The profile's related links failed to load. */
    fun showInformationLoadError()
}
