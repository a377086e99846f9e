/*
 * Guesses whether the soft keyboard is open from how much of a view lies below the visible window
 * frame, and saves a height in a shared static field.
 */
package web.editor.Utility;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

public class IsKeyboardShown {
    private int  heightDiff=0;
    public static int keyboardSize=0;
    public boolean isKeyboardShown(View rootView) {
        final Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int heightView = rootView.getRootView().getHeight();
        int keyboardHeight = heightView - (r.bottom - r.top);
        keyboardSize = keyboardHeight;
        final DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // Measured from this view's bottom, unlike keyboardSize, which uses the root view's full
        // height.
        heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > 128 * dm.density; // shown when more than 128dp of the view is covered
    }
}
