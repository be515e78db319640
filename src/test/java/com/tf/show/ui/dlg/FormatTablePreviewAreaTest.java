/*
 * Builds the table format preview inside its dialog, paints it into an off-screen image and checks
 * single pixels. The tests cover the fill and where its color comes from, the corner marks and
 * grid, what each of five styles leaves in the fill color, where each of eight borders lands,
 * default border width and color, and dash patterns. The last test checks the line shapes for
 * style 1.
 */
package com.tf.show.ui.dlg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.tf.drawing.DrawingColor;
import com.tf.drawing.DrawingShape;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.context.BorderLine;
import com.tf.showviewer.doc.beltran.context.LineStyle;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Paints the preview, built inside its dialog as the example does, and reads its pixels.
 */
class FormatTablePreviewAreaTest {

    /**
     * No border or gray in these tests matches this fill, so a pixel equal to it shows that
     * nothing was drawn over the fill there.
     */
    private static final Color FILL = new Color(10, 20, 200);
    /**
     * The two schemes differ only at index 1, so a type-8 color with index 1 shows which scheme it
     * came from: the shape's for the fill, the document's for borders.
     */
    private static final Color[] SHAPE_SCHEME = { Color.BLACK, new Color(200, 230, 250) };
    private static final Color[] DOC_SCHEME = { Color.BLACK, new Color(0, 150, 60) };

    /**
     * Set by preview. Each call replaces it, so the after-each cleanup disposes only the latest
     * dialog.
     */
    private FormatTableDialog dialog;

    @AfterEach
    void disposeDialog() {
        dialog.dispose();
    }

    /**
     * Returns a preview added to its dialog, with the given style and fill set.
     */
    private FormatTablePreviewArea preview(int style, DrawingColor fill) {
        dialog = new FormatTableDialog();
        FormatTablePreviewArea preview = new FormatTablePreviewArea(dialog);
        DrawingShape shape = new DrawingShape(SHAPE_SCHEME);
        shape.getFormat().getFillFormat().setColor(fill);
        preview.setStyle(style, shape, new Beltran(DOC_SCHEME));
        dialog.add(preview);
        // pack lays out the dialog so the preview gets the size that paint reads for its image.
        dialog.pack();
        return preview;
    }

