package DorviNia;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * Finds the components of a window and answers its dialogs, as a user would
 */
class Components
{
    /** All components of the given type inside root */
    static <T> List<T> find( Container root, Class<T> type )
    {
        // Depth first: each child comes before its own descendants. Tests pick components by
        // index, so that order matters.
        List<T> found = new ArrayList<T>( );
        for( Component child : root.getComponents( ) )
        {
            if( type.isInstance( child ) ) found.add( type.cast( child ) );
            // Every Swing component is a Container, so this search reaches into all nested panels.
            if( child instanceof Container ) found.addAll( find( (Container)child, type ) );
        }
        return found;
    }

    /** The button with the given text inside root */
    static JButton button( Container root, String text )
    {
        for( JButton button : find( root, JButton.class ) )
        {
            // This returns the first match in search order. It returns null if nothing matches,
            // and a caller that then clicks throws NullPointerException.
            if( text.equals( button.getText( ) ) ) return button;
        }
        return null;
    }

    /** Runs the steps on the event dispatch thread, as the program's events run */
    static void onEDT( Runnable steps ) throws Throwable
    {
        try {
            SwingUtilities.invokeAndWait( steps );
        } catch( InvocationTargetException ite )
        {
            // Rethrowing the cause lets a failed assertion in the steps fail the test as itself,
            // not wrapped.
            throw ite.getCause( );
        }
    }

    /** Clicks the button of the dialog with the given title once it shows */
    static void answer( final String title, final String text )
    {
        whenShown( title, window -> button( window, text ).doClick( ) );
    }

    /** Picks the file in the file chooser dialog with the given title once it shows */
    static void choose( final String title, final File file )
    {
        whenShown( title, window -> {
            JFileChooser chooser = find( window, JFileChooser.class ).get( 0 );
            chooser.setSelectedFile( file );
            chooser.approveSelection( );
        } );
    }

    private static void whenShown( final String title, final Consumer<Window> action )
    {
        // This runs on its own thread because a modal dialog blocks the code that shows it. Set up
        // the answer before the step that opens the dialog.
        new Thread( ( ) -> {
            // 400 tries 50 ms apart is about 20 seconds. After that it gives up without a word and
            // nothing is clicked.
            for( int tries = 0; tries < 400; tries++ )
            {
                for( Window window : Window.getWindows( ) )
                {
                    if( window.isShowing( ) && window instanceof Dialog && 
                            title.equals( ( (Dialog)window ).getTitle( ) ) )
                    {
                        // JOptionPane clears its value once shown: act after that
                        pause( 500 );
                        // The action runs on the event dispatch thread, inside the modal dialog's
                        // own event loop. Only one matching dialog is answered, and then the
                        // thread ends.
                        SwingUtilities.invokeLater( ( ) -> action.accept( window ) );
                        return;
                    }
                }
                pause( 50 );
            }
        } ).start( );
    }

    private static void pause( int millis )
    {
        try { 
            Thread.sleep( millis );
        } catch( InterruptedException ie ) {} 
    }
}
