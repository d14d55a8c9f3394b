package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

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

  /** The same view under the name its callers read. */
  @NonNull
  public final ImageView closeImage;

  /** The same view under the name its callers read. */
  @NonNull
  public final SVSwipeRefreshLayout secondRefreshLayout;

  public WebViewBinding(@NonNull SVSwipeRefreshLayout rootView, @NonNull ImageView vgHeader,
      @NonNull SVSwipeRefreshLayout vgWrapper, @NonNull WebView webView) {
    this.rootView = rootView;
    this.vgHeader = vgHeader;
    this.vgWrapper = vgWrapper;
    this.webView = webView;
    this.closeImage = this.vgHeader;
    this.secondRefreshLayout = this.vgWrapper;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.vgHeader;
      ImageView vgHeader = ViewBindings.findChildViewById(rootView, id);
      if (vgHeader == null) {
        break missingId;
      }

      id = R.id.vgWrapper;
      SVSwipeRefreshLayout vgWrapper = ViewBindings.findChildViewById(rootView, id);
      if (vgWrapper == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewBinding((SVSwipeRefreshLayout) rootView, vgHeader, vgWrapper, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
