/*
 * Holds a linear layout with a read-more text view, a frame container and a medium user view,
 * storing each from the constructor and returning the linear layout from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ReadMoreTextView;
import com.lorvinix.lorvinix.view.widget.SvUserMedium;

public final class UserMediumBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ReadMoreTextView readMoreText;
    /**
     * Typed as FrameLayout, so callers can add, remove or replace child views in it directly.
     */
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final SvUserMedium userMedium;

    public UserMediumBinding2(@NonNull LinearLayout rootLayout,
                              @NonNull ReadMoreTextView readMoreText,
                              @NonNull FrameLayout contentFrame,
                              @NonNull SvUserMedium userMedium) {
        this.rootLayout = rootLayout;
        this.readMoreText = readMoreText;
        this.contentFrame = contentFrame;
        this.userMedium = userMedium;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
