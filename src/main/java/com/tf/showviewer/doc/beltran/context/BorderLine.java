package com.tf.showviewer.doc.beltran.context;

import com.tf.drawing.DrawingColor;
import com.tf.drawing.DrawingContext;
import com.tf.showviewer.doc.beltran.Beltran;

import java.awt.Color;

/**
 * A cell border line: its dash style, width and color.
 */
public class BorderLine {

    private final LineStyle lineStyle;
    private final double width;
    private final DrawingColor color;

    /**
     * Creates a border line.
     * 
     * @param lineStyle the dash style, or null for none.
     * @param width the width in pixels.
     * @param color the color.
     */
    public BorderLine(LineStyle lineStyle, double width, DrawingColor color) {
        this.lineStyle = lineStyle;
        this.width = width;
        this.color = color;
    }

    /**
     * Returns the dash style.
     * 
     * @return the dash style, or null for none.
     */
    public LineStyle getLineStyle() {
        return lineStyle;
    }

    /**
     * Returns the width.
     * 
     * @param context the drawing context; the width is in pixels whatever it is.
     * @return the width in pixels.
     */
    public double getWidth(DrawingContext context) {
        return width;
    }

    /**
     * Returns the color, a scheme color taken from the document.
     * 
     * @param doc the document.
     * @return the color.
     */
    public Color getColor(Beltran doc) {
        if (color.getType() == 8) {
            return doc.toColor(color.getValue());
        }
        int[] components = DrawingColor.toComponents(color.getValue());
        return new Color(components[2], components[1], components[0]);
    }
}
