/*
 * Hilt entry point in the fragment component; Hilt_StudioInteractionFragment2.injectOnce calls its
 * method to inject a StudioInteractionFragment2.
 */
package app.fragment.support;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = StudioInteractionFragment2.class)
@GeneratedEntryPoint
public interface BaseFragmentFEntryPoint {
    void injectBaseFragmentF(StudioInteractionFragment2 fragment);
}
