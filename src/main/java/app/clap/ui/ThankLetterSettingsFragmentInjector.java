/*
 * Hilt entry point in the fragment component through which the generated component injects a
 * ThankLetterSettingsFragment.
 */
package app.clap.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThankLetterSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ThankLetterSettingsFragmentInjector {
  void inject(ThankLetterSettingsFragment fragment);
}
