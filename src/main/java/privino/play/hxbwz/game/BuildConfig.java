package privino.play.hxbwz.game;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
