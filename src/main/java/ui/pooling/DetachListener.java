package ui.pooling;

/** Called when the pooled view it was added to is detached. */
public interface DetachListener {
    void onDetach();
}
