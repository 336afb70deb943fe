/*
 * A small protobuf-style message with a code and two byte-sequence fields, served through the same
 * index dispatch as the other messages. It registers its default instance when the class loads and
 * builds its parser lazily, once.
 */
package unnamed;

public final class ConfigProto extends ProtoMessageBase {
    private static volatile ProtoParser parser;
    private static final ConfigProto defaultInstance = new ConfigProto();
    private int presenceBits;
    private int code;
    private ByteSequence payload = ByteSequence.EMPTY;
    /**
     * Field initializers run in declaration order, so payload already holds ByteSequence.EMPTY
     * here and both fields start as that same object.
     */
    private ByteSequence extra = payload;

    static {
        ProtoMessageBase.registerDefaultInstance(ConfigProto.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int i, ProtoMessageBase message) {
        // Only indexes 0 and 2 to 6 are handled; any other index throws a NullPointerException.
        switch (MethodOrdinals.toIndex(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", ""});
            case 3:
                return new ConfigProto();
            case 4:
                return new ProtoBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6: {
                // Double-checked creation: the lock is taken only while the volatile field is
                // null, and the second check keeps one parser per class.
                ProtoParser current = parser;
                if (current == null) {
                    synchronized (ConfigProto.class) {
                        current = parser;
                        if (current == null) {
                            current = new DefaultProtoParser(defaultInstance);
                            parser = current;
                        }
                    }
                }
                return current;
            }
            default:
                throw null;
        }
    }
}
