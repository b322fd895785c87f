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
        OooO00o_2 configuration = new OooO00o_2(new OooO00o_2.OooO00o_3());

        String other = configuration.OooO00o.submit(() -> Thread.currentThread().getName()).get();
        String task = configuration.OooO0O0.submit(() -> Thread.currentThread().getName()).get();
        assertTrue(other, other.startsWith("androidx.work-"));
        assertTrue(task, task.startsWith("WM.task-"));

        assertEquals(4, configuration.OooO0oO);
        assertEquals(Integer.MAX_VALUE, configuration.OooO0oo);
        assertEquals(20, configuration.OooOO0);
        assertEquals(8, configuration.OooO);
    }

    @Test
    public void limitsSchedulingToTenOnApi23() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        assertEquals(10, new OooO00o_2(new OooO00o_2.OooO00o_3()).OooOO0);
    }
}
