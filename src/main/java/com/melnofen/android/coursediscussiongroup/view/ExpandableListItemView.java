/*
 * Wraps a ListItemViewExt row inside the expandable text container so that its additional-info
 * text can be collapsed behind a show-more control. The content row is looked up lazily by id and
 * cached in contentItemView. onFinishInflate hooks the row's data-changed callback, so that
 * changed additional text triggers a new show-more layout check. It also defers the base class's
 * inflate setup until the row's additional-info stub has been inflated.
 */
package com.melnofen.android.coursediscussiongroup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

public class ExpandableListItemView extends BaseCourseDiscussionExpandableTextContainerView {

    /**
     * Cached content row; null until the first lookup by R.id.lv_content_item_view in any of the
     * three methods below.
     */
    public ListItemViewExt contentItemView;

    public ExpandableListItemView(Context context) {
        super(context);
    }

    public ExpandableListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableListItemView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    /**
     * Supplies the base container with the bbkit additional-context text view inside the content
     * row, or null when the row cannot be found.
     */
    @Override
    public TextView getCntentTextView() {
        if (contentItemView == null) {
            contentItemView = findViewById(R.id.lv_content_item_view);
        }
        if (null != contentItemView) {
            return (TextView)contentItemView.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_list_item_additional_context_text);
        } else {
            return null;
        }
    }

    public BbKitListItemView getListItemView() {

        if (contentItemView == null) {
            contentItemView = findViewById(R.id.lv_content_item_view);
        }

        return contentItemView;
    }

    public void hideShowMoreOption() {
        showViewMoreButton(false);
    }

    /**
     * The data-changed listener is attached only when this method is the first to look up the
     * content row. If the row has no additional-info stub, the base onFinishInflate is not run
     * from here.
     */
    @Override
    public void onFinishInflate(){
        if (contentItemView == null) {
            contentItemView = findViewById(R.id.lv_content_item_view);
            contentItemView.setOnDataChangedListener(new OnDataChangedListener(){

                @Override
                public void onDataChanged(boolean isBound) {
                    onContentItemViewDataChanged(isBound);
                }
            });
        }
        contentItemView.setClickable(false);

        ViewStub stubView = (ViewStub)contentItemView.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_additional_info_view_stub);
        if(stubView != null) {
            stubView.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub viewStub, View view) {
                    // Finish the base setup once the additional info view has been inflated.
                    ExpandableListItemView.super.onFinishInflate();
                }
            });
        }
    }

    /**
     * New additional text may need the show-more row where the old one did not, or the other way
     * round, so the layout is checked again once it has been laid out.
     */
    public void onContentItemViewDataChanged(boolean additionalTextChanged) {
        if (additionalTextChanged) {
            listenLayoutToDisplayShowMore();
        }
    }
}
