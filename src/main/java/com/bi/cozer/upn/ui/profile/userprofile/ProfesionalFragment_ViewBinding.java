/*
 * Copies view references out of an inflated layout into the fields of a ProfesionalFragment, then
 * clears them again when asked. The constructor looks up each view by id under source, checks its
 * type and stores it in the matching fragment field; unbind sets every one of those fields back to
 * null and drops the fragment reference. The fields come in twelve groups of four: a CardView, a
 * LinearLayout or FlowLayout container, a ProgressBar and an add TextView. The two methods must
 * stay in step, because any field the constructor fills and unbind misses keeps its view reachable
 * through the fragment.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep this object and call unbind when its
 * views go away.
 */
public class ProfesionalFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, or null once unbind has run; unbind uses this null as its
     * already-cleared signal.
     */
    private ProfesionalFragment target;

    /**
     * The UiThread annotation marks this as a main-thread call, since it touches views; source
     * must be the root the fragment's layout was inflated into.
     */
    @UiThread
    public ProfesionalFragment_ViewBinding(ProfesionalFragment target, View source) {
        this.target = target;

        // Each lookup fails with an IllegalStateException naming the field if the id is not under
        // source or the view is not of the stated class, so a layout change that drops or retypes
        // one of these views breaks binding at this point; fields set before the failing line stay
        // set.
        target.cvPengalaman = Utils.findRequiredViewAsType(source, R.id.cvPengalaman, "field 'cvPengalaman'", CardView.class);
        target.cvPendidikan = Utils.findRequiredViewAsType(source, R.id.cvPendidikan, "field 'cvPendidikan'", CardView.class);
        target.cvKeahlian = Utils.findRequiredViewAsType(source, R.id.cvKeahlian, "field 'cvKeahlian'", CardView.class);
        target.cvOrganisasi = Utils.findRequiredViewAsType(source, R.id.cvOrganisasi, "field 'cvOrganisasi'", CardView.class);
        target.cvWirausaha = Utils.findRequiredViewAsType(source, R.id.cvWirausaha, "field 'cvWirausaha'", CardView.class);
        target.llPengalaman = Utils.findRequiredViewAsType(source, R.id.llPengalaman, "field 'llPengalaman'", LinearLayout.class);
        target.tvAddPengalaman = Utils.findRequiredViewAsType(source, R.id.tvAddPengalaman, "field 'tvAddPengalaman'", TextView.class);
        target.llPendidikan = Utils.findRequiredViewAsType(source, R.id.llPendidikan, "field 'llPendidikan'", LinearLayout.class);
        target.tvAddPendidikan = Utils.findRequiredViewAsType(source, R.id.tvAddPendidikan, "field 'tvAddPendidikan'", TextView.class);
        target.llKeahlian = Utils.findRequiredViewAsType(source, R.id.llKeahlian, "field 'llKeahlian'", LinearLayout.class);
        target.tvAddKeahlian = Utils.findRequiredViewAsType(source, R.id.tvAddKeahlian, "field 'tvAddKeahlian'", TextView.class);
        target.llOrganisasi = Utils.findRequiredViewAsType(source, R.id.llOrganisasi, "field 'llOrganisasi'", LinearLayout.class);
        target.tvAddOrganisasi = Utils.findRequiredViewAsType(source, R.id.tvAddOrganisasi, "field 'tvAddOrganisasi'", TextView.class);
        target.llWirausaha = Utils.findRequiredViewAsType(source, R.id.llWirausaha, "field 'llWirausaha'", LinearLayout.class);
        target.tvAddWiraUsaha = Utils.findRequiredViewAsType(source, R.id.tvAddWiraUsaha, "field 'tvAddWiraUsaha'", TextView.class);
        // Progress bars for the first five groups; their cards and containers are bound above, so
        // the grouping here follows the field order, not the screen order.
        target.pbPengalaman = Utils.findRequiredViewAsType(source, R.id.pbPengalaman, "field 'pbPengalaman'", ProgressBar.class);
        target.pbPendidikan = Utils.findRequiredViewAsType(source, R.id.pbPendidikan, "field 'pbPendidikan'", ProgressBar.class);
        target.pbKeahlian = Utils.findRequiredViewAsType(source, R.id.pbKeahlian, "field 'pbKeahlian'", ProgressBar.class);
        target.pbOrganisasi = Utils.findRequiredViewAsType(source, R.id.pbOrganisasi, "field 'pbOrganisasi'", ProgressBar.class);
        target.pbWirausaha = Utils.findRequiredViewAsType(source, R.id.pbWirausaha, "field 'pbWirausaha'", ProgressBar.class);
        // From here each remaining group is bound as container, progress bar, add text, then card.
        target.llPenghargaan = Utils.findRequiredViewAsType(source, R.id.llPenghargaan, "field 'llPenghargaan'", LinearLayout.class);
        target.pbPenghargaan = Utils.findRequiredViewAsType(source, R.id.pbPenghargaan, "field 'pbPenghargaan'", ProgressBar.class);
        target.tvAddPenghargaan = Utils.findRequiredViewAsType(source, R.id.tvAddPenghargaan, "field 'tvAddPenghargaan'", TextView.class);
        target.cvPenghargaan = Utils.findRequiredViewAsType(source, R.id.cvPenghargaan, "field 'cvPenghargaan'", CardView.class);
        target.llSkripsiTesis = Utils.findRequiredViewAsType(source, R.id.llSkripsiTesis, "field 'llSkripsiTesis'", LinearLayout.class);
        target.pbSkripsiTesis = Utils.findRequiredViewAsType(source, R.id.pbSkripsiTesis, "field 'pbSkripsiTesis'", ProgressBar.class);
        target.tvAddSkripsiTesis = Utils.findRequiredViewAsType(source, R.id.tvAddSkripsiTesis, "field 'tvAddSkripsiTesis'", TextView.class);
        target.cvSkripsiTesis = Utils.findRequiredViewAsType(source, R.id.cvSkripsiTesis, "field 'cvSkripsiTesis'", CardView.class);
        target.llSkorTes = Utils.findRequiredViewAsType(source, R.id.llSkorTes, "field 'llSkorTes'", LinearLayout.class);
        target.pbSkorTes = Utils.findRequiredViewAsType(source, R.id.pbSkorTes, "field 'pbSkorTes'", ProgressBar.class);
        target.tvAddSkorTes = Utils.findRequiredViewAsType(source, R.id.tvAddSkorTes, "field 'tvAddSkorTes'", TextView.class);
        target.cvSkorTes = Utils.findRequiredViewAsType(source, R.id.cvSkorTes, "field 'cvSkorTes'", CardView.class);
        target.llPortofolio = Utils.findRequiredViewAsType(source, R.id.llPortofolio, "field 'llPortofolio'", LinearLayout.class);
        target.pbPortofolio = Utils.findRequiredViewAsType(source, R.id.pbPortofolio, "field 'pbPortofolio'", ProgressBar.class);
        target.tvAddPortofolio = Utils.findRequiredViewAsType(source, R.id.tvAddPortofolio, "field 'tvAddPortofolio'", TextView.class);
        target.cvPortofolio = Utils.findRequiredViewAsType(source, R.id.cvPortofolio, "field 'cvPortofolio'", CardView.class);
        target.llBahasa = Utils.findRequiredViewAsType(source, R.id.llBahasa, "field 'llBahasa'", LinearLayout.class);
        target.pbBahasa = Utils.findRequiredViewAsType(source, R.id.pbBahasa, "field 'pbBahasa'", ProgressBar.class);
        target.tvAddBahasa = Utils.findRequiredViewAsType(source, R.id.tvAddBahasa, "field 'tvAddBahasa'", TextView.class);
        target.cvBahasa = Utils.findRequiredViewAsType(source, R.id.cvBahasa, "field 'cvBahasa'", CardView.class);
        // These two containers are FlowLayout rather than LinearLayout, so the XML views with
        // these ids must be that FlowLayout class or the type check fails.
        target.flMinat = Utils.findRequiredViewAsType(source, R.id.flMinat, "field 'flMinat'", FlowLayout.class);
        target.pbMinat = Utils.findRequiredViewAsType(source, R.id.pbMinat, "field 'pbMinat'", ProgressBar.class);
        target.tvAddMinat = Utils.findRequiredViewAsType(source, R.id.tvAddMinat, "field 'tvAddMinat'", TextView.class);
        target.cvMinat = Utils.findRequiredViewAsType(source, R.id.cvMinat, "field 'cvMinat'", CardView.class);
        target.flHobi = Utils.findRequiredViewAsType(source, R.id.flHobi, "field 'flHobi'", FlowLayout.class);
        target.pbHobi = Utils.findRequiredViewAsType(source, R.id.pbHobi, "field 'pbHobi'", ProgressBar.class);
        target.tvAddHobi = Utils.findRequiredViewAsType(source, R.id.tvAddHobi, "field 'tvAddHobi'", TextView.class);
        target.cvHobi = Utils.findRequiredViewAsType(source, R.id.cvHobi, "field 'cvHobi'", CardView.class);
    }

    /**
     * CallSuper requires any subclass that overrides this to call it, so the fields below are
     * still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProfesionalFragment target = this.target;
        // A second call finds target already null and throws, so the owner must call unbind
        // exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means this object no longer holds the fragment, and makes
        // any later call take the throw above.
        this.target = null;

        // Nulling the fields lets the views be collected while the fragment instance itself lives
        // on; each field set in the constructor has its own line here, in the same order.
        target.cvPengalaman = null;
        target.cvPendidikan = null;
        target.cvKeahlian = null;
        target.cvOrganisasi = null;
        target.cvWirausaha = null;
        target.llPengalaman = null;
        target.tvAddPengalaman = null;
        target.llPendidikan = null;
        target.tvAddPendidikan = null;
        target.llKeahlian = null;
        target.tvAddKeahlian = null;
        target.llOrganisasi = null;
        target.tvAddOrganisasi = null;
        target.llWirausaha = null;
        target.tvAddWiraUsaha = null;
        target.pbPengalaman = null;
        target.pbPendidikan = null;
        target.pbKeahlian = null;
        target.pbOrganisasi = null;
        target.pbWirausaha = null;
        target.llPenghargaan = null;
        target.pbPenghargaan = null;
        target.tvAddPenghargaan = null;
        target.cvPenghargaan = null;
        target.llSkripsiTesis = null;
        target.pbSkripsiTesis = null;
        target.tvAddSkripsiTesis = null;
        target.cvSkripsiTesis = null;
        target.llSkorTes = null;
        target.pbSkorTes = null;
        target.tvAddSkorTes = null;
        target.cvSkorTes = null;
        target.llPortofolio = null;
        target.pbPortofolio = null;
        target.tvAddPortofolio = null;
        target.cvPortofolio = null;
        target.llBahasa = null;
        target.pbBahasa = null;
        target.tvAddBahasa = null;
        target.cvBahasa = null;
        target.flMinat = null;
        target.pbMinat = null;
        target.tvAddMinat = null;
        target.cvMinat = null;
        target.flHobi = null;
        target.pbHobi = null;
        target.tvAddHobi = null;
        target.cvHobi = null;
    }
}
