/*
 * Builds the rows of one scrolling feed: a header for starting new posts, an optional list of
 * votings, nested lists of events, lokers and hot news, and one card for each timeline post. Each
 * adapter position maps either to one of these fixed rows or, through timelineIndex, to an entry
 * of the timelines list. getItemViewType picks the layout, onCreateViewHolder makes a Holder that
 * looks up the view ids of that layout, and onBindViewHolder sends the row to the matching Holder
 * bind method. The binds share the adapter's context, link crawler, date formats and lists. Likes
 * and reports go to MainActivity, and taps open detail, posting or web view screens.
 */
package com.bi.cozer.upn.ui.connection;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.parcelable.Timeline;
import com.bi.cozer.upn.model.realm.Author;
import com.bi.cozer.upn.model.realm.WeeklyHotnews;
import com.bi.cozer.upn.model.response.event.Event;
import com.bi.cozer.upn.model.response.loker.Loker;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.model.response.voting.Voting;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.ui.connection.post.PostTimelineAct;
import com.bi.cozer.upn.ui.event.EventAdapter;
import com.bi.cozer.upn.ui.event.detail.DetailEventIdAct;
import com.bi.cozer.upn.ui.event.post.PostEventAct;
import com.bi.cozer.upn.ui.loker.LokerAdapter;
import com.bi.cozer.upn.ui.loker.detail.DetailLokerAct;
import com.bi.cozer.upn.ui.loker.post.PostLokerActivity;
import com.bi.cozer.upn.ui.main.MainActivity;
import com.bi.cozer.upn.ui.post.detail.DetailPostActivity_;
import com.bi.cozer.upn.ui.webview.WebViewActivity_;
import com.bi.cozer.upn.util.Helper;
import com.bi.cozer.upn.util.Utils;
import com.bumptech.glide.Glide;
import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;
import com.leocardz.link.preview.library.TextCrawler;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * One RecyclerView feed mixing a post-status header, an optional voting list, nested event, loker
 * and hot-news sections, and timeline posts. Timeline rows are offset by additionalItem and by the
 * section rows above them.
 */
public class ConnectionAdapter extends RecyclerView.Adapter<ConnectionAdapter.Holder> {
    /**
     * Post binds cast the context to AppCompatActivity to show DialogUser, and the like and report
     * handlers cast it to MainActivity. Binding a post row with any other context throws
     * ClassCastException, and so does tapping like or report when the context is not a
     * MainActivity.
     */
    Context context;
    /**
     * One crawler serves the link previews of every holder. Each post bind that has a meta_link
     * starts its own makePreview call, and the callback checks whether the result still belongs to
     * the holder.
     */
    TextCrawler textCrawler;
    /**
     * fromSdf parses the event_start and event_finish strings, which must match the year-month-day
     * hour:minute:second pattern. toSdf writes them back as weekday name, two-digit day, full
     * month name and four-digit year, with no time, in the device's default locale. Both instances
     * are shared by every holder.
     */
    SimpleDateFormat fromSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat toSdf = new SimpleDateFormat("EEEE, dd MMMM yyyy");
    /**
     * The constructor replaces these empty defaults with the caller's own list objects. A null
     * argument therefore leaves the field null, and hotnews, events and lokers are null-checked
     * before their sections are placed.
     */
    ArrayList<Timeline> timelines = new ArrayList<>();
    ArrayList<WeeklyHotnews> hotnews = new ArrayList<>();
    List<Voting> votings = new ArrayList<>();
    private List<Event> events = new ArrayList<>();
    private List<Loker> lokers = new ArrayList<>();
    /**
     * The number of fixed rows before the first timeline entry: 2 when the voting row is present
     * (header and voting), 1 for the header alone. getItemCount adds it and timelineIndex
     * subtracts it.
     */
    private int additionalItem = 0;
    private static final int MAX_JOB_TYPE_SIZE = 3;

