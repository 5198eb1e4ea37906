/*
 * Holds two lookup tables that turn a font family or font style enum constant into a fixed case
 * number, indexed by the constant's ordinal so a switch can branch on that number. Both arrays are
 * sized from the enum's values() and filled once when the class initializes.
 */
package unnamed;

import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;

public abstract class FontSwitchMaps
{
	/**
	 * Family entries: REGULAR is 1, OPEN_SANS 2, NOTO_SERIF 3; any other ordinal stays 0.
	 */
	public static final int[] $SwitchMap$com$blackboard$android$bbkit$font$FontFamily = new int[FontFamily.values().length];
	public static final int[] $SwitchMap$com$blackboard$android$bbkit$font$FontStyle;

	static
	{
		// Each assignment has its own try block: if the running enum lacks that constant, reading
		// it throws NoSuchFieldError, which is swallowed so that entry stays 0 and the remaining
		// entries are still filled.
		try
		{
			$SwitchMap$com$blackboard$android$bbkit$font$FontFamily[FontFamily.REGULAR.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$blackboard$android$bbkit$font$FontFamily[FontFamily.OPEN_SANS.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$blackboard$android$bbkit$font$FontFamily[FontFamily.NOTO_SERIF.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}
		// Style entries run from 1 for REGULAR to 10 for SEMI_BOLD_ITALIC in the order below, not
		// in ordinal order.
		$SwitchMap$com$blackboard$android$bbkit$font$FontStyle = new int[FontStyle.values().length];
		try
		{
			$SwitchMap$com$blackboard$android$bbkit$font$FontStyle[FontStyle.REGULAR.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$blackboard$android$bbkit$font$FontStyle[FontStyle.SEMI_BOLD.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$blackboard$android$bbkit$font$FontStyle[FontStyle.LIGHT.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$blackboard$android$bbkit$font$FontStyle[FontStyle.ITALIC.ordinal()] = 4;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$blackboard$android$bbkit$font$FontStyle[FontStyle.BOLD.ordinal()] = 5;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$blackboard$android$bbkit$font$FontStyle[FontStyle.BOLD_ITALIC.ordinal()] = 6;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$blackboard$android$bbkit$font$FontStyle[FontStyle.LIGHT_ITALIC.ordinal()] = 7;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$blackboard$android$bbkit$font$FontStyle[FontStyle.EXTRA_BOLD.ordinal()] = 8;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$blackboard$android$bbkit$font$FontStyle[FontStyle.EXTRA_BOLD_ITALIC.ordinal()] = 9;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$blackboard$android$bbkit$font$FontStyle[FontStyle.SEMI_BOLD_ITALIC.ordinal()] = 10;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
