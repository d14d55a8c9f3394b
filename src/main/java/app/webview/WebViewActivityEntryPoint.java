package app.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for the web view screens. ActivitySubcomponent implements it, so the
 * activity component is also the HybridWebViewEntryPoint that the hybrid web view's listener casts to.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface WebViewActivityEntryPoint extends HybridWebViewEntryPoint {
}
