/*
 * Message class whose dynamicMethod dispatches on ProtoEnumUtil.toMethodIndex. Index 0 gives the
 * byte 1, 2 gives schema info, 3 a new instance, 4 a builder, 5 DEFAULT_INSTANCE and 6 a parser
 * built on first use. The static block creates and registers the default instance during class
 * initialization.
 */
package unnamed;

public final class SettingsMessage extends ClientCallbackHandle {
  private static volatile MessageParser PARSER;
  private static final SettingsMessage DEFAULT_INSTANCE;
  private int zza;
  private boolean zze;
  private ImmutableBytes zzb;
  private String zzc;
  private RepeatedField zzd;

  public SettingsMessage() {
    // The byte, string and repeated fields start at their shared empty values, so a fresh instance
    // holds no nulls in them.
    this.zzb = ImmutableBytes.EMPTY;
    this.zzc = "";
    this.zzd = RepeatedArrayField.EMPTY;
  }

  static {
    SettingsMessage defaultInstance =
        new SettingsMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ClientCallbackHandle.registerDefault(
        SettingsMessage.class,
        defaultInstance);
  }

  @Override
  public final Object dynamicMethod(int mode, ClientCallbackHandle arg) {
    int kind = ProtoEnumUtil.toMethodIndex(mode);
    if (kind == 0) {
      return (byte) 1;
    }
    if (kind == 2) {
      Object[] objArr = {"", "", "", "", ""};
      SettingsMessage settingsMessage =
          SettingsMessage.DEFAULT_INSTANCE;
      return new MessageSchemaInfo(
          settingsMessage,
          "",
          objArr);
    }
    if (kind == 3) {
      return new SettingsMessage();
    }
    if (kind == 4) {
      return new MessageBuilder(
          SettingsMessage.DEFAULT_INSTANCE);
    }
    if (kind == 5) {
      return SettingsMessage.DEFAULT_INSTANCE;
    }
    if (kind != 6) {
      // throw null raises a NullPointerException for any index not handled above.
      throw null;
    }
    MessageParser parser =
        SettingsMessage.PARSER;
    // Double-checked locking: PARSER is volatile and is read again under the class lock, so only
    // one parser is published.
    if (parser == null) {
      synchronized (SettingsMessage.class) {
        parser = SettingsMessage.PARSER;
        if (parser == null) {
          SettingsMessage defaultInstance = SettingsMessage.DEFAULT_INSTANCE;
          parser = new DefaultInstanceParser(defaultInstance);
          SettingsMessage.PARSER =
              parser;
        }
      }
    }
    return parser;
  }
}
