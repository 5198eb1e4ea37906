/*
 * Concrete BbAnimationDrawable that adds nothing to its superclass.
 */
package unnamed;

import com.melnofen.android.bbkit.drawable.BbAnimationDrawable;

public final class DefaultBbAnimationDrawable extends BbAnimationDrawable {

}
