/*
 * Hilt entry point in the fragment component; its inject method performs member injection on
 * StudioSongFragment and is called once from BaseFragment on attach.
 */
package app.studio2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = StudioSongFragment.class
)
public interface StudioSongFragmentEntryPoint {
   void inject(StudioSongFragment fragment);
}
