package com.lanletec.smartdocscanner;

public final class R {

    public static final class color {
        public static final int addBtnColor = 2131034140;
        public static final int addMobBorder = 2131034141;
        public static final int addMobTextColor = 2131034142;
        public static final int background = 2131034145;
        public static final int bgColor = 2131034150;
        public static final int black = 2131034151;
        public static final int cameraColor = 2131034166;
        public static final int cameraStrokeColor = 2131034167;
        public static final int cancelBtnColor = 2131034168;
        public static final int cancelBtnTextColor = 2131034169;
        public static final int colorAccent = 2131034175;
        public static final int colorPrimary = 2131034177;
        public static final int colorPrimaryDark = 2131034178;
        public static final int disclosureBg = 2131034232;
        public static final int disclosureTitle = 2131034233;
        public static final int divideColor = 2131034234;
        public static final int editTextColor = 2131034235;
        public static final int galleryColor = 2131034240;
        public static final int galleryStrokeColor = 2131034241;
        public static final int gnt_ad_green = 2131034242;
        public static final int gnt_black = 2131034243;
        public static final int gnt_blue = 2131034244;
        public static final int gnt_gray = 2131034245;
        public static final int gnt_green = 2131034246;
        public static final int gnt_outline = 2131034247;
        public static final int gnt_red = 2131034248;
        public static final int gnt_test_background_color = 2131034249;
        public static final int gnt_test_background_color_2 = 2131034250;
        public static final int gnt_white = 2131034251;
        public static final int native_ad_text_bg = 2131034337;
        public static final int native_install_btn_color = 2131034338;
        public static final int native_install_btn_press_color = 2131034339;
        public static final int native_large_bg = 2131034340;
        public static final int native_large_bg_stoke_color = 2131034341;
        public static final int native_large_button_bg = 2131034342;
        public static final int native_large_button_text_color = 2131034343;
        public static final int native_large_sub_text_color = 2131034344;
        public static final int native_large_text_color = 2131034345;
        public static final int native_med_bg = 2131034346;
        public static final int native_med_bg_grid = 2131034347;
        public static final int native_med_bg_stoke_color = 2131034348;
        public static final int native_med_button_bg = 2131034349;
        public static final int native_med_button_bg_grid = 2131034350;
        public static final int native_med_button_text_color = 2131034351;
        public static final int native_med_button_text_color_grid = 2131034352;
        public static final int native_med_sub_text_color = 2131034353;
        public static final int native_med_sub_text_color_grid = 2131034354;
        public static final int native_med_text_color = 2131034355;
        public static final int native_med_text_color_grid = 2131034356;
        public static final int native_rect_bg = 2131034357;
        public static final int native_rect_button_bg = 2131034358;
        public static final int native_rect_button_text_color = 2131034359;
        public static final int native_rect_sub_text_color = 2131034360;
        public static final int native_rect_text_color = 2131034361;
        public static final int ratingBarBackgroundColor = 2131034379;
        public static final int ratingBarColor = 2131034380;
        public static final int saveBtnColor = 2131034383;
        public static final int textColor1 = 2131034396;
        public static final int textColor2 = 2131034397;
        public static final int textColor3 = 2131034398;
        public static final int text_selector = 2131034399;
        public static final int trans = 2131034402;
        public static final int translittle = 2131034403;
        public static final int translittle2 = 2131034404;
        public static final int white = 2131034405;
        public static final int white_inapp = 2131034406;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cardItemOffsetDash = 2131100396;
        public static final int native_grid_height = 2131100645;
        public static final int native_large_height = 2131100646;
        public static final int native_medium_height = 2131100647;
        public static final int native_rect_height = 2131100648;
        public static final int padding10dp = 2131100664;
        public static final int padding2dp = 2131100665;
        public static final int padding4dp = 2131100666;
        public static final int padding5dp = 2131100667;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int add_new_border_view = 2131165270;
        public static final int border_view = 2131165276;
        public static final int bottom_sheet_dialog = 2131165277;
        public static final int brightness = 2131165278;
        public static final int btn_selector_disclosure = 2131165287;
        public static final int btn_selector_rounded_actionbar_admob = 2131165288;
        public static final int button_background = 2131165289;
        public static final int calendar = 2131165290;
        public static final int camera = 2131165291;
        public static final int camera_bg = 2131165292;
        public static final int cancel = 2131165293;
        public static final int cancel_bg = 2131165294;
        public static final int cancel_option = 2131165295;
        public static final int color_palette = 2131165297;
        public static final int contrast = 2131165317;
        public static final int crop = 2131165318;
        public static final int crown = 2131165319;
        public static final int document = 2131165326;
        public static final int done = 2131165327;
        public static final int done_option = 2131165328;
        public static final int down = 2131165329;
        public static final int down_arrow = 2131165330;
        public static final int down_arrow_sort = 2131165331;
        public static final int drop_down = 2131165332;
        public static final int filter = 2131165334;
        public static final int gallery = 2131165335;
        public static final int gallery_bg = 2131165336;
        public static final int gnt_rounded_corners_shape = 2131165337;
        public static final int gnt_rounded_corners_text = 2131165338;
        public static final int ic_baseline_add_24 = 2131165342;
        public static final int ic_brightness = 2131165343;
        public static final int ic_camera = 2131165344;
        public static final int ic_cancel = 2131165345;
        public static final int ic_crop = 2131165346;
        public static final int ic_delete = 2131165347;
        public static final int ic_done = 2131165348;
        public static final int ic_download = 2131165349;
        public static final int ic_edit = 2131165350;
        public static final int ic_filter = 2131165351;
        public static final int ic_folder = 2131165352;
        public static final int ic_gallery = 2131165353;
        public static final int ic_launcher_background = 2131165355;
        public static final int ic_launcher_foreground = 2131165356;
        public static final int ic_menu = 2131165357;
        public static final int ic_new_folder = 2131165362;
        public static final int ic_rename = 2131165364;
        public static final int ic_rotate_leff = 2131165365;
        public static final int ic_rotate_right = 2131165366;
        public static final int ic_share = 2131165367;
        public static final int ic_sort = 2131165368;
        public static final int line_bottom_sheet = 2131165370;
        public static final int more = 2131165378;
        public static final int native_install_btn_normal = 2131165388;
        public static final int native_install_btn_press = 2131165389;
        public static final int native_install_btn_selector = 2131165390;
        public static final int native_large_button_color = 2131165391;
        public static final int native_med_button_color = 2131165392;
        public static final int native_med_button_color_grid = 2131165393;
        public static final int native_rect_button_color = 2131165394;
        public static final int no_data_image = 2131165396;
        public static final int ok_bg = 2131165411;
        public static final int option = 2131165412;
        public static final int pdf = 2131165413;
        public static final int print = 2131165414;
        public static final int privacy_policy = 2131165415;
        public static final int privacy_policy_d = 2131165416;
        public static final int pro = 2131165417;
        public static final int radio_button = 2131165418;
        public static final int radio_button_uncheck = 2131165419;
        public static final int radio_option = 2131165420;
        public static final int rate = 2131165421;
        public static final int rename = 2131165424;
        public static final int rotate = 2131165425;
        public static final int rounded_line_admob = 2131165426;
        public static final int saturation = 2131165428;
        public static final int save = 2131165429;
        public static final int scan = 2131165430;
        public static final int scan_gif = 2131165431;
        public static final int search = 2131165432;
        public static final int settings = 2131165433;
        public static final int share = 2131165434;
        public static final int signature = 2131165435;
        public static final int teb_selector = 2131165440;
        public static final int terms_of_service = 2131165441;
        public static final int text = 2131165444;
        public static final int text_bg = 2131165445;
        public static final int tick = 2131165446;
        public static final int top_image = 2131165449;
        public static final int up = 2131165450;
        public static final int up_arrow = 2131165451;

