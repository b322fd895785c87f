/*
 * Pins a child widget's edges directly to its container on each axis where the child's dimension
 * behaviour is 4 and the container's is not 2. For each such axis it creates solver variables for
 * the two opposing anchors and adds equalities that fix them at the margin offsets. It then writes
 * the position and size back onto the widget, raising the size to the minimum when needed. The
 * class also holds shared styleable attribute arrays, a resume token, and helpers for bit flags
 * and segment markers.
 */
package ui.constraint;

import solver.LayoutMeasurer;

import com.traclou.project7.R;

import symbol.ResumeToken;

import segments.Segment;

/**
 * 约束测量器，负责处理约束布局中的测量逻辑
 */
public final class ConstraintMeasurer {
    // 位标志数组
    public static final boolean[] visited = new boolean[3];
    
    // 样式属性
    public static final int[] MODE_ATTRS = {
        R.attr.bnc_mode
    };
    
    // 标签属性
    public static final int[] TAB_ATTRS = {
        R.attr.bt_active,
        R.attr.bt_badgeBackgroundColor,
        R.attr.bt_badgeText,
        R.attr.bt_badgeTextColor,
        R.attr.bt_badgeTextSize,
        R.attr.bt_colorActive,
        R.attr.bt_colorInactive,
        R.attr.bt_duration,
        R.attr.bt_icon,
        R.attr.bt_iconHeight,
        R.attr.bt_iconWidth,
        R.attr.bt_padding,
        R.attr.bt_shape,
        R.attr.bt_shapeColor,
        R.attr.bt_showShapeAlways,
        R.attr.bt_title,
        R.attr.bt_titlePadding,
        R.attr.bt_titleSize
    };
    
    // 恢复令牌
    public static final ResumeToken RESUME_TOKEN = new ResumeToken("RESUME_TOKEN");
    
    /**
     * 处理匹配约束的测量逻辑
     */
    public static void measureMatchConstraints(WidgetContainer constraint, LayoutMeasurer measurer, LayoutWidget measure) {
        // Both resolutions start at -1, so an axis that is skipped below keeps that value, while a
        // handled axis sets it to 2.
        measure.horizontalResolution = -1;
        measure.verticalResolution = -1;
        
        // 处理水平方向的匹配约束
        if (constraint.dimensionBehaviors[0] != 2 && measure.dimensionBehaviors[0] == 4) {
            Anchor left = measure.leftAnchor;
            Anchor right = measure.rightAnchor;
            int leftMargin = left.margin;
            // The right edge is measured from the container's left side: a container width of 300
            // with a right margin of 20 puts it at 280.
            int rightMargin = constraint.getWidth() - right.margin;
            
            // 为左右边界创建求解变量
            left.solverVariable = measurer.createVariable(left);
            right.solverVariable = measurer.createVariable(right);
            
            // 将左右边界固定到计算出的位置
            measurer.addEquality(left.solverVariable, leftMargin);
            // Both anchor variables are assigned just above, so each equality binds the variable
            // that was freshly created for that anchor.
            measurer.addEquality(right.solverVariable, rightMargin);
            
            measure.horizontalResolution = 2;
            measure.x = leftMargin;
            // With a left margin of 16 and a right edge at 280, the width is 264. A result below
            // minWidth, even a negative one, is replaced by minWidth, while x stays at the left
            // margin.
            int horizontalDimension = rightMargin - leftMargin;
            measure.width = horizontalDimension;
            
            // 处理最小尺寸
            if (horizontalDimension < measure.minWidth) {
                measure.width = measure.minWidth;
            }
        }
        
        // 处理垂直方向的匹配约束
        if (constraint.dimensionBehaviors[1] != 2 && measure.dimensionBehaviors[1] == 4) {
            Anchor top = measure.topAnchor;
            Anchor bottom = measure.bottomAnchor;
            int topMargin = top.margin;
            // Mirrors the horizontal case using the container height: a height of 500 with a
            // bottom margin of 10 puts the bottom edge at 490.
            int bottomMargin = constraint.getHeight() - bottom.margin;
            
            // 为上下边界创建求解变量
            top.solverVariable = measurer.createVariable(top);
            bottom.solverVariable = measurer.createVariable(bottom);
            
            // 将上下边界固定到计算出的位置
            measurer.addEquality(top.solverVariable, topMargin);
            measurer.addEquality(bottom.solverVariable, bottomMargin);
            
            // 处理基线对齐
            if (measure.baselineDistance > 0 || measure.visibility == 8) {
                // The baseline gets a variable only when the baseline distance is positive or
                // visibility is 8. It is fixed that distance below the top edge, so with a
                // distance of 0 it coincides with the top.
                Anchor baseline = measure.baselineAnchor;
                baseline.solverVariable = measurer.createVariable(baseline);
                measurer.addEquality(baseline.solverVariable, topMargin + measure.baselineDistance);
            }
            
            measure.verticalResolution = 2;
            measure.y = topMargin;
            // With a top margin of 30 and a bottom edge at 490, the height is 460, again clamped
            // up to minHeight.
            int verticalDimension = bottomMargin - topMargin;
            measure.height = verticalDimension;
            
            // 处理最小尺寸
            if (verticalDimension < measure.minHeight) {
                measure.height = measure.minHeight;
            }
        }
    }
    
    /**
     * 检查标志位
     */
    public static final boolean hasFlag(int flags, int flag) {
        // True only when every bit of flag is set in flags. For example, flags 0b110 with flag
        // 0b010 is true, but with flag 0b011 it is false. A flag of 0 always returns true.
        return (flags & flag) == flag;
    }
    
    /**
     * 需要有效的分段
     */
    public static final Segment requireSegment(Object segment) {
        // Throws only for the NO_SEGMENT marker. Any other object, including null, goes on to the
        // cast.
        if (isEmptySegment(segment)) {
            throw new IllegalStateException("Does not contain segment");
        }
        return (Segment) segment;
    }
    
    /**
     * 检查是否为空分段
     */
    public static final boolean isEmptySegment(Object segment) {
        // Compares identity with the shared marker instance, not equals, so only that exact object
        // counts as empty.
        return segment == markers.SegmentMarkers.NO_SEGMENT;
    }
}
