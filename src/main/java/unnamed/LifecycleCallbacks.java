/*
 * Declares four no-argument callbacks for start, resume, pause and stop.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onStart();

    void onResume();

    void onPause();

    void onStop();
}
