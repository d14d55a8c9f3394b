package app.merch3;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for MerchListFragment: AlbumDetailFragment casts the fragment component to it
 * on attach, so the fragment component must implement it.
 */
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = MerchListFragment.class
)
public interface MerchListEntryPoint {
  void injectMerchListFragment(MerchListFragment fragment);
}
