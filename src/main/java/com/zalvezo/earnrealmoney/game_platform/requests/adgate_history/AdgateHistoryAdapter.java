/*
 * Binds a list of AdgateHistoryModel entries into balancerow rows for a ListView, filling in date,
 * title, points and a status label. Rows are reused through a ViewHolder stored as the row's tag,
 * so child views are looked up only when a row is first inflated.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.adgate_history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvezo.earnrealmoney.R;

import java.util.ArrayList;

public class AdgateHistoryAdapter extends BaseAdapter {

	ArrayList<AdgateHistoryModel> model;
	private Context context;

	public AdgateHistoryAdapter(Context context, ArrayList<AdgateHistoryModel>md ) {
		this.context = context;
		this.model=md;

	}

	
	/**
	 * Caches a row's child views so that a reused row skips findViewById.
	 */
	static class ViewHolder {
		ImageView mini;
		TextView change,from,result,time;
		LinearLayout phoneView;
		int position;
	}
	@Override
	public int getCount() {
		return model.size();
	}

	@Override
	public Object getItem(int position) {
		
		return model.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder holder;

		// A null convertView means no recycled row is available, so a new one is inflated and
		// tagged with its holder. Otherwise the tag already holds the holder from that row's first
		// inflation.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.balancerow, null);
			
			holder = new ViewHolder();
			holder.mini = convertView.findViewById(R.id.mini);
			holder.time = convertView.findViewById(R.id.time);
			holder.from = convertView.findViewById(R.id.actionLabel);
			holder.change = convertView.findViewById(R.id.amountLabel);
			holder.result = convertView.findViewById(R.id.type);

			holder.position =position;
			convertView.setTag(holder);

		} else holder = (ViewHolder) convertView.getTag();

		holder.time.setText(model.get(position).getDate());
		holder.from.setText(model.get(position).getTitle());
		// Points come from the model as text, e.g. "5.0", and are shown followed by the credits
		// string.
		holder.change.setText(model.get(position).getPoint()+" "+context.getString(R.string.credits));

		// Points that parse to zero, such as "0.0", mark the task as in progress, and any other
		// value shows it as rewarded. A non-numeric string throws NumberFormatException here.
		if(Double.parseDouble(model.get(position).getPoint())==0)holder.result.setText(context.getString(R.string.in_progress));
		else holder.result.setText(context.getString(R.string.rewarded));

		holder.mini.setImageResource(R.drawable.minitask);

		return convertView;
	}

	
}
