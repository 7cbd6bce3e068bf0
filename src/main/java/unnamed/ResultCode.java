/*
 * Defines four outcome values, separating success from three kinds of failure.
 */
package unnamed;

public enum ResultCode {
    OK,
    TRANSIENT_ERROR,
    FATAL_ERROR,
    INVALID_PAYLOAD
}
