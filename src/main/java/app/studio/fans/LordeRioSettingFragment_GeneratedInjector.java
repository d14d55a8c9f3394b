package app.studio.fans;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so the fragment component implements field injection for
 * LordeRioSettingFragment instances.
 */
@OriginatingElement(
    topLevelClass = LordeRioSettingFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LordeRioSettingFragment_GeneratedInjector {
  void inject(LordeRioSettingFragment fragment);
}
