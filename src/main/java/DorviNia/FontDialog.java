/*
 * A dialog for choosing a font family, style and size. A caller can preselect a font with setFont,
 * show the dialog, and then read the choice with getFont. The okPressed flag links the two steps:
 * only the OK button sets it, so Cancel or closing the window makes getFont return null. OK only
 * hides the dialog, while Cancel and window closing also dispose it.
 */
package DorviNia;

import java.awt.Font;
import java.awt.GraphicsEnvironment;

import javax.swing.JDialog;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

public class FontDialog extends JDialog 
{
    /**
     * Set to true only by the OK handler and never reset, so after one OK a later read still
     * builds a font from whatever is selected at that time.
     */
    private boolean okPressed = false;
    
    private javax.swing.JPanel topPanel;
    private javax.swing.JButton okButton;
    private javax.swing.JPanel bottomPanel;
    private javax.swing.JLabel styleLabel;
    private javax.swing.JComboBox styleCombo;
    private javax.swing.JLabel sizeLabel;
    private javax.swing.JComboBox sizeCombo;
    private javax.swing.JButton cancelButton;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JList familyList;

    /** Creates new form FontDialog */
    public FontDialog( java.awt.Frame parent, boolean modal ) 
    {
        super( parent, "Font", modal );
        this.initComponents( );
        this.setResizable( false );
        // Centering uses the size that pack computed inside initComponents, so this call has to
        // come after it.
        this.setLocationRelativeTo( parent );
    }

    private void initComponents( )
    {
        bottomPanel = new javax.swing.JPanel( );
        okButton = new javax.swing.JButton( );
        cancelButton = new javax.swing.JButton( );
        topPanel = new javax.swing.JPanel( );
        styleLabel = new javax.swing.JLabel( );
        // The order matters because getFont and setFont use the list index as the Font style
        // value: 0 is PLAIN, 1 is BOLD, 2 is ITALIC and 3 is BOLD with ITALIC.
        String[] styleStrings = { "Plain", "Bold", "Italic", "Bold Italic" };
        styleCombo = new javax.swing.JComboBox( styleStrings );
        sizeLabel = new javax.swing.JLabel( );
        // Every entry must parse as an integer, because getFont turns the selected entry into the
        // point size with Integer.parseInt.
        String[] sizeStrings = { "8", "9", "10", "11", "12", "14", "16", 
                "18", "20", "24", "28", "36" };
        sizeCombo = new javax.swing.JComboBox( sizeStrings );
        jScrollPane1 = new javax.swing.JScrollPane( );
        // The list holds the font family names installed on the local machine, so its contents
        // vary between systems.
        familyList = new javax.swing.JList( GraphicsEnvironment
                .getLocalGraphicsEnvironment( ).getAvailableFontFamilyNames( ) );

        // Closing the window takes the same path as Cancel, so okPressed stays false.
        addWindowListener(new java.awt.event.WindowAdapter( ) {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        okButton.setMnemonic('O');
        okButton.setText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener( )
        {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        bottomPanel.add(okButton);

        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        // This keeps the Cancel button from becoming the dialog's default button.
        cancelButton.setDefaultCapable(false);
        cancelButton.addActionListener(
                new java.awt.event.ActionListener( ) {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        bottomPanel.add(cancelButton);

        getContentPane().add(bottomPanel, java.awt.BorderLayout.SOUTH);

        styleLabel.setText("Style:");
        topPanel.add(styleLabel);

        topPanel.add(styleCombo);

        sizeLabel.setText("Size:");
        topPanel.add(sizeLabel);

        topPanel.add(sizeCombo);

        getContentPane().add(topPanel, java.awt.BorderLayout.NORTH);

        jScrollPane1.setViewportBorder(
                new TitledBorder( "Font" ));

        // Only one family can be selected, because getFont reads a single selected value.
        familyList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        familyList.setVisibleRowCount(8);

        jScrollPane1.setViewportView(familyList);

        getContentPane( ).add(jScrollPane1, java.awt.BorderLayout.CENTER);

        pack( );
    }

    private void cancelButtonActionPerformed(
            java.awt.event.ActionEvent evt)
    {
        this.setVisible( false );
        this.dispose( );
    }

    private void okButtonActionPerformed(
            java.awt.event.ActionEvent evt)
    {
        // The dialog is hidden but not disposed, so its selections can still be read afterwards.
        this.setVisible( false );
        this.okPressed = true;
    }

    /** Closes the dialog */
    final void closeDialog( java.awt.event.WindowEvent evt ) 
    {
        this.setVisible( false );
        this.dispose( );
    }

    /** Selects the family, style and size of the given font */
    public void setFont( Font font )
    {
        this.familyList.setSelectedValue( font.getFamily( ), true );
        // Font.getStyle returns a value from 0 to 3, and that value is used directly as the style
        // combo index.
        this.styleCombo.setSelectedIndex( font.getStyle( ) );
        // The size is matched as text, so a size such as 13 that is not in the list leaves the
        // current selection unchanged on this non-editable combo.
        this.sizeCombo.setSelectedItem( String.valueOf( font.getSize( ) ) );
    }

    /** The chosen font, or null if the dialog was not closed with OK */
    public Font getFont( )
    {
        // For example, family "Serif", style index 1 and size "14" give a bold 14-point Serif
        // font, but only after OK was pressed.
        return this.okPressed ? new Font( 
                (String)this.familyList.getSelectedValue( ), 
                this.styleCombo.getSelectedIndex( ), 
                Integer.parseInt( (String)this.sizeCombo.getSelectedItem( ) ) ) : null;
    }
}
