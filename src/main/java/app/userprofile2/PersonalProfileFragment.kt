/*
 * Shows a user's personal profile. onViewCreated reads the User from the arguments or saved state,
 * sets up the toolbar and the member list, then attaches the presenter and asks it to load that
 * user. The presenter calls back through the PersonalProfileView methods to fill in the profile
 * text, social links, members and errors. The edit menu starts UserEditActivity through an
 * activity-result launcher, and RESULT_OK reloads the user through the presenter. The presenter is
 * detached in onDestroy.
 */
package app.userprofile2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.ArtistMember
import com.lorvinix.lorvinix.model.domain.BirthdayDisplayFormat
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.editdetail.user.UserEditActivity

import dagger.hilt.android.AndroidEntryPoint

import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date

import javax.inject.Inject

import app.adapter.ArtistMemberAdapter
import app.adapter.ArtistMemberAdapter.ArtistMemberListener
import app.adapter.ArtistMemberAdapter.MemberListItem
import app.binding.FragmentPersernolProfileBinding
import app.core.DateDisplayMode
import app.display.UserItem
import app.platform.compat.CompoundDrawableHelper
import app.platform.compat.DrawablePosition
import app.support.formatLocalDate
import app.userprofile.UserActionListener
import app.support.AppHelper
import app.util.addChildFragment
import app.util.applyStatusBarPadding
import app.util.formatLocalized
import app.util.joinWithBullets
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState
import app.util.time.ChineseDatePattern

@AndroidEntryPoint
class PersonalProfileFragment : HostFragment(), PersonalProfileView, ArtistMemberListener {

