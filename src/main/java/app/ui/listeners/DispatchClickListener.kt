/*
 * Routes a view click to one of many screen actions, chosen by the integer action fixed when the
 * listener is built. The target is cast to the screen type that action expects, and the branch
 * then calls into that screen: going back, adding a child fragment, asking a presenter to save,
 * reload or sort, opening a date picker, or starting a web view activity. The caller must pair
 * each action with the right target type, because a mismatch only shows up as a ClassCastException
 * when the view is clicked.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import app.account.ui.DialogDismissListener
import app.account.ui.EditArtistProfileFragment
import app.account.ui.PickerPositiveClickListener
import app.activity2.PlayableDetailFragment
import app.callbacks.DeleteAccountReasonFragment
import app.callbacks.DeleteAccountTermsFragment
import app.charts.ChartsFragment
import app.clap.ui.ClapHistoryFragment
import app.clap.ui.ThankLetterSettingsFragment
import app.comments.ui.BaseCommentFragment
import app.fragmentbase.DiscoverFragment
import app.hilt.listfragment.GiveawayListFragment
import app.search5.SearchFragment
import app.telvanix.view.TelvaNixFragment
import app.studio.StudioHomeFragment
import app.ui.CallbackDispatcher2
import app.ui.EditSongFragment
import app.ui.settings.MailNotificationSettingFragment
import app.ui.settings.NotificationSettingFragment
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.addFragment
import app.view.IncomeAccountingFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.association.AssociatesSortActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewFragment
import com.lorvinix.lorvinix.view.fragments.feed.FeedListFragment
import com.lorvinix.lorvinix.view.fragments.feed.VideoFeedFragment
import java.time.ZoneId

/**
 * target is typed Any so that one listener class can serve every screen, and both values stay
 * fixed for the listener's lifetime.
 */
class DispatchClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any action without its own branch, such as 7, 9, 17 or 18, falls to the else branch and
        // therefore needs a UserProfileFragment target.
        when (action) {
            1 -> {
                (target as WidgetTutorialFragment).goBack()
            }
            // The reason screen is added inside the terms fragment's own fragment_container rather
            // than in the activity's container.
            2 -> {
                (target as DeleteAccountTermsFragment).addChildFragment(
                    DeleteAccountReasonFragment.newInstance(),
                    containerViewId = R.id.fragment_container,
                )
            }
            3 -> {
                (target as EditSongFragment).presenter.save()
            }
            // Unlike action 2, the mail settings screen is added to the host activity's
            // framelayout_main through baseActivity.
            4 -> {
                (target as NotificationSettingFragment).baseActivity
                    .addFragment(R.id.framelayout_main, MailNotificationSettingFragment())
            }
            // The retry view of the associates order screen loads the associates again.
            5 -> {
                (target as AssociatesSortActivity).presenter.onAttach()
            }
            6 -> {
                with(target as AssociatesSortActivity) {
                    // The order currently shown in the adapter is handed to the presenter, so the
                    // sort works on what the user arranged on screen.
                    presenter.sortAssociates(adapter.getAssociates())
                }
            }

            8 -> {
                val fragment = target as EditArtistProfileFragment
                // Only open a new picker when none is currently shown
                val currentPicker = fragment.datePicker
                // A stored picker that is still visible blocks a second tap from stacking a
                // duplicate dialog, while a dismissed one lets a new picker open.
                if (currentPicker == null || !currentPicker.isVisible) {
                    // The birthday is turned into epoch milliseconds at UTC midnight because the
                    // picker's selection is UTC-based, and when there is no birthday the null
                    // chain falls back to today's UTC milliseconds.
                    val selection = fragment.presenter.getBirthday()
                        ?.atStartOfDay(ZoneId.of("UTC"))
                        ?.toInstant()
                        ?.toEpochMilli()
                    val picker = MaterialDatePicker.Builder.datePicker()
                        .setSelection(selection ?: MaterialDatePicker.todayInUtcMilliseconds())
                        .build()
                    picker.addOnDismissListener(DialogDismissListener(fragment))
                    // The fragment and code 7 are wrapped in a CallbackDispatcher2, which the
                    // positive-button listener receives when a date is confirmed.
                    val onDatePicked = CallbackDispatcher2<EditArtistProfileFragment, Any?, Any?>(fragment, 7)
                    picker.addOnPositiveButtonClickListener(PickerPositiveClickListener(onDatePicked))
                    picker.show(fragment.baseActivity.supportFragmentManager, "date_picker")
                    // The picker is remembered on the fragment so the visibility check above sees
                    // it on the next click.
                    fragment.datePicker = picker
                }
            }

            10 -> {
                (target as ChartsFragment).addChildFragment(SearchFragment())
            }
            11 -> {
                (target as ClapHistoryFragment).goBack()
            }
            12 -> {
                (target as ThankLetterSettingsFragment).goBack()
            }
            13 -> {
                (target as BaseCommentFragment).getPresenter().refreshComments()
            }

            // The star projection lets this branch accept a PlayableDetailFragment with any type
            // argument.
            14 -> {
                (target as PlayableDetailFragment<*>).initState()
            }
            15 -> {
                (target as DiscoverFragment).addChildFragment(TelvaNixFragment())
            }
            16 -> {
                with(target as VideoFeedFragment) {
                    // The feed list is created for the same user that the video feed fragment
                    // holds.
                    addChildFragment(FeedListFragment.newInstance(user))
                }
            }

            19 -> {
                (target as StudioHomeFragment).openFeaturePage()
            }
            20 -> {
                with(target as IncomeAccountingFragment) {
                    // The fragment's activity is the Intent context, and the extras give the web
                    // view its starting page and turn off URL interception.
                    Intent(activity, HybridWebViewActivity::class.java)
                        .apply {
                            putExtra(
                                "BUNDLE_KEY_INITIAL_URL",
                                "https://www.musicapp-cn.example/accounts/manage/beneficiary/detail/",
                            )
                            putExtra("BUNDLE_KEY_DISABLE_URL_INTERCEPTION", true)
                        }
                        .let {
                            startActivity(it)
                        }
                }
            }
            21 -> {
                (target as GiveawayListFragment).goBack()
            }

            // Back is handled by the host activity rather than by the web view fragment itself.
            22 -> {
                (target as HybridWebViewFragment).baseActivity.onBackPressed()
            }

            // Any no-argument function can act as the target, and whatever it returns is
            // discarded.
            23 -> {
                (target as Function0<*>).invoke()
            }

            else -> {
                (target as UserProfileFragment).presenter.loadProfile()
            }
        }
    }
}
