/*
 * Drives the main window as a user would. The test reads its status and modified labels, edits the
 * name and text, and uses the File menu and window closing. Each dialog answer is set up before
 * the action that opens the dialog, since the click blocks until the dialog is answered. It then
 * checks that the changes are discarded only on "No", and kept on Cancel or when a save fails.
 */
package DorviNia;

import static org.junit.Assert.*;

import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainFrameTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder( );

    @Test( timeout = 60000 )
    public void agreedEditorEditsStartsNewAndKeepsChangesWhenExitIsCancelledOrSavingFails( ) throws Throwable
    {
        // This is set up before the frame is built, so the click happens whenever the About dialog
        // shows.
        Components.answer( "About DorviNia", "I Agree" );
        final MainFrame frame = new MainFrame( );
        // The file sits in a new folder of its own, so the folder can be removed later to make the
        // save fail.
        final File saved = new File( folder.newFolder( ), "NOTE1.txt" );
        Components.onEDT( ( ) -> {
            // Labels are taken by the order in which they are found: index 1 is the status bar and
            // index 2 is the mark that is enabled while the text has unsaved changes.
            JLabel statusBar = Components.find( frame, JLabel.class ).get( 1 );
            JLabel modLabel = Components.find( frame, JLabel.class ).get( 2 );
            JTextField nameField = Components.find( frame, JTextField.class ).get( 0 );
            JTextArea fileText = Components.find( frame, JTextArea.class ).get( 0 );
            assertEquals( "Ready.", statusBar.getText( ) );
            assertFalse( modLabel.isEnabled( ) );

            nameField.setText( "NOTE1" );
            fileText.setText( "x\u2264y" );
            // Editing the text is enough to enable the modified mark.
            assertTrue( modLabel.isEnabled( ) );

            // File > New, not saving the changes
            Components.answer( "File Has Been Modified", "No" );
            frame.getJMenuBar( ).getMenu( 0 ).getItem( 0 ).doClick( );
            assertEquals( "Untitled", nameField.getText( ) );
            assertEquals( "", fileText.getText( ) );
            assertFalse( modLabel.isEnabled( ) );

            // Closing the window, then Cancel at the save question
            fileText.setText( "x" );
            Components.answer( "File Has Been Modified", "Cancel" );
            frame.dispatchEvent( new WindowEvent( frame, WindowEvent.WINDOW_CLOSING ) );
            // Cancel at the save question leaves the window open and the edits in place.
            assertTrue( frame.isVisible( ) );

            // New, saving as a file in a folder that is not there: the changes stay
            Components.answer( "File Has Been Modified", "Yes" );
            // The folder "gone" is never created, so the save that follows the "Yes" fails and New
            // must not clear the text.
            Components.choose( "Save", new File( saved.getParentFile( ), "gone/NOTE1.txt" ) );
            frame.getJMenuBar( ).getMenu( 0 ).getItem( 0 ).doClick( );
            assertEquals( "x", fileText.getText( ) );
            assertTrue( modLabel.isEnabled( ) );

            // New, saving again to a file whose folder has since gone: the changes stay
            Components.choose( "Save", saved );
            // After the Save chooser names the file, the save succeeds and the modified mark turns
            // off.
            frame.getJMenuBar( ).getMenu( 0 ).getItem( 4 ).doClick( );
            assertFalse( modLabel.isEnabled( ) );
            fileText.setText( "y" );
            // The folder can only be deleted once it is empty, so the file goes first.
            assertTrue( saved.delete( ) && saved.getParentFile( ).delete( ) );
            // No Save chooser is set up here, so the save goes to the file saved before, whose
            // folder no longer exists.
            Components.answer( "File Has Been Modified", "Yes" );
            frame.getJMenuBar( ).getMenu( 0 ).getItem( 0 ).doClick( );
            assertEquals( "y", fileText.getText( ) );
            assertTrue( modLabel.isEnabled( ) );
        } );
    }
}
