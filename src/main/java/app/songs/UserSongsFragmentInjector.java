package app.songs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Songs: UserSongsFragment Hilt Entry point.
 */
@OriginatingElement(topLevelClass = UserSongsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserSongsFragmentInjector {
    /**
     * Injects the fragment UserSongsFragment.
     */
    void injectFragment(UserSongsFragment fragment);
}
