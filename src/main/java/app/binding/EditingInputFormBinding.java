/*
 * Holds a LinearLayout root with four form widgets: an EditingInputTextRed, an EditingInputSwitch
 * and two EditingInputIcon views. All are passed to the constructor, which only stores them. There
 * is no inflate or bind here, so the caller must find the views itself before constructing the
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputIcon;
import com.lorvinix.lorvinix.view.widget.EditingInputSwitch;
import com.lorvinix.lorvinix.view.widget.EditingInputTextRed;

public final class EditingInputFormBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditingInputTextRed input;

    @NonNull
    public final EditingInputSwitch switchField;

    @NonNull
    public final EditingInputIcon iconOne;

    @NonNull
    public final EditingInputIcon iconTwo;

    public EditingInputFormBinding(@NonNull LinearLayout root, @NonNull EditingInputTextRed input, @NonNull EditingInputSwitch switchField, @NonNull EditingInputIcon iconOne, @NonNull EditingInputIcon iconTwo) {
        this.root = root;
        this.input = input;
        this.switchField = switchField;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
