package unnamed;

/**
 * A StrongValueReference whose weight is a fixed value.
 */
public final class FixedValueSource extends StrongValueReference
{
  public final int value2;

  public FixedValueSource(int _value, Object _object)
  {
    super(_object);
    value2 = _value;
  }

  /**
   * Weight is the constructor's value, not derived from the held object.
   */
  @Override
  public int getWeight() {
    return value2;
  }

}
