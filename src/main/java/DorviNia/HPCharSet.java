/*
 * Builds a fixed table of HPChar entries that pair a Unicode character with a byte sequence and,
 * for special characters, a list position, and answers lookups against it in both directions. The
 * constructor fills the list once: first plain entries for codes 0 to 122 minus a skip list, then
 * special entries numbered 0 to 155 in order, then two with position -1, 256 entries in all. Every
 * lookup walks the list from the start and stops at the first match, so insertion order decides
 * which entry wins when a Unicode value or byte sequence occurs twice. convert and preconvert
 * share the same search, so the length one reports matches the array the other returns.
 */
package DorviNia;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * Holds one list and no other state; only initCharacters adds entries and it runs only from the
 * constructor, so results for a given argument stay the same for the life of an instance.
 */
class HPCharSet
{
  /**
   * Raw list whose elements are all HPChar, cast back on each read; its order is the search
   * priority for every lookup method.
   */
  private ArrayList chars;

  /**
   *  Constructor
   */
  public HPCharSet()
  {
    // The list must exist before initCharacters runs, since that method only appends to it.
    chars = new ArrayList();

    // Must run before any lookup: with an empty list inCharSet returns false, preconvert 0,
    // convert an empty array and convertIn (char) 0 for every argument.
    initCharacters ();
  }

