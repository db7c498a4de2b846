package com.dj.tools.lib;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int dj_interpolator_slight_anticipate = 0x7f010000;
        public static final int dj_interpolator_slight_overshoot = 0x7f010001;
        public static final int dj_slide_in_from_bottom = 0x7f010002;
        public static final int dj_slide_in_from_top = 0x7f010003;
        public static final int dj_slide_out_to_bottom = 0x7f010004;
        public static final int dj_slide_out_to_top = 0x7f010005;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int dj_btn_bg_blue = 0x7f020001;
        public static final int dj_btn_bg_shape_tran = 0x7f020002;
        public static final int dj_btn_bg_tran = 0x7f020003;
        public static final int dj_common_back_circle = 0x7f020004;
        public static final int dj_common_close_icon = 0x7f020005;
        public static final int dj_login_layout_bg = 0x7f020006;
        public static final int dj_ui_loading_animated = 0x7f020007;
        public static final int dj_ui_loading_img = 0x7f020008;
        public static final int dj_ui_radian_layout_bg = 0x7f020009;
    }

    public static final class id {
        private id() {
        }

        public static final int dj_btn_action = 0x7f030006;
        public static final int dj_btn_action_with_icon = 0x7f030007;
        public static final int dj_dialog_tips_content_tv = 0x7f030008;
        public static final int dj_dialog_tips_negative_btn = 0x7f030009;
        public static final int dj_dialog_tips_positive_btn = 0x7f03000a;
        public static final int dj_dialog_tips_title_tv = 0x7f03000b;
        public static final int dj_iv_icon = 0x7f03000c;
        public static final int dj_message_bar_layout = 0x7f03000d;
        public static final int dj_privacy_policy_agree_btn = 0x7f03000e;
        public static final int dj_privacy_policy_btn_rl = 0x7f03000f;
        public static final int dj_privacy_policy_cancel_btn = 0x7f030010;
        public static final int dj_privacy_policy_rl = 0x7f030011;
        public static final int dj_privacy_policy_web_back_img = 0x7f030012;
        public static final int dj_privacy_policy_web_id = 0x7f030013;
        public static final int dj_privacy_policy_web_title_tv = 0x7f030014;
        public static final int dj_tv_message = 0x7f030015;
        public static final int dj_tv_title = 0x7f030016;
        public static final int dj_user_notice_back_btn = 0x7f030017;
        public static final int dj_user_notice_confirm_btn = 0x7f030018;
        public static final int dj_user_notice_content_rl = 0x7f030019;
        public static final int dj_user_notice_head_rl = 0x7f03001a;
    }

    public static final class layout {
        private layout() {
        }

        public static final int dj_dialog_tips_layout = 0x7f040000;
        public static final int dj_login_notice_layout = 0x7f040001;
        public static final int dj_msg_bar_layout = 0x7f040002;
        public static final int dj_privacy_policy_layout = 0x7f040003;
    }

    public static final class style {
        private style() {
        }

        public static final int DJ_Dialog = 0x7f060000;
        public static final int DJ_Transparent = 0x7f060001;
        public static final int dj_style_dialog_loading_transparent = 0x7f060002;
        public static final int dj_style_theme_transparent = 0x7f060003;
    }
}
