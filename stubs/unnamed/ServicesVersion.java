// Stand-in for the Google Play services version the app was built against.
package unnamed;

public final class ServicesVersion {
    public static final int CODE = 12451000;
}
