/*
 * Renders one collapsed career, skill, major or program entry as a kit list item. bindView maps
 * the item's type to a display name and an icon, then wraps them in list-item data with an
 * accessibility string and an optional small favorite marker. It hands that data to the inner list
 * item view, which findViews looks up once from the base constructor. bindView builds the data
 * from scratch on each call, and taps on the inner list item are forwarded with the bound position
 * and data.
 */
package com.melnofen.android.plannerdiscovery.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.android.bbplannerdiscovery.R;
import com.melnofen.android.plannerdiscovery.PlannerDiscoverContract;
import com.melnofen.android.plannerdiscovery.model.Career;
import com.melnofen.android.plannerdiscovery.model.Major;
import com.melnofen.android.plannerdiscovery.model.Program;
import com.melnofen.android.plannerdiscovery.model.Skill;
import com.melnofen.android.plannerdiscovery.view.listitem.DiscoverListItemView;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewData;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

public class DiscoverItemViewCollapsedShared extends BaseDiscoverItemView {
    /**
     * Set in findViews during the base constructor. It has no initializer, so nothing resets it
     * once super returns.
     */
    private DiscoverListItemView listItemView;

    /**
     * Constructor
     *
     * @param context context
     */
    public DiscoverItemViewCollapsedShared(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context context
     * @param attrs   AttributeSet
     */
    public DiscoverItemViewCollapsedShared(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context  context
     * @param attrs    AttributeSet
     * @param defStyle defaultStyle
     */
    public DiscoverItemViewCollapsedShared(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bindView(final ItemViewData data, final PlannerDiscoverContract.DiscoverItemClickListener listener, final int position) {
        BbKitListItemData listItemData = new BbKitListItemData();

        // Both stay at their defaults if the type matches no case: the text becomes an empty
        // string below and the icon id stays 0.
        String text = null;
        int iconRes = 0;

        boolean show = data.isFavorite();

        switch (data.getType()) {

            case VIEW_CAREER:
                iconRes = R.drawable.bbplanner_discover_career_icon_selector;
                // data.getData() is cast to the model class named by the type, so the type and the
                // payload must agree or a ClassCastException is thrown.
                text = ((Career) data.getData()).getName();
                break;

            case VIEW_SKILL:
                iconRes = R.drawable.bbplanner_discover_skill_icon_selector;
                text = ((Skill) data.getData()).getName();
                break;

            case VIEW_MAJOR:
                iconRes = R.drawable.bbplanner_discover_major_icon_selector;
                text = ((Major) data.getData()).getName();
                break;

            case VIEW_PROGRAM:
                text = ((Program) data.getData()).getName();

                // The degree picks the icon: technical diploma and certificate each have their own
                // selector, while ASSOCIATE and every other degree share the default diploma
                // selector.
                switch (((Program) data.getData()).getDegree()) {
                    case TECHNICAL_DIPLOMA:
                        iconRes = R.drawable.bbplanner_discover_item_program_icon_technical_diploma_selector;
                        break;
                    case ASSOCIATE:
                        iconRes = R.drawable.bbplanner_discover_item_program_icon_default_diploma_selector;
                        break;
                    case CERTIFICATE:
                        iconRes = R.drawable.bbplanner_discover_item_program_icon_certification_selector;
                        break;
                    default:
                        iconRes = R.drawable.bbplanner_discover_item_program_icon_default_diploma_selector;
                        break;
                }
                break;

            default:
                Logr.error(getClass().getSimpleName(), "Wrong type " + data.getType());
                break;
        }

        // Covers a null name from the model as well as an unmatched type, so the display and
        // accessibility strings are never null.
        if (text == null) {
            text = "";
        }

        IconGraphicalData iconData = new IconGraphicalData();
        iconData.setSizeType(IconGraphicalData.SizeType.LARGE);
        iconData.setIconResId(iconRes);

        listItemData.setPrimaryGraphicalData(iconData);

        ContentInfoData primaryInfo = new ContentInfoData();
        primaryInfo.setDisplayString(text);
        // For a favorite, the spoken text is the name, a comma, then the favorited resource
        // string, e.g. a name of Nurse gives "Nurse," followed by that string. Otherwise it is
        // just the name.
        primaryInfo.setAxString(data.isFavorite() ? text + "," + getResources().getString(R.string.bbplanner_discover_ax_section_item_favorited_value) : text);

        // Only favorites get a secondary graphic. The list item data is new on every bind, so a
        // non-favorite's data carries no secondary graphic.
        if (show) {
            IconGraphicalData graphicalData = new IconGraphicalData();
            graphicalData.setSizeType(IconGraphicalData.SizeType.SMALL);
            graphicalData.setIconResId(R.drawable.bbplanner_discover_favorite_on);
            listItemData.setSecondaryGraphicalData(graphicalData);
        }

        listItemData.setPrimaryInfo(primaryInfo);
        listItemData.setEnable(true);

        listItemView.fillData(listItemData);
        listItemView.getPrimaryTextView().setFontStyle(BbKitFontStyle.SEMI_BOLD);

        // The listener goes on the inner list item, not on this view, and the null check makes a
        // missing listener a no-op.
        listItemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClicked(position, data);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bbplanner_discover_item_collapsed_shared;
    }

    @Override
    protected void findViews() {
        listItemView = (DiscoverListItemView) findViewById(R.id.lsv_content);

    }
}
