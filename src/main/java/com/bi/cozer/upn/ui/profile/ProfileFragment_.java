/*
 * Subclass of ProfileFragment that supplies its view wiring. It inflates fragment_profile when the
 * parent returns no view, and finds every view field by id once the view exists. It attaches click
 * handlers that call the parent's handler methods, clears those fields when the view is destroyed,
 * and routes activity results by request code. View lookup is driven by a notifier: onCreate
 * registers this fragment as a listener, and onViewCreated fires the notifier so onViewChanged
 * runs against the newly created view. FragmentBuilder_ creates instances that carry the builder's
 * arguments.
 */
package com.bi.cozer.upn.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.view.CircleImageView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileFragment_
    extends ProfileFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; only listeners registered while it was installed during onCreate
     * receive its notifyViewChanged call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView. It is null before that call and after onDestroyView, so
     * internalFindViewById returns null at those times.
     */
    private View contentView_;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's notifier around init_ and
        // super.onCreate, so the registration in init_ lands on onViewChangedNotifier_. The
        // previous notifier is put back afterwards so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent takes priority, and the layout is inflated only as a
        // fallback. attachToRoot is false because the fragment manager adds the view to the
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_profile, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // After super.onDestroyView the field references are dropped, so this fragment does not
        // keep the destroyed view hierarchy alive until onCreateView runs again.
        super.onDestroyView();
        contentView_ = null;
        swipeRefresh = null;
        fabChangePhoto = null;
        ivProfile = null;
        ivNIM = null;
        ivFaculty = null;
        ivMajor = null;
        ivEntryYear = null;
        ivGraduateYear = null;
        ivUniversity = null;
        tvProfileName = null;
        tvProfileEmail = null;
        tvPoint = null;
        tvFeedback = null;
        tvLogout = null;
        etUniversity = null;
        etFaculty = null;
        etMajor = null;
        etNIM = null;
        etEntryYear = null;
        etGraduateYear = null;
        btnEdit = null;
        btnSave = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is currently installed, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, and after contentView_ was set in onCreateView, so every
        // lookup in onViewChanged can find its view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ProfileFragment_.FragmentBuilder_ builder() {
        return new ProfileFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is cast to its declared type. A view id that is absent from the layout leaves
        // the field null rather than failing.
        swipeRefresh = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipeRefresh);
        fabChangePhoto = (FloatingActionButton) hasViews.internalFindViewById(R.id.fabChangePhoto);
        ivProfile = (ImageView) hasViews.internalFindViewById(R.id.ivProfile);
        ivNIM = (ImageView) hasViews.internalFindViewById(R.id.ivNIM);
        ivFaculty = (ImageView) hasViews.internalFindViewById(R.id.ivFaculty);
        ivMajor = (ImageView) hasViews.internalFindViewById(R.id.ivMajor);
        ivEntryYear = (ImageView) hasViews.internalFindViewById(R.id.ivEntryYear);
        ivGraduateYear = (ImageView) hasViews.internalFindViewById(R.id.ivGraduateYear);
        ivUniversity = (CircleImageView) hasViews.internalFindViewById(R.id.ivUniversity);
        tvProfileName = (TextView) hasViews.internalFindViewById(R.id.tvProfileName);
        tvProfileEmail = (TextView) hasViews.internalFindViewById(R.id.tvProfileEmail);
        tvPoint = (TextView) hasViews.internalFindViewById(R.id.tvPoint);
        tvFeedback = (TextView) hasViews.internalFindViewById(R.id.tvFeedback);
        tvLogout = (TextView) hasViews.internalFindViewById(R.id.tvLogout);
        etUniversity = (AutoCompleteTextView) hasViews.internalFindViewById(R.id.etUniversity);
        etFaculty = (AutoCompleteTextView) hasViews.internalFindViewById(R.id.etFaculty);
        etMajor = (AutoCompleteTextView) hasViews.internalFindViewById(R.id.etMajor);
        etNIM = (TextInputEditText) hasViews.internalFindViewById(R.id.etNIM);
        etEntryYear = (TextInputEditText) hasViews.internalFindViewById(R.id.etEntryYear);
        etGraduateYear = (TextInputEditText) hasViews.internalFindViewById(R.id.etGraduateYear);
        btnEdit = (Button) hasViews.internalFindViewById(R.id.btnEdit);
        btnSave = (Button) hasViews.internalFindViewById(R.id.btnSave);
        // Listeners are attached only to views that were found, so a layout without one of these
        // ids skips that handler instead of throwing.
        if (ivProfile!= null) {
            ivProfile.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProfileFragment_.this.onPhoto();
                }

            }
            );
        }
        // Tapping a year text field and tapping its icon call different parent handlers,
        // onEntryYear and onImageEntryYear here. The graduate year pair below follows the same
        // split.
        if (etEntryYear!= null) {
            etEntryYear.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProfileFragment_.this.onEntryYear();
                }

            }
            );
        }
        if (etGraduateYear!= null) {
            etGraduateYear.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProfileFragment_.this.onGraduateYear();
                }

            }
            );
        }
        if (ivEntryYear!= null) {
            ivEntryYear.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProfileFragment_.this.onImageEntryYear();
                }

            }
            );
        }
        if (ivGraduateYear!= null) {
            ivGraduateYear.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProfileFragment_.this.onImageGraduateYear();
                }

            }
            );
        }
        if (btnEdit!= null) {
            btnEdit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProfileFragment_.this.onEdit();
                }

            }
            );
        }
        if (btnSave!= null) {
            btnSave.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProfileFragment_.this.onSave();
                }

            }
            );
        }
        if (tvFeedback!= null) {
            tvFeedback.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProfileFragment_.this.onFeedback();
                }

            }
            );
        }
        if (tvLogout!= null) {
            tvLogout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProfileFragment_.this.onLogout();
                }

            }
            );
        }
        if (tvProfileName!= null) {
            tvProfileName.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProfileFragment_.this.onEditName();
                }

            }
            );
        }
        // Both ivProfile and this floating button react to taps, calling onPhoto and onAttachImage
        // respectively as separate handlers.
        if (fabChangePhoto!= null) {
            fabChangePhoto.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProfileFragment_.this.onAttachImage();
                }

            }
            );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent sees every result first. Codes 99 and 121 are then passed on, and any other
        // code is ignored here.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // image picked
            case 99:
                onResult(resultCode, data);
                break;
            // image cropped
            case 121:
                afterCropImage(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Typed builder whose build always returns a ProfileFragment_, so the wiring above is in place
     * even though the declared result type is ProfileFragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ProfileFragment_.FragmentBuilder_, ProfileFragment>
    {


        @Override
        public ProfileFragment build() {
            ProfileFragment_ fragment_ = new ProfileFragment_();
            // args is the bundle collected by the FragmentBuilder base class. setArguments must
            // run before the fragment is attached.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
