package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.LiveAudioView;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

/**
 * Binds an icon beside a LiveAudioView on a ConstraintLayout root.
 */
public final class LiveAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LiveAudioView audio;

  /** The same views under the names that other callers read. */
  @NonNull
  public final ImageView btnClose;

  /**
   * icon only needs to be an ImageView, so any subclass fits.
   */
  public LiveAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull LiveAudioView audio) {
    this.rootView = rootView;
    this.icon = icon;
    this.audio = audio;
    this.btnClose = this.icon;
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
  public static LiveAudioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.audio;
      LiveAudioView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      return new LiveAudioBinding((ConstraintLayout) rootView, icon, audio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
