/*
 * Shows a debug screen for a component. If arguments exist, it puts the optional description in
 * one text view and renders every argument key and value as an HTML paragraph with a bold label in
 * a second view. The title always comes from the component name plus a title string. The close
 * button always gets a click listener built with this fragment.
 */
package com.melnofen.android.appkit.navigation.tools.debug;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

import java.util.Set;

import unnamed.SwitchingClickListener;

public class DebugFragment extends ComponentFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.appkit_fragment_debug_layout, container, false);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle  = getArguments();

        if(bundle != null) {

            String description = bundle.getString(DebugComponent.PARAM_DESCRIPTION);
            TextView tv = (TextView) view.findViewById(R.id.appkit_fragment_debug_description_tv);
            // A missing or empty description leaves whatever text the layout gave the view.
            if (!TextUtils.isEmpty(description)) {
                tv.setText(description);
            }

            // put extra detail
            StringBuilder sb = new StringBuilder();
            tv = (TextView) view.findViewById(R.id.appkit_activity_debug_intent_detail_tv);
            Set<String> keySet = bundle.keySet();
            String prefix = "<p><b>",
                    postfix = "</p>",
                    seperator = ": </b>";
            // Each entry becomes <p><b>key: </b>value</p>; a null value is appended by
            // StringBuilder as the text "null", so key "a" with no value yields <p><b>a:
            // </b>null</p>.
            for(String key : keySet) {
                Object object = bundle.get(key);
                sb.append(prefix).append(key)
                        .append(seperator).append(object==null? null : object.toString())
                        .append(postfix);
            }
            tv.setText(Html.fromHtml(sb.toString()));
        }

        // The component name is upper-cased with the default locale and joined to the title string
        // by one space.
        setTitle(getComponentName().toUpperCase() + " " + getString(R.string.appkit_activity_debug_title));

        view.findViewById(R.id.fragment_debug_close_with_result_btn).setOnClickListener(new SwitchingClickListener(27, this));
    }
}
