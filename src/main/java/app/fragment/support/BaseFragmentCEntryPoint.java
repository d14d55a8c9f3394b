/*
 * Hilt entry point in the fragment component; Hilt_StudioInteractionFragment.injectOnce calls its
 * method to inject a StudioInteractionFragment.
 */
package app.fragment.support;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = StudioInteractionFragment.class)
@GeneratedEntryPoint
public interface BaseFragmentCEntryPoint {
    void injectBaseFragmentC(StudioInteractionFragment fragment);
}
