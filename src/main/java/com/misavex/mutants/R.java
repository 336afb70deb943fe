package com.misavex.mutants;

public final class R
{
    private R()
    {
    }

    public static final class color
    {
        private color()
        {
        }

        public static int color_main = 0x7f060034;
        public static int color_splash_background = 0x7f060035;
    }

    public static final class drawable
    {
        private drawable()
        {
        }

        public static int ic_launcher = 0x7f0800c6;
        public static int ic_stat_notify = 0x7f0800d0;
        public static int splash = 0x7f080120;
    }

    public static final class string
    {
        private string()
        {
        }

        public static int app_id = 0x7f10001e;
        public static int app_name = 0x7f10001f;
        public static int fb_login_protocol_scheme = 0x7f10006b;
        public static int mutants_notification_channel = 0x7f1000e3;
    }

    public static final class style
    {
        private style()
        {
        }

        public static int MobileAppStyle = 0x7f110139;
    }

    public static final class xml
    {
        private xml()
        {
        }

        public static int backup_rules = 0x7f130003;
        public static int data_extraction_rules = 0x7f130005;
    }
}
