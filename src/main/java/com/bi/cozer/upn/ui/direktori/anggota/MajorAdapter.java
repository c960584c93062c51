/*
 * Shows the majors of one faculty as grid cells, each with its member count and name. Tapping a
 * cell opens AngkatanAct and passes the faculty id, major name and major id. replaceItem swaps the
 * list and refreshes the grid.
 */
package com.bi.cozer.upn.ui.direktori.anggota;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.holder.MajorHolder;
import com.bi.cozer.upn.model.response.university.Major;
import com.bi.cozer.upn.ui.direktori.anggota.angkatan.AngkatanAct;

import java.util.ArrayList;
import java.util.List;

public class MajorAdapter extends RecyclerView.Adapter<MajorHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<Major> majorList = new ArrayList<>();
    /**
     * This is fixed at construction, so every cell in this grid passes the same faculty id.
     */
    private int facultyId;

    public MajorAdapter(Context mContext, List<Major> majorList, int facultyId) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.facultyId = facultyId;
        this.majorList.clear();
        this.majorList.addAll(majorList);
    }

    public void replaceItem(List<Major> majorList){
        this.majorList.clear();
        this.majorList.addAll(majorList);
        notifyDataSetChanged();
    }

    @Override
    public MajorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_jurusan, parent, false);
        return new MajorHolder(view);
    }

    @Override
    public void onBindViewHolder(MajorHolder holder, int position) {
        // The count is followed by the word "anggota", for example 12 gives "12 anggota".
        holder.tvMajorMember.setText(majorList.get(position).getTotalUser()+" anggota");

        holder.tvMajor.setText(majorList.get(position).getMajorName());

        holder.itemView.setOnClickListener(v -> {
            // Both ids are turned into strings by concatenating them with "", so the receiving
            // activity gets String extras. For example, faculty id 4 becomes "4".
            mContext.startActivity(new Intent(mContext, AngkatanAct.class)
                    .putExtra("facultyId", facultyId+"")
                    .putExtra("majorName", majorList.get(position).getMajorName())
                    .putExtra("majorId", majorList.get(position).getMAJOR_ID()+""));
        });
    }

    @Override
    public int getItemCount() {
        return majorList.size();
    }
}
