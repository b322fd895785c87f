package ui.pooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import com.traclou.project7.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewContainerKtTest {

    private static void listen(View view, List<String> calls, String... names) {
        DetachListenerHolder holder = new DetachListenerHolder();
        for (String name : names) {
            holder.listeners.add(() -> calls.add(name));
        }
        view.setTag(R.id.pooling_container_listener_holder_tag, holder);
    }

    @Test
    public void callsEveryListenerOfTheTreeDepthFirstLastAddedFirst() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        LinearLayout group = new LinearLayout(context);
        View leaf = new View(context);
        View sibling = new View(context);
        group.addView(leaf);
        root.addView(group);
        root.addView(sibling);

        List<String> calls = new ArrayList<>();
        listen(root, calls, "root");
        listen(leaf, calls, "leaf1", "leaf2");
        listen(sibling, calls, "sibling");

        ViewContainerKt.dispatchDetachListeners(root);

        assertEquals(List.of("root", "leaf2", "leaf1", "sibling"), calls);
        DetachListenerHolder created = (DetachListenerHolder) group.getTag(R.id.pooling_container_listener_holder_tag);
        assertNotNull(created);
        assertEquals(0, created.listeners.size());
    }

    @Test
    public void rejectsANullView() {
        NullPointerException e = assertThrows(NullPointerException.class, () -> ViewContainerKt.dispatchDetachListeners(null));
        assertEquals(true, e.getMessage().contains("<this>"));
    }

    @Test
    public void lookupByteGivesTheJsonTokenClass() {
        assertEquals(1, ViewContainerKt.lookupByte('"'));
        assertEquals(6, ViewContainerKt.lookupByte('{'));
        assertEquals(3, ViewContainerKt.lookupByte('\n'));
        assertEquals(127, ViewContainerKt.lookupByte('\u0001'));
        assertEquals(0, ViewContainerKt.lookupByte('a'));
        assertEquals(0, ViewContainerKt.lookupByte('~'));
    }
}
