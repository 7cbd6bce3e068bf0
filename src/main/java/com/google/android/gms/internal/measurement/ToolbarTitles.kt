package com.google.android.gms.internal.measurement

import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.MaterialToolbar

/** The app's toolbar helper (R8 placed it in this package): title and subtitle drawn centred. */
fun Toolbar.makeTitleCentered() {
    (this as MaterialToolbar).isTitleCentered = true
    isSubtitleCentered = true
}
