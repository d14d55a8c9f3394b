package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListHead;

/**
 * rootView and special are both ListHead; getRoot() returns the outer one as a plain View.
 */
public final class TwoListHeadBinding implements ViewBinding {

    @NonNull
    public final ListHead rootView;

    @NonNull
    public final ListHead special;

    public TwoListHeadBinding(@NonNull ListHead rootView, @NonNull ListHead special) {
        this.rootView = rootView;
        this.special = special;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
