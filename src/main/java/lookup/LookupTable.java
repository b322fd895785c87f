package lookup;

/**
 * The JSON token class of each character below '~': 0 other, 1 '"', 2 '\\', 3 white space,
 * 4 ',', 5 ':', 6 '{', 7 '}', 8 '[', 9 ']', 127 any other control character.
 */
public final class LookupTable {
    public static final byte[] table = new byte[126];

    static {
        for (int c = 0; c < 0x20; c++) {
            table[c] = 127;
        }
        table['\t'] = 3;
        table['\n'] = 3;
        table['\r'] = 3;
        table[' '] = 3;
        table['"'] = 1;
        table['\\'] = 2;
        table[','] = 4;
        table[':'] = 5;
        table['{'] = 6;
        table['}'] = 7;
        table['['] = 8;
        table[']'] = 9;
    }
}
