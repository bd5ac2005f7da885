/*
 * Shows a list of ReceiverBean entries in a RecyclerView, one inflated row per entry, and reports
 * taps to caller-supplied listeners with the row's current adapter position. Click handlers are
 * attached once per holder in createInfoHolder, while bindInfoHolder only refreshes the texts and
 * the selection mark, so recycled rows keep the same handlers. The list is kept by reference, and
 * nothing here notifies the view when it changes.
 */
package com.bravinex.cxrbusinessclient.ui.receiver.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.ui.receiver.bean.ReceiverBean;

import java.util.List;

public class ReceiverListAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the caller, not copied; a null list is treated by getItemCount as empty.
     */
    private final List<ReceiverBean> receivers;
    private OnItemClickListener itemClickListener;
    private ReceiverListAdapter.OnEditClickListener editClickListener;

    public ReceiverListAdapter(List<ReceiverBean> receivers) {
        this.receivers = receivers;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds InfoHolder rows.
        bindInfoHolder((InfoHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createInfoHolder(parent, viewType);
    }

    @NonNull
    public InfoHolder createInfoHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself while the parent still
        // supplies layout params.
        final InfoHolder holder = new InfoHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mine_receiver,
                        viewGroup, false));
        // Handlers read the position at tap time instead of capturing it, so they stay correct
        // after the holder is rebound to another entry.
        holder.ll_edit.setOnClickListener(v -> {
            onEditClick(holder, v);
        });
        holder.ll_receiver_item.setOnClickListener(v -> {
            onReceiverItemClick(holder, v);
        });
        holder.rl_address.setOnClickListener(v -> {
            onAddressClick(holder, v);
        });
        return holder;
    }

    /**
     * Taps are dropped silently while no edit listener is set.
     */
    private void onEditClick(InfoHolder holder, View view){
        if(editClickListener != null){
            editClickListener.onClick(view,holder.getAdapterPosition());
        }
    }

    private void onReceiverItemClick(InfoHolder holder, View view){
        if(itemClickListener != null){
            itemClickListener.onItemClick(view,holder.getAdapterPosition());
        }
    }

    /**
     * Address-area taps go to the same item listener as whole-row taps, so the listener can tell
     * them apart only by the view it receives.
     */
    private void onAddressClick(InfoHolder holder, View view){
        if(itemClickListener != null){
            itemClickListener.onItemClick(view,holder.getAdapterPosition());
        }
    }

    public void bindInfoHolder(@NonNull InfoHolder holder, int position) {
        // A null entry returns before any view is touched, so the row keeps whatever it showed
        // before.
        ReceiverBean receiverBean = receivers.get(position);
        if(receiverBean == null){
            return;
        }
        holder.tv_address.setText(receiverBean.getLinkmanName());
        holder.tv_user_message.setText(receiverBean.getMobile());
        // Both branches set visibility because rows are recycled and may carry the previous
        // entry's state.
        if(receiverBean.isSelected()){
            // 这个条目选中
            holder.iv_select.setVisibility(View.VISIBLE);
            holder.iv_select.setSelected(true);
        }else {
            holder.iv_select.setVisibility(View.GONE);
        }




        // ifDefault is a Boolean and null counts as not default. For a default entry, the name set
        // just above is rebuilt as the tag [默认] in #FF4C00 followed by that name, so this must run
        // after the name is set.
        if(receiverBean.getIfDefault() != null && receiverBean.getIfDefault()){
            holder.tv_address.setText(Html.fromHtml("<font color='#FF4C00'>[默认]</font>"+holder.tv_address.getText()));
        }
        holder.ll_edit.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so no row is created or bound in that case.
        return receivers == null ? 0 : receivers.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public void setOnEditClickListener(ReceiverListAdapter.OnEditClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    /**
     * Receives the tapped view and the holder's adapter position, which can be
     * RecyclerView.NO_POSITION if the row is no longer bound.
     */
    public interface OnEditClickListener {
        void onClick(View v, int position);
    }
    /**
     * ButterKnife.bind fills the annotated fields from the inflated row, so they are non-null once
     * the constructor returns.
     */
    static class InfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_user_message)
        TextView tv_user_message;
        @BindView(R.id.ll_edit)
        RelativeLayout ll_edit;
        @BindView(R.id.rl_address)
        RelativeLayout rl_address;
        @BindView(R.id.ll_receiver_item)
        LinearLayout ll_receiver_item;
        @BindView(R.id.iv_select)
        ImageView iv_select;
        public InfoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
