// Stand-in for Play Asset Delivery's bundle key helper (unreached).
package unnamed;

public final class ParcelWriter {
    public static String key(String name, String packName) {
        return null;
    }

    // ExtrasParcel.writeToParcel (unreached: nothing parcels a message).
    public static int beginObjectHeader(android.os.Parcel parcel, int header) {
        return 0;
    }

    public static void writeBundle(android.os.Parcel parcel, int id, android.os.Bundle bundle) {
    }

    public static void finishObjectHeader(android.os.Parcel parcel, int start) {
    }
}
