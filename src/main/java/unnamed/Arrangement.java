/*
 * Sizes one candidate layout of small, medium and large items to fill totalSize, and scores how
 * far the large size strays from the requested one. The constructor clamps and stretches the small
 * size, derives the large and medium sizes from the space left, shifts a bounded amount between
 * medium and large, then sets the cost. findBestArrangement builds one candidate per combination
 * of counts and keeps the cheapest.
 */
package unnamed;

import androidx.core.math.MathUtils;

public final class Arrangement {

	public Arrangement(int priority, float smallItem, float smallMin, float smallMax,
			int smallCount, float mediumItem, int mediumCount,
			float largeItem, int largeCount, float totalSize) {
		this.priority = priority;

		smallSize = MathUtils.clamp(smallItem, smallMin, smallMax);

		this.smallCount = smallCount;

		mediumSize = mediumItem;
		this.mediumCount = mediumCount;

		largeSize = largeItem;
		this.largeCount = largeCount;

		/*
		 * Adjust small item size
		 */
		float adjustableSpace = totalSize
				- ((smallCount * smallSize)
				+ (mediumCount * mediumSize
				+ (largeCount * largeItem)));

		// The leftover space is shared across the small items, but the size never grows past
		// smallMax or shrinks below smallMin.
		if (smallCount > 0 && adjustableSpace > 0)
			smallSize += Math.min(adjustableSpace / smallCount, smallMax - smallSize);
		else if (smallCount > 0 && adjustableSpace < 0)
			smallSize += Math.max(adjustableSpace / smallCount, smallMin - smallSize);

		/*
		 * Adjust large and medium item sizes
		 */
		smallSize = (smallCount > 0) ? smallSize : 0;

		// Each medium is the mean of small and large, so it counts as half of each, and solving
		// for large fills totalSize exactly. Example: total 100, two smalls of 10, two mediums and
		// one large give (100 - 3 * 10) / 2 = 35 for large and 22.5 for medium.
		largeSize = (totalSize - (smallCount + mediumCount / 2F) * smallSize)
				/ (largeCount + mediumCount / 2F);

		mediumSize = (smallSize + largeSize) / 2F;

		/*
		 * Move up to 10% of the medium items' total size between
		 * medium and large items, towards the requested large item size.
		 */
		if (mediumCount > 0 && largeSize != largeItem) {
			// The per-item changes cancel out, so the sum stays totalSize. Continuing the example
			// with a requested large of 40: the difference is 5 and the buffer is 4.5, so medium
			// becomes 20.25 and large 39.5.
			float difference = (largeItem - largeSize) * largeCount;

			float mediumBufspace = mediumSize * 0.1F * mediumCount;
			float adjust = Math.min(Math.abs(difference), mediumBufspace);

			if (difference > 0) {
				mediumSize -= adjust / mediumCount;
				largeSize += adjust / largeCount;
			} else {
				mediumSize += adjust / mediumCount;
				largeSize -= adjust / largeCount;
			}
		}

		/*
		 * Adjust cost
		 */
		if (largeCount > 0 && smallCount > 0 && mediumCount > 0)
			cost = (largeSize > mediumSize && mediumSize > smallSize)
					? priority * Math.abs(largeItem - largeSize)
					: Float.MAX_VALUE;
		else if (largeCount > 0 && smallCount > 0
				&& !(largeSize > smallSize))
			cost = Float.MAX_VALUE;
		else
			cost = priority * Math.abs(largeItem - largeSize);
	}

	public final int priority;

	public final int largeCount;
	/**
	 * Float.MAX_VALUE rejects layouts whose sizes are not strictly large > medium > small, or
	 * large > small when there are no mediums. Otherwise the cost is priority times the large
	 * size's gap from largeItem.
	 */
	public final float cost;

	public float smallSize;
	public int smallCount;
	public float mediumSize;
	public int mediumCount;
	public float largeSize;

	/**
	 * Tries every combination of the given counts and returns the first
	 * arrangement with the lowest cost, stopping early at a cost of zero.
	 */
	public static Arrangement findBestArrangement(float totalSize,
			                                      float smallItem, float smallMin, float smallMax,
	                                              int[] smalls,
			                                      float mediumItem,
	                                              int[] mediums,
			                                      float largeItem,
	                                              int[] larges) {
		Arrangement result = null;

		// Priority rises with the small count varying fastest. The strict < keeps the earliest
		// candidate on ties, and an empty count array yields null.
		int priority = 1;
		for (int lg : larges)
			for (int mg : mediums)
				for (int sm : smalls) {
					Arrangement s = new Arrangement(
							priority++,
							smallItem, smallMin, smallMax, sm,
							mediumItem, mg,
							largeItem, lg,
							totalSize);

					if (result == null || s.cost < result.cost) {
						result = s;
						if (result.cost == 0)
							return result;
					}
				}

		return result;
	}

	@Override
	public String toString() {
		return "Arrangement" +
				" [" +
				"priority=" + priority +
				", smallCount=" + smallCount +
				", smallSize=" + smallSize +
				", mediumCount=" + mediumCount +
				", mediumSize=" + mediumSize +
				", largeCount=" + largeCount +
				", largeSize=" + largeSize +
				", cost=" + cost +
				']';
	}
}
