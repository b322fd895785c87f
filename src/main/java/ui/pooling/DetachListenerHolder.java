package ui.pooling;

import java.util.ArrayList;

/** The detach listeners of one view, kept in its pooling_container_listener_holder_tag. */
public final class DetachListenerHolder {
    public final ArrayList<DetachListener> listeners = new ArrayList<>();
}
