/*
 * Checks the special characters dialog, built non-modal on the event dispatch thread. Clicked
 * characters are collected in click order and returned after OK; after Cancel, null is returned.
 */
package DorviNia;

import static org.junit.Assert.*;

import java.awt.Container;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.junit.Test;

public class SpecialCharsDialogTest
{
    @Test
    public void clickedCharactersAreInsertedAfterOKOnly( ) throws Throwable
    {
        Components.onEDT( ( ) -> {
            SpecialCharsDialog dialog = new SpecialCharsDialog( new JFrame( ), false );
            List<JButton> chars = charButtons( dialog );
            // The grid holds 156 character buttons; the indexes below depend on their order.
            assertEquals( 156, chars.size( ) );
            assertEquals( "Less-Than Or Equal To", chars.get( 3 ).getToolTipText( ) );
            chars.get( 3 ).doClick( );
            // Clicking index 3 and then index 23 gives ≤ followed by Σ, so the inserted text keeps
            // the order of the clicks.
            chars.get( 23 ).doClick( );
            Components.button( dialog, "OK" ).doClick( );
            assertEquals( "\u2264\u03A3", dialog.getInserted( ) );

            dialog = new SpecialCharsDialog( new JFrame( ), false );
            charButtons( dialog ).get( 5 ).doClick( );
            Components.button( dialog, "Cancel" ).doClick( );
            // A character was clicked before Cancel, yet the result is null.
            assertNull( dialog.getInserted( ) );
        } );
    }

    /** The buttons of the special characters grid */
    private List<JButton> charButtons( SpecialCharsDialog dialog )
    {
        // Only the view inside the first scroll pane is searched, so OK, Cancel and any other
        // buttons are left out of the count.
        JScrollPane grid = Components.find( dialog, JScrollPane.class ).get( 0 );
        // The cast is needed because the viewport gives its view as a Component, and find searches
        // a Container.
        return Components.find( (Container)grid.getViewport( ).getView( ), JButton.class );
    }
}
