/*
 * Walks an ImmutableBytes in order from index 0, moving a position towards a size that is read
 * once at construction.
 */
package unnamed;

public final class ByteArrayIterator extends ByteIteratorBase {
  public final ImmutableBytes bytes;
  public int position;
  public final int size;

  public ByteArrayIterator(ImmutableBytes bytes) {
    super(6);
    this.bytes = bytes;
    this.position = 0;
    this.size = bytes.size();
  }

  @Override
  public final byte nextByte() {
    int currentIndex = position;
    // At the end, FeatureSwitch.throwNoSuchElement is called, and the 0 is returned only if that
    // call does not throw.
    if (currentIndex >= size) {
      FeatureSwitch.throwNoSuchElement();
      return 0;
    }
    position = currentIndex + 1;
    return bytes.byteAt(currentIndex);
  }

  @Override
  public final boolean hasNext() {
    int currentIndex = position;
    return currentIndex < size;
  }
}
