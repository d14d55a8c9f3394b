/*
 * Entry point installed in the fragment component. MailNotificationSettingFragmentBase casts its
 * component to this type and calls inject on itself.
 */
package app.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point for Hilt. */
@OriginatingElement(
    topLevelClass = MailNotificationSettingFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MailNotificationSettingEntryPoint {
  
  void inject(MailNotificationSettingFragment arg0);


}
