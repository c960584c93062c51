/*
 * Shows a titled list inside a dialog and reports the tapped item to a listener before closing. A
 * Builder fills the title, listener and adapter fields directly. onViewReady later reads them to
 * set the title, attach the adapter as a list and install the click handler, so the adapter must
 * be set before the dialog's view is ready.
 */
package com.evtetra.mentoring.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.evtetra.mentoring.R;

import id.zelory.benih.ui.adapter.BenihRecyclerAdapter;
import id.zelory.benih.ui.adapter.viewholder.BenihItemViewHolder;
import id.zelory.benih.ui.view.BenihRecyclerView;

public class ListDialog<Item> extends CustomDialog {

    @BindView(R.id.title)
    TextView titleText;

    @BindView(R.id.recycler_view)
    BenihRecyclerView recyclerView;

    private String title;
    private Listener<Item> listener;
    /**
     * Wildcard-typed so that adapters of any Item subtype fit; the unchecked warnings below come
     * from passing it where exact types are expected.
     */
    private BenihRecyclerAdapter<? extends Item, ? extends BenihItemViewHolder<? extends Item>> adapter;

    @Override
    protected int getResourceLayout() {
        return R.layout.dialog_list;
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
        titleText.setText(title);

        recyclerView.setUpAsList();
        //noinspection unchecked
        recyclerView.setAdapter(adapter);

        //noinspection unchecked
        adapter.setOnItemClickListener((view, position) -> {
            // A null listener is allowed, and the tap still closes the dialog.
            if (listener != null) {
                listener.onItemSelected(adapter.getData().get(position));
            }

            dismiss();
        });

    }

    public interface Listener<Item> {
        void onItemSelected(Item item);
    }

    public static class Builder<Item> {

        /**
         * Each Builder holds one dialog instance, and build returns that same instance rather than
         * a new one.
         */
        private ListDialog<Item> listDialog = new ListDialog<>();

        public Builder setTitle(String title) {
            listDialog.title = title;
            return this;
        }

        public Builder setListener(Listener<Item> listener) {
            listDialog.listener = listener;
            return this;
        }

        public Builder setDataAdapter(BenihRecyclerAdapter<? extends Item, ? extends BenihItemViewHolder<? extends Item>> adapter) {
            listDialog.adapter = adapter;
            return this;
        }

        public ListDialog<Item> build() {
            return listDialog;
        }
    }

}
