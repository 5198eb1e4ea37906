/*
 * ConstraintLayout base for radial layouts. It inflates its own layout into itself, paints a fully
 * rounded white MaterialShapeDrawable background and reads circleRadius from styled attributes.
 * Adding or removing a child schedules layoutRunnable on the view's Handler, and finishing
 * inflation calls the subclass's initChildViews.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;

public abstract class RadialViewGroup extends ConstraintLayout {
    public final MaterialShapeDrawable backgroundDrawable;
    public int circleRadius;
    public final DispatchRunnable3 layoutRunnable;

    public RadialViewGroup(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);
        this.backgroundDrawable = new MaterialShapeDrawable();
        // Corners sized at half, relative to the bounds, give fully rounded ends; fill -1 as an
        // ARGB int is opaque white.
        this.backgroundDrawable.setCornerSize(new RelativeCornerSize(0.5f));
        this.backgroundDrawable.setFillColor(ColorStateList.valueOf(-1));
        ViewCompat.setBackground(this, this.backgroundDrawable);
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.RadialViewGroup, n, 0);
        // Defaults to 0 when the attribute is not set.
        this.circleRadius = attributes.getDimensionPixelSize(R.styleable.RadialViewGroup_materialCircleRadius, 0);
        this.layoutRunnable = new DispatchRunnable3(3, this);
        attributes.recycle();
    }

    @Override
    public final void addView(View view, int n, ViewGroup.LayoutParams object) {
        super.addView(view, n, object);
        // -1 is View.NO_ID; a child without an id gets a generated one, because ConstraintLayout
        // constraints refer to views by id.
        if (view.getId() == -1) {
            view.setId(ViewCompat.generateViewId());
        }
        // Before attachment getHandler is null and nothing is queued. This also covers the inflate
        // in the constructor, which adds views before layoutRunnable is assigned.
        Handler handler = this.getHandler();
        if (handler == null) return;
        // Removing before posting keeps at most one pending run, so several adds or removals in a
        // row share one run of layoutRunnable.
        handler.removeCallbacks(this.layoutRunnable);
        handler.post(this.layoutRunnable);
    }

    public abstract void initChildViews();

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.initChildViews();
    }

    @Override
    public final void onViewRemoved(View object) {
        super.onViewRemoved(object);
        Handler handler = this.getHandler();
        if (handler == null) return;
        handler.removeCallbacks(this.layoutRunnable);
        handler.post(this.layoutRunnable);
    }

    @Override
    public final void setBackgroundColor(int n) {
        // Recolors the shape drawable instead of replacing the background, so the rounded shape is
        // kept.
        this.backgroundDrawable.setFillColor(ColorStateList.valueOf(n));
    }
}