	/**
	*  initialize characters for the HPGL character set.
	*  These are most of the regular characters plus the special characters
	*  that have a list position.
	*/
	private void initCharacters ()
	{
		// temp byte array for calling constructors
    byte[] temp = new byte[1];

    // standard ascii characters
    for (int i = 0; i < 123; i ++)
    {
      // Codes listed below are skipped here because each one is added again later as a special
      // entry with a list position; since lookups stop at the first match, a plain entry for, say,
      // 0x3D would come first and the positioned Equals Sign entry would never be found by
      // Unicode. The bound 123 stops at 0x7A, so 0x7B to 0x7E appear only in the special part.
      switch (i)
      {
        case 0x1F:  // defined below
        case 0x21:
        case 0x22:
        case 0x23:
        case 0x24:
        case 0x25:
        case 0x26:
        case 0x27:
        case 0x28:
        case 0x29:
        case 0x2A:
        case 0x2B:
        case 0x2D:
        case 0x2F:
        case 0x3C:
        case 0x3D:
        case 0x3E:
        case 0x3F:
        case 0x40:
        case 0x5B:
        case 0x5C:
        case 0x5D:
        case 0x5E:
        case 0x5F:
        case 0x60:
        // Skipped codes reach this break and add nothing; 25 codes are skipped, leaving 98 plain
        // entries.
        break;
        default:
          // The one-argument constructor is used for every code not skipped, including the control
          // codes 0 to 0x1E and the space 0x20.
          chars.add (new HPChar ((char) i));
      }
    }

    // special characters with their list positions
    chars.add (new HPChar ((char) 0x3D, "Equals Sign", HPChar.asciiToByte("="), 0));
    // Each special entry passes its Unicode value, a name, the byte sequence and its list
    // position; positions run 0, 1, 2 and so on without gaps through 155, and getSpecialChar finds
    // an entry by that number, so inserting an entry mid-list means renumbering the ones after it.
    chars.add (new HPChar ((char) 0x3C, "Less-Than Sign", HPChar.asciiToByte("<"), 1));
    chars.add (new HPChar ((char) 0x3E, "Greater-Than Sign", HPChar.asciiToByte(">"), 2));
    // In Java source a doubled backslash is one character, so the string handed over here is the
    // three characters backslash, less-than, equals; the same holds for every escaped sequence
    // below.
    chars.add (new HPChar ((char) 0x2264, "Less-Than Or Equal To", HPChar.asciiToByte("\\<="), 3));
    chars.add (new HPChar ((char) 0x2265, "Greater-Than Or Equal To", HPChar.asciiToByte("\\>="), 4));
    chars.add (new HPChar ((char) 0x2260, "Not Equal To", HPChar.asciiToByte("\\=/"), 5));
    chars.add (new HPChar ((char) 0x7E, "Tilde", HPChar.asciiToByte("~"), 6));
    // As Java reads this literal, the string passed is the four characters backslash, 1, 7, 7;
    // which bytes it becomes is up to asciiToByte.
    chars.add (new HPChar ((char) 0xB1, "Plus-Minus Sign", HPChar.asciiToByte("\\177"), 7));
    chars.add (new HPChar ((char) 0x23, "Number Sign", HPChar.asciiToByte("#"), 8));
    chars.add (new HPChar ((char) 0xB7, "Middle Dot", HPChar.asciiToByte("\\183"), 9));
    chars.add (new HPChar ((char) 0x2022, "Bullet", HPChar.asciiToByte ("\\[]"), 10));
    chars.add (new HPChar ((char) 0xB0, "Degree Sign", HPChar.asciiToByte("\\^o"), 11));
    chars.add (new HPChar ((char) 0xA1, "Inverted Exclamation Mark", HPChar.asciiToByte("\\161"), 12));
    chars.add (new HPChar ((char) 0xBF, "Inverted Question Mark", HPChar.asciiToByte("\\191"), 13));
    chars.add (new HPChar ((char) 0x3F, "Question Mark", HPChar.asciiToByte("?"), 14));
    chars.add (new HPChar ((char) 0x5F, "Low Line", HPChar.asciiToByte("_"), 15));
    chars.add (new HPChar ((char) 0x2192, "Rightwards Arrow", HPChar.asciiToByte("\\->"), 16));
    chars.add (new HPChar ((char) 0x2190, "Leftwards Arrow", HPChar.asciiToByte("\\<-"), 17));
    chars.add (new HPChar ((char) 0x2193, "Downwards Arrow", HPChar.asciiToByte("\\|v"), 18));
    chars.add (new HPChar ((char) 0x2191, "Upwards Arrow", HPChar.asciiToByte("\\|^"), 19));
    chars.add (new HPChar ((char) 0x21, "Exclamation Mark", HPChar.asciiToByte("!"), 20));
    chars.add (new HPChar ((char) 0x222B, "Integral", HPChar.asciiToByte("\\.S"), 21));
    chars.add (new HPChar ((char) 0x2202, "Partial Differential", HPChar.asciiToByte("\\.d"), 22));
    chars.add (new HPChar ((char) 0x3A3, "Greek Capital Letter Sigma", HPChar.asciiToByte("\\GS"), 23));
    chars.add (new HPChar ((char) 0x25, "Percent Sign", HPChar.asciiToByte("%"), 24));
    chars.add (new HPChar ((char) 0x221A, "Square Root", HPChar.asciiToByte("\\v/"), 25));
    chars.add (new HPChar ((char) 0x7C, "Vertical Line", HPChar.asciiToByte("|"), 26));
    chars.add (new HPChar ((char) 0xF7, "Division Sign", HPChar.asciiToByte("\\:-"), 27));
    chars.add (new HPChar ((char) 0x2221, "Measured Angle", HPChar.asciiToByte("\\<)"), 28));
    chars.add (new HPChar ((char) 0x3C7, "Greek Small Letter Chi", HPChar.asciiToByte("\\x-"), 29));
    chars.add (new HPChar ((char) 0x2207, "Nabla", HPChar.asciiToByte("\\.V"), 30));
    chars.add (new HPChar ((char) 0xD7, "Multiplication Sign", HPChar.asciiToByte("\\.x"), 31));
    chars.add (new HPChar ((char) 0x22, "Quotation Mark", HPChar.asciiToByte("\""), 32));
    chars.add (new HPChar ((char) 0x27, "Apostrophe", HPChar.asciiToByte("'"), 33));
    chars.add (new HPChar ((char) 0x40, "Commercial At", HPChar.asciiToByte("@"), 34));
    chars.add (new HPChar ((char) 0x26, "Ampersand", HPChar.asciiToByte("&"), 35));
    chars.add (new HPChar ((char) 0xB9, "Superscript One", HPChar.asciiToByte("\\185"), 36));
    chars.add (new HPChar ((char) 0xB2, "Superscript Two", HPChar.asciiToByte("\\178"), 37));
    chars.add (new HPChar ((char) 0xB3, "Superscript Three", HPChar.asciiToByte("\\179"), 38));
    chars.add (new HPChar ((char) 0xBC, "Vulgar Fraction One Quarter", HPChar.asciiToByte("\\188"), 39));
    chars.add (new HPChar ((char) 0xBD, "Vulgar Fraction One Half", HPChar.asciiToByte("\\189"), 40));
    chars.add (new HPChar ((char) 0xBE, "Vulgar Fraction Three Quarters", HPChar.asciiToByte("\\190"), 41));
    chars.add (new HPChar ((char) 0xA2, "Cent Sign", HPChar.asciiToByte("\\162"), 42));
    chars.add (new HPChar ((char) 0x24, "Dollar Sign", HPChar.asciiToByte("$"), 43));
    chars.add (new HPChar ((char) 0xA3, "Pound Sign", HPChar.asciiToByte("\\163"), 44));
    chars.add (new HPChar ((char) 0xA4, "Currency Sign", HPChar.asciiToByte("\\164"), 45));
    chars.add (new HPChar ((char) 0xA5, "Yen Sign", HPChar.asciiToByte("\\165"), 46));
    chars.add (new HPChar ((char) 0x2023, "Triangular Bullet", HPChar.asciiToByte("\\|>"), 47));
    chars.add (new HPChar ((char) 0x3B1, "Greek Small Letter Alpha", HPChar.asciiToByte("\\Ga"), 48));
    chars.add (new HPChar ((char) 0x3B2, "Greek Small Letter Beta", HPChar.asciiToByte("\\Gb"), 49));
    chars.add (new HPChar ((char) 0x3B3, "Greek Small Letter Gamma", HPChar.asciiToByte("\\Gg"), 50));
    chars.add (new HPChar ((char) 0x3B4, "Greek Small Letter Delta", HPChar.asciiToByte("\\Gd"), 51));
    chars.add (new HPChar ((char) 0x394, "Greek Capital Letter Delta", HPChar.asciiToByte("\\GD"), 52));
    chars.add (new HPChar ((char) 0x3B5, "Greek Small Letter Epsilon", HPChar.asciiToByte("\\Ge"), 53));
    chars.add (new HPChar ((char) 0x3B7, "Greek Small Letter Eta", HPChar.asciiToByte ("\\Gn"), 54));
    chars.add (new HPChar ((char) 0x3B8, "Greek Small Letter Theta", HPChar.asciiToByte("\\Gh"), 55));
    chars.add (new HPChar ((char) 0x3BB, "Greek Small Letter Lambda", HPChar.asciiToByte("\\Gl"), 56));
    chars.add (new HPChar ((char) 0xB5, "Micro Sign", HPChar.asciiToByte("\\Gm"), 57));
    chars.add (new HPChar ((char) 0x3A0, "Greek Capital Letter Pi", HPChar.asciiToByte("\\PI"), 58));
    chars.add (new HPChar ((char) 0x3C1, "Greek Small Letter Rho", HPChar.asciiToByte("\\Gr"), 59));
    chars.add (new HPChar ((char) 0x3C3, "Greek Small Letter Sigma", HPChar.asciiToByte("\\Gs"), 60));
    chars.add (new HPChar ((char) 0x3C4, "Greek Small Letter Tau", HPChar.asciiToByte("\\Gt"), 61));
    chars.add (new HPChar ((char) 0xD8, "Latin Capital Letter O With Stroke", HPChar.asciiToByte("\\O/"), 62));
    chars.add (new HPChar ((char) 0x221E, "Infinity", HPChar.asciiToByte("\\oo"), 63));
    chars.add (new HPChar ((char) 0x3C9, "Greek Small Letter Omega", HPChar.asciiToByte("\\Gw"), 64));
    chars.add (new HPChar ((char) 0x3A9, "Greek Capital Letter Omega", HPChar.asciiToByte("\\GW"), 65));
    chars.add (new HPChar ((char) 0xAE, "Registered Sign", HPChar.asciiToByte("\\174"), 66));
    chars.add (new HPChar ((char) 0xA9, "Copyright Sign", HPChar.asciiToByte("\\169"), 67));
    chars.add (new HPChar ((char) 0xA6, "Broken Bar", HPChar.asciiToByte("\\166"), 68));
    chars.add (new HPChar ((char) 0xA7, "Section Sign", HPChar.asciiToByte("\\167"), 69));
    chars.add (new HPChar ((char) 0xB6, "Pilcrow Sign", HPChar.asciiToByte("\\182"), 70));
    chars.add (new HPChar ((char) 0xB8, "Cedilla", HPChar.asciiToByte("\\184"), 71));
    chars.add (new HPChar ((char) 0xB4, "Acute Accent", HPChar.asciiToByte("\\180"), 72));
    chars.add (new HPChar ((char) 0xA8, "Diaresis", HPChar.asciiToByte("\\168"), 73));
    chars.add (new HPChar ((char) 0x60, "Grave Accent", HPChar.asciiToByte("`"), 74));
    chars.add (new HPChar ((char) 0xAD, "Soft Hyphen", HPChar.asciiToByte("\\173"), 75));
    chars.add (new HPChar ((char) 0xAF, "Macron", HPChar.asciiToByte("\\175"), 76));
    chars.add (new HPChar ((char) 0x5C, "Reverse Solidus", HPChar.asciiToByte("\\\\"), 77));
    chars.add (new HPChar ((char) 0xAC, "Not Sign", HPChar.asciiToByte("\\172"), 78));
    // Horizontal Ellipsis gets a one-byte sequence built by hand instead of through asciiToByte;
    // the same value 0x1F was left out of the plain loop, so no entry has Unicode 0x1F.
    temp[ 0]= 0x1F; // special
    chars.add (new HPChar ((char) 0x2026, "Horizontal Ellipsis", temp, 79));
    chars.add (new HPChar ((char) 0xBA, "Masculine Ordinal Indicator", HPChar.asciiToByte("\\186"), 80));
    chars.add (new HPChar ((char) 0xAA, "Feminine Ordinal Indicator", HPChar.asciiToByte("\\170"), 81));
    chars.add (new HPChar ((char) 0xAB, "Left-Pointing Double Angle Quotation Mark", HPChar.asciiToByte("\\<<"), 82));
    chars.add (new HPChar ((char) 0xBB, "Right-Pointing Double Angle Quotation Mark", HPChar.asciiToByte("\\>>"), 83));
    chars.add (new HPChar ((char) 0x28, "Left Parenthesis", HPChar.asciiToByte("("), 84));
    chars.add (new HPChar ((char) 0x29, "Right Parenthesis", HPChar.asciiToByte(")"), 85));
    chars.add (new HPChar ((char) 0x5B, "Left Square Bracket", HPChar.asciiToByte("["), 86));
    chars.add (new HPChar ((char) 0x5D, "Right Square Bracket", HPChar.asciiToByte("]"), 87));
    chars.add (new HPChar ((char) 0x7B, "Left Curly Bracket", HPChar.asciiToByte("{"), 88));
    chars.add (new HPChar ((char) 0x7D, "Right Curly Bracket", HPChar.asciiToByte("}"), 89));
    chars.add (new HPChar ((char) 0x2B, "Plus Sign", HPChar.asciiToByte("+"), 90));
    chars.add (new HPChar ((char) 0x2D, "Hyphen-Minus", HPChar.asciiToByte("-"), 91));
    chars.add (new HPChar ((char) 0x2A, "Asterisk", HPChar.asciiToByte("*"), 92));
    chars.add (new HPChar ((char) 0x2F, "Solidus", HPChar.asciiToByte("/"), 93));
    chars.add (new HPChar ((char) 0x5E, "Circumflex Accent", HPChar.asciiToByte("^"), 94));
    // A new array is made before writing 0x7F because the previous one was already passed to the
    // ellipsis entry; overwriting it in place would change that entry's sequence too if the entry
    // kept the reference.
    temp = new byte[ 1];
    temp[ 0]= 0x7F; // special
    // 0x7F lies past the loop bound of 122, so no plain entry has that Unicode value either.
    chars.add (new HPChar ((char) 0x2592, "Medium Shade", temp, 95));
    chars.add (new HPChar ((char) 0xC0, "Latin Capital Letter A With Grave", HPChar.asciiToByte("\\192"), 96));
    chars.add (new HPChar ((char) 0xC1, "Latin Capital Letter A With Acute", HPChar.asciiToByte("\\193"), 97));
    chars.add (new HPChar ((char) 0xC2, "Latin Capital Letter A With Circumflex", HPChar.asciiToByte("\\194"), 98));
    chars.add (new HPChar ((char) 0xC3, "Latin Capital Letter A With Tilde", HPChar.asciiToByte("\\195"), 99));
    chars.add (new HPChar ((char) 0xC4, "Latin Capital Letter A With Diaresis", HPChar.asciiToByte("\\196"), 100));
    chars.add (new HPChar ((char) 0xC5, "Latin Capital Letter A With Ring Above", HPChar.asciiToByte("\\197"), 101));
    chars.add (new HPChar ((char) 0xC6, "Latin Capital Letter Ae", HPChar.asciiToByte("\\198"), 102));
    chars.add (new HPChar ((char) 0xC7, "Latin Capital Letter C With Cedilla", HPChar.asciiToByte("\\199"), 103));
    chars.add (new HPChar ((char) 0xC8, "Latin Capital Letter E With Grave", HPChar.asciiToByte("\\200"), 104));
    chars.add (new HPChar ((char) 0xC9, "Latin Capital Letter E With Acute", HPChar.asciiToByte("\\201"), 105));
    chars.add (new HPChar ((char) 0xCA, "Latin Capital Letter E With Circumflex", HPChar.asciiToByte("\\202"), 106));
    chars.add (new HPChar ((char) 0xCB, "Latin Capital Letter E With Diaresis", HPChar.asciiToByte("\\203"), 107));
    chars.add (new HPChar ((char) 0xCC, "Latin Capital Letter I With Grave", HPChar.asciiToByte("\\204"), 108));
    chars.add (new HPChar ((char) 0xCD, "Latin Capital Letter I With Acute", HPChar.asciiToByte("\\205"), 109));
    chars.add (new HPChar ((char) 0xCE, "Latin Capital Letter I With Circumflex", HPChar.asciiToByte("\\206"), 110));
    chars.add (new HPChar ((char) 0xCF, "Latin Capital Letter I With Diaresis", HPChar.asciiToByte("\\207"), 111));
    chars.add (new HPChar ((char) 0xD0, "Latin Capital Letter Eth", HPChar.asciiToByte("\\208"), 112));
    chars.add (new HPChar ((char) 0xD1, "Latin Capital Letter N With Tilde", HPChar.asciiToByte("\\209"), 113));
    chars.add (new HPChar ((char) 0xD2, "Latin Capital Letter O With Grave", HPChar.asciiToByte("\\210"), 114));
    chars.add (new HPChar ((char) 0xD3, "Latin Capital Letter O With Acute", HPChar.asciiToByte("\\211"), 115));
    chars.add (new HPChar ((char) 0xD4, "Latin Capital Letter O With Circumflex", HPChar.asciiToByte("\\212"), 116));
    chars.add (new HPChar ((char) 0xD5, "Latin Capital Letter O With Tilde", HPChar.asciiToByte("\\213"), 117));
    chars.add (new HPChar ((char) 0xD6, "Latin Capital Letter O With Diaresis", HPChar.asciiToByte("\\214"), 118));
    chars.add (new HPChar ((char) 0xD9, "Latin Capital Letter U With Grave", HPChar.asciiToByte("\\217"), 119));
    chars.add (new HPChar ((char) 0xDA, "Latin Capital Letter U With Acute", HPChar.asciiToByte("\\218"), 120));
    chars.add (new HPChar ((char) 0xDB, "Latin Capital Letter U With Circumflex", HPChar.asciiToByte("\\219"), 121));
    chars.add (new HPChar ((char) 0xDC, "Latin Capital Letter U With Diaresis", HPChar.asciiToByte("\\220"), 122));
    chars.add (new HPChar ((char) 0xDD, "Latin Capital Letter Y With Acute", HPChar.asciiToByte("\\221"), 123));
    chars.add (new HPChar ((char) 0xDE, "Latin Capital Letter Thorn", HPChar.asciiToByte("\\222"), 124));
    chars.add (new HPChar ((char) 0xE0, "Latin Small Letter A With Grave", HPChar.asciiToByte("\\224"), 125));
    chars.add (new HPChar ((char) 0xE1, "Latin Small Letter A With Acute", HPChar.asciiToByte("\\225"), 126));
    chars.add (new HPChar ((char) 0xE2, "Latin Small Letter A With Circumflex", HPChar.asciiToByte("\\226"), 127));
    chars.add (new HPChar ((char) 0xE3, "Latin Small Letter A With Tilde", HPChar.asciiToByte("\\227"), 128));
    chars.add (new HPChar ((char) 0xE4, "Latin Small Letter A With Diaresis", HPChar.asciiToByte("\\228"), 129));
    chars.add (new HPChar ((char) 0xE5, "Latin Small Letter A With Ring Above", HPChar.asciiToByte("\\229"), 130));
    chars.add (new HPChar ((char) 0xE6, "Latin Small Letter Ae", HPChar.asciiToByte("\\230"), 131));
    chars.add (new HPChar ((char) 0xE7, "Latin Small Letter C With Cedilla", HPChar.asciiToByte("\\231"), 132));
    chars.add (new HPChar ((char) 0xE8, "Latin Small Letter E With Grave", HPChar.asciiToByte("\\232"), 133));
    chars.add (new HPChar ((char) 0xE9, "Latin Small Letter E With Acute", HPChar.asciiToByte("\\233"), 134));
    chars.add (new HPChar ((char) 0xEA, "Latin Small Letter E With Circumflex", HPChar.asciiToByte("\\234"), 135));
    chars.add (new HPChar ((char) 0xEB, "Latin Small Letter E With Diaresis", HPChar.asciiToByte("\\235"), 136));
    chars.add (new HPChar ((char) 0xEC, "Latin Small Letter I With Grave", HPChar.asciiToByte("\\236"), 137));
    chars.add (new HPChar ((char) 0xED, "Latin Small Letter I With Acute", HPChar.asciiToByte("\\237"), 138));
    chars.add (new HPChar ((char) 0xEE, "Latin Small Letter I With Circumflex", HPChar.asciiToByte("\\238"), 139));
    chars.add (new HPChar ((char) 0xEF, "Latin Small Letter I With Diaresis", HPChar.asciiToByte("\\239"), 140));
    chars.add (new HPChar ((char) 0xF0, "Latin Small Letter Eth", HPChar.asciiToByte("\\240"), 141));
    chars.add (new HPChar ((char) 0xF1, "Latin Small Letter N With Tilde", HPChar.asciiToByte("\\241"), 142));
    chars.add (new HPChar ((char) 0xF2, "Latin Small Letter O With Grave", HPChar.asciiToByte("\\242"), 143));
    chars.add (new HPChar ((char) 0xF3, "Latin Small Letter O With Acute", HPChar.asciiToByte("\\243"), 144));
    chars.add (new HPChar ((char) 0xF4, "Latin Small Letter O With Circumflex", HPChar.asciiToByte("\\244"), 145));
    chars.add (new HPChar ((char) 0xF5, "Latin Small Letter O With Tilde", HPChar.asciiToByte("\\245"), 146));
    chars.add (new HPChar ((char) 0xF6, "Latin Small Letter O With Diaresis", HPChar.asciiToByte("\\246"), 147));
    chars.add (new HPChar ((char) 0xF8, "Latin Small Letter O With Stroke", HPChar.asciiToByte("\\248"), 148));
    chars.add (new HPChar ((char) 0xF9, "Latin Small Letter U With Grave", HPChar.asciiToByte("\\249"), 149));
    chars.add (new HPChar ((char) 0xFA, "Latin Small Letter U With Acute", HPChar.asciiToByte("\\250"), 150));
    chars.add (new HPChar ((char) 0xFB, "Latin Small Letter U With Circumflex", HPChar.asciiToByte("\\251"), 151));
    chars.add (new HPChar ((char) 0xFC, "Latin Small Letter U With Diaresis", HPChar.asciiToByte("\\252"), 152));
    chars.add (new HPChar ((char) 0xFD, "Latin Small Letter Y With Acute", HPChar.asciiToByte("\\253"), 153));
    chars.add (new HPChar ((char) 0xFE, "Latin Small Letter Thorn", HPChar.asciiToByte("\\254"), 154));
    chars.add (new HPChar ((char) 0xFF, "Latin Small Letter Y With Diaresis", HPChar.asciiToByte("\\255"), 155));
    // The last two entries carry position -1, which getSpecialChar refuses outright, so they can
    // be found only by Unicode or by bytes.
    chars.add (new HPChar ((char) 0x3C0, "Greek Small Letter Pi", HPChar.asciiToByte("\\pi"), -1));
    // Bullet Operator uses the same string as Middle Dot at position 9; convert(0x2219) returns
    // that sequence, but if asciiToByte gives equal arrays for the equal strings, convertIn on it
    // stops at Middle Dot first and returns 0xB7, not 0x2219.
    chars.add (new HPChar ((char) 0x2219, "Bullet Operator", HPChar.asciiToByte("\\183"), -1));
	}

