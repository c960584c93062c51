/*
 * Shows one post and its comments in a single RecyclerView list. Position 0 is the post, laid out
 * by its type (babble, event, job vacancy or utterance), and every later position is one comment.
 * getItemViewType returns the post type for row 0 and 5 for comments; onCreateViewHolder turns
 * that type into a layout through getItemView and builds a Holder that looks up only that layout's
 * views; onBindViewHolder then calls the matching bind method. Post actions (like, report) call
 * into the hosting DetailPostActivity, and comment actions go through act. Link previews are
 * fetched with the shared TextCrawler and filled in when its callback fires. A like tap changes
 * the DetailPost in place and rebinds the whole list.
 */
package com.bi.cozer.upn.ui.post.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.parcelable.DetailPost;
import com.bi.cozer.upn.model.parcelable.Timeline;
import com.bi.cozer.upn.model.realm.Author;
import com.bi.cozer.upn.model.realm.Comment;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.ui.connection.post.PostTimelineAct;
import com.bi.cozer.upn.ui.profile.other.OtherProfileActivity;
import com.bi.cozer.upn.ui.webview.WebViewActivity_;
import com.bi.cozer.upn.util.Helper;
import com.bumptech.glide.Glide;
import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;
import com.leocardz.link.preview.library.TextCrawler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Keeps the post and the comment list as the references passed in. Row count is the list size plus
 * one, so comments added to or removed from that list appear only after a notify call.
 */
public class DetailPostAdapter extends RecyclerView.Adapter<DetailPostAdapter.Holder> {

    /**
     * The post shown at row 0. Its type field picks both the view type and the layout. The like
     * handlers change its is_liked and like fields in place, so later bindings show the changed
     * values.
     */
    DetailPost detailPosts;

    private static final int MAX_JOB_TYPE_SIZE = 3;
    /**
     * Comments shown from row 1 onward: the comment at index i appears at row i + 1.
     */
    List<Comment> comments;
    /**
     * Used for Glide loads, string resources, starting activities and building dialogs. The post
     * like and report handlers cast it to DetailPostActivity, so it must be that activity or those
     * taps throw ClassCastException.
     */
    Context context;
    /**
     * Parses event_start and event_finish, which must look like year-month-day followed by 24-hour
     * time with seconds. Anything else makes parse throw ParseException.
     */
    SimpleDateFormat fromSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Output form for event dates: full weekday name, two-digit day, full month name and
     * four-digit year, in the device's default locale. The time of day is dropped.
     */
    SimpleDateFormat toSdf = new SimpleDateFormat("EEEE, dd MMMM yyyy");
    /**
     * One crawler is shared by every holder. Each post binding that has a meta_link starts a new
     * preview request through it.
     */
    TextCrawler textCrawler;
    String metaLink = "";
    /**
     * Receives the edit and delete requests chosen from a comment's menu.
     */
    DetailPostActivity act;

