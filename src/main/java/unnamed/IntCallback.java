/*
 * Callback that receives one int and returns nothing.
 */
package unnamed;

public interface IntCallback {
    void accept(int intValue);
}
