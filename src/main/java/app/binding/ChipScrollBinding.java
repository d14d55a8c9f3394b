package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

/**
 * The root is a HorizontalScrollView holding a ChipGroup. Add chips to chipGroup, and attach
 * rootScroll to the parent.
 */
public final class ChipScrollBinding implements ViewBinding {

    @NonNull
    public final HorizontalScrollView rootScroll;

    @NonNull
    public final ChipGroup chipGroup;

    public ChipScrollBinding(
            @NonNull HorizontalScrollView rootScroll,
            @NonNull ChipGroup chipGroup) {
        this.rootScroll = rootScroll;
        this.chipGroup = chipGroup;
    }

    @Override
    public @NonNull
    View getRoot() {
        return rootScroll;
    }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ChipScrollBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      return new ChipScrollBinding((HorizontalScrollView) rootView, chipGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
