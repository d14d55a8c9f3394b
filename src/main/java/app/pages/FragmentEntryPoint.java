/*
 * Installs members-injection methods for four fragment types in the fragment component. Hilt
 * implements them there, and each call fills the given instance's @Inject members from that
 * component's bindings.
 */
package app.pages;

import base.BaseFragment;
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.WebviewFragment;
import com.lorvinix.lorvinix.view.fragments.FragmentContainer;
import main.MainTabFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects WebviewFragment, FragmentContainer, BaseFragment, MainTabFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FragmentEntryPoint {
  void injectWebviewFragment(WebviewFragment webviewFragment);
  void injectFragmentContainer(FragmentContainer fragmentContainer);
  void injectBaseFragment(BaseFragment baseFragment);
  void injectMainTabFragment(MainTabFragment mainTabFragment);
}
