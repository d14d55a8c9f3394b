package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;

/**
 * rootView and vgWrapper share a type and are stored separately. getRoot returns only rootView,
 * and nothing here checks whether the two are the same view.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final SVSwipeRefreshLayout rootView;

  @NonNull
  public final ImageView vgHeader;

  @NonNull
  public final SVSwipeRefreshLayout vgWrapper;

  @NonNull
  public final WebView webView;

  public WebViewBinding(@NonNull SVSwipeRefreshLayout rootView, @NonNull ImageView vgHeader,
      @NonNull SVSwipeRefreshLayout vgWrapper, @NonNull WebView webView) {
    this.rootView = rootView;
    this.vgHeader = vgHeader;
    this.vgWrapper = vgWrapper;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
