/*
 * A Swing panel that paints a small, fixed-size preview of a table in one of four border and
 * diagonal styles. The constructor builds the strokes, default colors and style-independent
 * outlines once. setStyle records the style index, shape and document, takes the background from
 * the shape's fill color and rebuilds the eight border line shapes. setCellFormats supplies one
 * BorderLine per line shape, matched by array index. paintComponent draws in layers: background,
 * dotted corner marks, thick grid, background-colored patches for the style, then the styled cell
 * borders on top.
 */
package com.tf.show.ui.dlg;

import com.tf.common.awt.GraphicsUtil;
import com.tf.drawing.DrawingColor;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.LineFormat;
import com.tf.drawing.StrokeFactory;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.context.BorderLine;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

import javax.swing.JPanel;

public class FormatTablePreviewArea extends JPanel {

    /**
     * Preferred size of the panel; every coordinate used below stays within x 0..112 and y 0..101,
     * so all of the geometry fits inside 113 by 102.
     */
    private static final Dimension previewSize = new Dimension(113, 102);

    /**
     * Stroke for the corner marks.
     */
    private Stroke dashedStroke;
    /**
     * Stroke for the grid lines.
     */
    private Stroke thickStroke;
    /**
     * Colors and shapes of the table preview.
     */
    private Color backgroundColor;
    private Color borderColor;
    private Color gridColor;
    private Shape borderShape;
    private Shape gridShape;
    private Shape topFillShape;
    private Shape middleFillShape;
    private Shape bottomFillShape;
    private Shape sideTabShape;
    private Shape endTabShape;
    /**
     * Built by buildLineShapes: entries 0 to 2 are the top, middle and bottom horizontals, entries
     * 3 to 5 are the left, middle and right verticals, and entries 6 and 7 are the two diagonal
     * groups.
     */
    private Shape[] lineShapes;
    /**
     * Chooses both the diagonal pattern in buildLineShapes and the patches filled in
     * paintComponent; only 0 to 3 are handled, and any other value gives empty diagonals and no
     * patches.
     */
    private int styleIndex;
    private DrawingShape shape;

    /**
     * Entry i styles lineShapes[i] in drawCellBorders; null entries are skipped, and a null array
     * draws no borders at all.
     */
    private BorderLine[] cellFormats;

    private FormatTableDialog dialog;

    /**
     * Passed to BorderLine.getColor to resolve border colors when painting.
     */
    private Beltran document;

    /**
     * Default line format.
     */
    private static final LineFormat defaultStyle = new LineFormat();

    static {
        defaultStyle.setColor(new DrawingColor(Color.GRAY));
        defaultStyle.setWidth(1.0);
    }

    /**
     * Constructor.
     * 
     * @param dialog the dialog.
     */
    public FormatTablePreviewArea(FormatTableDialog dialog) {
        this.dialog = dialog;
        initialize();
    }

    /**
     * Initializes the preview area.
     */
    private void initialize() {

        // The stroke for dotted lines.
        float dash[] = { 1.0f, 1.0f };
        // A dash pattern of one pixel on and one pixel off makes the corner marks dotted.
        dashedStroke = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f,
                dash, 0.0f);
        thickStroke = new BasicStroke(3.0f);

        // Sets the background color.
        backgroundColor = Color.white;
        // Sets the colors for the preview area.
        borderColor = Color.darkGray;
        gridColor = Color.gray;

        // Creates shapes.
        borderShape = createBorderShape();
        // None of these outlines depend on the style, so they are built once here and reused on
        // every paint.
        gridShape = createGridShape();
        topFillShape = createTopFillShape();
        middleFillShape = createMiddleFillShape();
        bottomFillShape = createBottomFillShape();
        sideTabShape = createSideTabShape();
        endTabShape = createEndTabShape();

