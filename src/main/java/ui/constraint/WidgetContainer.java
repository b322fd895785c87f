package ui.constraint;

import java.util.ArrayList;

/** A widget that holds others. */
public class WidgetContainer extends LayoutWidget {
    public final ArrayList<LayoutWidget> children = new ArrayList<>();
}
