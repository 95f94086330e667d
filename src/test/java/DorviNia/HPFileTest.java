/*
 * Writes HP text files into a temporary folder and reads them back. The first test checks the
 * exact bytes written and the fields that openFile recovers. The second test checks that each
 * broken header makes openFile report failure.
 */
package DorviNia;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HPFileTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder( );

    @Test
    public void savedFileOpensWithItsNameContentsCalculatorAndType( ) throws Exception
    {
        HPCharSetDocument doc = new HPCharSetDocument( );
        doc.insertString( 0, "A\u2264B \u03A3", null ); // A<=B Sigma
        File file = folder.newFile( );

        // HP40G (2) Program (1), written as an HP39G file
        assertTrue( HPFile.saveFile( file, HPChar.asciiToByte( "PROG1" ), 
                doc.textToAscii( 0, doc.getLength( ) ), 2, 1 ) );
        // The bytes are read as ISO-8859-1, one character per byte, so the expected text shows
        // each byte; ≤ and Σ are stored as the backslash sequences shown, not as raw bytes.
        assertEquals( "HP39AscD 5 PROG1A\\<=B \\GS", 
                new String( Files.readAllBytes( file.toPath( ) ), "ISO-8859-1" ) );

        HPObject object = HPFile.openFile( file );
        assertTrue( object.success );
        assertEquals( "PROG1", doc.asciiToText( object.name ) );
        assertEquals( "A\u2264B \u03A3", doc.asciiToText( object.contents ) );
        // The calculator read back is 1, although saveFile was given 2; the test fixes that
        // pairing as the expected result.
        assertEquals( 1, object.calc );
        assertEquals( 1, object.type );
    }

    @Test
    public void filesNotInHPFormatAreRefused( ) throws Exception
    {
        // Each string breaks the format in one way, named beside it, and otherwise matches the
        // others.
        String[] notHPFiles = { 
                "XP38AscC 1 Ntext", // header
                "HP37AscC 1 Ntext", // calculator
                "HP38TxtC 1 Ntext", // not Asc
                "HP38AscE 1 Ntext", // type
                "HP38AscC 1 N" };   // no contents
        for( String contents : notHPFiles )
        {
            // A new file for each case keeps the cases apart.
            File file = folder.newFile( );
            Files.write( file.toPath( ), contents.getBytes( "ISO-8859-1" ) );
            // The contents serve as the message, so a failing assertion shows which case was
            // accepted.
            assertFalse( contents, HPFile.openFile( file ).success );
        }
    }
}
