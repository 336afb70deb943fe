/*
 * Message class whose dynamicMethod serves requests keyed by ProtoEnumUtil.toMethodIndex. Index 0
 * gives the byte 1, 2 gives schema info over DEFAULT_INSTANCE, 3 a new instance, 4 a
 * MessageBuilder, 5 the default instance and 6 a parser created on first use. The static block
 * creates DEFAULT_INSTANCE and registers it with ClientCallbackHandle while the class is
 * initialized.
 */
package unnamed;

public final class ProtoConfigMessage extends ClientCallbackHandle
    {
        private static final ProtoConfigMessage DEFAULT_INSTANCE;
        private int zza;
        private int zzb;
        private int zzc;
        private int zzd;
        private String zze;
        private int zzf;
        private int zzg;
        private boolean zzh;
        private static volatile MessageParser PARSER;

        @Override
        public final Object dynamicMethod(int operation, ClientCallbackHandle arguments)
        {
            int interpreted = ProtoEnumUtil.toMethodIndex(operation);
            if (interpreted != 0)
            {
                if (interpreted != 2)
                {
                    if (interpreted != 3)
                    {
                        if (interpreted != 4)
                        {
                            if (interpreted != 5)
                            {
                                if (interpreted != 6)
                                {
                                    // Index 1, and any index not handled above, reaches throw
                                    // null, which raises a NullPointerException.
                                    throw null;
                                }
                                MessageParser parser = PARSER;
                                if (parser == null)
                                {
                                    // Double-checked locking on the volatile PARSER. The field is
                                    // read again under the class lock, so concurrent first calls
                                    // still publish a single DefaultInstanceParser.
                                    synchronized (ProtoConfigMessage.class)
                                    {
                                        parser = PARSER;
                                        if (parser == null)
                                        {
                                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                            PARSER = parser;
                                        }
                                    }
                                }
                                return parser;
                            }
                            return DEFAULT_INSTANCE;
                        }
                        return new MessageBuilder(DEFAULT_INSTANCE);
                    }
                    return new ProtoConfigMessage();
                }
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            }
            return (byte) 1;
        }

        static
        {
            ProtoConfigMessage message = new ProtoConfigMessage();
            DEFAULT_INSTANCE = message;
            ClientCallbackHandle.registerDefault(ProtoConfigMessage.class, message);
        }

        public ProtoConfigMessage()
        {
            // Only the string field is set to empty instead of null. The other fields keep their
            // Java defaults.
            zze = "";
        }
    }