        private drawable() {
        }
    }

    public static final class font {
        public static final int regular = 2131230720;
        public static final int semibold = 2131230721;

        private font() {
        }
    }

    public static final class id {
        public static final int Ads_free_version = 2131296257;
        public static final int ad_txt = 2131296326;
        public static final int agreeAndContinue = 2131296330;
        public static final int anim_btn = 2131296335;
        public static final int appinstall_app_icon = 2131296339;
        public static final int appinstall_body = 2131296340;
        public static final int appinstall_call_to_action = 2131296341;
        public static final int appinstall_headline = 2131296342;
        public static final int appinstall_image = 2131296343;
        public static final int appinstall_media = 2131296344;
        public static final int appinstall_price = 2131296345;
        public static final int appinstall_stars = 2131296346;
        public static final int appinstall_store = 2131296347;
        public static final int backup_and_restore1 = 2131296355;
        public static final int bannerView = 2131296356;
        public static final int bottom_app_bar = 2131296363;
        public static final int brightness = 2131296365;
        public static final int btnCancel = 2131296373;
        public static final int btnOk = 2131296374;
        public static final int camera = 2131296377;
        public static final int cancel = 2131296378;
        public static final int cancelOption = 2131296379;
        public static final int cardBuyPlan = 2131296381;
        public static final int cardPrice = 2131296382;
        public static final int changeImage = 2131296388;
        public static final int checkOption = 2131296389;
        public static final int clear = 2131296398;
        public static final int close = 2131296402;
        public static final int colorPicker = 2131296404;
        public static final int contentad_advertiser = 2131296410;
        public static final int contentad_body = 2131296411;
        public static final int contentad_call_to_action = 2131296412;
        public static final int contentad_headline = 2131296413;
        public static final int contentad_image = 2131296414;
        public static final int contentad_logo = 2131296415;
        public static final int contrats = 2131296416;
        public static final int copy = 2131296418;
        public static final int createFolder = 2131296420;
        public static final int cropping = 2131296421;
        public static final int datePicker = 2131296427;
        public static final int defaultView = 2131296432;
        public static final int delete = 2131296434;
        public static final int design_bottom_sheet = 2131296800;
        public static final int dnsName = 2131296459;
        public static final int done = 2131296460;
        public static final int doneOption = 2131296461;
        public static final int download = 2131296462;
        public static final int edit = 2131296473;
        public static final int fab = 2131296481;
        public static final int fileList = 2131296483;
        public static final int fileTitle = 2131296484;
        public static final int filter = 2131296489;
        public static final int filterRecyclerView = 2131296490;
        public static final int folderList = 2131296495;
        public static final int folderTitle = 2131296496;
        public static final int frameLayout = 2131296499;
        public static final int frmMainBannerView = 2131296500;
        public static final int frmShimmer = 2131296501;
        public static final int gallery = 2131296503;
        public static final int gifImage = 2131296506;
        public static final int holderImageCrop = 2131296519;
        public static final int iconFolder = 2131296524;
        public static final int image = 2131296530;
        public static final int imageSticker = 2131296531;
        public static final int imageView = 2131296532;
        public static final int ivInvert = 2131296538;
        public static final int ivRebase = 2131296539;
        public static final int ivRotate = 2131296540;
        public static final int ivRotateLeft = 2131296541;
        public static final int label = 2131296544;
        public static final int listView = 2131296554;
        public static final int ll = 2131296556;
        public static final int low = 2131296557;
        public static final int maximum = 2131296559;
        public static final int medium = 2131296561;
        public static final int message = 2131296562;
        public static final int more = 2131296571;
        public static final int nameAtoZ = 2131296595;
        public static final int nameFilter = 2131296596;
        public static final int nameZtoA = 2131296597;
        public static final int nav_pro_version = 2131296598;
        public static final int ocr = 2131296607;
        public static final int ok = 2131296612;
        public static final int one_time_purchase = 2131296616;
        public static final int pathImage = 2131296626;
        public static final int pdf = 2131296628;
        public static final int photoView = 2131296631;
        public static final int polygonView = 2131296633;
        public static final int print = 2131296636;
        public static final int privacyPolicy = 2131296637;
        public static final int progressBar = 2131296638;
        public static final int progressLayout = 2131296639;
        public static final int radioButton = 2131296643;
        public static final int radioGroup = 2131296644;
        public static final int radioNonPersonalized = 2131296645;
        public static final int radioPersonalized = 2131296646;
        public static final int rateUs = 2131296647;
        public static final int regular = 2131296650;
        public static final int rename = 2131296651;
        public static final int retake = 2131296652;
        public static final int rlContainer = 2131296657;
        public static final int rotate = 2131296658;
        public static final int save = 2131296661;
        public static final int seekBarBrightness = 2131296682;
        public static final int seekBarContrast = 2131296683;
        public static final int setting = 2131296686;
        public static final int share = 2131296687;
        public static final int share_bluetooth_other = 2131296688;
        public static final int signature = 2131296693;
        public static final int signatureView = 2131296694;
        public static final int sort = 2131296703;
        public static final int sortByDateAsc = 2131296704;
        public static final int sortByDateDesc = 2131296705;
        public static final int stickerView = 2131296722;
        public static final int termsOfService = 2131296742;
        public static final int text = 2131296747;
        public static final int textDesc = 2131296749;
        public static final int textLength = 2131296751;
        public static final int textRecognize = 2131296752;
        public static final int tick_1 = 2131296766;
        public static final int tick_2 = 2131296767;
        public static final int tick_31 = 2131296768;
        public static final int title = 2131296770;
        public static final int tool = 2131296774;
        public static final int topPanel = 2131296776;
        public static final int top_layout = 2131296777;
        public static final int txtDesc1 = 2131296788;
        public static final int txtDesc2 = 2131296789;
        public static final int txtDesc3 = 2131296790;
        public static final int txtRestorePurchase = 2131296791;
        public static final int txtTitle = 2131296792;
        public static final int txtprivacy = 2131296793;
        public static final int userAgreement = 2131296799;

