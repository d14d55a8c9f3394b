package app.merch3;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for MerchandiseSelectSheet: DetailFragment casts the fragment component to it
 * on attach, so the fragment component must implement it.
 */
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = MerchandiseSelectSheet.class
)
public interface MerchandiseSelectSheetEntryPoint {
  void inject(MerchandiseSelectSheet fragment);
}
