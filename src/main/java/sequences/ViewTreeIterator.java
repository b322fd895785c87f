package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The iterator of a coroutine-driven sequence: it resumes nextStep until the block yields the
 * next value or ends. It is also the block's receiver (yield) and its completion.
 */
public final class ViewTreeIterator implements Iterator<Object>, Continuation<Unit> {
    private static final int NOT_READY = 0, READY = 1, DONE = 2;

    public Continuation<Object> nextStep;
    private Object nextValue;
    private int state = NOT_READY;

    /** Hands out value and suspends the block until the next value is asked for. */
    public Object yield(Object value, Continuation<Object> continuation) {
        nextValue = value;
        state = READY;
        nextStep = continuation;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public boolean hasNext() {
        while (state == NOT_READY) {
            Continuation<Object> step = nextStep;
            nextStep = null;
            step.resumeWith(Unit.INSTANCE);
        }
        return state == READY;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = NOT_READY;
        Object value = nextValue;
        nextValue = null;
        return value;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /** The block has ended: rethrows its failure, else there are no more values. */
    @Override
    public void resumeWith(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        state = DONE;
    }
}
