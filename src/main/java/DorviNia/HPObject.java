package DorviNia;

/**
 * This object returns data from an HP Calculator file
 */
public class HPObject 
{
	public byte[] name; // HP name
	public byte[] contents; // HP contents
	public int type; // HP type
	public int calc; // HP calculator
	/**
	 * Check this before using the other fields, which are unset or partial when it is false.
	 */
	public boolean success = false; // Did this file load successfully?
}
