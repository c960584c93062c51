/*
 * Shows a vertical list of Company entries, each row giving the name, the industry name when
 * present, an alumni count and a logo loaded with Glide. format shortens counts of 1000 or more
 * into a short suffixed form. The adapter keeps its own copy of the list, swapped wholesale by
 * replaceItem, and tapping a row opens CompanyActivity with that Company under the "company"
 * extra.
 */
package com.bi.cozer.upn.ui.direktori.perusahaan;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.holder.PerusahaanHolder;
import com.bi.cozer.upn.model.response.company.Company;
import com.bi.cozer.upn.ui.company.CompanyActivity;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PerusahaanAdapter extends RecyclerView.Adapter<PerusahaanHolder> {

    /**
     * Indexed by the exponent digit divided by 3: exponent 3 gives "k", 6 gives "m" and 9 gives
     * "b".
     */
    private static String[] suffix = new String[]{"", "k", "m", "b", "t"};
    private static int MAX_LENGTH = 4;
    private Context mContext;
    private LayoutInflater inflater;
    private List<Company> companyList = new ArrayList<>();

    public PerusahaanAdapter(Context context, List<Company> businessList) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.companyList.clear();
        this.companyList.addAll(businessList);
    }

    public void replaceItem(List<Company> itemList) {
        this.companyList.clear();
        this.companyList.addAll(itemList);
        notifyDataSetChanged();
    }

    @Override
    public PerusahaanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_perusahaan_alumni, parent, false);
        return new PerusahaanHolder(view);
    }

    @Override
    public void onBindViewHolder(PerusahaanHolder holder, final int position) {
        holder.tvNamaPerusahaan.setText(companyList.get(position).getCompany_name());

        if (companyList.get(position).getIndustry() != null)
            holder.tvBidangPerusahaan.setText(companyList.get(position).getIndustry().getIndustry_name());

        // Counts under 1000 are printed as they are, and the appended "" turns either branch into
        // a String.
        holder.tvCountKaryawan.setText((companyList.get(position).getTotal_alumni() >= 1000
                ? format(companyList.get(position).getTotal_alumni())
                : companyList.get(position).getTotal_alumni()) + "");

        // A null or empty logo skips loading; otherwise the placeholder shows while the image
        // loads and when the load fails.
        if (companyList.get(position).getLogo() != null && !companyList.get(position).getLogo().isEmpty()) {
            Glide.with(mContext).load(companyList.get(position).getLogo()).fitCenter()
                    .placeholder(R.drawable.img_default_placeholder)
                    .error(R.drawable.img_default_placeholder)
                    .centerCrop().into(holder.ivPerusahaan);
        }

        holder.itemView.setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, CompanyActivity.class)
                    .putExtra("company", companyList.get(position)));
        });
    }

    // Shortens a number to at most MAX_LENGTH characters with a k/m/b/t suffix.
    private static String format(double number) {
        String r = new DecimalFormat("##0E0").format(number);
        // The last character is read as the exponent digit, and "E" plus a digit is replaced by
        // the matching suffix, so "E3" becomes "k".
        r = r.replaceAll("E[0-9]", suffix[Character.getNumericValue(r.charAt(r.length() - 1)) / 3]);
        // Drops the character just before the suffix until the text fits MAX_LENGTH and does not
        // end in a bare dot, e.g. "12.5k" becomes "12.k" and then "12k".
        while (r.length() > MAX_LENGTH || r.matches("[0-9]+\\.[a-z]")) {
            r = r.substring(0, r.length() - 2) + r.substring(r.length() - 1);
        }
        return r;
    }

    @Override
    public int getItemCount() {
        return companyList.size();
    }
}
