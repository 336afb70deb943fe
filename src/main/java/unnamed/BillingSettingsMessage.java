/*
 * Message type whose shared default instance is registered with BaseMessage when the class loads.
 * Its dispatch method maps an action code to an initialization marker, schema info, a fresh
 * instance, a wrapper or the default instance.
 */
package unnamed;

public final class BillingSettingsMessage extends BaseMessage {
   private int bitField0;
   private KeyConfig keyConfig;

   private ValueConfig valueConfig;

   private int mode;

   private static final BillingSettingsMessage DEFAULT_INSTANCE;

   static {
      BillingSettingsMessage instance = new BillingSettingsMessage();
      DEFAULT_INSTANCE = instance;
      BaseMessage.registerDefaultInstance(BillingSettingsMessage.class, instance);
   }

   @Override
   public final Object dispatch(int action) {
      // Action codes start at 1, so action 1 is case 0. Action 3 builds the StructInfo, action 4 a
      // new message, action 5 a DefaultWrapper and action 6 returns the default.
      int kind = action - 1;
      switch (kind) {
         case 0:
            return (byte)1;
         case 1:
         default:
            // Action 2 and any code outside 1 to 6 end in a NullPointerException from throw null.
            throw null;
         case 2:
            Object[] objects = new Object[]{"", "", Modes.DEFAULT, "", ""};
            BillingSettingsMessage instance = DEFAULT_INSTANCE;
            return new StructInfo(instance, "", objects);
         case 3:
            return new BillingSettingsMessage();
         case 4:
            return new DefaultWrapper(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
