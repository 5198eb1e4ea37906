/*
 * Static wrappers around LocaleList calls; @DoNotInline keeps each call in its own method so
 * optimizers don't inline it into callers.
 */
package unnamed;

import android.os.LocaleList;
import android.widget.TextView;

import androidx.annotation.DoNotInline;

public abstract class LocaleHelper2  {

   @DoNotInline
   public static LocaleList toLocaleList(String locale) {
        return LocaleList.forLanguageTags(locale);
   }

   @DoNotInline
   public static void applyLocales(TextView textview, LocaleList localelist)
   {
	    textview.setTextLocales(localelist);
   }

}
