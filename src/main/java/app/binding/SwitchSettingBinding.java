package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Settings row with an image, a switch, a title and a subtitle under one ConstraintLayout.
 * Checked-state listeners belong on switchView, since it is the SwitchCompat.
 */
public final class SwitchSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public SwitchSettingBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull SimpleDraweeView imageView,
            @NonNull SwitchCompat switchView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.switchView = switchView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
