/*
 * Turns a list of UserAktifitas into RecyclerView rows. getItemViewType picks a row type from each
 * item's detail type and action, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills that holder by position. Activity rows load pictures with Glide, repair
 * and decode the description before rendering it as HTML, and toggle a like locally while passing
 * the post id to the host activity's likePost. Tapping an activity row opens DetailPostActivity_
 * for the item's post. The context passed in is both the image loader's context and the host whose
 * likePost is called, chosen by the type argument.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.parcelable.Timeline;
import com.bi.cozer.upn.model.response.user.UserAktifitas;
import com.bi.cozer.upn.ui.post.detail.DetailPostActivity_;
import com.bi.cozer.upn.ui.profile.other.OtherProfileActivity;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class AdapterUserActivity extends RecyclerView.Adapter<AdapterUserActivity.MainViewHolder> {

    /**
     * Values for the type argument. Only FROM_OTHER is compared, so any other value sends like
     * taps to UserProfileActivity.
     */
    public static final int FROM_USER = 10;
    public static final int FROM_OTHER = 20;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; an unknown code falls back to the activity row.
     */
    private static final int TYPE_AKTIFITAS = 0;
    private static final int TYPE_LINK = 1;
    private static final int TYPE_EVENT = 2;
    private static final int TYPE_COMPANY = 3;
    private static final int TYPE_COMMENT = 4;

    /**
     * The caller's list is kept, not copied. getItemCount reads its size, so changes to it need a
     * notify call before they show.
     */
    private List<UserAktifitas> items;
    private Context ctx;
    private int type;

    public AdapterUserActivity(Context ctx, List<UserAktifitas> itemList, int type) {
        this.items = itemList;
        this.ctx = ctx;
        this.type = type;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        MainViewHolder vh;
        LayoutInflater li = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_AKTIFITAS:
                v = li.inflate(R.layout.item_profile_aktifitas, parent, false);
                vh = new AktifitasHolder(v);
                break;
            case TYPE_LINK:
                v = li.inflate(R.layout.item_profile_aktifitas_link, parent, false);
                vh = new LinkHolder(v);
                break;
            case TYPE_EVENT:
                v = li.inflate(R.layout.item_event_aktifitas, parent, false);
                vh = new EventHolder(v);
                break;
            case TYPE_COMPANY:
                v = li.inflate(R.layout.item_perusahaan_aktifitas, parent, false);
                vh = new CompanyHolder(v);
                break;
            case TYPE_COMMENT:
                v = li.inflate(R.layout.item_empty, parent, false);
                vh = new CommentHolder(v);
                break;
            default:
                v = li.inflate(R.layout.item_profile_aktifitas, parent, false);
                vh = new AktifitasHolder(v);
                break;
        }

        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Starts as an activity row, so an item without detail, or any exception such as a null
        // action or an index out of range, yields TYPE_AKTIFITAS.
        int ret = TYPE_AKTIFITAS;

        // Detail types 4 and 2 are comments only when the action is a post comment; type 1 is an event
        try {
            if (items.get(position).getDetail() != null) {
                if (items.get(position).getDetail().getType() == Timeline.BABBLE || items.get(position).getDetail().getType() == Timeline.UTTERANCE) {
                    // The action string is compared exactly, so any difference in case or spacing
                    // keeps the row an activity row.
                    if (items.get(position).getAction().equals("post_comment")) {
                        ret = TYPE_COMMENT;
                    } else {
                        ret = TYPE_AKTIFITAS;
                    }
                } else if (items.get(position).getDetail().getType() == Timeline.EVENT) {
                    ret = TYPE_EVENT;
                } else {
                    ret = TYPE_AKTIFITAS;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ret = TYPE_AKTIFITAS;
        }

        return ret;
    }

    @Override
    public void onBindViewHolder(final MainViewHolder holder, final int position) {
        // Branches on the holder's own view type, which RecyclerView took from getItemViewType, so
        // each cast below matches the holder that onCreateViewHolder built.
        switch (holder.getItemViewType()) {
            case TYPE_AKTIFITAS:
                final AktifitasHolder aktifitasHolder = (AktifitasHolder) holder;
                aktifitasHolder.tvName.setText(items.get(position).getUser().getName());

                Glide.with(ctx)
                        .load(items.get(position).getUser().getImage())
                        .placeholder(R.drawable.ic_img_default_profile)
                        .error(R.drawable.ic_img_default_profile)
                        .dontAnimate()
                        .into(aktifitasHolder.ivProfile);

                // Recycled holders may carry a previous row's state, so ivActivity's visibility is
                // set on every path; it is shown with the detail image only when that image is
                // non-empty.
                if (items.get(position).getDetail() != null) {
                    if (TextUtils.isEmpty(items.get(position).getDetail().getImage())) {
                        aktifitasHolder.ivActivity.setVisibility(View.GONE);
                    } else {
                        aktifitasHolder.ivActivity.setVisibility(View.VISIBLE);
                        Glide.with(ctx)
                                .load(items.get(position).getDetail().getImage())
                                .placeholder(R.drawable.ic_img_default_profile)
                                .error(R.drawable.ic_img_default_profile)
                                .dontAnimate()
                                .into(aktifitasHolder.ivActivity);
                    }
                } else {
                    aktifitasHolder.ivActivity.setVisibility(View.GONE);
                }


                // The description arrives as Latin-1 bytes of UTF-8 text
                String desc = "";
                try {
                    desc = new String(items.get(position).getDescription().getBytes("ISO-8859-1"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // A one-element array lets the click lambda flip the flag it captures. Each bind
                // starts the flag from the item's is_liked value, where 1 means liked.
                final boolean[] isLiked = {false};
                try {
                    // A null detail throws here and is caught, which skips both the like icon and
                    // the time.
                    if (items.get(position).getDetail().getIs_liked() == 1) {
                        isLiked[0] = true;
                        aktifitasHolder.ivLike.setImageResource(R.drawable.ic_activity_liked);
                    } else {
                        isLiked[0] = false;
                        aktifitasHolder.ivLike.setImageResource(R.drawable.ic_activity_like);
                    }

                    aktifitasHolder.tvTime.setText(items.get(position).getDetail().getTimestamp());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Each bind sets a fresh listener that replaces the one a recycled holder held, so
                // the flag and position it uses belong to this bind.
                aktifitasHolder.ivLike.setOnClickListener(v -> {
                    isLiked[0] = !isLiked[0];

                    String idPost = "";
                    // The post id comes from the detail when there is one; otherwise the item's
                    // own id is turned into a String.
                    if (items.get(position).getDetail() != null) {
                        idPost = items.get(position).getDetail().getPost_id();
                    } else {
                        idPost = items.get(position).getId() + "";
                    }

                    // ctx must be an OtherProfileActivity for FROM_OTHER and a UserProfileActivity
                    // otherwise, or this cast fails.
                    if (type == FROM_OTHER) {
                        ((OtherProfileActivity) ctx).likePost(idPost);
                    } else {
                        ((UserProfileActivity) ctx).likePost(idPost);
                    }

                    aktifitasHolder.ivLike.setImageResource(isLiked[0] ? R.drawable.ic_activity_liked : R.drawable.ic_activity_like);
                    try {
                        // Removes the user's own like from the server count so the shown count
                        // follows the local flag. Example: like 5 with is_liked 1 gives 4, so
                        // unliking shows 4 and liking again shows 5.
                        int likesWithoutMine = items.get(position).getDetail().getLike() - (items.get(position).getDetail().getIs_liked() == 1 ? 1 : 0);
                        if (isLiked[0]) {
                            aktifitasHolder.tvLikes.setText(ctx.getString(R.string.likes_plural, likesWithoutMine + 1));
                        } else {
                            aktifitasHolder.tvLikes.setText(ctx.getString(R.string.likes_plural, likesWithoutMine));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });

                try {
                    // Percent-decoding runs after the charset repair and before HTML parsing. For
                    // example, 'a+%3Cb%3Ex%3C%2Fb%3E' becomes 'a <b>x</b>', which shows 'a '
                    // followed by a bold x.
                    aktifitasHolder.tvDesc.setText(Html.fromHtml(URLDecoder.decode(desc, "UTF-8")));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                aktifitasHolder.tvFaculty.setText(items.get(position).getAction());
                try {
                    // Initial counts use the fixed ' Suka' and ' Komentar' suffixes, while after a
                    // tap the likes text comes from the likes_plural string instead. A null detail
                    // lands in the catch and shows zero counts.
                    aktifitasHolder.tvLikes.setText(items.get(position).getDetail().getLike() + " Suka");
                    aktifitasHolder.tvCommentCount.setText(items.get(position).getDetail().getComment() + " Komentar");
                } catch (Exception ex) {
                    aktifitasHolder.tvLikes.setText("0 Suka");
                    aktifitasHolder.tvCommentCount.setText("0 Komentar");
                    ex.printStackTrace();
                }

                break;
            case TYPE_LINK:

                break;
            case TYPE_EVENT:
                // getItemViewType picks this type only when the detail is non-null, so getDetail()
                // here returns an event detail.
                final EventHolder eventHolder = (EventHolder) holder;
                eventHolder.tvEventName.setText(items.get(position).getDetail().getTitle());
                // The event image shows the posting user's picture, not a detail image.
                Glide.with(ctx)
                        .load(items.get(position).getUser().getImage())
                        .placeholder(R.drawable.ic_img_default_profile)
                        .error(R.drawable.ic_img_default_profile)
                        .dontAnimate()
                        .into(eventHolder.ivEvent);
                // The title is rendered as HTML here but as plain text in tvEventName above.
                eventHolder.tvEventCategory.setText(Html.fromHtml(items.get(position).getDetail().getTitle()));
                eventHolder.tvEventUser.setText("Oleh " + items.get(position).getUser().getName());
                break;
            case TYPE_COMPANY:

                break;

            case TYPE_COMMENT:

                break;

            default:
                // This fallback row hides llProfileAktifitas and sets only the name, images,
                // description and action, with no likes, time or like toggle.
                final AktifitasHolder aktifitasHolder1 = (AktifitasHolder) holder;
                aktifitasHolder1.llProfileAktifitas.setVisibility(View.GONE);
                aktifitasHolder1.tvName.setText(items.get(position).getUser().getName());

                Glide.with(ctx)
                        .load(items.get(position).getUser().getImage())
                        .placeholder(R.drawable.ic_img_default_profile)
                        .error(R.drawable.ic_img_default_profile)
                        .dontAnimate()
                        .into(aktifitasHolder1.ivProfile);

                if (items.get(position).getDetail() != null) {
                    if (TextUtils.isEmpty(items.get(position).getDetail().getImage())) {
                        aktifitasHolder1.ivActivity.setVisibility(View.GONE);
                    } else {
                        aktifitasHolder1.ivActivity.setVisibility(View.VISIBLE);
                        Glide.with(ctx)
                                .load(items.get(position).getDetail().getImage())
                                .placeholder(R.drawable.ic_img_default_profile)
                                .error(R.drawable.ic_img_default_profile)
                                .dontAnimate()
                                .into(aktifitasHolder1.ivActivity);
                    }
                } else {
                    aktifitasHolder1.ivActivity.setVisibility(View.GONE);
                }


                // Same Latin-1 to UTF-8 repair and URL decoding as the activity branch.
                String desc1 = "";
                try {
                    desc1 = new String(items.get(position).getDescription().getBytes("ISO-8859-1"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                try {
                    aktifitasHolder1.tvDesc.setText(Html.fromHtml(URLDecoder.decode(desc1, "UTF-8")));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                aktifitasHolder1.tvFaculty.setText(items.get(position).getAction());
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per item, matching the positions that getItemViewType and onBindViewHolder
        // index.
        return items.size();
    }


    /**
     * Common base so that onCreateViewHolder can return any row holder as one type.
     */
    public class MainViewHolder extends RecyclerView.ViewHolder {

        public MainViewHolder(View itemView) {
            super(itemView);


        }

    }

    public class AktifitasHolder extends MainViewHolder implements View.OnClickListener {

        @BindView(R.id.ivProfile)
        CircleImageView ivProfile;
        @BindView(R.id.ivActivity)
        ImageView ivActivity;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvFaculty)
        TextView tvFaculty;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.tvLikes)
        TextView tvLikes;
        @BindView(R.id.tvCommentCount)
        TextView tvCommentCount;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.ivMore)
        ImageView ivMore;
        @BindView(R.id.ivComment)
        ImageView ivComment;
        @BindView(R.id.ivLike)
        ImageView ivLike;
        @BindView(R.id.llProfileAktifitas)
        LinearLayout llProfileAktifitas;

        /**
         * Fills the annotated fields from itemView through
         * AdapterUserActivity$AktifitasHolder_ViewBinding, and makes the whole row the click
         * target.
         */
        public AktifitasHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the row is being removed or is not yet laid out, so the tap is
            // ignored rather than reading the wrong item.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The post id is chosen in this order: the detail's post_id, then the detail's id,
            // then the item's own id when there is no detail. A detail with both ids null opens
            // nothing.
            if (items.get(getAdapterPosition()).getDetail() != null) {
                if (items.get(getAdapterPosition()).getDetail().getPost_id() != null) {
                    // The id is turned into a String with + "" before it is passed along with the
                    // fixed title.
                    DetailPostActivity_.intent(ctx).postId(items.get(getAdapterPosition()).getDetail().getPost_id() + "").tvTitle("Detail Post").start();
                } else {
                    if (items.get(getAdapterPosition()).getDetail().getId() != null) {
                        DetailPostActivity_.intent(ctx).postId(items.get(getAdapterPosition()).getDetail().getId() + "").tvTitle("Detail Post").start();
                    }
                }
            } else {
                DetailPostActivity_.intent(ctx).postId(items.get(getAdapterPosition()).getId() + "").tvTitle("Detail Post").start();
            }
        }
    }

    /**
     * Holds no bound views; the row itself is the click target.
     */
    public class LinkHolder extends MainViewHolder implements View.OnClickListener {

        public LinkHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }

    public class EventHolder extends MainViewHolder implements View.OnClickListener {

        @BindView(R.id.tvEventBulan)
        TextView tvEventBulan;
        @BindView(R.id.tvEventTanggal)
        TextView tvEventTanggal;
        @BindView(R.id.tvEventName)
        TextView tvEventName;
        @BindView(R.id.tvEventCategory)
        TextView tvEventCategory;
        @BindView(R.id.tvEventUser)
        TextView tvEventUser;
        @BindView(R.id.ivEvent)
        ImageView ivEvent;

        /**
         * Binds the six event fields through AdapterUserActivity$EventHolder_ViewBinding and makes
         * the whole row clickable.
         */
        public EventHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Built on the item_empty layout and binds no views; only the row's click listener is set.
     */
    public class CommentHolder extends MainViewHolder implements View.OnClickListener {

        public CommentHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }

    public class CompanyHolder extends MainViewHolder implements View.OnClickListener {

        /**
         * Binds no views, like LinkHolder and CommentHolder; only the row's click listener is set.
         */
        public CompanyHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }
}
