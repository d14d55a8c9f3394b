/*
 * Holds a linear row with one text view, exposed under two names that point to the same object;
 * getRoot returns the row.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import android.widget.TextView;

public final class TextRowBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView textView;

    /** The same text view under the name the search history row reads. */
    @NonNull
    public final AppCompatTextView recordText;

    public TextRowBinding2(@NonNull LinearLayout rootLayout,
                           @NonNull AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        // Assigned from the same parameter as textView, so text set through either field shows in
        // the one view.
        this.recordText = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
