package symbol;

/** A named marker object, compared by identity. */
public final class ResumeToken {
    public final String name;

    public ResumeToken(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return '<' + name + '>';
    }
}
