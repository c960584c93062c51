package id.com.braretec.chatlist.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter: the subclass names the row layout and makes its holder; each row binds one item.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected final List<T> data = new ArrayList<>();

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    protected abstract VH initViewHolder(View itemView, int viewType);

    protected abstract int setItemView(int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return initViewHolder(LayoutInflater.from(mContext).inflate(setItemView(viewType), parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Shows the given items in place of the current ones (a new search result replaces the last);
     * the caller then notifies the change.
     */
    public void addAll(List<T> items) {
        data.clear();
        data.addAll(items);
    }
}
