/*
 * Maps a pair of a Boolean flag and a Set. A false flag returns the pair unchanged. A true flag
 * returns true paired with a new fj.data.t built from set's parts, with the pair's Set in the
 * third position for type 0 and in the fifth position for any other type.
 */
package unnamed;

import fj.F;
import fj.P;
import fj.P2;
import fj.data.Set;

public final class SetPairMapper implements F
{

    public SetPairMapper(Set set, int i)
    {
        type = i;
        this.set = set;
    }

    @Override
    public final Object f(Object obj)
    {
        P2 p2 = (P2)obj;
        switch(type)
        {
        case 0:
            if(((Boolean)p2._1()).booleanValue())
                return P.p(Boolean.valueOf(true), new fj.data.t(set.d, set.b(), (Set)p2._2(), set.c(), set.g()));
            else
                return p2;
        default:
            if(((Boolean)p2._1()).booleanValue())
                return P.p(Boolean.valueOf(true), new fj.data.t(set.d, set.b(), set.f(), set.c(), (Set)p2._2()));
            else
                return p2;
        }
    }

    public final int type;
    public final Set set;

}
