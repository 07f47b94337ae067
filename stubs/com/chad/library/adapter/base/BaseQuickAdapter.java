// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter: rows after one header view.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.*;

import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private final int layoutResId;
    private final List<T> data;
    private View header;
    private OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data;
    }

    protected abstract void convert(K helper, T item);

    /**
     * Only one header is kept and a new one replaces it; the library stacks several.
     */
    public void addHeaderView(View view) {
        header = view;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    private int headers() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headers() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headers() ? 1 : 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        K holder = (K) new BaseViewHolder(viewType == 1 ? header : LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        // The listener is called unchecked here, so one must be set; the library binds the click
        // only when a listener exists.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(this, v, holder.getAdapterPosition() - headers()));
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (position >= headers()) {
            convert(holder, data.get(position - headers()));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
