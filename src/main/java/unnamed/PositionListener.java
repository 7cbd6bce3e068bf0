/*
 * A callback interface that is told when a position changes or is reset.
 */
package unnamed;

public interface PositionListener {

    void onReset();

    void onPositionChanged(int position);
}
