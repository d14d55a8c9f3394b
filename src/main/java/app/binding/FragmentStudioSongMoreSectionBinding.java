package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;
import android.widget.TextView;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioSongMoreSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView exclusiveSession;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final TextView author;

  @NonNull
  public final View btnStudioStatusBar;

  @NonNull
  public final View statusSession;

  @NonNull
  public final TextView timestamp;

  public FragmentStudioSongMoreSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exclusiveSession) {
    this.rootView = rootView;
    this.exclusiveSession = exclusiveSession;
    this.author = rootView.findViewById(R.id.author);
    this.btnStudioStatusBar = rootView.findViewById(R.id.btnStudioStatusBar);
    this.statusSession = rootView.findViewById(R.id.statusSession);
    this.timestamp = rootView.findViewById(R.id.timestamp);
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
  public static FragmentStudioSongMoreSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.exclusiveSession;
      ImageView exclusiveSession = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveSession == null) {
        break missingId;
      }

      return new FragmentStudioSongMoreSectionBinding((LinearLayout) rootView, exclusiveSession);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
