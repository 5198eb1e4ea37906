/*
 * Takes two string parts and returns one combined string; implementations decide how.
 */
package unnamed;

public interface StringCombiner
{
    String combine(String fatherPart, String motherPart);
}
