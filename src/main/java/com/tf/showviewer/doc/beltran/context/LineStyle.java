package com.tf.showviewer.doc.beltran.context;

/**
 * The dash style of a border line.
 */
public enum LineStyle {
    SOLID, DASH, DOT, DASH_DOT, DASH_DOT_DOT;

    /**
     * Returns the dash constant that StrokeFactory takes: 0 solid to 4 dash-dot-dot, in the order
     * declared here.
     * 
     * @return the dash constant.
     */
    public int toDrawingConstantValue() {
        return ordinal();
    }
}
