/*
 * Shows a bottom sheet listing an order's document files and starts a download for the file the
 * user taps, closing the sheet first. The file list travels through the fragment arguments and is
 * read back in onViewCreated. With exactly one file, the download starts without a tap.
 */
package com.mivivik.library.Modules.Order.details.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.DataSources.models.stored.OrderDocumentFile;
import com.mivivik.library.Modules.Order.details.adapters.DownloadSheetAdapter;
import com.mivivik.library.Modules.Order.details.model.DetailsDownloadManager;
import com.mivivik.library.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Screen;
import com.inverce.mod.core.Ui;
import com.inverce.mod.integrations.support.recycler.SimpleDividerDecorator;

import java.util.ArrayList;
import java.util.List;

public class DownloadFilesBottomSheetDialog extends BottomSheetDialogFragment {
    DownloadSheetAdapter adapter;
    RecyclerView recycler;
    List<OrderDocumentFile.File> files;

    public static DownloadFilesBottomSheetDialog newInstance(List<OrderDocumentFile.File> files) {
        DownloadFilesBottomSheetDialog fragment = new DownloadFilesBottomSheetDialog();
        Bundle params = new Bundle();
        // Copied into an ArrayList so the list can be stored as a Serializable argument.
        params.putSerializable("data", new ArrayList<>(files));
        fragment.setArguments(params);
        return fragment;
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_order_details_files_sheet, container, false);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments there is no file list, so the sheet closes at once.
        if (getArguments() == null) {
            dismissAllowingStateLoss();
            return;
        }

        recycler = view.findViewById(R.id.details_dialog_recycler);
        view.findViewById(R.id.cancel_action).setOnClickListener((v) -> dismissAllowingStateLoss());

        files = (ArrayList<OrderDocumentFile.File>) getArguments().getSerializable("data");
        adapter = new DownloadSheetAdapter(this::onItemSelected);
        adapter.setData(files);

        recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recycler.addItemDecoration(new SimpleDividerDecorator(R.drawable.divider_light_gray));
        recycler.setAdapter(adapter);

        // Up to 7 files, the list wraps its content; from 8 files on, it is fixed at 320dp and
        // scrolls. For example, 3 files wrap, while 10 files get 320dp.
        Ui.Layout.on(recycler)
                .height(files.size() <= 7 ? ViewGroup.LayoutParams.WRAP_CONTENT : Screen.dpToPx(320f), true)
                .done();

        // a single file is downloaded right away
        if (files.size() == 1) {
            // Posted to the UI executor instead of run inline, so the selection happens after view
            // setup has finished.
            IM.onUi().execute(() -> onItemSelected(files.get(0)));
        }
    }

    /**
     * Closes the sheet before handing the chosen file to the download manager.
     */
    private void onItemSelected(OrderDocumentFile.File file) {
        dismissAllowingStateLoss();
        DetailsDownloadManager.create(file);
    }

    public void show() {
        // Shows the sheet through the current activity's support fragment manager under a fixed
        // tag.
        super.show(IM.activitySupport().getSupportFragmentManager(), "DownloadFilesBottomSheetDialog");
    }
}
