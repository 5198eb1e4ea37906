/*
 * Draws a carousel page indicator, either as a row of dots or as a text label built from the
 * position and count. Both layouts come from ViewStubs in appkit_indicator_layout, which the
 * private getters inflate and cache in fields. showIndicator is the main entry: it hides
 * everything for one page or fewer, otherwise asks the StyleStrategy whether to use text, and the
 * strategy calls back into showTextIndicator(String) or showDotIndicator. setUpForAx supplies the
 * adapter and pager that the accessibility delegate and page titles read.
 */
package com.melnofen.android.feature.vertical.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.appkit.R;
import com.melnofen.android.feature.carousel.CarouselViewPagerBaseAdapter;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;

/**
 *
 *
 * 封装了一套UI表现层的分页结构，具备默认策略，也具备替换默认显示方案的能力
 *
 */

public class AppKitIndicatorView extends FrameLayout {

    /**
     * Both stay null until setUpForAx, and are read only for page titles and accessibility
     * descriptions.
     */
    public ViewPager viewPager;
    public CarouselViewPagerBaseAdapter adapter;

    public LinearLayout dotLayout;
    public FrameLayout textLayout;
    public TextView textLayoutTextView;

    /**
     * Replaced through setStyleStrategy; the text/dot choice and all indicator content go through
     * this object.
     */
    public StyleStrategy styleStrategy = new DefaultStrategy();

    /**
     * DefaultStrategy shows text once the count exceeds this, so 7 pages give text and 6 give
     * dots.
     */
    public int dotMaxCount = 6;

    public AppKitIndicatorView(Context context) {
        super(context);
        initView();
    }

    public AppKitIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AppKitIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AppKitIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    @NonNull
    private LinearLayout getDotLayout() {
        // ViewStub.inflate removes the stub from the hierarchy, so the stub is found and inflated
        // once and later calls use the cached layout.
        if (dotLayout == null) {
            ViewStub viewStub = findViewById(R.id.appkit_indicator_dot);
            dotLayout = (LinearLayout) viewStub.inflate();
        }
        return dotLayout;
    }

    @NonNull
    private FrameLayout getTextLayout() {
        if (textLayout == null) {
            ViewStub viewStub = findViewById(R.id.appkit_indicator_text);
            textLayout = (FrameLayout) viewStub.inflate();
        }
        return textLayout;
    }

    @NonNull
    private TextView getTextLayoutTextView() {
        if (textLayoutTextView == null) {
            // Looked up inside the text layout, which makes that stub inflate first if it has not
            // yet.
            textLayoutTextView = getTextLayout().findViewById(R.id.appkit_indicator_content_text_title);
        }
        return textLayoutTextView;
    }

    /**
     * Every constructor calls this, so after construction both stubs are already inflated and
     * hidden and the accessibility delegate is attached.
     */
    public final void initView() {
        // 添加一个ViewStub，以便后面测量最大高度，并且自动添加进当前布局
        LayoutInflater.from(getContext()).inflate(R.layout.appkit_indicator_layout, this, true);
        // 测量一次最大高度，测量过程不能影响后续显示
        autoMeasureMaxHeight();
        ViewCompat.setAccessibilityDelegate(this, new AppKitAccessibilityDelegate(this));
    }

    /**
     * 测量最大高度
     */
    public void autoMeasureMaxHeight() {
        LinearLayout dotLayout = getDotLayout();
        // Leaves one dot child in the row; showDotIndicator later adds or removes children to
        // match the page count.
        View childView = LayoutInflater.from(getContext()).inflate(R.layout.appkit_indicator_content_dot_view, dotLayout, true);
        childView.setVisibility(INVISIBLE);
        dotLayout.setVisibility(INVISIBLE);

        TextView textTitleView = getTextLayoutTextView();
        textTitleView.setText("");
        getTextLayout().setVisibility(INVISIBLE);
        getDotLayout().setVisibility(INVISIBLE);
    }


    @Nullable
    public CarouselViewPagerBaseAdapter getAdapter() {
        return adapter;
    }

    public final int getDotMaxCount() {
        return dotMaxCount;
    }

    @Nullable
    public ViewPager getViewPager() {
        return viewPager;
    }

    public final void setDotMaxCount(int count) {
        // Negative values are ignored; zero is accepted and makes DefaultStrategy use text for
        // every count it is asked about.
        if (count < 0) {
            return;
        }
        dotMaxCount = count;
    }

    // 传递一个自定义的策略
    public void setStyleStrategy(@NonNull StyleStrategy styleStrategy) {
        this.styleStrategy = styleStrategy;
    }

    public void setUpForAx(CarouselViewPagerBaseAdapter adapter, ViewPager viewPager) {
        this.adapter = adapter;
        this.viewPager = viewPager;
    }

