package com.tf.common.awt;

import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Helpers for AWT graphics.
 */
public class GraphicsUtil {

    /**
     * Returns the Graphics2D to draw with.
     * 
     * @param g the graphics handed to a paint method.
     * @return the graphics as a Graphics2D.
     */
    public static Graphics2D toGraphics2D(Graphics g) {
        return (Graphics2D) g;
    }
}
