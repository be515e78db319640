/*
 * Builds a light yellow shape fill, a four-color scheme and eight cell border lines, then shows
 * them in the table format preview inside its dialog on the Swing event thread.
 */
import com.tf.drawing.DrawingColor;
import com.tf.drawing.DrawingShape;
import com.tf.show.ui.dlg.FormatTableDialog;
import com.tf.show.ui.dlg.FormatTablePreviewArea;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.context.BorderLine;
import com.tf.showviewer.doc.beltran.context.LineStyle;

import java.awt.Color;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Opens the table format preview in its dialog; the first argument is the style index (0 to 3).
 */
public class FormatTablePreviewExample {

    /**
     * Shows the dialog; closing it ends the program.
     * 
     * @param args the style index, 0 when none is given.
     */
    public static void main(String[] args) {
        // A non-numeric argument makes parseInt throw before any window opens.
        int styleIndex = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        // The shape and the document share this scheme, so type-8 colors pick from it by index: 0
        // black, 1 white, 2 green, 3 orange.
        Color[] scheme = { Color.BLACK, Color.WHITE, new Color(0, 128, 0), Color.ORANGE };
        DrawingShape shape = new DrawingShape(scheme);
        shape.getFormat().getFillFormat().setColor(new DrawingColor(new Color(255, 255, 204)));
        Beltran doc = new Beltran(scheme);
        // The three type-8 entries resolve through the document's scheme to green, orange and
        // black. One entry has no line style, and one is null.
        BorderLine[] borders = {
                new BorderLine(LineStyle.SOLID, 2, new DrawingColor(Color.BLUE)),
                new BorderLine(LineStyle.DASH, 2, new DrawingColor(Color.RED)),
                new BorderLine(LineStyle.DOT, 2, new DrawingColor(8, 2)),
                new BorderLine(null, 2, new DrawingColor(Color.BLUE)),
                null,
                new BorderLine(LineStyle.DASH_DOT, 2, new DrawingColor(8, 3)),
                new BorderLine(LineStyle.DASH_DOT_DOT, 1, new DrawingColor(Color.MAGENTA)),
                new BorderLine(LineStyle.SOLID, 1, new DrawingColor(8, 0)) };
        // The components are built and shown on the event dispatch thread after main has returned.
        SwingUtilities.invokeLater(() -> {
            FormatTableDialog dialog = new FormatTableDialog();
            FormatTablePreviewArea preview = new FormatTablePreviewArea(dialog);
            preview.setStyle(styleIndex, shape, doc);
            preview.setCellFormats(borders);
            dialog.add(preview);
            // Disposing rather than hiding lets the program end once this only window closes.
            dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            dialog.pack();
            dialog.setVisible(true);
        });
    }
}
