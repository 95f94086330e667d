/*
 * A modal picker that builds a string of special characters. Clicking a grid button appends that
 * button's character to an editable text field. The grid gets one button for each non-null entry
 * in the charSet of the field's own HPCharSetDocument, sixteen to a row. OK hides the dialog and
 * makes getInserted return the field's text. Cancel or closing the window disposes the dialog and
 * leaves getInserted returning null. Callers show it modally and read getInserted once
 * setVisible(true) returns.
 */
package DorviNia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.border.TitledBorder;

public class SpecialCharsDialog extends JDialog 
{
    /**
     * Set only by the OK button. Cancel and the window's close button leave it false.
     */
    private boolean okPressed = false;
    
    private javax.swing.JPanel topPanel;
    private javax.swing.JButton okButton;
    private javax.swing.JPanel bottomPanel;
    private javax.swing.JLabel insertLabel;
    private javax.swing.JButton cancelButton;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField copyTextField;
    private javax.swing.JPanel charPanel;

    /** Creates new form SpecialCharsDialog */
    public SpecialCharsDialog( java.awt.Frame parent, boolean modal ) 
    {
        super( parent, "Insert Special Characters", modal );
        this.initComponents( );        
        this.initCharSetGrid( );
        this.pack( );
        this.setResizable( false );
        // The dialog is centered only over a parent whose class name ends in "MainFrame". Any
        // other parent, such as the bare JFrame from main, leaves the default position.
        if( parent.getClass( ).getName( ).endsWith( "MainFrame" ) )
        {
            this.setLocationRelativeTo( parent );
        }
    }

    private void initComponents( ) //GEN-BEGIN:initComponents
    {
        bottomPanel = new javax.swing.JPanel( );
        okButton = new javax.swing.JButton( );
        cancelButton = new javax.swing.JButton( );
        topPanel = new javax.swing.JPanel( );
        insertLabel = new javax.swing.JLabel( );
        HPCharSetDocument charSetDoc = new HPCharSetDocument( );
        // initCharSetGrid casts this field's document back to HPCharSetDocument to read its
        // charSet, so the two must stay the same type.
        copyTextField = new javax.swing.JTextField( charSetDoc, "", 20 );
        jScrollPane1 = new javax.swing.JScrollPane( );
        charPanel = new javax.swing.JPanel( );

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
        // Cancel can never become the root pane's default button, so Enter does not trigger it.
        cancelButton.setDefaultCapable(false);
        cancelButton.addActionListener(
                new java.awt.event.ActionListener( ) {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        bottomPanel.add(cancelButton);

        getContentPane().add(bottomPanel, java.awt.BorderLayout.SOUTH);

        insertLabel.setText("Insert Text:");
        topPanel.add(insertLabel);

        copyTextField.setColumns(20);
        topPanel.add(copyTextField);

        getContentPane().add(topPanel, java.awt.BorderLayout.NORTH);

        jScrollPane1.setHorizontalScrollBarPolicy(
                javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane1.setViewportBorder(
                new TitledBorder( "Special Characters" ));

        // With zero rows and sixteen columns, rows grow as buttons are added. For example, 40
        // buttons fill 3 rows, with 8 in the last one.
        charPanel.setLayout(
                new java.awt.GridLayout(0, 16));

        jScrollPane1.setViewportView(charPanel);

        getContentPane( ).add(jScrollPane1, java.awt.BorderLayout.CENTER);

        pack( );
    }//GEN-END:initComponents

    private void cancelButtonActionPerformed(
            java.awt.event.ActionEvent evt) //GEN-FIRST:event_cancelButtonActionPerformed
    {//GEN-HEADEREND:event_cancelButtonActionPerformed
        this.setVisible( false );
        this.dispose( );
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void okButtonActionPerformed(
            java.awt.event.ActionEvent evt) //GEN-FIRST:event_okButtonActionPerformed
    {//GEN-HEADEREND:event_okButtonActionPerformed
        // The dialog is hidden but not disposed, so the caller can still read the text field
        // through getInserted.
        this.setVisible( false );
        this.okPressed = true;
    }//GEN-LAST:event_okButtonActionPerformed

    /** Closes the dialog */
    final void closeDialog( java.awt.event.WindowEvent evt ) 
    {
        this.setVisible( false );
        this.dispose( );
    }

    private void initCharSetGrid( ) 
    {
        HPCharSetDocument charSetDoc = (HPCharSetDocument)this.copyTextField.getDocument( );
        HPChar currentChar = null;
        JButton charButton = null;
        int nextPosition = 0;        
        
        this.charPanel.setLayout( new java.awt.GridLayout( 
                0, 
                16 ) );
        // The loop walks every position from 0 to getNumberChars(false) - 1, and the inner loop
        // skips positions with no special character. For example, with 4 positions holding null,
        // A, null, null: the first pass reads positions 0 and 1 and makes a button for A. The
        // second pass reads 2 and 3, stops at the limit with a null, and adds nothing.
        while( nextPosition < charSetDoc.charSet.getNumberChars( false ) )
        {
            // Skip positions that have no special character
            do {
                currentChar = charSetDoc.charSet.getSpecialChar( nextPosition++ );
            } while( ( nextPosition != 
                    charSetDoc.charSet.getNumberChars( false ) ) && 
                    ( currentChar == null ) );
            if( currentChar != null )
            {
                charButton = new JButton( 
                        new Character( currentChar.getUnicode( ) ).toString( ) );
                charButton.setToolTipText( 
                        currentChar.getDescription( ) );
                charButton.setBackground( 
                        java.awt.Color.WHITE );
                charButton.setBorder( 
                        BorderFactory.createEmptyBorder( ) );
                charButton.addActionListener( new ActionListener( )
                {
                    public void actionPerformed( ActionEvent ae )
                    {
                        // The listener reads the clicked button's own label through getSource.
                        // Each click appends exactly that character to whatever is already typed.
                        copyTextField.setText(
                                copyTextField.getText( ) + 
                                ( (JButton)ae.getSource( ) ).getText( ) );
                    }
                });
                this.charPanel.add( charButton );
            }
        }
    }    
    
    public String getInserted( )
    {
        // Returns null unless OK was pressed, which is how MainFrame tells a cancel apart from an
        // empty insertion.
        return this.okPressed ? this.copyTextField.getText( ) : null;
    }    
    
    /**
    * @param args the command line arguments
    */
    public static void main( String args[] ) 
    {
        // A standalone launch with a throwaway parent frame. That parent is not a MainFrame, so
        // the dialog is not centered.
        new SpecialCharsDialog( new javax.swing.JFrame( ), true ).show( );
    }                          
}
