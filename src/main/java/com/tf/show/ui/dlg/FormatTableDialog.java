package com.tf.show.ui.dlg;

import javax.swing.JDialog;

/**
 * The "Format Table" dialog that holds the table preview.
 */
public class FormatTableDialog extends JDialog {
}
