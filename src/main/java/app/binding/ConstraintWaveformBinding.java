package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.masoudss.lib.WaveformSeekBar;

/**
 * Binds a WaveformSeekBar with a label and a MaterialButton under a ConstraintLayout root.
 */
public final class ConstraintWaveformBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView label;

    @NonNull
    public final WaveformSeekBar waveformSeekBar;

    /**
     * Arguments follow field order. Each view has a different type, so misordering is caught at
     * compile time.
     */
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

}
