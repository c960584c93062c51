/*
 * Shows a university's timeline posts in a RecyclerView and gives each post type its own card. The
 * adapter uses each post's type code as the view type. getItemView picks the layout, the Holder
 * constructor finds that layout's views, and onBindViewHolder calls the matching bind method, so
 * these three choices must keep agreeing. Each bind method fills the shared header, the counters
 * and the type-specific body, then sets listeners that read the bound post. The like and report
 * listeners call back into the hosting UniversityActivity. A tap on the card opens a detail screen
 * chosen by the post type.
 */
package com.bi.cozer.upn.ui.university;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.parcelable.Timeline;
import com.bi.cozer.upn.model.response.university.ProfileUniversity;
import com.bi.cozer.upn.ui.event.detail.DetailEventIdAct;
import com.bi.cozer.upn.ui.loker.detail.DetailLokerAct;
import com.bi.cozer.upn.ui.post.detail.DetailPostActivity_;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class UniversityTimelineAdapter extends RecyclerView.Adapter<UniversityTimelineAdapter.Holder> {

    /**
     * Used for Glide loads, string lookups and starting activities. The like and report listeners
     * also cast it to UniversityActivity, so the adapter must be created with that activity as its
     * context.
     */
    Context context;
    SimpleDateFormat fromSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat toSdf = new SimpleDateFormat("EEEE, dd MMMM yyyy");
    /**
     * The constructor replaces this empty list with the caller's list object, not a copy. Each
     * entry wraps the displayed post, which is reached through getPost().
     */
    List<ProfileUniversity.TimelineBean> timelines = new ArrayList<>();
    /**
     * Offset between an adapter position and a list index. Every lookup subtracts it from the
     * position and getItemCount adds it back. At 0, position 5 reads timelines.get(5).
     */
    private int additionalItem = 0;
    private static final int MAX_JOB_TYPE_SIZE = 3;


    /**
     * Keeps the caller's list reference, so later changes to that list appear only after the
     * caller notifies the adapter.
     */
    public UniversityTimelineAdapter(Context context, List<ProfileUniversity.TimelineBean> timelines) {
        this.context = context;
        this.timelines = timelines;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. viewType is passed
        // on so the Holder looks up the views that exist in the layout inflated here.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemView(viewType), parent, false);
        return new Holder(itemView, viewType);
    }


    /**
     * Returns the layout for a view type, which is a raw post type code from getItemViewType. It
     * must agree with the Holder constructor's switch and with onBindViewHolder; otherwise a bind
     * method would touch views its initialize method never found.
     */
    int getItemView(int viewType) {
        // Post type codes: 1 event, 2 utterance, 3 vacancy, 4 babble, 6 voting. Voting and any
        // other type get the babble layout.
        switch (viewType) {
            case Timeline.BABBLE:
                return R.layout.card_view_babble;
            case Timeline.EVENT:
                return R.layout.card_view_event;

            case Timeline.JOB_VACANCY:
                return R.layout.card_view_vacancy;

            case Timeline.UTTERANCE:
                return R.layout.card_view_utterance;

            // Voting posts share the babble card. onBindViewHolder also sends them to bindBabble
            // through its final else branch.
            case Timeline.VOTING:
                return R.layout.card_view_babble;

            default:
                return R.layout.card_view_babble;

        }
    }


    @Override
    public int getItemViewType(int position) {
        // The post type is returned unchanged. RecyclerView then recycles a holder only among
        // posts of the same type, which is what lets each bind method rely on the view fields its
        // initialize method set.
        return timelines.get(position - additionalItem).getPost().getType();


    }

    @Override
    public void onBindViewHolder(UniversityTimelineAdapter.Holder holder, int position) {
        // Each branch reads the same post's type again. The branch chosen mirrors getItemView, so
        // the bind method always matches the inflated card.
        if (timelines.get(position - additionalItem).getPost().getType() == Timeline.BABBLE) {
            holder.bindBabble(timelines.get(position - additionalItem).getPost());
        } else if (timelines.get(position - additionalItem).getPost().getType() == Timeline.EVENT) {
            holder.bindEvent(timelines.get(position - additionalItem).getPost());
        } else if (timelines.get(position - additionalItem).getPost().getType() == Timeline.JOB_VACANCY) {
            holder.bindVacancy(timelines.get(position - additionalItem).getPost());
        } else if (timelines.get(position - additionalItem).getPost().getType() == Timeline.UTTERANCE) {
            holder.bindUtterance(timelines.get(position - additionalItem).getPost());
        } else {
            // Covers voting and any unknown type, matching the babble layout that getItemView and
            // the Holder constructor chose for them.
            holder.bindBabble(timelines.get(position - additionalItem).getPost());

        }

    }

    @Override
    public int getItemCount() {
        // With additionalItem at 0 this is the list size, so an empty list shows no rows.
        return timelines.size() + additionalItem;
    }


    /**
     * One holder class serves every card layout. Only the fields found by the initialize method
     * for its view type are set, and the rest stay null. The holder listens for taps on the whole
     * card.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView ivVerification;
        CircleImageView ivProfile;
        ImageView ivProfileImage;
        ImageButton ibReport;
        TextView tvPostUsername;
        TextView tvPostType;
        TextView tvDepartement;
        TextView tvTime;
        TextView tvLikes;
        TextView tvComment;
        TextView tvProfile;
        ImageView ivReported;
        CardView cvPost;
        TextView tvTitleSubAdapter;
        ImageView ivLike;
        RecyclerView rvItem;

        //babble
        TextView tvBabbleContent;
        ImageView ivBabbleContent;

        //Event

        ImageView ivEvent;
        TextView tvEventTitle;
        TextView tvEventDescription;
        TextView tvEventLocation;
        TextView tvEventStart;
        TextView tvEventEndTitle;
        TextView tvEventEnd;
        TextView tvAdditionalTitle;
        TextView tvAdditional;

        //Utterance
        TextView tvUtteranceDescription;
        ImageView ivUtterance;

        //vacancy
        ImageView ivVacancy;
        TextView tvVacancyTitle;
        TextView tvVacancyLocation;
        TextView tvVacancyDescription;
        TextView tvVacancyIndustry;
        TextView tvVacancySalaryTitle;
        TextView tvVacancySalary;
        TextView tvVacancyType;
        RatingBar rbRelevance;


        LinearLayout llPostFoto;
        LinearLayout llPostLoker;
        LinearLayout llPostEvent;
        /**
         * The post from the latest bind call. The like and report listeners close over the bind
         * parameter, while onClick reads this field for the generic detail screen.
         */
        ProfileUniversity.TimelineBean.PostBean timeline;


        /**
         * Runs once per created holder, so the findViewById lookups are not repeated on every
         * rebind.
         */
        public Holder(View itemView, int viewType) {
            super(itemView);

            // Types 1 to 3 look up their own views. Type 4, type 6 and any other type look up
            // the babble views.
            switch (viewType) {
                case Timeline.EVENT:
                    initializeEvent();
                    break;
                case Timeline.UTTERANCE:
                    initializeUtterance();
                    break;
                case Timeline.JOB_VACANCY:
                    initializeVacancy();
                    break;
                case Timeline.BABBLE:
                    initializeBabble();
                    break;

                default:
                    initializeBabble();
                    break;
            }


        }

        /**
         * Finds the header and counter views shared by all cards, plus the babble text and image.
         * These are the only fields bindBabble uses.
         */
        public void initializeBabble() {
            ivVerification = (ImageView) itemView.findViewById(R.id.ivVerification);
            ivProfileImage = (ImageView) itemView.findViewById(R.id.ivProfileImage);
            tvPostUsername = (TextView) itemView.findViewById(R.id.tvPostUsername);
            tvPostType = (TextView) itemView.findViewById(R.id.tvPostType);
            tvDepartement = (TextView) itemView.findViewById(R.id.tvDepartement);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvLikes = (TextView) itemView.findViewById(R.id.tvLikes);
            tvComment = (TextView) itemView.findViewById(R.id.tvComment);
            ibReport = (ImageButton) itemView.findViewById(R.id.ibReport);
            ivReported = (ImageView) itemView.findViewById(R.id.ivReported);
            tvBabbleContent = (TextView) itemView.findViewById(R.id.tvBabbleContent);
            ivBabbleContent = (ImageView) itemView.findViewById(R.id.ivBabbleContent);
            ivLike = (ImageView) itemView.findViewById(R.id.ivLike);


        }

        /**
         * Besides the shared header and counter views, finds the event image, text fields and the
         * additional title and value, which bindEvent hides.
         */
        public void initializeEvent() {
            ivVerification = (ImageView) itemView.findViewById(R.id.ivVerification);
            ivProfileImage = (ImageView) itemView.findViewById(R.id.ivProfileImage);
            tvPostUsername = (TextView) itemView.findViewById(R.id.tvPostUsername);
            tvPostType = (TextView) itemView.findViewById(R.id.tvPostType);
            tvDepartement = (TextView) itemView.findViewById(R.id.tvDepartement);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvLikes = (TextView) itemView.findViewById(R.id.tvLikes);
            tvComment = (TextView) itemView.findViewById(R.id.tvComment);
            ibReport = (ImageButton) itemView.findViewById(R.id.ibReport);
            ivReported = (ImageView) itemView.findViewById(R.id.ivReported);
            ivEvent = (ImageView) itemView.findViewById(R.id.ivEvent);
            tvEventTitle = (TextView) itemView.findViewById(R.id.tvEventTitle);
            tvEventDescription = (TextView) itemView.findViewById(R.id.tvEventDescription);
            tvEventLocation = (TextView) itemView.findViewById(R.id.tvEventLocation);
            tvEventStart = (TextView) itemView.findViewById(R.id.tvEventStart);
            tvEventEndTitle = (TextView) itemView.findViewById(R.id.tvEventEndTitle);
            tvEventEnd = (TextView) itemView.findViewById(R.id.tvEventEnd);
            tvAdditionalTitle = (TextView) itemView.findViewById(R.id.tvAdditionalTitle);
            tvAdditional = (TextView) itemView.findViewById(R.id.tvAdditional);
            ivLike = (ImageView) itemView.findViewById(R.id.ivLike);


        }

        /**
         * Finds the shared views plus the vacancy views, including the industry, salary, type and
         * relevance views of that layout.
         */
        public void initializeVacancy() {
            ivVerification = (ImageView) itemView.findViewById(R.id.ivVerification);
            ivProfileImage = (ImageView) itemView.findViewById(R.id.ivProfileImage);
            tvPostUsername = (TextView) itemView.findViewById(R.id.tvPostUsername);
            tvPostType = (TextView) itemView.findViewById(R.id.tvPostType);
            tvDepartement = (TextView) itemView.findViewById(R.id.tvDepartement);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvLikes = (TextView) itemView.findViewById(R.id.tvLikes);
            tvComment = (TextView) itemView.findViewById(R.id.tvComment);
            ibReport = (ImageButton) itemView.findViewById(R.id.ibReport);
            ivReported = (ImageView) itemView.findViewById(R.id.ivReported);
            ivVacancy = (ImageView) itemView.findViewById(R.id.ivVacancy);
            tvVacancyTitle = (TextView) itemView.findViewById(R.id.tvVacancyTitle);
            tvVacancyLocation = (TextView) itemView.findViewById(R.id.tvVacancyLocation);
            tvVacancyDescription = (TextView) itemView.findViewById(R.id.tvVacancyDescription);
            tvVacancyIndustry = (TextView) itemView.findViewById(R.id.tvVacancyIndustry);
            tvVacancySalary = (TextView) itemView.findViewById(R.id.tvVacancySalary);
            rbRelevance = (RatingBar) itemView.findViewById(R.id.rbRelevance);
            tvVacancyType = (TextView) itemView.findViewById(R.id.tvVacancyType);
            tvVacancySalaryTitle = (TextView) itemView.findViewById(R.id.tvVacancySalaryTitle);
            ivLike = (ImageView) itemView.findViewById(R.id.ivLike);

        }

        /**
         * Finds the shared views plus the utterance image and description used by bindUtterance.
         */
        public void initializeUtterance() {
            ivVerification = (ImageView) itemView.findViewById(R.id.ivVerification);
            ivProfileImage = (ImageView) itemView.findViewById(R.id.ivProfileImage);
            tvPostUsername = (TextView) itemView.findViewById(R.id.tvPostUsername);
            tvPostType = (TextView) itemView.findViewById(R.id.tvPostType);
            tvDepartement = (TextView) itemView.findViewById(R.id.tvDepartement);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvLikes = (TextView) itemView.findViewById(R.id.tvLikes);
            tvComment = (TextView) itemView.findViewById(R.id.tvComment);
            ibReport = (ImageButton) itemView.findViewById(R.id.ibReport);
            ivReported = (ImageView) itemView.findViewById(R.id.ivReported);
            ivUtterance = (ImageView) itemView.findViewById(R.id.ivUtterance);
            tvUtteranceDescription = (TextView) itemView.findViewById(R.id.tvUtteranceDescription);
            ivLike = (ImageView) itemView.findViewById(R.id.ivLike);

        }

        /**
         * Fills a babble card from the post. Every bind sets new listeners, replacing those from
         * the previous post, so a recycled holder never acts on an older post.
         */
        public void bindBabble(ProfileUniversity.TimelineBean.PostBean timeline) {
            this.timeline = timeline;
            Glide.with(context).load(timeline.getAuthor().getImage())
                    .placeholder(R.drawable.img_default_placeholder)
                    .error(R.drawable.img_default_placeholder)
                    .into(ivProfileImage);

            // Shows the verification badge only when the author's major equals "Official" with
            // case ignored, so "official" and "OFFICIAL" both show it.
            ivVerification.setVisibility(timeline.getAuthor().getMajor().equalsIgnoreCase("Official") ? View.VISIBLE : View.GONE);
            tvPostUsername.setText(timeline.getAuthor().getName());
            // Sets the type label for the four named types. Any other type, voting included,
            // leaves the label's text unchanged.
            if (timeline.getType() == Timeline.BABBLE) {
                tvPostType.setText(context.getString(R.string.posting_babble));
            } else if (timeline.getType() == Timeline.EVENT) {
                tvPostType.setText(context.getString(R.string.posting_event));
            } else if (timeline.getType() == Timeline.JOB_VACANCY) {
                tvPostType.setText(context.getString(R.string.posting_vacancy));
            } else if (timeline.getType() == Timeline.UTTERANCE) {
                tvPostType.setText(context.getString(R.string.posting_utterance));

            }
            // Joins major and generation with one space, and the generation is appended as plain
            // text.
            tvDepartement.setText(timeline.getAuthor().getMajor() + " " + timeline.getAuthor().getGeneration());
            // The server timestamp is shown as received, without reformatting.
            tvTime.setText(timeline.getTimestamp());
            // The icon follows is_liked, and only the value 1 counts as liked. The label uses the
            // plural string only for counts above 1: 0 and 1 take the single form and 2 takes the
            // plural.
            if (timeline.getIs_liked() == 1) {
                ivLike.setImageResource(R.drawable.ic_activity_liked);
                if (timeline.getLike() > 1) {
                    tvLikes.setText(context.getString(R.string.likes_plural, timeline.getLike()));
                } else {
                    tvLikes.setText(context.getString(R.string.likes_single, timeline.getLike()));
                }
            } else {
                ivLike.setImageResource(R.drawable.ic_activity_like);
                if (timeline.getLike() > 1) {
                    tvLikes.setText(context.getString(R.string.likes_plural, timeline.getLike()));
                } else {
                    tvLikes.setText(context.getString(R.string.likes_single, timeline.getLike()));
                }
            }
            // Same wording rule as likes: 1 comment uses the single string and 3 uses the plural.
            if (timeline.getComment() > 1) {
                tvComment.setText(context.getString(R.string.comments_plural, timeline.getComment()));
            } else {
                tvComment.setText(context.getString(R.string.comments_single, timeline.getComment()));
            }
            // Reset to GONE first because the holder is recycled, so a previous post's image would
            // otherwise stay visible. Any non-null image value, even an empty one, shows the view
            // and lets Glide fall back to the placeholder on error.
            ivBabbleContent.setVisibility(View.GONE);
            if (timeline.getImage() != null) {
                ivBabbleContent.setVisibility(View.VISIBLE);
                Glide.with(context).load(timeline.getImage())
                        .placeholder(R.drawable.img_default_placeholder)
                        .error(R.drawable.img_default_placeholder)
                        .into(ivBabbleContent);
            }
            // Hidden by default and shown only when reportable is exactly 1.
            ibReport.setVisibility(View.GONE);
            if (timeline.getReportable() == 1) {
                ibReport.setVisibility(View.VISIBLE);
            }
            // Marks posts already reported. It resets first for the same recycling reason as the
            // image.
            ivReported.setVisibility(View.GONE);
            if (timeline.getIs_reported() == 1) {
                ivReported.setVisibility(View.VISIBLE);
            }
            // Hidden for null or empty content. Otherwise the text is URL-decoded, so
            // "Hi%21+there" becomes "Hi! there", since '+' decodes to a space.
            tvBabbleContent.setVisibility(View.GONE);
            if (timeline.getContent() != null && !timeline.getContent().isEmpty()) {
                tvBabbleContent.setVisibility(View.VISIBLE);
                try {
                    tvBabbleContent.setText(URLDecoder.decode(timeline.getContent(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // Sends the like toggle to the activity first, then updates the post locally without
            // waiting. For example, a post with 1 like that the user has not liked becomes liked
            // with 2 likes. notifyDataSetChanged rebinds the visible rows, so the label switches
            // to the plural form from the new count.
            ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((UniversityActivity) context).postLike(timeline.getPost_id());
                    if (timeline.getIs_liked() == 0) {
                        ivLike.setImageResource(R.drawable.ic_activity_liked);
                        timeline.setIs_liked(1);
                        timeline.setLike(timeline.getLike() + 1);
                        notifyDataSetChanged();
                    } else {
                        ivLike.setImageResource(R.drawable.ic_activity_like);
                        timeline.setIs_liked(0);
                        timeline.setLike(timeline.getLike() - 1);
                        notifyDataSetChanged();
                    }
                }
            });

            // The report button needs the context to be a UniversityActivity. It passes the author
            // id and the post id.
            ibReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((UniversityActivity) context).showReport(timeline.getAuthor().getId(), timeline.getPost_id());
                }
            });

            // Card taps go to Holder.onClick, which picks the detail screen.
            itemView.setOnClickListener(this);
        }

        /**
         * Fills an event card. The header, counters, image and report handling follow bindBabble,
         * and the body comes from the title, content and location.
         */
        public void bindEvent(ProfileUniversity.TimelineBean.PostBean timeline) {
            this.timeline = timeline;
            Glide.with(context).load(timeline.getAuthor().getImage())
                    .placeholder(R.drawable.img_default_placeholder)
                    .error(R.drawable.img_default_placeholder)
                    .into(ivProfileImage);
            ivVerification.setVisibility(timeline.getAuthor().getMajor().equalsIgnoreCase("Official") ? View.VISIBLE : View.GONE);
            tvPostUsername.setText(timeline.getAuthor().getName());
            if (timeline.getType() == Timeline.BABBLE) {
                tvPostType.setText(context.getString(R.string.posting_babble));
            } else if (timeline.getType() == Timeline.EVENT) {
                tvPostType.setText(context.getString(R.string.posting_event));
            } else if (timeline.getType() == Timeline.JOB_VACANCY) {
                tvPostType.setText(context.getString(R.string.posting_vacancy));
            } else if (timeline.getType() == Timeline.UTTERANCE) {
                tvPostType.setText(context.getString(R.string.posting_utterance));

            }
            tvDepartement.setText(timeline.getAuthor().getMajor() + " " + timeline.getAuthor().getGeneration());
            tvTime.setText(timeline.getTimestamp());
            if (timeline.getIs_liked() == 1) {
                ivLike.setImageResource(R.drawable.ic_activity_liked);
                if (timeline.getLike() > 1) {
                    tvLikes.setText(context.getString(R.string.likes_plural, timeline.getLike()));
                } else {
                    tvLikes.setText(context.getString(R.string.likes_single, timeline.getLike()));
                }
            } else {
                ivLike.setImageResource(R.drawable.ic_activity_like);
                if (timeline.getLike() > 1) {
                    tvLikes.setText(context.getString(R.string.likes_plural, timeline.getLike()));
                } else {
                    tvLikes.setText(context.getString(R.string.likes_single, timeline.getLike()));
                }
            }
            if (timeline.getComment() > 1) {
                tvComment.setText(context.getString(R.string.comments_plural, timeline.getComment()));
            } else {
                tvComment.setText(context.getString(R.string.comments_single, timeline.getComment()));
            }
            // Reset before the null check so a recycled card doesn't keep another event's image.
            ivEvent.setVisibility(View.GONE);
            if (timeline.getImage() != null) {
                ivEvent.setVisibility(View.VISIBLE);
                Glide.with(context).load(timeline.getImage())
                        .placeholder(R.drawable.img_default_placeholder)
                        .error(R.drawable.img_default_placeholder)
                        .into(ivEvent);
            }
            ibReport.setVisibility(View.GONE);
            if (timeline.getReportable() == 1) {
                ibReport.setVisibility(View.VISIBLE);
            }
            ivReported.setVisibility(View.GONE);
            if (timeline.getIs_reported() == 1) {
                ivReported.setVisibility(View.VISIBLE);
            }
            // Null content becomes an empty description instead of reaching URLDecoder. Other
            // content is percent-decoded before display.
            tvEventTitle.setText(timeline.getTitle());
            try {
                tvEventDescription.setText(timeline.getContent() == null ? "" : URLDecoder.decode(timeline.getContent(), "UTF-8"));

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The location string is shown as received.
            tvEventLocation.setText(timeline.getLocation());
            // This adapter always hides the additional title and value, so they never keep content
            // from an earlier binding.
            tvAdditionalTitle.setVisibility(View.GONE);
            tvAdditional.setVisibility(View.GONE);

            // Same optimistic like toggle as bindBabble: activity call first, then the local flag
            // and count change, then a full rebind.
            ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((UniversityActivity) context).postLike(timeline.getPost_id());
                    if (timeline.getIs_liked() == 0) {
                        ivLike.setImageResource(R.drawable.ic_activity_liked);
                        timeline.setIs_liked(1);
                        timeline.setLike(timeline.getLike() + 1);
                        notifyDataSetChanged();
                    } else {
                        ivLike.setImageResource(R.drawable.ic_activity_like);
                        timeline.setIs_liked(0);
                        timeline.setLike(timeline.getLike() - 1);
                        notifyDataSetChanged();
                    }
                }
            });

            // Same report path as the babble card, passing the author id and the post id.
            ibReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((UniversityActivity) context).showReport(timeline.getAuthor().getId(), timeline.getPost_id());
                }
            });

            // Routes taps on the event card to onClick, which opens the event detail screen.
            itemView.setOnClickListener(this);

        }

        /**
         * Fills a vacancy card. It shares the header, counters, image and report logic with the
         * other binds, and its body comes from the title, decoded content and location.
         */
        public void bindVacancy(ProfileUniversity.TimelineBean.PostBean timeline) {
            this.timeline = timeline;
            Glide.with(context).load(timeline.getAuthor().getImage())
                    .placeholder(R.drawable.img_default_placeholder)
                    .error(R.drawable.img_default_placeholder)
                    .into(ivProfileImage);

            ivVerification.setVisibility(timeline.getAuthor().getMajor().equalsIgnoreCase("Official") ? View.VISIBLE : View.GONE);
            tvPostUsername.setText(timeline.getAuthor().getName());
            if (timeline.getType() == Timeline.BABBLE) {
                tvPostType.setText(context.getString(R.string.posting_babble));
            } else if (timeline.getType() == Timeline.EVENT) {
                tvPostType.setText(context.getString(R.string.posting_event));
            } else if (timeline.getType() == Timeline.JOB_VACANCY) {
                tvPostType.setText(context.getString(R.string.posting_vacancy));
            } else if (timeline.getType() == Timeline.UTTERANCE) {
                tvPostType.setText(context.getString(R.string.posting_utterance));

            }
            tvDepartement.setText(timeline.getAuthor().getMajor() + " " + timeline.getAuthor().getGeneration());
            tvTime.setText(timeline.getTimestamp());
            if (timeline.getIs_liked() == 1) {
                ivLike.setImageResource(R.drawable.ic_activity_liked);
                if (timeline.getLike() > 1) {
                    tvLikes.setText(context.getString(R.string.likes_plural, timeline.getLike()));
                } else {
                    tvLikes.setText(context.getString(R.string.likes_single, timeline.getLike()));
                }
            } else {
                ivLike.setImageResource(R.drawable.ic_activity_like);
                if (timeline.getLike() > 1) {
                    tvLikes.setText(context.getString(R.string.likes_plural, timeline.getLike()));
                } else {
                    tvLikes.setText(context.getString(R.string.likes_single, timeline.getLike()));
                }
            }
            if (timeline.getComment() > 1) {
                tvComment.setText(context.getString(R.string.comments_plural, timeline.getComment()));
            } else {
                tvComment.setText(context.getString(R.string.comments_single, timeline.getComment()));
            }
            // Reset first for recycled holders. Only a non-null image shows the view.
            ivVacancy.setVisibility(View.GONE);
            if (timeline.getImage() != null) {
                ivVacancy.setVisibility(View.VISIBLE);
                Glide.with(context).load(timeline.getImage())
                        .placeholder(R.drawable.img_default_placeholder)
                        .error(R.drawable.img_default_placeholder)
                        .into(ivVacancy);
            }
            ibReport.setVisibility(View.GONE);
            if (timeline.getReportable() == 1) {
                ibReport.setVisibility(View.VISIBLE);
            }
            ivReported.setVisibility(View.GONE);
            if (timeline.getIs_reported() == 1) {
                ivReported.setVisibility(View.VISIBLE);
            }
            // As in bindEvent, null content shows an empty description and other content is
            // percent-decoded.
            tvVacancyTitle.setText(timeline.getTitle());
            try {
                tvVacancyDescription.setText(timeline.getContent() == null ? "" : URLDecoder.decode(timeline.getContent(), "UTF-8"));

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Location text is set as received from the post.
            tvVacancyLocation.setText(timeline.getLocation());


            // Like toggle identical to the other cards. It changes the bean in the shared list, so
            // the rebind shows the new count.
            ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((UniversityActivity) context).postLike(timeline.getPost_id());
                    if (timeline.getIs_liked() == 0) {
                        ivLike.setImageResource(R.drawable.ic_activity_liked);
                        timeline.setIs_liked(1);
                        timeline.setLike(timeline.getLike() + 1);
                        notifyDataSetChanged();
                    } else {
                        ivLike.setImageResource(R.drawable.ic_activity_like);
                        timeline.setIs_liked(0);
                        timeline.setLike(timeline.getLike() - 1);
                        notifyDataSetChanged();
                    }
                }
            });

            // Reports the vacancy's author id and post id through the activity.
            ibReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((UniversityActivity) context).showReport(timeline.getAuthor().getId(), timeline.getPost_id());
                }
            });

            // Routes taps on the vacancy card to onClick, which opens the vacancy detail screen.
            itemView.setOnClickListener(this);
        }

        /**
         * Fills an utterance card. Unlike the other binds, it renders the decoded content as HTML.
         */
        public void bindUtterance(ProfileUniversity.TimelineBean.PostBean timeline) {
            this.timeline = timeline;
            Glide.with(context).load(timeline.getAuthor().getImage())
                    .placeholder(R.drawable.img_default_placeholder)
                    .error(R.drawable.img_default_placeholder)
                    .into(ivProfileImage);

            ivVerification.setVisibility(timeline.getAuthor().getMajor().equalsIgnoreCase("Official") ? View.VISIBLE : View.GONE);
            tvPostUsername.setText(timeline.getAuthor().getName());
            if (timeline.getType() == Timeline.BABBLE) {
                tvPostType.setText(context.getString(R.string.posting_babble));
            } else if (timeline.getType() == Timeline.EVENT) {
                tvPostType.setText(context.getString(R.string.posting_event));
            } else if (timeline.getType() == Timeline.JOB_VACANCY) {
                tvPostType.setText(context.getString(R.string.posting_vacancy));
            } else if (timeline.getType() == Timeline.UTTERANCE) {
                tvPostType.setText(context.getString(R.string.posting_utterance));

            }
            tvDepartement.setText(timeline.getAuthor().getMajor() + " " + timeline.getAuthor().getGeneration());
            tvTime.setText(timeline.getTimestamp());
            if (timeline.getIs_liked() == 1) {
                ivLike.setImageResource(R.drawable.ic_activity_liked);
                if (timeline.getLike() > 1) {
                    tvLikes.setText(context.getString(R.string.likes_plural, timeline.getLike()));
                } else {
                    tvLikes.setText(context.getString(R.string.likes_single, timeline.getLike()));
                }
            } else {
                ivLike.setImageResource(R.drawable.ic_activity_like);
                if (timeline.getLike() > 1) {
                    tvLikes.setText(context.getString(R.string.likes_plural, timeline.getLike()));
                } else {
                    tvLikes.setText(context.getString(R.string.likes_single, timeline.getLike()));
                }
            }
            if (timeline.getComment() > 1) {
                tvComment.setText(context.getString(R.string.comments_plural, timeline.getComment()));
            } else {
                tvComment.setText(context.getString(R.string.comments_single, timeline.getComment()));
            }
            // Reset before the null check so a recycled card doesn't keep another utterance's
            // image.
            ivUtterance.setVisibility(View.GONE);
            if (timeline.getImage() != null) {
                ivUtterance.setVisibility(View.VISIBLE);
                Glide.with(context).load(timeline.getImage())
                        .placeholder(R.drawable.img_default_placeholder)
                        .error(R.drawable.img_default_placeholder)
                        .into(ivUtterance);
            }
            ibReport.setVisibility(View.GONE);
            if (timeline.getReportable() == 1) {
                ibReport.setVisibility(View.VISIBLE);
            }
            ivReported.setVisibility(View.GONE);
            if (timeline.getIs_reported() == 1) {
                ivReported.setVisibility(View.VISIBLE);
            }
            // Content is percent-decoded and then parsed by Html.fromHtml, so
            // "%3Cb%3EHi%3C%2Fb%3E" becomes "<b>Hi</b>" and shows a bold "Hi". If decoding throws,
            // the builder stays empty and an empty text is shown. Null content hides the view.
            StringBuilder sBuilder = new StringBuilder();
            if (timeline.getContent() != null) {
                tvUtteranceDescription.setVisibility(View.VISIBLE);
                try {
                    sBuilder.append(URLDecoder.decode(timeline.getContent(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                tvUtteranceDescription.setText(Html.fromHtml(sBuilder.toString()));
            } else {
                tvUtteranceDescription.setVisibility(View.GONE);
            }


            // Same optimistic like toggle, keyed by the post id sent to the activity.
            ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((UniversityActivity) context).postLike(timeline.getPost_id());
                    if (timeline.getIs_liked() == 0) {
                        ivLike.setImageResource(R.drawable.ic_activity_liked);
                        timeline.setIs_liked(1);
                        timeline.setLike(timeline.getLike() + 1);
                        notifyDataSetChanged();
                    } else {
                        ivLike.setImageResource(R.drawable.ic_activity_like);
                        timeline.setIs_liked(0);
                        timeline.setLike(timeline.getLike() - 1);
                        notifyDataSetChanged();
                    }
                }
            });

            // Same report callback as the other cards.
            ibReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((UniversityActivity) context).showReport(timeline.getAuthor().getId(), timeline.getPost_id());
                }
            });

            // Routes taps on the utterance card to onClick, which opens the generic post detail
            // screen.
            itemView.setOnClickListener(this);
        }

        /**
         * Picks the detail screen for the tapped card. Event and vacancy posts open with the
         * post's id under the "id" extra, and every other type goes to the generic post detail.
         * The like and report calls use getPost_id, while these screens receive getId.
         */
        @Override
        public void onClick(View view) {
            // NO_POSITION means the holder's item was removed or the data changed and layout
            // hasn't caught up. Returning avoids indexing the list with a negative number.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The type and id come from the list at the current adapter position, not from the
            // holder's timeline field.
            if (timelines.get(getAdapterPosition() - additionalItem).getPost().getType() == Timeline.EVENT) {
                context.startActivity(new Intent(context, DetailEventIdAct.class)
                        .putExtra("id", timelines.get(getAdapterPosition() - additionalItem).getPost().getId()));
            } else if (timelines.get(getAdapterPosition() - additionalItem).getPost().getType() == Timeline.JOB_VACANCY) {
                // Vacancy posts open DetailLokerAct with the same "id" extra key as events.
                context.startActivity(new Intent(context, DetailLokerAct.class)
                        .putExtra("id", timelines.get(getAdapterPosition() - additionalItem).getPost().getId()));
            } else {
                // Uses the holder's timeline field from the latest bind. The int type is turned
                // into a string by concatenation, so type 6 is sent as "6".
                DetailPostActivity_.intent(context).postId(timeline.getId()).tvTitle(timeline.getTitle()).postType(timeline.getType() + "").start();
            }
        }
    }

}
