/*
 * Hilt entry point installed in the fragment component; HiltDataFragment casts its generated
 * component to this type to inject a UserAlbumsFragment once.
 */
package app.fragment.inject;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = UserAlbumsFragment.class)
@GeneratedEntryPoint
public interface FragmentEntryPoint {
    void injectFragment(UserAlbumsFragment fragment);
}
