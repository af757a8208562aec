package privino.play.hxbwz.game;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class layout {
        public static final int layer_v=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class raw {
        public static final int aa__12=0x7f040000;
        public static final int ak47=0x7f040001;
        public static final int aug=0x7f040002;
        public static final int awm=0x7f040003;
        public static final int baleite=0x7f040004;
        public static final int bg1=0x7f040005;
        public static final int bg2=0x7f040006;
        public static final int bg3=0x7f040007;
        public static final int bg4=0x7f040008;
        public static final int bg5=0x7f040009;
        public static final int bg6=0x7f04000a;
        public static final int bingdong_shengyin=0x7f04000b;
        public static final int click=0x7f04000c;
        public static final int dajizhe=0x7f04000d;
        public static final int dileibaozha=0x7f04000e;
        public static final int fengmian=0x7f04000f;
        public static final int huandanjia=0x7f040010;
        public static final int jiatelin=0x7f040011;
        public static final int kriss=0x7f040012;
        public static final int leimingdun700=0x7f040013;
        public static final int m249=0x7f040014;
        public static final int m4a1=0x7f040015;
        public static final int m60=0x7f040016;
        public static final int m9=0x7f040017;
        public static final int magenan=0x7f040018;
        public static final int mp5=0x7f040019;
        public static final int opening_sound=0x7f04001a;
        public static final int scar=0x7f04001b;
        public static final int shaying=0x7f04001c;
        public static final int shengji=0x7f04001d;
        public static final int spas_12=0x7f04001e;
        public static final int tianhui_boom=0x7f04001f;
        public static final int tmp=0x7f040020;
        public static final int xuanze=0x7f040021;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
    public static final class style {
        public static final int Theme_UPPay=0x7f060000;
    }
}
