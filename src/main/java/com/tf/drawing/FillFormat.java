package com.tf.drawing;

/**
 * The fill of a drawing shape.
 */
public class FillFormat {

    private DrawingColor color;

    /**
     * Returns the fill color.
     * 
     * @return the fill color, or null when none is set.
     */
    public DrawingColor getColor() {
        return color;
    }

    /**
     * Sets the fill color.
     * 
     * @param color the fill color.
     */
    public void setColor(DrawingColor color) {
        this.color = color;
    }
}
