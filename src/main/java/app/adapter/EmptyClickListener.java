/*
 * Click listener whose onClick only copies a constant into a local variable and discards it.
 */
package app.adapter;

import android.view.View;

import app.ui3.UriFetchCoroutine;

//点击后不做任何操作
public final class EmptyClickListener implements View.OnClickListener{
    @Override
    public final void onClick(View v) {
        int empty;
        empty = UriFetchCoroutine.Holder.VALUE;
    }
}
