/*
 * Inflates the grid layout, binds its RecyclerView, then copies the proofs from CONSTANTS.infos
 * whose status is 1 into a list shown two per row, each cell the proof's picture loaded from its
 * URI and its name. The copy is taken once per onCreateView, so proofs added to infos later appear
 * only when the view is created again.
 */
package com.zalvezo.earnrealmoney.dialogs.POP.sample.grid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.dialogs.POP.popModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The paid payments' proof pictures in a grid, each with its name.
 */
public class SampleGridFragment extends Fragment {

    // bound by SampleGridFragment_ViewBinding
    RecyclerView gridView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to the container.
        View view = inflater.inflate(R.layout.pop_grid_fragment, container, false);
        // Must come before gridView is used, since the binding fills it; otherwise
        // setLayoutManager would throw NullPointerException.
        ButterKnife.bind(this, view);

        List<popModel> items = new ArrayList<>();
        for (popModel pm : CONSTANTS.infos) {
            // Status 1 only: of three proofs with statuses 1, 0 and 1, two cells are shown.
            if (pm.getPayment_status() == 1) {
                items.add(pm);
            }
        }
        // Two columns, so five proofs fill three rows, the last with one cell.
        gridView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        gridView.setAdapter(new GridAdapter(inflater, items));
        return view;
    }

    static class GridAdapter extends RecyclerView.Adapter<GridAdapter.Holder> {
        private final LayoutInflater inflater;
        private final List<popModel> items;

        GridAdapter(LayoutInflater inflater, List<popModel> items) {
            this.inflater = inflater;
            this.items = items;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(inflater.inflate(R.layout.pop_grid_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Fresco parses the string as a URI and loads the picture in the background.
            holder.picture.setImageURI(items.get(position).getPayment_picture());
            holder.name.setText(items.get(position).getName());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final SimpleDraweeView picture;
            final TextView name;

            /**
             * Views are looked up once per holder, so binding only sets their content.
             */
            Holder(View view) {
                super(view);
                picture = view.findViewById(R.id.pop_grid_picture);
                name = view.findViewById(R.id.pop_grid_name);
            }
        }
    }
}
