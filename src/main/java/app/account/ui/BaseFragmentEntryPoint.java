package app.account.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector of the navigation base: HiltDialogHost casts the fragment component to it when a
 * fragment has no injector of its own, to set the fields BaseEventFragment declares.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface BaseFragmentEntryPoint {
  void injectBaseFragment(BaseNavigationFragment baseFragment);
}
