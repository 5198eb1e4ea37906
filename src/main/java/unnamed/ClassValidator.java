/*
 * Declares one callback that receives a Class to validate.
 */
package unnamed;

public abstract interface ClassValidator
{
    public abstract void validateClass(Class paramClass);
}
