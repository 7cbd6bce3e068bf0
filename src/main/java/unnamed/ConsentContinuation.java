/*
 * A suspend frame for a consent fetch. Each resume stores the incoming result, sets the sign bit
 * of resultState while keeping its other bits, and re-enters the repository's fetch with this
 * frame, returning what fetch returns.
 */
package unnamed;

import com.usercentrics.sdk.errors.UsercentricsException;

public final class ConsentContinuation extends SuspendFrame {
    public ConsentService fallbackStore;
    public final ConsentService repository;
    public Object result;
    public int resultState;

    public ConsentContinuation(ConsentService repository, SuspendFrame completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) throws UsercentricsException {
        this.result = result;
        int flags = this.resultState;
        flags |= 0x80000000;
        this.resultState = flags;

        return repository.fetch(null, this);
    }
}
