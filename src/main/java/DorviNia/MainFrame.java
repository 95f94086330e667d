/*
 * Builds the main editor window: a name field, two combo boxes for calculator and document type,
 * and a body text area, with both text fields backed by custom character-set documents. Every edit
 * to either document, and every new combo selection, sets one shared modified flag that the
 * MODIFIED label mirrors. New, Open and Exit check that flag and offer to save first. Saving turns
 * both documents into byte arrays through textToAscii and passes them with the two combo indices
 * to HPFile.saveFile. Opening reverses this through HPFile.openFile and asciiToText. currentFile
 * holds the target of Save, and a null value sends Save to Save As.
 */
package DorviNia;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Startup order matters: the constructor shows the frame first, then requires acceptance of the
 * notice, and only then marks the status Ready.
 */
public class MainFrame extends JFrame 
{
    // Messages
    private final String aboutMessage = "DorviNia Proof of Concept Version\n\n" +
    "Creates and edits notes and programs from HP38/39/40G calculators.\n\n" +
    "This version is for EVALUATION ONLY and MUST NOT be used in a " +
    "critical environment.\n" + 
    "NO WARRANTY is given for this software being free of errors.\n\n" + 
    "By clicking I Agree below, you are stating that you accept these risks."; 
    private final String aboutTitle = "About DorviNia";
    private final String[] aboutOptions = { "I Agree", "Cancel" };
    /**
     * Index 1 preselects "Cancel", so pressing Enter on the startup dialog exits rather than
     * agrees.
     */
    private final int aboutDefault = 1;
    
    // Whether or not the file contents have changed from that on the disk
    private boolean modified = false;
    
    // The actual file currently used
    private java.io.File currentFile = null;
    
    private javax.swing.JMenuItem helpAboutItem;
    private javax.swing.JMenu fileMenu;
    private javax.swing.JMenuItem fileExit;
    private javax.swing.JComboBox calcCombo;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JMenuItem fileNewItem;
    private javax.swing.JComboBox typeCombo;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField nameField;
    private javax.swing.JSeparator fileSep1;
    private javax.swing.JSeparator fileSep0;
    private javax.swing.JMenuItem editInsertCharsItem;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JMenu viewMenu;
    private javax.swing.JMenuItem fileSaveAsItem;
    private javax.swing.JMenuItem fileOpenItem;
    private javax.swing.JLabel modLabel;
    private javax.swing.JMenuItem fileSaveItem;
    private javax.swing.JTextArea fileText;
    private javax.swing.JMenu editMenu;
    private javax.swing.JMenuItem viewFontItem;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JLabel statusBar;
    private javax.swing.JMenu helpMenu;

    /** Creates new form MainFrame */
    public MainFrame( ) 
    {
        super( "DorviNia Proof of Concept Version" );
        this.initComponents( );
        this.setLocationRelativeTo( null );

        // The frame is made visible before the agreement dialog so the dialog has an on-screen
        // parent to center over.
        this.show( );
        
        // Need some time for the GUI to refresh
        try { 
            Thread.currentThread( ).sleep( 1000 );
        } catch( InterruptedException ie ) {} 
        
        // Make sure the user agrees to the limitations of the software
        if( JOptionPane.showOptionDialog( 
                    this,
                    this.aboutMessage, 
                    this.aboutTitle, 
                    JOptionPane.YES_NO_OPTION, 
                    JOptionPane.WARNING_MESSAGE,
                    null, 
                    this.aboutOptions,
                    this.aboutOptions[ this.aboutDefault ] ) != 0 )
        {
            // Reached when the user picks Cancel (index 1) or closes the dialog (CLOSED_OPTION,
            // -1). Only index 0, "I Agree", lets construction continue.
            System.exit( 0 );
        }        
        
        this.statusBar.setText( "Ready." );
    }       

