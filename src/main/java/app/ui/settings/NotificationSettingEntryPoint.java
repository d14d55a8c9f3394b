/*
 * Entry point installed in the fragment component. NotificationSettingFragmentBase casts its
 * component to it and calls inject on itself.
 */
package app.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point for Hilt. */
@OriginatingElement(
    topLevelClass = NotificationSettingFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface NotificationSettingEntryPoint {
  
  void inject(NotificationSettingFragment arg0);


}
