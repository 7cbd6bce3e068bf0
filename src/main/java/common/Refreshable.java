package common;

/**
 * A view that reloads its content when the remote configuration has been fetched.
 */
public interface Refreshable {
    void refresh();
}
