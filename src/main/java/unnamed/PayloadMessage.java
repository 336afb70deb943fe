/*
 * Message type with string and list fields whose default instance is registered when the class
 * loads. Its dispatch answers requests by kind with an initialization marker, schema info built
 * from the default instance, a new empty message, a MessageView, the default instance itself, or
 * one lazily created parser shared by all callers.
 */
package unnamed;

public final class PayloadMessage extends ClientCallbackHandle {
   private Header header;

   private FieldList connections;

   private FieldList domains;

   private FieldList fields;

   private int memoized;

   private String reference;
   private String name;

   private int sortType;

   private String category;

   private static final PayloadMessage DEFAULT_INSTANCE;

   private static volatile MessageParser PARSER;

   static {
      PayloadMessage instance = new PayloadMessage();
      DEFAULT_INSTANCE = instance;
      ClientCallbackHandle.registerDefaultInstance(PayloadMessage.class, instance);
   }

   /**
    * Fields start empty rather than null: strings as "", all three lists as the shared
    * ProtoLists.EMPTY, and memoized at -1.
    */
   public PayloadMessage() {
      super();
      this.reference = "";
      this.name = "";
      FieldList empty = ProtoLists.EMPTY;
      this.connections = empty;
      this.domains = empty;
      this.fields = empty;
      this.memoized = -1;
      this.category = "";
   }

   @Override
   public final Object dispatch(int action, ClientCallbackHandle other) {
      // Kinds 0 and 2 to 6 each have a branch; kind 1 and any other result fall through to throw
      // null.
      int kind = StringBuilderUtils.kindOf(action);
      if (kind != 0) {
         if (kind != 2) {
            if (kind != 3) {
               if (kind != 4) {
                  if (kind != 5) {
                     if (kind != 6) {
                        throw null;
                     } else {
                        // Double-checked locking: the volatile PARSER is read without a lock, then
                        // read again under the class lock before creating one. Concurrent first
                        // calls therefore create at most one DefaultInstanceParser, and all of
                        // them return it.
                        MessageParser parser = PARSER;
                        if (parser == null) {
                           synchronized(PayloadMessage.class) {
                              MessageParser current = PARSER;
                              if (current == null) {
                                 parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                 PARSER = parser;
                              } else {
                                 parser = current;
                              }
                           }
                        }

                        return parser;
                     }
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new MessageView(DEFAULT_INSTANCE);
               }
            } else {
               return new PayloadMessage();
            }
         } else {
            // Schema strings are interleaved with the Service, Resource and ClientInfo classes,
            // and passed with the default instance to nc5.
            Object[] objects = new Object[]{"", "", "", Service.class, "", Resource.class, "", "", "", ClientInfo.class, "", ""};
            PayloadMessage instance = DEFAULT_INSTANCE;
            return new nc5(instance, "", objects);
         }
      } else {
         return (byte)1;
      }
   }
}
