/*
 * Lays out its children like a LinearLayout while painting, behind them, a white shadowed panel
 * whose top edge rises into a rounded bump at the centre. init turns drawing on and records the
 * screen size from the display metrics. onDraw then builds the outline in dp, converted to pixels
 * by dip2px, and fills it.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.rallefen.cxapp.R;

public class BottomOutNavigation extends LinearLayout {

    public static String TAG = "LineView";
    private Path mPath;
    private Paint mPaint;
    private int width;
    private int height;
    /**
     * Field initializers run after the superclass constructor, so getResources is already usable
     * by dip2px here.
     */
    private int beginY = dip2px(0);
    private int margin = dip2px(0);
    private int minHeight = dip2px(40);
    private int count = 2;
    private int maxCount = 5;

    public BottomOutNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BottomOutNavigation(Context context) {
        this(context, null);
    }

    public BottomOutNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // A LinearLayout skips onDraw unless it has a background; the shape is drawn there.
        setWillNotDraw(false);
        //实例化路径
        mPath = new Path();

        //实例化画笔
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);//画笔粗细，内部有填充
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);//抗锯齿
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Screen size, not view size, is used. The bump is therefore centred on the view only when
        // the view spans the full screen width.
        height = metrics.heightPixels;// 获取手机屏幕的高；
        width = metrics.widthPixels;

    }

    /**
     * 通过外部调用更改数量
     *
     * @param count
     */
    public void setCount(int count) {
        this.count = count;
        //需要重新去绘图
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        mPaint.setColor(getResources().getColor(R.color.white));
        // Black shadow with a 15 px radius, offset 10 px downward.
        mPaint.setShadowLayer(15, 0, 10, Color.BLACK);
        //顶部凹陷效果
        mPath.moveTo(0, dip2px(28)); // 第一点
        mPath.lineTo(dip2px(150), dip2px(28)); // 第二点
        // Eases from the flat edge at 28 dp into the left foot of the bump, at 18 dp and 25 dp
        // left of centre. The third curve mirrors this on the right.
        mPath.quadTo(width / 2 - dip2px(35), dip2px(28), width / 2 - dip2px(25), dip2px(18));
        // The control point lies above the view at -5 dp. The curve therefore peaks at 0.25*18 +
        // 0.5*(-5) + 0.25*18 = 6.5 dp, which is 21.5 dp above the flat edge.
        mPath.quadTo(width / 2, dip2px(-5), width / 2 + dip2px(25), dip2px(18));
        mPath.quadTo(width / 2 + dip2px(35), dip2px(28), width - dip2px(150), dip2px(28));
        mPath.lineTo(width, dip2px(28));
        // The sides drop to 90 dp, which is the bottom of the panel.
        mPath.lineTo(width, dip2px(90));
        mPath.lineTo(0, dip2px(90));
        mPath.close();
        canvas.drawPath(mPath, mPaint);

        // The panel is painted before super.onDraw, and children are drawn after onDraw, so they
        // appear on top of it.
        super.onDraw(canvas);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values. At density 3.0, 28 dp gives 84.5,
        // which becomes 84. Negative values are truncated toward zero, so -5 dp gives -14.5, which
        // becomes -14.
        return (int) (dpValue * scale + 0.5f);
    }

}
