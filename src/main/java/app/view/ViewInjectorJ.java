package app.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point group of the fragment component that FragmentSubcomponent implements. The screens it
 * was generated for belong to another version of the app, so it adds no inject method of its own.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ViewInjectorJ {
  void injectMerchandiseDetailFragment(MerchandiseDetailFragment merchandiseDetailFragment);
}
