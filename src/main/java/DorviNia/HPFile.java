package DorviNia;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Read and write HP calculator files.
 */
public class HPFile 
{
	/** Bytes that specify a header in the file */
	private final static byte[] validHeader =
	{
		72,
		80,
		51
	};
	
	/** Bytes that specify ASC type */
	private final static byte[] validAsc =
	{
		65,
		115,
		99
	};
	
	/**
	 * Close a file
	 */
	private static void closeFile(BufferedOutputStream outFile) throws IOException
	{
		outFile.close();
	}
	
	/**
	 * Close a file
	 */
	private static void closeFile(BufferedInputStream inFile) throws IOException
	{
		inFile.close();
	}
	
	/**
	 * Check that the validHeader is at the current position in inFile
	 */
	private static boolean isValidHeader(BufferedInputStream inFile) throws IOException
	{
		// Read header
			 // Buffer to hold header
			byte[] testHeader = new byte[validHeader.length];
		
			// Read header in
			inFile.read(testHeader, 0, validHeader.length);
		
			// Test header
			for ( int i = 0; i < validHeader.length; i++ )
			{
				// A short read leaves zero bytes in the buffer, which fail this comparison.
				if (testHeader[i] != validHeader[i]) return false;
			}
		
		return true; // If we haven't returned false
	}
	
	/**
	 * Check that the ASC is at the current position in inFile
	 */
	private static boolean isValidAscii(BufferedInputStream inFile) throws IOException
	{
		// Read header
			byte[] testAsc = new byte[validAsc.length]; // Buffer to hold ASC
		
			// Read header in
			inFile.read(testAsc, 0, validAsc.length);
		
			// Test header
			for ( int i = 0; i < validAsc.length; i++ )
			{
				if (testAsc[i] != validAsc[i]) return false;
			}
		
		return true; // If we haven't return false
	}
	
	/**
	 * Read a loaded file for a number, assume input correct
	 */
	private static int readNumber(BufferedInputStream inFile) throws IOException
	{
		String testNumber = ""; // Store the accepted value
		int testValue = 0; // Store the value being tested
		
		do
		{
			testValue = inFile.read(); // Read the value
			
			// Digits are collected up to a space or a zero byte, and the terminator is consumed.
			// Bytes "12 " give 12. A space first leaves an empty string, and parseInt throws.
			if (testValue > 0 && testValue != 32) // If it is a character, add it to the number
				testNumber += new Character((char)testValue).toString();
			else if (testValue < 0) return -1; // If the data was ill formed, abort
		} while (testValue > 0 && testValue != 32); // Until we find a space
		
		return Integer.parseInt(testNumber); // Convert to an integer
	}
	
	/**
	 * Read a loaded file for a calculator, assume input correct
	 */
	private static int readCalc(BufferedInputStream inFile) throws IOException
	{
		int testValue = 0; // Store the value being tested
		
		testValue = inFile.read(); // Read the value
			
		switch (testValue) // See what it is
		{
			case 56: return 0; // '8'
			case 57: return 1; // '9'
			default: return -1; // Unknown
		} // end of switch
	}
	
	/**
	 * Read a loaded file for an object type, assume input correct
	 */
	private static int readType(BufferedInputStream inFile) throws IOException
	{
		int testValue = 0; // Store the value being tested
		
		testValue = inFile.read(); // Read the value
			
		switch (testValue) // See what it is
		{
			case 67: return 0; // C
			case 68: return 1; // D
			default: return -1; // Unknown
		} // end of switch
	}
	
	/**
	 * Open a HP file and return an HPObject
	 */
	public static HPObject openFile(File fromFile) throws FileNotFoundException, IOException, SecurityException
	{
		BufferedInputStream inFile = null; // Buffered InputStream to read the file
		HPObject calcObject = new HPObject(); // HPObject to store the file info
		int length = 0; // Length of string
	
		inFile = new BufferedInputStream(new FileInputStream(fromFile)); // Open file for buffered input
		
		// Test the header..
		if (isValidHeader(inFile)) // If the header is valid
		{
			// Order read: header, calculator digit, ASC marker, type letter, space, decimal name
			// length, space, name, then contents. The writer in saveFile uses the same order.
			calcObject.calc = readCalc(inFile); // Read the calculator
			if (calcObject.calc == -1) // If an invalid calculator was returned
			{
				closeFile(inFile);
				// A fresh object is returned so partly filled fields never reach the caller. Its
				// success stays false.
				return new HPObject();
			} // end of if
			if (!isValidAscii(inFile)) // If the ASCII is not valid
			{
				closeFile(inFile);
				return new HPObject();
			} // end of if
			calcObject.type = readType(inFile); // Read the type
			if (calcObject.type == -1) // If an invalid type was returned
			{
				closeFile(inFile);
				return new HPObject();
			} // end of if
			// The separator after the type is consumed without checking its value.
			inFile.read(); // Read the space
			length = readNumber(inFile); // Read the length of the name
			if (length == -1) // If an invalid length was returned
			{
				closeFile(inFile);
				return new HPObject();
			} // end of if
			calcObject.name = new byte[length]; // Read the name
			inFile.read(calcObject.name, 0, length);
			// Whatever remains after the name is taken as contents, so empty contents count as a
			// failed load.
			length = inFile.available(); // Read the length of the remaining contents
			if (length <= 0) // If an invalid length was returned
			{
				closeFile(inFile);
				return new HPObject();
			} // end of if
			calcObject.contents = new byte[length]; // Read the contents
			inFile.read(calcObject.contents, 0, length);
			closeFile(inFile);
			calcObject.success = true; // The file was loaded successfully
		} else {
			closeFile(inFile);
		} // end of if
		
		return calcObject;
	}
	
	/**
	 * Save data to a HP calculator file
	 */
	public static boolean saveFile(File toFile, byte[] title, byte[] contents, int calculator, int type) throws IOException
	{
		BufferedOutputStream outFile = null; // Buffered OutputStream to write the file
		String temp = null; // Temporary string to convert numbers
		
		outFile = new BufferedOutputStream(new FileOutputStream(toFile)); // Open file for buffered output
			
		// Write the header..
			outFile.write(validHeader, 0, validHeader.length); // Write the header
		
			switch (calculator) // Write the calculator
			{
				case 0: outFile.write(56); // '8'
						break;
					
				case 1: 
				// Calculators 1 and 2 are both written as '9', and reading gives back 1, so 2 does
				// not round-trip.
				case 2: outFile.write(57); // '9'
						break;
					
				default:
					 // The file has already been created by this point, so it is left holding only
					 // the bytes written so far.
					 closeFile(outFile);
					 return false;
			} // end of switch
		
			outFile.write(validAsc, 0, validAsc.length); // Write ASCII type
			
			switch (type) // Write type to save in
			{
				case 0: outFile.write(67); // C
						break;
					
				case 1: outFile.write(68); // D
						break;
					
				default:
					 closeFile(outFile);
					 return false;
			} // end of switch
		
			outFile.write(32); // Write a space
		
			// The length is written as decimal digits: a 12-byte title writes '1' then '2'. It
			// counts bytes, matching how openFile reads the name.
			temp = new Integer(title.length).toString(); // Conver length to string
			
			for (int i = 0; i < temp.length(); i++) // For all characters, write the string
			{
				outFile.write(temp.charAt(i));
			} // end of loop
		
			outFile.write(32); // Write a space
		
		// Finally, write the title and contents
			outFile.write(title, 0, title.length);
			// No separator follows the title; openFile splits title from contents using the length
			// alone.
			outFile.write(contents, 0, contents.length);

			closeFile(outFile);
			
			return true;
	}
}
