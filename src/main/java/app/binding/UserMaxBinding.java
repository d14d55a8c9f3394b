/*
 * Wraps a linear layout as a view binding whose root is the only stored view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ReadMoreTextView;
import com.lorvinix.lorvinix.view.widget.SvUserMax;

public final class UserMaxBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Takes the intro text, item header binding and user view as arguments but keeps only
     * rootLayout, so those three cannot be reached through this binding.
     */
    public UserMaxBinding(@NonNull LinearLayout rootLayout,
                          @NonNull ReadMoreTextView introText,
                          @NonNull ItemHeaderBinding itemHeader,
                          @NonNull SvUserMax userMax) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
