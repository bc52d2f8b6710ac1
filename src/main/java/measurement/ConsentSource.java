package measurement;

/**
 * Where a consent setting came from, with the character a consent string stores for it.
 */
public enum ConsentSource {
    /**
     * Stored consent strings hold these characters, so they must not change.
     */
    UNSET('0'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    TCF('7');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
