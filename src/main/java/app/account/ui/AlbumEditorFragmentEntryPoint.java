/*
 * Declares a Hilt entry point in the fragment component; casting that component to this type lets
 * it inject AlbumEditorFragment members.
 */
package app.account.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AlbumEditorFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface AlbumEditorFragmentEntryPoint {
    void inject(AlbumEditorFragment fragment);
}
