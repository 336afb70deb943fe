package unnamed;

/**
 * Declares no members of its own; everything comes from RootContract.
 */
public interface BaseContract extends RootContract {

}
