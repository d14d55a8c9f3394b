/*
 * Wraps a toolbar layout that the caller has already inflated. bind searches the root's
 * descendants for the toolbar first and the action button second, and builds the binding only when
 * both are found, so a returned binding holds no null field. The binding keeps no state of its own
 * beyond the three final references.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

/**
 * Binding for {@link R.layout#studio_song_toolbar}: the studio song screen's toolbar and the action
 * button beside it.
 */
public final class StudioSongToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton studioToolbarActionButton;

  public StudioSongToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialButton studioToolbarActionButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.studioToolbarActionButton = studioToolbarActionButton;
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
  public static StudioSongToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still holding the missing view's
    // id. Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.studioToolbarActionButton;
      MaterialButton studioToolbarActionButton = ViewBindings.findChildViewById(rootView, id);
      if (studioToolbarActionButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Another root type throws
      // ClassCastException here, after both lookups have passed.
      return new StudioSongToolbarBinding((ConstraintLayout) rootView, toolbar,
          studioToolbarActionButton);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
