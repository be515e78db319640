package com.tf.drawing;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * Creates strokes for line styles.
 */
public class StrokeFactory {

    /**
     * Returns a stroke of the given width and dash style.
     * 
     * @param width the width.
     * @param style 0 solid, 1 dash, 2 dot, 3 dash-dot, 4 dash-dot-dot.
     * @return the stroke.
     */
    public static Stroke createStroke(float width, int style) {
        float dash = 3 * width;
        float dot = width;
        float[] pattern;
        switch (style) {
            case 1:
                pattern = new float[] { dash, dot };
                break;
            case 2:
                pattern = new float[] { dot, dot };
                break;
            case 3:
                pattern = new float[] { dash, dot, dot, dot };
                break;
            case 4:
                pattern = new float[] { dash, dot, dot, dot, dot, dot };
                break;
            default:
                return new BasicStroke(width);
        }
        return new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, pattern,
                0f);
    }
}
