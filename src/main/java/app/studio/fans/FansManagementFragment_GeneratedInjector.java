/*
 * Entry point installed in FragmentComponent; Hilt_FansManagementFragment casts its component to
 * this type and calls inject to fill the fragment's fields.
 */
package app.studio.fans;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FansManagementFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FansManagementFragment_GeneratedInjector {
  void inject(FansManagementFragment fragment);
}
