/*
 * Hilt entry point in the fragment component; that component is cast to this type to run member
 * injection on an EditArtistProfileFragment.
 */
package app.account.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditArtistProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface EditArtistProfileFragmentEntryPoint {
    void injectEditArtistProfileFragment(EditArtistProfileFragment fragment);
}
