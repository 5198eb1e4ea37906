/*
 * Presents a kotlin.random.Random as a java.util.Random by forwarding each generation call to
 * impl. setSeed never uses the seed it receives and only records in seedSet that a call happened.
 */
package unnamed

class KotlinRandomAdapter(val impl: kotlin.random.Random) : java.util.Random() {

  var seedSet: Boolean = false

  override fun nextInt(): Int = impl.nextInt()

  override fun nextInt(bound: Int): Int = impl.nextInt(bound)

  /**
   * nextBits returns bits random low-order bits, matching what java.util.Random expects from next.
   */
  public override fun next(bits: Int): Int = impl.nextBits(bits)

  override fun nextBoolean(): Boolean = impl.nextBoolean()

  override fun nextBytes(bytes: ByteArray) {
    impl.nextBytes(bytes)
  }

  override fun nextDouble(): Double = impl.nextDouble()

  override fun nextFloat(): Float = impl.nextFloat()

  override fun nextLong(): Long = impl.nextLong()

  override fun setSeed(seed: Long) {
    // the superclass constructor makes the first call; any later call is rejected
    if (seedSet) {
      throw UnsupportedOperationException("Setting seed is not supported.")
    }
    // The seed value itself is discarded here.
    seedSet = true
  }
}
