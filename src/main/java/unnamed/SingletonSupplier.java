/*
 * Holds one ValueHolder wrapped around a new FlagValues. get returns the holder's value cast to
 * FlagValues, and refresh calls get on the shared INSTANCE and discards the result.
 */
package unnamed;

public final class SingletonSupplier implements ValueSupplier {
  public static final SingletonSupplier INSTANCE = new SingletonSupplier();

  public final ValueHolder supplier;

  public SingletonSupplier() {
    FlagValues values = new FlagValues();
    this.supplier = new ValueHolder(values);
  }

  public static void refresh() {
    INSTANCE.get();
  }

  @Override
  public final FlagValues get() {
    return (FlagValues) supplier.value;
  }
}
