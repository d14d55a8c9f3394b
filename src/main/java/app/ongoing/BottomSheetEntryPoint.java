/*
 * Declares the single method that InjectedBottomSheet calls on the fragment component from
 * onAttach to fill an OngoingActivitiesBottomSheet's injected members; Hilt installs it in
 * FragmentComponent.
 */
package app.ongoing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Hilt entry point for OngoingActivitiesBottomSheet
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = OngoingActivitiesBottomSheet.class
)
public interface BottomSheetEntryPoint {
  void inject(OngoingActivitiesBottomSheet fragment);
}
