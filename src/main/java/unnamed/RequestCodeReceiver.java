/*
 * A base broadcast receiver that shares one static SparseArray and a request-code counter starting
 * at 1 across all subclasses.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class RequestCodeReceiver extends BroadcastReceiver {
    public static final SparseArray receivers = new SparseArray<>();
    public static int nextRequestCode = 1;
}
