/*
 * RecyclerView adapter that lists events with their title, category, author, start day and month,
 * and an image loaded by Glide. It keeps its own list, filled by the constructor and replaced
 * through replaceItem, which redraws every row. Tapping a row opens the detail screen with the
 * event attached, except for events whose category key marks them as webinars; those show a toast
 * instead.
 */
package com.bi.cozer.upn.ui.event;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.holder.EventHolder;
import com.bi.cozer.upn.model.response.event.Event;
import com.bi.cozer.upn.ui.event.detail.DetailEventAct;
import com.bi.cozer.upn.util.DateUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * The adapter owns this list. Callers' items are copied in, so changes to the caller's list
     * don't show until replaceItem is called.
     */
    private List<Event> eventList = new ArrayList<>();


    public EventAdapter(Context mContext, List<Event> eventList) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.eventList.clear();
        this.eventList.addAll(eventList);
    }

    public void replaceItem(List<Event> eventList) {
        this.eventList.clear();
        this.eventList.addAll(eventList);
        // Redraws every row; no per-item change is signalled.
        notifyDataSetChanged();
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_event, parent, false);
        return new EventHolder(view);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, final int position) {
        holder.tvEventName.setText(eventList.get(position).getTitle());
        holder.tvEventCategory.setText(eventList.get(position).getCategory_name());
        holder.tvEventUser.setText(eventList.get(position).getAuthor());
        // Both the day and the month come from event_start through DateUtils.
        holder.tvEventTanggal.setText(DateUtils.formatOnlyDay(eventList.get(position).getEvent_start()));
        holder.tvEventBulan.setText(DateUtils.formatOnlyMonth(eventList.get(position).getEvent_start()));
        Glide.with(mContext).load(eventList.get(position).getImage())
                .placeholder(R.drawable.img_default_placeholder)
                .error(R.drawable.img_default_placeholder)
                .into(holder.ivEvent);
        // The label is reset to hidden first because holders are recycled; without this, a row
        // reused from a webinar event would keep showing the label.
        holder.tvIsFree.setVisibility(View.GONE);

        // Webinar events show the extra label and do not open the detail screen
        if (eventList.get(position).getCategory_key().equalsIgnoreCase("webminar")) {
            holder.tvIsFree.setVisibility(View.VISIBLE);
        }

        // The click reads eventList at the bound position when tapped. The category key is
        // compared ignoring case, and a null key throws.
        holder.itemView.setOnClickListener(v -> {
            if (eventList.get(position).getCategory_key().equalsIgnoreCase("webminar")) {
                Toast.makeText(mContext, "Enter event Webinar", Toast.LENGTH_SHORT).show();
            } else {
                // The extra's key is the simple class name "Event", so the detail screen must read
                // it with that key.
                mContext.startActivity(new Intent(mContext, DetailEventAct.class).putExtra(Event.class.getSimpleName(), eventList.get(position)));
            }

        });
    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }

}
