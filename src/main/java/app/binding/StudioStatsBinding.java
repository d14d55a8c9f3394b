package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

/**
 * Binds the studio's stats panel: the supporter, follower and play counts, in that order.
 */
public final class StudioStatsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstCount;

  @NonNull
  public final TextView secondCount;

  @NonNull
  public final TextView thirdCount;

  public StudioStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView firstCount,
      @NonNull TextView secondCount, @NonNull TextView thirdCount) {
    this.rootView = rootView;
    this.firstCount = firstCount;
    this.secondCount = secondCount;
    this.thirdCount = thirdCount;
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
  public static StudioStatsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.firstCount;
      TextView firstCount = ViewBindings.findChildViewById(rootView, id);
      if (firstCount == null) {
        break missingId;
      }

      id = R.id.secondCount;
      TextView secondCount = ViewBindings.findChildViewById(rootView, id);
      if (secondCount == null) {
        break missingId;
      }

      id = R.id.thirdCount;
      TextView thirdCount = ViewBindings.findChildViewById(rootView, id);
      if (thirdCount == null) {
        break missingId;
      }

      return new StudioStatsBinding((LinearLayout) rootView, firstCount, secondCount, thirdCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
