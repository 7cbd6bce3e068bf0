/*
 * Maps ten alignment keywords such as "xMidYMid" to AlignMode constants, in one shared table
 * filled once when the class loads.
 */
package unnamed;

import java.util.HashMap;

public abstract class AspectRatioModes {
    /**
     * Lookups use the exact, case-sensitive keyword. A keyword not put below makes get return
     * null.
     */
    public static final HashMap<String, AlignMode> PRESERVE_ASPECT_MODES = new HashMap(10);

    static {
        PRESERVE_ASPECT_MODES.put("none", AlignMode.none);
        PRESERVE_ASPECT_MODES.put("xMinYMin", AlignMode.xMinYMin);
        PRESERVE_ASPECT_MODES.put("xMidYMin", AlignMode.xMidYMin);
        PRESERVE_ASPECT_MODES.put("xMaxYMin", AlignMode.xMaxYMin);
        PRESERVE_ASPECT_MODES.put("xMinYMid", AlignMode.xMinYMid);
        PRESERVE_ASPECT_MODES.put("xMidYMid", AlignMode.xMidYMid);
        PRESERVE_ASPECT_MODES.put("xMaxYMid", AlignMode.xMaxYMid);
        PRESERVE_ASPECT_MODES.put("xMinYMax", AlignMode.xMinYMax);
        PRESERVE_ASPECT_MODES.put("xMidYMax", AlignMode.xMidYMax);
        PRESERVE_ASPECT_MODES.put("xMaxYMax", AlignMode.xMaxYMax);
    }
}
