/*
 * Fragment-component entry point whose one method injects a LikedSongsByArtistFragment, the type
 * HiltFragment casts itself to before calling it.
 */
package app.hilt.fragment4;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = LikedSongsByArtistFragment.class)
@GeneratedEntryPoint
public interface BaseFragmentInjector {
    void injectBaseFragment(LikedSongsByArtistFragment likedSongsByArtistFragment);
}
