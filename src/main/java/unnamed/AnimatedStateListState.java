/*
 * Holds the shared constant state for an animated state-list drawable. Alongside the child
 * drawables kept by the parent class, it maps packed (from-state, to-state) pairs to transition
 * entries and keeps a table of state ids. A state built from an existing one shares both tables
 * until mutate clones them. newDrawable wraps this same state in a fresh drawable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.AnimatedStateListDrawableCompat;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

public final class AnimatedStateListState extends DrawableContainerState {
  public LongSparseArray<Long> mTransitions;
  public SparseArrayCompat<Integer> mStateIds;
  
  public AnimatedStateListState(AnimatedStateListState orig, AnimatedStateListDrawableCompat owner, Resources res)
  {
    super(orig, owner, res);
    if (orig != null)
    {
      mTransitions = orig.mTransitions;
      mStateIds = orig.mStateIds;
      return;
    }
    mTransitions = new LongSparseArray<>();
    mStateIds = new SparseArrayCompat<>();
  }
  
  @Override
  public final void mutate()
  {
    mTransitions = mTransitions.clone();
    mStateIds = mStateIds.clone();
  }
  
  @Override
  public final Drawable newDrawable()
  {
    return new AnimatedStateListDrawableCompat(this, null);
  }
  
  @Override
  public final Drawable newDrawable(Resources res)
  {
    return new AnimatedStateListDrawableCompat(this, res);
  }
  
  public final int addTransition(int fromId, int toId, Drawable transition, boolean reversible)
  {
    int weight = addChild(transition);
    long fromKey = fromId;
    long toKey = toId;
    // Packs the two ids into one long key, fromId in the high 32 bits and toId in the low 32; from
    // 3 to 5 gives 0x300000005.
    long transitionKey = fromKey << 32 | toKey;
    long reverseTransitionKey;
    if (reversible) {
      // Bit 33 of the stored value marks the pair as reversible, and the child index returned by
      // addChild sits in the low bits.
      reverseTransitionKey = 8589934592L;
    } else {
      reverseTransitionKey = 0L;
    }
    long weightValue = weight;
    mTransitions.append(transitionKey, weightValue | reverseTransitionKey);
    if (reversible) {
      // The reverse entry swaps the ids in the key and also sets bit 32; child index 4,
      // reversible, stores 0x200000004 forward and 0x300000004 reverse.
      mTransitions.append(fromKey | toKey << 32, 0x100000000L | weightValue | reverseTransitionKey);
    }
    return weight;
  }  
}