    /**
     * Only the list references are stored. Items the caller later adds or removes show after the
     * adapter is notified. additionalItem is worked out once, here, so a voting list that later
     * fills or empties does not move the timeline offset until a new adapter is made.
     */
    public ConnectionAdapter(Context context, List<Voting> votings, ArrayList<Timeline> timelines, ArrayList<WeeklyHotnews> hotnews, List<Event> events, List<Loker> lokers) {
        this.context = context;
        this.timelines = timelines;
        this.hotnews = hotnews;
        this.votings = votings;
        this.events = events;
        this.lokers = lokers;
        this.textCrawler = new TextCrawler();

        // Example: with three votings, additionalItem is 2 and the first timeline entry sits at
        // position 2. With an empty voting list it is 1 and the first entry sits at position 1.
        if (votings != null && votings.size() > 0) {
            additionalItem = 2;
        } else if (votings.size() == 0) {
            additionalItem = 1;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so the layout's root gets layout params that match the list.
        View v = LayoutInflater.from(parent.getContext()).inflate(getItemView(viewType), parent, false);
        // The view type is passed on so the Holder looks up only the ids its layout has. The bind
        // method that onBindViewHolder later picks for the same position must use only those
        // views.
        return new Holder(v, viewType);
    }

    /**
     * Maps a view type to a layout resource. The hot news, latest event and latest loker types
     * share the layout with a nested list and a title. Any type not listed here falls back to the
     * babble card.
     */
    int getItemView(int item) {
        switch (item) {
            case Timeline.HOT_NEWS:
                return R.layout.recyclerview_weekly_hotnews;
            case Timeline.EVENT:
                return R.layout.card_view_event;
            case Timeline.UTTERANCE:
                return R.layout.card_view_utterance;
            case Timeline.JOB_VACANCY:
                return R.layout.card_view_vacancy;
            case Timeline.BABBLE:
                return R.layout.card_view_babble;
            case Timeline.POST_STATUS:
                return R.layout.layout_post_timeline;
            case Timeline.VOTING:
                return R.layout.recyclerview_voting;
            case Timeline.LATEST_EVENT:
                return R.layout.recyclerview_weekly_hotnews;
            case Timeline.LATEST_LOKER:
                return R.layout.recyclerview_weekly_hotnews;
            default:
                return R.layout.card_view_babble;
        }
    }

    /**
     * Position 0 is the post-status header (view type 5). Position 1 is the voting list when
     * votings is non-empty. Every other row reads timelines at timelineIndex(position). The
     * event, loker and hot-news sections sit at fixed positions and all reuse view type 0, the
     * layout with a nested list and a title. The branch order and conditions here must stay
     * identical to onBindViewHolder, or a row is bound against a layout whose views were never
     * looked up.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return Timeline.POST_STATUS;
        } else if (votings != null && votings.size() > 0 && position == 1) {
            return Timeline.VOTING;
        } else if (isSectionRow(position)) {
            return 0;
        } else {
            // The entry's own type picks its card. An index past the end of timelines throws
            // IndexOutOfBoundsException, so getItemCount must never report more rows than the list
            // can fill.
            return timelines.get(timelineIndex(position)).type;
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Checks run in a fixed order: header, voting, then the event, loker and hot-news
        // sections, and last the timeline entry by type. Timeline types other than the four
        // handled here are bound as babble cards.
        if (position == 0) {
            holder.bindViewUserProfile();
        } else if (votings != null && votings.size() > 0 && position == 1) {
            holder.bindViewVoting(votings);
        } else if (events != null && events.size() > 0 && position == (votings.size() > 0 ? 7 : 6)) {
            holder.bindEvents(events);
        } else if (lokers != null && lokers.size() > 0 && position == (votings.size() > 0 ? events.size() > 0 ? 13 : 12 : events.size() > 0 ? 12 : 11)) {
            holder.bindLokers(lokers);
        } else if (hotnews != null && hotnews.size() > 0 && position == (votings.size() > 0 ? events.size() > 0 ? 18 + (lokers.size() > 0 ? 1 : 0) : 17 + (lokers.size() > 0 ? 1 : 0) : events.size() > 0 ? 17 + (lokers.size() > 0 ? 1 : 0) :16 + (lokers.size() > 0 ? 1 : 0))) {
            holder.bindViewWeeklyHotnews(hotnews);
        } else if (timelines.get(timelineIndex(position)).type == Timeline.BABBLE) {
            holder.bindBabble(timelines.get(timelineIndex(position)));
        } else if (timelines.get(timelineIndex(position)).type == Timeline.EVENT) {
            holder.bindViewEvent(timelines.get(timelineIndex(position)));
        } else if (timelines.get(timelineIndex(position)).type == Timeline.JOB_VACANCY) {
            holder.bindViewVacancy(timelines.get(timelineIndex(position)));
        } else if (timelines.get(timelineIndex(position)).type == Timeline.UTTERANCE) {
            holder.bindViewUtterance(timelines.get(timelineIndex(position)));
        } else {
            holder.bindBabble(timelines.get(timelineIndex(position)));
        }
    }

    @Override
    public int getItemCount() {
        // The event, loker and hot-news rows are added where the timeline reaches their
        // positions, and push the timeline rows below them down one.
        int count = timelines.size() + additionalItem;
        // The loop bound is count itself, so when a section row raises count, the loop also
        // examines the new last row. Example: with votings and events present and six timeline
        // entries, count starts at 8. Row 7 is the event section, so count becomes 9 and the sixth
        // entry moves to position 8. With five entries, count is 7 and row 7 is never reached, so
        // the section only appears when an entry follows it.
        for (int row = 0; row < count; row++) {
            if (isSectionRow(row)) count++;
        }
        return count;
    }

    /**
     * Whether the row at position is the event, loker or hot-news section, by the same conditions
     * as onBindViewHolder.
     */
    private boolean isSectionRow(int position) {
        // The positions are recomputed from the current list sizes on every call. Changing
        // votings, events, lokers or hotnews without notifying the adapter shifts rows under
        // RecyclerView.
        return events != null && events.size() > 0 && position == (votings.size() > 0 ? 7 : 6)
                || lokers != null && lokers.size() > 0 && position == (votings.size() > 0 ? events.size() > 0 ? 13 : 12 : events.size() > 0 ? 12 : 11)
                || hotnews != null && hotnews.size() > 0 && position == (votings.size() > 0 ? events.size() > 0 ? 18 + (lokers.size() > 0 ? 1 : 0) : 17 + (lokers.size() > 0 ? 1 : 0) : events.size() > 0 ? 17 + (lokers.size() > 0 ? 1 : 0) :16 + (lokers.size() > 0 ? 1 : 0));
    }

    /**
     * The index into timelines of the timeline row at position: the header and voting rows and the
     * section rows above it are left out.
     */
    private int timelineIndex(int position) {
        // Example: with votings and events present, position 8 gives 8 − 2 = 6, and row 7 is a
        // section, so the index is 5, the sixth entry. With lokers present too, position 14 gives
        // 14 − 2 = 12, minus rows 7 and 13, which is 10.
        int index = position - additionalItem;
        for (int row = 0; row < position; row++) {
            if (isSectionRow(row)) index--;
        }
        return index;
    }

    /**
     * One holder class serves every row kind. The constructor fills only the view fields that the
     * row's layout has, and the rest stay null. The whole card's tap goes to onClick, which this
     * class provides as the listener.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvPostUsername, tvPostType, tvDepartement, tvTime, tvLikes, tvComment, tvBabbleContent, tvTitleLink, tvDescLink;
        TextView tvEventTitle, tvEventDescription, tvEventLocation, tvEventStart, tvEventEndTitle, tvEventEnd, tvAdditionalTitle, tvAdditional;
        TextView tvVacancyTitle, tvVacancyDescription, tvVacancyLocation, tvVacancyIndustry, tvVacancySalary, tvVacancyType, tvVacancySalaryTitle;
        TextView tvUtteranceDescription, tvProfile, tvTitleSubAdapter;
        RatingBar rbRelevance;
        ImageButton ibReport;
        ImageView ivReported, ivLike, ivLink, ivVerification, ivProfileImage, ivEvent, ivVacancy, ivUtterance, ivBabbleContent, ivPlay;
        CircleImageView ivProfile;
        LinearLayout linUser, llPostFoto, llPostEvent, llPostLoker;
        RecyclerView rvItem;
        CardView cvPost, cvLink;
        RelativeLayout rlImageTimeline;
        /**
         * The post last bound to this holder. The link-preview callback compares it by identity to
         * drop stale results, and onClick reads its id, title and type when it opens the post
         * detail.
         */
        Timeline timeline;
        /**
         * The lists last bound to this holder. They are only assigned here and read nowhere else
         * in this class.
         */
        ArrayList<WeeklyHotnews> hotnews;
        List<Voting> votings;

        /**
         * The view type sent from onCreateViewHolder picks which views to look up. A type that
         * matches no case looks up nothing and leaves every view field null.
         */
        public Holder(View itemView, int viewType) {
            super(itemView);

            switch (viewType) {
                case Timeline.HOT_NEWS:
                    initializeHotews();
                    break;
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
                case Timeline.POST_STATUS:
                    initializePostStatus();
                    break;
                case Timeline.VOTING:
                    initializeVoting();
                    break;
                case Timeline.LATEST_EVENT:
                    initializeHotews();
                    break;
                case Timeline.LATEST_LOKER:
                    initializeHotews();
                    break;
            }
        }

        /**
         * Shared by the hot news, latest event and latest loker layouts. bindEvents, bindLokers
         * and bindViewWeeklyHotnews need exactly these two views, the nested list and its title.
         */
        public void initializeHotews() {
            rvItem = (RecyclerView) itemView.findViewById(R.id.rvItem);
            tvTitleSubAdapter = (TextView) itemView.findViewById(R.id.tvTitleSubAdapter);
        }

        /**
         * The voting layout has a nested list and no title view, so bindViewVoting sets no title.
         */
        public void initializeVoting() {
            rvItem = (RecyclerView) itemView.findViewById(R.id.rvItem);
        }

        /**
         * Views of the header row: the user's photo and prompt, and the four tap targets that open
         * posting screens.
         */
        public void initializePostStatus() {
            ivProfile = (CircleImageView) itemView.findViewById(R.id.ivProfile);
            cvPost = (CardView) itemView.findViewById(R.id.cvPost);
            tvProfile = (TextView) itemView.findViewById(R.id.tvProfile);
            llPostFoto = (LinearLayout) itemView.findViewById(R.id.llPostFoto);
            llPostEvent = (LinearLayout) itemView.findViewById(R.id.llPostEvent);
            llPostLoker = (LinearLayout) itemView.findViewById(R.id.llPostLoker);
        }

        /**
         * Looks up the header, like, comment, report, media and link-preview views shared by all
         * post cards, plus the babble card's own text and image.
         */
        public void initializeBabble() {
            ivVerification = (ImageView) itemView.findViewById(R.id.ivVerification);
            linUser = (LinearLayout) itemView.findViewById(R.id.linUser);
            ivProfileImage = (ImageView) itemView.findViewById(R.id.ivProfileImage);
            tvPostUsername = (TextView) itemView.findViewById(R.id.tvPostUsername);
            tvPostType = (TextView) itemView.findViewById(R.id.tvPostType);
            tvDepartement = (TextView) itemView.findViewById(R.id.tvDepartement);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvLikes = (TextView) itemView.findViewById(R.id.tvLikes);
            tvComment = (TextView) itemView.findViewById(R.id.tvComment);
            ibReport = (ImageButton) itemView.findViewById(R.id.ibReport);
            ivReported = (ImageView) itemView.findViewById(R.id.ivReported);
            ivLike = (ImageView) itemView.findViewById(R.id.ivLike);
            tvBabbleContent = (TextView) itemView.findViewById(R.id.tvBabbleContent);
            ivBabbleContent = (ImageView) itemView.findViewById(R.id.ivBabbleContent);
            cvLink = (CardView) itemView.findViewById(R.id.cvLink);
            ivLink = (ImageView) itemView.findViewById(R.id.ivLink);
            tvTitleLink = (TextView) itemView.findViewById(R.id.tvTitleLink);
            tvDescLink = (TextView) itemView.findViewById(R.id.tvDescLink);
            rlImageTimeline = (RelativeLayout) itemView.findViewById(R.id.rlImageTimeline);
            ivPlay = (ImageView) itemView.findViewById(R.id.ivPlay);
        }

        /**
         * Looks up the views shared by all post cards, plus the event card's title, description,
         * location, start and end dates, and remark views.
         */
        public void initializeEvent() {
            ivVerification = (ImageView) itemView.findViewById(R.id.ivVerification);
            linUser = (LinearLayout) itemView.findViewById(R.id.linUser);
            ivProfileImage = (ImageView) itemView.findViewById(R.id.ivProfileImage);
            tvPostUsername = (TextView) itemView.findViewById(R.id.tvPostUsername);
            tvPostType = (TextView) itemView.findViewById(R.id.tvPostType);
            tvDepartement = (TextView) itemView.findViewById(R.id.tvDepartement);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvLikes = (TextView) itemView.findViewById(R.id.tvLikes);
            tvComment = (TextView) itemView.findViewById(R.id.tvComment);
            ibReport = (ImageButton) itemView.findViewById(R.id.ibReport);
            ivReported = (ImageView) itemView.findViewById(R.id.ivReported);
            ivLike = (ImageView) itemView.findViewById(R.id.ivLike);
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
            rlImageTimeline = (RelativeLayout) itemView.findViewById(R.id.rlImageTimeline);
            ivPlay = (ImageView) itemView.findViewById(R.id.ivPlay);
        }

        /**
         * Looks up the views shared by all post cards, plus the vacancy card's title, description,
         * location, industry, salary, job type and relevance rating views.
         */
        public void initializeVacancy() {
            ivVerification = (ImageView) itemView.findViewById(R.id.ivVerification);
            linUser = (LinearLayout) itemView.findViewById(R.id.linUser);
            ivProfileImage = (ImageView) itemView.findViewById(R.id.ivProfileImage);
            tvPostUsername = (TextView) itemView.findViewById(R.id.tvPostUsername);
            tvPostType = (TextView) itemView.findViewById(R.id.tvPostType);
            tvDepartement = (TextView) itemView.findViewById(R.id.tvDepartement);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvLikes = (TextView) itemView.findViewById(R.id.tvLikes);
            tvComment = (TextView) itemView.findViewById(R.id.tvComment);
            ibReport = (ImageButton) itemView.findViewById(R.id.ibReport);
            ivReported = (ImageView) itemView.findViewById(R.id.ivReported);
            ivLike = (ImageView) itemView.findViewById(R.id.ivLike);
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
            rlImageTimeline = (RelativeLayout) itemView.findViewById(R.id.rlImageTimeline);
            ivPlay = (ImageView) itemView.findViewById(R.id.ivPlay);
        }

        /**
         * Looks up the views shared by all post cards, plus the utterance card's image and
         * description.
         */
        public void initializeUtterance() {
            ivVerification = (ImageView) itemView.findViewById(R.id.ivVerification);
            linUser = (LinearLayout) itemView.findViewById(R.id.linUser);
            ivProfileImage = (ImageView) itemView.findViewById(R.id.ivProfileImage);
            tvPostUsername = (TextView) itemView.findViewById(R.id.tvPostUsername);
            tvPostType = (TextView) itemView.findViewById(R.id.tvPostType);
            tvDepartement = (TextView) itemView.findViewById(R.id.tvDepartement);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvLikes = (TextView) itemView.findViewById(R.id.tvLikes);
            tvComment = (TextView) itemView.findViewById(R.id.tvComment);
            ibReport = (ImageButton) itemView.findViewById(R.id.ibReport);
            ivReported = (ImageView) itemView.findViewById(R.id.ivReported);
            ivLike = (ImageView) itemView.findViewById(R.id.ivLike);
            ivUtterance = (ImageView) itemView.findViewById(R.id.ivUtterance);
            tvUtteranceDescription = (TextView) itemView.findViewById(R.id.tvUtteranceDescription);
            cvLink = (CardView) itemView.findViewById(R.id.cvLink);
            ivLink = (ImageView) itemView.findViewById(R.id.ivLink);
            tvTitleLink = (TextView) itemView.findViewById(R.id.tvTitleLink);
            tvDescLink = (TextView) itemView.findViewById(R.id.tvDescLink);
            rlImageTimeline = (RelativeLayout) itemView.findViewById(R.id.rlImageTimeline);
            ivPlay = (ImageView) itemView.findViewById(R.id.ivPlay);
        }

        /**
         * Reads the stored profile on every bind, so a changed name or photo shows the next time
         * the header is bound. The same default drawable shows while the photo loads and when it
         * fails.
         */
        public void bindViewUserProfile(){
            UserProfile userProfile = Preferences.getUserProfile();
            Glide.with(context).load(userProfile.getImage()).placeholder(R.drawable.ic_img_default_profile).error(R.drawable.ic_img_default_profile).into(ivProfile);
            tvProfile.setText(userProfile.getName() + ", bagikan sesuatu kepada teman...");
            // cvPost and llPostFoto both open PostTimelineAct with no extras. The loker and event
            // targets open their own posting screens.
            cvPost.setOnClickListener(v -> context.startActivity(new Intent(context, PostTimelineAct.class)));
            llPostFoto.setOnClickListener(v -> context.startActivity(new Intent(context, PostTimelineAct.class)));
            llPostLoker.setOnClickListener(v -> context.startActivity(new Intent(context, PostLokerActivity.class)));
            llPostEvent.setOnClickListener(v -> context.startActivity(new Intent(context, PostEventAct.class)));
        }

        /**
         * A new AdapterVotingConnection is made on every bind. The nested list's layout manager
         * reports that it cannot scroll vertically, so vertical drags scroll the outer feed
         * instead.
         */
        public void bindViewVoting(List<Voting> votings) {
            this.votings = votings;
            AdapterVotingConnection adapterVoting = new AdapterVotingConnection(context, votings);
            // setHasFixedSize(true) tells RecyclerView that changes in the nested adapter's
            // contents do not change the nested list's own size.
            rvItem.setHasFixedSize(true);
            rvItem.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rvItem.setAdapter(adapterVoting);
        }

        /**
         * Same nested-list setup as bindViewVoting, over the hot-news list, with the section title
         * set.
         */
        public void bindViewWeeklyHotnews(ArrayList<WeeklyHotnews> hotnews) {
            this.hotnews = hotnews;
            WeeklyHotnewsAdapter adapterHotnews = new WeeklyHotnewsAdapter(context, hotnews);
            rvItem.setHasFixedSize(true);
            rvItem.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rvItem.setAdapter(adapterHotnews);
            tvTitleSubAdapter.setText("Hot News");
        }

        /**
         * Same nested-list setup, filled by EventAdapter, with the section's fixed title.
         */
        public void bindEvents(List<Event> events) {
            EventAdapter eventAdapter = new EventAdapter(context, events);
            rvItem.setHasFixedSize(true);
            rvItem.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rvItem.setAdapter(eventAdapter);
            tvTitleSubAdapter.setText("Event Terdekat");
        }

        /**
         * Same nested-list setup, filled by LokerAdapter, with the section's fixed title.
         */
        public void bindLokers(List<Loker> lokers) {
            LokerAdapter lokerAdapter = new LokerAdapter(context, lokers);
            rvItem.setHasFixedSize(true);
            rvItem.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rvItem.setAdapter(lokerAdapter);
            tvTitleSubAdapter.setText("Loker & Magang");
        }

        /**
         * Holders are reused, so this bind sets every view a previous post may have changed. The
         * order is author header, like state, counts, media, report markers, text, listeners, and
         * last the link preview, which finishes later in a callback.
         */
        public void bindBabble(final Timeline timeline) {
            this.timeline = timeline;
            Glide.with(context).
                    load(timeline.author.realmGet$image()).
                    placeholder(R.drawable.ic_img_default_profile).
                    error(R.drawable.ic_img_default_profile).
                    into(ivProfileImage);
            // The cast is needed for the support fragment manager that shows DialogUser when the
            // author row is tapped.
            AppCompatActivity activity = (AppCompatActivity) context;

            // The verification badge first follows the major: it shows when the major equals
            // "Official", ignoring case. A non-null isVerified then decides instead. Example: an
            // "Official" author with isVerified 0 ends with the badge hidden.
            ivVerification.setVisibility(timeline.author.realmGet$major().equalsIgnoreCase("Official") ? View.VISIBLE : View.GONE);
            if ((timeline.author.realmGet$isVerified()) != null)
                ivVerification.setVisibility((timeline.author.realmGet$isVerified() == 1) ? View.VISIBLE : View.GONE);

            linUser.setOnClickListener(v -> {
                DialogUser.newInstance(timeline).show(activity.getSupportFragmentManager(), "Dialog");
            });

            tvPostUsername.setText(timeline.author.realmGet$name());
            if (timeline.type == Timeline.BABBLE) {
                tvPostType.setText(context.getString(R.string.posting_babble));
            } else if (timeline.type == Timeline.EVENT) {
                tvPostType.setText(context.getString(R.string.posting_event));
            } else if (timeline.type == Timeline.JOB_VACANCY) {
                tvPostType.setText(context.getString(R.string.posting_vacancy));
            } else if (timeline.type == Timeline.UTTERANCE) {
                tvPostType.setText(context.getString(R.string.posting_utterance));
            }
            // A one-element array is used because the like lambda can only capture effectively
            // final locals, and it must flip this flag on every tap. Each bind builds a new array
            // from the post's is_liked.
            final boolean[] isLiked = {false};
            if (timeline.is_liked == 1) {
                isLiked[0] = true;
                ivLike.setImageResource(R.drawable.ic_activity_liked);
            } else {
                isLiked[0] = false;
                ivLike.setImageResource(R.drawable.ic_activity_like);
            }

            // Changes the Timeline's like and is_liked, so a later bind shows the same state, and this
            // row's icon and like text from them; both states use the plural string.
            ivLike.setOnClickListener(v -> {
                isLiked[0] = !isLiked[0];
                ((MainActivity) context).likePost(timeline.post_id);
                // Example: a post with 4 likes that the user has not liked goes to 5 with is_liked
                // 1 after one tap, and back to 4 with is_liked 0 after a second tap. likePost is
                // called before the local count changes.
                timeline.like += isLiked[0] ? 1 : -1;
                timeline.is_liked = isLiked[0] ? 1 : 0;
                tvLikes.setText(context.getString(R.string.likes_plural, timeline.like));
                if (isLiked[0]) {
                    ivLike.setImageResource(R.drawable.ic_activity_liked);
                } else {
                    ivLike.setImageResource(R.drawable.ic_activity_like);
                }
            });

            // When generation is 0 only the major is shown, followed by a space. Otherwise the
            // number is appended, for example the major, a space, and 15.
            tvDepartement.setText(timeline.author.realmGet$major() + " " +
                    (timeline.author.realmGet$generation() == 0 ? "" : timeline.author.realmGet$generation()));
            tvTime.setText(timeline.timestamp);
            // The singular string is used for 0 and 1, the plural above 1. The same rule applies
            // to the comment count below.
            if (timeline.like > 1) {
                tvLikes.setText(context.getString(R.string.likes_plural, timeline.like));
            } else {
                tvLikes.setText(context.getString(R.string.likes_single, timeline.like));
            }
            if (timeline.comment > 1) {
                tvComment.setText(context.getString(R.string.comments_plural, timeline.comment));
            } else {
                tvComment.setText(context.getString(R.string.comments_single, timeline.comment));
            }

            // The image and play icon are hidden first so that a reused holder does not keep the
            // previous post's media.
            ivBabbleContent.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            // A non-empty video_url takes priority: its thumbnail URL comes from
            // Utils.getYoutubeThumbnail and the play icon is shown. An empty video_url, or a null
            // one, falls back to image. Any exception on the video path is printed, and the views
            // already made visible stay visible.
            if (timeline.video_url != null) {
                if (!timeline.video_url.isEmpty()) {
                    try {
                        rlImageTimeline.setVisibility(View.VISIBLE);
                        ivPlay.setVisibility(View.VISIBLE);
                        ivBabbleContent.setVisibility(View.VISIBLE);
                        Glide.with(context).load(Utils.getYoutubeThumbnail(timeline.video_url)).placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).into(ivBabbleContent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (timeline.image != null) {
                    rlImageTimeline.setVisibility(View.VISIBLE);
                    ivBabbleContent.setVisibility(View.VISIBLE);
                    Glide.with(context).load(timeline.image).placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).into(ivBabbleContent);
                }
            } else if (timeline.image != null) {
                rlImageTimeline.setVisibility(View.VISIBLE);
                ivBabbleContent.setVisibility(View.VISIBLE);
                Glide.with(context).load(timeline.image).placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).into(ivBabbleContent);
            }


            ibReport.setVisibility(View.VISIBLE);
            if (timeline.reportable == 1)
                ibReport.setVisibility(View.VISIBLE);
            // The reported marker is hidden first and shown only when is_reported is 1.
            ivReported.setVisibility(View.GONE);
            if (timeline.is_reported == 1)
                ivReported.setVisibility(View.VISIBLE);
            tvBabbleContent.setVisibility(View.GONE);
            // Text shows only when content is non-empty, after URL decoding as UTF-8. Decoding
            // turns "+" into a space and "%0A" into a newline. A malformed escape, such as a lone
            // "%", makes URLDecoder throw IllegalArgumentException, which this catch does not
            // handle.
            if (timeline.content != null && !timeline.content.isEmpty()) {
                tvBabbleContent.setVisibility(View.VISIBLE);
                try {
                    tvBabbleContent.setText(URLDecoder.decode(timeline.content, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // This handler toggles from the post's is_liked field rather than the isLiked array.
            // notifyDataSetChanged then rebinds the visible rows, and that rebuilds the array and
            // the count text from the new values.
            tvLikes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) context).likePost(timeline.post_id);
                    if (timeline.is_liked == 0) {
                        timeline.is_liked = 1;
                        timeline.like += 1;
                        notifyDataSetChanged();
                    } else {
                        timeline.is_liked = 0;
                        timeline.like -= 1;
                        notifyDataSetChanged();
                    }
                }
            });

            // The position passed to showReport is timelineIndex of the adapter position, which
            // is the index into timelines for this row.
            ibReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) context).showReport(timeline.author.realmGet$id(), timeline.post_id, timelineIndex(getAdapterPosition()), timeline.id, timeline.type);
                }
            });

            // Taps anywhere else on the card go to Holder.onClick, which picks the detail screen
            // by type.
            itemView.setOnClickListener(this);

            // A preview is attempted only when meta_link is set. Only the first link from
            // PostTimelineAct.extractLinks is crawled. If the returned array is empty, indexing
            // [0] throws ArrayIndexOutOfBoundsException, and the catch below hides the card.
            if (timeline.meta_link != null) {
                try {
                    // The card is shown as soon as a crawl starts. Its image, title and URL are
                    // set only when onPos accepts a result.
                    cvLink.setVisibility(View.VISIBLE);
                    LinkPreviewCallback linkPreviewCallback = new LinkPreviewCallback() {
                        @Override
                        public void onPre() {
                        }

                        @Override
                        public void onPos(SourceContent sourceContent, boolean b) {
                            // The card is filled only when the callback flag is false, the holder
                            // is still bound to this post and the final URL is non-empty;
                            // otherwise this callback leaves the card untouched.
                            if (!b && Holder.this.timeline == timeline) {
                                if (!sourceContent.getFinalUrl().equals("")) {
                                    cvLink.setVisibility(View.VISIBLE);
                                    // Tapping the filled card opens WebViewActivity_ with the
                                    // crawled final URL and page title.
                                    cvLink.setOnClickListener(v -> WebViewActivity_.intent(context).url(sourceContent.getFinalUrl()).newsTitle(sourceContent.getTitle()).start());
                                    try {
                                        // Only the first crawled image is used. With an empty
                                        // image list, get(0) throws, the exception is printed, and
                                        // ivLink keeps what it showed before. dontAnimate skips
                                        // Glide's fade-in.
                                        Glide.with(context).load(sourceContent.getImages().get(0)).placeholder(R.drawable.ic_img_default_profile).error(R.drawable.ic_img_default_profile).dontAnimate().into(ivLink);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    tvTitleLink.setText(sourceContent.getTitle());
                                    tvDescLink.setText(sourceContent.getFinalUrl());
                                }
                            }
                        }
                    };
                    textCrawler.makePreview(linkPreviewCallback, PostTimelineAct.extractLinks(timeline.meta_link)[0]);
                } catch (Exception e) {
                    cvLink.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                cvLink.setVisibility(View.GONE);
            }
        }

        /**
         * Fills an event card with the same author header, like and count logic, report markers
         * and link preview as bindBabble. The post content goes into the event description, and
         * the card adds title, location, formatted start and end dates, and an optional remark.
         */
        public void bindViewEvent(final Timeline timeline) {
            this.timeline = timeline;
            Glide.with(context).
                    load(timeline.author.realmGet$image()).
                    placeholder(R.drawable.ic_img_default_profile).
                    error(R.drawable.ic_img_default_profile).
                    into(ivProfileImage);
            AppCompatActivity activity = (AppCompatActivity) context;

            ivVerification.setVisibility(timeline.author.realmGet$major().equalsIgnoreCase("Official") ? View.VISIBLE : View.GONE);
            if ((timeline.author.realmGet$isVerified()) != null)
                ivVerification.setVisibility((timeline.author.realmGet$isVerified() == 1) ? View.VISIBLE : View.GONE);

            linUser.setOnClickListener(v -> {
                DialogUser.newInstance(timeline).show(activity.getSupportFragmentManager(), "Dialog");
            });

            tvPostUsername.setText(timeline.author.realmGet$name());
            if (timeline.type == Timeline.BABBLE) {
                tvPostType.setText(context.getString(R.string.posting_babble));
            } else if (timeline.type == Timeline.EVENT) {
                tvPostType.setText(context.getString(R.string.posting_event));
            } else if (timeline.type == Timeline.JOB_VACANCY) {
                tvPostType.setText(context.getString(R.string.posting_vacancy));
            } else if (timeline.type == Timeline.UTTERANCE) {
                tvPostType.setText(context.getString(R.string.posting_utterance));
            }
            final boolean[] isLiked = {false};
            if (timeline.is_liked == 1) {
                isLiked[0] = true;
                ivLike.setImageResource(R.drawable.ic_activity_liked);
            } else {
                isLiked[0] = false;
                ivLike.setImageResource(R.drawable.ic_activity_like);
            }

            ivLike.setOnClickListener(v -> {
                isLiked[0] = !isLiked[0];
                ((MainActivity) context).likePost(timeline.post_id);
                timeline.like += isLiked[0] ? 1 : -1;
                timeline.is_liked = isLiked[0] ? 1 : 0;
                tvLikes.setText(context.getString(R.string.likes_plural, timeline.like));
                if (isLiked[0]) {
                    ivLike.setImageResource(R.drawable.ic_activity_liked);
                } else {
                    ivLike.setImageResource(R.drawable.ic_activity_like);
                }
            });

            tvDepartement.setText(timeline.author.realmGet$major() + " " +
                    (timeline.author.realmGet$generation() == 0 ? "" : timeline.author.realmGet$generation()));
            tvTime.setText(timeline.timestamp);
            if (timeline.like > 1) {
                tvLikes.setText(context.getString(R.string.likes_plural, timeline.like));
            } else {
                tvLikes.setText(context.getString(R.string.likes_single, timeline.like));
            }
            if (timeline.comment > 1) {
                tvComment.setText(context.getString(R.string.comments_plural, timeline.comment));
            } else {
                tvComment.setText(context.getString(R.string.comments_single, timeline.comment));
            }

            // Same media choice as in bindBabble, except that the YouTube thumbnail path has no
            // try/catch here.
            ivEvent.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            if (timeline.video_url != null) {
                if (!timeline.video_url.isEmpty()) {
                    rlImageTimeline.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.VISIBLE);
                    ivEvent.setVisibility(View.VISIBLE);
                    Glide.with(context).load(Utils.getYoutubeThumbnail(timeline.video_url)).placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).into(ivEvent);
                } else if (timeline.image != null) {
                    rlImageTimeline.setVisibility(View.VISIBLE);
                    ivEvent.setVisibility(View.VISIBLE);
                    Glide.with(context).load(timeline.image).placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).into(ivEvent);
                }
            } else if (timeline.image != null) {
                rlImageTimeline.setVisibility(View.VISIBLE);
                ivEvent.setVisibility(View.VISIBLE);
                Glide.with(context).load(timeline.image).placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).into(ivEvent);
            }

            ibReport.setVisibility(View.VISIBLE);
            if (timeline.reportable == 1)
                ibReport.setVisibility(View.VISIBLE);
            ivReported.setVisibility(View.GONE);
            if (timeline.is_reported == 1)
                ivReported.setVisibility(View.VISIBLE);

            tvEventTitle.setText(timeline.title);
            try {
                // The description is URL-decoded as UTF-8, as in bindBabble. Unlike there, it is
                // not checked for null or empty first.
                tvEventDescription.setText(URLDecoder.decode(timeline.content, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            tvEventLocation.setText(timeline.location);
            try {
                // The start string is parsed with fromSdf and written with toSdf, which drops the
                // time of day. If parsing the start throws ParseException, the finish views are
                // left as the previous bind set them.
                tvEventStart.setText(toSdf.format(fromSdf.parse(timeline.event_start)));
                // A null event_finish hides both the end label and the end value. Otherwise both
                // are shown with the formatted finish date.
                if (timeline.event_finish != null) {
                    tvEventEndTitle.setVisibility(View.VISIBLE);
                    tvEventEnd.setVisibility(View.VISIBLE);
                    tvEventEnd.setText(toSdf.format(fromSdf.parse(timeline.event_finish)));
                } else {
                    tvEventEndTitle.setVisibility(View.GONE);
                    tvEventEnd.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The remark and its title show only for a non-empty remark, which is URL-decoded like
            // the content.
            if (timeline.remark != null && !timeline.remark.isEmpty()) {
                tvAdditionalTitle.setVisibility(View.VISIBLE);
                tvAdditional.setVisibility(View.VISIBLE);
                try {
                    tvAdditional.setText(URLDecoder.decode(timeline.remark, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                tvAdditionalTitle.setVisibility(View.GONE);
                tvAdditional.setVisibility(View.GONE);
            }

            // Same like toggle as in bindBabble: update the post's fields, then rebind every
            // visible row through notifyDataSetChanged.
            tvLikes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) context).likePost(timeline.post_id);
                    if (timeline.is_liked == 0) {
                        timeline.is_liked = 1;
                        timeline.like += 1;
                        notifyDataSetChanged();
                    } else {
                        timeline.is_liked = 0;
                        timeline.like -= 1;
                        notifyDataSetChanged();
                    }
                }
            });

            // As in bindBabble, the index is computed at tap time from the holder's current
            // adapter position.
            ibReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) context).showReport(timeline.author.realmGet$id(), timeline.post_id, timelineIndex(getAdapterPosition()), timeline.id, timeline.type);
                }
            });

            itemView.setOnClickListener(this);

            // Same link-preview flow as bindBabble. The identity check on Holder.this.timeline
            // drops results that arrive after the holder is rebound to another post.
            if (timeline.meta_link != null) {
                try {
                    cvLink.setVisibility(View.VISIBLE);
                    LinkPreviewCallback linkPreviewCallback = new LinkPreviewCallback() {
                        @Override
                        public void onPre() {
                        }

                        @Override
                        public void onPos(SourceContent sourceContent, boolean b) {
                            if (!b && Holder.this.timeline == timeline) {
                                if (!sourceContent.getFinalUrl().equals("")) {
                                    cvLink.setVisibility(View.VISIBLE);
                                    cvLink.setOnClickListener(v -> WebViewActivity_.intent(context).url(sourceContent.getFinalUrl()).newsTitle(sourceContent.getTitle()).start());
                                    try {
                                        Glide.with(context).load(sourceContent.getImages().get(0)).placeholder(R.drawable.ic_img_default_profile).error(R.drawable.ic_img_default_profile).dontAnimate().into(ivLink);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    tvTitleLink.setText(sourceContent.getTitle());
                                    tvDescLink.setText(sourceContent.getFinalUrl());
                                }
                            }
                        }
                    };
                    textCrawler.makePreview(linkPreviewCallback, PostTimelineAct.extractLinks(timeline.meta_link)[0]);
                } catch (Exception e) {
                    cvLink.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                cvLink.setVisibility(View.GONE);
            }
        }

        /**
         * Fills a vacancy card with the shared author header, likes, media, report markers and
         * link preview, then the vacancy's title, description, location, industry, salary range,
         * relevance rating and job types. Its author photo uses img_default_placeholder rather
         * than the profile placeholder the babble and event cards use.
         */
        public void bindViewVacancy(Timeline timeline) {
            this.timeline = timeline;
            Glide.with(context).
                    load(timeline.author.realmGet$image()).
                    placeholder(R.drawable.img_default_placeholder).
                    error(R.drawable.img_default_placeholder).
                    into(ivProfileImage);
            AppCompatActivity activity = (AppCompatActivity) context;

            // Same badge rule as bindBabble: "Official" major first, then a non-null isVerified
            // decides.
            ivVerification.setVisibility(timeline.author.realmGet$major().equalsIgnoreCase("Official") ? View.VISIBLE : View.GONE);
            if ((timeline.author.realmGet$isVerified()) != null)
                ivVerification.setVisibility((timeline.author.realmGet$isVerified() == 1) ? View.VISIBLE : View.GONE);

            linUser.setOnClickListener(v -> {
                DialogUser.newInstance(timeline).show(activity.getSupportFragmentManager(), "Dialog");
            });

            tvPostUsername.setText(timeline.author.realmGet$name());
            if (timeline.type == Timeline.BABBLE) {
                tvPostType.setText(context.getString(R.string.posting_babble));
            } else if (timeline.type == Timeline.EVENT) {
                tvPostType.setText(context.getString(R.string.posting_event));
            } else if (timeline.type == Timeline.JOB_VACANCY) {
                tvPostType.setText(context.getString(R.string.posting_vacancy));
            } else if (timeline.type == Timeline.UTTERANCE) {
                tvPostType.setText(context.getString(R.string.posting_utterance));
            }
            final boolean[] isLiked = {false};
            if (timeline.is_liked == 1) {
                isLiked[0] = true;
                ivLike.setImageResource(R.drawable.ic_activity_liked);
            } else {
                isLiked[0] = false;
                ivLike.setImageResource(R.drawable.ic_activity_like);
            }

            ivLike.setOnClickListener(v -> {
                isLiked[0] = !isLiked[0];
                ((MainActivity) context).likePost(timeline.post_id);
                timeline.like += isLiked[0] ? 1 : -1;
                timeline.is_liked = isLiked[0] ? 1 : 0;
                tvLikes.setText(context.getString(R.string.likes_plural, timeline.like));
                if (isLiked[0]) {
                    ivLike.setImageResource(R.drawable.ic_activity_liked);
                } else {
                    ivLike.setImageResource(R.drawable.ic_activity_like);
                }
            });

            tvDepartement.setText(timeline.author.realmGet$major() + " " +
                    (timeline.author.realmGet$generation() == 0 ? "" : timeline.author.realmGet$generation()));
            tvTime.setText(timeline.timestamp);
            if (timeline.like > 1) {
                tvLikes.setText(context.getString(R.string.likes_plural, timeline.like));
            } else {
                tvLikes.setText(context.getString(R.string.likes_single, timeline.like));
            }
            if (timeline.comment > 1) {
                tvComment.setText(context.getString(R.string.comments_plural, timeline.comment));
            } else {
                tvComment.setText(context.getString(R.string.comments_single, timeline.comment));
            }

            // Media choice as in bindEvent, drawn into ivVacancy.
            ivVacancy.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            if (timeline.video_url != null) {
                if (!timeline.video_url.isEmpty()) {
                    rlImageTimeline.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.VISIBLE);
                    ivVacancy.setVisibility(View.VISIBLE);
                    Glide.with(context).load(Utils.getYoutubeThumbnail(timeline.video_url)).placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).into(ivVacancy);
                } else if (timeline.image != null) {
                    rlImageTimeline.setVisibility(View.VISIBLE);
                    ivVacancy.setVisibility(View.VISIBLE);
                    Glide.with(context).load(timeline.image).placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).into(ivVacancy);
                }
            } else if (timeline.image != null) {
                rlImageTimeline.setVisibility(View.VISIBLE);
                ivVacancy.setVisibility(View.VISIBLE);
                Glide.with(context).load(timeline.image).placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).into(ivVacancy);
            }

            ibReport.setVisibility(View.VISIBLE);
            if (timeline.reportable == 1)
                ibReport.setVisibility(View.VISIBLE);
            ivReported.setVisibility(View.GONE);
            if (timeline.is_reported == 1)
                ivReported.setVisibility(View.VISIBLE);

            tvVacancyTitle.setText(timeline.title);
            try {
                tvVacancyDescription.setText(URLDecoder.decode(timeline.content, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            tvVacancyLocation.setText(timeline.location);
            tvVacancyIndustry.setText(timeline.industry);
            // Both salary views are shown again before the checks, because a previous post on this
            // holder may have hidden them.
            tvVacancySalaryTitle.setVisibility(View.VISIBLE);
            tvVacancySalary.setVisibility(View.VISIBLE);
            // Each bound goes through Double.valueOf and Helper.formatPrice. Example: with both
            // bounds set, the text is the two formatted values joined by " - ". With only
            // salary_start set, just that value is shown. With salary_start null, the salary views
            // are hidden even when salary_finish is set.
            if (timeline.salary_start != null && timeline.salary_finish != null) {
                tvVacancySalary.setText(Helper.formatPrice(Double.valueOf(timeline.salary_start)) + " - " + Helper.formatPrice(Double.valueOf(timeline.salary_finish)));
            } else if (timeline.salary_start != null && timeline.salary_finish == null) {
                tvVacancySalary.setText(Helper.formatPrice(Double.valueOf(timeline.salary_start)));
            } else {
                tvVacancySalaryTitle.setVisibility(View.GONE);
                tvVacancySalary.setVisibility(View.GONE);
            }
            // The relevance value is passed straight to the rating bar.
            rbRelevance.setRating(timeline.relevance);
            // Only lists of one to three job types are joined with ", "; an empty list or more
            // than three entries clears the text.
            if (timeline.job_type.size() == 1) {
                tvVacancyType.setText(timeline.job_type.get(0));
            } else if (timeline.job_type.size() == 2) {
                tvVacancyType.setText(timeline.job_type.get(0) + ", " + timeline.job_type.get(1));
            } else if (timeline.job_type.size() == 3) {
                tvVacancyType.setText(timeline.job_type.get(0) + ", " + timeline.job_type.get(1) + ", " + timeline.job_type.get(2));
            } else {
                tvVacancyType.setText("");
            }

            // Same like toggle as bindBabble, followed by a full rebind through
            // notifyDataSetChanged.
            tvLikes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) context).likePost(timeline.post_id);
                    if (timeline.is_liked == 0) {
                        timeline.is_liked = 1;
                        timeline.like += 1;
                        notifyDataSetChanged();
                    } else {
                        timeline.is_liked = 0;
                        timeline.like -= 1;
                        notifyDataSetChanged();
                    }
                }
            });

            // The report call passes the timelines index for this row, computed when the user
            // taps.
            ibReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) context).showReport(timeline.author.realmGet$id(), timeline.post_id, timelineIndex(getAdapterPosition()), timeline.id, timeline.type);
                }
            });

            itemView.setOnClickListener(this);

            // Link preview as in bindBabble. A crawl that finishes after the holder is rebound
            // leaves the card alone.
            if (timeline.meta_link != null) {
                try {
                    cvLink.setVisibility(View.VISIBLE);
                    LinkPreviewCallback linkPreviewCallback = new LinkPreviewCallback() {
                        @Override
                        public void onPre() {
                        }

                        @Override
                        public void onPos(SourceContent sourceContent, boolean b) {
                            if (!b && Holder.this.timeline == timeline) {
                                if (!sourceContent.getFinalUrl().equals("")) {
                                    cvLink.setVisibility(View.VISIBLE);
                                    cvLink.setOnClickListener(v -> WebViewActivity_.intent(context).url(sourceContent.getFinalUrl()).newsTitle(sourceContent.getTitle()).start());
                                    try {
                                        Glide.with(context).load(sourceContent.getImages().get(0)).placeholder(R.drawable.ic_img_default_profile).error(R.drawable.ic_img_default_profile).dontAnimate().into(ivLink);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    tvTitleLink.setText(sourceContent.getTitle());
                                    tvDescLink.setText(sourceContent.getFinalUrl());
                                }
                            }
                        }
                    };
                    textCrawler.makePreview(linkPreviewCallback, PostTimelineAct.extractLinks(timeline.meta_link)[0]);
                } catch (Exception e) {
                    cvLink.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                cvLink.setVisibility(View.GONE);
            }
        }

        /**
         * Fills an utterance card with the shared header, likes, media, report markers and link
         * preview. Its description joins the decoded content with the tagged authors' names,
         * rendered as HTML.
         */
        public void bindViewUtterance(Timeline timeline) {
            this.timeline = timeline;
            Glide.with(context).
                    load(timeline.author.realmGet$image()).
                    placeholder(R.drawable.img_default_placeholder).
                    error(R.drawable.img_default_placeholder).
                    into(ivProfileImage);
            AppCompatActivity activity = (AppCompatActivity) context;

            ivVerification.setVisibility(timeline.author.realmGet$major().equalsIgnoreCase("Official") ? View.VISIBLE : View.GONE);
            if ((timeline.author.realmGet$isVerified()) != null)
                ivVerification.setVisibility((timeline.author.realmGet$isVerified() == 1) ? View.VISIBLE : View.GONE);

            linUser.setOnClickListener(v -> {
                DialogUser.newInstance(timeline).show(activity.getSupportFragmentManager(), "Dialog");
            });

            tvPostUsername.setText(timeline.author.realmGet$name());
            if (timeline.type == Timeline.BABBLE) {
                tvPostType.setText(context.getString(R.string.posting_babble));
            } else if (timeline.type == Timeline.EVENT) {
                tvPostType.setText(context.getString(R.string.posting_event));
            } else if (timeline.type == Timeline.JOB_VACANCY) {
                tvPostType.setText(context.getString(R.string.posting_vacancy));
            } else if (timeline.type == Timeline.UTTERANCE) {
                tvPostType.setText(context.getString(R.string.posting_utterance));
            }
            final boolean[] isLiked = {false};
            if (timeline.is_liked == 1) {
                isLiked[0] = true;
                ivLike.setImageResource(R.drawable.ic_activity_liked);
            } else {
                isLiked[0] = false;
                ivLike.setImageResource(R.drawable.ic_activity_like);
            }

            ivLike.setOnClickListener(v -> {
                isLiked[0] = !isLiked[0];
                ((MainActivity) context).likePost(timeline.post_id);
                timeline.like += isLiked[0] ? 1 : -1;
                timeline.is_liked = isLiked[0] ? 1 : 0;
                tvLikes.setText(context.getString(R.string.likes_plural, timeline.like));
                if (isLiked[0]) {
                    ivLike.setImageResource(R.drawable.ic_activity_liked);
                } else {
                    ivLike.setImageResource(R.drawable.ic_activity_like);
                }
            });

            tvDepartement.setText(timeline.author.realmGet$major() + " " +
                    (timeline.author.realmGet$generation() == 0 ? "" : timeline.author.realmGet$generation()));
            tvTime.setText(timeline.timestamp);
            if (timeline.like > 1) {
                tvLikes.setText(context.getString(R.string.likes_plural, timeline.like));
            } else {
                tvLikes.setText(context.getString(R.string.likes_single, timeline.like));
            }
            if (timeline.comment > 1) {
                tvComment.setText(context.getString(R.string.comments_plural, timeline.comment));
            } else {
                tvComment.setText(context.getString(R.string.comments_single, timeline.comment));
            }

            // Media choice as in bindEvent, drawn into ivUtterance.
            ivUtterance.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            if (timeline.video_url != null) {
                if (!timeline.video_url.isEmpty()) {
                    rlImageTimeline.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.VISIBLE);
                    ivUtterance.setVisibility(View.VISIBLE);
                    Glide.with(context).load(Utils.getYoutubeThumbnail(timeline.video_url)).placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).into(ivUtterance);
                } else if (timeline.image != null) {
                    rlImageTimeline.setVisibility(View.VISIBLE);
                    ivUtterance.setVisibility(View.VISIBLE);
                    Glide.with(context).load(timeline.image).placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).into(ivUtterance);
                }
            } else if (timeline.image != null) {
                rlImageTimeline.setVisibility(View.VISIBLE);
                ivUtterance.setVisibility(View.VISIBLE);
                Glide.with(context).load(timeline.image).placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).into(ivUtterance);
            }

            ibReport.setVisibility(View.VISIBLE);
            if (timeline.reportable == 1)
                ibReport.setVisibility(View.VISIBLE);
            ivReported.setVisibility(View.GONE);
            if (timeline.is_reported == 1)
                ivReported.setVisibility(View.VISIBLE);

            // The text is built as HTML so tagged names can be bold. The decoded content goes into
            // the same string, so any markup it contains is rendered too.
            StringBuilder sBuilder = new StringBuilder();
            // add description...
            if (timeline.content != null) {
                try {
                    sBuilder.append(URLDecoder.decode(timeline.content, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // With tags, the R.string.with text follows the content, then each name in bold,
                // separated by ", " but with no separator after the last. Example: tags A and B
                // add "<b>A</b>, <b>B</b>". A non-null empty tag list adds only the with text.
                if (timeline.tags != null) {
                    sBuilder.append(context.getString(R.string.with));
                    int tagSize = 0;
                    for (Author tag : timeline.tags) {
                        tagSize++;
                        if (tagSize != timeline.tags.size()) {
                            sBuilder.append("<b>" + tag.realmGet$name() + "</b>, ");
                        } else {
                            sBuilder.append("<b>" + tag.realmGet$name() + "</b>");
                        }
                    }
                }
                tvUtteranceDescription.setVisibility(View.VISIBLE);
                tvUtteranceDescription.setText(Html.fromHtml(sBuilder.toString()));
            } else {
                // With null content the description is hidden, so tags are not shown even when
                // present.
                tvUtteranceDescription.setVisibility(View.GONE);
            }

            tvLikes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) context).likePost(timeline.post_id);
                    if (timeline.is_liked == 0) {
                        timeline.is_liked = 1;
                        timeline.like += 1;
                        notifyDataSetChanged();
                    } else {
                        timeline.is_liked = 0;
                        timeline.like -= 1;
                        notifyDataSetChanged();
                    }
                }
            });

            // Report index computed at tap time, as in the other post binds.
            ibReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) context).showReport(timeline.author.realmGet$id(), timeline.post_id, timelineIndex(getAdapterPosition()), timeline.id, timeline.type);
                }
            });

            itemView.setOnClickListener(this);

            // Same link-preview flow and stale-result check as bindBabble.
            if (timeline.meta_link != null) {
                try {
                    cvLink.setVisibility(View.VISIBLE);
                    LinkPreviewCallback linkPreviewCallback = new LinkPreviewCallback() {
                        @Override
                        public void onPre() {
                        }

                        @Override
                        public void onPos(SourceContent sourceContent, boolean b) {
                            if (!b && Holder.this.timeline == timeline) {
                                if (!sourceContent.getFinalUrl().equals("")) {
                                    cvLink.setVisibility(View.VISIBLE);
                                    cvLink.setOnClickListener(v -> WebViewActivity_.intent(context).url(sourceContent.getFinalUrl()).newsTitle(sourceContent.getTitle()).start());
                                    try {
                                        Glide.with(context).load(sourceContent.getImages().get(0)).placeholder(R.drawable.ic_img_default_profile).error(R.drawable.ic_img_default_profile).dontAnimate().into(ivLink);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    tvTitleLink.setText(sourceContent.getTitle());
                                    tvDescLink.setText(sourceContent.getFinalUrl());
                                }
                            }
                        }
                    };
                    textCrawler.makePreview(linkPreviewCallback, PostTimelineAct.extractLinks(timeline.meta_link)[0]);
                } catch (Exception e) {
                    cvLink.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                cvLink.setVisibility(View.GONE);
            }
        }

        /**
         * The tap looks up the entry by the holder's current adapter position, so it follows the
         * row if rows have shifted since the bind.
         */
        @Override
        public void onClick(View v) {
            // NO_POSITION is returned while the row is being removed or before a pending adapter
            // change is laid out. Using it would give a wrong index, so the tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Event posts open DetailEventIdAct and job vacancies open DetailLokerAct. Each gets
            // the post's id under the "id" extra.
            if (timelines.get(timelineIndex(getAdapterPosition())).type == Timeline.EVENT) {
                context.startActivity(new Intent(context, DetailEventIdAct.class).putExtra("id", timelines.get(timelineIndex(getAdapterPosition())).id));
            } else if (timelines.get(timelineIndex(getAdapterPosition())).type == Timeline.JOB_VACANCY) {
                context.startActivity(new Intent(context, DetailLokerAct.class).putExtra("id", timelines.get(timelineIndex(getAdapterPosition())).id));
            } else if (timelines.get(timelineIndex(getAdapterPosition())).type != Timeline.VOTING) {
                // Every other type except VOTING opens DetailPostActivity_ with the holder's bound
                // post: its id, its title, and its type as a decimal string.
                DetailPostActivity_.intent(context)
                        .postId(timeline.id)
                        .tvTitle(timeline.title)
                        .postType(timeline.type + "")
                        .start();
            }
        }
    }
}