  /**
   *  determine whether a character is found within this character set
   *
   *  @param  char to be tested
   *  @return true if character is in set
   */
  public boolean inCharSet (char searchChar)
  {
    HPChar testChar = null;
    ListIterator i = null; // iterator for iteration through characters

    // find matching character
    for(i = chars.listIterator(); i.hasNext(); )
    {
      testChar= (HPChar) i.next();
      // The first entry with an equal Unicode value ends the scan; a character that is absent is
      // compared against all 256 entries.
      if (testChar.getUnicode() == searchChar)
        return true;
    }

    // Reached only after every entry was checked; for example 0x7F returns false, since only its
    // byte, not its Unicode value, is in the table.
    return false;
  }

  /**
   *  preconvert a (unicode) character into hpgl character sequence.
   *  returns the size of the sequence
   *
   *  @param char to be converted
   *  @return length of byte sequence
   */
  public int preconvert (char convertChar)
  {
    HPChar testChar = null;
    ListIterator i = null;

    // find matching character
    for(i = chars.listIterator(); i.hasNext(); )
    {
      testChar = (HPChar) i.next();
      if (testChar.getUnicode() == convertChar)
        return testChar.getAsciiBytes().length;
    }

    // 0 for a character not in the set; since convert returns an empty array in that case, summing
    // preconvert over a string gives the total length of the arrays convert returns for it.
    return 0;
  }

