package app.explore;

import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for the hybrid web pages. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ExploreActivityEntryPoint {
  void injectHybridWebViewActivity(HybridWebViewActivity hybridWebViewActivity);
}