        private id() {
        }
    }

    public static final class layout {
        public static final int activit_image_edit = 2131492892;
        public static final int activit_image_pdf = 2131492893;
        public static final int activit_image_signature = 2131492894;
        public static final int activity_disclosure = 2131492895;
        public static final int activity_image_crop = 2131492896;
        public static final int activity_image_enhance = 2131492897;
        public static final int activity_main = 2131492898;
        public static final int activity_pro_version_purchase = 2131492899;
        public static final int activity_splash = 2131492900;
        public static final int activity_text_recognize = 2131492901;
        public static final int ad_admob_native_large = 2131492902;
        public static final int ad_admob_native_medium = 2131492903;
        public static final int ad_admob_native_rectangle = 2131492904;
        public static final int add_signature_dialog = 2131492905;
        public static final int add_text_dialog = 2131492906;
        public static final int alert_dialog_addmob = 2131492908;
        public static final int bacup_restore_progress_dialog = 2131492909;
        public static final int change_group_name_dialog = 2131492912;
        public static final int check_option_dialog = 2131492913;
        public static final int confirmation_dialog = 2131492918;
        public static final int item_file = 2131492937;
        public static final int item_file_add = 2131492938;
        public static final int item_file_grid = 2131492939;
        public static final int item_filter = 2131492940;
        public static final int item_folder = 2131492941;
        public static final int menu_dialog = 2131492942;
        public static final int pick_image_dialog = 2131492978;
        public static final int save_doc_dialog = 2131492979;
        public static final int sort_dialog = 2131492984;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_navigation_menu = 2131558400;
        public static final int edit_image = 2131558401;
        public static final int main_menu = 2131558402;
        public static final int main_option_menu = 2131558403;
        public static final int popup_menu = 2131558404;
        public static final int signature_image = 2131558405;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int down = 2131623936;
        public static final int ic_launcher = 2131623937;
        public static final int ic_launcher_round = 2131623938;
        public static final int rename = 2131623939;
        public static final int up = 2131623940;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int acceptAndContinue = 2131820571;
        public static final int add_free_version = 2131820572;
        public static final int ads_Settings = 2131820573;
        public static final int ads_settings_desc = 2131820574;
        public static final int app_description1 = 2131820576;
        public static final int app_description2 = 2131820577;
        public static final int app_description3 = 2131820578;
        public static final int app_name = 2131820579;
        public static final int buy_plan = 2131820582;
        public static final int camera_rationale = 2131820583;
        public static final int cancel = 2131820584;
        public static final int change_group_name = 2131820585;
        public static final int delete = 2131820610;
        public static final int edit = 2131820611;
        public static final int exit = 2131820613;
        public static final int non_personalized = 2131820663;
        public static final int now_you_can_purchase_advertisement_free_version_of_our_application = 2131820667;
        public static final int ok = 2131820676;
        public static final int permissionDisclose = 2131820682;
        public static final int personalized = 2131820683;
        public static final int please_wait = 2131820684;
        public static final int privacy_policy = 2131820685;
        public static final int pro_version = 2131820686;
        public static final int rate_us = 2131820687;
        public static final int removeads_desc = 2131820697;
        public static final int settings = 2131820706;
        public static final int share = 2131820707;
        public static final int share_image = 2131820708;
        public static final int shareapp = 2131820709;
        public static final int signature = 2131820710;
        public static final int storage_rationale = 2131820712;
        public static final int strAdPlace = 2131820713;
        public static final int strAdsAppId = 2131820714;
        public static final int termsOfService = 2131820715;
        public static final int termsOfServiceSummery = 2131820716;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131886088;
        public static final int AppTheme1 = 2131886090;
        public static final int AppTheme_Dialog_Alert_AddMob = 2131886089;
        public static final int CustomBottomSheetDialogTheme = 2131886310;
        public static final int CustomBottomSheetStyle = 2131886311;
        public static final int ImageViewBottom = 2131886315;
        public static final int TextViewBottom = 2131886473;
        public static final int dialogStyle = 2131886783;

        private style() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2132017153;

        private xml() {
        }
    }

    private R() {
    }
}
