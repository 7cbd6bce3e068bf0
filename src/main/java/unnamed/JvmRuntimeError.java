/*
 * Error value of type JVM with code 602 for runtime failures, exposed as one shared constant;
 * every instance equals every other, and all share one fixed hash code.
 */
package unnamed;

public final class JvmRuntimeError extends SurveyError {
    public static final JvmRuntimeError RUNTIME_ERROR = new JvmRuntimeError("JVM", 602, "An error occurred during runtime");

    @Override
    public final boolean equals(final Object o) {
        if (this == o)
            return true;

        if (!(o instanceof JvmRuntimeError))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return 1699117094;
    }

    @Override
    public final String toString() {
        return "GarsatiaRuntimeError";
    }

    public JvmRuntimeError(String type, int code, String message) {
        super(type, code, message);
    }
}
