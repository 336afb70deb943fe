/*
 * A protobuf-style message whose dispatch method answers runtime requests by index: initialization
 * status, message layout info, new instances, builders, the default instance and a lazily built
 * parser. The static block registers the default instance with the base class when the class
 * loads, and the parser is shared by all callers once created.
 */
package unnamed;

public final class ClientInfoProto extends ProtoMessageBase {
    /**
     * Volatile so a parser published under the class lock is seen fully built by threads that read
     * it without the lock.
     */
    private static volatile ProtoParser parser;
    /**
     * Built before the static block runs, so registration receives a non-null instance.
     */
    private static final ClientInfoProto defaultInstance = new ClientInfoProto();
    private int presenceBits;
    private int code;
    private boolean enabled;
    private boolean flagged;
    private int count;
    private int kind;
    private ClientDetails details;
    private ClientSettings settings;
    private String identifier = "";
    private String version = "";
    private int mode = 1;
    private String label = "";
    private String note = "";

    static {
        ProtoMessageBase.registerDefaultInstance(ClientInfoProto.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int i, ProtoMessageBase message) {
        // Only indexes 0 and 2 to 6 are handled; any other index, including 1, reaches the default
        // branch and throws a NullPointerException.
        switch (MethodOrdinals.toIndex(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", EnumVerifiers.leadingVerifier, "", EnumVerifiers.middleVerifier, "", "", "", "", "", EnumVerifiers.trailingVerifier, "", "", ""});
            case 3:
                return new ClientInfoProto();
            case 4:
                return new ProtoBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6: {
                // Read the volatile field once; the lock is taken only while it is still null, and
                // the second read inside the lock stops two threads from each building a parser.
                ProtoParser current = parser;
                if (current == null) {
                    synchronized (ClientInfoProto.class) {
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
