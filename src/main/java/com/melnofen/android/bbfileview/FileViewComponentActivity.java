/*
 * Decides which fragment fills document_holder, using the intent extras: Ally, web, RWD web or
 * file view. Routing runs only on first creation. Component results and back presses are forwarded
 * to whichever fragment currently sits in the holder. The toFileView overloads turn a URL into a
 * file name and extension. They build a FileModel for FileViewComponentFragment, or open the URL
 * externally when no extension can be found.
 */
package com.melnofen.android.bbfileview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.android.bbfileview.data.FileModel.MetaType;
import com.melnofen.android.bbfileview.util.ContentCollectionUtil;
import com.melnofen.android.bbfileview.util.DocumentUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

public class FileViewComponentActivity extends BaseComponentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.enableEdgeToEdge(this);
        this.setContentView(R.layout.file_view_activity_layout);
        CommonUtil.setWindowInset(this.findViewById(R.id.document_holder));
        // After recreation the fragment manager restores the existing fragment, so routing is
        // skipped.
        if (savedInstanceState == null) {
            Bundle argumentBundle = this.getIntent().getExtras();
            if (argumentBundle != null) {
                try {
                    // Parses load_ally with a default of false, so a missing or unparsable value
                    // takes the non-Ally routes.
                    boolean loadAlly = StringUtil.parseBoolean(argumentBundle.getString("load_ally"), false);
                    if (loadAlly) {
                        // Each Ally key is written back with its own value, so the Ally fragment
                        // receives these extras unchanged.
                        argumentBundle.putString("ally_client_id", argumentBundle.getString("ally_client_id"));
                        argumentBundle.putString("ally_base_url", argumentBundle.getString("ally_base_url"));
                        argumentBundle.putString("ally_file_id", argumentBundle.getString("ally_file_id"));
                        argumentBundle.putString("course_id", argumentBundle.getString("course_id"));
                        argumentBundle.putString("content_id", argumentBundle.getString("content_id"));
                        argumentBundle.putString("file_name", argumentBundle.getString("file_name"));
                        FileViewAllyFragment allyFragment = FileViewAllyFragment.newInstance(argumentBundle);
                        this.getSupportFragmentManager().beginTransaction().replace(R.id.document_holder, allyFragment, "tag_file_view").commit();
                        return;
                    } else {
                        if (argumentBundle.containsKey("content_type")) {
                            // content_type must be a decimal string; a non-numeric or null value
                            // throws NumberFormatException, which is logged below before the
                            // activity finishes.
                            if (Integer.parseInt(argumentBundle.getString("content_type")) == ContentType.DOCUMENT.getValue()) {
                                if (argumentBundle.containsKey("view_url") && !StringUtil.isEmpty(argumentBundle.getString("view_url"))) {
                                    // For a document with a URL, an HTML extension goes to the web
                                    // view and anything else to the file viewer built from the
                                    // bundle.
                                    if (argumentBundle.containsKey("file_extension") && ContentCollectionUtil.isHtmlFile(argumentBundle.getString("file_extension"), this)) {
                                        this.toWebView(argumentBundle);
                                    } else {
                                        this.showFileViewFromBundle(argumentBundle);
                                    }
                                } else {
                                    FileViewComponentFragment fileViewFragment = FileViewComponentFragment.newInstance(argumentBundle);
                                    this.getSupportFragmentManager().beginTransaction().replace(R.id.document_holder, fileViewFragment, "tag_file_view").commit();
                                }
                            } else if (argumentBundle.containsKey("view_url") && !StringUtil.isEmpty(argumentBundle.getString("view_url"))) {
                                this.toWebView(argumentBundle);
                            } else if (!StringUtil.isEmpty(argumentBundle.getString("content_id")) && !StringUtil.isEmpty(argumentBundle.getString("course_id"))) {
                                FileViewComponentFragment fileViewFragmentx = FileViewComponentFragment.newInstance(argumentBundle);
                                this.getSupportFragmentManager().beginTransaction().replace(R.id.document_holder, fileViewFragmentx, "tag_file_view").commit();
                            }
                        } else if (argumentBundle.containsKey("view_url")) {
                            String url = argumentBundle.getString("view_url");
                            // Without content_type, a same-domain file URL is opened as a file and
                            // every other URL, including an empty one, goes to the web view.
                            if (!StringUtil.isEmpty(url) && CommonUtil.isFileUrlFromSameDomain(url)) {
                                this.toFileView(url);
                            } else {
                                this.toWebView(argumentBundle);
                            }
                        }

                        return;
                    }
                } catch (NumberFormatException e) {
                    Logr.error("FileViewComponentActivity", "file view parameter error");
                    this.finish();
                }
            } else {
                // An intent with no extras has nothing to show, so the activity closes.
                this.finish();
            }
        }

    }

    public void toWebView(Bundle arguments) {
        Fragment webFragment;
        // A course counts as RWD only when is_rwd_course parses as true; otherwise the plain web
        // fragment is used. Both fragments use the tag "tag_web_view", which toFileView looks up
        // later.
        if (!StringUtil.parseBoolean(arguments.getString("is_rwd_course"))) {
            webFragment = FileViewWebFragment.newInstance(arguments);
            this.getSupportFragmentManager().beginTransaction().replace(R.id.document_holder, webFragment, "tag_web_view").commit();
        } else {
            webFragment = FileViewRwdFragmentNew.Companion.newInstance(arguments);
            this.getSupportFragmentManager().beginTransaction().replace(R.id.document_holder, (FileViewRwdFragmentNew) webFragment, "tag_web_view").commit();
        }

    }

    @Override
    public void onComponentResult(int requestCode, int resultCode, Intent data) {
        super.onComponentResult(requestCode, resultCode, data);
        // Assumes the holder's fragment is a ComponentFragment and passes the result to its
        // onActivityResult.
        ComponentFragment fragment = (ComponentFragment) this.getSupportFragmentManager().findFragmentById(R.id.document_holder);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onBackPressed() {
        // The current fragment gets the back event first; the activity handles it only when there
        // is no fragment or onBackEvent returns false.
        if (this.getSupportFragmentManager().findFragmentById(R.id.document_holder) != null && ((ComponentFragment) this.getSupportFragmentManager().findFragmentById(R.id.document_holder)).onBackEvent()) {
            return;
        }

        super.onBackPressed();
    }

    public void toFileView(String url) {
        String fileName;
        // The +1 skips the character after the parameter name, e.g. "...?downloadFileName=Doc.pdf"
        // gives "Doc.pdf". Any later query text is kept and passed to
        // DocumentUtil.getDecodedFileName.
        if (url.contains("downloadFileName")) {
            fileName = DocumentUtil.getDecodedFileName(url.substring(url.indexOf("downloadFileName") + "downloadFileName".length() + 1));
        } else {
            Uri fileUri = Uri.parse(url);
            // For ".../files/report.docx" this gives "report.docx"; a URL without path segments
            // gives null.
            fileName = fileUri.getLastPathSegment();
        }

        this.toFileView(url, fileName);
    }

    public void toFileView(String url, String fileName) {
        // A null name or one without a dot is opened through IntentUtil.openWebUrl.
        if (fileName != null && fileName.lastIndexOf(".") != -1) {
            // Splits on the last dot: "report.final.docx" gives extension "docx" and base
            // "report.final". Names like ".pdf" or "file." leave one part empty, so nothing is
            // shown.
            String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
            String fileNameWithoutExtension = fileName.substring(0, fileName.lastIndexOf("."));
            Bundle argumentBundle = this.getIntent().getExtras();
            argumentBundle.putString("file_name", fileName);
            if (!StringUtil.isEmpty(extension) && !StringUtil.isEmpty(fileNameWithoutExtension)) {
                // Any existing web fragment is removed before the file fragment replaces the
                // holder's contents.
                Fragment webFragment = this.getSupportFragmentManager().findFragmentByTag("tag_web_view");
                if (webFragment != null) {
                    this.getSupportFragmentManager().beginTransaction().remove(webFragment).commit();
                }

                String courseId = argumentBundle.getString("course_id");
                String contentId = argumentBundle.getString("content_id");
                HashMap<FileModel.MetaType, String> meta = new HashMap<>();
                // Unless download_ally is true, meta comes from the parsed name; otherwise it
                // comes from the file_extension, file_name and title extras.
                if (!StringUtil.parseBoolean(argumentBundle.getString("download_ally"), false)) {
                    meta.put(MetaType.fileType, extension);
                    meta.put(MetaType.fileName, fileName);
                    meta.put(MetaType.fileTitle, fileName);
                } else {
                    meta.put(MetaType.fileType, argumentBundle.getString("file_extension"));
                    meta.put(MetaType.fileName, argumentBundle.getString("file_name"));
                    meta.put(MetaType.fileTitle, argumentBundle.getString("title"));
                }

                // The FileModel gets a null third argument and a size of 0L.
                FileViewComponentFragment fileViewFragment = FileViewComponentFragment.newInstance(new FileModel(courseId, contentId, null, url, 0L, meta), argumentBundle);
                this.getSupportFragmentManager().beginTransaction().replace(R.id.document_holder, fileViewFragment).commit();
            }

        } else {
            IntentUtil.openWebUrl(this, url);
        }
    }

    /**
     * The downloadUrl variable holds the file_name extra, which is written back unchanged and also
     * used as the file name in meta.
     */
    public final void showFileViewFromBundle(Bundle argumentBundle) {
        HashMap<MetaType, String> meta = new HashMap<>();
        String courseId = argumentBundle.getString("course_id");
        String contentId = argumentBundle.getString("content_id");
        String viewUrl = argumentBundle.getString("view_url");
        String downloadUrl = argumentBundle.getString("file_name");
        String title = argumentBundle.getString("title");
        String fileType = argumentBundle.getString("file_extension");
        argumentBundle.putString("file_name", downloadUrl);
        meta.put(MetaType.fileType, fileType);
        meta.put(MetaType.fileTitle, title);
        meta.put(MetaType.fileName, downloadUrl);
        FileViewComponentFragment fileViewFragment = FileViewComponentFragment.newInstance(new FileModel(courseId, contentId, null, viewUrl, 0L, meta), argumentBundle);
        this.getSupportFragmentManager().beginTransaction().replace(R.id.document_holder, fileViewFragment).commit();
    }
}
