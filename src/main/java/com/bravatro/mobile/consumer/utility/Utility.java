package com.bravatro.mobile.consumer.utility;

import android.graphics.Rect;
import android.view.View;

public final class Utility {

    private Utility() {
    }

    /** True when the soft keyboard covers more than a quarter of the window that holds view. */
    public static boolean isKeyboardUp(View view) {
        View root = view.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        return root.getHeight() - visible.height() > root.getHeight() / 4;
    }
}
