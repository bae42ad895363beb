// Stand-in for the TopOn banner view (obfuscated as b.b.a.b.c_2): j() sets the placement, k() the listener,
// f() loads. A loaded banner is a plain bar with a close mark; it reports its show when it is on screen, a
// click on the bar as a click, and a click on the mark as a close. An empty placement id fails the load.
package b.b.a.b;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import b.b.d.b.n;
import b.b.d.b.p;

public class c_2 extends FrameLayout {
    private String placementId;
    private b_2 listener;
    private b.b.d.b.b_2 adInfo;
    private boolean shown;

    public c_2(Context context) {
        super(context);
    }

    public void j(String id) {
        placementId = id;
    }

    public void k(b_2 bannerListener) {
        listener = bannerListener;
    }

    public void f() {
        n.a(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.d(p.noPlacement());
                return;
            }
            adInfo = new b.b.d.b.b_2(placementId, "banner");
            shown = false;
            removeAllViews();
            TextView bar = new TextView(getContext());
            bar.setText("广告 " + placementId);
            bar.setTextColor(Color.WHITE);
            bar.setBackgroundColor(Color.rgb(30, 90, 160));
            bar.setGravity(Gravity.CENTER);
            bar.setOnClickListener(v -> listener.g(adInfo));
            addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density)));
            TextView close = new TextView(getContext());
            close.setText("×");
            close.setTextColor(Color.BLACK);
            close.setBackgroundColor(Color.LTGRAY);
            close.setOnClickListener(v -> listener.h(adInfo));
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            listener.i();
            showIfOnScreen();
        }, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showIfOnScreen();
    }

    private void showIfOnScreen() {
        if (adInfo != null && !shown && isAttachedToWindow()) {
            shown = true;
            listener.f(adInfo);
        }
    }
}
