/*
 * Runs ConstraintMeasurer.measureMatchConstraints on a freshly built widget and container in each
 * test, then checks what it writes: positions, sizes, anchor solver values and resolution codes.
 * The cases cover a fully measured widget, an axis the measurer skips and sizes raised to a
 * minimum. A last test covers the flag and segment helpers.
 */
package ui.constraint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import markers.SegmentMarkers;
import segments.Segment;
import solver.LayoutMeasurer;

public class ConstraintMeasurerTest {

    private static WidgetContainer container(int width, int height) {
        WidgetContainer container = new WidgetContainer();
        container.width = width;
        container.height = height;
        return container;
    }

    /**
     * Unequal margins on each side make a swapped left/right or top/bottom margin show up in the
     * expected values.
     */
    private static LayoutWidget matchConstraints() {
        LayoutWidget widget = new LayoutWidget();
        widget.dimensionBehaviors[0] = 4;
        widget.dimensionBehaviors[1] = 4;
        widget.leftAnchor.margin = 16;
        widget.rightAnchor.margin = 20;
        widget.topAnchor.margin = 30;
        widget.bottomAnchor.margin = 10;
        return widget;
    }

    @Test
    public void pinsBothAxesToTheContainerMargins() {
        LayoutWidget widget = matchConstraints();
        widget.baselineDistance = 12;
        ConstraintMeasurer.measureMatchConstraints(container(300, 500), new LayoutMeasurer(), widget);

        assertEquals(16, widget.x);
        // Width is 300 - 16 - 20 = 264, and the right anchor sits at 16 + 264 = 280.
        assertEquals(264, widget.width);
        assertEquals(280, widget.rightAnchor.solverVariable.value);
        assertEquals(30, widget.y);
        // Vertically the height is 500 - 30 - 10 = 460 and the bottom is at 490; the baseline is
        // 30 + 12 = 42.
        assertEquals(460, widget.height);
        assertEquals(490, widget.bottomAnchor.solverVariable.value);
        assertEquals(42, widget.baselineAnchor.solverVariable.value);
        assertEquals(2, widget.horizontalResolution);
        assertEquals(2, widget.verticalResolution);
    }

    @Test
    public void skipsAnAxisTheContainerWraps() {
        WidgetContainer container = container(300, 500);
        // Vertical behavior 2 on the container makes the measurer leave that axis untouched:
        // resolution -1, no solver variables and height 0, while the horizontal axis still
        // resolves.
        container.dimensionBehaviors[1] = 2;
        LayoutWidget widget = matchConstraints();
        ConstraintMeasurer.measureMatchConstraints(container, new LayoutMeasurer(), widget);

        assertEquals(2, widget.horizontalResolution);
        assertEquals(-1, widget.verticalResolution);
        assertNull(widget.topAnchor.solverVariable);
        assertNull(widget.baselineAnchor.solverVariable);
        assertEquals(0, widget.height);
    }

    @Test
    public void raisesASizeBelowTheMinimum() {
        LayoutWidget widget = matchConstraints();
        widget.minWidth = 400;
        widget.minHeight = 470;
        ConstraintMeasurer.measureMatchConstraints(container(300, 500), new LayoutMeasurer(), widget);

        // The minimum beats the computed 264 even though it overflows the 300 container, and x
        // stays at the left margin.
        assertEquals(400, widget.width);
        assertEquals(16, widget.x);
        assertEquals(470, widget.height);
    }

    @Test
    public void flagsAndSegments() {
        assertTrue(ConstraintMeasurer.hasFlag(0b110, 0b010));
        // 0b110 & 0b011 is nonzero yet this gives false, so every bit of the mask must be set.
        assertFalse(ConstraintMeasurer.hasFlag(0b110, 0b011));

        Segment segment = new Segment();
        assertSame(segment, ConstraintMeasurer.requireSegment(segment));
        assertTrue(ConstraintMeasurer.isEmptySegment(SegmentMarkers.NO_SEGMENT));
        // NO_SEGMENT counts as empty and makes requireSegment throw; any other segment comes back
        // as the same instance.
        assertThrows(IllegalStateException.class, () -> ConstraintMeasurer.requireSegment(SegmentMarkers.NO_SEGMENT));
    }
}
