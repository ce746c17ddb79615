package ai.brarivel.viharadhammajaya;

public final class R {
    private R() {}

    public static final class xml {
        private xml() {}
        public static int file_paths = 2131886080;
    }
    
    public static final class string {
        private string() {}
        public static int app_name = 2131689504;
        public static int gcm_defaultSenderId = 2131689547;
        public static int google_api_key = 2131689551;
        public static int google_app_id = 2131689552;
        public static int google_crash_reporting_api_key = 2131689553;
        public static int google_storage_bucket = 2131689554;
        public static int project_id = 2131689625;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131689514;
        public static int com_google_firebase_crashlytics_version_control_info = 2131689515;
    }
    
    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_background = 2131230840;
        public static int ic_launcher_foreground = 2131230841;
    }

    public static final class color {
        private color() {}
        public static int ic_launcher_background = 2131099713;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;
    }
}
