/*
 * Fragment-component entry point that HiltFragment uses to run member injection on a
 * LiveAudioFragment.
 */
package app.hilt.fragment5;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = LiveAudioFragment.class)
@GeneratedEntryPoint
public interface FragmentInjector {
  void injectFragment(LiveAudioFragment fragment);
}
