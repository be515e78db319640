package com.tf.showviewer.doc.beltran;

import java.awt.Color;

/**
 * A presentation document with a color scheme.
 */
public class Beltran {

    private final Color[] schemeColors;

    /**
     * Creates a document.
     * 
     * @param schemeColors the colors of the document's scheme.
     */
    public Beltran(Color[] schemeColors) {
        this.schemeColors = schemeColors;
    }

    /**
     * Returns a color of the document's scheme.
     * 
     * @param index the scheme index.
     * @return the color.
     */
    public Color toColor(int index) {
        return schemeColors[index];
    }
}
