/*
 * Holds a RelativeLayout root, a label TextView and a RadioButton as final fields. The constructor
 * only stores the three references, and getRoot hands back the RelativeLayout so the caller can
 * add it to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RadioRowBinding3 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RadioButton radio;

    public RadioRowBinding3(@NonNull RelativeLayout rootView, @NonNull TextView labelText,
            @NonNull RadioButton radio) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.radio = radio;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
