package app.songs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Songs: PopularSongsFragment Hilt Entry point.
 */
@OriginatingElement(topLevelClass = PopularSongsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentInjector {
    /**
     * Injects the fragment PopularSongsFragment.
     */
    void injectFragment(PopularSongsFragment fragment);
}
