/*
 * Hilt entry point installed in the fragment component; the injectable widget tutorial base calls
 * it on attach to inject the fragment once.
 */
package app.ui.listeners;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WidgetTutorialFragment.class
)
public interface WidgetTutorialFragmentEntryPoint {
  void inject(WidgetTutorialFragment fragment);
}
