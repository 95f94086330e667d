package DorviNia;

/**
 * Helper methods for the HP character set
 */
class Util
{
    /**
     * Compare two byte arrays, true if both hold the same bytes
     */
    public static boolean byteArrayEquals( byte[] first, byte[] second )
    {
        return java.util.Arrays.equals( first, second );
    }
}
