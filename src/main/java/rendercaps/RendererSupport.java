package rendercaps;

/** What a renderer supports of a format, as one int of bit fields. */
public final class RendererSupport {

    /** format: 4 handled, 2 unsupported encryption, 0 unsupported type; adaptive and tunneling: 0 none. */
    public static int create(int format, int adaptive, int tunneling) {
        return format | adaptive | tunneling;
    }
}
