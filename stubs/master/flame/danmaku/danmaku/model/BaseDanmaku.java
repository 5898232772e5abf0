package master.flame.danmaku.danmaku.model;

/**
 * Stand-in for DanmakuFlameMaster (not served): one bullet comment, its text and time.
 */
public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;

    public CharSequence text;
    private long time;

    public void setTime(long time) {
        this.time = time;
    }
}
