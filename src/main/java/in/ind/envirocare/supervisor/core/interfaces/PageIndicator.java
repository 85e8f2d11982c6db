/*
 * Page indicator contract bound to a ViewPager; it is itself a ViewPager page change listener, and
 * it can take a starting position and forward events to another listener.
 */
package in.ind.envirocare.supervisor.core.interfaces;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator  extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager viewPager);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
