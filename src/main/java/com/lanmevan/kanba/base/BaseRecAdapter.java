/*
 * Base adapter for the app's lists. RecyclerView asks for holders through onCreateViewHolder,
 * which hands off to onCreateHolder(). Each bind passes the holder, the item at that position in
 * list and the position to onHolder(). Subclasses usually build item views with getViewByRes().
 */
package com.lanmevan.kanba.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list: subclasses make the holder in onCreateHolder() and fill it in
 * onHolder().
 */
public abstract class BaseRecAdapter<T, V extends BaseRecViewHolder> extends RecyclerView.Adapter<V> {

    public List<T> list;
    public Activity activity;

    public BaseRecAdapter(List<T> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    public abstract void onHolder(V holder, T item, int position);

    public abstract V onCreateHolder();

    public View getViewByRes(int layoutRes) {
        // Inflated without a parent, the item loses the size set in its layout root, so it is
        // sized explicitly as full width and wrapping its content.
        View view = LayoutInflater.from(activity).inflate(layoutRes, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @NonNull
    @Override
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row of one adapter uses the same kind of holder.
        return onCreateHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        onHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a position.
        return list == null ? 0 : list.size();
    }
}
