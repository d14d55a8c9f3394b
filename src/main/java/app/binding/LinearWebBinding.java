/*
 * Holds a LinearLayout root with a WebView and a nested ToolbarContainerBinding panel, all passed
 * in by the caller; getRoot returns the LinearLayout, and the panel's views are reached through
 * panelBinding.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearWebBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ToolbarContainerBinding panelBinding;

    @NonNull
    public final WebView webView;

    public LinearWebBinding(@NonNull LinearLayout rootLayout, @NonNull WebView webView,
            @NonNull ToolbarContainerBinding panelBinding) {
        this.rootLayout = rootLayout;
        this.webView = webView;
        this.panelBinding = panelBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
