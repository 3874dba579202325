/*
 * Shows a mixed list of Media items in one RecyclerView: each item's class picks its row type,
 * BookInformation giving a row of three texts and any other item a picture row. getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on that choice, since binding casts the item
 * by the holder's type. The list passed in is kept and read directly, so changes to it show only
 * after the adapter is notified.
 */
package com.zalvezo.earnrealmoney.dialogs.POP.sample.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.dialogs.POP.sample.list.model.BookCover;
import com.zalvezo.earnrealmoney.dialogs.POP.sample.list.model.BookInformation;
import com.zalvezo.earnrealmoney.dialogs.POP.sample.list.model.Media;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Information rows (name, payment and price, date) and picture rows of the paid payments.
 */
public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int INFORMATION = 0;
    private static final int COVER = 1;

    private final LayoutInflater inflater;
    private final List<Media> items;

    public MediaAdapter(Context context, List<Media> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not BookInformation counts as a cover, so items must be one of the two
        // classes; any other Media type would fail the BookCover cast when bound.
        return items.get(position) instanceof BookInformation ? INFORMATION : COVER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any code other than INFORMATION gets a cover row.
        if (viewType == INFORMATION) {
            return new InformationHolder(inflater.inflate(R.layout.pop_info_row, parent, false));
        }
        return new CoverHolder(inflater.inflate(R.layout.pop_cover_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Media media = items.get(position);
        // The holder's type stands for the item's type here, which holds because both come from
        // getItemViewType for the same position.
        if (holder instanceof InformationHolder) {
            BookInformation info = (BookInformation) media;
            ((InformationHolder) holder).title.setText(info.getTitle());
            ((InformationHolder) holder).subtitle.setText(info.getSubtitle());
            ((InformationHolder) holder).date.setText(info.getDate());
        } else {
            ((CoverHolder) holder).picture.setImageURI(((BookCover) media).getPictureUrl());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class InformationHolder extends RecyclerView.ViewHolder {
        final TextView title, subtitle, date;

        /**
         * The three text views are looked up once per holder and only filled on each bind.
         */
        InformationHolder(View view) {
            super(view);
            title = view.findViewById(R.id.pop_info_title);
            subtitle = view.findViewById(R.id.pop_info_subtitle);
            date = view.findViewById(R.id.pop_info_date);
        }
    }

    static class CoverHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView picture;

        CoverHolder(View view) {
            super(view);
            picture = view.findViewById(R.id.pop_cover_picture);
        }
    }
}
