package com.app.wegederlangsamzeit;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adUnitId=0x7f010001;
        public static final int cameraBearing=0x7f010003;
        public static final int cameraTargetLat=0x7f010004;
        public static final int cameraTargetLng=0x7f010005;
        public static final int cameraTilt=0x7f010006;
        public static final int cameraZoom=0x7f010007;
        public static final int mapType=0x7f010002;
        public static final int uiCompass=0x7f010008;
        public static final int uiRotateGestures=0x7f010009;
        public static final int uiScrollGestures=0x7f01000a;
        public static final int uiTiltGestures=0x7f01000b;
        public static final int uiZoomControls=0x7f01000c;
        public static final int uiZoomGestures=0x7f01000d;
        public static final int useViewLifecycle=0x7f01000e;
        public static final int zOrderOnTop=0x7f01000f;
    }
    public static final class color {
        public static final int bg=0x7f04000a;
        public static final int big_text=0x7f04000e;
        public static final int black=0x7f04000b;
        public static final int black_transperent=0x7f040029;
        public static final int bottom_bg_color=0x7f04002d;
        public static final int bottom_gray=0x7f040012;
        public static final int bottom_selection=0x7f040013;
        public static final int btnBg=0x7f040027;
        public static final int btn_signin=0x7f040028;
        public static final int button=0x7f040017;
        public static final int button_selection=0x7f040016;
        public static final int common_action_bar_splitter=0x7f040009;
        public static final int common_signin_btn_dark_text_default=0x7f040000;
        public static final int common_signin_btn_dark_text_disabled=0x7f040002;
        public static final int common_signin_btn_dark_text_focused=0x7f040003;
        public static final int common_signin_btn_dark_text_pressed=0x7f040001;
        public static final int common_signin_btn_default_background=0x7f040008;
        public static final int common_signin_btn_light_text_default=0x7f040004;
        public static final int common_signin_btn_light_text_disabled=0x7f040006;
        public static final int common_signin_btn_light_text_focused=0x7f040007;
        public static final int common_signin_btn_light_text_pressed=0x7f040005;
        public static final int common_signin_btn_text_dark=0x7f04002e;
        public static final int common_signin_btn_text_light=0x7f04002f;
        public static final int detail_text=0x7f040022;
        public static final int download=0x7f040010;
        public static final int feature_release=0x7f04001b;
        public static final int form_background=0x7f040024;
        public static final int form_title=0x7f040025;
        public static final int game_button=0x7f040015;
        public static final int game_button_selection=0x7f040014;
        public static final int gray=0x7f04000d;
        public static final int light_gray=0x7f040011;
        public static final int list_color=0x7f040021;
        public static final int main_txt_color=0x7f04002a;
        public static final int menu_item_unselect=0x7f040020;
        public static final int music_download=0x7f040023;
        public static final int red=0x7f040018;
        public static final int see_all=0x7f04001f;
        public static final int separator=0x7f04000f;
        public static final int silver=0x7f040019;
        public static final int top_bar=0x7f04002b;
        public static final int top_bar_bg_other=0x7f04002c;
        public static final int transparent=0x7f04001a;
        public static final int transparent_white=0x7f04001d;
        public static final int transparent_white_top=0x7f04001e;
        public static final int type=0x7f04001c;
        public static final int view=0x7f040026;
        public static final int white=0x7f04000c;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int detail_margin_top=0x7f070012;
        public static final int detail_padding=0x7f070013;
        public static final int detail_txt_size=0x7f070014;
        public static final int game_detail_title_text_size=0x7f070002;
        public static final int home_map_height=0x7f070004;
        public static final int home_margin_left_middle=0x7f070006;
        public static final int home_padding_bottom_info=0x7f070007;
        public static final int home_padding_middle=0x7f070005;
        public static final int list_margin_top=0x7f07000c;
        public static final int list_padding_image=0x7f070009;
        public static final int list_padding_left_right=0x7f070008;
        public static final int list_padding_leftright_view=0x7f07000b;
        public static final int list_padding_right=0x7f07000a;
        public static final int list_txt_size_subtitle=0x7f07000e;
        public static final int list_txt_size_title=0x7f07000d;
        public static final int poi_bottom_text_padding=0x7f07000f;
        public static final int poi_bottom_txt_size=0x7f070011;
        public static final int poi_view_height=0x7f070010;
        public static final int roundImgSize=0x7f070003;
        public static final int top_bar_padding=0x7f070016;
        public static final int top_bar_txt_size=0x7f070015;
        public static final int track_inner_margin_top=0x7f07001a;
        public static final int track_margin_top=0x7f070018;
        public static final int track_margin_top_other=0x7f070019;
        public static final int track_padding=0x7f070017;
        public static final int track_txt_size=0x7f07001b;
    }
    public static final class drawable {
        public static final int common_signin_btn_icon_dark=0x7f020000;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020001;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020003;
        public static final int common_signin_btn_icon_disabled_light=0x7f020004;
        public static final int common_signin_btn_icon_focus_dark=0x7f020005;
        public static final int common_signin_btn_icon_focus_light=0x7f020006;
        public static final int common_signin_btn_icon_light=0x7f020007;
        public static final int common_signin_btn_icon_normal_dark=0x7f020008;
        public static final int common_signin_btn_icon_normal_light=0x7f020009;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000a;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000b;
        public static final int common_signin_btn_text_dark=0x7f02000c;
        public static final int common_signin_btn_text_disabled_dark=0x7f02000d;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02000f;
        public static final int common_signin_btn_text_disabled_light=0x7f020010;
        public static final int common_signin_btn_text_focus_dark=0x7f020011;
        public static final int common_signin_btn_text_focus_light=0x7f020012;
        public static final int common_signin_btn_text_light=0x7f020013;
        public static final int common_signin_btn_text_normal_dark=0x7f020014;
        public static final int common_signin_btn_text_normal_light=0x7f020015;
        public static final int common_signin_btn_text_pressed_dark=0x7f020016;
        public static final int common_signin_btn_text_pressed_light=0x7f020017;
        public static final int ic_back=0x7f020018;
        public static final int ic_current_location=0x7f020019;
        public static final int ic_down_arrow=0x7f02001a;
        public static final int ic_filter=0x7f02001b;
        public static final int ic_home=0x7f02001c;
        public static final int ic_info=0x7f02001d;
        public static final int ic_launcher=0x7f02001e;
        public static final int ic_list=0x7f02001f;
        public static final int ic_location=0x7f020020;
        public static final int ic_plusone_medium_off_client=0x7f020021;
        public static final int ic_plusone_small_off_client=0x7f020022;
        public static final int ic_plusone_standard_off_client=0x7f020023;
        public static final int ic_plusone_tall_off_client=0x7f020024;
        public static final int ic_show_location=0x7f020025;
        public static final int ic_sort=0x7f020026;
        public static final int ic_track=0x7f020027;
        public static final int ic_up_arrow=0x7f020028;
        public static final int ic_zoom_in=0x7f020029;
        public static final int ic_zoom_out=0x7f02002a;
        public static final int ic_zoom_out_disable=0x7f02002b;
        public static final int infopageimage=0x7f02002c;
        public static final int satellite=0x7f02002d;
        public static final int splash=0x7f02002e;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0034;
        public static final int btn_track=0x7f0a0033;
        public static final int chronometer=0x7f0a0030;
        public static final int hybrid=0x7f0a0000;
        public static final int none=0x7f0a0001;
        public static final int normal=0x7f0a0002;
        public static final int satellite=0x7f0a0003;
        public static final int terrain=0x7f0a0004;
        public static final int mapview=0x7f0a0005;
        public static final int include=0x7f0a0006;
        public static final int ll_sort_filter=0x7f0a0007;
        public static final int img_sort=0x7f0a0008;
        public static final int img_filter=0x7f0a0009;
        public static final int img_current_location=0x7f0a000a;
        public static final int img_zoom=0x7f0a000b;
        public static final int relativeLayout1=0x7f0a000c;
        public static final int img_logo=0x7f0a0028;
        public static final int rl_bottom=0x7f0a000d;
        public static final int list=0x7f0a000e;
        public static final int img_info=0x7f0a0010;
        public static final int rl_inner_bottom=0x7f0a000f;
        public static final int scroll=0x7f0a0011;
        public static final int img_top=0x7f0a0012;
        public static final int txt_1=0x7f0a0013;
        public static final int txt_2=0x7f0a0014;
        public static final int txt_3=0x7f0a0015;
        public static final int txt_4=0x7f0a0016;
        public static final int txt_5=0x7f0a0017;
        public static final int txt_6=0x7f0a0018;
        public static final int txt_descr=0x7f0a0019;
        public static final int img_back=0x7f0a001a;
        public static final int img_home=0x7f0a001b;
        public static final int imng=0x7f0a001c;
        public static final int img_track=0x7f0a001d;
        public static final int txt_title_poi=0x7f0a001e;
        public static final int rl_temp=0x7f0a001f;
        public static final int img_up_arrow=0x7f0a0020;
        public static final int ll_option=0x7f0a0021;
        public static final int txt_route_description=0x7f0a0022;
        public static final int poi_list=0x7f0a0023;
        public static final int txt_social_share=0x7f0a0024;
        public static final int txt_accomodate=0x7f0a0025;
        public static final int txt_count=0x7f0a0026;
        public static final int txt_title=0x7f0a0027;
        public static final int img=0x7f0a002c;
        public static final int txt_time=0x7f0a002a;
        public static final int txt_distance=0x7f0a0029;
        public static final int ll_temp=0x7f0a002b;
        public static final int ll_top=0x7f0a002e;
        public static final int ivSatellite=0x7f0a002f;
        public static final int txt_description=0x7f0a002d;
        public static final int txt_timer=0x7f0a0031;
        public static final int txt_speed=0x7f0a0032;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f060000;
    }
    public static final class layout {
        public static final int activity_home=0x7f030000;
        public static final int activity_info=0x7f030001;
        public static final int activity_poi=0x7f030002;
        public static final int activity_splash=0x7f030003;
        public static final int item_poi=0x7f030004;
        public static final int item_tour=0x7f030005;
        public static final int route_poi_description=0x7f030006;
        public static final int top_bar=0x7f030007;
        public static final int track_route=0x7f030008;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f05001c;
        public static final int alphabetic=0x7f050024;
        public static final int already_registered=0x7f050052;
        public static final int app_name=0x7f05001a;
        public static final int app_name_top=0x7f05001b;
        public static final int auth_client_needs_enabling_title=0x7f050015;
        public static final int auth_client_needs_installation_title=0x7f050016;
        public static final int auth_client_needs_update_title=0x7f050017;
        public static final int auth_client_play_services_err_notification_msg=0x7f050018;
        public static final int auth_client_requested_by_msg=0x7f050019;
        public static final int auth_client_using_bad_version_title=0x7f050014;
        public static final int cancel=0x7f050033;
        public static final int cat_msg=0x7f05002a;
        public static final int common_google_play_services_enable_button=0x7f050006;
        public static final int common_google_play_services_enable_text=0x7f050005;
        public static final int common_google_play_services_enable_title=0x7f050004;
        public static final int common_google_play_services_install_button=0x7f050003;
        public static final int common_google_play_services_install_text_phone=0x7f050001;
        public static final int common_google_play_services_install_text_tablet=0x7f050002;
        public static final int common_google_play_services_install_title=0x7f050000;
        public static final int common_google_play_services_invalid_account_text=0x7f05000c;
        public static final int common_google_play_services_invalid_account_title=0x7f05000b;
        public static final int common_google_play_services_network_error_text=0x7f05000a;
        public static final int common_google_play_services_network_error_title=0x7f050009;
        public static final int common_google_play_services_unknown_issue=0x7f05000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f050010;
        public static final int common_google_play_services_unsupported_text=0x7f05000f;
        public static final int common_google_play_services_unsupported_title=0x7f05000e;
        public static final int common_google_play_services_update_button=0x7f050011;
        public static final int common_google_play_services_update_text=0x7f050008;
        public static final int common_google_play_services_update_title=0x7f050007;
        public static final int common_signin_button_text=0x7f050012;
        public static final int common_signin_button_text_long=0x7f050013;
        public static final int distance=0x7f050026;
        public static final int dlg_exit=0x7f05004b;
        public static final int dlg_exit_no=0x7f05004d;
        public static final int dlg_exit_yes=0x7f05004c;
        public static final int duration=0x7f050025;
        public static final int error_config=0x7f050051;
        public static final int filter_title=0x7f050027;
        public static final int full_day_trip=0x7f05002c;
        public static final int gcm_deleted=0x7f050058;
        public static final int gcm_error=0x7f050056;
        public static final int gcm_message=0x7f050055;
        public static final int gcm_recoverable_error=0x7f050057;
        public static final int gcm_registered=0x7f050053;
        public static final int gcm_unregistered=0x7f050054;
        public static final int gps_enable=0x7f050032;
        public static final int gps_not_available=0x7f050031;
        public static final int half_day_trip=0x7f05002b;
        public static final int hello_world=0x7f05001d;
        public static final int hr=0x7f05002d;
        public static final int info_text11=0x7f05003b;
        public static final int info_text12=0x7f05003c;
        public static final int info_text21=0x7f05003d;
        public static final int info_text22=0x7f05003e;
        public static final int info_text31=0x7f05003f;
        public static final int info_text32=0x7f050040;
        public static final int info_text41=0x7f050041;
        public static final int info_text42=0x7f050042;
        public static final int info_text51=0x7f050043;
        public static final int info_text52=0x7f050044;
        public static final int info_text61=0x7f050045;
        public static final int info_text62=0x7f050046;
        public static final int info_text_detail=0x7f050048;
        public static final int info_text_title1=0x7f050047;
        public static final int info_title=0x7f05003a;
        public static final int internet_connection_msg=0x7f05004f;
        public static final int internet_connection_title=0x7f05004e;
        public static final int km=0x7f05002e;
        public static final int km_hr=0x7f05002f;
        public static final int options_clear=0x7f050060;
        public static final int options_exit=0x7f050061;
        public static final int options_register=0x7f05005e;
        public static final int options_unregister=0x7f05005f;
        public static final int pls_wait_text=0x7f05004a;
        public static final int poi_accomodate=0x7f050021;
        public static final int poi_list=0x7f05001f;
        public static final int poi_list_header=0x7f050034;
        public static final int poi_rout_desc=0x7f05001e;
        public static final int poi_shared_on=0x7f050022;
        public static final int poi_social_share=0x7f050020;
        public static final int record_not_available=0x7f050030;
        public static final int region=0x7f050028;
        public static final int server_register_error=0x7f05005c;
        public static final int server_registered=0x7f05005a;
        public static final int server_registering=0x7f050059;
        public static final int server_unregister_error=0x7f05005d;
        public static final int server_unregistered=0x7f05005b;
        public static final int sort_title=0x7f050023;
        public static final int track_distance=0x7f050038;
        public static final int track_loading_text=0x7f050049;
        public static final int track_speed=0x7f050039;
        public static final int track_start=0x7f050035;
        public static final int track_stop=0x7f050036;
        public static final int track_timer=0x7f050037;
        public static final int tracking_toast=0x7f050050;
        public static final int trip=0x7f050029;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSize com.app.wegederlangsamzeit:adSize}</code></td><td>The size of the ad</td></tr>
           <tr><td><code>{@link #AdsAttrs_adUnitId com.app.wegederlangsamzeit:adUnitId}</code></td><td>Google Ad unit Id</td></tr>
           </table>
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.app.wegederlangsamzeit.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name com.app.wegederlangsamzeit:adSize
        */
        public static final int AdsAttrs_adSize=0;
        /**
          <p>This symbol is the offset where the {@link com.app.wegederlangsamzeit.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name com.app.wegederlangsamzeit:adUnitId
        */
        public static final int AdsAttrs_adUnitId=1;
        /** Attributes that can be used with a MapAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MapAttrs_cameraBearing com.app.wegederlangsamzeit:cameraBearing}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLat com.app.wegederlangsamzeit:cameraTargetLat}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLng com.app.wegederlangsamzeit:cameraTargetLng}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTilt com.app.wegederlangsamzeit:cameraTilt}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraZoom com.app.wegederlangsamzeit:cameraZoom}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_mapType com.app.wegederlangsamzeit:mapType}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiCompass com.app.wegederlangsamzeit:uiCompass}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiRotateGestures com.app.wegederlangsamzeit:uiRotateGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiScrollGestures com.app.wegederlangsamzeit:uiScrollGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiTiltGestures com.app.wegederlangsamzeit:uiTiltGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomControls com.app.wegederlangsamzeit:uiZoomControls}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomGestures com.app.wegederlangsamzeit:uiZoomGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_useViewLifecycle com.app.wegederlangsamzeit:useViewLifecycle}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_zOrderOnTop com.app.wegederlangsamzeit:zOrderOnTop}</code></td><td></td></tr>
           </table>
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs={
            0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
            0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
            0x7f01000e, 0x7f01000f
        };
        /**
          <p>This symbol is the offset where the {@link com.app.wegederlangsamzeit.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.app.wegederlangsamzeit:cameraBearing
        */
        public static final int MapAttrs_cameraBearing=1;
        /**
          <p>This symbol is the offset where the {@link com.app.wegederlangsamzeit.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.app.wegederlangsamzeit:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat=2;
        /**
          <p>This symbol is the offset where the {@link com.app.wegederlangsamzeit.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.app.wegederlangsamzeit:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng=3;
        /**
          <p>This symbol is the offset where the {@link com.app.wegederlangsamzeit.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.app.wegederlangsamzeit:cameraTilt
        */
        public static final int MapAttrs_cameraTilt=4;
        /**
          <p>This symbol is the offset where the {@link com.app.wegederlangsamzeit.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.app.wegederlangsamzeit:cameraZoom
        */
        public static final int MapAttrs_cameraZoom=5;
        /**
          <p>This symbol is the offset where the {@link com.app.wegederlangsamzeit.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.app.wegederlangsamzeit:mapType
        */
        public static final int MapAttrs_mapType=0;
        /**
          <p>This symbol is the offset where the {@link com.app.wegederlangsamzeit.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.app.wegederlangsamzeit:uiCompass
        */
        public static final int MapAttrs_uiCompass=6;
        /**
          <p>This symbol is the offset where the {@link com.app.wegederlangsamzeit.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.app.wegederlangsamzeit:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures=7;
        /**
          <p>This symbol is the offset where the {@link com.app.wegederlangsamzeit.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.app.wegederlangsamzeit:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures=8;
        /**
          <p>This symbol is the offset where the {@link com.app.wegederlangsamzeit.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.app.wegederlangsamzeit:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures=9;
        /**
          <p>This symbol is the offset where the {@link com.app.wegederlangsamzeit.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.app.wegederlangsamzeit:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls=10;
        /**
          <p>This symbol is the offset where the {@link com.app.wegederlangsamzeit.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.app.wegederlangsamzeit:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures=11;
        /**
          <p>This symbol is the offset where the {@link com.app.wegederlangsamzeit.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.app.wegederlangsamzeit:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle=12;
        /**
          <p>This symbol is the offset where the {@link com.app.wegederlangsamzeit.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.app.wegederlangsamzeit:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop=13;
    }
}
