/*
 * Holds a LinearLayout root with two icon inputs, two content inputs and a nested bottom-bar
 * binding; the constructor stores each argument in a final field, and getRoot returns the
 * LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputContent;
import com.lorvinix.lorvinix.view.widget.EditingInputIcon;

public final class EditingIconBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditingInputIcon firstIcon;

    @NonNull
    public final EditingInputIcon secondIcon;

    @NonNull
    public final BottomBarBinding toolbarBinding;

    @NonNull
    public final EditingInputContent firstInput;

    @NonNull
    public final EditingInputContent secondInput;

    /**
     * The two icons come before toolbarBinding and the two content inputs come last; each
     * same-typed pair can be swapped without a compile error.
     */
    public EditingIconBinding(@NonNull LinearLayout rootView,
            @NonNull EditingInputIcon firstIcon, @NonNull EditingInputIcon secondIcon,
            @NonNull BottomBarBinding toolbarBinding,
            @NonNull EditingInputContent firstInput,
            @NonNull EditingInputContent secondInput) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.toolbarBinding = toolbarBinding;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
