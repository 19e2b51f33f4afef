// Stand-in for ZoomPreviewPicture (com.previewlibrary), which no registry here serves: a screen that pages
// through the pictures it is started with (extra "imagePaths": ThumbViewInfo list, "position": the first
// shown). A subclass may give its own layout (setContentLayout); the pages go into its first ViewPager,
// or below its views when it has none.
package com.previewlibrary;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends FragmentActivity {

    public static final String KEY_IMAGE_PATHS = "imagePaths";
    public static final String KEY_POSITION = "position";

    private List<ThumbViewInfo> images = new ArrayList<>();
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<ThumbViewInfo> given = getIntent().getParcelableArrayListExtra(KEY_IMAGE_PATHS);
        if (given != null) images = given;
        int layout = setContentLayout();
        if (layout != 0) {
            setContentView(layout);
            viewPager = findPager(findViewById(android.R.id.content));
        }
        if (viewPager == null) {
            viewPager = new ViewPager(this);
            viewPager.setId(View.generateViewId());
            if (layout == 0) {
                setContentView(viewPager);
            } else {
                ViewGroup content = findViewById(android.R.id.content);
                View own = content.getChildAt(0);
                content.removeView(own);
                LinearLayout column = new LinearLayout(this);
                column.setOrientation(LinearLayout.VERTICAL);
                column.addView(own, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                column.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
                content.addView(column);
            }
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a plain ImageView that Glide loads and a tap closes, with no pinch
                // zoom and no animation from the thumbnail's bounds, unlike ZoomPreviewPicture,
                // whose pages zoom and open and close from where the thumbnail was.
                ImageView view = new ImageView(container.getContext());
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                view.setOnClickListener(v -> onBackPressed());
                Glide.with(GPreviewActivity.this).load(images.get(position).getUrl()).into(view);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra(KEY_POSITION, 0), false);
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The subclass's own layout, or 0 for the plain pager. */
    public int setContentLayout() {
        return 0;
    }
}
