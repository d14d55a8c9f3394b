/*
 * Binds an app bar over a list content area by nesting two child bindings. The app bar's
 * RelativeLayout and its inner toolbar become a ToolbarContainerBinding, and the content view goes
 * to ListScreenListBinding.bind. inflate creates the layout and delegates to bind. bind builds no
 * child binding until all three of its lookups have succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;

/**
 * Binding of layout toolbar_list_screen: a toolbar bar over a refreshable list with its empty,
 * retry and progress views (the song list screens of app.telvanix.view.BaseSongFragment).
 */
public final class ToolbarListScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarContainerBinding appBar;

  @NonNull
  public final ListScreenListBinding content;

  public ToolbarListScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarContainerBinding appBar, @NonNull ListScreenListBinding content) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent, yet still return the root rather than parent. That way bind gets the
    // LinearLayout.
    View root = inflater.inflate(R.layout.toolbar_list_screen, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ToolbarListScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      RelativeLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The toolbar is searched only under appBar, not the whole root, so a view with the same id
      // elsewhere on the screen is not picked up.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(appBar, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout, and the nested bindings are built only here, after
      // appBar, toolbar and content are all found.
      return new ToolbarListScreenBinding((LinearLayout) rootView,
          new ToolbarContainerBinding(appBar, ToolbarBinding2.bind(toolbar)),
          ListScreenListBinding.bind(content));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
