/*
 * Checks how the HP text documents treat typed text: characters outside the HP set are dropped,
 * and the limited document refuses text beyond its length.
 */
package DorviNia;

import static org.junit.Assert.*;

import org.junit.Test;

public class HPCharSetDocumentTest
{
    @Test
    public void textKeepsOnlyHPCharacters( ) throws Exception
    {
        HPCharSetDocument doc = new HPCharSetDocument( );
        doc.insertString( 0, "a\u20ACb\u2713c", null ); // Euro and check mark are not HP
        assertEquals( "abc", doc.getText( 0, doc.getLength( ) ) );
    }

    @Test
    public void nameRefusesInsertPastTwentyTwoCharacters( ) throws Exception
    {
        LimitedHPCharSetDocument doc = new LimitedHPCharSetDocument( );
        doc.insertString( 0, "ABCDEFGHIJKLMNOPQRSTUV", null );
        // The document already holds exactly 22 characters, so inserting at its end is dropped
        // whole, without an exception and without cutting the earlier text.
        doc.insertString( 22, "W", null );
        assertEquals( "ABCDEFGHIJKLMNOPQRSTUV", doc.getText( 0, doc.getLength( ) ) );
    }

    @Test
    public void ellipsisAndMediumShadeKeepTheirOwnBytes( ) throws Exception
    {
        HPCharSetDocument doc = new HPCharSetDocument( );
        doc.insertString( 0, "\u2026\u2592", null ); // Horizontal Ellipsis, Medium Shade
        byte[] ascii = doc.textToAscii( 0, doc.getLength( ) );
        assertArrayEquals( new byte[] { 0x1F, 0x7F }, ascii );
        // Reading the bytes back must give the same two characters, so the mapping holds both ways
        // for these bytes.
        assertEquals( "\u2026\u2592", doc.asciiToText( ascii ) );
    }
}
