/*
 * Subclass of OtherFragment that supplies its layout and view binding. onCreateView inflates
 * fragment_other when the parent returns no view, onViewCreated fires the notifier, and
 * onViewChanged looks up each @ViewById field and attaches click listeners that call the parent's
 * handler methods. The listener is registered on the notifier during onCreate, so onCreate has to
 * run before onViewCreated for any binding to happen. onDestroyView clears the root view and every
 * view field so no old views are kept between view lifecycles. FragmentBuilder_ offers a
 * builder-style way to create the same fragment as OtherFragment.newInstance.
 */
package com.bi.cozer.upn.ui.other;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bi.cozer.upn.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OtherFragment_ extends OtherFragment
    implements HasViews, OnViewChangedListener
{
    private View contentView_;
    /**
     * Notifier owned by this instance: init_ registers this fragment on it as a listener, and
     * onViewCreated triggers it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one so the static register call in init_ adds
        // the listener to it. The previous notifier is put back afterwards, so whatever was
        // current before onCreate is current again.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // checks each view for null before attaching a listener.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used if it returns one. Otherwise the layout is inflated with
        // attach set to false, because the framework adds the returned view to the container
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_other, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the old view hierarchy be freed while the fragment object
        // stays alive, for example while it is on the back stack.
        contentView_ = null;
        tvFullname = null;
        tvFaculty = null;
        tvPoint = null;
        ivVerification = null;
        ivProfile = null;
        cvEvent = null;
        cvMentoring = null;
        cvKnowledge = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged for this instance, so the fields are bound before later lifecycle
        // calls such as onActivityCreated use them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is not in the inflated layout.
        tvFullname = ((TextView) hasViews.internalFindViewById(R.id.tvFullname));
        tvFaculty = ((TextView) hasViews.internalFindViewById(R.id.tvFaculty));
        tvPoint = ((TextView) hasViews.internalFindViewById(R.id.tvPoint));
        ivVerification = ((ImageView) hasViews.internalFindViewById(R.id.ivVerification));
        ivProfile = ((ImageView) hasViews.internalFindViewById(R.id.ivProfile));
        cvEvent = ((CardView) hasViews.internalFindViewById(R.id.cvEvent));
        cvMentoring = ((CardView) hasViews.internalFindViewById(R.id.cvMentoring));
        cvKnowledge = ((CardView) hasViews.internalFindViewById(R.id.cvKnowledge));
        // Ids that are only clicked get local variables because the class has no fields for them;
        // cvEvent, cvMentoring and cvKnowledge reuse the fields bound just above.
        View view_btnProfile = hasViews.internalFindViewById(R.id.btnProfile);
        View view_btnLokerMagang = hasViews.internalFindViewById(R.id.btnLokerMagang);
        View view_cvDirektori = hasViews.internalFindViewById(R.id.cvDirektori);
        // A view missing from the layout just gets no listener, so its handler cannot be reached
        // from the UI.
        if (view_btnProfile!= null) {
            view_btnProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OtherFragment_.this.seeUserProfile();
                }
            }
            );
        }
        if (view_btnLokerMagang!= null) {
            view_btnLokerMagang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OtherFragment_.this.goToLokerMagang();
                }
            }
            );
        }
        if (cvEvent!= null) {
            cvEvent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OtherFragment_.this.goToEvent();
                }
            }
            );
        }
        if (cvMentoring!= null) {
            cvMentoring.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OtherFragment_.this.goToMentoring();
                }
            }
            );
        }
        if (view_cvDirektori!= null) {
            view_cvDirektori.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OtherFragment_.this.goToDirektori();
                }
            }
            );
        }
        if (cvKnowledge!= null) {
            cvKnowledge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OtherFragment_.this.goToKnowledge();
                }
            }
            );
        }
    }

    /**
     * Builder whose args Bundle is filled through FragmentBuilder; build returns a new
     * OtherFragment_ carrying those arguments.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<OtherFragment_.FragmentBuilder_, OtherFragment>
    {


        @Override
        public OtherFragment build() {
            OtherFragment_ fragment_ = new OtherFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
