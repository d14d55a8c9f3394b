/*
 * Binds a header made of a MaterialToolbar and a large title text under a LinearLayout root. bind
 * looks up title, toolbar and bigTitle in that order and passes all three to the constructor. The
 * constructor's fields are toolbar and bigTitle. A missing view throws NullPointerException naming
 * its id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final TextView bigTitle;


  public ToolbarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView title,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView bigTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.bigTitle = bigTitle;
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
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // title is checked first, so a layout without it fails bind before toolbar or bigTitle is
      // looked up.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.bigTitle;
      TextView bigTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ToolbarBinding((LinearLayout) rootView, title, toolbar, bigTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
