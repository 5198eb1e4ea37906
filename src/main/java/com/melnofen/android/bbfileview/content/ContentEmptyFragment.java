/*
 * Fallback renderer for types with no in-app viewer: it shows an export button and immediately
 * tries to open the file in an external app.
 */
package com.melnofen.android.bbfileview.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.melnofen.android.bbfileview.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

public class ContentEmptyFragment extends ContentBaseDocumentFragment {
    public BbKitButton exportButton;

    public ContentEmptyFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.file_view_content_empty_layout, container, false);
        View view = root;
        // Kept invisible until onRenderDocument, so nothing is seen before a document is set.
        view.setVisibility(View.INVISIBLE);
        exportButton = view.findViewById(R.id.export_button);
        exportButton.setOnClickListener(v -> openDocumentWithIntent());

        return root;
    }

    @Override
    public void printDocument() {
        // Unsupported print format
    }

    /**
     * Requires onCreateView to have run, because exportButton and getView() are used directly.
     */
    @Override
    public void onRenderDocument() {
        exportButton.setVisibility(View.VISIBLE);
        super.onRenderDocument();
        getView().setVisibility(View.VISIBLE);
        // The first attempt happens automatically; the export button lets the user retry after the
        // no-app error bar.
        openDocumentWithIntent();
    }

    @Override
    public void displayDocumentOutline() {
    }
}
