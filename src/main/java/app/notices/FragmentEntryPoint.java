/*
 * Member-injection methods for seven fragment and dialog types. Each call sets the @Inject fields
 * of the one instance passed in, after the fragment component has been cast to this interface. If
 * a component does not implement this interface, that cast throws a ClassCastException.
 */
package app.notices;

import account.NotificationFollowedFragment;
import app.notification3.NotificationFragment;
import app.ui.settings.NotificationSettingFragment;
import main.NotificationUserListFragment;
import profile.UserNotiLogDialog;
import unread.NotificationListFragment;
import unread.RecentUnreadDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects NotificationSettingFragment, NotificationFollowedFragment, RecentUnreadDialog, UserNotiLogDialog, NotificationFragment, NotificationUserListFragment, NotificationListFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FragmentEntryPoint {
  void injectNotificationSettingFragment(NotificationSettingFragment notificationSettingFragment);
  void injectNotificationFollowedFragment(NotificationFollowedFragment notificationFollowedFragment);
  /**
   * Dialogs are injected the same way as full fragments; only the declared parameter type decides
   * which members are set.
   */
  void injectRecentUnreadDialog(RecentUnreadDialog recentUnreadDialog);
  void injectUserNotiLogDialog(UserNotiLogDialog userNotiLogDialog);
  void injectNotificationFragment(NotificationFragment notificationFragment);
  void injectNotificationUserListFragment(NotificationUserListFragment notificationUserListFragment);
  void injectNotificationListFragment(NotificationListFragment notificationListFragment);
}