    companion object {
        /**
         * Stores the user under the "user" key that onViewCreated reads back. className gets the
         * user id appended, so instances for different users carry different names.
         */
        fun newInstance(user: User): PersonalProfileFragment {
            val fragment = PersonalProfileFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("user", user)
            }

            fragment.className = PersonalProfileFragment::class.java.name + user.id
            return fragment
        }
    }

    @Inject
    lateinit var presenter: UserActionListener

    /**
     * Registered when the fragment is constructed, because the activity-result API requires
     * registration before the fragment is created. It reads user, which is only set once
     * onViewCreated has run.
     */
    val profileEditLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.onUserSelected(user, requireActivity())
            }
        }

    private var binding: FragmentPersernolProfileBinding by LifecycleAwareViewBinding<FragmentPersernolProfileBinding>(null)

    lateinit var user: User

    /**
     * Created in onViewCreated. MemberSpacingDecoration reads it during layout to get each row's
     * view type and the item count.
     */
    lateinit var memberAdapter: ArtistMemberAdapter

    /**
     * Builds the location/join-date and birthday strings first, then writes every field in the
     * binding. Each optional view is hidden when its string is empty.
     */
    override fun showProfile(user: User) {
        val userItem = UserItem(user)
        // Location and join date
        val locationAndJoinDateStr = userItem.getLocationAndJoinDate(requireContext(), preferenceManager.currentLanguage())
        val birthdayStr = if (user.profile?.birthday != null) {
            val birthday: Date? = try {
                // birthday will be like "--02-01" or "1995-02-02"
                // If "--" is not in birthday then will gets error
                val localDate = if (user.profile?.birthday?.contains("--") == true) {
                    // A yearless value is given the current year: substring(1) turns "--02-01"
                    // into "-02-01", and the year prefix makes a full ISO date. ISO_DATE resolves
                    // strictly, so "--02-29" fails to parse in a non-leap year.
                    val currentYear = LocalDate.now().year
                    LocalDate.parse("$currentYear${user.profile?.birthday?.substring(1)}", DateTimeFormatter.ISO_DATE)
                } else {
                    LocalDate.parse(user.profile?.birthday, DateTimeFormatter.ISO_DATE)
                }
                // Converted to a java.util.Date at local midnight in the device time zone, because
                // formatLocalized is called on a Date.
                Date.from(localDate?.atStartOfDay(ZoneId.systemDefault())?.toInstant())
            } catch (e: DateTimeParseException) {
                // Any unparseable birthday becomes null, which leads to an empty string and a
                // hidden birthday view.
                null
            }

            if (birthday != null) {
                val birthdayDisplay =
                    BirthdayDisplayFormat.fromDataIndex(user.profile?.showBirthday)
                try {
                    // HIDE_DATE gives an empty string, which hides userDate. HIDE_YEAR formats
                    // month and day only, and SHOW_DATE the full date, both in the current app
                    // language inside the personal_profile_birthday template.
                    when (birthdayDisplay) {
                        BirthdayDisplayFormat.HIDE_DATE -> ""
                        BirthdayDisplayFormat.HIDE_YEAR -> {
                            getString(
                                R.string.personal_profile_birthday,
                                birthday.formatLocalized(
                                    preferenceManager.currentLanguage(),
                                    ChineseDatePattern.MONTH_DAY
                                )
                            )
                        }
                        BirthdayDisplayFormat.SHOW_DATE -> {
                            getString(
                                R.string.personal_profile_birthday,
                                birthday.formatLocalized(
                                    preferenceManager.currentLanguage(),
                                    ChineseDatePattern.YEAR_MONTH_DAY
                                )
                            )
                        }
                    }
                } catch (e: DateTimeParseException) {
                    ""
                }
            } else {
                ""
            }
        } else {
            ""
        }

        with(binding) {
            userNickname.text = userItem.nickname
            userIdentityText.text =
                requireContext().run {
                    // Non-members see the welcome message and identity text joined with bullets;
                    // members see the welcome message alone.
                    if (userItem.notMember) {
                        listOf(userItem.getWelcomeMessage(), userItem.getIdentityText(this)).joinWithBullets()
                    } else {
                        userItem.getWelcomeMessage()
                    }
                }
            // Accredited users get the appicon_pro_dot drawable to the right of the nickname.
            if (userItem.accredited) {
                CompoundDrawableHelper.setCompoundDrawable(
                    R.drawable.appicon_pro_dot,
                    14,
                    16,
                    DrawablePosition.RIGHT,
                    userNickname,
                    null
                )
            }
            // Visibility comes from the same string that becomes the text, so a user with no
            // location or join date gets a hidden line rather than a blank one.
            cityAndJoinDate.setVisibleState(locationAndJoinDateStr.isNotEmpty())
            cityAndJoinDate.text = locationAndJoinDateStr

            val introductionContent = userItem.introduction
            userIntroduction.setVisibleState(introductionContent.isNotEmpty())
            userIntroduction.text = introductionContent

            userDate.setVisibleState(birthdayStr.isNotEmpty())
            userDate.text = birthdayStr

            userImage.setImageURI(userItem.imageUri.toString())
            // The userGender view carries the deferred-plays text. It is hidden when
            // deferredText() is empty, though the template text is still set.
            userGender.setVisibleState(userItem.deferredText().isNotEmpty())
            userGender.text = getString(
                R.string.user_profile_deferred_plays,
                userItem.deferredText()
            )

            // The formation date is formatted by showFormationDateType: FULL as year-month-day,
            // YEAR_AND_MONTH as year-month, and YEAR as the year alone. HIDDEN, a null type, or a
            // missing artistProfile or formationDate give null, which hides the view below.
            val date: String? = user.artistProfile?.formationDate?.let { date ->
                when (user.artistProfile?.showFormationDateType) {
                    DateDisplayMode.FULL -> date.formatLocalDate(
                        preferenceManager.currentLanguage(),
                        ChineseDatePattern.YEAR_MONTH_DAY
                    )
                    DateDisplayMode.YEAR_AND_MONTH -> date.formatLocalDate(
                        preferenceManager.currentLanguage(),
                        ChineseDatePattern.YEAR_MONTH
                    )
                    DateDisplayMode.YEAR -> date.formatLocalDate(
                        preferenceManager.currentLanguage(),
                        ChineseDatePattern.YEAR
                    )
                    DateDisplayMode.HIDDEN,
                    null -> null
                }
            }

            if (date != null) {
                binding.userFormationDate.setVisible()
                binding.userFormationDate.text = getString(R.string.personal_profile_formation_date, date)
            } else {
                binding.userFormationDate.setGone()
            }

            // The let block ends in an assignment and returns Unit, so the elvis branch runs only
            // when artistProfile or artistType is null.
            user.artistProfile?.artistType?.let {
                binding.userArtistType.setVisible()
                binding.userArtistType.text =
                    getString(R.string.personal_profile_artist_type, it.toString(requireContext()))
            } ?: binding.userArtistType.setGone()
        }
    }

    /**
     * Returns early when the edit item already exists, so repeated calls do not inflate the menu
     * twice. Other menu items return false and are left unhandled here.
     */
    override fun setupToolbarMenu() {
        val toolbar = binding.toolbarContainer.toolbar.root
        if (toolbar.menu.findItem(R.id.edit) != null) return
        toolbar.inflateMenu(R.menu.user_profile_personal_menu)
        toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.edit) {
                profileEditLauncher.launch(Intent(requireActivity(), UserEditActivity::class.java))
                return@setOnMenuItemClickListener true
            }
            false
        }
    }

    /**
     * Reveals the Facebook button and passes the link to the presenter on tap. The Instagram,
     * Twitter and YouTube methods follow the same pattern.
     */
    override fun showFacebookLink(link: String) {
        with(binding.personalProfileFacebook) {
            visibility = View.VISIBLE
            setOnClickListener {
                presenter.switchFacebook(link)
            }
        }
    }

    /**
     * Members without a user are ignored; otherwise that user's profile is pushed as a child
     * UserProfileFragment.
     */
    override fun onArtistMemberClick(artistMember: ArtistMember) {
        artistMember.user?.let {
            addChildFragment(UserProfileFragment.newInstance(it, null))
        }
    }

    /**
     * A null or empty list hides the member list. Otherwise the list is one HeaderItem followed by
     * one ArtistMemberItem per member; for example, 3 members give 4 rows, the last at position 3,
     * which gets no bottom gap.
     */
    override fun showMembers(members: List<ArtistMember>?) {
        if (members.isNullOrEmpty()) {
            binding.memberList.setGone()
        } else {
            binding.memberList.setVisible()
            memberAdapter.submitList(
                buildList {
                    add(MemberListItem.HeaderItem)
                    addAll(members.map(MemberListItem::ArtistMemberItem))
                }
            )
        }
    }

    override fun showInstagramLink(link: String) {
        with(binding.personalProfileInstagram) {
            visibility = View.VISIBLE
            setOnClickListener {
                presenter.switchInstagram(link)
            }
        }
    }

    override fun hideSocialMediaLayout() {
        binding.socialMediaLayout.setGone()
    }

    /**
     * Hides the whole social media section, then shows the loading_error toast.
     */
    override fun showInformationLoadError() {
        hideSocialMediaLayout()
        AppHelper.showToast(requireContext(), getString(R.string.loading_error), false)
    }

    override fun showTwitterLink(link: String) {
        with(binding.personalProfileTwitter) {
            visibility = View.VISIBLE
            setOnClickListener {
                presenter.switchTwitter(link)
            }
        }
    }

    override fun showYoutubeLink(link: String) {
        with(binding.personalProfileYoutube) {
            visibility = View.VISIBLE
            setOnClickListener {
                presenter.switchYouTube(link)
            }
        }
    }

    override fun getTrackingScreenName(): String = "Personal profile"

    /**
     * Nothing happens here when loading finishes.
     */
    override fun onLoadingFinished() {}

    /**
     * Inflated without attaching to container; the fragment framework attaches the returned root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPersernolProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Pairs with the onAttach call at the end of onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments take precedence over the saved state
        user = (arguments ?: savedInstanceState)?.getParcelable<User>("user") ?: run {
            // With no User in either bundle, the screen closes and the rest of setup is skipped,
            // including attaching the presenter.
            closeScreen()
            return
        }
        with(binding.toolbarContainer.toolbar.root) {
            applyStatusBarPadding(baseActivity, this)
            title = getString(R.string.user_action_personal_profile)
            setNavigationOnClickListener { closeScreen() }
        }

        // memberAdapter is assigned before the decoration is added, since the decoration reads it
        // whenever offsets are computed.
        binding.memberList.apply {
            layoutManager = LinearLayoutManager(baseActivity)
            memberAdapter = ArtistMemberAdapter(this@PersonalProfileFragment)
            adapter = memberAdapter
            addItemDecoration(MemberSpacingDecoration(this@PersonalProfileFragment))
        }

        // The presenter is attached before it is asked to load the user. Its results come back
        // through the PersonalProfileView methods.
        presenter.onAttach()
        presenter.onUserSelected(user, requireActivity())
    }
}
