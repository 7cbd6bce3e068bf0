package unnamed;

/** The sign-in screen's holder of the signed-in state. */
public final class LoginStateHolder {
}
