/*
 * Adapts the AdsModel list one-to-one to rows from ary_item_main_ads. Each row shows the model's
 * AppName and its AppLogo, loaded by Glide with a placeholder. Unlike the other two adapters, it
 * does not repeat the list.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.R;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.ARY_MainSplash;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.AdsModel;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class MainAppListAdapter extends BaseAdapter {
    public Activity activity;
    public ArrayList<AdsModel> adsModels;


    /**
     * Keeps the given list itself, not a copy, so later changes to that list are what the view
     * reads the next time it binds rows.
     */
    public MainAppListAdapter(ARY_MainSplash activity, ArrayList<AdsModel> adsModels) {
        this.activity = activity;
        this.adsModels = adsModels;
    }

    @Override
    public int getCount() {
        return adsModels.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the AdsModel at it.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public static class ViewHolder {
        public ImageView ivMainLogo;
        public TextView tvMainName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        // Only a new row is inflated and its two child views cached in a ViewHolder; recycled rows
        // take them back from the tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(activity).inflate(R.layout.ary_item_main_ads, viewGroup, false);
            holder = new ViewHolder();
            holder.ivMainLogo = convertView.findViewById(R.id.ivMainLogo);
            holder.tvMainName = convertView.findViewById(R.id.tvMainName);
            holder.tvMainName.setSelected(true);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        // Name and logo are set on every bind, new or recycled, so a reused row never keeps the
        // previous model's text.
        holder.tvMainName.setText(adsModels.get(position).AppName);

        // Trigger the download of the URL asynchronously into the image view.
        Glide.with(activity).load(adsModels.get(position).AppLogo).placeholder(R.drawable.ary_logo_128).into(holder.ivMainLogo);

        System.gc();
        return convertView;
    }
}
