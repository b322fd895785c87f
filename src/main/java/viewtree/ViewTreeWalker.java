/*
 * Runs the view walk as a resumable block whose only state between resumes is the pending stack,
 * which starts with the root. create makes a fresh walker bound to the receiving ViewTreeIterator,
 * and invoke starts it. Each invokeSuspend pops one view, pushes its children and passes the view
 * to yield with the walker itself as continuation, so the next resume pops the following view.
 */
package viewtree;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda;
import kotlin.jvm.functions.Function2;

import sequences.ViewTreeIterator;

/**
 * The suspending block of the view walk: yields the root and then every descendant, depth first,
 * to the ViewTreeIterator it runs on.
 */
public final class ViewTreeWalker extends RestrictedSuspendLambda
        implements Function2<ViewTreeIterator, Continuation<? super Unit>, Object> {
    private final View root;
    private ViewTreeIterator scope;
    // Views still to yield, the next one on top.
    private final ArrayDeque<View> pending = new ArrayDeque<>();

    public ViewTreeWalker(View root, Continuation<Object> completion) {
        super(2, completion);
        this.root = root;
        pending.push(root);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        ViewTreeWalker walker = new ViewTreeWalker(root, (Continuation<Object>) completion);
        walker.scope = (ViewTreeIterator) receiver;
        return (Continuation) walker;
    }

    @Override
    public Object invoke(ViewTreeIterator receiver, Continuation<? super Unit> completion) {
        return ((ViewTreeWalker) (Object) create(receiver, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // An empty stack means every view has been yielded, and returning Unit ends the block.
        if (pending.isEmpty()) {
            return Unit.INSTANCE;
        }
        View view = pending.pop();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are pushed last to first, so child 0 ends up on top: for children A, B, C
            // the pops give A and its whole subtree before B.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                pending.push(group.getChildAt(i));
            }
        }
        return scope.yield(view, this);
    }
}
