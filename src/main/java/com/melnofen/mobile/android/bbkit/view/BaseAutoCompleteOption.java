/*
 * Autocomplete option with mutable display text and a fixed type; the one-argument constructor
 * marks it as DATA. The text accessors are final, while getType can be overridden.
 */
package com.melnofen.mobile.android.bbkit.view;


public class BaseAutoCompleteOption
  implements BbKitAutoCompleteOption
{
  /**
   * Public and non-final, so callers can also change it directly, bypassing setDisplayText.
   */
  public CharSequence displayText;
  public final BbKitAutoCompleteOption.Type type;

  public BaseAutoCompleteOption(CharSequence paramCharSequence)
  {
    this(paramCharSequence, BbKitAutoCompleteOption.Type.DATA);
  }

  public BaseAutoCompleteOption(CharSequence paramCharSequence, BbKitAutoCompleteOption.Type paramType)
  {
    this.displayText = paramCharSequence;
    this.type = paramType;
  }

  @Override
  public final CharSequence getDisplayText()
  {
    return this.displayText;
  }

  @Override
  public BbKitAutoCompleteOption.Type getType()
  {
    return this.type;
  }

  public final void setDisplayText(CharSequence paramCharSequence)
  {
    this.displayText = paramCharSequence;
  }
}
