// Stand-in for com.zhpan.bannerview (not served by the registry): shows one page per item from the adapter,
// turns to the next every few seconds while its lifecycle is started, and draws a page indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.List;

/**
 * Pages are plain children of this FrameLayout with every page but the current one hidden, so
 * unlike the library's ViewPager2-based pager, the user cannot swipe them and they change only on
 * the timer.
 */
public class BannerViewPager<T> extends FrameLayout {
    static final long INTERVAL = 3000;
    BaseBannerAdapter<T> adapter;
    int indicatorStyle;
    int current;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                showPage((current + 1) % getChildCount());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setIndicatorStyle(int style) {
        indicatorStyle = style;
    }

    public void setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            removeCallbacks(turn);
            if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_RESUME) {
                postDelayed(turn, INTERVAL);
            }
        });
    }

    public void create(List<T> data) {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View page = LayoutInflater.from(getContext()).inflate(adapter.getLayoutId(0), this, false);
            adapter.bindData(new BaseViewHolder<>(page), data.get(i), i, data.size());
            addView(page);
        }
        showPage(0);
    }

    void showPage(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float size = 6 * getResources().getDisplayMetrics().density;
        float x = (getWidth() - getChildCount() * size * 2) / 2f, y = getHeight() - size * 2;
        for (int i = 0; i < getChildCount(); i++, x += size * 2) {
            paint.setColor(i == current ? Color.WHITE : Color.GRAY);
            if (indicatorStyle == 4) {
                canvas.drawRoundRect(x, y, x + size * 1.5f, y + size / 2, size / 4, size / 4, paint);
            } else {
                canvas.drawCircle(x + size / 2, y, size / 2, paint);
            }
        }
    }
}
