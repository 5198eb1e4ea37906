/*
 * Turns a two-, three- or four-element digit into a deep finger tree with an empty middle,
 * splitting the elements between the front and back digits in order. The variant fixed at
 * construction names the digit type f expects. The input is cast to that type, so a mismatch
 * throws ClassCastException.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Digit;
import fj.data.fingertrees.Empty;
import fj.data.fingertrees.Four;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.Three;
import fj.data.fingertrees.Two;

public final class DigitDeepFunction
    implements F
{
    @Override
    public final Object f(Object obj)
    {
        // The left-to-right order is kept: the front digit takes the first half, rounded up for
        // three, and the back digit takes the rest.
        switch(variant)
        {
        case 0: 
        		Two two = (Two)obj;
                // For example, a Two of x and y becomes deep(one(x), empty, one(y)), with the
                // empty middle built from digit.a's node measure.
                return treeFactory.deep(treeFactory.one(two.values()._1()), new Empty(digit.a.nodeMeasured()), treeFactory.one(two.values()._2()));
            
        case 1: 
        		Three three = (Three)obj;
            	// A Three of x, y and z becomes deep(two(x, y), empty, one(z)).
            	return 
                treeFactory.deep(
                    treeFactory.two(
                        three.values()._1(),
                        three.values()._2()
                    ), 
                    new Empty(
                        digit.a.nodeMeasured()
                    ), 
                    treeFactory.one(
                        three.values()._3()
                    )
                );
		// Any variant other than 0 or 1 is handled as a Four: w, x, y and z become two(w, x),
		// empty, two(y, z).
		default: 
        		Four four = (Four)obj;
            	return 
                treeFactory.deep(
                    treeFactory.two(
                    		four.values()._1(),
                    		four.values()._2()
                    ), 
                    new Empty(
                        digit.a.nodeMeasured()
                    ), 
                    treeFactory.two(
                    		four.values()._3(),
                    		four.values()._4()
                    )
                );
		}
    }

    public final Digit digit;
    public final MakeTree treeFactory;
	public final int variant;

    public DigitDeepFunction(Digit digit, MakeTree treeFactory2, int i)
    {
    	variant = i;
        this.digit = digit;
        treeFactory = treeFactory2;
    }
}
