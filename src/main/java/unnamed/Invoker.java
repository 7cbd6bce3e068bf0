/*
 * AutoCloseable contract that runs a block with a continuation.
 */
package unnamed;

public interface Invoker extends AutoCloseable {
    Object invokeWith(boolean requiresAttachedActivity, ComposeLambda2 block, Continuation continuation);
}
