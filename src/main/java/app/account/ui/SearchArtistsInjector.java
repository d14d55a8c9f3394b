/*
 * Entry point for SearchArtistsDialog, installed in FragmentComponent, so the dialog is injected
 * through a fragment-scoped component like the fragments here.
 */
package app.account.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SearchArtistsDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SearchArtistsInjector {
    void inject(SearchArtistsDialog dialog);
}
