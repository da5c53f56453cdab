package com.rallebex.banban.poppy.playtime.game;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int Title_of_scoor = 2131951616;
        public static final int app_name = 2131951699;
        public static final int privacy_policy = 2131951846;

        private string() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_round = 2131755009;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int activity_content = 2131558428;
        public static final int activity_guide_list = 2131558429;
        public static final int activity_privacy = 2131558430;
        public static final int activity_start = 2131558431;
        public static final int activity_verification = 2131558432;
        public static final int custom_native_ad_layout = 2131558451;
        public static final int custom_tool_bar = 2131558452;
        public static final int layout_my_native = 2131558470;
        public static final int row_item = 2131558552;
        public static final int splash_main = 2131558556;
        public static final int tp_native_ad_list_item = 2131558558;

        private layout() {
        }
    }

    public static final class id {
        public static final int AdmobNative = 2131361793;
        public static final int Banner_container = 2131361796;
        public static final int MediumNative = 2131361800;
        public static final int MoreApp = 2131361801;
        public static final int Native = 2131361803;
        public static final int Rate = 2131361804;
        public static final int ad_choices_container = 2131361871;
        public static final int ad_unit = 2131361876;
        public static final int animationView = 2131361930;
        public static final int back_img = 2131361959;
        public static final int btn_accept = 2131361983;
        public static final int button = 2131361984;
        public static final int cardView = 2131361990;
        public static final int cardView2 = 2131361991;
        public static final int card_item = 2131361992;
        public static final int card_scoor_icon = 2131361993;
        public static final int checkBox = 2131362003;
        public static final int floatingActionButton = 2131362101;
        public static final int fm_ads = 2131362102;
        public static final int gift_ic = 2131362109;
        public static final int imageView = 2131362133;
        public static final int imageView2 = 2131362134;
        public static final int imageView3 = 2131362135;
        public static final int imageView4 = 2131362136;
        public static final int imageView5 = 2131362137;
        public static final int imageView7 = 2131362138;
        public static final int image_item = 2131362139;
        public static final int img_list = 2131362141;
        public static final int layout_score = 2131362156;
        public static final int native_ad_body = 2131362231;
        public static final int native_ad_call_to_action = 2131362232;
        public static final int native_ad_container = 2131362233;
        public static final int native_ad_icon = 2131362234;
        public static final int native_ad_media = 2131362235;
        public static final int native_ad_social_context = 2131362236;
        public static final int native_ad_sponsored_label = 2131362237;
        public static final int native_ad_title = 2131362238;
        public static final int native_adsContent = 2131362241;
        public static final int native_outer_view = 2131362244;
        public static final int native_space = 2131362245;
        public static final int progress = 2131362287;
        public static final int progressBar = 2131362288;
        public static final int rec_layout = 2131362295;
        public static final int scrollView2 = 2131362322;
        public static final int share = 2131362338;
        public static final int shimmer = 2131362341;
        public static final int swipe = 2131362385;
        public static final int textView = 2131362407;
        public static final int textView2 = 2131362408;
        public static final int textView3 = 2131362409;
        public static final int textView4 = 2131362410;
        public static final int textView5 = 2131362411;
        public static final int textView7 = 2131362412;
        public static final int text_content = 2131362413;
        public static final int text_list = 2131362417;
        public static final int title_item = 2131362429;
        public static final int toolbar_title = 2131362432;
        public static final int tp_ad_choices_container = 2131362437;
        public static final int tp_layout_ad = 2131362438;
        public static final int tp_mopub_native_main_image = 2131362439;
        public static final int tp_native_ad_choice = 2131362440;
        public static final int tp_native_cta_btn = 2131362441;
        public static final int tp_native_icon_image = 2131362442;
        public static final int tp_native_main_image = 2131362443;
        public static final int tp_native_text = 2131362444;
        public static final int tp_native_title = 2131362445;
        public static final int try_btn = 2131362454;

        private id() {
        }
    }

    public static final class font {
        public static final int bluetea = 2131296256;
        public static final int carter_one = 2131296257;

        private font() {
        }
    }

    public static final class drawable {
        public static final int back_ic = 2131230976;
        public static final int bg_item_ic = 2131230977;
        public static final int bh_toolbar = 2131230978;
        public static final int btn_back = 2131230979;
        public static final int custom_guide_card = 2131231008;
        public static final int gift = 2131231014;
        public static final int ic_baseline_cloud_download_24 = 2131231019;
        public static final int ic_launcher_background = 2131231022;
        public static final int ic_launcher_foreground = 2131231023;
        public static final int icon = 2131231031;
        public static final int more_app = 2131231050;
        public static final int native_ad_dummy = 2131231088;
        public static final int privacy_policy = 2131231102;
        public static final int recaptcha = 2131231103;
        public static final int robot = 2131231104;
        public static final int scoor_icon = 2131231105;
        public static final int share = 2131231106;

        private drawable() {
        }
    }

    public static final class anim {
        public static final int item_animation_fall_down = 2130771997;
        public static final int layout_animation = 2130771998;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131099705;
        public static final int card_left_color = 2131099718;
        public static final int purple_200 = 2131100290;
        public static final int purple_500 = 2131100291;
        public static final int purple_700 = 2131100292;
        public static final int teal_200 = 2131100305;
        public static final int teal_700 = 2131100306;
        public static final int transparent_color = 2131100309;
        public static final int white = 2131100310;

        private color() {
        }
    }

    public static final class dimen {
        public static final int banner_height = 2131165309;

        private dimen() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;
        public static final int network_security_config = 2132148227;

        private xml() {
        }
    }

    public static final class raw {
        public static final int loading_splash = 2131886080;

        private raw() {
        }
    }

    public static final class style {
        public static final int Theme_MyGuideKo = 2132017777;
        public static final int progressBarBlue = 2132018268;

        private style() {
        }
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903042;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903043;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903044;
        public static final int preloaded_fonts = 2130903045;

        private array() {
        }
    }
}
