/*
 * Turns a salary module into display text for the salary section: a styled description sentence, a
 * header naming the location, and a fraction derived from the yearly pay. The description and
 * fraction methods read getSalary() without a check, so the salary must be set before they are
 * called.
 */
package com.melnofen.android.plannerdiscovery.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.SpannableString;

import com.melnofen.android.bbplannerdiscovery.R;
import com.melnofen.android.plannerdiscovery.model.module.ModuleSalary;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;

public class DiscoverItemViewSalaryUtils {

    public static SpannableString formatDiscoverSalaryToStringContent(@NonNull Context context, @NonNull ModuleSalary moduleSalary){
        // The format receives the salary name, then yearly and hourly pay formatted as money in
        // the salary's currency, in that order; any <bb> or <b> tags in the result become spans
        // below.
        String salaryContent = String.format(
                context.getString(R.string.bbplanner_discover_salary_description),
                moduleSalary.getSalary().getName(),
                NumFormatUtil.formatNumber(moduleSalary.getSalary().getYearlyPay(), moduleSalary.getSalary().getCurrency(), NumFormatUtil.NumType.MONEY),
                NumFormatUtil.formatNumber(moduleSalary.getSalary().getHourlyPay(), moduleSalary.getSalary().getCurrency(), NumFormatUtil.NumType.MONEY));

        BbSpannableStringUtil.TagPair bLightTagPair = new BbSpannableStringUtil.TagPair("<bb>", "</bb>");
        // Its strings equal the default bold pair, so it replaces that default in the span map,
        // while the <i> and <bblt> defaults are still added.
        BbSpannableStringUtil.TagPair boldTagPair = new BbSpannableStringUtil.TagPair("<b>", "</b>");

        Typeface lightTypeface = BbFontTypeFaceUtil.getTypeFace(context, BbKitFontFamily.OPEN_SANS, BbKitFontStyle.SEMI_BOLD);
        Typeface boldTypeFace = BbFontTypeFaceUtil.getTypeFace(context, BbKitFontFamily.OPEN_SANS, BbKitFontStyle.SEMI_BOLD);

        return BbSpannableStringUtil.getString(salaryContent, context,
                new BbSpannableStringUtil.TagAndSpanObject(bLightTagPair, new BbTypefaceSpan("", lightTypeface)),
                new BbSpannableStringUtil.TagAndSpanObject(boldTagPair, new BbTypefaceSpan("", boldTypeFace)));
    }

    public static float getPercentageFromBean(@NonNull ModuleSalary moduleSalary){
        // Scales yearly pay by 100,000, e.g. 65000 gives 0.65; nothing clamps the result, so
        // 150000 gives 1.5.
        return (float) (moduleSalary.getSalary().getYearlyPay() / 100000.0);
    }

    public static String formatDiscoverSalaryToHeaderString(@NonNull Context context, @NonNull ModuleSalary moduleSalary){
        String salaryHeader = context.getString(R.string.bbplanner_discover_section_title_salary_nationwide);
        String locationDisplay = null;
        if(moduleSalary.getLocation() != null){
            locationDisplay =  DiscoverItemViewLocationUtils.getLocationFromBeanData(
                    context,
                    moduleSalary.getLocation().getCity(),
                    moduleSalary.getLocation().getState(),
                    moduleSalary.getLocation().getCountry());
        }
        // Keeps the nationwide title when there is no location or the lookup yields no name, e.g.
        // when only a country is set, since a name needs a city or state.
        if(!StringUtil.isEmpty(locationDisplay)){
            salaryHeader = String.format(context.getString(R.string.bbplanner_discover_section_title_salary_in), locationDisplay);
        }
        return  salaryHeader;
    }
}