    /**
     * Returns the preview painted into an image.
     */
    private static BufferedImage paint(FormatTablePreviewArea preview) {
        BufferedImage image = new BufferedImage(preview.getWidth(), preview.getHeight(),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        preview.paint(g);
        g.dispose();
        return image;
    }

    /**
     * Returns the color of one pixel.
     */
    private static Color pixel(BufferedImage image, int x, int y) {
        // Color(int) ignores alpha and makes every read pixel opaque, so it can equal the opaque
        // constants used in the asserts.
        return new Color(image.getRGB(x, y));
    }

    /**
     * Returns the borders drawn for the given style and cell formats.
     */
    private BufferedImage paintBorders(BorderLine... borders) {
        // Style 1 leaves the top, middle and bottom probe regions in the fill color, so a border
        // that is not drawn reads as FILL.
        FormatTablePreviewArea preview = preview(1, new DrawingColor(FILL));
        preview.setCellFormats(borders);
        return paint(preview);
    }

    @Test
    void paintsFillCornerMarksGridAndStyleCutOuts() {
        BufferedImage image = paint(preview(0, new DrawingColor(FILL)));

        assertEquals(FILL, pixel(image, 5, 30));
        assertEquals(Color.darkGray, pixel(image, 1, 9));
        assertEquals(Color.gray, pixel(image, 90, 24));
        assertEquals(FILL, pixel(image, 20, 48));
    }

    @Test
    void fillColorComesFromTheShapeSchemeOrIsWhite() {
        assertEquals(SHAPE_SCHEME[1], pixel(paint(preview(0, new DrawingColor(8, 1))), 5, 30));
        assertEquals(Color.white, pixel(paint(preview(0, null)), 5, 30));
    }

    @Test
    void eachStyleCutsItsOwnShapes() {
        // Probe points in the top, middle, bottom, side tab and end tab shapes.
        int[][] probes = { { 20, 48 }, { 55, 30 }, { 44, 42 }, { 3, 50 }, { 55, 5 } };
        // cut[style][probe] is true where that probe must show FILL. Style 4 shows it at no probe.
        boolean[][] cut = { { true, true, true, false, false }, { false, false, false, true, true },
                { true, false, false, false, true }, { false, true, false, true, false },
                { false, false, false, false, false } };
        for (int style = 0; style < cut.length; style++) {
            BufferedImage image = paint(preview(style, new DrawingColor(FILL)));
            for (int p = 0; p < probes.length; p++) {
                assertEquals(cut[style][p], FILL.equals(pixel(image, probes[p][0], probes[p][1])),
                        "style " + style + ", probe " + p);
            }
            // Each dialog is disposed here because the next preview call replaces the field.
            dialog.dispose();
        }
    }

    @Test
    void drawsEachBorderOnItsLine() {
        Color[] colors = { Color.red, Color.green, Color.blue, Color.cyan, Color.magenta,
                Color.yellow, Color.orange, Color.pink };
        BorderLine[] borders = new BorderLine[8];
        for (int i = 0; i < 8; i++) {
            // Each border is solid, 3 pixels wide and a different color, so a probe tells which
            // border was drawn there.
            borders[i] = new BorderLine(LineStyle.SOLID, 3, new DrawingColor(colors[i]));
        }
        BufferedImage image = paintBorders(borders);

        // In order: top, middle and bottom rows at y 9, 50 and 92; left, middle and right columns
        // at x 9, 55 and 103; then the two diagonals. At x 33 the line from (9,92) to (103,9) is
        // at 92 - 24*83/94, about 71, and the line from (9,9) to (103,92) is at about 30.
        int[][] probes = { { 30, 9 }, { 30, 50 }, { 30, 92 }, { 9, 30 }, { 55, 30 }, { 103, 30 },
                { 33, 71 }, { 33, 30 } };
        for (int i = 0; i < 8; i++) {
            assertEquals(colors[i], pixel(image, probes[i][0], probes[i][1]), "border " + i);
        }
    }

    @Test
    void defaultSchemeAndMissingBorders() {
        // Top row has no style, middle row is null, bottom row has zero width, and the left column
        // uses scheme index 1.
        BufferedImage image = paintBorders(new BorderLine(null, 1, new DrawingColor(Color.red)),
                null, new BorderLine(LineStyle.SOLID, 0, new DrawingColor(Color.red)),
                new BorderLine(LineStyle.SOLID, 2, new DrawingColor(8, 1)));

        // No line style and zero width: gray and 6 pixels wide.
        assertEquals(Color.gray, pixel(image, 30, 7));
        // y 7 and 94 lie 2 pixels outside the lines at 9 and 92. A 6-pixel line covers them, but a
        // 1-pixel line would not.
        assertEquals(Color.gray, pixel(image, 30, 94));
        // A null entry leaves its row undrawn.
        assertEquals(FILL, pixel(image, 30, 50));
        // A scheme color comes from the document.
        assertEquals(DOC_SCHEME[1], pixel(image, 9, 30));
    }

    @Test
    void eachDashStyleHasItsOwnPattern() {
        Set<String> patterns = new HashSet<>();
        for (LineStyle style : LineStyle.values()) {
            BufferedImage image = paintBorders(new BorderLine(style, 2,
                    new DrawingColor(Color.red)));
            StringBuilder pattern = new StringBuilder();
            // Takes 88 samples along the top line at y 9, with '#' where red was painted.
            for (int x = 12; x < 100; x++) {
                pattern.append(Color.red.equals(pixel(image, x, 9)) ? '#' : '.');
            }
            // Only solid may run unbroken. The set must then hold five different strings, one per
            // style.
            assertEquals(style == LineStyle.SOLID, pattern.indexOf(".") < 0, pattern.toString());
            patterns.add(pattern.toString());
            dialog.dispose();
        }
        assertEquals(LineStyle.values().length, patterns.size());
    }

    @Test
    void lineShapesFollowTheStyle() {
        dialog = new FormatTableDialog();
        FormatTablePreviewArea preview = new FormatTablePreviewArea(dialog);
        assertNull(preview.getLineShapes());

        preview.setStyle(1, new DrawingShape(SHAPE_SCHEME), new Beltran(DOC_SCHEME));
        Shape[] shapes = preview.getLineShapes();
        assertEquals(8, shapes.length);
        // Bounds are compared because Line2D does not override equals.
        assertEquals(new Line2D.Float(9, 50, 103, 50).getBounds2D(), shapes[1].getBounds2D());
        // Shapes 6 and 7 are the two diagonals, each a move followed by a line.
        assertArrayEquals(new float[] { 9, 92, 103, 9 }, points(shapes[6]));
        assertArrayEquals(new float[] { 9, 9, 103, 92 }, points(shapes[7]));
    }

    /**
     * Returns the end points of a shape's segments.
     */
    private static float[] points(Shape shape) {
        List<Float> points = new ArrayList<>();
        // currentSegment can fill up to six values. Only the first point of each segment is kept,
        // which for a move or a line is its end point.
        float[] coords = new float[6];
        for (PathIterator it = shape.getPathIterator(null); !it.isDone(); it.next()) {
            it.currentSegment(coords);
            points.add(coords[0]);
            points.add(coords[1]);
        }
        float[] result = new float[points.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = points.get(i);
        }
        return result;
    }
}
