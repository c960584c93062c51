/*
 * Looks up forty-eight views in source by id and stores them in fields of
 * OtherProfesionalFragment, then sets those same fields back to null in unbind. The fields form
 * twelve groups of four, one group per profile section, each holding a content container, a
 * ProgressBar, a TextView and a CardView, bound in the same order every time. unbind refuses a
 * second call by clearing its own target first, so fragment code that reads these fields after
 * unbinding sees null.
 */
package com.bi.cozer.upn.ui.profile.other;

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

public class OtherProfesionalFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and the first unbind; null afterwards marks the binding as
   * spent.
   */
  private OtherProfesionalFragment target;

  @UiThread
  public OtherProfesionalFragment_ViewBinding(OtherProfesionalFragment target, View source) {
    this.target = target;

    // Pengalaman group: LinearLayout container first, then the ProgressBar, TextView and CardView
    // of the same section.
    target.llPengalaman = Utils.findRequiredViewAsType(source, R.id.llPengalaman, "field 'llPengalaman'", LinearLayout.class);
    target.pbPengalaman = Utils.findRequiredViewAsType(source, R.id.pbPengalaman, "field 'pbPengalaman'", ProgressBar.class);
    target.tvAddPengalaman = Utils.findRequiredViewAsType(source, R.id.tvAddPengalaman, "field 'tvAddPengalaman'", TextView.class);
    target.cvPengalaman = Utils.findRequiredViewAsType(source, R.id.cvPengalaman, "field 'cvPengalaman'", CardView.class);
    // Pendidikan group, with the same four view types in the same order as the group above.
    target.llPendidikan = Utils.findRequiredViewAsType(source, R.id.llPendidikan, "field 'llPendidikan'", LinearLayout.class);
    target.pbPendidikan = Utils.findRequiredViewAsType(source, R.id.pbPendidikan, "field 'pbPendidikan'", ProgressBar.class);
    target.tvAddPendidikan = Utils.findRequiredViewAsType(source, R.id.tvAddPendidikan, "field 'tvAddPendidikan'", TextView.class);
    target.cvPendidikan = Utils.findRequiredViewAsType(source, R.id.cvPendidikan, "field 'cvPendidikan'", CardView.class);
    // Keahlian, and Organisasi after it, keep the LinearLayout, ProgressBar, TextView, CardView
    // pattern.
    target.llKeahlian = Utils.findRequiredViewAsType(source, R.id.llKeahlian, "field 'llKeahlian'", LinearLayout.class);
    target.pbKeahlian = Utils.findRequiredViewAsType(source, R.id.pbKeahlian, "field 'pbKeahlian'", ProgressBar.class);
    target.tvAddKeahlian = Utils.findRequiredViewAsType(source, R.id.tvAddKeahlian, "field 'tvAddKeahlian'", TextView.class);
    target.cvKeahlian = Utils.findRequiredViewAsType(source, R.id.cvKeahlian, "field 'cvKeahlian'", CardView.class);
    target.llOrganisasi = Utils.findRequiredViewAsType(source, R.id.llOrganisasi, "field 'llOrganisasi'", LinearLayout.class);
    target.pbOrganisasi = Utils.findRequiredViewAsType(source, R.id.pbOrganisasi, "field 'pbOrganisasi'", ProgressBar.class);
    target.tvAddOrganisasi = Utils.findRequiredViewAsType(source, R.id.tvAddOrganisasi, "field 'tvAddOrganisasi'", TextView.class);
    target.cvOrganisasi = Utils.findRequiredViewAsType(source, R.id.cvOrganisasi, "field 'cvOrganisasi'", CardView.class);
    target.llWirausaha = Utils.findRequiredViewAsType(source, R.id.llWirausaha, "field 'llWirausaha'", LinearLayout.class);
    target.pbWirausaha = Utils.findRequiredViewAsType(source, R.id.pbWirausaha, "field 'pbWirausaha'", ProgressBar.class);
    // The field tvAddWiraUsaha and its id both use a capital U, unlike llWirausaha and
    // cvWirausaha, so the layout id must keep that spelling.
    target.tvAddWiraUsaha = Utils.findRequiredViewAsType(source, R.id.tvAddWiraUsaha, "field 'tvAddWiraUsaha'", TextView.class);
    target.cvWirausaha = Utils.findRequiredViewAsType(source, R.id.cvWirausaha, "field 'cvWirausaha'", CardView.class);
    target.llPenghargaan = Utils.findRequiredViewAsType(source, R.id.llPenghargaan, "field 'llPenghargaan'", LinearLayout.class);
    target.pbPenghargaan = Utils.findRequiredViewAsType(source, R.id.pbPenghargaan, "field 'pbPenghargaan'", ProgressBar.class);
    target.tvAddPenghargaan = Utils.findRequiredViewAsType(source, R.id.tvAddPenghargaan, "field 'tvAddPenghargaan'", TextView.class);
    target.cvPenghargaan = Utils.findRequiredViewAsType(source, R.id.cvPenghargaan, "field 'cvPenghargaan'", CardView.class);
    target.llSkripsiTesis = Utils.findRequiredViewAsType(source, R.id.llSkripsiTesis, "field 'llSkripsiTesis'", LinearLayout.class);
    target.pbSkripsiTesis = Utils.findRequiredViewAsType(source, R.id.pbSkripsiTesis, "field 'pbSkripsiTesis'", ProgressBar.class);
    target.tvAddSkripsiTesis = Utils.findRequiredViewAsType(source, R.id.tvAddSkripsiTesis, "field 'tvAddSkripsiTesis'", TextView.class);
    target.cvSkripsiTesis = Utils.findRequiredViewAsType(source, R.id.cvSkripsiTesis, "field 'cvSkripsiTesis'", CardView.class);
    // SkorTes group, again four views in the fixed order.
    target.llSkorTes = Utils.findRequiredViewAsType(source, R.id.llSkorTes, "field 'llSkorTes'", LinearLayout.class);
    target.pbSkorTes = Utils.findRequiredViewAsType(source, R.id.pbSkorTes, "field 'pbSkorTes'", ProgressBar.class);
    target.tvAddSkorTes = Utils.findRequiredViewAsType(source, R.id.tvAddSkorTes, "field 'tvAddSkorTes'", TextView.class);
    target.cvSkorTes = Utils.findRequiredViewAsType(source, R.id.cvSkorTes, "field 'cvSkorTes'", CardView.class);
    target.llPortofolio = Utils.findRequiredViewAsType(source, R.id.llPortofolio, "field 'llPortofolio'", LinearLayout.class);
    target.pbPortofolio = Utils.findRequiredViewAsType(source, R.id.pbPortofolio, "field 'pbPortofolio'", ProgressBar.class);
    target.tvAddPortofolio = Utils.findRequiredViewAsType(source, R.id.tvAddPortofolio, "field 'tvAddPortofolio'", TextView.class);
    target.cvPortofolio = Utils.findRequiredViewAsType(source, R.id.cvPortofolio, "field 'cvPortofolio'", CardView.class);
    // llBahasa is the last LinearLayout container; the two groups below use FlowLayout instead.
    target.llBahasa = Utils.findRequiredViewAsType(source, R.id.llBahasa, "field 'llBahasa'", LinearLayout.class);
    target.pbBahasa = Utils.findRequiredViewAsType(source, R.id.pbBahasa, "field 'pbBahasa'", ProgressBar.class);
    target.tvAddBahasa = Utils.findRequiredViewAsType(source, R.id.tvAddBahasa, "field 'tvAddBahasa'", TextView.class);
    target.cvBahasa = Utils.findRequiredViewAsType(source, R.id.cvBahasa, "field 'cvBahasa'", CardView.class);
    // Minat and Hobi hold their content in a FlowLayout from com.nex3z.flowlayout, so the layout
    // must declare those ids with that class, not a LinearLayout.
    target.flMinat = Utils.findRequiredViewAsType(source, R.id.flMinat, "field 'flMinat'", FlowLayout.class);
    target.pbMinat = Utils.findRequiredViewAsType(source, R.id.pbMinat, "field 'pbMinat'", ProgressBar.class);
    target.tvAddMinat = Utils.findRequiredViewAsType(source, R.id.tvAddMinat, "field 'tvAddMinat'", TextView.class);
    target.cvMinat = Utils.findRequiredViewAsType(source, R.id.cvMinat, "field 'cvMinat'", CardView.class);
    target.flHobi = Utils.findRequiredViewAsType(source, R.id.flHobi, "field 'flHobi'", FlowLayout.class);
    target.pbHobi = Utils.findRequiredViewAsType(source, R.id.pbHobi, "field 'pbHobi'", ProgressBar.class);
    target.tvAddHobi = Utils.findRequiredViewAsType(source, R.id.tvAddHobi, "field 'tvAddHobi'", TextView.class);
    // cvHobi is the last lookup; if an earlier one throws, the fields before it are already set on
    // the fragment and the rest keep their old values.
    target.cvHobi = Utils.findRequiredViewAsType(source, R.id.cvHobi, "field 'cvHobi'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the nulling below can still reach the
    // fragment.
    OtherProfesionalFragment target = this.target;
    // A second call on the same binding throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the check above catch any later call.
    this.target = null;

    // Fields are nulled in the same group order as they were bound, dropping the fragment's
    // references to the view tree.
    target.llPengalaman = null;
    target.pbPengalaman = null;
    target.tvAddPengalaman = null;
    target.cvPengalaman = null;
    target.llPendidikan = null;
    target.pbPendidikan = null;
    target.tvAddPendidikan = null;
    target.cvPendidikan = null;
    target.llKeahlian = null;
    target.pbKeahlian = null;
    target.tvAddKeahlian = null;
    target.cvKeahlian = null;
    target.llOrganisasi = null;
    target.pbOrganisasi = null;
    target.tvAddOrganisasi = null;
    target.cvOrganisasi = null;
    target.llWirausaha = null;
    target.pbWirausaha = null;
    target.tvAddWiraUsaha = null;
    target.cvWirausaha = null;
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
    // The FlowLayout fields of the Minat and Hobi groups are cleared the same way as the others.
    target.flMinat = null;
    target.pbMinat = null;
    target.tvAddMinat = null;
    target.cvMinat = null;
    target.flHobi = null;
    target.pbHobi = null;
    target.tvAddHobi = null;
    // After this line none of the forty-eight fields refers to a view; fragment code reading them
    // from now on must expect null.
    target.cvHobi = null;
  }
}
