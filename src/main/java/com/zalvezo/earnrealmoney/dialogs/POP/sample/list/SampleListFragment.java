/*
 * Shows the published payment list in a vertical RecyclerView with layered dividers. onCreateView
 * inflates the layout, binds the view with ButterKnife and then configures the list. Items are
 * read from CONSTANTS.infos when the view is created, so that field must already hold a list. Each
 * entry with payment status 1 adds two rows: its text details, then its picture. A grey divider
 * layer covers every item and a black layer covers even rows.
 */
package com.zalvezo.earnrealmoney.dialogs.POP.sample.list;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.dialogs.POP.popModel;
import com.zalvezo.earnrealmoney.dialogs.POP.sample.list.model.BookCover;
import com.zalvezo.earnrealmoney.dialogs.POP.sample.list.model.BookInformation;
import com.zalvezo.earnrealmoney.dialogs.POP.sample.list.model.Media;
import com.karumi.dividers.DividerBuilder;
import com.karumi.dividers.DividerItemDecoration;
import com.karumi.dividers.Layer;
import com.karumi.dividers.LayersBuilder;
import com.karumi.dividers.selector.AllItemsSelector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SampleListFragment extends Fragment {

    @BindView(R.id.books_view)
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sample_list_fragment, container, false);

        // Must run before initRecyclerView, which uses the bound recyclerView field.
        ButterKnife.bind(this, view);
        initRecyclerView();

        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(getItemDecoration());
        // The adapter gets a list built once, so later changes to CONSTANTS.infos are not shown.
        recyclerView.setAdapter(new MediaAdapter(getContext(), getItems()));
    }

    @NonNull
    private List<Media> getItems() {
        List<Media> items = new ArrayList<>();
        // For entries with statuses 1, 0 and 1, the first and third each add two items, giving
        // four rows in order.
        for(popModel pm: CONSTANTS.infos){
            if(pm.getPayment_status()==1){
                // The second line joins payment type and price with two spaces and a TL suffix.
                items.add(new BookInformation(pm.getName(),
                        (pm.getPayment_type()+"  "+pm.getPrice()+" TL"),
                        pm.getDate()));
                items.add(new BookCover(pm.getPayment_picture()));
            }
        }
        return items;
    }

    private RecyclerView.ItemDecoration getItemDecoration() {
        Drawable blackDivider = getResources().getDrawable(R.drawable.black_divider);
        Drawable greyDivider = getResources().getDrawable(R.drawable.grey_divider);
        // Every position receives the grey divider, and even rows selected by EvenCellRowSelector
        // also receive the black one.
        Collection<Layer> layers = LayersBuilder
                .with(new Layer(new AllItemsSelector(),
                        DividerBuilder.get()
                                .with(greyDivider)
                                .build()),
                        new Layer(new EvenCellRowSelector(),
                        DividerBuilder.get()
                                .with(blackDivider)
                                .build()))
                .build();
        return new DividerItemDecoration(layers);
    }
}
