/*
 * Robolectric tests that a Configuration from a default Builder runs tasks on two executors whose
 * threads carry different name prefixes and holds the asserted default limits. They also check
 * that the scheduler limit is 10 when SDK_INT is 23.
 */
package androidx.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import android.os.Build;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest {

    @Test
    public void runsTasksOnTwoExecutorsAndSetsTheLimits() throws Exception {
        Configuration configuration = new Configuration(new Configuration.Builder());

        // get() waits for the task, so each name comes from a thread of that executor.
        String other = configuration.executor.submit(() -> Thread.currentThread().getName()).get();
        String task = configuration.taskExecutor.submit(() -> Thread.currentThread().getName()).get();
        assertTrue(other, other.startsWith("androidx.work-"));
        assertTrue(task, task.startsWith("WM.task-"));

        assertEquals(4, configuration.loggingLevel);
        assertEquals(Integer.MAX_VALUE, configuration.maxJobSchedulerId);
        assertEquals(20, configuration.maxSchedulerLimit);
        assertEquals(8, configuration.contentUriTriggerWorkersLimit);
    }

    @Test
    public void limitsSchedulingToTenOnApi23() {
        // SDK_INT is changed by reflection before the Configuration is built, because the limit is
        // checked straight after construction.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        assertEquals(10, new Configuration(new Configuration.Builder()).maxSchedulerLimit);
    }
}
