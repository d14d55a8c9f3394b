/*
 * Holds typed references to a list layout rooted in a ConstraintLayout: two RecyclerViews, a
 * FrameLayout, a bottom button and a fault view. The constructor stores each argument as given,
 * and getRoot returns the ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

public final class RecyclerListBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final FrameLayout listFrame;

    @NonNull
    public final PageBottomButton bottomButton;

    @NonNull
    public final DefaultFault faultView;

    @NonNull
    public final RecyclerView secondList;

    /**
     * firstList and secondList share a type and sit in positions two and six; the constructor
     * cannot tell them apart, so callers must keep that order.
     */
    public RecyclerListBinding2(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView firstList, @NonNull FrameLayout listFrame,
            @NonNull PageBottomButton bottomButton, @NonNull DefaultFault faultView,
            @NonNull RecyclerView secondList) {
        this.rootView = rootView;
        this.firstList = firstList;
        this.listFrame = listFrame;
        this.bottomButton = bottomButton;
        this.faultView = faultView;
        this.secondList = secondList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
