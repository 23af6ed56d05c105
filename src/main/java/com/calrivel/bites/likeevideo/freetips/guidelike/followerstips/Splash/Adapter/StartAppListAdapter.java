/*
 * Feeds the promoted-app grid of ARY_StartSplash from three parallel string lists. Each
 * ary_item_start_ads cell shows a name and a center-cropped icon. getCount repeats the list
 * fifteen times, and getView maps each position back into it with modulo.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Adapter;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class StartAppListAdapter extends BaseAdapter {
    public Activity activity;
    public ArrayList<String> dName;
    public ArrayList<String> dIcon;
    public ArrayList<String> dLink;

    public SparseBooleanArray mSparseBooleanArray;

    /**
     * Holds the caller's lists directly. ARY_StartSplash clears and refills those same lists
     * before it builds a new adapter.
     */
    public StartAppListAdapter(Activity activity, ArrayList<String> App_Url_List, ArrayList<String> App_Icon, ArrayList<String> App_Name) {
        this.activity = activity;
        this.dLink = App_Url_List;
        this.dName = App_Name;
        this.dIcon = App_Icon;
        mSparseBooleanArray = new SparseBooleanArray(dLink.size());
    }

    @Override
    public int getCount() {
        // Fifteen copies of the list: 6 apps give 90 cells, and position 89 maps to 89 % 6 = 5,
        // the last app.
        return dLink.size() * 15;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public static class ViewHolder {
        public ImageView imgIcon;
        public TextView txtname;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        // Uses the size of dName, so the name list must be at least as long as dLink or indexing
        // past its end fails.
        if (position / dName.size() >= 1) {
            position = position % dName.size();
        }
        ViewHolder holder;

        if (convertView == null) {

            convertView = LayoutInflater.from(activity).inflate(R.layout.ary_item_start_ads, viewGroup, false);
            holder = new ViewHolder();
            holder.imgIcon = convertView.findViewById(R.id.imglogo);
            holder.txtname = convertView.findViewById(R.id.txtname);
            holder.txtname.setSelected(true);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        // Name and icon are set on every bind. The icon below is center-cropped to fill its view,
        // with the placeholder shown until Glide finishes loading.
        holder.txtname.setText(dName.get(position));


        // Trigger the download of the URL asynchronously into the image view.
        Glide.with(activity).load(dIcon.get(position)).centerCrop().placeholder(R.drawable.ary_logo_128).into(holder.imgIcon);

        System.gc();
        return convertView;
    }
}
