/*
 * Keeps the maxSize smallest elements, by the comparator, from a stream of offers, using a buffer
 * twice that size. Accepted offers are appended; when the buffer fills it is partitioned so the
 * smallest maxSize come first and the rest are dropped. getTopK sorts what remains and returns an
 * unmodifiable copy. bufferThreshold never falls below the maxSize-th smallest element seen, so
 * once maxSize are held any offer not below it, ties included, is discarded.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class TopKSelector {
   public final int maxSize;
   public final Object[] buffer;
   public int bufferSize;
   public Object bufferThreshold;
   public final Comparator comparator;

   public TopKSelector(int maxSize, Comparator comparator) {
      super();
      this.comparator = Preconditions.checkNotNull(comparator, "comparator");
      this.maxSize = maxSize;
      Preconditions.checkArgument(maxSize >= 0, "k (%s) must be >= 0", maxSize);
      Preconditions.checkArgument(maxSize <= 1073741823, "k (%s) must be <= Integer.MAX_VALUE / 2", maxSize);
      // Twice maxSize slots let up to maxSize candidates pile up between trims; the bound checked
      // above keeps the doubled size within int range.
      this.buffer = new Object[IntMath.checkedMultiply(maxSize, 2)];
      this.bufferSize = 0;
      this.bufferThreshold = null;
   }

   public final void offer(Object elem) {
      int maxSize = this.maxSize;
      // With maxSize 0 every offer is ignored and getTopK returns an empty list.
      if (maxSize != 0) {
         int bufferSize = this.bufferSize;
         if (bufferSize == 0) {
            this.buffer[0] = elem;
            this.bufferThreshold = elem;
            this.bufferSize = 1;
         } else {
            Comparator comparator = this.comparator;
            // Until maxSize elements are held every offer is kept, and the threshold tracks their
            // maximum.
            if (bufferSize < maxSize) {
               this.bufferSize = bufferSize + 1;
               this.buffer[bufferSize] = elem;
               if (comparator.compare(elem, this.bufferThreshold) > 0) {
                  this.bufferThreshold = elem;
               }

            } else if (comparator.compare(elem, this.bufferThreshold) < 0) {
               // Post-increment: the old count is the slot to write, and the field becomes the new
               // count.
               bufferSize = this.bufferSize++;
               this.buffer[bufferSize] = elem;
               if (this.bufferSize == this.maxSize * 2) {
                  // Buffer is full: quickselect so the smallest maxSize elements come first, then keep only those.
                  int left = 0;
                  int right = this.maxSize * 2 - 1;
                  int minThresholdPosition = 0;
                  int iterations = 0;
                  // Caps partition rounds at three times ceil(log2(right)); maxSize 2 gives right
                  // 3 and a cap of 6, after which the remaining range is simply sorted.
                  int maxIterations = IntMath.log2(right, RoundingMode.CEILING) * 3;
                  Object[] buff = this.buffer;

                  while(left < right) {
                     int pivotIndex = (left + right + 1) >>> 1;
                     Object pivotValue = buff[pivotIndex];
                     buff[pivotIndex] = buff[right];
                     int pivotNewIndex = left;

                     for(int i = left; i < right; ++i) {
                        if (comparator.compare(buff[i], pivotValue) < 0) {
                           Object tmp = buff[pivotNewIndex];
                           buff[pivotNewIndex] = buff[i];
                           buff[i] = tmp;
                           ++pivotNewIndex;
                        }
                     }

                     buff[right] = buff[pivotNewIndex];
                     buff[pivotNewIndex] = pivotValue;
                     // Pivot beyond maxSize: the smallest maxSize all lie left of it. Exactly
                     // maxSize: slots 0 to maxSize-1 already hold them. Below: the left part is
                     // settled, so the search moves right and remembers the pivot slot.
                     if (pivotNewIndex > this.maxSize) {
                        right = pivotNewIndex - 1;
                     } else {
                        if (pivotNewIndex >= this.maxSize) {
                           break;
                        }

                        left = Math.max(pivotNewIndex, left + 1);
                        minThresholdPosition = pivotNewIndex;
                     }

                     ++iterations;
                     if (iterations >= maxIterations) {
                        Arrays.sort(buff, left, right + 1, comparator);
                        break;
                     }
                  }

                  // Example, maxSize 2, offers 5, 3, 8, 1, 4: 8 is rejected against threshold 5,
                  // the buffer fills as [5, 3, 1, 4], partitioning yields [1, 3, 4, 5], and the
                  // kept pair 1, 3 gets threshold 3.
                  this.bufferSize = this.maxSize;
                  this.bufferThreshold = buff[minThresholdPosition];

                  // Elements before minThresholdPosition were placed below that slot's pivot, so
                  // scanning from the pivot onward finds the largest kept element.
                  for(int i = minThresholdPosition + 1; i < this.maxSize; ++i) {
                     if (comparator.compare(buff[i], this.bufferThreshold) > 0) {
                        this.bufferThreshold = buff[i];
                     }
                  }

               }
            }
         }
      }
   }

   public final List getTopK() {
      // Sorting in place leaves later offers working, since offer does not depend on element
      // order.
      Arrays.sort(this.buffer, 0, this.bufferSize, this.comparator);
      // Trimming here nulls the dropped slots and resets the threshold to the largest kept
      // element, which is last after sorting.
      if (this.bufferSize > this.maxSize) {
         Arrays.fill(this.buffer, this.maxSize, this.buffer.length, null);
         this.bufferSize = this.maxSize;
         this.bufferThreshold = this.buffer[this.maxSize - 1];
      }

      // Returning a copy means later offers cannot change a list already handed out.
      return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(this.buffer, this.bufferSize)));
   }
}
