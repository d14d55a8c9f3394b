/*
 * Lets window content extend behind the system bars.
 */
package app.hilt.video;

import android.view.Window;

public final class WindowInsetsHelper {

    public static void disableDecorFitsSystemWindows(Window window){

        window.setDecorFitsSystemWindows(false);

    }
}
