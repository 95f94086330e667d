/*
 * Checks that FontDialog returns the edited font after OK and null after Cancel. All steps run on
 * the event dispatch thread, and the dialogs are built non-modal so that they never block that
 * thread.
 */
package DorviNia;

import static org.junit.Assert.*;

import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JFrame;

import org.junit.Test;

public class FontDialogTest
{
    @Test
    public void chosenFontIsGivenAfterOKOnly( ) throws Throwable
    {
        Components.onEDT( ( ) -> {
            FontDialog dialog = new FontDialog( new JFrame( ), false );
            dialog.setFont( new Font( "Serif", Font.BOLD, 14 ) );
            // Combo boxes are found depth first in component order, so index 1 is the second one,
            // taken here as the size list; choosing "18" must change only the size, keeping family
            // and style.
            Components.find( dialog, JComboBox.class ).get( 1 ).setSelectedItem( "18" );
            Components.button( dialog, "OK" ).doClick( );
            assertEquals( new Font( "Serif", Font.BOLD, 18 ), dialog.getFont( ) );

            dialog = new FontDialog( new JFrame( ), false );
            dialog.setFont( new Font( "Serif", Font.BOLD, 14 ) );
            Components.button( dialog, "Cancel" ).doClick( );
            // A font was set before Cancel, yet the result is null, so getFont gives the chosen
            // font only once OK has been pressed.
            assertNull( dialog.getFont( ) );
        } );
    }
}
