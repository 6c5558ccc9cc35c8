/*
 * Gives each drawable resource a named integer so other code can refer to a drawable by name
 * rather than by a raw number. The class has no methods and holds no mutable state, and callers
 * only read its fields. All values form one unbroken run of consecutive integers, and they are
 * handed out in the sorted order of the field names. A name's place in the list therefore fixes
 * its number, and every value is distinct.
 */
package com.android.haocai;

/**
 * The class is final and declares no constructor, and its instances carry no state. Every field is
 * a static final int with a literal initializer, so Java treats each one as a compile-time
 * constant. That lets a field serve as a switch case label. It also means referencing classes
 * store the number itself rather than a link to this field. If a value here changes, any class
 * compiled against the old one keeps the old number until it is compiled again.
 */
public final class R$drawable {

	/**
	 * This is the first and lowest value, 2130837504, which is 0x7F020000 in hexadecimal. Android
	 * resource IDs use a package, type and entry layout, and the low 16 bits here are entry index
	 * 0. Each later field equals this base plus its position in the list. For example, the seventh
	 * field, actionsheet_single_normal, is 2130837504 + 6 = 2130837510.
	 */
	public final static int actionsheet_bottom_normal = 2130837504;
	public final static int actionsheet_bottom_pressed = 2130837505;
	/**
	 * The four actionsheet groups each take three adjacent IDs, always in the order normal,
	 * pressed, selector. That order comes from sorting the names, not from any meaning in them.
	 * Sorting also puts the groups in the order bottom 2130837504–06, middle 07–09, single 10–12
	 * and top 13–15. So top comes last even though its name suggests it comes first.
	 */
	public final static int actionsheet_bottom_selector = 2130837506;
	public final static int actionsheet_middle_normal = 2130837507;
	public final static int actionsheet_middle_pressed = 2130837508;
	public final static int actionsheet_middle_selector = 2130837509;
	public final static int actionsheet_single_normal = 2130837510;
	public final static int actionsheet_single_pressed = 2130837511;
	public final static int actionsheet_single_selector = 2130837512;
	public final static int actionsheet_top_normal = 2130837513;
	public final static int actionsheet_top_pressed = 2130837514;
	public final static int actionsheet_top_selector = 2130837515;
	/**
	 * This field sits at index 12, giving 2130837504 + 12 = 2130837516. No other field shares this
	 * prefix, so its neighbours are only related by sort order.
	 */
	public final static int add_menu_sc_2x = 2130837516;
	public final static int all_like3x = 2130837517;
	public final static int back1_3x = 2130837518;
	public final static int back_3x = 2130837519;
	public final static int bc_left_arrow = 2130837520;
	public final static int bc_right_arrow = 2130837521;
	/**
	 * The seven names spelled blcok_ are kept exactly as written and sort before every block_
	 * name, because 'c' (0x63) comes before 'o' (0x6F). They fill 2130837522–28, and
	 * block_fcollect_3x follows at 2130837529. Correcting the spelling would change which IDs
	 * these entries get relative to the block_ run.
	 */
	public final static int blcok_cl1_2x = 2130837522;
	public final static int blcok_cl_2x = 2130837523;
	public final static int blcok_wxz = 2130837524;
	public final static int blcok_zb1_2x = 2130837525;
	public final static int blcok_zb_2x = 2130837526;
	public final static int blcok_zz1_3x = 2130837527;
	public final static int blcok_zz_3x = 2130837528;
	public final static int block_fcollect_3x = 2130837529;
	public final static int block_fh_3x = 2130837530;
	public final static int block_fl_3x = 2130837531;
	public final static int block_flike_3x = 2130837532;
	public final static int block_fx_3x = 2130837533;
	public final static int block_jh_3x = 2130837534;
	/**
	 * A name with a digit after the stem sorts before the same stem followed by an underscore,
	 * because '1' (0x31) comes before '_' (0x5F). So block_jl1_2x is 2130837535 and block_jl1_3x
	 * is 36, and only then come block_jl_2x at 37 and block_jl_3x at 38. The same rule orders the
	 * zb and zz pairs.
	 */
	public final static int block_jl1_2x = 2130837535;
	public final static int block_jl1_3x = 2130837536;
	public final static int block_jl_2x = 2130837537;
	public final static int block_jl_3x = 2130837538;
	public final static int block_lz_3x = 2130837539;
	public final static int block_sc_3x = 2130837540;
	public final static int block_sx_3x = 2130837541;
	public final static int block_sxwjx_3x = 2130837542;
	public final static int block_tcollect_3x = 2130837543;
	public final static int block_tlike_3x = 2130837544;
	public final static int block_x_2x = 2130837545;
	public final static int block_xlz1_3x = 2130837546;
	public final static int block_xlz_3x = 2130837547;
	public final static int block_xz = 2130837548;
	public final static int block_zb1_3x = 2130837549;
	public final static int block_zb_3x = 2130837550;
	public final static int block_zz1_2x = 2130837551;
	public final static int block_zz_2x = 2130837552;
	/**
	 * This name is the only one with its prefix, and it sits at index 49, giving 2130837553.
	 */
	public final static int bluetooth_anim = 2130837553;
	public final static int bonus_bg_pic = 2130837554;
	public final static int bonus_bg_red = 2130837555;
	/**
	 * Each of the four plain names is followed at once by its _selected variant, one higher. The
	 * pairs are cooking 2130837556/57, ingredients 58/59, my 60/61 and recipes 62/63. They appear
	 * in that same order again further down in the four selector_bottom_bar_item_ entries.
	 */
	public final static int bottom_bar_cooking = 2130837556;
	public final static int bottom_bar_cooking_selected = 2130837557;
	public final static int bottom_bar_ingredients = 2130837558;
	public final static int bottom_bar_ingredients_selected = 2130837559;
	public final static int bottom_bar_my = 2130837560;
	public final static int bottom_bar_my_selected = 2130837561;
	public final static int bottom_bar_recipes = 2130837562;
	public final static int bottom_bar_recipes_selected = 2130837563;
	/**
	 * A shorter name sorts before any longer name it is the start of. So camera_bg (2130837564)
	 * comes before camera_bg2 (65), which comes before camera_bg2s (66) and then camera_bg3x (67).
	 */
	public final static int camera_bg = 2130837564;
	public final static int camera_bg2 = 2130837565;
	public final static int camera_bg2s = 2130837566;
	public final static int camera_bg3x = 2130837567;
	public final static int camera_s = 2130837568;
	public final static int camore_2x = 2130837569;
	public final static int caogaoxiang = 2130837570;
	/**
	 * The left and right names each come paired with a _night variant placed just after it. This
	 * gives leftblock 2130837571, leftblock_night 72, rightblock 73 and rightblock_night 74.
	 */
	public final static int channel_leftblock = 2130837571;
	public final static int channel_leftblock_night = 2130837572;
	public final static int channel_rightblock = 2130837573;
	public final static int channel_rightblock_night = 2130837574;
	public final static int checkswitch_bottom = 2130837575;
	public final static int checkswitch_btn_pressed = 2130837576;
	public final static int checkswitch_btn_unpressed = 2130837577;
	public final static int checkswitch_frame = 2130837578;
	public final static int checkswitch_mask = 2130837579;
	public final static int child_bg = 2130837580;
	public final static int collapsex = 2130837581;
	public final static int collected2x = 2130837582;
	public final static int collected3x = 2130837583;
	public final static int com_nav_bg_slt_left_right = 2130837584;
	/**
	 * The numeric suffixes here are single digits, so numeric order and sort order agree. connect1
	 * through connect4 are 2130837585 through 88, so connectN = 2130837584 + N. That holds only
	 * because no suffix reaches 10.
	 */
	public final static int connect1 = 2130837585;
	public final static int connect2 = 2130837586;
	public final static int connect3 = 2130837587;
	public final static int connect4 = 2130837588;
	public final static int customdialoges = 2130837589;
	public final static int default_ptr_rotate = 2130837590;
	public final static int delete_curve_step = 2130837591;
	public final static int diandianbule = 2130837592;
	public final static int draft_box = 2130837593;
	public final static int draft_empty = 2130837594;
	public final static int drag = 2130837595;
	public final static int edit = 2130837596;
	public final static int expendx = 2130837597;
	public final static int fristonelevel = 2130837598;
	public final static int gender_deselect = 2130837599;
	public final static int gender_select = 2130837600;
	public final static int go_make_menu = 2130837601;
	public final static int group_empty = 2130837602;
	public final static int guess_3x = 2130837603;
	/**
	 * As with the connect entries, guide1 through guide4 have single-digit suffixes and fill
	 * 2130837604–07 in numeric order.
	 */
	public final static int guide1 = 2130837604;
	public final static int guide2 = 2130837605;
	public final static int guide3 = 2130837606;
	public final static int guide4 = 2130837607;
	public final static int haocaiimage = 2130837608;
	public final static int haocaitx = 2130837609;
	public final static int hei_mencen = 2130837610;
	/**
	 * ic_launcher (2130837611) sorts before icon (2130837612) because '_' (0x5F) comes before 'o'
	 * (0x6F). The two names are separate entries with separate IDs.
	 */
	public final static int ic_launcher = 2130837611;
	public final static int icon = 2130837612;
	public final static int icon_add = 2130837613;
	public final static int icon_arrow_left = 2130837614;
	public final static int icon_arrow_right = 2130837615;
	public final static int icon_avatar = 2130837616;
	public final static int icon_checked = 2130837617;
	public final static int icon_collected = 2130837618;
	public final static int icon_collection = 2130837619;
	public final static int icon_curve = 2130837620;
	public final static int icon_del = 2130837621;
	public final static int icon_dot = 2130837622;
	public final static int icon_edit = 2130837623;
	public final static int icon_ingredients = 2130837624;
	public final static int icon_nav_left_back = 2130837625;
	public final static int icon_photo = 2130837626;
	public final static int icon_photo_big = 2130837627;
	public final static int icon_popup = 2130837628;
	public final static int icon_qq = 2130837629;
	public final static int icon_share = 2130837630;
	public final static int icon_start = 2130837631;
	public final static int icon_stop = 2130837632;
	public final static int icon_time = 2130837633;
	public final static int icon_unchecked = 2130837634;
	public final static int icon_wechat = 2130837635;
	public final static int icon_weibo = 2130837636;
	public final static int image_delete = 2130837637;
	public final static int image_red_dian = 2130837638;
	public final static int images = 2130837639;
	public final static int indexbackgroups = 2130837640;
	public final static int ingredient_added = 2130837641;
	/**
	 * The four names ending in one and tow are used exactly as spelled. They take 2130837642–45 in
	 * sorted order, with left before right and one before tow within each side.
	 */
	public final static int item_back_radius_left_one = 2130837642;
	public final static int item_back_radius_left_tow = 2130837643;
	public final static int item_back_radius_right_one = 2130837644;
	public final static int item_back_radius_right_tow = 2130837645;
	public final static int iv_add_menu = 2130837646;
	public final static int iv_add_plan = 2130837647;
	public final static int jialiu_2x = 2130837648;
	/**
	 * Frame names with two-digit suffixes sort between jiazai1 and jiazai2. jiazai1 is 2130837649,
	 * jiazai10 through jiazai15 are 50–55, and jiazai2 through jiazai9 are 56–63. So the ID of
	 * frame N is not jiazai1 + N − 1. For example, jiazai2 is 2130837656, not 2130837650. Code
	 * that steps through these frames must list them by name rather than add offsets to one ID.
	 */
	public final static int jiazai1 = 2130837649;
	public final static int jiazai10 = 2130837650;
	public final static int jiazai11 = 2130837651;
	public final static int jiazai12 = 2130837652;
	public final static int jiazai13 = 2130837653;
	public final static int jiazai14 = 2130837654;
	public final static int jiazai15 = 2130837655;
	public final static int jiazai2 = 2130837656;
	public final static int jiazai3 = 2130837657;
	public final static int jiazai4 = 2130837658;
	public final static int jiazai5 = 2130837659;
	public final static int jiazai6 = 2130837660;
	public final static int jiazai7 = 2130837661;
	public final static int jiazai8 = 2130837662;
	public final static int jiazai9 = 2130837663;
	public final static int left_arrow = 2130837664;
	public final static int liaotian_2x = 2130837665;
	public final static int liaotian_3x = 2130837666;
	public final static int like = 2130837667;
	public final static int listoncolor = 2130837668;
	public final static int lock = 2130837669;
	public final static int me_bonus = 2130837670;
	public final static int me_history = 2130837671;
	public final static int me_mymenu = 2130837672;
	public final static int mengcen_white = 2130837673;
	public final static int menu_add_clz = 2130837674;
	public final static int menu_empty = 2130837675;
	public final static int message_center = 2130837676;
	public final static int my_collection = 2130837677;
	/**
	 * my_cooking (2130837678) and mycooking (2130837680) are two separate entries with different
	 * IDs. mycooking sorts after my_top_bg because '_' (0x5F) comes before 'c' (0x63). Swapping
	 * one name for the other picks a different drawable.
	 */
	public final static int my_cooking = 2130837678;
	public final static int my_top_bg = 2130837679;
	public final static int mycooking = 2130837680;
	public final static int mylishi = 2130837681;
	public final static int new_comming3x = 2130837682;
	public final static int next = 2130837683;
	public final static int plan_add = 2130837684;
	public final static int plan_current_page1 = 2130837685;
	public final static int plan_current_page2x = 2130837686;
	/**
	 * purchased (2130837687) and purchased3x (2130837688) are separate entries. The shorter name
	 * sorts first, as it does with camera_bg.
	 */
	public final static int purchased = 2130837687;
	public final static int purchased3x = 2130837688;
	/**
	 * The rb_cooking run holds five adjacent IDs, 2130837689–93. The plain name comes first, then
	 * the digit-suffixed pair, then the underscore-suffixed pair, following the same
	 * digit-before-underscore rule. The rb_my run at 2130837704–08 repeats this layout.
	 */
	public final static int rb_cooking = 2130837689;
	public final static int rb_cooking1_2x = 2130837690;
	public final static int rb_cooking1_3x = 2130837691;
	public final static int rb_cooking_2x = 2130837692;
	public final static int rb_cooking_3x = 2130837693;
	/**
	 * rb_men (2130837694) is its own entry. It comes before every rb_menu name because the shorter
	 * name sorts first.
	 */
	public final static int rb_men = 2130837694;
	public final static int rb_menu1_2x = 2130837695;
	public final static int rb_menu1_3x = 2130837696;
	public final static int rb_menu_2x = 2130837697;
	public final static int rb_menu_3x = 2130837698;
	public final static int rb_menu_img_communication_work = 2130837699;
	public final static int rb_menu_img_cooking_work = 2130837700;
	public final static int rb_menu_img_ingredientses = 2130837701;
	public final static int rb_menu_img_prepared_work = 2130837702;
	public final static int rb_menu_textcolor = 2130837703;
	public final static int rb_my = 2130837704;
	public final static int rb_my1_2x = 2130837705;
	public final static int rb_my1_3x = 2130837706;
	public final static int rb_my_2x = 2130837707;
	public final static int rb_my_3x = 2130837708;
	public final static int recipes_radiobutton = 2130837709;
	public final static int recommended_menu = 2130837710;
	public final static int recommended_menu_yuanjiao = 2130837711;
	public final static int red_node = 2130837712;
	public final static int redlongdian = 2130837713;
	public final static int repeat_bonus_bg = 2130837714;
	public final static int right_arrow = 2130837715;
	public final static int sample_empty = 2130837716;
	public final static int search3x = 2130837717;
	public final static int searchmenu = 2130837718;
	/**
	 * These four selector entries, 2130837719–22, list cooking, ingredients, my and recipes in the
	 * same order as the bottom_bar_ pairs. That happens because both sets take their order from
	 * the same sorted stems.
	 */
	public final static int selector_bottom_bar_item_cooking = 2130837719;
	public final static int selector_bottom_bar_item_ingredients = 2130837720;
	public final static int selector_bottom_bar_item_my = 2130837721;
	public final static int selector_bottom_bar_item_recipes = 2130837722;
	public final static int selector_common_checkbox = 2130837723;
	public final static int selector_common_list = 2130837724;
	public final static int setting = 2130837725;
	/**
	 * The shape_ run has fifteen entries, 2130837726 through 2130837740, since 2130837740 −
	 * 2130837726 + 1 = 15. Two entries, shape_common_middle_gray and shape_common_middle_gray2,
	 * differ only by a trailing digit, and they have adjacent IDs.
	 */
	public final static int shape_action_list = 2130837726;
	public final static int shape_bluetooth_dialog = 2130837727;
	public final static int shape_bonus_hud = 2130837728;
	public final static int shape_btn_go_home = 2130837729;
	public final static int shape_comment_bg = 2130837730;
	public final static int shape_common_dark_blue = 2130837731;
	public final static int shape_common_dark_gray = 2130837732;
	public final static int shape_common_dark_red = 2130837733;
	public final static int shape_common_green = 2130837734;
	public final static int shape_common_middle_gray = 2130837735;
	public final static int shape_common_middle_gray2 = 2130837736;
	public final static int shape_common_soild_dark_blue = 2130837737;
	public final static int shape_feed_back_edt = 2130837738;
	public final static int shape_gray_round = 2130837739;
	public final static int shape_item_every_body = 2130837740;
	public final static int shezhi_3x = 2130837741;
	/**
	 * Every ssdk_ name falls in one block of 155 IDs, 2130837742 through 2130837896. The three
	 * names before ssdk_oks_ sort ahead of it because 'a', 'b' and 'l' all come before 'o'. The
	 * ssdk_title_div entry comes after it because 't' comes after 'o'.
	 */
	public final static int ssdk_auth_title_back = 2130837742;
	public final static int ssdk_back_arr = 2130837743;
	public final static int ssdk_logo = 2130837744;
	public final static int ssdk_oks_auth_follow_cb_chd = 2130837745;
	public final static int ssdk_oks_auth_follow_cb_unc = 2130837746;
	public final static int ssdk_oks_auth_title_back = 2130837747;
	public final static int ssdk_oks_blue_point = 2130837748;
	public final static int ssdk_oks_btn_back_nor = 2130837749;
	public final static int ssdk_oks_classic_platform_corners_bg = 2130837750;
	public final static int ssdk_oks_edittext_back = 2130837751;
	public final static int ssdk_oks_img_cancel = 2130837752;
	public final static int ssdk_oks_light_blue_point = 2130837753;
	/**
	 * This run of forty ssdk_oks_logo_ entries covers 2130837754 through 2130837793, so 2130837793
	 * − 2130837754 + 1 = 40. It is a separate list from the ssdk_oks_skyblue_logo_ run below, and
	 * each list has its own IDs.
	 */
	public final static int ssdk_oks_logo_alipay = 2130837754;
	public final static int ssdk_oks_logo_bluetooth = 2130837755;
	public final static int ssdk_oks_logo_douban = 2130837756;
	public final static int ssdk_oks_logo_dropbox = 2130837757;
	public final static int ssdk_oks_logo_email = 2130837758;
	public final static int ssdk_oks_logo_evernote = 2130837759;
	public final static int ssdk_oks_logo_facebook = 2130837760;
	public final static int ssdk_oks_logo_facebookmessenger = 2130837761;
	public final static int ssdk_oks_logo_flickr = 2130837762;
	public final static int ssdk_oks_logo_foursquare = 2130837763;
	public final static int ssdk_oks_logo_googleplus = 2130837764;
	public final static int ssdk_oks_logo_instagram = 2130837765;
	public final static int ssdk_oks_logo_instapaper = 2130837766;
	public final static int ssdk_oks_logo_kaixin = 2130837767;
	public final static int ssdk_oks_logo_kakaostory = 2130837768;
	public final static int ssdk_oks_logo_kakaotalk = 2130837769;
	public final static int ssdk_oks_logo_laiwang = 2130837770;
	public final static int ssdk_oks_logo_laiwangmoments = 2130837771;
	public final static int ssdk_oks_logo_line = 2130837772;
	public final static int ssdk_oks_logo_linkedin = 2130837773;
	public final static int ssdk_oks_logo_mingdao = 2130837774;
	public final static int ssdk_oks_logo_pinterest = 2130837775;
	public final static int ssdk_oks_logo_pocket = 2130837776;
	public final static int ssdk_oks_logo_qq = 2130837777;
	public final static int ssdk_oks_logo_qzone = 2130837778;
	public final static int ssdk_oks_logo_renren = 2130837779;
	public final static int ssdk_oks_logo_shortmessage = 2130837780;
	public final static int ssdk_oks_logo_sinaweibo = 2130837781;
	public final static int ssdk_oks_logo_sohusuishenkan = 2130837782;
	public final static int ssdk_oks_logo_tencentweibo = 2130837783;
	public final static int ssdk_oks_logo_tumblr = 2130837784;
	public final static int ssdk_oks_logo_twitter = 2130837785;
	public final static int ssdk_oks_logo_vkontakte = 2130837786;
	public final static int ssdk_oks_logo_wechat = 2130837787;
	public final static int ssdk_oks_logo_wechatfavorite = 2130837788;
	public final static int ssdk_oks_logo_wechatmoments = 2130837789;
	public final static int ssdk_oks_logo_whatsapp = 2130837790;
	public final static int ssdk_oks_logo_yixin = 2130837791;
	public final static int ssdk_oks_logo_yixinmoments = 2130837792;
	public final static int ssdk_oks_logo_youdao = 2130837793;
	public final static int ssdk_oks_pin = 2130837794;
	public final static int ssdk_oks_ptr_ptr = 2130837795;
	public final static int ssdk_oks_shake_to_share_back = 2130837796;
	/**
	 * Under the ssdk_oks_skyblue_ prefix, the actionbar and editpage names sort before the logo
	 * names, since 'a' and 'e' come before 'l'. They fill 2130837797–803.
	 */
	public final static int ssdk_oks_skyblue_actionbar_back_btn = 2130837797;
	public final static int ssdk_oks_skyblue_actionbar_ok_btn = 2130837798;
	public final static int ssdk_oks_skyblue_editpage_bg = 2130837799;
	public final static int ssdk_oks_skyblue_editpage_close = 2130837800;
	public final static int ssdk_oks_skyblue_editpage_divider = 2130837801;
	public final static int ssdk_oks_skyblue_editpage_image_bg = 2130837802;
	public final static int ssdk_oks_skyblue_editpage_image_remove = 2130837803;
	/**
	 * From here through 2130837887, each logo name is followed by its _checked name. The run
	 * starts at the even value 2130837804 and each pair holds two IDs, so every base name is even
	 * and its checked variant is one higher. For example, ssdk_oks_skyblue_logo_shortmessage is
	 * 2130837858 and its _checked form is 2130837859. This even and odd pattern is a result of
	 * sort order, and the code does not enforce it.
	 */
	public final static int ssdk_oks_skyblue_logo_alipayshare = 2130837804;
	public final static int ssdk_oks_skyblue_logo_alipayshare_checked = 2130837805;
	public final static int ssdk_oks_skyblue_logo_baidutieba = 2130837806;
	public final static int ssdk_oks_skyblue_logo_baidutieba_checked = 2130837807;
	public final static int ssdk_oks_skyblue_logo_bluetooth = 2130837808;
	public final static int ssdk_oks_skyblue_logo_bluetooth_checked = 2130837809;
	public final static int ssdk_oks_skyblue_logo_douban = 2130837810;
	public final static int ssdk_oks_skyblue_logo_douban_checked = 2130837811;
	public final static int ssdk_oks_skyblue_logo_dropbox = 2130837812;
	public final static int ssdk_oks_skyblue_logo_dropbox_checked = 2130837813;
	public final static int ssdk_oks_skyblue_logo_email = 2130837814;
	public final static int ssdk_oks_skyblue_logo_email_checked = 2130837815;
	public final static int ssdk_oks_skyblue_logo_evernote = 2130837816;
	public final static int ssdk_oks_skyblue_logo_evernote_checked = 2130837817;
	public final static int ssdk_oks_skyblue_logo_facebook = 2130837818;
	public final static int ssdk_oks_skyblue_logo_facebook_checked = 2130837819;
	public final static int ssdk_oks_skyblue_logo_facebookmessenger = 2130837820;
	public final static int ssdk_oks_skyblue_logo_facebookmessenger_checked = 2130837821;
	public final static int ssdk_oks_skyblue_logo_flickr = 2130837822;
	public final static int ssdk_oks_skyblue_logo_flickr_checked = 2130837823;
	public final static int ssdk_oks_skyblue_logo_foursquare = 2130837824;
	public final static int ssdk_oks_skyblue_logo_foursquare_checked = 2130837825;
	public final static int ssdk_oks_skyblue_logo_googleplus = 2130837826;
	public final static int ssdk_oks_skyblue_logo_googleplus_checked = 2130837827;
	public final static int ssdk_oks_skyblue_logo_instagram = 2130837828;
	public final static int ssdk_oks_skyblue_logo_instagram_checked = 2130837829;
	public final static int ssdk_oks_skyblue_logo_instapaper = 2130837830;
	public final static int ssdk_oks_skyblue_logo_instapaper_checked = 2130837831;
	public final static int ssdk_oks_skyblue_logo_kaixin = 2130837832;
	public final static int ssdk_oks_skyblue_logo_kaixin_checked = 2130837833;
	public final static int ssdk_oks_skyblue_logo_kakaostory = 2130837834;
	public final static int ssdk_oks_skyblue_logo_kakaostory_checked = 2130837835;
	public final static int ssdk_oks_skyblue_logo_kakaotalk = 2130837836;
	public final static int ssdk_oks_skyblue_logo_kakaotalk_checked = 2130837837;
	public final static int ssdk_oks_skyblue_logo_laiwangmoments = 2130837838;
	public final static int ssdk_oks_skyblue_logo_laiwangmoments_checked = 2130837839;
	public final static int ssdk_oks_skyblue_logo_line = 2130837840;
	public final static int ssdk_oks_skyblue_logo_line_checked = 2130837841;
	public final static int ssdk_oks_skyblue_logo_linkedin = 2130837842;
	public final static int ssdk_oks_skyblue_logo_linkedin_checked = 2130837843;
	public final static int ssdk_oks_skyblue_logo_mingdao = 2130837844;
	public final static int ssdk_oks_skyblue_logo_mingdao_checked = 2130837845;
	public final static int ssdk_oks_skyblue_logo_neteasemicroblog = 2130837846;
	public final static int ssdk_oks_skyblue_logo_neteasemicroblog_checked = 2130837847;
	public final static int ssdk_oks_skyblue_logo_pinterest = 2130837848;
	public final static int ssdk_oks_skyblue_logo_pinterest_checked = 2130837849;
	public final static int ssdk_oks_skyblue_logo_pocket = 2130837850;
	public final static int ssdk_oks_skyblue_logo_pocket_checked = 2130837851;
	public final static int ssdk_oks_skyblue_logo_qq = 2130837852;
	public final static int ssdk_oks_skyblue_logo_qq_checked = 2130837853;
	public final static int ssdk_oks_skyblue_logo_qzone = 2130837854;
	public final static int ssdk_oks_skyblue_logo_qzone_checked = 2130837855;
	public final static int ssdk_oks_skyblue_logo_renren = 2130837856;
	public final static int ssdk_oks_skyblue_logo_renren_checked = 2130837857;
	public final static int ssdk_oks_skyblue_logo_shortmessage = 2130837858;
	public final static int ssdk_oks_skyblue_logo_shortmessage_checked = 2130837859;
	public final static int ssdk_oks_skyblue_logo_sinaweibo = 2130837860;
	public final static int ssdk_oks_skyblue_logo_sinaweibo_checked = 2130837861;
	public final static int ssdk_oks_skyblue_logo_sohumicroblog = 2130837862;
	public final static int ssdk_oks_skyblue_logo_sohumicroblog_checked = 2130837863;
	public final static int ssdk_oks_skyblue_logo_sohusuishenkan = 2130837864;
	public final static int ssdk_oks_skyblue_logo_sohusuishenkan_checked = 2130837865;
	public final static int ssdk_oks_skyblue_logo_tencentweibo = 2130837866;
	public final static int ssdk_oks_skyblue_logo_tencentweibo_checked = 2130837867;
	public final static int ssdk_oks_skyblue_logo_tumblr = 2130837868;
	public final static int ssdk_oks_skyblue_logo_tumblr_checked = 2130837869;
	public final static int ssdk_oks_skyblue_logo_twitter = 2130837870;
	public final static int ssdk_oks_skyblue_logo_twitter_checked = 2130837871;
	public final static int ssdk_oks_skyblue_logo_vkontakte = 2130837872;
	public final static int ssdk_oks_skyblue_logo_vkontakte_checked = 2130837873;
	public final static int ssdk_oks_skyblue_logo_wechat = 2130837874;
	public final static int ssdk_oks_skyblue_logo_wechat_checked = 2130837875;
	public final static int ssdk_oks_skyblue_logo_wechatfavorite = 2130837876;
	public final static int ssdk_oks_skyblue_logo_wechatfavorite_checked = 2130837877;
	public final static int ssdk_oks_skyblue_logo_wechatmoments = 2130837878;
	public final static int ssdk_oks_skyblue_logo_wechatmoments_checked = 2130837879;
	public final static int ssdk_oks_skyblue_logo_whatsapp = 2130837880;
	public final static int ssdk_oks_skyblue_logo_whatsapp_checked = 2130837881;
	public final static int ssdk_oks_skyblue_logo_yixin = 2130837882;
	public final static int ssdk_oks_skyblue_logo_yixin_checked = 2130837883;
	public final static int ssdk_oks_skyblue_logo_yixinmoments = 2130837884;
	public final static int ssdk_oks_skyblue_logo_yixinmoments_checked = 2130837885;
	public final static int ssdk_oks_skyblue_logo_youdao = 2130837886;
	public final static int ssdk_oks_skyblue_logo_youdao_checked = 2130837887;
	/**
	 * The platform entries come after the logo pairs because 'p' comes after 'l'. They take
	 * 2130837888–92, with checked before checked_disabled and list_item before list_item_selected,
	 * because the shorter name sorts first.
	 */
	public final static int ssdk_oks_skyblue_platform_checked = 2130837888;
	public final static int ssdk_oks_skyblue_platform_checked_disabled = 2130837889;
	public final static int ssdk_oks_skyblue_platform_list_item = 2130837890;
	public final static int ssdk_oks_skyblue_platform_list_item_selected = 2130837891;
	public final static int ssdk_oks_skyblue_platform_list_selector = 2130837892;
	public final static int ssdk_oks_title_back = 2130837893;
	public final static int ssdk_oks_title_shadow = 2130837894;
	public final static int ssdk_oks_yaoyiyao = 2130837895;
	/**
	 * This is the last ssdk_ entry, at 2130837896. The next name, star_cailz, takes 2130837897.
	 */
	public final static int ssdk_title_div = 2130837896;
	public final static int star_cailz = 2130837897;
	public final static int star_upl = 2130837898;
	public final static int switch2x = 2130837899;
	public final static int tb_munion_icon = 2130837900;
	public final static int tb_munion_item_selector = 2130837901;
	public final static int temperature = 2130837902;
	public final static int temperature_small = 2130837903;
	public final static int testimonials_3x = 2130837904;
	public final static int time_clock = 2130837905;
	public final static int time_small = 2130837906;
	public final static int tip_question_mark = 2130837907;
	public final static int top_category_scroll_text_color_day = 2130837908;
	/**
	 * The twenty-four entries that share this prefix fill 2130837909 through 2130837932, since
	 * 2130837932 − 2130837909 + 1 = 24.
	 */
	public final static int umeng_common_gradient_green = 2130837909;
	public final static int umeng_common_gradient_orange = 2130837910;
	public final static int umeng_common_gradient_red = 2130837911;
	/**
	 * In the check_off and check_on groups, each name sorts as focused, then plain, then pressed,
	 * because 'f' comes before 'h', which comes before 'p'. All off names come before all on
	 * names. This gives 2130837912–14 for off and 15–17 for on.
	 */
	public final static int umeng_update_btn_check_off_focused_holo_light = 2130837912;
	public final static int umeng_update_btn_check_off_holo_light = 2130837913;
	public final static int umeng_update_btn_check_off_pressed_holo_light = 2130837914;
	public final static int umeng_update_btn_check_on_focused_holo_light = 2130837915;
	public final static int umeng_update_btn_check_on_holo_light = 2130837916;
	public final static int umeng_update_btn_check_on_pressed_holo_light = 2130837917;
	/**
	 * The cancel_bg names sort as focused, normal, selector, tap, giving 2130837918–21. The ok_bg
	 * group repeats that order at 2130837924–27. Between the two groups sit the check_selector
	 * entry at 22 and the close_bg_selector entry at 23.
	 */
	public final static int umeng_update_button_cancel_bg_focused = 2130837918;
	public final static int umeng_update_button_cancel_bg_normal = 2130837919;
	public final static int umeng_update_button_cancel_bg_selector = 2130837920;
	public final static int umeng_update_button_cancel_bg_tap = 2130837921;
	public final static int umeng_update_button_check_selector = 2130837922;
	public final static int umeng_update_button_close_bg_selector = 2130837923;
	public final static int umeng_update_button_ok_bg_focused = 2130837924;
	public final static int umeng_update_button_ok_bg_normal = 2130837925;
	public final static int umeng_update_button_ok_bg_selector = 2130837926;
	public final static int umeng_update_button_ok_bg_tap = 2130837927;
	public final static int umeng_update_close_bg_normal = 2130837928;
	public final static int umeng_update_close_bg_tap = 2130837929;
	public final static int umeng_update_dialog_bg = 2130837930;
	public final static int umeng_update_title_bg = 2130837931;
	public final static int umeng_update_wifi_disable = 2130837932;
	public final static int ungroup = 2130837933;
	public final static int unlike = 2130837934;
	public final static int username = 2130837935;
	/**
	 * voice_disable, voice_enable and voice_record are 2130837936, 37 and 38, in plain
	 * alphabetical order.
	 */
	public final static int voice_disable = 2130837936;
	public final static int voice_enable = 2130837937;
	public final static int voice_record = 2130837938;
	/**
	 * xiaoxi_3x1 and xiaoxi_3x2 are 2130837939 and 2130837940. Here the trailing digit does match
	 * the order.
	 */
	public final static int xiaoxi_3x1 = 2130837939;
	public final static int xiaoxi_3x2 = 2130837940;
	/**
	 * Both xsearch_ entries, at 2130837941 and 42, sort after xiaoxi_ because 's' comes after 'i',
	 * and before xuanze_group because 's' comes before 'u'.
	 */
	public final static int xsearch_loading = 2130837941;
	public final static int xsearch_msg_pull_arrow_down = 2130837942;
	public final static int xuanze_group = 2130837943;
	public final static int xuanzhong1 = 2130837944;
	public final static int xuanzhong2 = 2130837945;
	/**
	 * This is the last and highest value, 2130837946 = 2130837504 + 442, so the class holds 443
	 * constants. Each value is exactly one more than the one before it. That rules out duplicates,
	 * and the top value stays 16,645,701 below Integer.MAX_VALUE.
	 */
	public final static int yuanjiaoimage = 2130837946;
}
