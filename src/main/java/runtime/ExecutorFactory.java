package runtime;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorFactory {

    /** A fixed thread pool whose threads are named "WM.task-N" for the task executor, else "androidx.work-N". */
    public static ExecutorService createExecutor(boolean isTaskExecutor) {
        String prefix = isTaskExecutor ? "WM.task-" : "androidx.work-";
        AtomicInteger count = new AtomicInteger();
        int threads = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
        return Executors.newFixedThreadPool(threads, runnable -> new Thread(runnable, prefix + count.incrementAndGet()));
    }
}
