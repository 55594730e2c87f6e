package lanvavia.four;

public final class R {

    public static final class color {
        public static int black = 2131034145;
        public static int purple_200 = 2131034698;
        public static int purple_500 = 2131034699;
        public static int purple_700 = 2131034700;
        public static int teal_200 = 2131034714;
        public static int teal_700 = 2131034715;
        public static int white = 2131034721;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165310;
        public static int ic_launcher_foreground = 2131165311;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_image_4 = 2131492864;
        public static int ic_launcher = 2131492865;
        public static int ic_launcher_round = 2131492866;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131623964;

        private string() {
        }
    }

    public static final class style {
        public static int GdxTheme = 2131689749;
        public static int Theme_Four = 2131689973;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131820544;
        public static int data_extraction_rules = 2131820545;

        private xml() {
        }
    }

    private R() {
    }
}
