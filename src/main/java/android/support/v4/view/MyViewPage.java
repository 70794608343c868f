/*
 * A ViewPager subclass in the support view package that adds no behaviour: both constructors only
 * pass their arguments up to ViewPager.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's own pager base, kept in the support package. Callers use its inherited
 * OnPageChangeListener.
 */
public class MyViewPage extends ViewPager {
    public MyViewPage(Context context) {
        super(context);
    }

    public MyViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
