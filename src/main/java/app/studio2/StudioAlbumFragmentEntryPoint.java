/*
 * Hilt entry point in the fragment component; its inject method performs member injection on
 * StudioAlbumFragment and is called once from HiltStudioAlbumFragmentBase on attach.
 */
package app.studio2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = StudioAlbumFragment.class
)
public interface StudioAlbumFragmentEntryPoint {
   void inject(StudioAlbumFragment fragment);
}
