/*
 * Lists the user's courses so they can either open one course's content to pick a document or ask
 * for a file from the device instead. The presenter is built from the component id and name in the
 * fragment arguments. Loading starts in onViewCreated, and the presenter pushes the results back
 * through courseTimelineLoaded. Tapping a course opens the "course_content" component with request
 * code 100, the code the host activity checks. The device-file button finishes the activity with
 * result code 777456.
 */
package com.melnofen.android.collaborate.sharedfiles.documentpicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.data.dataprovider.CollabDataProvider;
import com.melnofen.android.collaborate.data.dataprovider.ICourseModel;
import com.melnofen.android.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class CoursePickerFragment extends BbFragment<CoursePickerPresenter> implements AdapterView.OnItemClickListener, CoursePickerViewer
{

    private ListView listView;
    private CoursePickerAdapter adapter;

    public CoursePickerFragment()
    {
    }

    @Override
    protected CoursePickerPresenter createPresenter()
    {
        // Needs non-null arguments. The host activity passes a bundle even when it has no extras,
        // and in that case both strings are null.
        return new CoursePickerPresenter(this, (CollabDataProvider) AppKit.getInstance().getDataProviderManager().createOrGetDataProvider(getArguments().getString("component_id"), getArguments().getString("component_name")));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.collab_course_picker_fragment_layout, null);
        listView = (ListView)view.findViewById(android.R.id.list);
        ImageButton close = (ImageButton)view.findViewById(R.id.collab_course_list_button_close);
        close.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // Finishes without setting a result, so the caller gets the platform default
                // RESULT_CANCELED.
                getActivity().finish();
            }
        });
        
        BbKitButton _deviceFileChooserBtn = (BbKitButton) view.findViewById(R.id.collab_course_list_choose_device_file_btn);
        
        _deviceFileChooserBtn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v)
            {
                returnLocalFilePickerRequest();
            }
        });  
        
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is set up before the load starts, because courseTimelineLoaded writes into
        // it.
        adapter = new CoursePickerAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        getPresenter().getAllCourseTimelines();
    }

    @Override
    public void courseTimelineLoaded(List<? extends ICourseModel> courses)
    {
        // The list is made visible on every delivery, including the memory-only pass.
        listView.setVisibility(View.VISIBLE);
        adapter.setCourses(courses);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Skips taps when there is no item to open.
        if(adapter.isEmpty() || adapter.getItem(position) == null)
        {
            return;
        } else
        {
            ICourseModel course = adapter.getItem(position);
            // The supported extensions are serialized to a JSON string, because the navigation
            // parameters are a string-to-string map.
            String extensions = (new Gson()).toJson(CollabZsdkApiHelper.getSupportedDocumentExtensions());
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("course_id", course.getCourseId());
            params.put("title", course.getName());
            params.put("extension", extensions);
            // Request code 100 must match the check in the host activity's onActivityResult.
            AppKit.getInstance().getNavigator().open(getActivity(), ComponentURI.createComponentUri("course_content", params), 100);
            return;
        }
    }

    protected void returnLocalFilePickerRequest()
    {
        Intent intent = new Intent();        
        // The result code 777456 carries an empty intent and tells the caller to use a local file
        // chooser.
        getActivity().setResult(777456, intent);
        getActivity().finish();
    }
}
