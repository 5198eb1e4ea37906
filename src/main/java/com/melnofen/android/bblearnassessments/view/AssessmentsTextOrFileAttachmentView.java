/*
 * Shows an add-text button and an add-file button and routes their work through a host supplied by
 * the embedding screen. Each constructor stores the context and inflates the button layout,
 * attaching click listeners that are built outside this class. Those listeners reach the private
 * dialog, the host and the file-picker method through the static accessors. Picking a file wraps a
 * get-content intent in a chooser and hands it to the host with REQUEST_CODE_PICK_FILE, so the
 * host must be set before a file button click, or the request is only logged.
 */
package com.melnofen.android.bblearnassessments.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbKit.filepicker.BbFilePickerUtil;
import com.melnofen.android.BbKit.view.button.BbAnimatedRoundButton;
import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnassessments.util.AssessmentsEditTextDialog;

import unnamed.FileButtonClickListener;
import unnamed.TextButtonClickListener;

public class AssessmentsTextOrFileAttachmentView extends FrameLayout {
    /**
     * Null until setAssignmentTextOrFileAttachmentViewHost is called; while it is null,
     * launchFilePicker only logs an error.
     */
    private AssessmentsTextOrFileAttachmentView$AssignmentTextOrFileAttachmentViewHost host;

    /*The context assigned to this view*/
    private Context context;
    /**
     * Read and written only through the static accessors; no method in this class creates it.
     */
    private AssessmentsEditTextDialog editTextDialog;

    /**
     * A request code for launching a File Picker intent
     */
    public static final int REQUEST_CODE_PICK_FILE = 3884;

    // Accessors used by the button click listeners, which live outside this class
    public static AssessmentsEditTextDialog getEditTextDialog(AssessmentsTextOrFileAttachmentView view) {
        return view.editTextDialog;
    }

    /**
     * Returns its argument, so a caller can store the dialog and use it in one expression.
     */
    public static AssessmentsEditTextDialog setEditTextDialog(AssessmentsTextOrFileAttachmentView view,
            AssessmentsEditTextDialog editTextDialog) {
        view.editTextDialog = editTextDialog;
        return editTextDialog;
    }

    public static void launchFilePickerFor(AssessmentsTextOrFileAttachmentView view) {
        view.launchFilePicker();
    }

    public static AssessmentsTextOrFileAttachmentView$AssignmentTextOrFileAttachmentViewHost getHost(AssessmentsTextOrFileAttachmentView view) {
        return view.host;
    }

    /**
     * Returns the same view it is given.
     */
    public static AssessmentsTextOrFileAttachmentView getAttachmentView(AssessmentsTextOrFileAttachmentView view) {
        return view.getAssignmentTextOrFileAttachmentView();
    }

    public AssessmentsTextOrFileAttachmentView(Context context) {
        super(context);
        // Stored before initView because buildLayout inflates the layout with this context.
        this.context = context;
        initView();
    }

    public AssessmentsTextOrFileAttachmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AssessmentsTextOrFileAttachmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Gets the {@link AssessmentsTextOrFileAttachmentView$AssignmentTextOrFileAttachmentViewHost}
     * @return - the {@link AssessmentsTextOrFileAttachmentView$AssignmentTextOrFileAttachmentViewHost}
     */
    public AssessmentsTextOrFileAttachmentView$AssignmentTextOrFileAttachmentViewHost getAssignmentTextOrFileAttachmentViewHost() { return host; }

    /**
     * Sets the {@link AssessmentsTextOrFileAttachmentView$AssignmentTextOrFileAttachmentViewHost}
     * @param host - the {@link AssessmentsTextOrFileAttachmentView$AssignmentTextOrFileAttachmentViewHost}
     */
    public void setAssignmentTextOrFileAttachmentViewHost(AssessmentsTextOrFileAttachmentView$AssignmentTextOrFileAttachmentViewHost host){
        this.host = host;
    }

    /**
     * Initializes and sets up the view.
     */
    private void initView(){
        buildLayout();
    }

    /**
     * Binds the text button to add text
     */
    private void bindTextButton() {
        BbAnimatedRoundButton addText = (BbAnimatedRoundButton) (findViewById(R.id.textorfileattachment_add_text));
        addText.setOnClickListener(new TextButtonClickListener(this));
    }

    /**
     * Binds the file button to add a file
     */
    private void bindFileButton() {
        BbAnimatedRoundButton addFile = (BbAnimatedRoundButton) (findViewById(R.id.textorfileattachment_add_file));
        addFile.setOnClickListener(new FileButtonClickListener(this));
    }

    /**
     * Builds the layout and sets the on clicks
     */
    private void buildLayout(){
        // Clears any children first, so a repeated call does not stack a second set of buttons.
        removeAllViews();
        // Inflates into this frame, so the button ids looked up below are found among its
        // children.
        inflate(context, R.layout.shared_textorfileattachment_buttons, this);

        bindTextButton();
        bindFileButton();

        // Clears any click listener on the frame itself; the two buttons keep their own listeners.
        setOnClickListener(null);
    }

    /**
     * Asks the host to launch a chooser to pick a file
     */
    private void launchFilePicker(){
        if(host == null){
            Logr.error("No context set in " + getClass().getSimpleName());
        } else {
            // The chooser wraps the get-content intent so the user can pick which app supplies the
            // file.
            Intent chooser = Intent.createChooser(BbFilePickerUtil.createGetContentIntent(),
                    getContext().getString(R.string.bbfilepicker_choose_file));
            try {
                if(host != null) {
                    // The host launches the chooser for a result under request code 3884 and
                    // receives this view, so it can tell which attachment view asked.
                    host.startAttachmentActivityForResult(chooser, REQUEST_CODE_PICK_FILE, getAssignmentTextOrFileAttachmentView());
                }
            } catch (ActivityNotFoundException anfe){
                // If no activity can handle the chooser, the error is logged and a short toast is
                // shown instead of letting the exception escape.
                Logr.error("ActivityNotFoundException in " + getClass().getSimpleName() + " - how is that possible?");
                Toast.makeText(getContext(), getContext().getString(R.string.textorfileattachment_unexpected_error_picking_file), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Gets self
     * @return - self
     */
    private AssessmentsTextOrFileAttachmentView getAssignmentTextOrFileAttachmentView() {
        return this;
    }
}
