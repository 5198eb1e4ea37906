package com.melnofen.android.gradingcriteria;

public final class R {

    public static final class anim {
        public static int grading_criteria_indicator_rotate_down=2130772009;
        public static int grading_criteria_indicator_rotate_up=2130772010;
    }

    public static final class color {
        public static int grading_criteria_group_content_tv_text_color=2131100048;
        public static int grading_criteria_group_divider_bg_color=2131100049;
        public static int grading_criteria_group_indicator_iv_tint_color=2131100050;
        public static int grading_criteria_group_title_tv_text_color=2131100051;
    }

    public static final class dimen {
        public static int grading_criteria_expandable_list_view_divider_widget_height=2131166958;
        public static int grading_criteria_fragment_tablet_details_height=2131166959;
        public static int grading_criteria_fragment_tablet_grading_criteria_width=2131166960;
        public static int grading_criteria_fragment_tablet_padding_end=2131166961;
        public static int grading_criteria_fragment_tablet_padding_start=2131166962;
        public static int grading_criteria_group_content_font_size=2131166963;
        public static int grading_criteria_group_content_margin_top=2131166964;
        public static int grading_criteria_group_icon_height=2131166965;
        public static int grading_criteria_group_icon_margin_top=2131166966;
        public static int grading_criteria_group_icon_width=2131166967;
        public static int grading_criteria_group_indicator_height=2131166968;
        public static int grading_criteria_group_indicator_width=2131166969;
        public static int grading_criteria_group_margin_end=2131166970;
        public static int grading_criteria_group_margin_start=2131166971;
        public static int grading_criteria_group_margin_top=2131166972;
        public static int grading_criteria_group_padding_bottom=2131166973;
        public static int grading_criteria_group_padding_top=2131166974;
        public static int grading_criteria_group_score_height=2131166975;
        public static int grading_criteria_group_score_margin_end=2131166976;
        public static int grading_criteria_group_title_font_size=2131166977;
        public static int grading_criteria_group_title_margin_start=2131166978;
        public static int grading_criteria_group_title_paddingLeft=2131166979;
        public static int grading_criteria_item_content_margin_end=2131166980;
        public static int grading_criteria_item_content_margin_top=2131166981;
        public static int grading_criteria_item_divider_line_margin_bottom=2131166982;
        public static int grading_criteria_item_divider_line_margin_top=2131166983;
        public static int grading_criteria_item_font_size=2131166984;
        public static int grading_criteria_item_marginLeft=2131166985;
        public static int grading_criteria_item_margin_bottom=2131166986;
        public static int grading_criteria_item_margin_end=2131166987;
        public static int grading_criteria_item_margin_padding=2131166988;
        public static int grading_criteria_item_margin_start=2131166989;
        public static int grading_criteria_item_paddingTop=2131166990;
        public static int grading_criteria_item_score_height=2131166991;
        public static int grading_criteria_item_score_min_width=2131166992;
        public static int grading_criteria_item_score_padding_end=2131166993;
        public static int grading_criteria_item_score_padding_start=2131166994;
        public static int grading_criteria_item_text_size=2131166995;
        public static int grading_criteria_item_title_height=2131166996;
        public static int grading_criteria_item_title_margin_top=2131166997;
    }

    public static final class drawable {
        public static int grading_criteria=2131232056;
        public static int grading_criteria_group_hide=2131232057;
        public static int grading_criteria_group_view_bg=2131232058;
        public static int grading_criteria_item_number_background=2131232059;
        public static int grading_criteria_item_view_bg=2131232060;
    }


    public static final class id {
        public static int grading_criteria_fragment_elv=2131362925;
        public static int grading_criteria_group_content_tv=2131362926;
        public static int grading_criteria_group_divider_v=2131362927;
        public static int grading_criteria_group_icon_iv=2131362928;
        public static int grading_criteria_group_indicator_iv=2131362929;
        public static int grading_criteria_group_score_tv=2131362930;
        public static int grading_criteria_group_title_tv=2131362931;
        public static int grading_criteria_item_content_tv=2131362932;
        public static int grading_criteria_item_divider_v=2131362933;
        public static int grading_criteria_item_score_tv=2131362934;
        public static int grading_criteria_item_title_tv=2131362935;
        public static int rl_criteria_item=2131363801;
    }


    public static final class layout {
        public static int grading_criteria_fragment_phone=2131558911;
        public static int grading_criteria_fragment_tablet=2131558912;
        public static int grading_criteria_group=2131558913;
        public static int grading_criteria_item=2131558914;
    }


    public static final class plurals {
        public static int grading_criteria_group_level_content=2131820610;
    }

    public static final class string {
        public static int grading_Criteria_group_level_content_new=2131954257;
        public static int grading_Criteria_group_level_content_new_possible_points=2131954258;
        public static int grading_Criteria_group_level_content_new_possible_points_range=2131954259;
        public static int grading_criteria_fragment_tablet_detail_group=2131954260;
        public static int grading_criteria_fragment_title=2131954261;
        public static int grading_criteria_fragment_title_new=2131954262;
        public static int grading_criteria_group_icon_ax=2131954263;
        public static int grading_criteria_item_percentage=2131954264;
        public static int grading_criteria_item_percentage_range=2131954265;
        public static int grading_criteria_item_range=2131954266;
    }

}
