/*
 * Declares how the fragment component injects RadioModeSettingFragment; HiltFragment.injectOnce
 * casts its component to this interface.
 */
package app.hilt.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RadioModeSettingFragment.class)
public interface FragmentEntryPoint {
    void inject(RadioModeSettingFragment fragment);

}
