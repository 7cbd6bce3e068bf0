/*
 * Pager adapter that builds one AvailableRewardsView per reward on demand and adds it to the
 * pager's container. It removes that view when the pager drops the page. The view itself serves as
 * the page key, so isViewFromObject is plain identity.
 */
package s9;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bravatro.mobile.consumer.widgets.AvailableRewardsView;

import java.util.List;

import rewards.Reward;

/**
 * The member's available rewards, one card (AvailableRewardsView) a page.
 */
public class RewardsPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<Reward> rewards;

    public RewardsPagerAdapter(Context context, List<Reward> rewards) {
        this.context = context;
        this.rewards = rewards;
    }

    @Override
    public int getCount() {
        // The list is held, not copied, so changes to it reach the pager only after
        // notifyDataSetChanged.
        return rewards.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        AvailableRewardsView view = new AvailableRewardsView(context, rewards.get(position));
        view.setGothamBold(Typeface.createFromAsset(context.getAssets(), "gotham/Gotham-Bold.otf"));
        view.setGothamMedium(Typeface.createFromAsset(context.getAssets(), "gotham/Gotham-Medium.otf"));
        view.setRobotoMedium(Typeface.createFromAsset(context.getAssets(), "Roboto/Roboto-Medium.ttf"));
        view.populate(context);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem returned, so removing it undoes the addView
        // there.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
