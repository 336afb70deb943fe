// Stand-in for the Play services API client internals' account accessor (unreached).
package unnamed;

public interface AccountAccessor {
}
