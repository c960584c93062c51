/*
 * Wires VerificationActivity's form fields to the views of its layout and clears them again. The
 * constructor looks up each of the eight EditText views and the validation Button by id and stores
 * it in the activity's field. unbind nulls the same fields and releases the activity, and it can
 * succeed only once per binding.
 */
package com.bi.cozer.upn.ui.verification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class VerificationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held until unbind nulls it, which is how a repeated unbind is
   * detected.
   */
  private VerificationActivity target;

  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be set before
    // this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent under source
    // or the view is not of the given class. A layout missing any of these views therefore fails
    // here rather than later.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etFakultas = Utils.findRequiredViewAsType(source, R.id.etFakultas, "field 'etFakultas'", EditText.class);
    target.etJurusan = Utils.findRequiredViewAsType(source, R.id.etJurusan, "field 'etJurusan'", EditText.class);
    target.etTahunMasuk = Utils.findRequiredViewAsType(source, R.id.etTahunMasuk, "field 'etTahunMasuk'", EditText.class);
    target.etTahunSelesai = Utils.findRequiredViewAsType(source, R.id.etTahunSelesai, "field 'etTahunSelesai'", EditText.class);
    target.etNIM = Utils.findRequiredViewAsType(source, R.id.etNIM, "field 'etNIM'", EditText.class);
    target.etTanggalLahir = Utils.findRequiredViewAsType(source, R.id.etTanggalLahir, "field 'etTanggalLahir'", EditText.class);
    target.etAlamatEmail = Utils.findRequiredViewAsType(source, R.id.etAlamatEmail, "field 'etAlamatEmail'", EditText.class);
    target.btnValidation = Utils.findRequiredViewAsType(source, R.id.btnValidation, "field 'btnValidation'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so any later unbind hits the check above and throws.
    this.target = null;

    target.etName = null;
    target.etFakultas = null;
    target.etJurusan = null;
    target.etTahunMasuk = null;
    target.etTahunSelesai = null;
    target.etNIM = null;
    target.etTanggalLahir = null;
    target.etAlamatEmail = null;
    target.btnValidation = null;
  }
}
