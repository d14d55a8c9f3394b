/*
 * Declares the entry point that the fragment component uses to inject the fields of an
 * AnnouncementsFragment.
 */
package app.announcements;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AnnouncementsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FragmentInjector {
  void inject(AnnouncementsFragment fragment);
}
