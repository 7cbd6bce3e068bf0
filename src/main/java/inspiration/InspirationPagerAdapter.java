/*
 * Backs a ViewPager over a list of CityInspiration. Each page is built when the pager asks for its
 * position, added to the container and returned as its own key, then removed when destroyed. The
 * listener is read at tap time, so it can be set before or after pages exist.
 */
package inspiration;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bravatro.mobile.consumer.BaseActivity;
import com.bravatro.mobile.consumer.widgets.InspirationView;

import java.util.ArrayList;

/**
 * The Home carousel of destinations, one InspirationView each; a tap on a picture tells the
 * listener its city's name. Each page carries its position as its tag.
 */
public class InspirationPagerAdapter extends PagerAdapter {

    public interface InspirationPagerListener {
        void onLocationSelected(String selection);
    }

    private final Activity activity;
    private final ArrayList<CityInspiration> cities;
    /**
     * May stay null; taps then do nothing.
     */
    private InspirationPagerListener listener;

    public InspirationPagerAdapter(Activity activity, ArrayList<CityInspiration> cities) {
        this.activity = activity;
        this.cities = cities;
    }

    public void setListener(InspirationPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final CityInspiration city = cities.get(position);
        InspirationView page = new InspirationView(activity);
        page.setData(city);
        // The activity must be a BaseActivity, or this cast throws when the first page is built.
        page.setGothamBold(((BaseActivity) activity).getGothamBoldTypeface());
        page.setTag(position);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the localised city name, not its URL or resource id.
                    listener.onLocationSelected(activity.getString(city.getNameResource()));
                }
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }
}
