/*
 * Shows one headline as a card in the carousel. The Headlines object travels in the arguments
 * Bundle under "data" and is read back in onActivityCreated, after the views have been injected.
 * That method then loads the image, title, category with date, and a fixed "Headline" label. A tap
 * on the card opens the headline's URL in the web view activity.
 */
package com.bi.cozer.upn.ui.explore;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.realm.Headlines;
import com.bi.cozer.upn.ui.webview.WebViewActivity_;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.card_headlines)
public class HeadlinesFragment extends Fragment {

    @ViewById
    ImageView ivNewsImage;
    @ViewById
    TextView tvNewsTitle, tvNewsCategory, tvNewsType;
    @ViewById
    CardView card_view;

    Headlines headlines;

    SimpleDateFormat fromSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat toSdf = new SimpleDateFormat("dd MMMM yyyy");

    public static Fragment newInstance(Headlines headlines) {

        Bundle args = new Bundle();
        // Storing the item in arguments lets the fragment manager recreate the page with the same
        // headline.
        args.putParcelable("data", headlines);

        Fragment fragment = new HeadlinesFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        headlines = (Headlines) getArguments().getParcelable("data");

        Glide
                .with(getContext())
                .load(headlines.getImage())
                .fitCenter()
                .into(ivNewsImage);

        tvNewsTitle.setText(headlines.getTitle());
        try {
            // On a parse failure only the stack trace is printed, and the category line stays as
            // the layout left it.
            tvNewsCategory.setText(headlines.getCategory().getName() + " | " + toSdf.format(fromSdf.parse(headlines.getCreated_time())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvNewsType.setText("Headline");
        super.onActivityCreated(savedInstanceState);
    }

    @Click(R.id.card_view)
    public void onItemClick() {
        // Relies on headlines having been read in onActivityCreated before any click can arrive.
        WebViewActivity_
                .intent(getActivity())
                .url(this.headlines.getUrl())
                .newsTitle(this.headlines.getTitle())
                .start();
    }
}
