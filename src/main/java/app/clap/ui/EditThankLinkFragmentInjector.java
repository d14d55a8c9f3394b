/*
 * Hilt entry point installed in the fragment component through which the generated component
 * injects an EditThankLinkFragment.
 */
package app.clap.ui;

import com.lorvinix.lorvinix.view.fragments.clap.EditThankLinkFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditThankLinkFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditThankLinkFragmentInjector {
  void inject(EditThankLinkFragment fragment);
}
