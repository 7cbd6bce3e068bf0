/*
 * Defines the abstract task contract: listeners for success, failure, completion and cancellation,
 * continuations, and the state queries for result, exception, canceled and complete. Every
 * registering or chaining method returns a TaskImpl, so calls can be chained. Overloads without an
 * Executor exist only for the complete and success listeners and for onSuccessTask.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class AbstractTask {
    public abstract TaskImpl addOnCanceledListener(Executor executor, CancelListener onCanceledListener);

    public abstract TaskImpl addOnCompleteListener(CompleteListener onCompleteListener);

    public abstract TaskImpl addOnCompleteListener(Executor executor, CompleteListener onCompleteListener);

    public abstract TaskImpl addOnFailureListener(Executor executor, FailureListener onFailureListener);

    public abstract TaskImpl addOnSuccessListener(SuccessListener onSuccessListener);

    public abstract TaskImpl addOnSuccessListener(Executor executor, SuccessListener onSuccessListener);

    /**
     * continueWith and onSuccessTask both hand back a new TaskImpl; onSuccessTask takes a
     * SuccessTransform, while continueWith takes a TaskContinuation.
     */
    public abstract TaskImpl continueWith(Executor executor, TaskContinuation continuation);

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isCanceled();

    public abstract boolean isComplete();

    public abstract TaskImpl onSuccessTask(SuccessTransform transform);

    public abstract TaskImpl onSuccessTask(Executor executor, SuccessTransform transform);
}
