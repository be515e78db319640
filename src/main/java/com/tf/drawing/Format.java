package com.tf.drawing;

/**
 * The format of a drawing shape.
 */
public class Format {

    private final FillFormat fillFormat = new FillFormat();

    /**
     * Returns the fill format.
     * 
     * @return the fill format.
     */
    public FillFormat getFillFormat() {
        return fillFormat;
    }
}
