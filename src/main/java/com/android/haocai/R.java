package com.android.haocai;

public final class R {
    public static final class anim {
        public static final int actionsheet_dialog_in = 2130968576;
        public static final int actionsheet_dialog_out = 2130968577;
        public static final int framejiazai = 2130968578;
        public static final int update_loading_progressbar_anim = 2130968579;
        public static final int zoom_big_out = 2130968580;
        public static final int zoom_in = 2130968581;
        public static final int zoom_out = 2130968582;
    }

    public static final class array {
        public static final int add_foods_tab_title = 2131034119;
        public static final int bottom_bar_name = 2131034112;
        public static final int guide_big_title = 2131034114;
        public static final int guide_img_array = 2131034113;
        public static final int guide_small_title = 2131034115;
        public static final int my_menu_action = 2131034118;
        public static final int my_menu_img = 2131034117;
        public static final int my_menu_name = 2131034116;
        public static final int voicer_cloud_values = 2131034120;
    }

    public static final class attr {
        public static final int action = 2130771989;
        public static final int border_color = 2130771991;
        public static final int border_overlay = 2130771992;
        public static final int border_width = 2130771990;
        public static final int centered = 2130771969;
        public static final int click_remove_id = 2130772009;
        public static final int collapsed_height = 2130771993;
        public static final int dividerWidth = 2130772019;
        public static final int drag_enabled = 2130772003;
        public static final int drag_handle_id = 2130772007;
        public static final int drag_scroll_start = 2130771994;
        public static final int drag_start_mode = 2130772006;
        public static final int drop_animation_duration = 2130772002;
        public static final int fillColor = 2130771970;
        public static final int fling_handle_id = 2130772008;
        public static final int float_alpha = 2130771999;
        public static final int float_background_color = 2130771996;
        public static final int icon = 2130771988;
        public static final int max = 2130772016;
        public static final int max_drag_scroll_speed = 2130771995;
        public static final int name = 2130771987;
        public static final int pageColor = 2130771971;
        public static final int pstsDividerColor = 2130771978;
        public static final int pstsDividerPadding = 2130771981;
        public static final int pstsIndicatorColor = 2130771976;
        public static final int pstsIndicatorHeight = 2130771979;
        public static final int pstsScrollOffset = 2130771983;
        public static final int pstsShouldExpand = 2130771985;
        public static final int pstsTabBackground = 2130771984;
        public static final int pstsTabPaddingLeftRight = 2130771982;
        public static final int pstsTextAllCaps = 2130771986;
        public static final int pstsUnderlineColor = 2130771977;
        public static final int pstsUnderlineHeight = 2130771980;
        public static final int radius = 2130771972;
        public static final int remove_animation_duration = 2130772001;
        public static final int remove_enabled = 2130772005;
        public static final int remove_mode = 2130771997;
        public static final int roundColor = 2130772011;
        public static final int roundProgressColor = 2130772012;
        public static final int roundWidth = 2130772013;
        public static final int slide_shuffle_speed = 2130772000;
        public static final int snap = 2130771973;
        public static final int sort_enabled = 2130772004;
        public static final int strokeColor = 2130771974;
        public static final int strokeWith = 2130771975;
        public static final int style = 2130772018;
        public static final int textColor = 2130772014;
        public static final int textIsDisplayable = 2130772017;
        public static final int textSize = 2130772015;
        public static final int track_drag_sort = 2130771998;
        public static final int use_default_controller = 2130772010;
        public static final int vpiCirclePageIndicatorStyle = 2130771968;
    }

    public static final class color {
        public static final int Grey = 2131099670;
        public static final int backhui1 = 2131099672;
        public static final int backhui2 = 2131099673;
        public static final int backhui3 = 2131099674;
        public static final int backhui4 = 2131099676;
        public static final int backhui5 = 2131099677;
        public static final int backhui6 = 2131099675;
        public static final int beijinhui = 2131099665;
        public static final int beijinhuis = 2131099666;
        public static final int common_bg_content = 2131099652;
        public static final int common_dark_blue = 2131099658;
        public static final int common_dark_gray = 2131099657;
        public static final int common_green = 2131099680;
        public static final int common_light_gray = 2131099655;
        public static final int common_light_grays = 2131099671;
        public static final int common_middle_gray = 2131099656;
        public static final int common_nav_bg_left_pressed = 2131099649;
        public static final int common_nav_bg_root = 2131099648;
        public static final int common_nav_text_right = 2131099650;
        public static final int common_nav_text_title = 2131099651;
        public static final int common_red = 2131099659;
        public static final int common_top_line = 2131099653;
        public static final int common_transparent = 2131099654;
        public static final int dark_red = 2131099688;
        public static final int default_circle_indicator_fill_color = 2131099662;
        public static final int default_circle_indicator_page_color = 2131099663;
        public static final int default_circle_indicator_stroke_color = 2131099664;
        public static final int index_text = 2131099678;
        public static final int menu_reds = 2131099686;
        public static final int menu_text_orgred = 2131099679;
        public static final int q_red = 2131099661;
        public static final int qian_red = 2131099685;
        public static final int redq = 2131099660;
        public static final int score_menu_name = 2131099683;
        public static final int score_org = 2131099682;
        public static final int score_red = 2131099681;
        public static final int sky_blue = 2131099684;
        public static final int tb_munion_item_force = 2131099689;
        public static final int text_color_gray = 2131099687;
        public static final int textcolor = 2131099667;
        public static final int textcolorhuise = 2131099669;
        public static final int textcolors = 2131099668;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165195;
        public static final int activity_vertical_margin = 2131165196;
        public static final int common_nav_left_right_width = 2131165188;
        public static final int common_nav_right_icon_size = 2131165186;
        public static final int common_nav_root_height = 2131165187;
        public static final int common_nav_text_right = 2131165185;
        public static final int common_nav_text_title = 2131165184;
        public static final int default_circle_indicator_radius = 2131165189;
        public static final int default_circle_indicator_stroke_width = 2131165190;
        public static final int globalrecommend_viewpager = 2131165197;
        public static final int header_height = 2131165200;
        public static final int imageview_height = 2131165199;
        public static final int min_header_height = 2131165201;
        public static final int picture_pull_to_refresh_footer_height = 2131165194;
        public static final int picture_pull_to_refresh_last_update_time_text_size = 2131165192;
        public static final int picture_pull_to_refresh_last_update_time_top_margin = 2131165193;
        public static final int picture_pull_to_refresh_loading_text_size = 2131165191;
        public static final int tab_height = 2131165198;
    }
}
