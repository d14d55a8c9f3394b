/*
 * Hilt entry point installed in the fragment component through which the generated component
 * injects a ThankLetterPreviewFragment.
 */
package app.clap.ui;

import com.lorvinix.lorvinix.view.fragments.clap.ThankLetterPreviewFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThankLetterPreviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ClapFragmentInjector {
  void inject(ThankLetterPreviewFragment fragment);
}
