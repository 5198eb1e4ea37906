package com.melnofen.android.bbcourse.detail;

public final class R {

    public static final class color {
        /**
         * @description 课程详情页背景颜色
         */
        public static int course_detail_background_color = 2131099939;
        /**
         * @description 课程详情页单个内容项描述instructor颜色
         */
        public static int course_detail_content_schedule_instructor_color = 2131099940;
        /**
         * @description 课程详情页单个内容项描述location颜色
         */
        public static int course_detail_content_schedule_location_color = 2131099941;
        /**
         * @description 课程详情页单个内容项描述日期颜色
         */
        public static int course_detail_content_schedule_time_color = 2131099942;
        /**
         * @description 课程详情页单个内容项描述颜色
         */
        public static int course_detail_description_color = 2131099943;
        /**
         * @description 课程详情页空页面描述颜色
         */
        public static int course_detail_empty_description_color = 2131099944;
        /**
         * @description 课程详情页空页面title颜色
         */
        public static int course_detail_empty_title_color = 2131099945;
        /**
         * @description 课程详情页文字颜色
         */
        public static int course_detail_text_color = 2131099946;
    }

    public static final class dimen {
        /**
         * @description 课程详情页单个内容项的paddingBottom
         */
        public static int course_detail_common_layout_padding_bottom = 2131166584;
        /**
         * @description 课程详情页单个内容项的paddingTop
         */
        public static int course_detail_common_layout_padding_top = 2131166585;
        /**
         * @description 课程详情页单个内容项描述文字字号
         */
        public static int course_detail_item_desc_size = 2131166586;
        /**
         * @description 课程详情页单个内容项分割线高度
         */
        public static int course_detail_item_divider_height = 2131166587;
        /**
         * @description 课程详情页单个内容项instructor的margin间距
         */
        public static int course_detail_item_instructor_last_time_margin = 2131166588;
        /**
         * @description 课程详情页单个内容项location的margin间距
         */
        public static int course_detail_item_instructor_location_time_margin = 2131166589;
        /**
         * @description 课程详情页单个内容项的 paddingBottom
         */
        public static int course_detail_item_padding_bottom = 2131166590;
        /**
         * @description 课程详情页单个内容项的 paddingLeft && paddingRight
         */
        public static int course_detail_item_padding_horizontal = 2131166591;
        /**
         * @description 课程详情页单个内容项文字字号
         */
        public static int course_detail_item_text_size = 2131166592;
    }

    public static final class drawable {
        /**
         * @description 课程详情页空页面背景
         */
        public static int course_detail_empty_bg = 2131231835;
        /**
         * @description 课程详情页单个内容项的分割线图片
         */
        public static int course_detail_item_divider = 2131231836;
    }

    public static final class id {
        /**
         * @description 颜色分割条
         */
        public static int color_bar_view = 2131362476;
        /**
         * @description 课程详情页详情列表stub
         */
        public static int content_page_stub = 2131362524;
        /**
         * @description 空页面布局stub
         */
        public static int empty_page_stub = 2131362738;
        /**
         * @description 课程详情页布局FrameLayout
         */
        public static int fl_root = 2131362857;
        /**
         * @description 课程详情页根LinearLayout
         */
        public static int ll_root = 2131363252;
        /**
         * @description 课程详情页详情列表RecyclerView
         */
        public static int rv_course_detail = 2131363835;
        /**
         * @description 课程详情页单个内容项描述
         */
        public static int tv_desc = 2131364200;
        /**
         * @description 课程详情页单个内容项标题
         */
        public static int tv_title = 2131364329;
        /**
         * @description 课程详情页头部view
         */
        public static int view_header = 2131364377;
    }

    public static final class layout {
        /**
         * @description 课程详情页内容排版普通内容项
         */
        public static int course_detail_content_common_layout = 2131558834;
        /**
         * @description 课程详情页内容排版内容项
         */
        public static int course_detail_content_layout = 2131558835;
        /**
         * @description 课程详情页空页面布局
         */
        public static int course_detail_empty_layout = 2131558836;
        /**
         * @description 课程详情页布局
         */
        public static int course_detail_fragment_layout = 2131558837;
        /**
         * @description 课程详情页header布局
         */
        public static int course_detail_header_layout = 2131558838;
        /**
         * @description 课程详情页单个内容项（拥有description）布局
         */
        public static int course_detail_item_description_layout = 2131558839;
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
    }

    public static final class string {
        /**
         * @description 课程详情页描述标题
         */
        public static int bbcourse_detail_description_title = 2131952448;
        /**
         * @description 课程详情页空页面描述
         */
        public static int bbcourse_detail_empty_page_desc = 2131952449;
        /**
         * @description 课程详情页空页面标题
         */
        public static int bbcourse_detail_empty_page_title = 2131952450;
        public static int bbcourse_detail_full_term_format = 2131952451;
        /**
         * @description 课程详情页没有指定instructor时显示的名称
         */
        public static int bbcourse_detail_instructor_not_assigned = 2131952452;
        public static int bbcourse_detail_section_format = 2131952453;
        public static int bbcourse_detail_specific_duration_format = 2131952454;
        /**
         * @description 课程详情页title
         */
        public static int bbcourse_detail_title = 2131952455;
    }
}
