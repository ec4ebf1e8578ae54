/*
 * Shows blocks as a RecyclerView strip whose selection lives in each Block's transient active
 * flag, not in the adapter. A tap marks the tapped block as the only active one, asks for a
 * redraw, then passes the block and its position as text to the ClickData set through SetUpClick.
 * SetActive does the same marking from outside by block id and also writes the population that the
 * chip shows. Active chips draw white text on the primary colour, and the others dark text on the
 * divider colour.
 */
package com.lordaza.vendor.MemberDetails.AllMembers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.vendor.MemberDetails.response.BlockResponse;
import com.lordaza.vendor.R;

import java.util.List;

/** The block strip: a chip per block with its name and population, the active one marked. */
public class BlockNameAdapter extends RecyclerView.Adapter<BlockNameAdapter.BlockHolder> {
    private final List<BlockResponse.Block> list;
    private final Context context;
    private ClickData clickData;

    public interface ClickData {
        void DataClick(BlockResponse.Block item, String prePosition);
    }

    public BlockNameAdapter(List<BlockResponse.Block> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void SetUpClick(ClickData clickData) {
        this.clickData = clickData;
    }

    /** Marks the block with blockId active with count as its population; the others inactive. */
    public void SetActive(String blockId, String count) {
        // Ids are matched ignoring case. If no block has blockId, every block ends inactive and no
        // population changes; if several match, each of them becomes active and gets count.
        for (BlockResponse.Block block : list) {
            block.setActive(block.getBlockId().equalsIgnoreCase(blockId));
            if (block.isActive()) {
                block.setTotal_population(count);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BlockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlockHolder(LayoutInflater.from(context).inflate(R.layout.row_member_block, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BlockHolder holder, int position) {
        BlockResponse.Block block = list.get(position);
        String count = block.getTotal_population();
        holder.tvBlockName.setText(block.getBlockName());
        // An empty population shows no count, and "12" shows as "(12)".
        holder.tvBlockCount.setText(count.isEmpty() ? "" : "(" + count + ")");
        int text = ContextCompat.getColor(context, block.isActive() ? R.color.white : R.color.textDark);
        holder.tvBlockName.setTextColor(text);
        holder.tvBlockCount.setTextColor(text);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, block.isActive() ? R.color.colorPrimary : R.color.divider));
        holder.itemView.setOnClickListener(v -> {
            for (BlockResponse.Block other : list) {
                // The comparison is by reference, so only this list entry is marked, even when
                // another block has the same id.
                other.setActive(other == block);
            }
            notifyDataSetChanged();
            // The listener is called after the redraw is requested, and SetUpClick has to have
            // been called before the first tap.
            clickData.DataClick(block, position + "");
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class BlockHolder extends RecyclerView.ViewHolder {
        final TextView tvBlockName, tvBlockCount;

        BlockHolder(View view) {
            super(view);
            tvBlockName = view.findViewById(R.id.tvBlockName);
            tvBlockCount = view.findViewById(R.id.tvBlockCount);
        }
    }
}
