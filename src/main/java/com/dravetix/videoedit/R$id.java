package com.dravetix.videoedit;

/**
 * Holds one int ID per name, for use wherever Android expects an ID resource, such as
 * findViewById. Each field is a static final int set from a literal, so Java treats it as a
 * compile-time constant. That means it can serve as a switch case label. It also means the number
 * is copied into every class that reads it: changing a value here without recompiling those
 * classes leaves them holding the old number.
 */
public final class R$id {
    /**
     * Every value shares its top two bytes, 0x7F and 0x09, and only the low 16 bits differ. For
     * example, 2131296257 is 0x7F090001 and zoom's 2131297431 is 0x7F090497. Because the top byte
     * is 0x7F, every value is a positive int. Keep any new entry inside that same high part so it
     * stays in the same group as the others.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296257;
    public static final int BaseQuickAdapter_dragging_support = 2131296258;
    public static final int BaseQuickAdapter_swiping_support = 2131296259;
    public static final int BaseQuickAdapter_viewholder_support = 2131296260;
    /**
     * Names are kept in ASCII order, and the values rise in that same order. Uppercase letters
     * sort before the underscore, and the underscore sorts before lowercase letters. So NO_DEBUG
     * and SHOW_ALL come ahead of _byte, and _short comes ahead of accelerate. Look a value up by
     * name rather than by its position in the list.
     */
    public static final int NO_DEBUG = 2131296264;
    public static final int SHOW_ALL = 2131296267;
    public static final int SHOW_PATH = 2131296268;
    public static final int SHOW_PROGRESS = 2131296269;
    public static final int VIP_identification_group = 2131296272;
    /**
     * A leading underscore places these names after the uppercase ones and before every lowercase
     * one. Each is still a separate ID: _byte and _short are 2131296273 and 2131296278, with one
     * number between each pair in the run.
     */
    public static final int _byte = 2131296273;
    public static final int _double = 2131296274;
    public static final int _float = 2131296275;
    public static final int _integer = 2131296276;
    public static final int _long = 2131296277;
    public static final int _short = 2131296278;
    public static final int accelerate = 2131296281;
    public static final int accessibility_action_clickable_span = 2131296282;
    /**
     * The numbered names sort as text, not as numbers, so the value for suffix N cannot be worked
     * out from N. _1 is 2131296284, _10 is 2131296285, and _2 is 2131296295, which is eleven above
     * _1 rather than one. The suffixes run from 0 to 31. Any loop over them has to name each
     * constant or use a table built from the names.
     */
    public static final int accessibility_custom_action_0 = 2131296283;
    public static final int accessibility_custom_action_1 = 2131296284;
    public static final int accessibility_custom_action_10 = 2131296285;
    public static final int accessibility_custom_action_11 = 2131296286;
    public static final int accessibility_custom_action_12 = 2131296287;
    public static final int accessibility_custom_action_13 = 2131296288;
    public static final int accessibility_custom_action_14 = 2131296289;
    public static final int accessibility_custom_action_15 = 2131296290;
    public static final int accessibility_custom_action_16 = 2131296291;
    public static final int accessibility_custom_action_17 = 2131296292;
    public static final int accessibility_custom_action_18 = 2131296293;
    public static final int accessibility_custom_action_19 = 2131296294;
    public static final int accessibility_custom_action_2 = 2131296295;
    public static final int accessibility_custom_action_20 = 2131296296;
    public static final int accessibility_custom_action_21 = 2131296297;
    public static final int accessibility_custom_action_22 = 2131296298;
    public static final int accessibility_custom_action_23 = 2131296299;
    public static final int accessibility_custom_action_24 = 2131296300;
    public static final int accessibility_custom_action_25 = 2131296301;
    public static final int accessibility_custom_action_26 = 2131296302;
    public static final int accessibility_custom_action_27 = 2131296303;
    public static final int accessibility_custom_action_28 = 2131296304;
    public static final int accessibility_custom_action_29 = 2131296305;
    public static final int accessibility_custom_action_3 = 2131296306;
    public static final int accessibility_custom_action_30 = 2131296307;
    public static final int accessibility_custom_action_31 = 2131296308;
    public static final int accessibility_custom_action_4 = 2131296309;
    public static final int accessibility_custom_action_5 = 2131296310;
    public static final int accessibility_custom_action_6 = 2131296311;
    public static final int accessibility_custom_action_7 = 2131296312;
    public static final int accessibility_custom_action_8 = 2131296313;
    public static final int accessibility_custom_action_9 = 2131296314;
    /**
     * '0' sorts before '_', which is why action0 comes ahead of action_bar. The value 2131296316
     * between them belongs to no name in this class.
     */
    public static final int action0 = 2131296315;
    public static final int action_bar = 2131296317;
    public static final int action_bar_activity_content = 2131296318;
    public static final int action_bar_container = 2131296319;
    public static final int action_bar_root = 2131296320;
    public static final int action_bar_spinner = 2131296321;
    public static final int action_bar_subtitle = 2131296322;
    public static final int action_bar_title = 2131296323;
    public static final int action_container = 2131296324;
    public static final int action_context_bar = 2131296325;
    public static final int action_divider = 2131296326;
    public static final int action_image = 2131296327;
    public static final int action_menu_divider = 2131296328;
    public static final int action_menu_presenter = 2131296329;
    public static final int action_mode_bar = 2131296330;
    public static final int action_mode_bar_stub = 2131296331;
    public static final int action_mode_close_button = 2131296332;
    public static final int action_text = 2131296333;
    /**
     * The underscore sorts before lowercase letters, so actionbarContainer follows every action_
     * name. It is a distinct ID from action_bar_container, whose value is 2131296319.
     */
    public static final int actionbarContainer = 2131296334;
    public static final int actions = 2131296335;
    public static final int activity_chooser_view_content = 2131296336;
    public static final int adLayout = 2131296337;
    public static final int ad_full_id = 2131296338;
    public static final int ad_small_id = 2131296340;
    public static final int ad_time = 2131296341;
    /**
     * The values jump here from 2131296342 to 2131296398. No constant in this class holds a number
     * between them, so an ID in that range matches none of these names.
     */
    public static final int add = 2131296342;
    public static final int album_cover = 2131296398;
    public static final int album_media_count = 2131296399;
    public static final int album_name = 2131296400;
    public static final int alertTitle = 2131296402;
    public static final int aligned = 2131296403;
    public static final int always = 2131296405;
    public static final int animateToEnd = 2131296414;
    public static final int animateToStart = 2131296415;
    public static final int app_video_brightness = 2131296417;
    public static final int app_video_brightness_box = 2131296418;
    public static final int app_video_brightness_icon = 2131296419;
    public static final int asConfigured = 2131296433;
    public static final int async = 2131296434;
    public static final int auto = 2131296446;
    public static final int autoComplete = 2131296447;
    public static final int autoCompleteToEnd = 2131296448;
    public static final int autoCompleteToStart = 2131296449;
    public static final int back = 2131296450;
    public static final int back_tiny = 2131296451;
    public static final int baseline = 2131296459;
    public static final int beginning = 2131296461;
    public static final int blocking = 2131296470;
    public static final int bottom = 2131296506;
    public static final int bottomPanel = 2131296508;
    public static final int bottom_progressbar = 2131296509;
    public static final int bottom_toolbar = 2131296511;
    public static final int bounce = 2131296512;
    public static final int btnAgree = 2131296513;
    public static final int btnConfirm = 2131296514;
    public static final int btnExport = 2131296517;
    public static final int btnReject = 2131296518;
    public static final int btnRename = 2131296519;
    public static final int btn_add_caption = 2131296522;
    public static final int btn_cut = 2131296527;
    public static final int btn_generate = 2131296529;
    public static final int btn_import_localvideo = 2131296530;
    public static final int btn_import_music = 2131296531;
    public static final int btn_mix_music = 2131296532;
    public static final int btn_record_audio = 2131296533;
    public static final int buttonPanel = 2131296541;
    public static final int buttonViewSpace = 2131296542;
    public static final int button_apply = 2131296543;
    public static final int button_back = 2131296544;
    public static final int button_preview = 2131296545;
    public static final int cancel_action = 2131296547;
    public static final int cancel_button = 2131296548;
    public static final int cb_contains_original_audio = 2131296561;
    public static final int cb_loop_music = 2131296562;
    public static final int center = 2131296563;
    public static final int chain = 2131296569;
    public static final int check_view = 2131296571;
    public static final int checkbox = 2131296572;
    public static final int checked = 2131296573;
    public static final int chkReadUserAgreement = 2131296574;
    public static final int chronometer = 2131296575;
    public static final int cl_video = 2131296576;
    public static final int collapseActionView = 2131296583;
    public static final int confirm_VIP_identification = 2131296588;
    public static final int confirm_button = 2131296589;
    public static final int confirm_cancel_button_group = 2131296590;
    public static final int confirm_function_privilege = 2131296591;
    public static final int confirm_limitless_decompression = 2131296592;
    public static final int confirm_look_all_time = 2131296593;
    public static final int confirm_unlimited_content = 2131296594;
    public static final int container = 2131296595;
    public static final int content = 2131296596;
    public static final int contentPanel = 2131296597;
    public static final int content_text = 2131296598;
    public static final int coordinator = 2131296599;
    public static final int cos = 2131296600;
    public static final int current = 2131296603;
    public static final int custom = 2131296604;
    public static final int customPanel = 2131296605;
    public static final int custom_image = 2131296606;
    public static final int dataBinding = 2131296609;
    public static final int decelerate = 2131296610;
    public static final int decelerateAndComplete = 2131296611;
    public static final int decor_content_parent = 2131296612;
    public static final int default_activity_button = 2131296613;
    public static final int deltaRelative = 2131296614;
    public static final int design_bottom_sheet = 2131296616;
    public static final int design_menu_item_action_area = 2131296617;
    public static final int design_menu_item_action_area_stub = 2131296618;
    public static final int design_menu_item_text = 2131296619;
    public static final int design_navigation_view = 2131296620;
    public static final int dialog_button = 2131296621;
    public static final int disableHome = 2131296624;
    public static final int dragDown = 2131296632;
    public static final int dragEnd = 2131296633;
    public static final int dragLeft = 2131296634;
    public static final int dragRight = 2131296635;
    public static final int dragStart = 2131296636;
    public static final int dragUp = 2131296637;
    public static final int duration_image_tip = 2131296638;
    public static final int duration_progressbar = 2131296639;
    public static final int easeIn = 2131296641;
    public static final int easeInOut = 2131296642;
    public static final int easeOut = 2131296643;
    public static final int edit_query = 2131296658;
    public static final int empty_view = 2131296666;
    public static final int empty_view_content = 2131296667;
    public static final int end = 2131296668;
    public static final int end_padder = 2131296669;
    public static final int error_frame = 2131296672;
    public static final int error_x = 2131296673;
    public static final int etConfirmPassword = 2131296674;
    public static final int etContactPhone = 2131296675;
    public static final int etContent = 2131296676;
    public static final int etPassword = 2131296678;
    public static final int etUserName = 2131296679;
    public static final int et_caption_content = 2131296680;
    public static final int et_scale_height = 2131296681;
    public static final int et_scale_width = 2131296682;
    public static final int exo_ad_overlay = 2131296686;
    public static final int exo_artwork = 2131296687;
    public static final int exo_buffering = 2131296688;
    public static final int exo_content_frame = 2131296689;
    public static final int exo_controller = 2131296690;
    public static final int exo_controller_placeholder = 2131296691;
    public static final int exo_duration = 2131296692;
    public static final int exo_error_message = 2131296693;
    public static final int exo_ffwd = 2131296694;
    public static final int exo_next = 2131296695;
    public static final int exo_overlay = 2131296696;
    public static final int exo_pause = 2131296697;
    public static final int exo_play = 2131296698;
    public static final int exo_position = 2131296699;
    public static final int exo_prev = 2131296700;
    public static final int exo_progress = 2131296701;
    public static final int exo_progress_placeholder = 2131296702;
    public static final int exo_repeat_toggle = 2131296703;
    public static final int exo_rew = 2131296704;
    public static final int exo_shuffle = 2131296705;
    public static final int exo_shutter = 2131296706;
    public static final int exo_subtitles = 2131296707;
    public static final int exo_track_selection_view = 2131296708;
    public static final int exo_vr = 2131296709;
    public static final int expand_activities_button = 2131296710;
    public static final int expanded_menu = 2131296711;
    public static final int fill = 2131296727;
    public static final int filled = 2131296730;
    public static final int fit = 2131296731;
    public static final int fixed = 2131296737;
    public static final int fixed_height = 2131296738;
    public static final int fixed_width = 2131296739;
    public static final int flAlipay = 2131296740;
    public static final int flWxPay = 2131296741;
    public static final int flip = 2131296744;
    public static final int forever = 2131296751;
    public static final int fragment_container_view_tag = 2131296753;
    /**
     * full_id is its own ID, 2131296754, and is not ad_full_id, which is 2131296338. A view
     * declared under one name is not found by looking up the other.
     */
    public static final int full_id = 2131296754;
    public static final int fullscreen = 2131296755;
    public static final int function_privilege_group = 2131296756;
    public static final int ghost_view = 2131296757;
    public static final int ghost_view_holder = 2131296758;
    public static final int gif = 2131296759;
    public static final int gifView = 2131296760;
    /**
     * View.setTag(int, Object) throws IllegalArgumentException when the key's top byte is below 2.
     * This value's top byte is 0x7F, so it is accepted as a tag key.
     */
    public static final int glide_custom_view_target_tag = 2131296761;
    public static final int gone = 2131296762;
    public static final int group_desc_divider = 2131296766;
    public static final int group_divider = 2131296767;
    public static final int header = 2131296773;
    public static final int hint = 2131296774;
    public static final int home = 2131296776;
    public static final int homeAsUp = 2131296777;
    public static final int honorRequest = 2131296778;
    public static final int icon = 2131296785;
    public static final int icon_group = 2131296787;
    public static final int ifRoom = 2131296788;
    public static final int ignore = 2131296789;
    public static final int ignoreRequest = 2131296790;
    public static final int image = 2131296791;
    public static final int image_view = 2131296795;
    public static final int img_vip_identification_back = 2131296835;
    public static final int img_vip_symbol = 2131296836;
    public static final int info = 2131296844;
    public static final int invisible = 2131296848;
    public static final int italic = 2131296849;
    public static final int itemMusic = 2131296850;
    public static final int itemRoot = 2131296851;
    public static final int item_touch_helper_previous_elevation = 2131296852;
    public static final int ivAlipayCheckbox = 2131296853;
    /**
     * ivDelete, 2131296857, and iv_delete, 2131296865, are two separate IDs. A lookup with one
     * never returns a view declared with the other.
     */
    public static final int ivDelete = 2131296857;
    public static final int ivIcon = 2131296858;
    public static final int ivPlayButtonIcon = 2131296859;
    public static final int ivReturn = 2131296860;
    public static final int ivRight = 2131296861;
    public static final int ivVideoImage = 2131296862;
    public static final int ivWxPayCheckbox = 2131296864;
    /**
     * This differs from ivDelete above, which is 2131296857. Both spellings exist side by side, so
     * use the one the layout declares.
     */
    public static final int iv_delete = 2131296865;
    public static final int iv_fullscreen = 2131296866;
    public static final int iv_mute = 2131296867;
    public static final int iv_play = 2131296868;
    public static final int iv_video_image = 2131296870;
    public static final int jumpToEnd = 2131296871;
    public static final int jumpToStart = 2131296872;
    public static final int jump_ad = 2131296873;
    public static final int labeled = 2131296875;
    public static final int largeLabel = 2131296876;
    public static final int layout = 2131296877;
    public static final int layout_bottom = 2131296878;
    public static final int layout_top = 2131296881;
    public static final int left = 2131296882;
    public static final int limitless_decompression_group = 2131296887;
    public static final int line1 = 2131296888;
    public static final int line3 = 2131296889;
    public static final int linear = 2131296890;
    public static final int listMode = 2131296892;
    public static final int list_item = 2131296893;
    public static final int llBuyDesc = 2131296894;
    public static final int llReturn = 2131296898;
    public static final int llRight = 2131296899;
    public static final int llUserProtocol = 2131296903;
    public static final int llUserProtocolAndPrivacyAgreement = 2131296904;
    public static final int ll_product_wrapper = 2131296908;
    public static final int lltex = 2131296909;
    public static final int load_more_load_complete_view = 2131296910;
    public static final int load_more_load_end_view = 2131296911;
    public static final int load_more_load_fail_view = 2131296912;
    public static final int load_more_loading_view = 2131296913;
    public static final int loading = 2131296914;
    public static final int loading_progress = 2131296915;
    public static final int loading_text = 2131296916;
    public static final int lock_screen = 2131296917;
    public static final int look_all_time_group = 2131296918;
    public static final int ltr = 2131296937;
    /**
     * mWebView, 2131296938, and webview, 2131297412, are separate IDs that differ in more than
     * case. Code written for one layout does not carry over to a layout that uses the other.
     */
    public static final int mWebView = 2131296938;
    public static final int maker = 2131296940;
    public static final int mask_left = 2131296941;
    public static final int mask_right = 2131296942;
    public static final int masked = 2131296943;
    public static final int media_actions = 2131296944;
    public static final int media_thumbnail = 2131296945;
    public static final int menu_more_audio = 2131296947;
    public static final int menu_save = 2131296948;
    public static final int message = 2131296949;
    public static final int middle = 2131296951;
    public static final int mini = 2131296952;
    public static final int motion_base = 2131296954;
    public static final int mtrl_child_content_container = 2131296955;
    public static final int mtrl_internal_children_alpha_tag = 2131296956;
    public static final int multiply = 2131296957;
    public static final int navigation_header_container = 2131296963;
    public static final int nc_crash_close_button = 2131296968;
    public static final int nc_crash_image = 2131296969;
    public static final int nc_crash_more_info_button = 2131296970;
    public static final int nc_crash_restart_button = 2131296971;
    public static final int never = 2131296993;
    public static final int none = 2131296995;
    public static final int normal = 2131296996;
    public static final int notification_background = 2131296997;
    public static final int notification_main_column = 2131296998;
    public static final int notification_main_column_container = 2131296999;
    public static final int off = 2131297000;
    public static final int on = 2131297004;
    public static final int onAttachStateChangeListener = 2131297005;
    public static final int onDateChanged = 2131297006;
    public static final int original = 2131297014;
    public static final int originalLayout = 2131297015;
    public static final int outline = 2131297018;
    public static final int packed = 2131297020;
    public static final int pager = 2131297023;
    public static final int parallax = 2131297024;
    public static final int parent = 2131297025;
    public static final int parentPanel = 2131297026;
    public static final int parentRelative = 2131297027;
    public static final int parent_matrix = 2131297028;
    public static final int path = 2131297029;
    public static final int pathRelative = 2131297030;
    public static final int paySpliter = 2131297032;
    public static final int pay_group = 2131297033;
    public static final int pay_weixin = 2131297034;
    public static final int pay_zhifubao = 2131297035;
    public static final int percent = 2131297036;
    public static final int pin = 2131297043;
    public static final int playerView = 2131297044;
    public static final int position = 2131297048;
    public static final int postLayout = 2131297049;
    public static final int preview_layout = 2131297050;
    public static final int privilege_instruction_group = 2131297053;
    public static final int privilege_list_group = 2131297054;
    public static final int progress = 2131297055;
    public static final int progressBar = 2131297056;
    public static final int progressWheel = 2131297057;
    public static final int progress_circular = 2131297059;
    public static final int progress_dialog = 2131297060;
    public static final int progress_horizontal = 2131297061;
    public static final int progress_view = 2131297062;
    public static final int pure_cyan = 2131297063;
    public static final int pure_teal = 2131297064;
    public static final int radio = 2131297066;
    public static final int radioGroupRate = 2131297067;
    public static final int random = 2131297068;
    public static final int rangeSeekbar = 2131297069;
    public static final int rb_product_item = 2131297073;
    public static final int rb_rate1 = 2131297074;
    public static final int rb_rate2 = 2131297075;
    public static final int rb_rate3 = 2131297076;
    public static final int rb_rate4 = 2131297077;
    public static final int rec_view_item_selectable_data_source = 2131297079;
    public static final int rec_view_item_view_holder = 2131297080;
    public static final int rectangles = 2131297081;
    public static final int recyclerview = 2131297082;
    public static final int repeatPlay = 2131297085;
    public static final int reverseSawtooth = 2131297087;
    public static final int right = 2131297089;
    public static final int right_icon = 2131297090;
    public static final int right_side = 2131297091;
    public static final int rlButton = 2131297092;
    public static final int rlVideoImage = 2131297093;
    public static final int rl_player = 2131297094;
    public static final int root = 2131297095;
    public static final int rtl = 2131297098;
    public static final int save_non_transition_alpha = 2131297100;
    public static final int save_overlay_view = 2131297101;
    public static final int sawtooth = 2131297102;
    public static final int screen = 2131297103;
    public static final int scrollIndicatorDown = 2131297105;
    public static final int scrollIndicatorUp = 2131297106;
    public static final int scrollView = 2131297107;
    public static final int scrollable = 2131297108;
    public static final int search_badge = 2131297115;
    public static final int search_bar = 2131297116;
    public static final int search_button = 2131297117;
    public static final int search_close_btn = 2131297118;
    public static final int search_edit_frame = 2131297119;
    public static final int search_go_btn = 2131297121;
    public static final int search_mag_icon = 2131297122;
    public static final int search_plate = 2131297127;
    public static final int search_src_text = 2131297128;
    public static final int search_voice_btn = 2131297129;
    public static final int select_dialog_listview = 2131297130;
    public static final int selected = 2131297131;
    public static final int selected_album = 2131297132;
    public static final int shortcut = 2131297147;
    public static final int showCustom = 2131297148;
    public static final int showHome = 2131297149;
    public static final int showTitle = 2131297150;
    public static final int sin = 2131297155;
    public static final int size = 2131297156;
    public static final int smallLabel = 2131297157;
    public static final int small_close = 2131297158;
    /**
     * small_id is 2131297159 and ad_small_id is 2131296340. The shared suffix does not make them
     * the same ID.
     */
    public static final int small_id = 2131297159;
    public static final int snackbar_action = 2131297160;
    public static final int snackbar_text = 2131297161;
    public static final int spacer = 2131297164;
    public static final int spherical_gl_surface_view = 2131297165;
    public static final int spline = 2131297166;
    public static final int split_action_bar = 2131297167;
    public static final int spread = 2131297169;
    public static final int spread_inside = 2131297170;
    public static final int square = 2131297171;
    public static final int src_atop = 2131297172;
    public static final int src_in = 2131297173;
    public static final int src_over = 2131297174;
    public static final int standard = 2131297175;
    public static final int start = 2131297176;
    public static final int startHorizontal = 2131297177;
    public static final int startVertical = 2131297178;
    public static final int staticLayout = 2131297179;
    public static final int staticPostLayout = 2131297180;
    public static final int status_bar_latest_event_content = 2131297181;
    public static final int stop = 2131297182;
    public static final int stretch = 2131297183;
    public static final int submenuarrow = 2131297190;
    public static final int submit_area = 2131297191;
    public static final int success_frame = 2131297192;
    public static final int success_tick = 2131297193;
    public static final int surface_container = 2131297197;
    public static final int surface_view = 2131297198;
    public static final int tabMode = 2131297202;
    /**
     * Like every value here, these tag IDs have 0x7F as their top byte. That satisfies
     * View.setTag(int, Object), which rejects keys whose top byte is below 2.
     */
    public static final int tag_accessibility_actions = 2131297203;
    public static final int tag_accessibility_clickable_spans = 2131297204;
    public static final int tag_accessibility_heading = 2131297205;
    public static final int tag_accessibility_pane_title = 2131297206;
    public static final int tag_screen_reader_focusable = 2131297207;
    public static final int tag_transition_group = 2131297208;
    public static final int tag_unhandled_key_event_manager = 2131297209;
    public static final int tag_unhandled_key_listeners = 2131297210;
    public static final int text = 2131297211;
    public static final int text2 = 2131297212;
    public static final int textSpacerNoButtons = 2131297214;
    public static final int textSpacerNoTitle = 2131297215;
    public static final int textWatcher = 2131297218;
    public static final int text_input_password_toggle = 2131297219;
    public static final int textinput_counter = 2131297220;
    public static final int textinput_error = 2131297221;
    public static final int textinput_helper_text = 2131297222;
    public static final int texture_view = 2131297223;
    public static final int thumb = 2131297224;
    public static final int time = 2131297225;
    public static final int time_view = 2131297226;
    public static final int title = 2131297230;
    public static final int titleDividerNoCustom = 2131297232;
    public static final int titleLayout = 2131297233;
    public static final int titleRoot = 2131297234;
    public static final int title_group = 2131297235;
    public static final int title_template = 2131297237;
    public static final int title_text = 2131297238;
    public static final int titlebar = 2131297239;
    public static final int toolbar = 2131297243;
    public static final int top = 2131297244;
    public static final int topPanel = 2131297245;
    public static final int top_toolbar = 2131297247;
    public static final int total = 2131297248;
    public static final int touch_outside = 2131297249;
    public static final int transition_current_scene = 2131297252;
    public static final int transition_layout_save = 2131297253;
    public static final int transition_position = 2131297254;
    public static final int transition_scene_layoutid_cache = 2131297255;
    public static final int transition_transform = 2131297256;
    public static final int triangle = 2131297259;
    public static final int tvBuyDesc = 2131297263;
    public static final int tvConfirm = 2131297266;
    public static final int tvContent = 2131297267;
    public static final int tvLogin = 2131297270;
    public static final int tvMusicDuration = 2131297271;
    public static final int tvMusicName = 2131297272;
    public static final int tvMusicSize = 2131297273;
    /**
     * tvPrimary, 2131297274, is a different ID from tv_primary, 2131297345. The same holds for
     * tvSecondary and tv_secondary, and for tvTitle and tv_title.
     */
    public static final int tvPrimary = 2131297274;
    public static final int tvRegister = 2131297275;
    public static final int tvReject = 2131297276;
    public static final int tvRight = 2131297277;
    public static final int tvScale = 2131297278;
    public static final int tvSecondary = 2131297279;
    public static final int tvTitle = 2131297282;
    public static final int tvTitleCenter = 2131297283;
    public static final int tvUserAgreement = 2131297284;
    public static final int tvUserProtocolConfirm = 2131297286;
    /**
     * Names are case-sensitive. tv_VIP_identification, 2131297291, and tv_vip_identification,
     * 2131297376, are two separate IDs. A view declared under one is not found by the other.
     */
    public static final int tv_VIP_identification = 2131297291;
    public static final int tv_confirm_delete_content = 2131297305;
    public static final int tv_content = 2131297307;
    public static final int tv_current = 2131297308;
    public static final int tv_current_price = 2131297309;
    public static final int tv_duration = 2131297313;
    public static final int tv_end_time = 2131297315;
    public static final int tv_file_name = 2131297318;
    public static final int tv_function_privilege = 2131297321;
    public static final int tv_last_modified = 2131297328;
    public static final int tv_limitless_decompression = 2131297330;
    public static final int tv_look_all_time = 2131297331;
    public static final int tv_max_value = 2131297332;
    public static final int tv_min_value = 2131297333;
    public static final int tv_old_price = 2131297338;
    /**
     * This is a separate ID from tvPrimary, 2131297274, so both names can appear in one view
     * hierarchy without clashing.
     */
    public static final int tv_primary = 2131297345;
    public static final int tv_privilege_instrction_detail = 2131297346;
    public static final int tv_privilege_instruction_title = 2131297347;
    public static final int tv_product_desc = 2131297348;
    public static final int tv_product_features = 2131297349;
    public static final int tv_product_name = 2131297350;
    public static final int tv_prompt = 2131297351;
    public static final int tv_secondary = 2131297354;
    public static final int tv_selected_music = 2131297355;
    public static final int tv_start_time = 2131297360;
    /**
     * tv_title, 2131297365, is not tvTitle, 2131297282. The same name with and without an
     * underscore gives two distinct constants.
     */
    public static final int tv_title = 2131297365;
    public static final int tv_unit = 2131297367;
    public static final int tv_unlimited_content = 2131297368;
    /**
     * This lowercase name differs only in case from tv_VIP_identification, 2131297291, yet it
     * holds its own value.
     */
    public static final int tv_vip_identification = 2131297376;
    public static final int tvbtnPay = 2131297381;
    public static final int unchecked = 2131297382;
    public static final int uniform = 2131297383;
    public static final int unlabeled = 2131297384;
    public static final int unlimited_content_group = 2131297385;
    public static final int up = 2131297386;
    public static final int useLogo = 2131297387;
    public static final int vg_scale = 2131297392;
    public static final int video_decoder_gl_surface_view = 2131297394;
    public static final int video_duration = 2131297395;
    public static final int video_play_button = 2131297397;
    public static final int view_offset_helper = 2131297400;
    public static final int visible = 2131297404;
    public static final int visible_removing_fragment_view_tag = 2131297405;
    public static final int volume_progressbar = 2131297408;
    public static final int warning_frame = 2131297411;
    public static final int webview = 2131297412;
    public static final int when_playing = 2131297418;
    public static final int widget_container = 2131297420;
    public static final int withText = 2131297421;
    public static final int wrap = 2131297422;
    public static final int wrap_content = 2131297423;
    public static final int wxPayIcon = 2131297424;
    public static final int wxPayText = 2131297425;
    public static final int x = 2131297426;
    public static final int y = 2131297427;
    public static final int z = 2131297428;
    /**
     * zoom has the highest value in the class, 0x7F090497. A new name that sorts after zoom would
     * take a higher number.
     */
    public static final int zoom = 2131297431;

    /**
     * The constructor is private, so no code outside this class can create an instance. The class
     * is final, so it cannot be subclassed either. Its only use is reading the static constants.
     */
    private R$id() {
    }
}
