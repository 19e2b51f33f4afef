/*
 * ListView adapter for a sticky-header city list. Each row shows a city's name, and rows that
 * share a header id are grouped under a sticky header that shows the city's letter. setCities must
 * be called before the list asks for a count or a view, because it sets both the city list and the
 * inflater; until then both are null. View holders are kept in view tags so recycled views skip
 * findViewById.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.City;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.util.List;

public class CityAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    public List<City> cities;
    public LayoutInflater inflater;
    public Activity activity;

    public CityAdapter(Activity mActivity){
        activity=mActivity;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the row's position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityNameHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_list, parent, false);
            holder = new CityNameHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.item_city_name);
            convertView.setTag(holder);
        } else {
            holder = (CityNameHolder) convertView.getTag();
        }
        City city = cities.get(position);
        // A null entry skips setText.
        if(city != null) holder.textView.setText(city.getCityNames());
        return convertView;
    }

    // 字母分组头部视图
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        LetterHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_list_header, parent, false);
            holder = new LetterHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.item_city_header_letter);
            convertView.setTag(holder);
        } else {
            // The header views keep their own holder type, separate from the row views.
            holder = (LetterHolder) convertView.getTag();
        }
        City city = cities.get(position);
        if(city != null) holder.textView.setText(city.getLetter());
        return convertView;
    }

    // 分组头部的 id
    @Override
    public long getHeaderId(int position) {
        // The sticky-headers library groups adjacent rows with equal ids under one header, so
        // cities must be sorted so that each group is contiguous.
        return cities.get(position).getHeaderId();
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
        // The inflater is taken from the activity each time the list is set.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static class CityNameHolder {
        public TextView textView;
    }
    public class LetterHolder {
        public TextView textView;
    }
}
