/*
 * A serializable wrapper marking a failed result by its non-null exception. Two failures are equal
 * when their exceptions are equal, and the hash and text form also come from the exception.
 */
package unnamed;

import java.io.Serializable;

public final class ResultFailure implements Serializable {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        exception.getClass();
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof ResultFailure) && ObjectsHelper.areEqual(this.exception, ((ResultFailure) o).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ")";
    }
}