    /**
     * Clears the text side first, then for two or more pages sizes the row to exactly count dots
     * and tints the one at position purple and the rest grey; a position outside 0..count-1 leaves
     * all dots grey.
     */
    public void showDotIndicator(int position, int count) {
        getTextLayout().setVisibility(INVISIBLE);
        getTextLayoutTextView().setText("");
        LinearLayout dotLayout = getDotLayout();
        // The row is hidden but keeps its existing children, which the next call trims or extends.
        if (count <= 1) {
            dotLayout.setVisibility(INVISIBLE);
            return;
        }
        dotLayout.setVisibility(VISIBLE);
        // 多余的移除
        while (dotLayout.getChildCount() > count) {
            dotLayout.removeViewAt(dotLayout.getChildCount() - 1);
        }
        // 补齐缺乏的
        while (dotLayout.getChildCount() < count) {
            LayoutInflater.from(getContext()).inflate(R.layout.appkit_indicator_content_dot_view, dotLayout, true);
        }
        for (int i = 0; i < count; i++) {
            // Each child is cast to ImageView, so the dot layout's root must be one.
            ImageView imageView = (ImageView) dotLayout.getChildAt(i);
            if (i == position) {
                imageView.setColorFilter(getResources().getColor(R.color.purple));
            } else {
                imageView.setColorFilter(getResources().getColor(R.color.middle_light_grey));
            }
        }
    }

    /**
     * Goes through the strategy, so a custom strategy controls the text; DefaultStrategy formats
     * it and calls showTextIndicator(String).
     */
    public void showTextIndicator(int current, int count) {
        styleStrategy.showTextIndicator(this, current, count);
    }

    /**
     * Shows the given text as-is and hides the dots, but does not change this view's own
     * visibility.
     */
    public void showTextIndicator(String text) {
        getDotLayout().setVisibility(INVISIBLE);
        getTextLayout().setVisibility(VISIBLE);
        getTextLayoutTextView().setText(text);
    }

    /**
     * 显示按照既定的策略进行显示
     */
    public void showIndicator(int position, int count) {
        // With zero or one page the whole view is made INVISIBLE, which keeps its space in the
        // parent.
        if (count <= 1) {
            getDotLayout().setVisibility(INVISIBLE);
            getTextLayout().setVisibility(INVISIBLE);
            getTextLayoutTextView().setText("");
            setVisibility(INVISIBLE);
            return;
        }
        // Needed because an earlier call with one page may have hidden the whole view.
        setVisibility(VISIBLE);
        if (styleStrategy.isTextStyle(this, position, count)) {
            styleStrategy.showTextIndicator(this, position, count);
            // The opposite layout is hidden after the strategy runs, so a custom strategy only has
            // to show its own style.
            getDotLayout().setVisibility(INVISIBLE);
        } else {
            styleStrategy.showDotIndicator(this, position, count);
            getTextLayout().setVisibility(INVISIBLE);
            getTextLayoutTextView().setText("");
        }
    }

    /**
     * The holder is passed back to each method so a strategy can read its settings and call its
     * public show methods; getAxDescription receives the adapter's real position and real count
     * from the accessibility delegate.
     */
    public interface StyleStrategy {
        boolean isTextStyle(@NonNull AppKitIndicatorView holder, int position, int count);

        void showTextIndicator(@NonNull AppKitIndicatorView holder, int position, int count);

        void showDotIndicator(@NonNull AppKitIndicatorView holder, int position, int count);

        String getAxDescription(@NonNull AppKitIndicatorView holder, int position, int count);
    }

    public static class DefaultStrategy implements StyleStrategy {
        /**
         * Passes starPos + 1 and count to the format string, so starPos 2 of 10 is formatted with
         * 3 and 10.
         */
        public String getIndicatorContent(@NonNull AppKitIndicatorView holder, int starPos, int count) {
            Resources resources = holder.getResources();
            return resources.getString(R.string.appkit_vertical_sibling_indicator_number_text,
                    NumberFormatUtil.wholeStringFromNumber(starPos + 1),
                    NumberFormatUtil.wholeStringFromNumber(count));

        }

        @Nullable
        public CharSequence getPageTitle(@NonNull AppKitIndicatorView holder, int position, int count) {
            PagerAdapter adapter = holder.getAdapter();
            ViewPager viewPager = holder.getViewPager();
            // Returns null until setUpForAx has bound both adapter and pager.
            if (adapter == null || viewPager == null) {
                return null;
            }
            return adapter.getPageTitle(position);
        }

        @Override
        public boolean isTextStyle(@NonNull AppKitIndicatorView holder, int position, int count) {
            return count > holder.getDotMaxCount();
        }

        @Override
        public void showTextIndicator(@NonNull AppKitIndicatorView holder, int position, int count) {
            holder.showTextIndicator(getIndicatorContent(holder, position, count));
        }

        @Override
        public void showDotIndicator(@NonNull AppKitIndicatorView holder, int position, int count) {
            holder.showDotIndicator(position, count);
        }

        @Override
        public String getAxDescription(@NonNull AppKitIndicatorView holder, int position, int count) {
            CarouselViewPagerBaseAdapter adapter = holder.getAdapter();
            ViewPager viewPager = holder.getViewPager();
            if (adapter == null || viewPager == null) {
                return null;
            }
            CharSequence title = getPageTitle(holder, position, count);
            StringBuilder stringBuilder = new StringBuilder();
            if (title != null) {
                stringBuilder.append(title).append(" ");
            }
            stringBuilder.append(getIndicatorContent(holder, position, count));
            return stringBuilder.toString();
        }
    }

}