    /**
     * Creates every widget, wires its listeners and lays out three regions: name and combos to the
     * north, the scrolling body in the center, and the status bar with the MODIFIED label to the
     * south. The final pack sizes the window from these preferred sizes.
     */
    private void initComponents( ) {//GEN-BEGIN:initComponents
        jPanel1 = new javax.swing.JPanel( );
        nameLabel = new javax.swing.JLabel( );
        LimitedHPCharSetDocument lCharSetDoc = 
                new LimitedHPCharSetDocument( );
        // saveFile casts this field's document to HPCharSetDocument, so the name document must be
        // of that type or the cast fails.
        nameField = new javax.swing.JTextField( lCharSetDoc, "Untitled", 22 );
        String[] calcStrings = { "HP38G", "HP39G", "HP40G" };
        calcCombo = new javax.swing.JComboBox( calcStrings );
        String[] typeStrings = { "Note", "Program" };
        typeCombo = new javax.swing.JComboBox( typeStrings );
        jScrollPane1 = new javax.swing.JScrollPane( );
        HPCharSetDocument charSetDoc = 
                new HPCharSetDocument( );
        fileText = new javax.swing.JTextArea( charSetDoc );
        jPanel2 = new javax.swing.JPanel( );
        statusBar = new javax.swing.JLabel( );
        modLabel = new javax.swing.JLabel( );
        jMenuBar1 = new javax.swing.JMenuBar( );
        fileMenu = new javax.swing.JMenu( );
        fileNewItem = new javax.swing.JMenuItem( );
        fileOpenItem = new javax.swing.JMenuItem( );
        fileSep0 = new javax.swing.JSeparator( );
        fileSaveItem = new javax.swing.JMenuItem( );
        fileSaveAsItem = new javax.swing.JMenuItem( );
        fileSep1 = new javax.swing.JSeparator( );
        fileExit = new javax.swing.JMenuItem( );
        editMenu = new javax.swing.JMenu( );
        editInsertCharsItem = new javax.swing.JMenuItem( );
        viewMenu = new javax.swing.JMenu( );
        viewFontItem = new javax.swing.JMenuItem( );
        helpMenu = new javax.swing.JMenu( );
        helpAboutItem = new javax.swing.JMenuItem( );

        // The window's close button must not end the program directly. The listener below routes
        // it through exitProgram, which can prompt to save and can cancel the exit.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        nameLabel.setText("Name:");
        jPanel1.add(nameLabel);

        nameField.setColumns(20);
        // This text is set before the document listener is added below, so the initial "Untitled"
        // does not mark the file modified.
        nameField.setText("Untitled");
        nameField.setToolTipText( "Enter the name of the document here." );
        // Inserts, removals and attribute changes all mark the file modified. The setText calls in
        // openFile and newFile also fire these events, which is why those methods call
        // clearModified afterwards.
        lCharSetDoc.addDocumentListener( new DocumentListener( )
        {
            public void insertUpdate( DocumentEvent de )
            {
                setModified( );
            }
            
            public void removeUpdate( DocumentEvent de )
            {
                setModified( );
            }
            
            public void changedUpdate( DocumentEvent de )
            {
                setModified( );
            }
        });

        jPanel1.add(nameField);

        calcCombo.setMaximumRowCount(3);
        calcCombo.setToolTipText( "Select your calculator here." );
        calcCombo.addItemListener( new ItemListener( )
        {
            public void itemStateChanged( ItemEvent ie )
            {
                // A selection change fires one DESELECTED event for the old item and one SELECTED
                // event for the new one. Filtering on SELECTED calls setModified once per change.
                if( ie.getStateChange( ) == ie.SELECTED )
                {
                    setModified( );
                }
            }
        });

        jPanel1.add(calcCombo);

        typeCombo.setMaximumRowCount(3);
        typeCombo.setToolTipText( "Select your document type here." );
        typeCombo.addItemListener( new ItemListener( )
        {
            public void itemStateChanged( ItemEvent ie )
            {
                if( ie.getStateChange( ) == ie.SELECTED )
                {        
                    setModified( );
                }
            }
        });

        jPanel1.add(typeCombo);

        getContentPane().add(jPanel1, BorderLayout.NORTH);

        fileText.setColumns(40);
        fileText.setFont(new java.awt.Font("HPGCalc", java.awt.Font.PLAIN, 12));
        fileText.setRows(8);
        fileText.setToolTipText( "Enter the document content here." );
        fileText.setWrapStyleWord(true);
        // The listener is attached after the font and size settings, so only real content changes
        // set the flag.
        charSetDoc.addDocumentListener( new DocumentListener( )
        {
            public void insertUpdate( DocumentEvent de )
            {
                setModified( );
            }
            
            public void removeUpdate( DocumentEvent de )
            {
                setModified( );
            }
            
            public void changedUpdate( DocumentEvent de )
            {
                setModified( );
            }
        });

        jScrollPane1.setViewportView(fileText);

        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        jPanel2.setLayout(new java.awt.BorderLayout());

        statusBar.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        statusBar.setText("DorviNia");
        statusBar.setToolTipText( "The current status of the program " + 
                "is displayed here." );
        statusBar.setVerticalAlignment(SwingConstants.BOTTOM);
        statusBar.setBorder(new EtchedBorder( ));
        jPanel2.add(statusBar, BorderLayout.CENTER);

        // The label is always present. Its enabled state shows the flag, so it is drawn greyed out
        // while the file is unmodified.
        modLabel.setText("MODIFIED");
        modLabel.setEnabled(false);
        jPanel2.add(modLabel, BorderLayout.EAST);

        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        fileMenu.setMnemonic('F');
        fileMenu.setText("File");
        fileNewItem.setAccelerator( KeyStroke.getKeyStroke(
                KeyEvent.VK_N, 
                KeyEvent.CTRL_MASK ) );
        fileNewItem.setMnemonic('N');
        fileNewItem.setText("New");
        fileNewItem.addActionListener(new java.awt.event.ActionListener( ) {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fileNewItemActionPerformed(evt);
            }
        });

