package DorviNia;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * HPCharSetDocument is a PlainDocument which can only be populated with characters included in HPCharSet.
 */
public class HPCharSetDocument extends PlainDocument 
{
	 HPCharSet charSet = new HPCharSet(); // HP Character set to use
	
	/**
	 * Inserts string if it contains only valid HP characters
	 */
	public void insertString(int offset, String newContents, AttributeSet attributes) throws BadLocationException
    {
		// Invalid characters are dropped one by one rather than rejecting the whole insert, so an
		// all-invalid string inserts nothing.
		String validContents = ""; // Remove invalid characters from newContents
		
		for (int i = 0; i < newContents.length(); i++)
		{
			if (charSet.inCharSet(newContents.charAt(i)))
				validContents = validContents + String.valueOf(newContents.charAt(i));
		}
		
		super.insertString(offset, validContents, attributes);
    }
    
    /**
	 * Convert ascii to document contents
	 */
	public String asciiToText(byte[] asciiBytes)
	{
		String contents = ""; // String to hold result
		boolean special = false; // Are we on a special character?
		int specialLength = 0; // Length of the special character
		byte[] tempChar = null; // Byte array to hold the special character from asciiBytes
		
		for ( int i = 0; i < asciiBytes.length; i++ )
		{
			// A backslash starts an escape. Following bytes are added to it until convertIn on the
			// whole sequence gives a nonzero char. An escape still open at the end of input adds
			// nothing.
			if ( !special && asciiBytes[i] == '\\' ) // Check for an opening backslash
			{
				special = true;
				specialLength = 1;
			} else if (special) { // If we are on a special character
				specialLength++;
				
				tempChar = new byte[specialLength];
				// Copy from the backslash onwards: backslash at 4, i = 6, specialLength = 3 copies
				// bytes 4..6.
				System.arraycopy( asciiBytes, i - (specialLength - 1), tempChar, 0, specialLength );
				char testChar = charSet.convertIn(tempChar);
				
				if (testChar != 0) // Stop when we have a code
				{
					special = false;
					contents += String.valueOf(testChar); // Append result
				} // end of if
			} else {
				contents += String.valueOf(charSet.convertIn(asciiBytes[i])); // Append result
			} // end of if
		} // end of loop
		
		return contents;
	}
	
	/**
	 * Convert document contents from offset into ascii
	 */
	public byte[] textToAscii(int offset, int length) throws BadLocationException
	{
		String contents = getText(offset, length);
		int asciiLength = 0;
		
		for (int i = 0; i < contents.length(); i++)
		{
			// First pass sizes the output once. preconvert(c) must equal convert(c).length, or the
			// copy below runs past the array.
			asciiLength += charSet.preconvert(contents.charAt(i));
		}
		
		byte[] asciiBytes = new byte[asciiLength];
		byte[] asciiChar = null;
		
		int pos = 0;
		
		for (int i = 0; i < contents.length() && pos < asciiLength; i++)
		{
			asciiChar = charSet.convert(contents.charAt(i));
			System.arraycopy(asciiChar, 0, asciiBytes, pos, asciiChar.length);
			pos += asciiChar.length;
		}

		return asciiBytes;
	}

}
