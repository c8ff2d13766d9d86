package cn.welvetro.passguard.nbcbsuite;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int bottom_banner=0x7f020000;
        public static final int exit=0x7f020001;
        public static final int home=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int my_progressbar_color=0x7f020005;
        public static final int refresh1=0x7f020006;
        public static final int splash=0x7f020007;
        public static final int darkgray=0x7f020008;
        public static final int white=0x7f020009;
        public static final int blue=0x7f02000a;
        public static final int lightred=0x7f02000b;
        public static final int lightgray=0x7f02000c;
        public static final int colors=0x7f02000d;
    }
    public static final class id {
        public static final int LinearLayout1=0x7f080000;
        public static final int webView1=0x7f080001;
        public static final int pb_load=0x7f080002;
        public static final int func=0x7f080003;
        public static final int refresh=0x7f080004;
        public static final int homepage=0x7f080005;
        public static final int goback=0x7f080006;
        public static final int progress=0x7f080007;
        public static final int action_settings=0x7f080008;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_welcome=0x7f030001;
        public static final int progress=0x7f030002;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
        
        public static final int soft_update_no=0x7f050003;
        public static final int soft_update_title=0x7f050004;
        public static final int soft_update_info=0x7f050005;
        public static final int soft_update_updatebtn=0x7f050006;
        public static final int soft_update_later=0x7f050007;
        public static final int soft_updating=0x7f050008;
        public static final int soft_update_cancel=0x7f050009;
        public static final int soft_never_notify=0x7f05000a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
