/*
 * Hilt installs this interface in the fragment component; Hilt_NotificationFragment.injectOnce
 * casts the generated component to it to inject a NotificationFragment's members.
 */
package app.notification3;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = NotificationFragment.class
)
public interface NotificationFragmentInjector {
  void inject(NotificationFragment fragment);
}
