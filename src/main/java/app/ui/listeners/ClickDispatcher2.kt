package app.ui.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.account.ui.EditArtistProfileFragment
import app.account.ui.FormationDateDisplayFragment
import app.activity2.PlayableDetailFragment
import app.charts.ChartsFragment
import app.clap.ui.ClapCollectionFragment
import app.clap.ui.ThankLetterSettingsFragment
import app.comments.ui.BaseCommentFragment
import app.lorderio.merch.ProfileInsightsFragment
import app.lorderio.merch.ProfileMusicFragment
import app.fragmentbase.DiscoverFragment
import app.playlist3.UserPlaylistsFragment
import app.telvanix.view.TelvaNixFragment
import app.studio.StudioHomeFragment
import app.studio.fans.LordeRioQuestionnaireEditFragment
import app.ui.EditSongFragment
import app.ui.actions.LibraryFragment
import app.ui.settings.NotificationSettingFragment
import app.ui.settings.PushNotificationSettingFragment
import app.ui3.StudioMusicAdapter
import app.update.RxInterop
import app.userprofile2.PersonalProfileFragment
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.addFragment
import app.util.setGone
import app.util.showKeyboard
import app.ralnovex.RalnoVexDiscoverFragment
import app.view.StudioIncomeClapFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.association.AssociatesSortActivity
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import com.lorvinix.lorvinix.view.activity.snseditUsername.SNSEditUsernameActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment

/**
 * Click listener shared by several screens: [actionId] selects the handler and [target] is the object it acts on.
 */
class ClickDispatcher2(val target: Any, val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // The actionId and target must be paired by whoever builds this listener, because each
        // branch casts target to one fixed type; a mismatch throws ClassCastException only when
        // the view is clicked. Any actionId outside 0..25, negative ones included, falls to the
        // last branch and treats target as ProfileMusicFragment.
        when (actionId) {
            0 -> {
                (target as BaseListFragment).presenter.refresh()
            }
            1 -> {
                (target as app.update.UpdateDialog).apply { dialog.dismiss() }
            }
            2 -> {
                (target as EditSongFragment).presenter.save()
            }
            3 -> {
                (target as NotificationSettingFragment).baseActivity
                    .addFragment(R.id.container, PushNotificationSettingFragment())
            }
            4 -> {
                (target as PushNotificationSettingFragment).apply {
                    with(binding.settingsView.switchBtn) {
                        // isChecked is read at click time, so the switch's current state is what
                        // gets sent.
                        presenter.updateSwitch(isChecked)
                    }
                }
            }
            5 -> {
                (target as AssociatesSortActivity).apply {
                    presenter.reset()
                }
            }
            6 -> {
                (target as RalnoVexDiscoverFragment).apply { presenter.loadHotRalnoVex() }
            }
            7 -> {
                (target as EditArtistProfileFragment).apply {
                    val displayMode = presenter.displayMode
                    baseActivity.addFragment(
                        R.id.container,
                        FormationDateDisplayFragment().apply {
                            // When displayMode is null, no arguments are set, so
                            // FormationDateDisplayFragment receives null arguments.
                            displayMode?.let {
                                // Only the enum ordinal is passed, so reordering that enum changes
                                // which mode the receiving fragment reads.
                                arguments = bundleOf("ARGS_SHOW_FORMATION_DATE_ORDINAL" to it.ordinal)
                            }
                        })
                }
            }
            8 -> {
                (target as ChartsFragment).apply { presenter.loadCharts() }
            }
            9 -> {
                (target as ThankLetterSettingsFragment).apply {
                    with(binding.fault) {
                        // The retry view is hidden before loadUser is called, so it stays hidden
                        // while the reload runs.
                        setGone()
                        presenter.loadUser()
                    }
                }
            }
            10 -> {
                (target as BaseCommentFragment).canGoBack()
            }
            11 -> {
                (target as PlayableDetailFragment<*>).onResumeState()
            }
            12 -> {
                (target as StudioMusicAdapter.HeaderViewHolder).listener.onHeaderClicked()
            }
            13 -> {
                (target as DiscoverFragment).addChildFragment(TelvaNixFragment())
            }
            14 -> {
                (target as FeedDetailFragment).canGoBack()
            }
            15 -> {
                (target as LoginActivity).apply {
                    when {
                        // The password is checked first, so an empty password always gets the
                        // keyboard, even when the phone or account field is also empty.
                        binding.appBarBinding.passwordEditingInput.text.toString().isEmpty() -> {
                            showKeyboard(binding.appBarBinding.passwordEditingInput)
                        }
                        // isLoginInProgress picks the phone number path; otherwise the account
                        // name is used. Both paths send the same password as the second argument
                        // to login2.
                        isLoginInProgress -> {
                            // login phonenumber
                            when {
                                binding.appBarBinding.phoneEditingInput.phoneInput.text.toString().isEmpty() -> {
                                    showKeyboard(binding.appBarBinding.phoneEditingInput)
                                }
                                else -> {
                                    presenter.login2(
                                        binding.appBarBinding.phoneEditingInput.phoneInput.text.toString(),
                                        binding.appBarBinding.passwordEditingInput.text.toString()
                                    )
                                }
                            }
                        }
                        else -> {
                            // login
                            when {
                                binding.appBarBinding.accountEditingInput.text.toString().isEmpty() -> {
                                    showKeyboard(binding.appBarBinding.accountEditingInput)
                                }
                                else -> {
                                    presenter.login2(
                                        binding.appBarBinding.accountEditingInput.text.toString(),
                                        binding.appBarBinding.passwordEditingInput.text.toString()
                                    )
                                }
                            }
                        }
                    }
                }
            }
            17 -> {
                (target as LordeRioQuestionnaireEditFragment).apply {
                    // The order of the three texts must match submit's parameters: pre-payment,
                    // post-payment, then duplicated.
                    presenter.submit(
                        binding.editTextStudioQuestionnairePrePayment.text.toString(),
                        binding.editTextStudioQuestionnairePostPayment.text.toString(),
                        binding.editTextStudioQuestionnaireDuplicated.text.toString()
                    )
                }
            }
            18 -> {
                (target as StudioHomeFragment).apply { openProfitsPage(null) }
            }
            19 -> {
                (target as StudioIncomeClapFragment).apply {
                    val intent = Intent(context, HybridWebViewActivity::class.java).apply {
                        putExtra(
                            "BUNDLE_KEY_INITIAL_URL",
                            "https://www.music-platform.example/accounts/manage/accredited_application/"
                        )
                    }
                    startActivity(intent)
                }
            }
            20 -> {
                (target as SNSEditUsernameActivity).presenter.submitUsername()
            }
            21 -> {
                (target as LibraryFragment).addChildFragment(
                    ClapCollectionFragment().apply {
                        // An empty Bundle is set so that arguments is non-null, even though no
                        // keys are added.
                        arguments = Bundle()
                    }
                )
            }
            22 -> {
                // retry callback passed in as the target
                (target as Function0<*>).invoke()
            }
            23 -> {
                (target as PersonalProfileFragment).canGoBack()
            }
            24 -> {
                (target as UserProfileFragment).apply {
                    addChildFragment(UserPlaylistsFragment.newInstance(user))
                }
            }
            25 -> {
                (target as ProfileInsightsFragment).apply { presenter.loadInsights() }
            }
            else -> {
                (target as ProfileMusicFragment).apply { presenter.reload() }
            }
        }
    }
}
