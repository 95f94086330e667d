package DorviNia;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class LimitedHPCharSetDocument extends HPCharSetDocument
{
    /**
     * The limit counts characters in the document, not the bytes textToAscii produces.
     */
    private int charLimit = 22; // Number of characters allowed
    
    /**
	 * Insert string if it only contains valid HP-Characters and document would not be too long
	 */
	public void insertString(int offset, String newContents, AttributeSet attributes) throws BadLocationException
    {
		// An insert that would pass the limit is dropped whole, not cut short. The check counts
		// characters before invalid ones are removed.
		if (getLength() + newContents.length() <= charLimit)
			super.insertString(offset, newContents, attributes);
    }

}
