package com.tf.drawing;

import java.awt.Color;

/**
 * A drawing shape with a format and a color scheme.
 */
public class DrawingShape {

    private final Format format = new Format();
    private final Color[] schemeColors;

    /**
     * Creates a shape.
     * 
     * @param schemeColors the colors of the shape's scheme.
     */
    public DrawingShape(Color[] schemeColors) {
        this.schemeColors = schemeColors;
    }

    /**
     * Returns the format.
     * 
     * @return the format.
     */
    public Format getFormat() {
        return format;
    }

    /**
     * Returns a color of the shape's scheme.
     * 
     * @param index the scheme index.
     * @return the color.
     */
    public Color toColor(int index) {
        return schemeColors[index];
    }
}
