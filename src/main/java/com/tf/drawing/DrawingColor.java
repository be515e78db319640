package com.tf.drawing;

import java.awt.Color;

/**
 * A drawing color: a scheme color (type 8, the value is an index into a color scheme) or an RGB
 * color (any other type, the value is 0x00BBGGRR).
 */
public class DrawingColor {

    private final int type;
    private final int value;

    /**
     * Creates an RGB color of type 0.
     * 
     * @param color the color.
     */
    public DrawingColor(Color color) {
        this(0, color.getRed() | color.getGreen() << 8 | color.getBlue() << 16);
    }

    /**
     * Creates a color of the given type.
     * 
     * @param type the type; 8 is a scheme color.
     * @param value the scheme index, or the RGB value as 0x00BBGGRR.
     */
    public DrawingColor(int type, int value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Returns the type.
     * 
     * @return the type; 8 is a scheme color.
     */
    public int getType() {
        return type;
    }

    /**
     * Returns the value.
     * 
     * @return the scheme index, or the RGB value as 0x00BBGGRR.
     */
    public int getValue() {
        return value;
    }

    /**
     * Returns the components of an RGB value.
     * 
     * @param value the RGB value as 0x00BBGGRR.
     * @return blue, green and red, in that order.
     */
    public static int[] toComponents(int value) {
        return new int[] { (value >> 16) & 0xFF, (value >> 8) & 0xFF, value & 0xFF };
    }
}
