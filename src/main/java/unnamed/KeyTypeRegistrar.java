/*
 * A shared singleton key factory. Parsing is delegated to KeyDeserializer, both class queries
 * report PublicKeyProto, and a static wrapper ties KeyProto, PublicKeyProto and the proto
 * serializer together.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyTypeRegistrar implements KeyObjectFactory {
    public static final KeyTypeRegistrar INSTANCE = new KeyTypeRegistrar();
    public static final KeyTypeWrapper wrapper = new KeyTypeWrapper(KeyProto.class, PublicKeyProto.class, ProtoSerializer.serializer);

    @Override
    public final Object parseKey(SerializedKey serializedKey, KeyAccessToken keyAccessToken) throws GeneralSecurityException {
        return KeyDeserializer.deserialize(serializedKey, keyAccessToken);
    }

    @Override
    public final Class getKeyClass() {
        return PublicKeyProto.class;
    }

    @Override
    public final Class getPrimitiveClass() {
        return PublicKeyProto.class;
    }
}
