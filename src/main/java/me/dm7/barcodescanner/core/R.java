package me.dm7.barcodescanner.core;

public final class R {
    private R() {
    }

    public static final class color {
        /**
         * viewfinder border 
         */
        public static final int viewfinder_border = 2131100069;

        /**
         * viewfinder laser 
         */
        public static final int viewfinder_laser = 2131100070;

        /**
         * viewfinder mask 
         */
        public static final int viewfinder_mask = 2131100071;

        private color() {
        }
    }

    public static final class integer {
        /**
         * viewfinder border length 
         */
        public static final int viewfinder_border_length = 2131361807;

        /**
         * viewfinder border width 
         */
        public static final int viewfinder_border_width = 2131361808;

        private integer() {
        }
    }

    public static final class id {
        /**
         * camera preview
         */
        public static final int camera_preview = 2131296556;

        /**
         * viewfinder view
         */
        public static final int view_finder_view = 2131299306;

        private id() {
        }
    }

    public static final class layout {
        /**
         * preview layout res id
         */
        public static final int merge_camera_preview_view_finder = 2131427852;

        private layout() {
        }
    }
}