  /**
   *  convert a (unicode) character into hpgl character sequence
   *
   *  @param char to be converted
   *  @return the byte sequence
   */
  public byte[] convert (char convertChar)
  {
    HPChar testChar = null;
    ListIterator i = null;

    // find matching character
    for(i = chars.listIterator(); i.hasNext(); )
    {
      testChar= (HPChar) i.next();
      // First match wins, as in preconvert, so both pick the same entry; the array is the one
      // getAsciiBytes hands back.
      if (testChar.getUnicode() == convertChar)
        return testChar.getAsciiBytes();
    }

    // A fresh empty array marks a missing character, e.g. convert(0x7F) yields length 0.
    return new byte[ 0];
  }

  /**
   * reconvert hpgl character sequence into (unicode) character
   *
   * @param incoming  char sequence
   * @return unicode character
   */
  public char convertIn (byte[] inByteArray)
  {
    HPChar testChar = null;
    ListIterator i = null;

    // find matching character
    for(i = chars.listIterator(); i.hasNext(); )
    {
      testChar= (HPChar) i.next();
      // Matches on the whole byte sequence through Util.byteArrayEquals, so a multi-byte sequence
      // must be passed complete; a prefix matches nothing unless some entry has exactly that
      // shorter sequence.
      if (Util.byteArrayEquals(testChar.getAsciiBytes(), inByteArray))
        return testChar.getUnicode();
    }

    // No match yields (char) 0, which is also the Unicode value of the first plain entry, so a 0
    // result alone does not show whether a match was found.
    return (char) 0;
  }

