package DorviNia;

import static org.junit.Assert.*;

import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

public class MainFrameTest
{
    @Test( timeout = 60000 )
    public void agreedEditorEditsStartsNewAndStaysOpenWhenExitIsCancelled( ) throws Throwable
    {
        Components.answer( "About DorviNia", "I Agree" );
        final MainFrame frame = new MainFrame( );
        Components.onEDT( ( ) -> {
            JLabel statusBar = Components.find( frame, JLabel.class ).get( 1 );
            JLabel modLabel = Components.find( frame, JLabel.class ).get( 2 );
            JTextField nameField = Components.find( frame, JTextField.class ).get( 0 );
            JTextArea fileText = Components.find( frame, JTextArea.class ).get( 0 );
            assertEquals( "Ready.", statusBar.getText( ) );
            assertFalse( modLabel.isEnabled( ) );

            nameField.setText( "NOTE1" );
            fileText.setText( "x\u2264y" );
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
            assertTrue( frame.isVisible( ) );
        } );
    }
}
