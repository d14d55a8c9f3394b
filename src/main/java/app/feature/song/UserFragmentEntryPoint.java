/*
 * Hilt entry point installed in the fragment component; UserHiltFragment casts its generated
 * component to this type and calls the single method once to inject a FeatureSongFragment.
 */
package app.feature.song;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FeatureSongFragment.class)
@GeneratedEntryPoint
public interface UserFragmentEntryPoint {
    void injectUserFragment(FeatureSongFragment fragment);
}
