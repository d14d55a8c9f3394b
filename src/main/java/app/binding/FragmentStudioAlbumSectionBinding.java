package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioAlbumSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final MaterialButton btnStudioStatusBar;

  public FragmentStudioAlbumSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull TextView timestamp, @NonNull MaterialButton btnStudioStatusBar) {
    this.rootView = rootView;
    this.author = author;
    this.timestamp = timestamp;
    this.btnStudioStatusBar = btnStudioStatusBar;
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
  public static FragmentStudioAlbumSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.btnStudioStatusBar;
      MaterialButton btnStudioStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (btnStudioStatusBar == null) {
        break missingId;
      }

      return new FragmentStudioAlbumSectionBinding((LinearLayout) rootView, author, timestamp,
          btnStudioStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
