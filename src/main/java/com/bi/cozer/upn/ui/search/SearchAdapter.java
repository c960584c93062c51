/*
 * Renders one group of search results in a RecyclerView, using each item's integer type as the
 * view type: 1 and unknown values get the people layout and profile fields, 2 and 3 share an
 * image-and-title layout. onCreateViewHolder picks the layout, Holder looks up only the views for
 * that type, onBindViewHolder calls the matching bind method, and a tap on a row opens a profile
 * for people or a post detail for events and vacancies.
 */
package com.bi.cozer.upn.ui.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.realm.Search;
import com.bi.cozer.upn.ui.post.detail.DetailPostActivity_;
import com.bi.cozer.upn.ui.profile.ProfileActivity_;
import com.bumptech.glide.Glide;

import io.realm.RealmList;

/**
 * Reads the RealmList directly, so the count and rows follow whatever the list holds at bind time.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Holder> {
    Context context;
    RealmList<Search> items;

    public SearchAdapter(Context context, RealmList<Search> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(getItemView(viewType), parent, false);

        return new Holder(itemView, viewType);
    }

    /**
     * Types 2 and 3 share list_search; 1 and any other value fall back to list_search_people,
     * matching the default branches in Holder and onBindViewHolder.
     */
    int getItemView(int type) {
        int layoutId;
        switch (type) {
            case 1:
                layoutId = R.layout.list_search_people;
                break;
            case 2:
                layoutId = R.layout.list_search;
                break;
            case 3:
                layoutId = R.layout.list_search;
                break;
            default:
                layoutId = R.layout.list_search_people;
                break;
        }

        return layoutId;
    }

    /**
     * Returning the item's type means RecyclerView only reuses a holder for rows of the same type,
     * which keeps its looked-up views valid for the rows it binds.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).realmGet$type();
    }

    /**
     * This switch must stay in step with the one in the Holder constructor; a row bound with
     * another type's method would find that method's views unset.
     */
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        switch (items.get(position).realmGet$type()) {
            case 1:
                holder.bindViewPeople(items.get(position));
                break;
            case 2:
                holder.bindViewEvent(items.get(position));
                break;
            case 3:
                holder.bindViewVacancy(items.get(position));
                break;
            default:
                holder.bindViewPeople(items.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only the fields for the holder's type are assigned and the others stay null, so each bind
     * method may only run on a holder of its own type.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivProfileImage;
        TextView tvUsername;
        TextView tvMajor;

        ImageView ivImage;
        TextView tvTitleContent;

        /**
         * Set by every bind call and read by onClick, so a click acts on the row most recently
         * bound to this holder.
         */
        Search item;

        public Holder(View itemView, int type) {
            super(itemView);
            switch (type) {
                case 1:
                    ivProfileImage = (ImageView) itemView.findViewById(R.id.ivProfileImage);
                    tvUsername = (TextView) itemView.findViewById(R.id.tvUsername);
                    tvMajor = (TextView) itemView.findViewById(R.id.tvMajor);
                    break;
                case 2:
                    ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
                    tvTitleContent = (TextView) itemView.findViewById(R.id.tvTitleContent);
                    break;
                case 3:
                    ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
                    tvTitleContent = (TextView) itemView.findViewById(R.id.tvTitleContent);
                    break;
                default:
                    ivProfileImage = (ImageView) itemView.findViewById(R.id.ivProfileImage);
                    tvUsername = (TextView) itemView.findViewById(R.id.tvUsername);
                    tvMajor = (TextView) itemView.findViewById(R.id.tvMajor);
                    break;
            }

            // The whole row is the click target, handled by the holder itself.
            itemView.setOnClickListener(this);

        }

        /**
         * Events and vacancies differ only in the icon shown while the image loads or when loading
         * fails.
         */
        public void bindViewEvent(Search item) {
            this.item = item;

            Glide.with(context)
                    .load(item.realmGet$image())
                    .placeholder(R.drawable.ic_event)
                    .error(R.drawable.ic_event)
                    .centerCrop()
                    .dontAnimate()
                    .into(ivImage);

            tvTitleContent.setText(item.realmGet$title());
        }

        public void bindViewVacancy(Search item) {
            this.item = item;

            Glide.with(context)
                    .load(item.realmGet$image())
                    .placeholder(R.drawable.ic_vacancy)
                    .error(R.drawable.ic_vacancy)
                    .centerCrop()
                    .dontAnimate()
                    .into(ivImage);

            tvTitleContent.setText(item.realmGet$title());
        }

        public void bindViewPeople(Search item) {
            this.item = item;

            Glide.with(context)
                    .load(item.realmGet$image())
                    .placeholder(R.drawable.ic_img_default_profile)
                    .error(R.drawable.ic_img_default_profile)
                    .centerCrop()
                    .dontAnimate()
                    .into(ivProfileImage);

            tvUsername.setText(item.realmGet$name());
            // Major and generation are joined by one space, e.g. major "Biology" and generation
            // "12" show as "Biology 12".
            tvMajor.setText(item.realmGet$major()
                    + " "
                    + item.realmGet$generation());
        }

        /**
         * Type 1 and unknown types open the profile with name and id; 2 and 3 both open the post
         * detail with the item's id and the comment title.
         */
        @Override
        public void onClick(View v) {
            switch (item.realmGet$type()) {
                case 1:
                    ProfileActivity_.intent(context)
                            .profile_name(item.realmGet$name())
                            .profile_id(item.realmGet$id())
                            .start();
                    break;
                case 2:
                    DetailPostActivity_.intent(context)
                            .postId(item.realmGet$id())
                            .tvTitle(context.getString(R.string.comment))
                            .start();
                    break;
                case 3:
                    DetailPostActivity_.intent(context)
                            .postId(item.realmGet$id())
                            .tvTitle(context.getString(R.string.comment))
                            .start();
                    break;
                default:
                    ProfileActivity_.intent(context)
                            .profile_name(item.realmGet$name())
                            .profile_id(item.realmGet$id())
                            .start();
                    break;
            }
        }
    }
}
