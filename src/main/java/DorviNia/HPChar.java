package DorviNia;

/* A single HP character
 * It's represented by a unicode char,
 * a description and the bytes written
 * for it; special chars also keep
 * their position
 */
class HPChar implements Comparable{
  private char unicodeRepresentation;
  private String unicodeDescription = "No Description";
  private byte[] asciiRepresentation;
  private int specialCharsPosition = -1;
/*
 * Constructor of a basic charaterer
 */
  public HPChar(char unicodeChar) {
    unicodeRepresentation = unicodeChar;
    asciiRepresentation = new byte[1];
    asciiRepresentation[0] = (byte)unicodeChar;
  };

  /*
   * Constructor of a character with a description and its bytes
   */
  public HPChar(char unicodeChar, String description, byte[] asciiBytes) {
    unicodeRepresentation = unicodeChar;
    unicodeDescription = description;
    asciiRepresentation = asciiBytes;
  };

  /*
   * Constructor of a special character
   */
  public HPChar(char unicodeChar, String description, byte[] asciiBytes, int position) {
    unicodeRepresentation = unicodeChar;
    unicodeDescription = description;
    asciiRepresentation = asciiBytes;
    specialCharsPosition = position;
  };

  /*
   * Method to change a String to a Byte Array
   */
  public static byte[] asciiToByte(String toAscii) {
    // Each char is truncated to its low byte like the single-char constructor.
    byte[] inAscii = new byte[toAscii.length()];
    for (int i=0; i < toAscii.length(); i++)
      inAscii[i] = (byte)toAscii.charAt(i);
    return inAscii;
  };
  /*
   * Getters
   */
  public char getUnicode() {
    return unicodeRepresentation;
  };

  public byte[] getAsciiBytes() {
    return asciiRepresentation;
  };

  public int getPosition() {
    return specialCharsPosition;
  };

  public String getDescription() {
    return unicodeDescription;
  };

  public int compareTo(Object obj){
      //Compare by unicode char, or by description for Strings
      if (obj.getClass().getName().endsWith("Character"))
        return new Character(this.unicodeRepresentation).compareTo((Character)obj);
      if (obj.getClass().getName().endsWith("String") )
        return this.unicodeDescription.compareTo((String)obj);
      if (obj.getClass().getName().endsWith("HPChar"))
        return new Character(this.unicodeRepresentation).compareTo(new Character(((HPChar)obj).getUnicode()));

      // Any other type compares as equal.
      return 0;
  };

  public boolean isSpecialChar(){
    // -1 marks a character without a position, so a position of -1 passed in still reads as not
    // special.
    return (this.specialCharsPosition != -1);
  };

};
