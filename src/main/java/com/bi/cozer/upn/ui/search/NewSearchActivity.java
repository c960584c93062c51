/*
 * Runs a live search screen. Typed text is debounced and, when not empty, sent to SearchPresenter.
 * The response arrives as titled groups, which initView turns into one model list per section, and
 * six initList methods rebuild the matching LinearLayout sections row by row. Each row opens its
 * own detail screen on tap. The query field and the single searchSubscription are shared by the
 * text pipeline and the swipe-to-refresh gesture, which both end in postSearch, so a refresh
 * re-runs the last query. Views must be bound in onCreate before either path can fire.
 */
package com.bi.cozer.upn.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.holder.ArtikelHolder;
import com.bi.cozer.upn.holder.BisnisHolder;
import com.bi.cozer.upn.holder.EventHolder;
import com.bi.cozer.upn.holder.LokerHolder;
import com.bi.cozer.upn.holder.OrangHolder;
import com.bi.cozer.upn.holder.PerusahaanHolder;
import com.bi.cozer.upn.model.response.bisnis.Bisnis;
import com.bi.cozer.upn.model.response.company.Company;
import com.bi.cozer.upn.model.response.company.Perusahaan;
import com.bi.cozer.upn.model.response.event.Event;
import com.bi.cozer.upn.model.response.jelajah.article.News;
import com.bi.cozer.upn.model.response.loker.Loker;
import com.bi.cozer.upn.model.response.loker.LokerIndustri;
import com.bi.cozer.upn.model.response.search.Result;
import com.bi.cozer.upn.model.response.search.Search;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.SearchPresenter;
import com.bi.cozer.upn.ui.bussiness.BussinessActivity;
import com.bi.cozer.upn.ui.company.CompanyActivity;
import com.bi.cozer.upn.ui.event.detail.DetailEventAct;
import com.bi.cozer.upn.ui.jelajah.detail.DetailJelajahAct;
import com.bi.cozer.upn.ui.loker.detail.DetailLokerAct;
import com.bi.cozer.upn.ui.profile.other.OtherProfileActivity;
import com.bi.cozer.upn.ui.profile.userprofile.UserProfileActivity_;
import com.bi.cozer.upn.util.DateUtils;
import com.bi.cozer.upn.util.RxEdittext;
import com.bi.cozer.upn.util.Utils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class NewSearchActivity extends BaseActivities {


    /**
     * Holds the latest text passed to search. postSearch sends whatever is stored here, so a swipe
     * refresh repeats the last query rather than reading the field again.
     */
    private String query = "";

    /**
     * Handle of the request now in flight. postSearch keeps it so the next call can unsubscribe it
     * before starting another, leaving at most one request feeding the screen.
     */
    private Subscription searchSubscription;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.linNoSearches)
    LinearLayout linNoSearches;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.btnClearSearch)
    ImageView btnClearSearch;

    @BindView(R.id.linSearchOrang)
    LinearLayout linSearchOrang;
    @BindView(R.id.linSearchEvent)
    LinearLayout linSearchEvent;
    @BindView(R.id.linSearchLoker)
    LinearLayout linSearchLoker;
    @BindView(R.id.linSearchPerusahaan)
    LinearLayout linSearchPerusahaan;
    @BindView(R.id.linSearchBisnis)
    LinearLayout linSearchBisnis;
    @BindView(R.id.linSearchArtikel)
    LinearLayout linSearchArtikel;

    @BindView(R.id.tvNoDataOrang)
    TextView tvNoDataOrang;
    @BindView(R.id.tvNoDataEvent)
    TextView tvNoDataEvent;
    @BindView(R.id.tvNoDataLoker)
    TextView tvNoDataLoker;
    @BindView(R.id.tvNoDataPerusahaan)
    TextView tvNoDataPerusahaan;
    @BindView(R.id.tvNoDataBisnis)
    TextView tvNoDataBisnis;
    @BindView(R.id.tvNoDataArtikel)
    TextView tvNoDataArtikel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it. Every later step uses the bound fields.
        setContentView(R.layout.activity_new_search);
        ButterKnife.bind(this);
        setActionBar(toolbar);
        initOnClickView();
        initEditText();

        // A pull-to-refresh re-sends the stored query without waiting for a text change.
        swipeRefresh.setOnRefreshListener(this::postSearch);
    }

    private void initOnClickView() {
        // Clearing the field goes through the same text pipeline as typing, so search receives ""
        // and switches to the empty-state panel.
        btnClearSearch.setOnClickListener(view -> etSearch.setText(""));
    }

    private void initEditText() {
        // Each text change waits for 100 ms of quiet before passing on, so quickly typing "abc"
        // gives one search for "abc" instead of three. Results are moved to the main thread
        // because search changes view visibility.
        RxEdittext.bindView(etSearch)
                .debounce(100, TimeUnit.MILLISECONDS)
                .filter(s -> s.length() >= 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::search);
    }

    /**
     * Stores the text, then toggles the clear button and the empty-state panel. Only a non-empty
     * query reaches the network. An empty one leaves the result sections unchanged.
     */
    private void search(String query) {
        this.query = query;
        if (query.equals("")) {
            btnClearSearch.setVisibility(View.GONE);
            linNoSearches.setVisibility(View.VISIBLE);
        } else {

            btnClearSearch.setVisibility(View.VISIBLE);
            linNoSearches.setVisibility(View.GONE);

            postSearch();

        }
    }


    /**
     * Sorts each response group into a typed list by its title, copying only the fields the rows
     * and detail screens read. Groups with any other title are skipped. All six sections are then
     * redrawn, so a section absent from the response becomes an empty list and shows its no-data
     * text.
     */
    private void initView(List<Search> data) {
        List<UserProfile> userProfileList = new ArrayList<>();
        List<Event> eventList = new ArrayList<>();
        List<Loker> lokerList = new ArrayList<>();
        List<Perusahaan> perusahaanList = new ArrayList<>();
        List<Bisnis> bisnisList = new ArrayList<>();
        List<News> articleList = new ArrayList<>();

        for (Search search : data) {

            switch (search.getTitle()) {
                case "Pengguna":
                    for (Result searchResult : search.getResults()) {
                        UserProfile user = new UserProfile();
                        user.setId(searchResult.getId());
                        user.setName(searchResult.getName());
                        user.setImage(searchResult.getImage());
                        user.setMajor(searchResult.getMajor());
                        user.setGeneration(searchResult.getGeneration());
                        userProfileList.add(user);
                    }
                    break;
                case "Event":
                    for (Result searchResult : search.getResults()) {
                        Event event = new Event();
                        event.setId(searchResult.getId());
                        event.setAuthor(searchResult.getAuthor());
                        event.setImage(searchResult.getImage());
                        event.setContent(searchResult.getContent());
                        event.setEvent_finish(searchResult.getEvent_finish());
                        event.setEvent_start(searchResult.getEvent_start());
                        event.setLocation(searchResult.getLocation());
                        event.setRemark(searchResult.getRemark());
                        event.setTitle(searchResult.getTitle());


                        eventList.add(event);
                    }
                    break;
                case "Lowongan Kerja":
                    for (Result searchResult : search.getResults()) {
                        Loker loker = new Loker();

                        loker.setId(searchResult.getId());
                        loker.setTitle(searchResult.getTitle());
                        loker.setPost_job_industry(searchResult.getPost_job_industry());
                        loker.setImage(searchResult.getImage());
                        loker.setUser(searchResult.getUser());
                        loker.setCompany(searchResult.getCompany());

                        lokerList.add(loker);
                    }
                    break;
                case "Jelajah":
                    for (Result searchResult : search.getResults()) {
                        News news = new News();

                        // The article id comes as a string in the result and is parsed to the int
                        // that News holds. The company id below is converted the same way.
                        news.setId(Integer.parseInt(searchResult.getId()));
                        news.setCategory(searchResult.getCategory());
                        news.setImage(searchResult.getImage());
                        news.setTitle(searchResult.getTitle());
                        news.setUrl(searchResult.getUrl());
                        news.setExcerpt(searchResult.getExcerpt());
                        news.setContent(searchResult.getContent());
                        news.setCreated_time(searchResult.getCreated_time());


                        articleList.add(news);
                    }
                    break;
                case "Perusahaan":
                    for (Result searchResult : search.getResults()) {
                        Perusahaan company = new Perusahaan();
                        company.setId(Integer.parseInt(searchResult.getId()));
                        company.setCompany_name(searchResult.getCompany_name());
                        company.setIndustry(searchResult.getIndustry());
                        company.setTotal_employee(searchResult.getTotal_employee());
                        company.setLogo(searchResult.getLogo());

                        perusahaanList.add(company);
                    }
                    break;
                case "Bisnis":
                    for (Result searchResult : search.getResults()) {
                        // The industry object is reduced to its name and wrapped in a
                        // LokerIndustri. A null industry still yields a LokerIndustri (built with
                        // a null name) instead of a null field, so initListBisnis can call
                        // getIndustry() on every entry.
                        Bisnis bisnis = new Bisnis(searchResult.getId(), searchResult.getCompany_name(),
                                new LokerIndustri(searchResult.getIndustry() == null ? null : searchResult.getIndustry().getIndustry_name()),
                                searchResult.getLocation(), searchResult.getAttachment());


                        bisnisList.add(bisnis);
                    }
                    break;
            }

        }

        // The order only decides which section is redrawn first. Each method touches only its own
        // container and no-data text.
        initListOrang(userProfileList);
        initListEvent(eventList);
        initListLoker(lokerList);
        initListPerusahaan(perusahaanList);
        initListBisnis(bisnisList);
        initListArtikel(articleList);
    }


    /**
     * Every section method follows one pattern. An empty list shows the no-data text and hides the
     * container. Otherwise the container is emptied and one inflated row is added per item, so
     * rows from the previous query never pile up.
     */
    private void initListOrang(List<UserProfile> userProfileList) {
        if (userProfileList.size() == 0) {
            tvNoDataOrang.setVisibility(View.VISIBLE);
            linSearchOrang.setVisibility(View.GONE);
        } else {
            tvNoDataOrang.setVisibility(View.GONE);
            linSearchOrang.setVisibility(View.VISIBLE);
            linSearchOrang.removeAllViews();

            for (UserProfile userProfile : userProfileList) {
                // Inflated with a null parent, so layout attributes on the row's root are not
                // applied. The row gets the container's default params when addView attaches it.
                View view = getLayoutInflater().inflate(R.layout.list_orang, null);
                OrangHolder holder = new OrangHolder(view);
                // Major and generation are joined with one space; for example "A" and "B" give "A
                // B".
                holder.tvMajor.setText(userProfile.getMajor() + " " + userProfile.getGeneration());
                holder.tvUsername.setText(userProfile.getName());
                Glide.with(getApplicationContext()).load(userProfile.getImage()).fitCenter().placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).centerCrop().into(holder.ivProfileImage);


                holder.itemView.setOnClickListener(view1 -> {

                    // Tapping your own entry, matched by id against the stored profile, opens the
                    // own-profile screen with that stored profile. Any other id opens
                    // OtherProfileActivity, which receives only the id.
                    if(userProfile.getId().equals(Preferences.getUserProfile().getId())){
                        UserProfileActivity_
                                .intent(this)
                                .extra("user", Preferences.getUserProfile())
                                .start();
                    } else {
                        startActivity(new Intent(this, OtherProfileActivity.class)
                                .putExtra("id", userProfile.getId()));
                    }
                });


                view.setTag(holder);
                linSearchOrang.addView(view);
            }
        }
    }

    private void initListEvent(List<Event> eventList) {
        if (eventList.size() == 0) {
            tvNoDataEvent.setVisibility(View.VISIBLE);
            linSearchEvent.setVisibility(View.GONE);

        } else {
            tvNoDataEvent.setVisibility(View.GONE);

            linSearchEvent.setVisibility(View.VISIBLE);
            linSearchEvent.removeAllViews();

            for (Event event : eventList) {
                View view = getLayoutInflater().inflate(R.layout.list_event, null);
                EventHolder holder = new EventHolder(view);

                holder.tvEventName.setText(event.getTitle());
                // Search results carry no event category, so every event row shows this fixed
                // label.
                holder.tvEventCategory.setText("No Category");

                holder.tvEventUser.setText(event.getAuthor());
                // Both the day box and the month box come from event_start. event_finish reaches
                // only the detail screen, through the passed Event.
                holder.tvEventTanggal.setText(DateUtils.formatOnlyDay(event.getEvent_start()));
                holder.tvEventBulan.setText(DateUtils.formatOnlyMonth(event.getEvent_start()));
                Glide.with(getApplicationContext()).load(event.getImage()).fitCenter().placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).centerCrop().into(holder.ivEvent);


                holder.itemView.setOnClickListener(view2 -> {

                    // The whole Event is passed under the key "Event" (its class's simple name),
                    // so the detail screen must read that key.
                    startActivity(new Intent(this, DetailEventAct.class)
                            .putExtra(Event.class.getSimpleName(), event));
                });

                view.setTag(holder);
                linSearchEvent.addView(view);
            }
        }
    }

    private void initListLoker(List<Loker> listLoker) {
        if (listLoker.size() == 0) {
            tvNoDataLoker.setVisibility(View.VISIBLE);
            linSearchLoker.setVisibility(View.GONE);

        } else {
            tvNoDataLoker.setVisibility(View.GONE);
            linSearchLoker.setVisibility(View.VISIBLE);
            linSearchLoker.removeAllViews();


            for (Loker loker : listLoker) {
                View view = getLayoutInflater().inflate(R.layout.list_loker, null);
                LokerHolder holder = new LokerHolder(view);

                holder.tvNameLoker.setText(loker.getTitle());
               holder.tvIndustriLoker.setText(loker.getPost_job_industry().getName());

                Glide.with(getApplicationContext()).load(loker.getImage()).fitCenter().placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).centerCrop().into(holder.ivLoker);
                // The poster's name and picture take precedence when a user is attached. A
                // company-only posting shows the company name and hides the avatar. With neither,
                // the row keeps the defaults of its freshly inflated layout.
                if (loker.getUser() != null) {
                    holder.tvUserName.setText("Oleh " + loker.getUser().getName());
                    Glide.with(getApplicationContext()).load(loker.getUser().getImage()).fitCenter().placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).centerCrop().into(holder.ivUser);
                } else if (loker.getCompany() != null) {
                    holder.tvUserName.setText(loker.getCompany().getNAME());
                    holder.ivUser.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(v -> {
                    // The detail screen receives only the posting id, under "id".
                    startActivity(new Intent(this, DetailLokerAct.class)
                            .putExtra("id", loker.getId()));

                });

                view.setTag(holder);
                linSearchLoker.addView(view);
            }
        }
    }

    private void initListPerusahaan(List<Perusahaan> perusahaanList) {
        if (perusahaanList.size() == 0) {
            tvNoDataPerusahaan.setVisibility(View.VISIBLE);
            linSearchPerusahaan.setVisibility(View.GONE);

        } else {
            tvNoDataPerusahaan.setVisibility(View.GONE);
            linSearchPerusahaan.setVisibility(View.VISIBLE);
            linSearchPerusahaan.removeAllViews();


            for (Perusahaan company : perusahaanList) {
                View view = getLayoutInflater().inflate(R.layout.list_perusahaan_alumni, null);
                PerusahaanHolder holder = new PerusahaanHolder(view);
                holder.tvNamaPerusahaan.setText(company.getCompany_name());


                // The industry label is set only when a name exists, and the logo is loaded only
                // for a non-empty string. In either other case the new row keeps its layout
                // default.
                if (company.getIndustry().getIndustry_name() != null) {
                    holder.tvBidangPerusahaan.setText(company.getIndustry().getIndustry_name());
                }
                holder.tvCountKaryawan.setText("" + company.getTotal_employee());
                if (!company.getLogo().isEmpty()) {
                    Glide.with(getApplicationContext()).load(company.getLogo()).fitCenter().placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).centerCrop().into(holder.ivPerusahaan);
                }
                // CompanyActivity receives a Company that holds only the id, not the name,
                // industry or logo shown in this row.
                Company mCompany = new Company();
                mCompany.setId(company.getId());


                holder.itemView.setOnClickListener(v -> {
                    startActivity(new Intent(this, CompanyActivity.class)
                            .putExtra("company", mCompany));

                });

                view.setTag(holder);
                linSearchPerusahaan.addView(view);
            }
        }
    }

    private void initListBisnis(List<Bisnis> bisnisList) {
        if (bisnisList.size() == 0) {
            tvNoDataBisnis.setVisibility(View.VISIBLE);
            linSearchBisnis.setVisibility(View.GONE);

        } else {
            tvNoDataBisnis.setVisibility(View.GONE);
            linSearchBisnis.setVisibility(View.VISIBLE);
            linSearchBisnis.removeAllViews();


            for (Bisnis bisnis : bisnisList) {
                View view = getLayoutInflater().inflate(R.layout.list_bisnis, null);
                BisnisHolder holder = new BisnisHolder(view);
                // Business entries show their name, industry and first picture
                holder.tvNameBisnis.setText(bisnis.getCompany_name());
                holder.tvCategoryBisnis.setText(bisnis.getIndustry().getName());
                // The first attachment serves as the picture. A null or empty list passes null
                // instead, so get(0) is never called on an empty list.
                Glide.with(getApplicationContext()).load(bisnis.getAttachment() == null || bisnis.getAttachment().isEmpty() ? null : bisnis.getAttachment().get(0)).fitCenter().placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).centerCrop().into(holder.ivBisnis);


                holder.itemView.setOnClickListener(v -> {
                    startActivity(new Intent(this, BussinessActivity.class)

                            .putExtra("bisnis", bisnis));


                });


                view.setTag(holder);
                linSearchBisnis.addView(view);
            }
        }
    }

    private void initListArtikel(List<News> articleList) {
        if (articleList.size() == 0) {
            tvNoDataArtikel.setVisibility(View.VISIBLE);
            linSearchArtikel.setVisibility(View.GONE);

        } else {
            tvNoDataArtikel.setVisibility(View.GONE);
            linSearchArtikel.setVisibility(View.VISIBLE);
            linSearchArtikel.removeAllViews();


            for (News news : articleList) {
                View view = getLayoutInflater().inflate(R.layout.list_artikel, null);
                ArtikelHolder holder = new ArtikelHolder(view);
                holder.tvArticleCategory.setText(news.getCategory().getName());

                holder.tvArticleName.setText(news.getTitle());


                // A non-empty video id takes precedence: the play badge is shown and the thumbnail
                // from Utils.getYoutubeThumbnailFromId is loaded. Any exception raised there is
                // printed instead of breaking the list. Otherwise the image, when present, is
                // loaded and the badge hidden. With neither, the row keeps its layout defaults.
                if (news.getVideo() != null) {
                    if (!news.getVideo().isEmpty()) {
                        try {
                            holder.ivPlay.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(Utils.getYoutubeThumbnailFromId(news.getVideo())).placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).into(holder.ivArticle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (news.getImage() != null) {
                            holder.ivPlay.setVisibility(View.GONE);
                            Glide.with(getApplicationContext()).load(news.getImage()).fitCenter().placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).centerCrop().into(holder.ivArticle);
                        }
                    }
                } else {
                    if (news.getImage() != null) {
                        holder.ivPlay.setVisibility(View.GONE);
                        Glide.with(getApplicationContext()).load(news.getImage()).fitCenter().placeholder(R.drawable.img_default_placeholder).error(R.drawable.img_default_placeholder).centerCrop().into(holder.ivArticle);
                    }
                }


                holder.itemView.setOnClickListener(v -> {
                    // The News object itself goes to the detail screen under "news".
                    startActivity(new Intent(this, DetailJelajahAct.class)
                            .putExtra("news", news));

                });


                view.setTag(holder);
                linSearchArtikel.addView(view);
            }
        }
    }


    /**
     * Shows the spinner unless a pull gesture has already started it, then requests results for
     * the stored query.
     */
    private void postSearch() {

        if (!swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }

        // doOnTerminate runs on both success and error, so the spinner always stops. It is posted
        // to the UI thread because no observeOn is applied here. A new search unsubscribes the
        // previous one, so only the latest query renders. On error the sections keep their
        // previous content.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        searchSubscription = SearchPresenter.postSearch(query)
                .doOnTerminate(() -> runOnUiThread(() -> swipeRefresh.setRefreshing(false)))
                .subscribe(response -> {
                    // getData() holds the titled groups that initView sorts into the six sections.
                    runOnUiThread(() -> initView(response.getData()));
                }, Throwable::printStackTrace);
    }
    
}
