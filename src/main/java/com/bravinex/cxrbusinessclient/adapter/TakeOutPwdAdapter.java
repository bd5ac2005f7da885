/*
 * Shows a password as one character per cell across a fixed set of six RecyclerView cells. Cell i
 * shows character i of the current string. setPassword swaps the string and redraws every cell,
 * and any cell beyond the end of the string is blanked.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravinex.cxrbusinessclient.R;

public class TakeOutPwdAdapter extends RecyclerView.Adapter {

	String password;

	public TakeOutPwdAdapter(String password) {
		this.password = password;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_takeout_pwd, parent, false);
		return new TakeOutPwdHolder(inflate);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		final TakeOutPwdHolder viewHolder = (TakeOutPwdHolder) holder;
		try {
			// A null password, or one shorter than six characters, throws here. The exception is
			// caught, and that cell is cleared.
			viewHolder.mTvNum.setText(password.charAt(position) + "");
		} catch (Exception e) {
			// For example, with the password "123", cells 3 to 5 reach this branch and show empty
			// text.
			viewHolder.mTvNum.setText("");
			e.printStackTrace();
		}
	}

	/**
	 * Any string is accepted; length is only handled per cell when binding.
	 */
	public void setPassword(String password) {
		this.password = password;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// There are always six cells, whatever the password length, so a seven-character password
		// shows only its first six characters.
		return 6;
	}

	class TakeOutPwdHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_num)
		TextView mTvNum;

		public TakeOutPwdHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
