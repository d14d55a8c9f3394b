/*
 * Inflates and binds the constraint_waveform layout, a material button, a text label and a
 * WaveformSeekBar under a ConstraintLayout root. inflate builds the tree and passes it to bind,
 * which resolves the three children by id before casting the root, so bind can also wrap a tree
 * inflated elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.masoudss.lib.WaveformSeekBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class ConstraintWaveformBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView label;

    @NonNull
    public final WaveformSeekBar waveformSeekBar;

    public ConstraintWaveformBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton button,
            @NonNull TextView label, @NonNull WaveformSeekBar waveformSeekBar) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.label = label;
        this.waveformSeekBar = waveformSeekBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static ConstraintWaveformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching the view; a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.constraint_waveform, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ConstraintWaveformBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it can name the id that failed.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.waveformSeekBar;
      WaveformSeekBar waveformSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (waveformSeekBar == null) {
        break missingId;
      }

      // The root is cast rather than found, so a root of another type throws ClassCastException
      // after all three children were found.
      return new ConstraintWaveformBinding((ConstraintLayout) rootView, button, label,
          waveformSeekBar);
    }
    // For a missing seek bar, id still holds R.id.waveformSeekBar and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
