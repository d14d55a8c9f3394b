package app.webview;

import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point that injects the hybrid web view screen.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WebViewFragmentInjector {
  void injectHybridWebViewFragment(HybridWebViewFragment hybridWebViewFragment);
}