        fileMenu.add(fileNewItem);

        fileOpenItem.setAccelerator( KeyStroke.getKeyStroke(
                KeyEvent.VK_O, 
                KeyEvent.CTRL_MASK ) );
        fileOpenItem.setMnemonic('O');
        fileOpenItem.setText("Open...");
        fileOpenItem.addActionListener(new java.awt.event.ActionListener( ) {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fileOpenItemActionPerformed(evt);
            }
        });

        fileMenu.add(fileOpenItem);

        fileMenu.add(fileSep0);

        fileSaveItem.setAccelerator( KeyStroke.getKeyStroke(
                KeyEvent.VK_S, 
                KeyEvent.CTRL_MASK ) );
        fileSaveItem.setMnemonic('S');
        fileSaveItem.setText("Save");
        fileSaveItem.addActionListener(new java.awt.event.ActionListener( ) {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fileSaveItemActionPerformed(evt);
            }
        });

        fileMenu.add(fileSaveItem);

        fileSaveAsItem.setText("Save As...");
        fileSaveAsItem.addActionListener(new java.awt.event.ActionListener( ) {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fileSaveAsItemActionPerformed(evt);
            }
        });

        fileMenu.add(fileSaveAsItem);

        fileMenu.add(fileSep1);

        // Ctrl+X is bound to Exit, which runs the same save prompt as closing the window.
        fileExit.setAccelerator( KeyStroke.getKeyStroke(
                KeyEvent.VK_X, 
                KeyEvent.CTRL_MASK ) );
        fileExit.setMnemonic('x');
        fileExit.setText("Exit");
        fileExit.addActionListener(new java.awt.event.ActionListener( ) {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fileExitActionPerformed(evt);
            }
        });

        fileMenu.add(fileExit);

        jMenuBar1.add(fileMenu);

        editMenu.setMnemonic('E');
        editMenu.setText("Edit");
        editInsertCharsItem.setAccelerator( KeyStroke.getKeyStroke(
                KeyEvent.VK_I, 
                KeyEvent.CTRL_MASK ) );
        editInsertCharsItem.setMnemonic('I');
        editInsertCharsItem.setText("Insert Characters...");
        editInsertCharsItem.addActionListener(
                new java.awt.event.ActionListener( ) {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editInsertCharsItemActionPerformed(evt);
            }
        });

        editMenu.add(editInsertCharsItem);

        jMenuBar1.add(editMenu);

        viewMenu.setMnemonic('V');
        viewMenu.setText("View");
        viewFontItem.setAccelerator( KeyStroke.getKeyStroke(
                KeyEvent.VK_F, 
                KeyEvent.CTRL_MASK ) );
        viewFontItem.setMnemonic('o');
        viewFontItem.setText("Font...");
        viewFontItem.addActionListener(new java.awt.event.ActionListener( ) {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                viewFontItemActionPerformed(evt);
            }
        });

        viewMenu.add(viewFontItem);

        jMenuBar1.add(viewMenu);

        helpMenu.setMnemonic('H');
        helpMenu.setText("Help");
        // F1 with no modifier opens the About dialog.
        helpAboutItem.setAccelerator( KeyStroke.getKeyStroke(
                KeyEvent.VK_F1, 
                0 ) );
        helpAboutItem.setMnemonic('A');
        helpAboutItem.setText("About...");
        helpAboutItem.addActionListener(new java.awt.event.ActionListener( ) {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                helpAboutItemActionPerformed(evt);
            }
        });

        helpMenu.add(helpAboutItem);

        jMenuBar1.add(helpMenu);

        setJMenuBar(jMenuBar1);

        // Packing uses the text area's 40 columns by 8 rows to set the initial window size.
        pack();
    }//GEN-END:initComponents

    private void viewFontItemActionPerformed(
            java.awt.event.ActionEvent evt)//GEN-FIRST:event_viewFontItemActionPerformed
    {//GEN-HEADEREND:event_viewFontItemActionPerformed
        // The dialog is modal (true), so setVisible blocks until the user closes it.
        FontDialog fontDialog = new FontDialog( this, true );
        fontDialog.setFont( 
                this.fileText.getFont( ) );
        fontDialog.setVisible( true );
        if( fontDialog != null )
        {
            // A null font means no font was chosen, and both fields keep their current font. On a
            // non-null font, the name and body change together, and the window is repacked because
            // the new metrics change the preferred sizes.
            if( fontDialog.getFont( ) != null )
            {
                this.nameField.setFont( 
                        fontDialog.getFont( ) );
                this.fileText.setFont( 
                        fontDialog.getFont( ) );
                fontDialog.dispose( );
                fontDialog = null;
                this.pack( );
            }
        }
    }//GEN-LAST:event_viewFontItemActionPerformed

    private void editInsertCharsItemActionPerformed(
            java.awt.event.ActionEvent evt) {//GEN-FIRST:event_editInsertCharsItemActionPerformed
        // The modal dialog blocks until it is dismissed. getInserted is non-null only when OK was
        // pressed.
        SpecialCharsDialog insertDialog = 
                new SpecialCharsDialog( this, true );
        insertDialog.setVisible( true );
        if( insertDialog != null )
        {
            if( insertDialog.getInserted( ) != null )
            {
                // replaceSelection inserts at the caret, or replaces the selected text. It goes
                // through the document, so the document listener marks the file modified.
                this.fileText.replaceSelection( 
                        insertDialog.getInserted( ) );
            }
        }
    }//GEN-LAST:event_editInsertCharsItemActionPerformed

    private void fileSaveAsItemActionPerformed(
            java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fileSaveAsItemActionPerformed
        this.saveFileAs( );
    }//GEN-LAST:event_fileSaveAsItemActionPerformed

    private void fileSaveItemActionPerformed(
            java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fileSaveItemActionPerformed
        this.saveFile( );
    }//GEN-LAST:event_fileSaveItemActionPerformed

    private void fileOpenItemActionPerformed(
            java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fileOpenItemActionPerformed
        this.openFile( );
    }//GEN-LAST:event_fileOpenItemActionPerformed

    private void fileNewItemActionPerformed(
            java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fileNewItemActionPerformed
        this.newFile( );        
    }//GEN-LAST:event_fileNewItemActionPerformed

    private void helpAboutItemActionPerformed(
            java.awt.event.ActionEvent evt) {//GEN-FIRST:event_helpAboutItemActionPerformed
        // The result is ignored here, so choosing Cancel from Help > About does not exit the
        // program.
        JOptionPane.showOptionDialog( 
                    this,
                    this.aboutMessage, 
                    this.aboutTitle, 
                    JOptionPane.YES_NO_OPTION, 
                    JOptionPane.WARNING_MESSAGE,
                    null, 
                    this.aboutOptions,
                    this.aboutOptions[ this.aboutDefault ] );
    }//GEN-LAST:event_helpAboutItemActionPerformed

    private void fileExitActionPerformed(
            java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fileExitActionPerformed
        this.exitProgram( );
    }//GEN-LAST:event_fileExitActionPerformed

    /** Exit the Application */
    final void exitForm( java.awt.event.WindowEvent evt ) {//GEN-FIRST:event_exitForm
        // Close is DO_NOTHING_ON_CLOSE, so if exitProgram returns without exiting, the window
        // simply stays open.
        this.exitProgram( );
    }

    private void catchError( Exception e )
    {
        // Only reports the exception. Each caller decides for itself whether to return or carry on
        // after this call.
        new HPErrorFrame( e );
    }       
    
    /**
     * Answering Yes exits only if saving succeeds. No exits without saving. Cancel, or closing the
     * prompt, returns and leaves the program running.
     */
    private void exitProgram( )
    {
        int saveResponse = 0;

        if( this.modified )
        {        
            saveResponse = JOptionPane.showConfirmDialog( 
                    this,
                    "The current file has been changed.\n\n" +
                    "Do you want to save the changes?", 
                    "File Has Been Modified", 
                    JOptionPane.YES_NO_CANCEL_OPTION, 
                    JOptionPane.WARNING_MESSAGE );
            // CANCEL_OPTION and CLOSED_OPTION both fall into the default branch and abort.
            switch( saveResponse )
            {
                case JOptionPane.YES_OPTION:
                    if( !this.saveFile( ) ) return;
                    break;

                case JOptionPane.NO_OPTION:
                    break;

                default:
                    return;
            }            
        } 
        
        String nagMessage = "In return for trying this software, please e-mail me\n" +
                "with feature requests, bug reports, comments, or anything else.\n\n" +
                "E-mail me at:\n" +
                "author@mail.example\n" +
                "http://www.homepage.example/author\n\n" +
                "The finished version will not display this message.";
        String nagTitle = "Evaluation Notice";        
        // This modal notice is shown on every path that reaches the exit, after any save, and
        // blocks until it is dismissed.
        JOptionPane.showMessageDialog(
                this,
                nagMessage,
                nagTitle,
                JOptionPane.INFORMATION_MESSAGE );
        
        System.exit( 0 ); 
    }
    
    /**
     * Returns true only when a file was chosen, read and loaded into the window. It returns false
     * when the save prompt is cancelled, a pre-save fails, the chooser is dismissed, or the read
     * fails.
     */
    private boolean openFile( )
    {
        int saveResponse = 0;
        
        if( this.modified )
        {        
            saveResponse = JOptionPane.showConfirmDialog( 
                    this,
                    "The current file has been changed.\n\n" +
                    "Do you want to save the changes?", 
                    "File Has Been Modified", 
                    JOptionPane.YES_NO_CANCEL_OPTION, 
                    JOptionPane.WARNING_MESSAGE );
            // The switch follows the same Yes, No and Cancel rules as exitProgram, but returns
            // false instead of staying in the program.
            switch( saveResponse )
            {
                case JOptionPane.YES_OPTION:
                    if( !this.saveFile( ) ) return false;
                    break;

                case JOptionPane.NO_OPTION:
                    break;

                default:
                    return false;
            }            
        }
        
        JFileChooser openBox = new JFileChooser( );
        HPObject inputObject = null;
        Document doc = fileText.getDocument( );
        String name = "";
        String text = "";        
        if( openBox.showOpenDialog( this ) == JFileChooser.APPROVE_OPTION )
        {
            try {
                inputObject = HPFile.openFile( openBox.getSelectedFile( ) );
            } catch( java.io.FileNotFoundException fnfe )
            {
                // A missing file yields a fresh HPObject. Whether it gets loaded then depends only
                // on its success field in the check below.
                inputObject = new HPObject( );
            } catch( java.io.IOException ioe )
            {
                // After an IOException or SecurityException, inputObject stays null, so the
                // "Cannot Read File" message appears as well as the error frame.
                this.catchError( ioe );
            } catch( java.lang.SecurityException se )
            {
                this.catchError( se );
            }
            if( inputObject != null && inputObject.success )
            {
                this.currentFile = openBox.getSelectedFile( );
                // The stored name and contents bytes are converted back to display text by the
                // body document's asciiToText. The same conversion is then used for the name
                // field.
                name = ( (HPCharSetDocument)doc ).asciiToText( 
                        inputObject.name );
                this.nameField.setText( name );
                text = ( (HPCharSetDocument)doc ).asciiToText( 
                        inputObject.contents );
                this.fileText.setText( text );
                // The stored calc and type values are used directly as combo indices.
                // setSelectedIndex throws IllegalArgumentException for any value outside -1 to 2
                // for calc, or -1 to 1 for type.
                this.calcCombo.setSelectedIndex( inputObject.calc );
                this.typeCombo.setSelectedIndex( inputObject.type );
                // Must come last, because the setText and setSelectedIndex calls above have just
                // fired the listeners that set the flag.
                this.clearModified( ); 
            } else {
                JOptionPane.showMessageDialog(
                        this, 
                        "The selected file could not be opened.\n" + 
                        "Check that it exists, you can read it\n" + 
                        "and that it is a HP format file.",
                        "Cannot Read File",
                        JOptionPane.ERROR_MESSAGE );
                return false;
            }
        } else {
            return false;
        }
        
        return true;
    }
    
    /**
     * Returns true only when the contents reached disk. Without a currentFile it behaves exactly
     * like Save As.
     */
    private boolean saveFile( )
    {
        Document doc = null;
        byte[] name = null;
        byte[] text = null;
        
        if( this.currentFile == null ) return this.saveFileAs( );
        
        try {
            doc = this.nameField.getDocument( );
            // Converts the whole document, from offset 0 through getLength(), into the byte form
            // HPFile writes. The body text is converted the same way.
            name = ( (HPCharSetDocument)doc ).textToAscii( 
                    0, 
                    doc.getLength( ) );
            doc = this.fileText.getDocument( );
            text = ( (HPCharSetDocument)doc ).textToAscii( 
                    0, 
                    doc.getLength( ) );
        } catch( BadLocationException ble )
        {
            this.catchError( ble );
        }
        try {
            // The combo indices are written as they are. This mirrors openFile, which selects
            // combo entries from the calc and type values it reads back. A false result leaves the
            // flag set and shows an error.
            if( !HPFile.saveFile( 
                    this.currentFile,
                    name,
                    text,
                    this.calcCombo.getSelectedIndex( ),
                    this.typeCombo.getSelectedIndex( ) ) )
            {
                JOptionPane.showMessageDialog(
                        this, 
                        "The object could not be saved to the selected file.\n" + 
                        "Check you have permission to save and that the file " + 
                        "does not exist as read only.",
                        "Cannot Save File",
                        JOptionPane.ERROR_MESSAGE );
                return false;                
            } else {
                this.clearModified( );
            }
        } catch( java.io.IOException ioe )
        {
            this.catchError( ioe );
            return false;
        }
        
        return true;
    }
    
    /**
     * Prompts for a target every time. currentFile is replaced only after HPFile.saveFile reports
     * success, so a failed Save As keeps the previous target. A dismissed chooser or a failed
     * write returns false.
     */
    private boolean saveFileAs( )
    {
        Document doc = null;
        byte[] name = null;
        byte[] text = null;
        
        JFileChooser saveBox = new JFileChooser( );
        if( saveBox.showSaveDialog( this ) == JFileChooser.APPROVE_OPTION )
        {
            try {
                doc = this.nameField.getDocument( );
                name = ( (HPCharSetDocument)doc ).textToAscii( 
                        0, 
                        doc.getLength( ) );
                doc = this.fileText.getDocument( );
                text = ( (HPCharSetDocument)doc ).textToAscii( 
                        0, 
                        doc.getLength( ) );
            } catch( BadLocationException ble )
            {
                this.catchError( ble );
            }
            try {
                if( !HPFile.saveFile( 
                        saveBox.getSelectedFile( ),
                        name,
                        text,
                        this.calcCombo.getSelectedIndex( ),
                        this.typeCombo.getSelectedIndex( ) ) )
                {
                    return false;
                } else {
                    this.currentFile = saveBox.getSelectedFile( );
                    this.clearModified( );
                }
            } catch( java.io.IOException ioe )
            {
                this.catchError( ioe );
                return false;
            }
        } else {
            return false;
        }
        
        return true;
    }

    /** Clears the document */
    private boolean newFile( ) 
    {
        // Uses the same save prompt as exitProgram. A failed save or a Cancel leaves the current
        // document untouched and returns false.
        int saveResponse;
        if( this.modified )
        {        
            saveResponse = JOptionPane.showConfirmDialog( 
                    this,
                    "The current file has been changed.\n\n" +
                    "Do you want to save the changes?", 
                    "File Has Been Modified", 
                    JOptionPane.YES_NO_CANCEL_OPTION, 
                    JOptionPane.WARNING_MESSAGE );
            switch( saveResponse )
            {
                case JOptionPane.YES_OPTION:
                    if( !this.saveFile( ) ) return false;
                    break;

                case JOptionPane.NO_OPTION:
                    break;

                default:
                    return false;
            }            
        }
        // The calc and type combos keep their selections. Only the name, body and target file are
        // reset.
        this.nameField.setText( "Untitled" );
        this.fileText.setText( "" );
        this.currentFile = null;
        // Runs after the setText calls, whose document events have just set the flag.
        this.clearModified( ); 
        return true;
    }    
    
    /** Resets the modified flag. */
    private void clearModified( )
    {
        this.modified = false;
        // The disabled label shows that the window matches the last save or load.
        this.modLabel.setEnabled( false );
    }
    
    /** Sets the modified flag. */
    private void setModified( )
    {
        this.modified = true;
        // Called on every edit. Repeated calls simply leave the flag set.
        this.modLabel.setEnabled( true );
    }
    
    /**
    * @param args the command line arguments
    */
    public static void main( String args[] ) {
        try {
            // The whole constructor, including the agreement dialog, runs on the calling thread.
            // Any exception thrown while building the window is handed to HPErrorFrame.
            new MainFrame( );
        } catch( Exception e )
        {
            new HPErrorFrame( e, true );
        }
    }            
}
