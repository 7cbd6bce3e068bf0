package inspiration;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bravatro.mobile.consumer.R;

import java.util.ArrayList;

/**
 * The Home carousel of destinations; a tap on one tells the listener its name. Each page carries
 * its position as its tag.
 */
public class InspirationPagerAdapter extends PagerAdapter {

    public interface InspirationPagerListener {
        void onLocationSelected(String selection);
    }

    private final Activity activity;
    private final ArrayList<CityInspiration> cities;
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
        View page = LayoutInflater.from(activity).inflate(R.layout.item_inspiration, container, false);
        ((ImageView) page.findViewById(R.id.inspiration_image)).setImageResource(city.getImageRes());
        ((TextView) page.findViewById(R.id.inspiration_city)).setText(city.getNameRes());
        page.setTag(position);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLocationSelected(activity.getString(city.getNameRes()));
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
        return view == object;
    }
}
