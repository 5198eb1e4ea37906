/*
 * A square profile tile that inflates a layout chosen by its tile type and fills the school layout
 * from a TileBean's string data map. Every constructor inflates the default school layout.
 * setTileViewType re-inflates when the type changes, and setTileBean binds data into the current
 * views. So the type must be set before the bean, because binding writes into views found during
 * inflation. The nested enum converts to and from the SDK tile type purely by ordinal position.
 */
package com.melnofen.android.bblearnprofile.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnprofile.R;
import com.melnofen.mobile.models.config.SharedConst;
import com.melnofen.mobile.models.shared.profile.bean.TileBean;

import unnamed.TileViewHolder;

public class BbProfileTileView
  extends RelativeLayout
{
  private TileBean tileBean;
  /**
   * Every constructor inflates with this default, so a new view always starts with the school
   * layout.
   */
  private TileType tileViewType = TileType.SCHOOL_TILE;
  private ViewGroup tileContainer;
  private TileViewHolder tileViewHolder;
  /**
   * Kept for the inflater and for screen-width lookups during sizing.
   */
  private Context context;
  private BbTextView schoolNameView;
  private BbTextView schoolInitialView;
  /**
   * Mutated copy of the container background, so setting the crest color affects only this tile.
   */
  private GradientDrawable crestBackground;
  private BbTextView graduationDateView;

  public BbProfileTileView(Context context)
  {
    super(context);
    this.context = context;
    inflateTileLayout();
  }

  public BbProfileTileView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.context = context;
    inflateTileLayout();
  }

  public BbProfileTileView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    this.context = context;
    inflateTileLayout();
  }


  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public BbProfileTileView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    this.context = context;
    inflateTileLayout();
  }

  // Inflates the tile layout only when none exists yet or the tile type has changed
  private void inflateTileLayout()
  {
    if ((this.tileContainer == null) || ((this.tileViewHolder != null) && (this.tileViewHolder.tileType != this.tileViewType))) {
      LayoutInflater inflater = LayoutInflater.from(this.context);
      // A fresh holder is created on every re-inflation and records the type and container used.
      this.tileViewHolder = new TileViewHolder(this, null);
      // The current container comes out first, so a new layout never stacks on it and a kept one
      // can be added again below.
      removeView(this.tileContainer);
      // For types with no case, nothing is inflated: the previous container stays in place and the
      // holder records the new type.
      switch (this.tileViewType) {
      default:
        break;
      case SCHOOL_TILE:
        this.tileContainer = ((ViewGroup) inflater.inflate(R.layout.profile_school_tile_view_layout, null));
        this.schoolNameView = ((BbTextView) this.tileContainer.findViewById(R.id.profile_school_tile_view_school_name));
        this.schoolInitialView = ((BbTextView) this.tileContainer.findViewById(R.id.profile_school_tile_school_name_initial));
        this.graduationDateView = ((BbTextView) this.tileContainer.findViewById(R.id.profile_school_tile_graduation_date));
        // mutate() gives this tile its own drawable state; otherwise setColor could also change
        // other tiles that share the resource.
        this.crestBackground = ((GradientDrawable) this.tileContainer.getBackground().mutate());
        break;
      case ADD_SCHOOL_TILE:
        // This layout sets none of the text fields, so those fields still point into any earlier
        // school layout.
        this.tileContainer = ((ViewGroup) inflater.inflate(R.layout.profile_school_tile_sit_tight_layout, null));
      }

      this.tileViewHolder.tileView = this.tileContainer;
      this.tileViewHolder.tileType = this.tileViewType;
      updateLayoutParams();
      addView(this.tileContainer);
    }
  }

  // Square tile sized to half of the screen width minus the side and center paddings
  private void updateLayoutParams() {
    // Integer arithmetic with a floor division. For example, with a 1080 px screen, 48 px side
    // padding and 24 px center padding: (1080 - 96 - 24) / 2 = 480 px square.
    int tileSize = (DeviceUtil.getScreenWidth(this.context) - this.context.getResources().getDimensionPixelOffset(R.dimen.profile_padding_left_right) * 2 - this.context.getResources().getDimensionPixelOffset(R.dimen.profile_tile_group_padding_center)) / 2;
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tileSize, tileSize);
    this.tileContainer.setLayoutParams(layoutParams);
  }

  private void bindTileData() {
    switch (this.tileViewType) {
    case SCHOOL_TILE:
      // Binding happens only for the school type with a non-null bean. Color.parseColor throws
      // IllegalArgumentException if the stored color string cannot be parsed.
      if(tileBean!=null) {
        // Measured with the current paint before the new text is set.
        shrinkSchoolNameText();
        this.schoolNameView.setText((CharSequence) this.tileBean.getData().get(SharedConst.TileDataKey.SCHOOL_NAME.value()));
        this.schoolInitialView.setText((CharSequence) this.tileBean.getData().get(SharedConst.TileDataKey.SCHOOL_INITIAL.value()));
        this.crestBackground.setColor(Color.parseColor(this.tileBean.getData().get(SharedConst.TileDataKey.COLOR.value())));
        this.graduationDateView.setText((CharSequence) this.tileBean.getData().get(SharedConst.TileDataKey.GRADUATION_DATE.value()));
      }
      break;
    case HOMETOWN_TILE:
    }
  }

  // Uses the minimum text size when the school name would need more than the allowed lines
  private void shrinkSchoolNameText()
  {
    String schoolName = this.tileBean.getData().get(SharedConst.TileDataKey.SCHOOL_NAME.value());
    // Estimates the line count as text width divided by crest width. A 300 px name over a 100 px
    // crest needs 3 lines, which exceeds maxLines 2.
    if (this.schoolNameView.getPaint().measureText(schoolName) / getResources().getDimensionPixelOffset(R.dimen.profile_tile_school_tile_crest_image_width) > this.schoolNameView.getMaxLines())
      this.schoolNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.profile_tile_school_tile_university_name_text_min_size));
  }

  public TileType getTileViewType()
  {
    return this.tileViewType;
  }

  public void setTileViewType(TileType tileType)
  {
    this.tileViewType = tileType;
    // Re-inflates only when the new type differs from the holder's current type.
    inflateTileLayout();
  }

  public TileBean getTileBean() {
    return this.tileBean;
  }

  public void setTileBean(TileBean tileBean) {
    this.tileBean = tileBean;
    // Binds into whatever views the current type inflated.
    bindTileData();
  }

  public enum TileType
  {
    SCHOOL_TILE,
    HOMETOWN_TILE,
    MAJOR_TILE,
    ADD_SCHOOL_TILE,
    ADD_HOMETOWN_TILE,
    ADD_MAJOR_TILE;

    /**
     * The mapping holds only while both enums list their types in the same order. An ordinal
     * beyond the SDK list returns null; for example, MAJOR_TILE (ordinal 2) maps to the SDK value
     * at index 2.
     */
    public static SharedConst.TileType coverCustomTileTypeToSdkTileType(TileType tileType)
    {
      if (tileType.ordinal() >= SharedConst.TileType.values().length) {
        return null;
      }
      return SharedConst.TileType.values()[tileType.ordinal()];
    }

    public static SharedConst.TileType coverCustomTileTypeToSdkTileType(int index)
    {
      // Only the upper bound is checked; a negative index throws ArrayIndexOutOfBoundsException.
      if (index >= SharedConst.TileType.values().length) {
        return null;
      }
      return SharedConst.TileType.values()[index];
    }

    public static TileType coverSdkTileTypeToCustomTileType(SharedConst.TileType tileType)
    {
      if (tileType.ordinal() >= values().length) {
        return null;
      }
      return values()[tileType.ordinal()];
    }

    public static TileType coverSdkTileTypeToCustomTileType(int index)
    {
      if (index >= values().length) {
        return null;
      }
      return values()[index];
    }
  }
}