  /**
   * reconvert a single hpgl character byte into (unicode) character
   *
   * @param incoming  char byte
   * @return unicode character
   */
  public char convertIn (byte inByte)
  {
    // Wraps the byte in a one-element array so single-byte input goes through the same sequence
    // search; for instance 0x7F matches the Medium Shade entry and returns 0x2592, provided no
    // earlier entry has that same one-byte sequence.
    byte[] temp = new byte[ 1];
    temp[ 0]= inByte;
    // Both the result and the no-match value of (char) 0 are those of the array form.
    return convertIn(temp);
  }


  /**
   * returns number of characters in this charset, either of the special
   * characters only or of all characters.
   *
   * @param boolean specialOnly - count special chars only
   * @return int number
   */
   public int getNumberChars (boolean specialOnly)
   {
     HPChar testChar = null;
     int number = 0;

     // Special-only counting asks each entry through isSpecialChar and so walks the whole list;
     // the full count takes the list size directly.
     if (specialOnly)
     {
       ListIterator i = null;
       for(i = chars.listIterator(); i.hasNext(); )
       {
         testChar= (HPChar) i.next();
         if (testChar.isSpecialChar ())
          number++;
       }

       return number;
     }
     else
     {
       // After construction this is 256: 98 plain entries from the loop plus 156 positioned and 2
       // unpositioned special ones.
       number = chars.size ();
       return number;
     }
   }

   /**
    * return special chars for a list position (permanent chars will return null)
    *
    * @param int character list position
    * @return HPChar resulting character
    */
   public HPChar getSpecialChar (int charPosition)
   {
     // Checked before the scan because the two trailing entries store -1; without this the search
     // could return an entry such as Greek Small Letter Pi for -1.
     if (charPosition == -1) return null; // permanent char

     HPChar testChar = null;
     ListIterator i = null;

    // find matching character
    for(i = chars.listIterator(); i.hasNext(); )
    {
      testChar= (HPChar) i.next();
      // Positions 0 to 155 each occur once in the special part, so any of them finds one entry
      // there, unless a plain entry earlier in the list reports the same position.
      if (testChar.getPosition () == charPosition)
        return testChar;
    }

     // Returned for any position with no entry, e.g. 156 or a negative value other than -1.
     return null;
   }
}
