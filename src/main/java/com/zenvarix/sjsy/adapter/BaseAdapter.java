/*
 * Backs a list or grid view with a list of items and one row layout. getView gets a reusable
 * ViewHolder for the row and hands it, with the item, to convert, which each subclass fills in.
 * setList swaps in a new list and asks the view to redraw.
 */
package com.zenvarix.sjsy.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one row layout; subclasses fill a row in convert.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    private final int mLayoutId;
    private List<T> mList = new ArrayList<>();

    public BaseAdapter(int layoutId) {
        mLayoutId = layoutId;
    }

    public BaseAdapter(int layoutId, List<T> list) {
        this(layoutId);
        setList(list);
    }

    public void setList(List<T> list) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing; a non-null
        // list is kept by reference, not copied.
        mList = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        // A position outside 0..getCount()-1 throws from the list itself.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions, so an item's id changes whenever the rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.get reuses convertView when the list view offers one and inflates mLayoutId
        // only when it does not.
        ViewHolder holder = ViewHolder.get(parent.getContext(), convertView, parent, mLayoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    protected abstract void convert(ViewHolder holder, T item, int position);
}
