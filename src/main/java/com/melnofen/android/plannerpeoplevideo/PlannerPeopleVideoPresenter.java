/*
 * Presenter for the video screen. It keeps the title, URL and length it is given, builds a
 * FileModel whose file type comes from the URL, and asks the viewer to show it. It saves no state,
 * so the map written on save is always empty.
 */
package com.melnofen.android.plannerpeoplevideo;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.plannerpeoplevideo.bbfileview.data.FileModel;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import android.net.Uri;

import java.util.HashMap;

public class PlannerPeopleVideoPresenter extends BbPresenter<PlannerPeopleVideoViewer, DataProvider> {

    private String title = null;
    private String url = null;
    private String totalLength = null;

    public PlannerPeopleVideoPresenter(PlannerPeopleVideoViewer viewer, DataProvider provider) {
        super(viewer, provider);
    }

    protected HashMap<String, Object> onSaveState() {
        final HashMap<String, Object> states = new HashMap<>();
        return states;
    }

    protected void onViewPrepared(HashMap<String, Object> savedStates, String title, String url, String totalLength) {
        this.title = title;
        this.url = url;
        this.totalLength = totalLength;

        // The URL must contain a dot; the file type is taken from the text after the last dot of
        // its last path segment.
        if (StringUtil.isEmpty(url) || url.lastIndexOf('.') == -1) {
            Logr.error("Invalid url: " + url);
            return;
        }

        // The extension comes from the URI's last path segment, so a query is ignored:
        // "/v/clip.mp4?x=1" gives "mp4". "/v.1/clip" passes the dot check above but gives an empty
        // type.
        HashMap<FileModel.MetataType, String> metadata = new HashMap<FileModel.MetataType, String>();
        final String segment = Uri.parse(url).getLastPathSegment();
        final String extension = (segment == null || segment.lastIndexOf('.') == -1)
                ? "" : segment.substring(segment.lastIndexOf('.') + 1);
        metadata.put(FileModel.MetataType.fileType, extension);
        FileModel fileModel = new FileModel(null, url, title, metadata);
        mViewer.initDocument(fileModel, title);
    }
}
