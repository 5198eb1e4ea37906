/*
 * BaseHolder subclass whose only constructor forwards the int id to the superclass.
 */
package unnamed;

public final class TitleHolder extends BaseHolder {


    public TitleHolder(final int titleId) {
        super(titleId);
    }
}
