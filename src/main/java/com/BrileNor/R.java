package com.BrileNor;

public final class R {

    public static final class array {
        public static final int adobe_Item = 2130968578;
        public static final int adobe_NatTamil = 2130968579;
        public static final int adobe_Tamil = 2130968577;
        public static final int adobe_products = 2130968576;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int app = 2131034116;
        public static final int app_back = 2131034113;
        public static final int app_color = 2131034112;
        public static final int app_darkgrey = 2131034114;
        public static final int app_progress = 2131034125;
        public static final int background = 2131034127;
        public static final int black = 2131034115;
        public static final int contents_text = 2131034117;
        public static final int encode_view = 2131034118;
        public static final int green = 2131034131;
        public static final int orange = 2131034129;
        public static final int pitch_black = 2131034133;
        public static final int possible_result_points = 2131034119;
        public static final int red = 2131034130;
        public static final int result_minor_text = 2131034120;
        public static final int result_points = 2131034121;
        public static final int result_text = 2131034122;
        public static final int result_view = 2131034123;
        public static final int status_text = 2131034124;
        public static final int transparent = 2131034126;
        public static final int viewfinder_laser = 2131034134;
        public static final int viewfinder_mask = 2131034135;
        public static final int white = 2131034128;
        public static final int white_opaque = 2131034132;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
    }

    public static final class drawable {
        public static final int add = 2130837504;
        public static final int app_icon = 2130837505;
        public static final int buton = 2130837506;
        public static final int dialog_body = 2130837507;
        public static final int dialog_footer = 2130837508;
        public static final int dialog_title = 2130837509;
        public static final int dialogbox = 2130837510;
        public static final int edit = 2130837511;
        public static final int header = 2130837512;
        public static final int home = 2130837513;
        public static final int home_focus = 2130837514;
        public static final int ic_launcher = 2130837515;
        public static final int icon = 2130837516;
        public static final int loadingbox = 2130837517;
        public static final int notify = 2130837518;
        public static final int notify_focus = 2130837519;
        public static final int palan = 2130837520;
        public static final int people = 2130837521;
        public static final int people_focus = 2130837522;
        public static final int progressbar = 2130837523;
        public static final int rectangle_white = 2130837524;
        public static final int rectanglewhite = 2130837525;
        public static final int regbtn = 2130837526;
        public static final int regtext = 2130837527;
        public static final int save = 2130837528;
        public static final int screen = 2130837529;
        public static final int splash = 2130837530;
        public static final int submit = 2130837531;
    }

    public static final class id {
        public static final int ChangeDate = 2131361794;
        public static final int Delete_Contact = 2131361845;
        public static final int Edit_Contact = 2131361844;
        public static final int Eng = 2131361838;
        public static final int Enter = 2131361807;
        public static final int F_date = 2131361813;
        public static final int F_nat = 2131361812;
        public static final int F_nat1 = 2131361818;
        public static final int F_palan = 2131361816;
        public static final int F_palan1 = 2131361821;
        public static final int R = 2131361817;
        public static final int R1 = 2131361822;
        public static final int TextStreet = 2131361809;
        public static final int add = 2131361801;
        public static final int button1 = 2131361811;
        public static final int crtname = 2131361826;
        public static final int date = 2131361806;
        public static final int dialogButtonOK = 2131361836;
        public static final int editTextName = 2131361808;
        public static final int editTextPhone = 2131361810;
        public static final int edt_Date = 2131361792;
        public static final int edt_Nat = 2131361804;
        public static final int edt_Raasi = 2131361805;
        public static final int edt_name = 2131361803;
        public static final int endtime = 2131361815;
        public static final int endtime1 = 2131361820;
        public static final int footer = 2131361795;
        public static final int fromto = 2131361799;
        public static final int header = 2131361800;
        public static final int home = 2131361796;
        public static final int includeTop = 2131361802;
        public static final int item1 = 2131361843;
        public static final int layout = 2131361840;
        public static final int listView1 = 2131361841;
        public static final int menu_settings = 2131361842;
        public static final int natchathiram2 = 2131361833;
        public static final int natname = 2131361823;
        public static final int notify = 2131361798;
        public static final int people = 2131361797;
        public static final int rasiname = 2131361824;
        public static final int redy = 2131361831;
        public static final int redy1 = 2131361835;
        public static final int starttime = 2131361814;
        public static final int starttime1 = 2131361819;
        public static final int strattime = 2131361828;
        public static final int strattime1 = 2131361832;
        public static final int tam = 2131361839;
        public static final int text = 2131361829;
        public static final int textaft = 2131361827;
        public static final int timeaft = 2131361830;
        public static final int timeaft1 = 2131361834;
        public static final int timenow = 2131361825;
        public static final int to_Date = 2131361793;
        public static final int txtLoginhead = 2131361837;
    }

    public static final class layout {
        public static final int activity_date = 2130903040;
        public static final int activity_footer = 2130903041;
        public static final int activity_fromto = 2130903042;
        public static final int activity_header = 2130903043;
        public static final int activity_home = 2130903044;
        public static final int activity_main = 2130903045;
        public static final int activity_notification = 2130903046;
        public static final int activity_popup = 2130903047;
        public static final int activity_sample = 2130903048;
        public static final int activity_splash = 2130903049;
        public static final int activity_text = 2130903050;
        public static final int activity_welcome = 2130903051;
        public static final int list_activity = 2130903052;
    }

    public static final class menu {
        public static final int activity_main = 2131296256;
        public static final int main = 2131296257;
        public static final int main_list = 2131296258;
    }

    public static final class string {
        public static final int Add_New = 2131165197;
        public static final int app_name = 2131165184;
        public static final int delete = 2131165199;
        public static final int deleteContact = 2131165194;
        public static final int edit = 2131165198;
        public static final int hello_world = 2131165185;
        public static final int menu_settings = 2131165186;
        public static final int no = 2131165196;
        public static final int save = 2131165193;
        public static final int str_Enter = 2131165192;
        public static final int str_Nat = 2131165190;
        public static final int str_Raasi = 2131165191;
        public static final int str_lag = 2131165188;
        public static final int str_lag1 = 2131165189;
        public static final int welcome = 2131165187;
        public static final int yes = 2131165195;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230720;
        public static final int AppTheme = 2131230721;
        public static final int CustomAlertDialog = 2131230724;
        public static final int CustomAlertDialogStyle = 2131230725;
        public static final int Loading = 2131230726;
        public static final int MyAlert = 2131230723;
        public static final int MyTheme = 2131230722;
    }
}
