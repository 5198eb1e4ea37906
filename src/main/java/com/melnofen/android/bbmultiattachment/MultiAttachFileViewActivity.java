/*
 * Shows one file from a list of attachments passed in the intent as a serialized string, and lets
 * the user switch files from a dropdown. onCreate deserializes the list, and initUI reads the
 * starting index and passes that entry through initFile to handleFile. handleFile chooses among
 * three ways to display the file: a native file-view fragment, a web fragment, or a presenter
 * request for a fresh viewer URL. toWebView and toFileView fill the same holder. Every fragment
 * goes into file_holder under this class's simple name as its tag, so a later replace or remove
 * acts on the fragment currently shown. attachmentIndex tracks the current entry and is read again
 * by startAlternativeFormats.
 */
package com.melnofen.android.bbmultiattachment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.bbfileview.data.PrintableInterface;
import com.melnofen.android.bbfileview.util.OverflowOptionsUtil;
import com.melnofen.android.bbmultiattachment.view.MultiAttachBottomSheetDialog;
import com.melnofen.android.feature.toolbar.BbMarqueeToolBar;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.FileViewUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;

import unnamed.FileViewDropdownDismissListener;
import unnamed.FileViewToolbarListener;

public class MultiAttachFileViewActivity extends BaseComponentActivity<MultiAttachFileViewPresenter>
        implements MultiAttachBottomSheetDialog.OnFileSelectedListener,
        View.OnClickListener,
        MultiAttachFileViewer,
        OverflowOptionsUtil.OverflowOptionsHandler {

    /**
     * Assigned in initUI, so handleFile must not run before initUI.
     */
    protected TextView mTvFileTitle;
    /**
     * Null until onCreate deserializes the extras, and read by the dropdown, the file-selection
     * callback and toFileView.
     */
    protected List<FileViewUtil.FilePara> mFileParas;
    public BbMarqueeToolBar toolbar;
    /**
     * Position in mFileParas of the file on screen; set from the intent in initUI and changed by
     * onFileSelected.
     */
    public int attachmentIndex = 0;
    /**
     * Read from the extras after initUI has already shown the first file, and passed on to the
     * overflow options.
     */
    public String allyFileId;
    /**
     * Stays null until setAllyData is called.
     */
    public AllyData allyData;

    @Nullable
    @Override
    public BbMarqueeToolBar getToolbar() {
        return toolbar;
    }

    @Override
    public MultiAttachFileViewPresenter createPresenter() {
        return new MultiAttachFileViewPresenter(this, (FileViewDataProvider) getDataProvider());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtil.enableEdgeToEdge(MultiAttachFileViewActivity.this);
        setContentView(R.layout.multi_attachment_file_view_activity_layout);
        CommonUtil.setWindowInset(findViewById(R.id.multi_attach_file_view_root));
        // Without extras there is no file list, so the activity closes.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String fileParaString = bundle.getString(MultiAttachFileViewComponent.KEY_MULTI_ATTACHMENT_PARAS);
            // An empty list string is logged and the activity finishes. finish() does not return,
            // so allyFileId below is still read.
            if (!StringUtil.isEmpty(fileParaString)) {
                mFileParas = FileViewUtil.deserialize(fileParaString);
                initUI();
            } else {
                Logr.error("MultiAttachFileViewActivity", "parameter error file empty");
                finish();
            }
            allyFileId = bundle.getString(MultiAttachFileViewComponent.KEY_ALLY_FILE_ID);
        } else {
            finish();
        }
    }

    /**
     * Rotates the view about its own centre over 200 ms, and fillAfter keeps the end angle. For
     * example, 0 to 180 leaves the dropdown arrow upside down. A null view is skipped.
     */
    public void animRotate(View view, float start, float end) {
        RotateAnimation rotate = new RotateAnimation(start, end,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(0);
        if (view != null) {
            view.startAnimation(rotate);
        }
    }

    @Override
    public void displayNoAppForDocumentMessage() {
        showError(getString(R.string.bbfileview_noapp_for_doc_message));
    }

    /**
     * Overridable hook between initUI and handleFile, used for the first file only.
     */
    public void initFile(FileViewUtil.FilePara filePara) {
        handleFile(filePara);
    }

    public void handleFile(FileViewUtil.FilePara filePara) {
        // The title text comes from the FilePara's toString().
        mTvFileTitle.setText(filePara.toString());
        // A DOCUMENT with no viewer URL opens in the native file fragment. Any other type with no
        // viewer URL opens in the web fragment. Any file that has a viewer URL asks the presenter
        // for a fresh one.
        if (filePara.getContentType() == ContentType.DOCUMENT.getValue() && StringUtil.isEmpty(filePara.getCrocdocViewUrl())) {
            String courseID = filePara.getCourseId();
            String contentID = filePara.getContentId();
            String url = filePara.getUrl();
            HashMap<FileModel.MetaType, String> meta = new HashMap<>();
            meta.put(FileModel.MetaType.fileType, filePara.getFileExtension());
            meta.put(FileModel.MetaType.fileTitle, filePara.getTitle());
            meta.put(FileModel.MetaType.fileName, filePara.getFileName());
            FileModel fileModel = new FileModel(courseID, contentID, null, url, 0L, meta);
            // The activity's own extras are passed along to the fragment with the model.
            Fragment fragment = MultiAttachmentFileViewComponentFragment.newInstance(fileModel, getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.file_holder, fragment, MultiAttachFileViewActivity.class.getSimpleName())
                    .commit();
        } else if (StringUtil.isEmpty(filePara.getCrocdocViewUrl())) {
            String url = filePara.getUrl();
            // An empty URL is reported to analytics and then replaced with "", so the bundle never
            // holds null.
            if (StringUtil.isEmpty(url)) {
                AnalyticsUtil.INSTANCE.logWebViewEmptyUrlEvent(MultiAttachFileViewActivity.class.getSimpleName() + "#" + "toWebView",
                        "filePara.getUrl() returned null/empty",
                        filePara.getCourseId());
                url = "";
            }
            Bundle bundle = new Bundle();
            bundle.putString("component_id", mComponentId);
            bundle.putString("component_name", mComponentName);
            bundle.putString("view_url", url);
            bundle.putString("title", filePara.getTitle());
            MultiAttachWebFragment fragment = MultiAttachWebFragment.newInstance(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.file_holder, fragment, MultiAttachFileViewActivity.class.getSimpleName())
                    .commit();
        } else {
            // Removes the previous file's fragment, so it is not left on screen while the new
            // viewer URL is fetched.
            Fragment localFragment = getSupportFragmentManager().findFragmentByTag(MultiAttachFileViewActivity.class.getSimpleName());
            if (localFragment != null) {
                getSupportFragmentManager().beginTransaction()
                        .remove(localFragment)
                        .commit();
            }
            setTitle(filePara.getTitle());
            // The presenter fetches the URL off the main thread and delivers the result on the
            // main thread.
            mPresenter.refreshCrocdocUrl(filePara.getCourseId(),
                    filePara.getSubmissionId(),
                    filePara.getAttachmentId(),
                    filePara.isOrganization());
        }
    }

    /**
     * The title's maximum width is the screen width minus two paddings and the arrow width. For
     * example, 1080 - 2*16 - 24 gives 1024 px.
     */
    public void initUI() {
        toolbar = findViewById(com.melnofen.android.appkit.R.id.bb_toolbar);
        toolbar.setNavIconStyle(Component.Mode.MODAL);
        toolbar.addToolbarInteractionListener(new FileViewToolbarListener(this));
        mTvFileTitle = (TextView) findViewById(R.id.file_view_dropdown_tv);
        mTvFileTitle.setMaxWidth(DeviceUtil.getScreenWidth(this)
                - getResources().getDimensionPixelSize(R.dimen.file_view_common_padding) * 2
                - getResources().getDimensionPixelSize(R.dimen.file_view_dropdown_indicator_width));
        findViewById(R.id.file_view_dropdown_ll).setOnClickListener(this);

        // A missing or non-numeric index makes parseInt throw, so attachmentIndex keeps its
        // current value, 0 on first use.
        try {
            attachmentIndex = Integer.parseInt(getIntent().getExtras().getString(MultiAttachFileViewComponent.KEY_MULTI_ATTACHMENT_INDEX));
        } catch (Exception e) {
            Logr.error("MultiAttachFileViewActivity", "Invalid attachment index, defaulting to 0", e);
        }

        FileViewUtil.FilePara filePara = mFileParas.get(attachmentIndex);
        initFile(filePara);
    }

    @Override
    public void onClick(View view) {
        // Flips the arrow and opens the bottom sheet. The dismiss listener is attached after
        // show().
        animRotate(findViewById(R.id.file_view_dropdown_indicator_img), 0f, 180f);
        MultiAttachBottomSheetDialog dialog = new MultiAttachBottomSheetDialog(this, mFileParas);
        dialog.setOnFileSelectedListener(this);
        dialog.show();
        dialog.setOnDismissListener(new FileViewDropdownDismissListener(this));
    }

    @Override
    public void onFileSelected(FileViewUtil.FilePara file) {
        // indexOf uses equals. An entry that is not found leaves attachmentIndex unchanged, but
        // the file is still shown.
        int index = mFileParas.indexOf(file);
        if (index >= 0) {
            attachmentIndex = index;
        }
        handleFile(file);
    }

    /**
     * Places a web fragment with the given title and URL in the same holder and tag as handleFile.
     */
    @Override
    public void toWebView(String crocdocFailFileName, String crocdocFailUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("component_id", mComponentId);
        bundle.putString("component_name", mComponentName);
        bundle.putString("title", crocdocFailFileName);
        bundle.putString("view_url", crocdocFailUrl);
        MultiAttachWebFragment fragment = MultiAttachWebFragment.newInstance(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.file_holder, fragment, MultiAttachFileViewActivity.class.getSimpleName())
                .commit();
    }

    @Override
    public void startContentSettings() {

    }

    /**
     * Takes the type from the URL's extension and the name from the text after the last slash. For
     * example, a URL ending in /a/report.pdf gives type pdf and name report.pdf. A URL ending in a
     * slash, an unknown extension or an empty list leaves the screen unchanged.
     */
    public void toFileView(String mUrl) {
        String type = MimeTypeMap.getFileExtensionFromUrl(mUrl);
        String fileName = mUrl.substring(mUrl.lastIndexOf('/') + 1, mUrl.length());
        if (!CollectionUtil.isEmpty(mFileParas) && !StringUtil.isEmpty(type) && !StringUtil.isEmpty(fileName)) {
            // The course id always comes from the first attachment, whichever file is current.
            String courseID = mFileParas.get(0).getCourseId();
            HashMap<FileModel.MetaType, String> meta = new HashMap<>();
            meta.put(FileModel.MetaType.fileType, type);
            meta.put(FileModel.MetaType.fileName, fileName);
            meta.put(FileModel.MetaType.fileTitle, fileName);
            FileModel fileModel = new FileModel(courseID, null, null, mUrl, 0L, meta);
            Fragment fragment = MultiAttachmentFileViewComponentFragment.newInstance(fileModel, getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.file_holder, fragment, MultiAttachFileViewActivity.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    public void startAlternativeFormats(AllyData allyData, String fileId) {
        // File details come from the entry at attachmentIndex, while the ally client and base URL
        // come from the argument rather than the allyData field.
        FileViewUtil.FilePara currentFile = mFileParas.get(attachmentIndex);
        HashMap<String, String> allyParams = new HashMap<>();
        allyParams.put("ally_client_id", allyData.getClientId());
        allyParams.put("ally_base_url", allyData.getAllyBaseUrl());
        allyParams.put("ally_file_id", fileId);
        allyParams.put("load_ally", Boolean.TRUE.toString());
        allyParams.put("course_id", currentFile.getCourseId());
        allyParams.put("content_id", currentFile.getContentId());
        allyParams.put("file_name", currentFile.getFileName());

        // Opens the file_view component with the ally parameters and waits for a result under
        // request code 101.
        startComponentForResult(ComponentUriUtil.buildComponentUri("file_view", allyParams), 101);
    }

    public void setAllyData(AllyData allyData) {
        this.allyData = allyData;
    }

    /**
     * Passes the stored allyFileId and allyData along with the caller's values.
     */
    public void updateOverflowOptions(boolean isItem, Intent intent, PrintableInterface printableObj, String url) {
        OverflowOptionsUtil.updateOverflowOptions(this, isItem, intent, printableObj, url, this, allyFileId, allyData);
    }
}
