package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.dravator.sdk.view.marquee.SimpleMarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Data source of a SimpleMarqueeView: one text line per item. setData copies the list, so the
 * caller may reuse its own, and refreshes the attached view.
 */
public class MarqueeFactory<E> {
    private final List<E> datas = new ArrayList<>();
    private SimpleMarqueeView marqueeView;

    public MarqueeFactory(Context context) {
    }

    public void setData(List<E> items) {
        List<E> copy = new ArrayList<>(items);
        datas.clear();
        datas.addAll(copy);
        if (marqueeView != null) {
            marqueeView.refresh();
        }
    }

    public void attach(SimpleMarqueeView view) {
        this.marqueeView = view;
    }

    public List<TextView> createViews(Context context) {
        List<TextView> views = new ArrayList<>();
        for (E item : datas) {
            TextView tv = new TextView(context);
            tv.setText(String.valueOf(item));
            views.add(tv);
        }
        return views;
    }
}
