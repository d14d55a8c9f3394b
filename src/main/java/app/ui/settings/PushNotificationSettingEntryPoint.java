/*
 * Entry point installed in the fragment component. PushNotificationSettingFragmentBase casts its
 * component to this type to inject itself.
 */
package app.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point for Hilt. */
@OriginatingElement(
    topLevelClass = PushNotificationSettingFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PushNotificationSettingEntryPoint {
  
  void inject(PushNotificationSettingFragment arg0);


}
