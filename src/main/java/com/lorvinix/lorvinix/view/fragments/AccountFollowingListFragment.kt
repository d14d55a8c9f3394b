package com.lorvinix.lorvinix.view.fragments

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.core.SessionManager
import javax.inject.Inject
import main.AccountFollowingListView
import mainpresenter.AccountFollowingListPresenter

/**
 * The account following list screen that FragmentInjectorImpl.injectAccountFollowingListFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class AccountFollowingListFragment : Fragment(), AccountFollowingListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var currentUserManager: SessionManager

    @Inject lateinit var presenter: AccountFollowingListPresenter
}
