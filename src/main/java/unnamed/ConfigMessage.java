/*
 * Defines a message type whose behavior is reached through dynamicMethod, which maps an operation
 * index to one result: a marker byte, schema info, a new instance, a builder, the shared default
 * instance or a parser. A single default instance is registered when the class loads, and the
 * parser is created lazily and then shared by all threads.
 */
package unnamed;

public final class ConfigMessage extends ClientCallbackHandle {
    public static final int STATE_NEW = 1;
    public static final int STATE_ACTIVE = 2;
    public static final int STATE_CLOSED = 3;
    private static volatile MessageParser PARSER;
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int bitField;
    private HeaderMessage header;
    private PayloadMessage2 payload;
    /**
     * Starts at 1000 for every new instance, including the default one.
     */
    private int timeoutMillis = 1000;

    static {
        // Static initializers run in source order, so DEFAULT_INSTANCE is already built when it is
        // registered here.
        ClientCallbackHandle.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, ClientCallbackHandle instance) {
        // Only indexes 0, 2, 3, 4, 5 and 6 have results, and index 0 yields the byte 1; any other
        // index throws.
        int index = ProtoMethod.index(i);
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            }
                            // Double-checked locking: the volatile field lets the unlocked read
                            // see a fully built parser, and the second check under the class lock
                            // stops two threads from each creating one.
                            MessageParser messageParser = PARSER;
                            if (messageParser == null) {
                                synchronized (ConfigMessage.class) {
                                    messageParser = PARSER;
                                    if (messageParser == null) {
                                        messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                        PARSER = messageParser;
                                    }
                                }
                            }
                            return messageParser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new BuilderWrapper(DEFAULT_INSTANCE);
                }
                return new ConfigMessage();
            }
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", StateVerifier.INSTANCE, "", ""});
        }
        return (byte) 1;
    }
}
