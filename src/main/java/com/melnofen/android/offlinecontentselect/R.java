package com.melnofen.android.offlinecontentselect;

public final class R {
  public static final class color {
    public static int offline_content_select_check_box_border_color;
    public static int offline_content_select_check_box_checked_partial_checked_border_color;
    public static int offline_content_select_separator_background_color;
    
    static {
      offline_content_select_check_box_checked_partial_checked_border_color = 2131100733;
      offline_content_select_separator_background_color = 2131100734;
      offline_content_select_check_box_border_color = 2131100732;
    }
  }
  
  public static final class dimen {
    public static int offline_content_select_bottom_button_container_min_height;
    
    public static int offline_content_select_bottom_button_height;
    
    public static int offline_content_select_bottom_button_width;
    
    public static int offline_content_select_check_box_start_padding;
    
    public static int offline_content_select_divider_height;
    
    public static int offline_content_select_divider_start_margin;
    
    public static int offline_content_select_empty_description_padding_top;
    
    public static int offline_content_select_empty_image_padding_top;
    
    public static int offline_content_select_empty_image_size;
    
    public static int offline_content_select_empty_padding_horizontal;
    
    public static int offline_content_select_empty_title_padding_top;
    
    public static int offline_content_select_left_right_margin;
    
    public static int offline_content_select_list_item_view_font_size;
    
    static {
      offline_content_select_left_right_margin = 2131167696;
      offline_content_select_empty_padding_horizontal = 2131167694;
      offline_content_select_empty_image_size = 2131167693;
      offline_content_select_empty_image_padding_top = 2131167692;
      offline_content_select_empty_title_padding_top = 2131167695;
      offline_content_select_empty_description_padding_top = 2131167691;
      offline_content_select_divider_start_margin = 2131167690;
      offline_content_select_divider_height = 2131167689;
      offline_content_select_bottom_button_container_min_height = 2131167685;
      offline_content_select_bottom_button_height = 2131167686;
      offline_content_select_bottom_button_width = 2131167687;
      offline_content_select_check_box_start_padding = 2131167688;
      offline_content_select_list_item_view_font_size = 2131167697;
    }
  }
  
  public static final class drawable {
    public static int offline_content_select_divider;
    
    public static int offline_content_select_download_default;
    
    public static int offline_content_select_download_selected;
    
    public static int offline_content_select_download_selector;
    
    public static int offline_content_select_empty_content_ready;
    
    public static int offline_content_select_empty_student_ready;
    
    static {
      offline_content_select_download_selected = 2131232273;
      offline_content_select_download_default = 2131232272;
      offline_content_select_empty_content_ready = 2131232275;
      offline_content_select_empty_student_ready = 2131232276;
      offline_content_select_download_selector = 2131232274;
      offline_content_select_divider = 2131232271;
    }
  }
  
  public static final class id {
    public static int btn_cancel;
    
    public static int btn_save;
    
    public static int checkBox;
    
    public static int course_content_empty_container;
    
    public static int course_content_empty_description;
    
    public static int course_content_empty_image;
    
    public static int course_content_empty_title;
    
    public static int list_item;
    
    public static int ll_bottom_button_container;
    
    public static int lnr_search_container;
    
    public static int recycler_view;
    
    static {
      btn_cancel = 2131362382;
      btn_save = 2131362393;
      checkBox = 2131362427;
      course_content_empty_container = 2131362563;
      course_content_empty_description = 2131362564;
      course_content_empty_image = 2131362565;
      course_content_empty_title = 2131362566;
      list_item = 2131363216;
      ll_bottom_button_container = 2131363228;
      lnr_search_container = 2131363283;
      recycler_view = 2131363775;
    }
  }
  
  public static final class layout {
    public static int offline_content_select_button;
    
    public static int offline_content_select_fragment;
    
    public static int offline_content_select_list_item_view_ext;
    
    public static int offline_content_select_secondary_icon_layout;
    
    static {
      offline_content_select_button = 2131558983;
      offline_content_select_fragment = 2131558984;
      offline_content_select_secondary_icon_layout = 2131558986;
      offline_content_select_list_item_view_ext = 2131558985;
    }
  }
  
  public static final class string {
    public static int offline_content_offline_item_disabled_ax;
    
    public static int offline_content_offline_item_partial_selected_ax;
    
    public static int offline_content_offline_item_unselected_ax;
    
    public static int offline_content_select_alert_dialog_body;
    
    public static int offline_content_select_alert_dialog_title;
    
    public static int offline_content_select_content_almost_ready_description;
    
    public static int offline_content_select_content_almost_ready_description_organization;
    
    public static int offline_content_select_content_almost_ready_title;
    
    public static int offline_content_select_default_title;
    
    public static int offline_content_select_download_dialog_success;
    
    public static int offline_content_select_empty_folder_alert_dialog_body;
    
    public static int offline_content_select_empty_folder_alert_dialog_title;
    
    public static int offline_content_select_empty_learning_module_alert_dialog_body;
    
    public static int offline_content_select_empty_learning_module_alert_dialog_title;
    
    public static int offline_content_select_manage_content_title;
    
    public static int offline_content_select_negative_button_text;
    
    public static int offline_content_select_offline_item_selected_ax;
    
    public static int offline_content_select_positive_button_text;
    
    public static int offline_content_select_student_ready_description;
    
    public static int offline_content_select_student_ready_description_organization;
    
    public static int offline_content_select_student_ready_title;
    
    public static int offline_content_select_student_ready_title_organization;
    
    static {
      offline_content_select_student_ready_title_organization = 2131954403;
      offline_content_select_student_ready_description_organization = 2131954401;
      offline_content_select_student_ready_description = 2131954400;
      offline_content_select_student_ready_title = 2131954402;
      offline_content_select_content_almost_ready_description_organization = 2131954388;
      offline_content_select_content_almost_ready_description = 2131954387;
      offline_content_select_content_almost_ready_title = 2131954389;
      offline_content_select_empty_learning_module_alert_dialog_title = 2131954395;
      offline_content_select_empty_learning_module_alert_dialog_body = 2131954394;
      offline_content_select_empty_folder_alert_dialog_title = 2131954393;
      offline_content_select_empty_folder_alert_dialog_body = 2131954392;
      offline_content_select_alert_dialog_title = 2131954386;
      offline_content_select_alert_dialog_body = 2131954385;
      offline_content_select_download_dialog_success = 2131954391;
      offline_content_select_default_title = 2131954390;
      offline_content_select_manage_content_title = 2131954396;
      offline_content_select_positive_button_text = 2131954399;
      offline_content_select_negative_button_text = 2131954397;
      offline_content_offline_item_unselected_ax = 2131954384;
      offline_content_offline_item_disabled_ax = 2131954382;
      offline_content_offline_item_partial_selected_ax = 2131954383;
      offline_content_select_offline_item_selected_ax = 2131954398;
    }
  }
}
