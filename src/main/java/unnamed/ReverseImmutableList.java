/*
 * Presents another immutable list in reverse order without copying it: position i here maps to
 * size - 1 - i in the forward list, and zzh on this view hands back that forward list.
 */
package unnamed;

import com.google.android.gms.internal.common.zzah;
import com.google.android.gms.internal.common.zzr;

public final class ReverseImmutableList extends zzah {
  public final transient zzah forwardList;

  public ReverseImmutableList(zzah zzah) {
    this.forwardList = zzah;
  }

  private final int reverseIndex(int index) {
    // For a list of 5, index 0 maps to 4 and index 4 maps to 0.
    return (this.forwardList.size() - 1) - index;
  }

  public final boolean contains(Object object) {
    return this.forwardList.contains(object);
  }

  public final boolean d() {
    return this.forwardList.d();
  }

  public final Object get(int index) {
    zzr.zzb(index, this.forwardList.size(), "index");
    return this.forwardList.get(reverseIndex(index));
  }

  public final int indexOf(Object object) {
        int lastIndexOf;
        int index;
        // The first match in reverse order is the last match going forward; for forward [a, b, a],
        // lastIndexOf(a) is 2, which maps to 0 here.
        lastIndexOf = this.forwardList.lastIndexOf(object);
        if (lastIndexOf >= 0) {
            index = this.reverseIndex(lastIndexOf);
        }
        else {
            index = -1;
        }
        return index;

  }

  public final int lastIndexOf(Object object) {
        int indexOf;
        int reversePosition;
        // Mirror of indexOf: the forward first match becomes the last match here; for [a, b, a],
        // forward index 0 gives 3 - 1 = 2.
        indexOf = this.forwardList.indexOf(object);
        if (indexOf >= 0) {
            reversePosition = this.forwardList.size();
            reversePosition = reversePosition - (indexOf + 1);
            return reversePosition;
        }
        reversePosition = -1;
        return reversePosition;
  }

  public final int size() {
    return this.forwardList.size();
  }

  public final zzah zzh() {
        return this.forwardList;
  }


  public final zzah subList(int fromIndex, int toIndex) {
    zzr.zzd(fromIndex, toIndex, this.forwardList.size());
    zzah zzah = this.forwardList;
    // Reversed range [from, to) covers forward positions size - to up to size - from; for size 5,
    // subList(1, 3) takes the forward slice [2, 4), then calls zzh on that slice.
    return zzah.subList(zzah.size() - toIndex, this.forwardList.size() - fromIndex).zzh();
  }
}
