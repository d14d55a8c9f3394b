package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentFreezedClapSongFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView songStatus;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final TextView tvAction;

  public FragmentFreezedClapSongFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView songStatus, @NonNull TextView tvTimestamp, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.songStatus = songStatus;
    this.tvTimestamp = tvTimestamp;
    this.tvAction = tvAction;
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
  public static FragmentFreezedClapSongFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.songStatus;
      TextView songStatus = ViewBindings.findChildViewById(rootView, id);
      if (songStatus == null) {
        break missingId;
      }

      id = R.id.tvTimestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      return new FragmentFreezedClapSongFooterBinding((LinearLayout) rootView, songStatus,
          tvTimestamp, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
