package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Stand-in for DanmakuFlameMaster (not served): a plain View holding the comments added to it.
 */
public class DanmakuView extends View {

    public final List<BaseDanmaku> added = new ArrayList<>();

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDanmaku(BaseDanmaku item) {
        added.add(item);
    }

    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        added.clear();
    }

    /**
     * Always 0 here; DanmakuFlameMaster returns the time its playback timer has reached.
     */
    public long getCurrentTime() {
        return 0;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }
}
