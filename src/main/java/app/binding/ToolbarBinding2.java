/*
 * Binds a layout whose root is itself a MaterialToolbar; bind only checks that a toolbar_title
 * Button exists beneath it. rootView, primaryToolbar, toolbar and collapsingToolbar all end up as
 * the same object, and getRoot returns it typed as MaterialToolbar.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorvinix.lorvinix.R;

public final class ToolbarBinding2 implements ViewBinding {
  @NonNull
  public final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar primaryToolbar;

  /** The same views under the names that other callers read. */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialToolbar collapsingToolbar;

  public ToolbarBinding2(@NonNull MaterialToolbar rootView,
      @NonNull MaterialToolbar primaryToolbar) {
    this.rootView = rootView;
    this.primaryToolbar = primaryToolbar;
    this.toolbar = this.primaryToolbar;
    this.collapsingToolbar = this.primaryToolbar;
  }

  @Override
  @NonNull
  public final MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding2 bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of another type throws ClassCastException ahead
    // of any missing-view check.
    MaterialToolbar primaryToolbar = (MaterialToolbar) rootView;

    int id;
    missingId: {
      id = R.id.toolbar_title;
      // The Button is only checked for presence, and that check alone decides whether the binding
      // is built.
      Button toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The same toolbar fills both constructor slots.
      return new ToolbarBinding2(primaryToolbar, primaryToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
