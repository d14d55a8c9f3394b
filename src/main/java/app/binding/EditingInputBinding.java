/*
 * Holds a linear layout root and the EditingInputIcon inside it, both handed in by the caller.
 * Nothing is searched for, and getRoot gives back the linear layout so it can be added to a
 * parent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputIcon;

public final class EditingInputBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull

    public final EditingInputIcon editingInput;


    public EditingInputBinding(@NonNull LinearLayout rootView, @NonNull EditingInputIcon editingInput) {
        this.rootView = rootView;
        this.editingInput = editingInput;
    }

    @Override
    @NonNull

    public final View getRoot() {
        return rootView;
    }

}
