package com.tf.drawing;

/**
 * The format of a line: its color and width.
 */
public class LineFormat {

    private DrawingColor color;
    private double width;

    /**
     * Sets the line color.
     * 
     * @param color the line color.
     */
    public void setColor(DrawingColor color) {
        this.color = color;
    }

    /**
     * Sets the line width.
     * 
     * @param width the line width.
     */
    public void setWidth(double width) {
        this.width = width;
    }
}
