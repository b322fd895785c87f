package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class Continuations {

    /**
     * Creates the coroutine of a suspending block with the given receiver, not yet started:
     * resuming the returned continuation runs the block, and its end resumes completion.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <R, T> Continuation<Object> createCoroutine(
            Continuation<? super T> completion, R receiver, Function2<? super R, ? super Continuation<? super T>, ?> block) {
        return (Continuation) IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }
}
