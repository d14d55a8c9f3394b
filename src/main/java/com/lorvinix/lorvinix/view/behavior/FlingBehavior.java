/*
 * Adjusts how an AppBarLayout reacts to flings from a nested scrolling child. onNestedPreScroll
 * records the latest pre-scroll direction in scrollingDown. onNestedFling reads that flag to
 * correct the velocity sign and to choose the consumed flag before passing both to the
 * AppBarLayout.Behavior superclass.
 */
package com.lorvinix.lorvinix.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends AppBarLayout.Behavior {

  public boolean scrollingDown;

  public FlingBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FlingBehavior() {
    super();
  }

  @Override
  public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                               @NonNull View target, float velocityX, float velocityY, boolean consumed) {
    // A fling against the last pre-scroll direction has its sign flipped, so velocityY 800 after
    // an upward step (scrollingDown false) becomes -800.
    if (velocityY > 0 && !scrollingDown || velocityY < 0 && scrollingDown) {
      velocityY = velocityY * -1;
    }

    if (target instanceof ScrollingView) {
      boolean targetScrolled;
      // A RecyclerView counts as scrolled once its first attached child is past adapter position
      // 3, for example position 5. Any other scrolling view counts as scrolled when flinging down
      // or when already offset.
      if (target instanceof RecyclerView) {
        RecyclerView recyclerView = (RecyclerView) target;
        targetScrolled = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) > 3;
      } else {
        ScrollingView scrollingView = (ScrollingView) target;
        targetScrolled = velocityY > 0 || scrollingView.computeVerticalScrollOffset() > 0;
      }
      // For scrolling targets, consumed ends up equal to targetScrolled and replaces the value
      // passed in. Any other target keeps the passed value.
      consumed = true;
      if (!targetScrolled) {
        consumed = false;
      }
    }

    return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
  }

  @Override
  public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                                @NonNull View target, int dx, int dy, @NonNull
      int[] consumed) {
    //Do the scroll as the super does.
    super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);

    // Remember the direction of the last pre-scroll step for the next fling.
    this.scrollingDown = dy > 0;
  }
}
