/*
 * Adapts three parallel string lists (links, icon URLs and names) to a grid whose items repeat
 * fifteen times over. Each cell comes from the ary_item_back_ads layout and shows its name and an
 * icon loaded by Glide. getCount multiplies the list size by 15 and getView folds the position
 * back with modulo, so every repeat shows the same apps in the same order.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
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

public class BackAppListAdapter extends BaseAdapter {
    public Activity activity;
    public ArrayList<String> dName;
    public ArrayList<String> dIcon;
    public ArrayList<String> dLink;

    public SparseBooleanArray mSparseBooleanArray;


    /**
     * Arguments come in link, icon, name order and are stored under differently named fields. All
     * three lists must have the same length, because the count uses dLink while the indexing uses
     * dName and dIcon.
     */
    public BackAppListAdapter(Activity activity, ArrayList<String> App_Url_List, ArrayList<String> App_Icon, ArrayList<String> App_Name) {
        this.activity = activity;
        this.dLink = App_Url_List;
        this.dName = App_Name;
        this.dIcon = App_Icon;
        mSparseBooleanArray = new SparseBooleanArray(dLink.size());
    }

    @Override
    public int getCount() {
        // An empty link list gives 0, so the view never asks for a cell.
        return dLink.size() * 15;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not any list entry.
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

    public int width;

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        // With 3 names, position 7 gives 7 / 3 = 2, so it becomes 7 % 3 = 1.
        if (position / dName.size() >= 1) {
            position = position % dName.size();
        }
        ViewHolder holder;

        DisplayMetrics displaymetrics = activity.getResources().getDisplayMetrics();
        width = displaymetrics.widthPixels;
        // Only a new cell is inflated and its two child views looked up; a recycled cell gets them
        // back from its ViewHolder tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(activity).inflate(R.layout.ary_item_back_ads, viewGroup, false);
            holder = new ViewHolder();
            holder.imgIcon = convertView.findViewById(R.id.imglogo);
            holder.txtname = convertView.findViewById(R.id.txtname);
            holder.txtname.setSelected(true);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtname.setText(dName.get(position));

        // Trigger the download of the URL asynchronously into the image view.
        Glide.with(activity).load(dIcon.get(position)).placeholder(R.drawable.ary_logo_128).into(holder.imgIcon);

        System.gc();
        return convertView;
    }
}
