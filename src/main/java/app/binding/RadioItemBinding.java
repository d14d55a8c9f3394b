package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for one selectable row: an avatar image, a name and a radio button under a LinearLayout
 * root. The binding holds no selection state itself; read it from radioButton.
 */
public final class RadioItemBinding implements ViewBinding {

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final LinearLayout rootLayout;

    public RadioItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull SimpleDraweeView avatarImage,
            @NonNull TextView nameText,
            @NonNull RadioButton radioButton) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.radioButton = radioButton;
    }

    @Override
    public @NonNull
    View getRoot() {
        return rootLayout;
    }
}
