package com.melnofen.android.contentattribution;

public final class R {
  public static final class dimen {
    public static int content_attribution_button_margin_bottom = 2131166465;

    public static int content_attribution_image_margin_bottom = 2131166472;

    public static int content_attribution_image_width = 2131166474;

    public static int content_attribution_root_container_padding_right = 2131166481;

    public static int content_attribution_description_container_height = 2131166469;

    public static int content_attribution_root_container_portrait_margin = 2131166482;

    public static int content_attribution_button_font_size = 2131166464;

    public static int content_attribution_root_container_padding_left = 2131166480;

    public static int content_attribution_description_font_size = 2131166470;

    public static int content_attribution_image_height = 2131166471;

    public static int content_attribution_image_margin_top = 2131166473;

    public static int content_attribution_powdered_by_font_size = 2131166475;

    public static int content_attribution_button_minimum_width = 2131166468;

    public static int content_attribution_powered_by_left_padding = 2131166477;

    public static int content_attribution_powered_by_right_padding = 2131166478;

    public static int content_attribution_button_minimum_height = 2131166467;

    public static int content_attribution_powered_by_bottom_padding = 2131166476;

    public static int content_attribution_button_margin_top = 2131166466;

    public static int content_attribution_root_container_landscape_margin = 2131166479;
  }

  public static final class drawable {
    public static int planner_burning_glass_logo = 2131232281;

    public static int planner_roadtrip_nation_logo = 2131232282;
  }

  public static final class id {
    public static int btn_view_site = 2131362397;

    public static int iv_logo = 2131363114;

    public static int ll_root_container = 2131363253;

    public static int tv_description = 2131364202;

    public static int tv_powered_by = 2131364294;
  }

  public static final class layout {
    public static int content_attribution_fragment = 2131558825;
  }

  public static final class string {
    public static int bbplanner_content_attribution_burning_glass_button_text = 2131953791;

    public static int bbplanner_content_attribution_burning_glass_description = 2131953792;

    public static int bbplanner_content_attribution_burning_glass_powered_by = 2131953793;

    public static int bbplanner_content_attribution_burning_glass_title = 2131953794;

    public static int bbplanner_content_attribution_roadtrip_nation_button_text = 2131953795;

    public static int bbplanner_content_attribution_roadtrip_nation_description = 2131953796;

    public static int bbplanner_content_attribution_roadtrip_nation_powered_by = 2131953797;

    public static int bbplanner_content_attribution_roadtrip_nation_title = 2131953798;
  }

  public static final class style {
    public static int BbContentAttributionAppTheme = 2132017512;
  }
}
