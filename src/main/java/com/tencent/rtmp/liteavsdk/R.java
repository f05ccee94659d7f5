package com.tencent.rtmp.liteavsdk;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int fill = 2131230848;
        public static final int none = 2131230922;
        public static final int surface_view = 2131230997;
        public static final int texture_view = 2131231020;

        private id() {
        }
    }

    public static final class string {
        public static final int N_A = 2131689472;
        public static final int TrackType_audio = 2131689473;
        public static final int TrackType_metadata = 2131689474;
        public static final int TrackType_subtitle = 2131689475;
        public static final int TrackType_timedtext = 2131689476;
        public static final int TrackType_unknown = 2131689477;
        public static final int TrackType_video = 2131689478;
        public static final int VideoView_ar_16_9_fit_parent = 2131689479;
        public static final int VideoView_ar_4_3_fit_parent = 2131689480;
        public static final int VideoView_ar_aspect_fill_parent = 2131689481;
        public static final int VideoView_ar_aspect_fit_parent = 2131689482;
        public static final int VideoView_ar_aspect_wrap_content = 2131689483;
        public static final int VideoView_ar_match_parent = 2131689484;
        public static final int VideoView_error_button = 2131689485;
        public static final int VideoView_error_text_invalid_progressive_playback = 2131689486;
        public static final int VideoView_error_text_unknown = 2131689487;
        public static final int VideoView_player_AndroidMediaPlayer = 2131689488;
        public static final int VideoView_player_IjkExoMediaPlayer = 2131689489;
        public static final int VideoView_player_IjkMediaPlayer = 2131689490;
        public static final int VideoView_player_none = 2131689491;
        public static final int VideoView_render_none = 2131689492;
        public static final int VideoView_render_surface_view = 2131689493;
        public static final int VideoView_render_texture_view = 2131689494;
        public static final int a_cache = 2131689495;
        public static final int app_name = 2131689524;
        public static final int bit_rate = 2131689526;
        public static final int close = 2131689561;
        public static final int exit = 2131689582;
        public static final int fps = 2131689586;
        public static final int ijkplayer_dummy = 2131689590;
        public static final int load_cost = 2131689594;
        public static final int media_information = 2131689595;
        public static final int mi__selected_audio_track = 2131689599;
        public static final int mi__selected_subtitle_track = 2131689600;
        public static final int mi__selected_video_track = 2131689601;
        public static final int mi_bit_rate = 2131689602;
        public static final int mi_channels = 2131689603;
        public static final int mi_codec = 2131689604;
        public static final int mi_frame_rate = 2131689605;
        public static final int mi_language = 2131689606;
        public static final int mi_length = 2131689607;
        public static final int mi_media = 2131689608;
        public static final int mi_pixel_format = 2131689609;
        public static final int mi_player = 2131689610;
        public static final int mi_profile_level = 2131689611;
        public static final int mi_resolution = 2131689612;
        public static final int mi_sample_rate = 2131689613;
        public static final int mi_stream_fmt1 = 2131689614;
        public static final int mi_type = 2131689615;
        public static final int recent = 2131689657;
        public static final int sample = 2131689659;
        public static final int seek_cost = 2131689663;
        public static final int seek_load_cost = 2131689664;
        public static final int settings = 2131689665;
        public static final int show_info = 2131689666;
        public static final int tcp_speed = 2131689677;
        public static final int toggle_player = 2131689679;
        public static final int toggle_ratio = 2131689680;
        public static final int toggle_render = 2131689681;
        public static final int tracks = 2131689683;
        public static final int v_cache = 2131689684;
        public static final int vdec = 2131689685;

        private string() {
        }
    }
}
