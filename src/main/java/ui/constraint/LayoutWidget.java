package ui.constraint;

/** A widget of a constraint layout: its anchors, position, size and how each axis is measured. */
public class LayoutWidget {
    // Horizontal and vertical dimension behaviour (4: match constraints, 2: wrap by the parent).
    public final int[] dimensionBehaviors = new int[2];
    public final Anchor leftAnchor = new Anchor();
    public final Anchor topAnchor = new Anchor();
    public final Anchor rightAnchor = new Anchor();
    public final Anchor bottomAnchor = new Anchor();
    public final Anchor baselineAnchor = new Anchor();
    public int x, y, width, height, minWidth, minHeight, baselineDistance, visibility;
    public int horizontalResolution = -1;
    public int verticalResolution = -1;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