        // Sets the preferred size.
        setPreferredSize(previewSize);
    }

    /**
     * Sets a table style.
     * 
     * @param styleIndex the style index.
     * @param shape the table shape.
     * @param doc the document.
     */
    public void setStyle(int styleIndex, DrawingShape shape, Beltran doc) {

        // The shape must not be null, because its fill format is read straight away to get the
        // background color.
        this.styleIndex = styleIndex;
        this.shape = shape;
        this.document = doc;

        // Sets the background color.
        setBackgroundColor(resolveColor(shape.getFormat().getFillFormat().getColor(), shape));
        // Resets the lines.
        refreshLines(styleIndex);
    }

    /**
     * Sets the background color.
     * 
     * @param backgroundColor a background color.
     */
    private void setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Rebuilds the line shapes for a table style.
     * 
     * @param styleIndex the style index.
     */
    private void refreshLines(int styleIndex) {
        buildLineShapes(styleIndex);
    }

    /**
     * Stores the array reference only and does not repaint, so the caller has to trigger a repaint
     * to show new formats.
     */
    public void setCellFormats(BorderLine[] cellFormats) {
        this.cellFormats = cellFormats;
    }

    /**
     * Creates the shape stored in borderShape.
     */
    private final Shape createBorderShape() {

        // The marks outline the rectangle x 9..103 by y 9..92, the same frame buildLineShapes uses
        // for its border lines. L-shaped marks sit at the four corners, and crossing ticks mark
        // the midpoints at y 50 and x 55.
        int y1 = 1;
        int y2 = 9;
        int y3 = 50;
        int y4 = 92;
        int y5 = 99;
        int x1 = 1;
        int x2 = 9;
        int x3 = 51;
        int x4 = 55;
        int x5 = 60;
        int x6 = 103;
        int x7 = 111;

        // Each moveTo starts a new subpath, so the marks stay separate open polylines that are
        // stroked, never filled.
        GeneralPath path = new GeneralPath();

        // Top left.
        path.moveTo(x1, y2);
        path.lineTo(x2, y2);
        path.lineTo(x2, y1);

        // Top right.
        path.moveTo(x7, y2);
        path.lineTo(x6, y2);
        path.lineTo(x6, y1);

        // Bottom left.
        path.moveTo(x1, y4);
        path.lineTo(x2, y4);
        path.lineTo(x2, y5);

        // Bottom right.
        path.moveTo(x7, y4);
        path.lineTo(x6, y4);
        path.lineTo(x6, y5);

        // Middle left.
        path.moveTo(x1, y3);
        path.lineTo(x2, y3);

        // Short vertical tick from y 47 to y 54 that crosses the left midpoint mark.
        path.moveTo(x2, y3 - 3);
        path.lineTo(x2, y3 + 4);

        // Middle top.
        path.moveTo(x4, y1);
        path.lineTo(x4, y2);

        path.moveTo(x3, y2);
        path.lineTo(x5, y2);

        // Middle right.
        path.moveTo(x7, y3);
        path.lineTo(x6, y3);

        path.moveTo(x6, y3 - 3);
        path.lineTo(x6, y3 + 4);

        // Middle bottom.
        path.moveTo(x4, y5);
        path.lineTo(x4, y4);

        path.moveTo(x3, y4);
        path.lineTo(x5, y4);

        return path;
    }

    /**
     * Creates the shape stored in gridShape.
     */
    private final Shape createGridShape() {

        int x1 = 17;
        int x2 = 27;
        int x3 = 95;

        int y1 = 18;
        // y2 = 18 + 66 = 84 and step = 66 / 11 = 6. The loop draws y = 24, 30, ..., 78, so
        // counting the first and last lines there are twelve rows spaced 6 pixels apart.
        int y2 = y1 + 6 * 11;
        int step = (y2 - y1) / 11;

        GeneralPath path = new GeneralPath();

        // Sets the first line separately.
        path.moveTo(x2, y1);
        path.lineTo(x3, y1);

        // Draws the other in a loop.
        for (int y = y1 + step; y < y2; y += step) {
            path.moveTo(x1, y);
            path.lineTo(x3, y);
        }

        // Last, shorter line.
        path.moveTo(x1, y2);
        path.lineTo(85, y2);

        return path;
    }

    /**
     * Creates the shape stored in topFillShape.
     */
    private final Shape createTopFillShape() {

        // The polygon steps through x 16, 26, 85 and 98 and y 40, 46, 56 and 62. Filled in the
        // background color, it erases a band of grid rows near the vertical middle.
        int x1 = 16;
        int x2 = x1 + 10;
        int x3 = x1 + 69;
        int x4 = x1 + 82;

        int y1 = 46;
        int y2 = y1 + 10;
        int y3 = y1 + 16;

        GeneralPath path = new GeneralPath();

        // Creates a shape.
        path.moveTo(x1, y1);
        path.lineTo(x3, y1);
        path.lineTo(x3, y1 - 6);
        path.lineTo(x4, y1 - 6);
        path.lineTo(x4, y2);
        path.lineTo(x2, y2);
        path.lineTo(x2, y3);
        path.lineTo(x1, y3);
        path.closePath();

        return path;
    }

    /**
     * Creates the shape stored in middleFillShape.
     */
    private final Shape createMiddleFillShape() {

        // The polygon covers x 39..73 and y 16..86, a tall column with a small ledge at the top
        // right and one at the bottom left.
        int x1 = 49;
        int x2 = x1 + 13;

        int y1 = 16;
        int y2 = y1 + 4;
        int y4 = y1 + 70;
        int y5 = y4 - 4;

        GeneralPath path = new GeneralPath();

        // Creates a shape.
        path.moveTo(x1, y1);
        path.lineTo(x2 + 11, y1);
        path.lineTo(x2 + 11, y2);
        path.lineTo(x2, y2);
        path.lineTo(x2, y4);
        path.lineTo(x1 - 10, y4);
        path.lineTo(x1 - 10, y5);
        path.lineTo(x1, y5);
        path.closePath();

        return path;
    }

    /**
     * Creates the shape stored in bottomFillShape.
     */
    private final Shape createBottomFillShape() {

        int sx1 = 39;
        int sx2 = 62;
        int sy = 40;

        GeneralPath path = new GeneralPath();

        // Creates a shape.
        Rectangle rect0 = new Rectangle(sx1, sy, 10, 5);
        Rectangle rect1 = new Rectangle(sx2, sy + 18, 11, 5);
        path.append(rect0, false);
        path.append(rect1, false);

        return path;
    }

    /**
     * Creates the shape stored in sideTabShape.
     */
    private final Shape createSideTabShape() {

        // Two 10 by 8 rectangles at the left edge (x 0..10) and right edge (x 102..112), both at y
        // 46..54, cover the middle-side corner marks.
        int x1 = 0;
        int x2 = x1 + 10;
        int x3 = x1 + 102;
        int x4 = x1 + 112;

        int y1 = 46;
        int y3 = y1 + 8;

        GeneralPath path = new GeneralPath();

        // Creates a shape.
        path.moveTo(x1, y1);
        path.lineTo(x2, y1);
        path.lineTo(x2, y3);
        path.lineTo(x1, y3);
        path.closePath();

        path.moveTo(x4, y1);
        path.lineTo(x3, y1);
        path.lineTo(x3, y3);
        path.lineTo(x4, y3);
        path.closePath();

        return path;
    }

    /**
     * Creates the shape stored in endTabShape.
     */
    private final Shape createEndTabShape() {

        // Two 10 by 10 rectangles at x 50..60, one at the top (y 0..10) and one at the bottom (y
        // 91..101), cover the top and bottom midpoint marks.
        int x1 = 50;
        int x2 = x1 + 10;

        int y1 = 0;
        int y2 = y1 + 10;
        int y3 = y1 + 91;
        int y4 = y3 + 10;

        GeneralPath path = new GeneralPath();

        // Creates a shape.
        path.moveTo(x1, y1);
        path.lineTo(x1, y2);
        path.lineTo(x2, y2);
        path.lineTo(x2, y1);
        path.closePath();

        path.moveTo(x1, y3);
        path.lineTo(x1, y4);
        path.lineTo(x2, y4);
        path.lineTo(x2, y3);
        path.closePath();

        return path;
    }

    /**
     * Builds the border and diagonal line shapes.
     * 
     * @param style the style index.
     */
    private final void buildLineShapes(int style) {

        // A new array is made on every call, so an array obtained earlier from getLineShapes is
        // not updated by later setStyle calls.
        lineShapes = new Shape[8];

        int x1 = 9;
        int x2 = 55;
        int x3 = 103;
        int y1 = 9;
        int y2 = 50;
        int y3 = 92;

        GeneralPath line1 = new GeneralPath();
        GeneralPath line2 = new GeneralPath();

        // Adds diagonal lines.
        switch (style) {
            // Style 0 gives three parallel rising diagonals, for example from (9,92) to (103,9),
            // in line1, and three falling ones in line2, crossing the frame in a lattice.
            case 0: {
                line1.moveTo(x1, y2);
                line1.lineTo(x2, y1);
                line1.moveTo(x1, y3);
                line1.lineTo(x3, y1);
                line1.moveTo(x2, y3);
                line1.lineTo(x3, y2);

                line2.moveTo(x2, y1);
                line2.lineTo(x3, y2);
                line2.moveTo(x1, y1);
                line2.lineTo(x3, y3);
                line2.moveTo(x1, y2);
                line2.lineTo(x2, y3);
                break;
            }
            // Style 1 gives one corner-to-corner diagonal in each direction.
            case 1: {
                line1.moveTo(x1, y3);
                line1.lineTo(x3, y1);

                line2.moveTo(x1, y1);
                line2.lineTo(x3, y3);
                break;
            }
            // Style 2 gives each group two diagonals that span the full width but only half the
            // height, one for the upper half and one for the lower half.
            case 2: {
                line1.moveTo(x1, y2);
                line1.lineTo(x3, y1);
                line1.moveTo(x1, y3);
                line1.lineTo(x3, y2);
                line2.moveTo(x1, y1);
                line2.lineTo(x3, y2);
                line2.moveTo(x1, y2);
                line2.lineTo(x3, y3);
                break;
            }
            // Style 3 gives each group two diagonals that span the full height but only half the
            // width, one for each half.
            case 3: {
                line1.moveTo(x1, y3);
                line1.lineTo(x2, y1);
                line1.moveTo(x2, y3);
                line1.lineTo(x3, y1);
                line2.moveTo(x1, y1);
                line2.lineTo(x2, y3);
                line2.moveTo(x2, y1);
                line2.lineTo(x3, y3);
                break;
            }
        }
        // The horizontals and verticals are the same for every style; only entries 6 and 7 vary.
        lineShapes[0] = new Line2D.Float(x1, y1, x3, y1);
        lineShapes[1] = new Line2D.Float(x1, y2, x3, y2);
        lineShapes[2] = new Line2D.Float(x1, y3, x3, y3);
        lineShapes[3] = new Line2D.Float(x1, y1, x1, y3);
        lineShapes[4] = new Line2D.Float(x2, y1, x2, y3);
        lineShapes[5] = new Line2D.Float(x3, y1, x3, y3);
        lineShapes[6] = line1;
        lineShapes[7] = line2;
    }

    /**
     * Paints the preview area.
     */
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // The incoming stroke and color are saved here and restored at the end, so that painting
        // that continues on the same Graphics is not affected.
        Graphics2D g2d = GraphicsUtil.toGraphics2D(g);
        Stroke orgStroke = g2d.getStroke();
        Color orgColor = g2d.getColor();
        // Resets the background color.
        g2d.setColor(backgroundColor);
        // Uses the current component size rather than previewSize, so a panel stretched by its
        // layout is covered completely.
        g2d.fillRect(0, 0, getSize().width, getSize().height);
        // Draws the corner marks.
        g2d.setStroke(dashedStroke);
        g2d.setColor(borderColor);
        g2d.draw(borderShape);
        // Draws the grid lines.
        g2d.setStroke(thickStroke);
        g2d.setColor(gridColor);
        g2d.draw(gridShape);
        // Paints the shapes for the style.
        g2d.setColor(backgroundColor);
        switch (styleIndex) {
            case 0: {
                g2d.fill(topFillShape);
                g2d.fill(middleFillShape);
                g2d.fill(bottomFillShape);
                break;
            }
            case 1: {
                g2d.fill(sideTabShape);
                g2d.fill(endTabShape);
                break;
            }
            case 2: {
                g2d.fill(topFillShape);
                g2d.fill(endTabShape);
                break;
            }
            case 3: {
                g2d.fill(middleFillShape);
                g2d.fill(sideTabShape);
                break;
            }
        }
        // Draws the lines.
        drawCellBorders(g2d);

        g2d.setStroke(orgStroke);
        g2d.setColor(orgColor);
    }

    /**
     * Strokes each line shape that has a non-null BorderLine at the same index, using that entry's
     * own width, style and color.
     */
    private void drawCellBorders(Graphics2D g2d) {
        // draw cell border line.
        if (cellFormats == null) {
            return;
        }
        Color color = null;
        Stroke stroke = null;

        for (int i = 0; i < cellFormats.length; i++) {
            BorderLine borderLine = cellFormats[i];

            if (borderLine != null) {
                // A border with no line style or a zero width falls back to gray, drawn with
                // StrokeFactory at width 6 and style constant 0.
                if (borderLine.getLineStyle() == null
                        || borderLine.getWidth(null) == 0.0) {
                    // use default.
                    color = Color.GRAY;
                    stroke = StrokeFactory.createStroke(6f, 0);
                } else {

                    // The double width is narrowed to a float, and the line style is converted to
                    // the drawing constant that StrokeFactory expects.
                    stroke = StrokeFactory.createStroke((float) borderLine.getWidth(null), borderLine.getLineStyle()
                            .toDrawingConstantValue());
                    color = borderLine.getColor(document);
                }
                g2d.setColor(color);
                g2d.setStroke(stroke);
                // Shape i is drawn with format i, so position in cellFormats decides which border
                // line each format applies to.
                g2d.draw(lineShapes[i]);
            }
        }
    }

    /**
     * Resolves a color from the passed fill.
     * 
     * @return the resolved color.
     */
    private static Color resolveColor(DrawingColor fill, DrawingShape shape) {

        // A missing fill gives a white background.
        if (fill == null) {
            return Color.white;
        }

        switch (fill.getType()) {
            // Type 8 is resolved by the shape.
            case 8: {
                // Fill type 8 is resolved by the shape itself from the fill's value, not decoded
                // directly.
                return shape.toColor(fill.getValue());
            }
            default: {
                // Component index 2 becomes red, index 1 green and index 0 blue, so the components
                // are stored in reverse order.
                int[] color = DrawingColor.toComponents(fill.getValue());
                return new Color(color[2], color[1], color[0]);
            }
        }
    }

    /**
     * Returns the line shapes.
     * 
     * @return the line shapes.
     */
    public Shape[] getLineShapes() {
        // Returns the internal array itself, not a copy, and returns null until setStyle has run.
        return lineShapes;
    }

}