    /**
     * Stores the arguments and creates the crawler. Nothing is bound until RecyclerView asks for
     * rows.
     */
    public DetailPostAdapter(DetailPost detailPosts, List<Comment> comments, Context context, DetailPostActivity act) {
        this.detailPosts = detailPosts;
        this.comments = comments;
        this.context = context;
        this.act = act;
        this.textCrawler = new TextCrawler();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; passing parent still
        // lets the layout's params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemView(viewType), parent, false);
        // The view type goes to Holder so it looks up only the views that exist in the inflated
        // layout.
        return new Holder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Any runtime exception during binding lands in the catch below. Examples are a malformed
        // percent escape in URL-encoded text, a null field, or an empty list index. The holder
        // keeps whatever had been set before the failure.
        try {
            // Row 0 is dispatched on the post type. A type that matches none of the four branches
            // binds nothing.
            if (position == 0) {
                if (detailPosts.type == Timeline.BABBLE)
                    holder.bindViewBabble(detailPosts);
                else if (detailPosts.type == Timeline.EVENT) {
                    holder.bindViewEvent(detailPosts);
                } else if (detailPosts.type == Timeline.JOB_VACANCY) {
                    holder.bindViewVacancy(detailPosts);
                } else if (detailPosts.type == Timeline.UTTERANCE) {
                    holder.bindViewUtterance(detailPosts);
                }
            } else {
                // Offset by one because row 0 is the post; for example, row 3 shows
                // comments.get(2).
                holder.bindViewComment(comments.get(position-1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Retry binding once after a failure
            try {
            // The retry uses the same post, the same comment and the same dispatch. A second
            // failure is only printed, and the row stays partly filled.
            if (position == 0){
                if (detailPosts.type == Timeline.BABBLE)
                    holder.bindViewBabble(detailPosts);
                else if (detailPosts.type == Timeline.EVENT) {
                    holder.bindViewEvent(detailPosts);
                } else if (detailPosts.type == Timeline.JOB_VACANCY) {
                    holder.bindViewVacancy(detailPosts);
                } else if (detailPosts.type == Timeline.UTTERANCE) {
                    holder.bindViewUtterance(detailPosts);
                }
            } else {
                holder.bindViewComment(comments.get(position-1));
            }
            } catch (Exception retryError) {
                retryError.printStackTrace();
            }

        }
    }

    /**
     * Maps a view type to its layout. The default, the comment layout, covers type 5 and any type
     * not listed.
     */
    int getItemView(int viewType) {
        int itemView = R.layout.list_comment;
        switch (viewType) {
            case Timeline.BABBLE:
                itemView = R.layout.card_view_babble_detail;
                break;
            case Timeline.EVENT:
                itemView = R.layout.card_view_event_detail;
                break;
            case Timeline.JOB_VACANCY:
                itemView = R.layout.card_view_vacancy_detail;
                break;
            case Timeline.UTTERANCE:
                itemView = R.layout.card_view_utterance_detail;
                break;
        }

        return itemView;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 takes its view type from the post, so only the post row can get one of the four
        // post layouts.
        if (position == 0) {
            return detailPosts.type;
        } else {
            // 5 marks a comment row. Holder's constructor uses the same 5 to run
            // initializeComment, so both places must change together.
            return 5;
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the post row. With no comments the list still has one row.
        return comments.size() + 1;
    }

    /**
     * One holder class serves every row kind. Fields are grouped by layout, and only the group for
     * the holder's view type is looked up, so the other groups stay null. Several fields, such as
     * ivProfileImage, ibReport and cvLink, are shared by more than one group and point at
     * whichever layout this holder inflated.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        //List Comment
        ImageView ivProfileImage;
        TextView tvUsername, tvUserFaculty, tvContent;
        ImageButton ibReport;
        Comment comment;

        //Babble Holder
        TextView tvPostUsername, tvPostType, tvDepartement, tvTime, tvLikes, tvComment, tvBabbleContent;
        ImageView ivReported, ivBabbleContent, ivLink;
        DetailPost detailPost;
        CardView cvLink;
        TextView tvTitleLink, tvDescLink;

        // Event Holder
        ImageView ivEvent;
        TextView tvEventTitle, tvEventDescription, tvEventLocation,
                tvEventStart, tvEventEnd, tvEventEndTitle, tvAdditional, tvAdditionalTitle;

        //Vacancy Holder
        ImageView ivVacancy;
        TextView tvVacancyTitle, tvVacancyLocation, tvVacancyDescription, tvVacancyIndustry, tvVacancySalary, tvVacancySalaryTitle, tvVacancyType;
        RatingBar rbRelevance;

        //Utterance Holder
        ImageView ivUtterance;
        TextView tvUtteranceDescription;

        /**
         * RecyclerView reuses a holder only for rows of the same view type, so the views found
         * here are the ones the later bind calls expect. A view type with no case leaves every
         * view field null.
         */
        public Holder(View itemView, int viewType) {
            super(itemView);

            switch (viewType) {
                case Timeline.BABBLE:
                    initializeBabble();
                    break;
                case Timeline.EVENT:
                    initializeEvent();
                    break;
                case Timeline.JOB_VACANCY:
                    initializeVacancy();
                    break;
                case Timeline.UTTERANCE:
                    initializeUtterance();
                    break;
                case 5:
                    initializeComment();
                    break;
            }
            // Taps on the row itself go to onClick, which does nothing. Child views with their own
            // listeners handle their own taps.
            itemView.setOnClickListener(this);
        }

        /**
         * The comment layout has no post header or link card, so only these five views are set.
         */
        public void initializeComment() {
            ivProfileImage = (ImageView) itemView.findViewById(R.id.ivProfileImage);
            tvUsername = (TextView) itemView.findViewById(R.id.tvUsername);
            tvUserFaculty = (TextView) itemView.findViewById(R.id.tvUserFaculty);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            ibReport = (ImageButton) itemView.findViewById(R.id.ibReport);
        }

        /**
         * The babble layout has the shared post header, a text body, a content image and the link
         * preview card.
         */
        public void initializeBabble() {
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
            cvLink = (CardView) itemView.findViewById(R.id.cvLink);
            ivLink = (ImageView) itemView.findViewById(R.id.ivLink);
            tvTitleLink = (TextView) itemView.findViewById(R.id.tvTitleLink);
            tvDescLink = (TextView) itemView.findViewById(R.id.tvDescLink);
        }

        /**
         * Looks up the same post header as the other post layouts, then the event details, the
         * optional remark pair and the link card.
         */
        public void initializeEvent() {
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
            cvLink = (CardView) itemView.findViewById(R.id.cvLink);
            ivLink = (ImageView) itemView.findViewById(R.id.ivLink);
            tvTitleLink = (TextView) itemView.findViewById(R.id.tvTitleLink);
            tvDescLink = (TextView) itemView.findViewById(R.id.tvDescLink);

        }

        /**
         * Looks up the post header, then the vacancy details, the salary pair, relevance stars,
         * job type and link card.
         */
        public void initializeVacancy() {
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
            cvLink = (CardView) itemView.findViewById(R.id.cvLink);
            ivLink = (ImageView) itemView.findViewById(R.id.ivLink);
            tvTitleLink = (TextView) itemView.findViewById(R.id.tvTitleLink);
            tvDescLink = (TextView) itemView.findViewById(R.id.tvDescLink);

        }

        /**
         * Looks up the post header, then the utterance image, the description text and the link
         * card.
         */
        public void initializeUtterance() {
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
            cvLink = (CardView) itemView.findViewById(R.id.cvLink);
            ivLink = (ImageView) itemView.findViewById(R.id.ivLink);
            tvTitleLink = (TextView) itemView.findViewById(R.id.tvTitleLink);
            tvDescLink = (TextView) itemView.findViewById(R.id.tvDescLink);
        }

        public void bindViewComment(Comment comment) {
            // Kept on the holder, but the click handlers below use the method parameter captured
            // by their lambdas.
            this.comment = comment;

            // The avatar setup has its own try, so a failure here is printed and the name, content
            // and menu steps still run.
            try {
                // Opens the author's profile, passing the author id as the "id" extra.
                ivProfileImage.setOnClickListener(v -> context.startActivity(new Intent(context, OtherProfileActivity.class).putExtra("id", comment.getAuthor().getId())));

                Glide.with(context)
                        .load(comment.getAuthor().getImage())
                        .placeholder(R.drawable.ic_img_default_profile)
                        .error(R.drawable.ic_img_default_profile)
                        .into(ivProfileImage);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvUsername.setText(comment.getAuthor().getName());
            tvUserFaculty.setText(comment.getAuthor().getMajor());

            try {
                // Content is stored URL-encoded and may carry HTML. It is decoded first ('+'
                // becomes a space and %XX runs become UTF-8 characters), then parsed so tags
                // render as styling. For example, "Hi+%3Cb%3Eall%3C%2Fb%3E" decodes to "Hi
                // <b>all</b>" and shows "all" in bold.
                tvContent.setText(Html.fromHtml(URLDecoder.decode(comment.getContent(), "UTF-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The menu button is shown only on comments written by the signed-in user, matched by
            // id. equals is called on the user's id, so that id must not be null.
            UserProfile user = Preferences.getUserProfile();
            if (user.getId().equals(comment.getAuthor().getId()))
                ibReport.setVisibility(View.VISIBLE);
            else
                ibReport.setVisibility(View.GONE);

            // Opens a cancelable list dialog with two items. Index 0 asks the activity to edit the
            // comment, and index 1 asks it to delete the comment.
            ibReport.setOnClickListener(v -> {
                CharSequence[] items = new CharSequence[]{"Sunting Komentar", "Hapus Komentar"};

                new AlertDialog.Builder(context)
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        // Passes getContent() as stored, still URL-encoded, not
                                        // the decoded text shown in the row.
                                        act.editComment(comment.getId(), comment.getContent());
                                        dialog.dismiss();
                                        break;
                                    case 1:
                                        act.deleteComment(comment.getId());
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        })
                        .setCancelable(true)
                        .show();
            });
        }

        /**
         * Fills the post header, counts, optional image and text, sets the like and report
         * handlers, and starts the link preview when meta_link is present.
         */
        public void bindViewBabble(final DetailPost detailPost) {
            this.detailPost = detailPost;
            // Opens the post author's profile, passing the author id as the "id" extra.
            ivProfileImage.setOnClickListener(v -> context.startActivity(new Intent(context, OtherProfileActivity.class).putExtra("id", detailPost.author.realmGet$id())));
            Glide.with(context)
                    .load(detailPost.author.realmGet$image())
                    .placeholder(R.drawable.ic_img_default_profile)
                    .error(R.drawable.ic_img_default_profile)
                    .into(ivProfileImage);
            tvPostUsername.setText(detailPost.author.realmGet$name());
            // The same four-way type label chain appears in every post bind method. For a babble
            // row only the first branch can match.
            if (detailPost.type == Timeline.BABBLE) {
                tvPostType.setText(context.getString(R.string.posting_babble));
            } else if (detailPost.type == Timeline.EVENT) {
                tvPostType.setText(context.getString(R.string.posting_event));
            } else if (detailPost.type == Timeline.JOB_VACANCY) {
                tvPostType.setText(context.getString(R.string.posting_vacancy));
            } else if (detailPost.type == Timeline.UTTERANCE) {
                tvPostType.setText(context.getString(R.string.posting_utterance));
            }
            tvDepartement.setText(detailPost.author.realmGet$major());
            tvTime.setText(detailPost.timestamp);
            // The plural string is used only above one, so 0 and 1 both use likes_single; for
            // example, like 3 gives likes_plural with 3. The comment count below follows the same
            // rule.
            if (detailPost.like > 1) {
                tvLikes.setText(context.getString(R.string.likes_plural, detailPost.like));
            } else
                tvLikes.setText(context.getString(R.string.likes_single, detailPost.like));

            if (detailPost.comment > 1) {
                tvComment.setText(context.getString(R.string.comments_plural, detailPost.comment));
            } else
                tvComment.setText(context.getString(R.string.comments_single, detailPost.comment));

            // With no image URL the image view is hidden. Otherwise Glide loads the image, showing
            // the placeholder until it arrives or if it fails.
            if (detailPost.image != null) {
                Glide.with(context).load(detailPost.image)
                        .placeholder(R.drawable.img_default_placeholder)
                        .error(R.drawable.img_default_placeholder)
                        .into(ivBabbleContent);
            } else {
                ivBabbleContent.setVisibility(View.GONE);
            }

            if (detailPost.reportable == 1) {
                ibReport.setVisibility(View.VISIBLE);
            }
            // Reset to GONE before the check so a holder bound again does not keep a reported mark
            // from earlier data.
            ivReported.setVisibility(View.GONE);
            if (detailPost.is_reported == 1) {
                ivReported.setVisibility(View.VISIBLE);
            }

            // Null or empty content hides the text view. Otherwise the text is URL-decoded and
            // shown as plain text, with no HTML parsing here.
            if (detailPost.content == null || detailPost.content.isEmpty()) {
                tvBabbleContent.setVisibility(View.GONE);
            } else
                try {
                    tvBabbleContent.setText(URLDecoder.decode(detailPost.content, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            // Calls the activity's likePost, then flips the local like state without waiting for a
            // result. notifyDataSetChanged rebinds every row, so the count and its singular or
            // plural text update. For example, is_liked 0 and like 1 become 1 and 2 (plural); a
            // second tap returns to 0 and 1.
            tvLikes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((DetailPostActivity) context).likePost(detailPost.post_id);
                    if (detailPost.is_liked == 0) {
                        detailPost.is_liked = 1;
                        detailPost.like++;
                        notifyDataSetChanged();
                    } else {
                        detailPost.is_liked = 0;
                        detailPost.like--;
                        notifyDataSetChanged();
                    }
                }
            });

            // Passes the author id, post_id, the post's id and its type to the activity's report
            // flow.
            ibReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((DetailPostActivity) context).showReport(detailPost.author.realmGet$id(), detailPost.post_id, detailPost.id, detailPost.type);
                }
            });
            // The card is shown before the crawl finishes. Only the first link found in meta_link
            // is previewed. An empty result from extractLinks throws on index 0, and the catch
            // then hides the card.
            if (detailPost.meta_link != null) {
                try {
                    cvLink.setVisibility(View.VISIBLE);
                    textCrawler.makePreview(new LinkPreviewCallback() {
                        @Override
                        public void onPre() {

                        }

                        @Override
                        public void onPos(SourceContent sourceContent, boolean isNull) {
                            // The card is filled only for a non-null result with a non-empty final
                            // URL.
                            if (!isNull) {
                                if (!sourceContent.getFinalUrl().equals("")) {
                                    cvLink.setVisibility(View.VISIBLE);
                                    // Tapping the card opens the in-app web view with the final
                                    // URL and the page title.
                                    cvLink.setOnClickListener(v -> {
                                        WebViewActivity_.intent(context)
                                                .url(sourceContent.getFinalUrl())
                                                .newsTitle(sourceContent.getTitle())
                                                .start();
                                    });
                                    // Takes the first image the crawler found. An empty image list
                                    // throws here and is caught, and the title and URL below are
                                    // still set.
                                    try {
                                        Glide.with(context)
                                                .load(sourceContent.getImages().get(0))
                                                .placeholder(R.drawable.ic_img_default_profile)
                                                .error(R.drawable.ic_img_default_profile)
                                                .dontAnimate()
                                                .into(ivLink);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    tvTitleLink.setText(sourceContent.getTitle());
                                    // The second text line shows the final URL, not a page
                                    // description.
                                    tvDescLink.setText(sourceContent.getFinalUrl());
                                }
                            }
                        }

                    }, PostTimelineAct.extractLinks(detailPost.meta_link)[0]);
                } catch (Exception e) {
                    cvLink.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                cvLink.setVisibility(View.GONE);
            }

        }

        /**
         * Same header, counts, like, report and link preview steps as bindViewBabble, plus the
         * event image, remark, title, description, location and formatted dates.
         */
        public void bindViewEvent(final DetailPost detailPost) {
            this.detailPost = detailPost;
            ivProfileImage.setOnClickListener(v -> context.startActivity(new Intent(context, OtherProfileActivity.class).putExtra("id", detailPost.author.realmGet$id())));
            Glide.with(context)
                    .load(detailPost.author.realmGet$image())
                    .placeholder(R.drawable.ic_img_default_profile)
                    .error(R.drawable.ic_img_default_profile)
                    .into(ivProfileImage);
            tvPostUsername.setText(detailPost.author.realmGet$name());
            if (detailPost.type == Timeline.BABBLE) {
                tvPostType.setText(context.getString(R.string.posting_babble));
            } else if (detailPost.type == Timeline.EVENT) {
                tvPostType.setText(context.getString(R.string.posting_event));
            } else if (detailPost.type == Timeline.JOB_VACANCY) {
                tvPostType.setText(context.getString(R.string.posting_vacancy));
            } else if (detailPost.type == Timeline.UTTERANCE) {
                tvPostType.setText(context.getString(R.string.posting_utterance));
            }
            tvDepartement.setText(detailPost.author.realmGet$major());
            tvTime.setText(detailPost.timestamp);
            if (detailPost.like > 1) {
                tvLikes.setText(context.getString(R.string.likes_plural, detailPost.like));
            } else
                tvLikes.setText(context.getString(R.string.likes_single, detailPost.like));

            if (detailPost.comment > 1) {
                tvComment.setText(context.getString(R.string.comments_plural, detailPost.comment));
            } else
                tvComment.setText(context.getString(R.string.comments_single, detailPost.comment));

            // With no image URL the event image view is hidden.
            if (detailPost.image != null) {
                Glide.with(context).load(detailPost.image)
                        .placeholder(R.drawable.img_default_placeholder)
                        .error(R.drawable.img_default_placeholder)
                        .into(ivEvent);
            } else {
                ivEvent.setVisibility(View.GONE);
            }

            // A null or empty remark hides both its title and its value. Otherwise the remark is
            // shown URL-decoded.
            if (detailPost.remark == null || detailPost.remark.isEmpty()) {
                tvAdditionalTitle.setVisibility(View.GONE);
                tvAdditional.setVisibility(View.GONE);
            } else
                try {
                    tvAdditional.setText(URLDecoder.decode(detailPost.remark, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            if (detailPost.reportable == 1) {
                ibReport.setVisibility(View.VISIBLE);
            }
            ivReported.setVisibility(View.GONE);
            if (detailPost.is_reported == 1) {
                ivReported.setVisibility(View.VISIBLE);
            }

            // The title is shown as given, without URL decoding.
            tvEventTitle.setText(detailPost.title);

            try {
                // Null content makes URLDecoder throw NullPointerException, which is caught by
                // onBindViewHolder rather than here.
                tvEventDescription.setText(URLDecoder.decode(detailPost.content, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            tvEventLocation.setText(detailPost.location);

            try {
                // Converts the start from the input form to the output form, dropping the time of
                // day. Start and end share one try, so a ParseException on the start also skips
                // the end handling.
                tvEventStart.setText(toSdf.format(fromSdf.parse(detailPost.event_start)));

                // With no finish value, both the end label and the end date are hidden.
                if (detailPost.event_finish != null) {
                    tvEventEnd.setText(toSdf.format(fromSdf.parse(detailPost.event_finish)));
                } else {
                    tvEventEndTitle.setVisibility(View.GONE);
                    tvEventEnd.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Same like toggle as in the babble row: activity call first, then in-place change and
            // a full rebind.
            tvLikes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((DetailPostActivity) context).likePost(detailPost.post_id);
                    if (detailPost.is_liked == 0) {
                        detailPost.is_liked = 1;
                        detailPost.like++;
                        notifyDataSetChanged();
                    } else {
                        detailPost.is_liked = 0;
                        detailPost.like--;
                        notifyDataSetChanged();
                    }
                }
            });

            // Same report arguments as in the babble row.
            ibReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((DetailPostActivity) context).showReport(detailPost.author.realmGet$id(), detailPost.post_id, detailPost.id, detailPost.type);
                }
            });

            // Same link preview flow as in the babble row: show the card, crawl the first
            // extracted link, and hide the card if setup throws.
            if (detailPost.meta_link != null) {
                try {
                    cvLink.setVisibility(View.VISIBLE);
                    textCrawler.makePreview(new LinkPreviewCallback() {
                        @Override
                        public void onPre() {

                        }

                        @Override
                        public void onPos(SourceContent sourceContent, boolean isNull) {
                            if (!isNull) {
                                // Leaves the card untouched when the crawler returns no final URL.
                                if (!sourceContent.getFinalUrl().equals("")) {
                                    cvLink.setVisibility(View.VISIBLE);
                                    cvLink.setOnClickListener(v -> {
                                        WebViewActivity_.intent(context)
                                                .url(sourceContent.getFinalUrl())
                                                .newsTitle(sourceContent.getTitle())
                                                .start();
                                    });
                                    try {
                                        Glide.with(context)
                                                .load(sourceContent.getImages().get(0))
                                                .placeholder(R.drawable.ic_img_default_profile)
                                                .error(R.drawable.ic_img_default_profile)
                                                .dontAnimate()
                                                .into(ivLink);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Title and final URL fill the two text lines of the card.
                                    tvTitleLink.setText(sourceContent.getTitle());
                                    tvDescLink.setText(sourceContent.getFinalUrl());
                                }
                            }
                        }

                    }, PostTimelineAct.extractLinks(detailPost.meta_link)[0]);
                } catch (Exception e) {
                    cvLink.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                cvLink.setVisibility(View.GONE);
            }

        }

        /**
         * Same header, counts, like, report and link preview steps as the other post rows, plus
         * vacancy details, salary range, relevance and job types.
         */
        public void bindViewVacancy(final DetailPost detailPost) {
            this.detailPost = detailPost;
            ivProfileImage.setOnClickListener(v -> context.startActivity(new Intent(context, OtherProfileActivity.class).putExtra("id", detailPost.author.realmGet$id())));
            Glide.with(context)
                    .load(detailPost.author.realmGet$image())
                    .placeholder(R.drawable.ic_img_default_profile)
                    .error(R.drawable.ic_img_default_profile)
                    .into(ivProfileImage);
            tvPostUsername.setText(detailPost.author.realmGet$name());
            if (detailPost.type == Timeline.BABBLE) {
                tvPostType.setText(context.getString(R.string.posting_babble));
            } else if (detailPost.type == Timeline.EVENT) {
                tvPostType.setText(context.getString(R.string.posting_event));
            } else if (detailPost.type == Timeline.JOB_VACANCY) {
                tvPostType.setText(context.getString(R.string.posting_vacancy));
            } else if (detailPost.type == Timeline.UTTERANCE) {
                tvPostType.setText(context.getString(R.string.posting_utterance));
            }
            tvDepartement.setText(detailPost.author.realmGet$major());
            tvTime.setText(detailPost.timestamp);
            if (detailPost.like > 1) {
                tvLikes.setText(context.getString(R.string.likes_plural, detailPost.like));
            } else
                tvLikes.setText(context.getString(R.string.likes_single, detailPost.like));

            if (detailPost.comment > 1) {
                tvComment.setText(context.getString(R.string.comments_plural, detailPost.comment));
            } else
                tvComment.setText(context.getString(R.string.comments_single, detailPost.comment));

            // With no image URL the vacancy image view is hidden.
            if (detailPost.image != null) {
                Glide.with(context)
                        .load(detailPost.image)
                        .placeholder(R.drawable.img_default_placeholder)
                        .error(R.drawable.img_default_placeholder)
                        .into(ivVacancy);
            } else {
                ivVacancy.setVisibility(View.GONE);
            }

            if (detailPost.reportable == 1) {
                ibReport.setVisibility(View.VISIBLE);
            }
            ivReported.setVisibility(View.GONE);
            if (detailPost.is_reported == 1) {
                ivReported.setVisibility(View.VISIBLE);
            }

            // Title, location and industry are shown as given. Only the description is
            // URL-decoded.
            tvVacancyTitle.setText(detailPost.title);

            try {
                // Null content throws inside URLDecoder and is caught by onBindViewHolder.
                tvVacancyDescription.setText(URLDecoder.decode(detailPost.content, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            tvVacancyLocation.setText(detailPost.location);
            tvVacancyIndustry.setText(detailPost.industry);

            // With both ends, both are formatted and joined with " - ". With only a start, the
            // start is shown alone. With no start, the salary title and value are hidden even if a
            // finish exists. A value Double.valueOf cannot read throws, and onBindViewHolder
            // catches it.
            if (detailPost.salary_start != null && detailPost.salary_finish != null) {
                tvVacancySalary.setText(Helper.formatPrice(Double.valueOf(detailPost.salary_start)) + " - " + Helper.formatPrice(Double.valueOf(detailPost.salary_finish)));
            } else if (detailPost.salary_start != null && detailPost.salary_finish == null) {
                tvVacancySalary.setText(Helper.formatPrice(Double.valueOf(detailPost.salary_start)));
            } else {
                tvVacancySalaryTitle.setVisibility(View.GONE);
                tvVacancySalary.setVisibility(View.GONE);
            }

            // The relevance value goes straight to the rating bar with no scaling.
            rbRelevance.setRating(detailPost.relevance);
            // One to three job types are joined with ", ", so ["A", "B"] shows "A, B". An empty
            // list or more than three leaves the text unchanged, and a null list throws before any
            // branch runs.
            if (detailPost.job_type.size() == 1) {
                tvVacancyType.setText(detailPost.job_type.get(0));
            } else if (detailPost.job_type.size() == 2) {
                tvVacancyType.setText(detailPost.job_type.get(0) + ", " + detailPost.job_type.get(1));
            } else if (detailPost.job_type.size() == 3) {
                tvVacancyType.setText(detailPost.job_type.get(0) + ", " + detailPost.job_type.get(1) + ", " + detailPost.job_type.get(2));
            }

            // Same like toggle as the other post rows.
            tvLikes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((DetailPostActivity) context).likePost(detailPost.post_id);
                    if (detailPost.is_liked == 0) {
                        detailPost.is_liked = 1;
                        detailPost.like++;
                        notifyDataSetChanged();
                    } else {
                        detailPost.is_liked = 0;
                        detailPost.like--;
                        notifyDataSetChanged();
                    }
                }
            });

            // Same report arguments as the other post rows.
            ibReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((DetailPostActivity) context).showReport(detailPost.author.realmGet$id(), detailPost.post_id, detailPost.id, detailPost.type);
                }
            });


            // Same link preview flow as the other post rows.
            if (detailPost.meta_link != null) {
                try {
                    cvLink.setVisibility(View.VISIBLE);
                    textCrawler.makePreview(new LinkPreviewCallback() {
                        @Override
                        public void onPre() {

                        }

                        @Override
                        public void onPos(SourceContent sourceContent, boolean isNull) {
                            if (!isNull) {
                                if (!sourceContent.getFinalUrl().equals("")) {
                                    cvLink.setVisibility(View.VISIBLE);
                                    cvLink.setOnClickListener(v -> {
                                        WebViewActivity_.intent(context)
                                                .url(sourceContent.getFinalUrl())
                                                .newsTitle(sourceContent.getTitle())
                                                .start();
                                    });
                                    try {
                                        Glide.with(context)
                                                .load(sourceContent.getImages().get(0))
                                                .placeholder(R.drawable.ic_img_default_profile)
                                                .error(R.drawable.ic_img_default_profile)
                                                .dontAnimate()
                                                .into(ivLink);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    tvTitleLink.setText(sourceContent.getTitle());
                                    tvDescLink.setText(sourceContent.getFinalUrl());
                                }
                            }
                        }

                    }, PostTimelineAct.extractLinks(detailPost.meta_link)[0]);
                } catch (Exception e) {
                    cvLink.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                cvLink.setVisibility(View.GONE);
            }
        }

        /**
         * Same header, counts, like, report and link preview steps as the other post rows. The
         * description adds tagged people after the content.
         */
        public void bindViewUtterance(final DetailPost detailPost) {
            this.detailPost = detailPost;
            ivProfileImage.setOnClickListener(v -> context.startActivity(new Intent(context, OtherProfileActivity.class).putExtra("id", detailPost.author.realmGet$id())));
            Glide.with(context)
                    .load(detailPost.author.realmGet$image())
                    .placeholder(R.drawable.ic_img_default_profile)
                    .error(R.drawable.ic_img_default_profile)
                    .into(ivProfileImage);
            tvPostUsername.setText(detailPost.author.realmGet$name());
            if (detailPost.type == Timeline.BABBLE) {
                tvPostType.setText(context.getString(R.string.posting_babble));
            } else if (detailPost.type == Timeline.EVENT) {
                tvPostType.setText(context.getString(R.string.posting_event));
            } else if (detailPost.type == Timeline.JOB_VACANCY) {
                tvPostType.setText(context.getString(R.string.posting_vacancy));
            } else if (detailPost.type == Timeline.UTTERANCE) {
                tvPostType.setText(context.getString(R.string.posting_utterance));
            }
            tvDepartement.setText(detailPost.author.realmGet$major());
            tvTime.setText(detailPost.timestamp);
            if (detailPost.like > 1) {
                tvLikes.setText(context.getString(R.string.likes_plural, detailPost.like));
            } else
                tvLikes.setText(context.getString(R.string.likes_single, detailPost.like));

            if (detailPost.comment > 1) {
                tvComment.setText(context.getString(R.string.comments_plural, detailPost.comment));
            } else
                tvComment.setText(context.getString(R.string.comments_single, detailPost.comment));

            if (detailPost.image != null) {
                Glide.with(context)
                        .load(detailPost.image)
                        .placeholder(R.drawable.img_default_placeholder)
                        .error(R.drawable.img_default_placeholder)
                        .into(ivUtterance);
            } else {
                ivUtterance.setVisibility(View.GONE);
            }

            if (detailPost.reportable == 1) {
                ibReport.setVisibility(View.VISIBLE);
            }
            ivReported.setVisibility(View.GONE);
            if (detailPost.is_reported == 1) {
                ivReported.setVisibility(View.VISIBLE);
            }

            // Collects the decoded content and the tag list as one HTML string.
            StringBuilder sBuilder = new StringBuilder();

            // With null content the description is hidden and the tags are skipped, even when tags
            // exist.
            if (detailPost.content != null) {
                try {
                    sBuilder.append(URLDecoder.decode(detailPost.content, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Appends the "with" string, then each tag's name in bold. tagSize counts the
                // names written so far so the last one gets no trailing comma. For example, tags
                // A, B, C give "<b>A</b>, <b>B</b>, <b>C</b>".
                if (detailPost.tags != null) {
                    sBuilder.append(context.getString(R.string.with));
                    int tagSize = 0;
                    for (Author tag : detailPost.tags) {
                        tagSize++;
                        if (tagSize != detailPost.tags.size()) {
                            sBuilder.append("<b>" + tag.realmGet$name() + "</b>, ");
                        } else {
                            sBuilder.append("<b>" + tag.realmGet$name() + "</b>");
                        }
                    }
                }

                // The whole string is parsed as HTML, so markup inside the decoded content is
                // rendered along with the bold tag names.
                tvUtteranceDescription.setText(Html.fromHtml(sBuilder.toString()));
            } else
                tvUtteranceDescription.setVisibility(View.GONE);

            // Same like toggle as the other post rows.
            tvLikes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((DetailPostActivity) context).likePost(detailPost.post_id);
                    if (detailPost.is_liked == 0) {
                        detailPost.is_liked = 1;
                        detailPost.like++;
                        notifyDataSetChanged();
                    } else {
                        detailPost.is_liked = 0;
                        detailPost.like--;
                        notifyDataSetChanged();
                    }
                }
            });

            // Same report arguments as the other post rows.
            ibReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((DetailPostActivity) context).showReport(detailPost.author.realmGet$id(), detailPost.post_id, detailPost.id, detailPost.type);
                }
            });


            // Same link preview flow as the other post rows, with one extra step before the crawl.
            if (detailPost.meta_link != null) {
                try {
                    cvLink.setVisibility(View.VISIBLE);
                    // Sets a do-nothing click handler first, so a tap before the preview arrives
                    // has no effect. onPos replaces it once a final URL is known.
                    cvLink.setOnClickListener(v -> {
                    });

                    textCrawler.makePreview(new LinkPreviewCallback() {
                        @Override
                        public void onPre() {

                        }

                        @Override
                        public void onPos(SourceContent sourceContent, boolean isNull) {
                            if (!isNull) {
                                // Leaves the card as it is when the crawler returns no final URL.
                                if (!sourceContent.getFinalUrl().equals("")) {
                                    cvLink.setVisibility(View.VISIBLE);
                                    cvLink.setOnClickListener(v -> {
                                        WebViewActivity_.intent(context)
                                                .url(sourceContent.getFinalUrl())
                                                .newsTitle(sourceContent.getTitle())
                                                .start();
                                    });
                                    try {
                                        Glide.with(context)
                                                .load(sourceContent.getImages().get(0))
                                                .placeholder(R.drawable.ic_img_default_profile)
                                                .error(R.drawable.ic_img_default_profile)
                                                .dontAnimate()
                                                .into(ivLink);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    tvTitleLink.setText(sourceContent.getTitle());
                                    tvDescLink.setText(sourceContent.getFinalUrl());
                                }
                            }
                        }

                    }, PostTimelineAct.extractLinks(detailPost.meta_link)[0]);
                } catch (Exception e) {
                    cvLink.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                cvLink.setVisibility(View.GONE);
            }
        }

        /**
         * Registered on the row itself in the constructor. Its body is empty, so tapping the row
         * outside child views does nothing.
         */
        @Override
        public void onClick(View v) {
        }
    }
}
